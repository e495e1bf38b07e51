/*
 * Shows a month's work report for a chosen year and month as an HTML table in a WebView. Year and
 * month spinners, each with previous and next buttons, pick the month, and the choice is saved in
 * the default SharedPreferences so it is restored on the next visit. Every change of selection
 * rebuilds the column headers and calls CreateReport. CreateReport walks the month day by day,
 * fills each row from SqliteHelper queries, adds a totals row, and appends a script that keeps the
 * header row and the first two columns pinned while the table scrolls. A banner ad and an
 * interstitial ad are also loaded, and a layout listener stretches the WebView to fill the gap
 * between the spinner row and the banner.
 */
package com.minelix.timeStar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * onCreate sets up all the views and fields. The year spinner's positions index year_list, and the
 * month spinner's positions index months_list.
 */
public class Monthly extends AppCompatActivity {

    Spinner yearSpinner, monthSpinner;
    TextView yearPrev, yearNext, monthPrev, monthNext;
    SqliteHelper helper;
    WebView webView;
    TextView name;
    TextView toolbar_title;
    ImageView imv;
    /**
     * Holds the year spinner's position in the year list, not the year itself.
     */
    public static final String YEAR_CHOSEN = "yearChosen";
    /**
     * Holds the zero-based month index, 0 to 11, the same range Calendar.MONTH uses.
     */
    public static final String MONTH_CHOSEN = "monthChosen";
    Calendar calendar;
    YearAdatpterForMonth yearAdapter;
    MonthAdapter monthAdapter;
    /**
     * Holds five column titles. The first one spans two columns (date and weekday), so every data
     * row has six cells.
     */
    ArrayList<String> header;
    public static SharedPreferences preferences_;
    public static SharedPreferences.Editor preferencesEditor;

    AdView adView;
    InterstitialAd mInterstitialAd;

    /**
     * Order matters here: views and ads come first, then the saved selections are restored, then
     * the first report is built, and only after that are the listeners and buttons wired up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly);

        Toolbar toolbar = findViewById(R.id.tToolbar);
        setSupportActionBar(toolbar);
        //Remove app name from toolbar
        getSupportActionBar().setTitle("");

        //Initializing ToolBar components
        toolbar_title = findViewById(R.id.toolbar_title_print);
        imv=findViewById(R.id.imv_print);
        //Initialize Banner & Full Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adMobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Full Ads Loading
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Loading runs asynchronously, so onCreate carries on and one of the callbacks fires
        // later.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest1, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;

                //Showing Full Ads every 3 time
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Main3Activity.conn);
                // The counter is read here but never changed in this class. The ad shows only for
                // a positive multiple of three: a count of 6 shows it, while 4 or 0 does not.
                int count = prefs.getInt("MonthReportAdsCounter", 0);
                if(count>0 && count%3==0) mInterstitialAd.show(Monthly.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Leaves the field null after a failure, the same state as before any ad loaded.
                mInterstitialAd = null;
            }
        });

        //Reading stored values
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.getInt(MONTH_CHOSEN, -1);
        prefs.getInt(YEAR_CHOSEN, 0);
        // Holds the current date, which supplies the default year and month when no usable choice
        // is saved.
        calendar = Calendar.getInstance();

        //Handling Toolbar components
        toolbar_title.setOnClickListener((View v) ->{
            Intent intent = new Intent(Monthly.this, Main3Activity.class);
            startActivity(intent);
        });
        imv.setOnClickListener((View v)->{
            //when click on Home button
            Intent intent = new Intent(Monthly.this, Main3Activity.class);
            startActivity(intent);
        });

        name = findViewById(R.id.name);
        name.setText(getString(R.string.monthReporTitle));
        // The cast only succeeds if the view's parent gives it ActionBar.LayoutParams; any other
        // parent type throws ClassCastException.
        ActionBar.LayoutParams lp1= (ActionBar.LayoutParams) name.getLayoutParams();

        lp1.gravity= Gravity.END;
        // setMarginEnd takes pixels, so this margin is 8 px, not 8 dp.
        lp1.setMarginEnd(8);

        helper = new SqliteHelper(this);

        yearSpinner = findViewById(R.id.year_spinner);
        monthSpinner = findViewById(R.id.month_spinner);
        yearPrev = findViewById(R.id.year_prev);
        yearNext = findViewById(R.id.year_next);
        monthPrev = findViewById(R.id.month_prev);
        monthNext = findViewById(R.id.month_next);

        webView = findViewById(R.id.TheReport_Table);

        webView.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, any navigation from the page stays inside this WebView.
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on, because the pinned-header script added by CreateReport needs it.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Together with overview mode, the page is laid out at full width and then zoomed out to
        // fit the screen.
        webSettings.setUseWideViewPort(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Each entry is parsed with Integer.parseInt further down, so every entry must be a
        // numeric year string.
        ArrayList<String> year_list = helper.yearsAvailable();

        yearAdapter = new YearAdatpterForMonth(this, year_list);
        yearSpinner.setAdapter(yearAdapter);
      // year from the database

        if (prefs.contains(YEAR_CHOSEN)) {
            SharedPreferences prefs_yearChosen = PreferenceManager.getDefaultSharedPreferences(this);
            if (prefs_yearChosen.getInt(YEAR_CHOSEN, -1) != -1 && prefs_yearChosen.getInt(YEAR_CHOSEN, -1) < year_list.size()) {
                int year_to_set = prefs_yearChosen.getInt(YEAR_CHOSEN, -1);
                yearSpinner.setSelection(year_to_set);
            } else {
                for (int i = 0; i < year_list.size(); i++) {
                    int y = Integer.parseInt(year_list.get(i));
                    // A difference of zero means this entry is the current year. For example, with
                    // ["2022","2023"] in 2023, i is 1.
                    y = y - calendar.get(Calendar.YEAR);
                    if (y == 0) {
                        SavePrefrencedValue(this, prefs_yearChosen, YEAR_CHOSEN, i);
                        yearSpinner.setSelection(i);
                        break;
                    }
                }
            }
        } else {
            if (year_list.size() > 0) {
                SavePrefrencedValue(this, prefs, YEAR_CHOSEN, 0);
                yearSpinner.setSelection(0);
            }
        }

        // Index 0 to 11 lines up with Calendar.MONTH and with the value saved under MONTH_CHOSEN.
        // The labels are fixed strings, not taken from the locale.
        ArrayList<String> months_list = new ArrayList<>();
        months_list.add("Jan");
        months_list.add("Feb");
        months_list.add("Mar");
        months_list.add("Apr");
        months_list.add("Mai");
        months_list.add("Jun");
        months_list.add("Jul");
        months_list.add("Aug");
        months_list.add("Sep");
        months_list.add("Okt");
        months_list.add("Nov");
        months_list.add("Dec");
        monthAdapter= new MonthAdapter(this, months_list);
        monthSpinner.setAdapter(monthAdapter);

        // A saved value of -1 falls back to the current month, and so does a missing key.
        if (prefs.contains(MONTH_CHOSEN)) {
            SharedPreferences prefs_yearChosen = PreferenceManager.getDefaultSharedPreferences(this);
            if (prefs_yearChosen.getInt(MONTH_CHOSEN, -1) != -1) {
                int month_to_set = prefs_yearChosen.getInt(MONTH_CHOSEN, -1);
                SavePrefrencedValue(this, prefs_yearChosen, MONTH_CHOSEN, month_to_set);
                monthSpinner.setSelection(month_to_set);
            } else {
                 int month_to_set = calendar.get(Calendar.MONTH);
                SavePrefrencedValue(this, prefs_yearChosen, MONTH_CHOSEN, month_to_set);
                monthSpinner.setSelection(month_to_set);
            }
        } else {
             int month_to_set = calendar.get(Calendar.MONTH);
            SavePrefrencedValue(this, prefs, MONTH_CHOSEN, month_to_set);
            monthSpinner.setSelection(month_to_set);
        }

        // CreateHeader ignores the list passed in and always returns a fresh one.
        header = CreateHeader(header);

        // The item id is used as a position in year_list, so this relies on the adapter's ids
        // being equal to positions. The listeners below use getSelectedItemPosition instead.
        int y = (int) yearSpinner.getSelectedItemId();
        String year_ = year_list.get(y);
        int m = (int) monthSpinner.getSelectedItemId();
        // The month number is not zero-padded, so March becomes "3". SimpleDateFormat still parses
        // "2024-3-01" with the "MM" pattern, because the width of a numeric field is ignored when
        // parsing.
        String month = String.format("%d", m + 1);

        CreateReport(webView, header, month, year_, helper);

        //Events
        //=======
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long arg3) {

                // The selected item's view can be null, so the text is only recoloured white when
                // a view exists.
                if (v != null)
                    ((TextView) v.findViewById(R.id.textView_w_y)).setTextColor(Color.parseColor("#FFFFFF"));

                SavePrefrencedValue(Monthly.this, preferences_, YEAR_CHOSEN, position);
                header = CreateHeader(header);

                // Both values are read from the two spinners' current positions, not from the
                // callback's position argument, so the report always matches what both spinners
                // show.
                String _year = year_list.get(yearSpinner.getSelectedItemPosition());
                String _month = String.format("%d", monthSpinner.getSelectedItemPosition() + 1);

                CreateReport(webView, header, _month, _year, helper);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });



        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long arg3) {

                if (v != null)
                    ((TextView) v.findViewById(R.id.textView_w_y)).setTextColor(Color.parseColor("#FFFFFF"));
                // The new month index is saved before the report is rebuilt, so the same month is
                // restored when the activity is opened again.
                SavePrefrencedValue(Monthly.this, preferences_, MONTH_CHOSEN, position);
                header = CreateHeader(header);

                String _year = year_list.get(yearSpinner.getSelectedItemPosition());
                String _month = String.format("%d", monthSpinner.getSelectedItemPosition() + 1);

                CreateReport(webView, header, _month, _year, helper);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        //Prev / Next Events
        //=======
        yearPrev.setOnClickListener((View v) -> {
            // These buttons only move the spinner. Saving the choice and rebuilding the report
            // happen in onItemSelected. Nothing wraps around: on the first year, Prev does
            // nothing.
            int position = yearSpinner.getSelectedItemPosition();
            if (position > 0) yearSpinner.setSelection(--position);
        });

        yearNext.setOnClickListener((View v) -> {
            int position = yearSpinner.getSelectedItemPosition();
            if (position < (year_list.size() - 1)) yearSpinner.setSelection(++position);
        });

        monthPrev.setOnClickListener((View v)->
        {
            int position = monthSpinner.getSelectedItemPosition();
            if (position > 0) monthSpinner.setSelection(--position);
        });

        monthNext.setOnClickListener((View v)->
        {
            int position = monthSpinner.getSelectedItemPosition();
            // Stops at December (index 11) instead of wrapping to January.
            if (position < (months_list.size() - 1)) monthSpinner.setSelection(++position);
        });

        //Set hight of webView
        ViewTreeObserver viewTreeObserver = webView.getViewTreeObserver();
        // The listener is never removed, so it runs on every layout pass. The height is the
        // banner's top edge minus the bottom of the spinner row, less a 10 px gap. For example, a
        // row at top 200 with height 100 ends at 300; with the banner at 1700, the WebView gets
        // 1390 px.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                int[] location2 = new int[2];
                LinearLayout linearLayout = findViewById(R.id.linearLayout_spinner);
                linearLayout.getLocationOnScreen(location);
                int y = location[1];
                int lH = linearLayout.getHeight();
                y+=lH;

                adView.getLocationOnScreen(location2);
                int yBanner = location2[1];
                int webViewHeight = yBanner-y;
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                layoutParams.height = webViewHeight-10;
                webView.setLayoutParams(layoutParams);
            }
        });

    }

    /**
     * Builds the whole page as one string and loads it. The start, end and hours cells and the
     * totals come from a newly created SqliteHelper. The money column calls this.helper, the
     * field, not the parameter of the same name.
     */
    private void CreateReport(WebView webView, ArrayList<String> header, String _month, String _year , SqliteHelper helper) {


        SqliteHelper helper_bottom = new SqliteHelper(this);

        // The container scrolls in both directions and odd body rows get a blue background. The
        // classes fixed4, fixed3 and fixed2 are only markers that the script at the end reads.
        String html =
                "<html><head><style>body{width:100%;overflow:scroll;}" +
                        " .DataTableContainer{margin: 0 auto;\n" +
                        "width: 100%;\n" +
                        "padding-bottom: 10px;\n" +
                        "overflow: scroll;\n" +
                        "height: 98%;\n" +
                        "padding-right: 15px;\n" +
                        "position: relative;\n" +
                        "border-bottom: 1px solid gray;\n" +
                        "box-sizing: border-box;}" +
                        " table{border-collapse:collapse;width:100%;} td, th{border:1px solid gray;white-space:nowrap;font-size:4vw;padding:5px;background:RGB(242,242,242);}" +
                        " tbody tr:nth-child(odd) td{background:RGB(167,199,249);}</style></head><body>" +
                        "<div class='DataTableContainer'><table class='dataTable'><thead><tr>";

        //adding header of datatable
        for (int i = 0; i < header.size(); i++) {
            // The first header cell gets class fixed4 and colspan 2, so it sits above both the
            // date and the weekday cells. The other headers get fixed3, which gives six columns
            // from five titles.
            html +=
                    "<th class='" + ( i == 0 ? "fixed4" : "fixed3") + "' colspan=" + (i == 0 ? "2" : "1") + ">"
                            + header.get(i) + "</th>";
        }

        html += "</tr></thead><tbody>";

        //Date From - Date To
        String mDay = "01";
        // Always the first of the month, for example "2024-2-01"; it is also the lower bound for
        // the totals query.
        String fromDate = _year + "-" + _month + "-" + mDay;

        SimpleDateFormat dfA = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing in the default time zone gives local midnight, which matches the Calendar
        // instances below, so the loop's comparisons line up.
        dfA.setTimeZone(TimeZone.getDefault());

        Date dateFrom = new Date();
        Date dateTo = new Date();
        Calendar toCal = Calendar.getInstance();
        Calendar clndr = Calendar.getInstance();

        try {
            dateFrom = dfA.parse(fromDate);
            clndr.setTime(dateFrom);
            // getActualMaximum accounts for leap years: February 2024 gives 29, so toDate becomes
            // "2024-2-29".
            String _days = String.format("%d", clndr.getActualMaximum(Calendar.DAY_OF_MONTH));
            String toDate = _year + "-" + _month + "-" + _days;
            dateTo = dfA.parse(toDate);
            toCal.setTime(dateTo);

            // The loop includes the last day. Both calendars start at local midnight and clndr
            // moves forward one day per pass, so equals matches on the final day and the next step
            // ends the loop.
            while (clndr.before(toCal) || clndr.equals(toCal)) {

                html += "<tr>";

                // header.size() + 1 gives six cells: date, weekday, start, end, hours, money.
                for (int i = 0; i < header.size() + 1; i++) {
                    String value_ = "";

                    switch (i) {
                        case 0:
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            value_ = simpleDateFormat.format(clndr.getTime());
                            break;
                        case 1:
                            // "EEE" gives the short weekday name in the default locale.
                            SimpleDateFormat dayFormat = new SimpleDateFormat("EEE");
                            value_ = dayFormat.format(clndr.getTime());
                            break;
                        case 2:
                        case 3:
                        case 4:
                            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                            // The same date is queried once for each of cells 2, 3 and 4. If the
                            // cursor returns several rows, the last row wins, because value_ is
                            // overwritten on every pass. substring(0,5) needs at least five
                            // characters; for example, "08:30:00" becomes "08:30".
                            Cursor cursor = helper_bottom.getWeek_WorkData(s.format(clndr.getTime()));
                            if(cursor.getCount()>0){
                                if(cursor.moveToFirst()){
                                    do {
                                        if(i == 2){
                                            value_ = cursor.getString(0)!=null
                                                    ?cursor.getString(0).substring(0,5)
                                                    :"";
                                        }
                                        if(i == 3){
                                            value_ = cursor.getString(1)!=null
                                                    ?cursor.getString(1).substring(0,5)
                                                    :"";
                                        }
                                        if(i == 4){
                                            value_ =  cursor.getString(2)!=null
                                                    ?cursor.getString(2)
                                                    :"";
                                        }
                                    } while (cursor.moveToNext());
                                }
                            }
                            cursor.close();
                            break;
                        case 5:
                            SharedPreferences prefs_hourPrice = PreferenceManager.getDefaultSharedPreferences(this);

                            SimpleDateFormat s1 = new SimpleDateFormat("yyyy-MM-dd");
                            String mDate = s1.format(clndr.getTime());

                            double temp = this.helper.Time_Value(mDate);
                            // Turning the float into a double through its string keeps the decimal
                            // value: 12.3f becomes 12.3, not 12.300000190734863. With no HourPrice
                            // saved, the price is 0, so the cell shows 0.00.
                            temp*=Double.parseDouble(String.valueOf(prefs_hourPrice.getFloat("HourPrice", 0)));
                            // "%.2f" formats with the default locale, so the decimal separator can
                            // be a comma.
                            value_ = String.format("%.2f",temp);

                            break;
                    }

                    // The date and weekday cells get class fixed2, so the script keeps them pinned
                    // on horizontal scroll.
                    html += "<td class='" + (i < 2 ? "fixed2" : "") + "'>" + value_ + "</td>";
                }
                html += "</tr>";

                // Adding a day past the last one rolls over into the next month, which makes the
                // loop condition false.
                clndr.add(Calendar.DAY_OF_MONTH, 1);
            }

            //calculate total
            html += "<tr>";
            // The totals row has the label spanning four columns (date, weekday, start, end), then
            // total hours, then total money with the currency name. That makes six columns, the
            // same as the data rows.
            for (int i = 0; i < 3; i++) {

                String value_ = "";
                if(i == 0) html += "<td colspan='4'>" + getString(R.string.Report_Total) + "</td>";
                else if (i == 1)  html += "<td>" + String.format("%.2f",helper_bottom.SUM_Time_Value(fromDate, toDate)) + "</td>";
                else {
                    SharedPreferences prefs_hourPrice = PreferenceManager.getDefaultSharedPreferences(this);
                    // Total hours for the whole month, times the hourly price, using the same
                    // float-to-double conversion as the daily money cells.
                    double temp=helper_bottom.SUM_Time_Value(fromDate, toDate)*Double.parseDouble(String.valueOf(prefs_hourPrice.getFloat("HourPrice", 0)));
                    value_ = String.format("%.2f",temp)+Currency_Name();
                    html += "<td>" + value_ + "</td>";
                }
            }
            html += "</tr>";
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        html += "</tbody></table></div></body>\n";

        //Keep the row headers visible while scrolling, by JavaScript
        html += "<script>\n";
        html += " scrollValues(); \n";
        //java scipt of position of fixed <th> and <td>
        html += " function scrollValues()\n";
        html += " {\n";
        html += " var DataTableContainer = document.getElementsByClassName('DataTableContainer')[0];\n";
        html += " DataTableContainer.onscroll = function(event)\n";
        html += " {\n";
        html += "    \n";
        html += "    var table = document.getElementsByClassName('dataTable')[0];\n";
        html += "    var fixed4 = document.getElementsByClassName('fixed4');\n";
        html += "    var fixed3 = document.getElementsByClassName('fixed3');\n";
        html += "    var fixed2 = document.getElementsByClassName('fixed2');\n";
        html += "    for (let index = 0; index < fixed4.length; index++)\n";
        html += "    {\n";
        html += "        const element = fixed4[index];\n";
        html += "        background = window.getComputedStyle(element).getPropertyValue('background-color'); //element.style.background;\n";
        html += "        if(background == 'transparent' || background == 'rgba(0, 0, 0, 0)')\n";
        html += "            background = 'RGB(239, 240, 241)';\n";
        html += "        element.style.background = background;\n";
        html += "        element.style.position = 'relative';\n";
        html += "        element.style.zIndex = 5;\n";
        // The top-left header cell follows both scroll directions, with a 2 px upward adjustment
        // on the vertical shift.
        html += "        element.style.transform = 'translate(' + (this.scrollLeft) +'px,'+ (this.scrollTop - 2) +'px)';\n";
        html += "    }\n";
        html += "    for (let index = 0; index < fixed3.length; index++)\n";
        html += "    {\n";
        html += "        const element = fixed3[index];\n";
        html += "        background = window.getComputedStyle(element).getPropertyValue('background-color'); //element.style.background;\n";
        html += "        if(background == 'transparent' || background == 'rgba(0, 0, 0, 0)')\n";
        html += "            background = 'RGB(239, 240, 241)';\n";
        html += "        element.style.background = background;\n";
        html += "        element.style.position = 'relative';\n";
        html += "        element.style.zIndex = 4;\n";
        // The other header cells only follow vertical scrolling. The first cell in a row is
        // shifted without the 2 px adjustment.
        html += "        element.style.transform = 'translateY(' + (this.scrollTop - (element.cellIndex > 0 ? 2 : 0)) +'px)';\n";
        html += "        element.border = '1px solid darkgray';\n";
        html += "    }\n";
        html += "    for (let index = 0; index < fixed2.length; index++)\n";
        html += "    {\n";
        html += "        const element = fixed2[index];\n";
        html += "        background = window.getComputedStyle(element).getPropertyValue('background-color'); //element.style.background;\n";
        html += "        if(background == 'transparent' || background == 'rgba(0, 0, 0, 0)')\n";
        html += "            background = 'RGB(239, 240, 241)';\n";
        html += "        element.style.background = background;\n";
        html += "        element.style.position = 'relative';\n";
        html += "        element.style.zIndex = 2;\n";
        // The date and weekday cells only follow horizontal scrolling, so each row's date stays
        // visible.
        html += "        element.style.transform = 'translatex(' + (this.scrollLeft) +'px)';\n";
        html += "        element.border = '5px solid darkgray';\n";
        // Cells whose text contains 'Summen' take the inherited background instead of the solid
        // one.
        html += "        if(element.innerText.indexOf('Summen') != -1)\n";
        html += "        {\n";
        html += "            element.style.background = 'inherit';\n";
        html += "        }\n";
        html += "    }\n";
        html += " }\n";
        html += " }\n";
        html += "</script></html>";

        // Loads the page as inline data with UTF-8 encoding. Each call replaces the whole page.
        webView.loadData(html, "text/html", "UTF-8");

    }

    /**
     * commit writes synchronously, so the value is already stored when the calling listener goes
     * on to rebuild the report.
     */
    public void SavePrefrencedValue(Context context, SharedPreferences preferences_, String key, int value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Same as the int version, but stores a String under the key.
     */
    public void SavePrefrencedValue(Context context, SharedPreferences preferences_, String key, String value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns a new five-title list on every call; the argument is never read.
     */
    public ArrayList<String> CreateHeader(ArrayList<String> header) {
        header = new ArrayList<>();
        header.add(getString(R.string.Report_Date));
        header.add(getString(R.string.Report_startsAt));
        header.add(getString(R.string.Report_endsAt));
        header.add(getString(R.string.Report_TimeInHours));
        header.add(getString(R.string.Report_TimeInMoney));
        return header;
    }

    /**
     * Picks the currency from the country code of the default locale, for example de_CH gives "CH"
     * and so the franc. The leading space separates it from the amount, and any country not listed
     * gets the dollar.
     */
    public String Currency_Name(){
        String Currency = " ";
        String locale=Locale.getDefault().getCountry();
        switch(locale){
            case "AE":
                Currency+=getString(R.string.dirham);
                break;
            case "AT":
                Currency+=getString(R.string.euro);
                break;
            case "CH":
                Currency+=getString(R.string.franc);
                break;
            case "DE":
                Currency+=getString(R.string.euro);
                break;
            case "EG":
                Currency+=getString(R.string.EGP);
                break;
            case "JO":
                Currency+=getString(R.string.dinar);
                break;
            case "KW":
                Currency+=getString(R.string.dinar);
                break;
            case "SA":
                Currency+=getString(R.string.riyal);
                break;
            default:
                Currency+=getString(R.string.dollar);
        }
        return Currency;
    }
}
