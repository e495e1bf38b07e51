/*
 * Shows one week of recorded work as an HTML table in a WebView and as a bar chart, with year and
 * week spinners and arrow buttons choosing the week. onCreate fills the spinners, restores the
 * last choices from default SharedPreferences, then runs CreateHeader, CreateReport and DrawGraph
 * in that order; every spinner selection stores the new dates and position and repeats that
 * sequence. CreateReport builds rows through report and refills list_week_work_Values, which
 * DrawGraph then plots, so the report must come first. A layout listener fits both views between
 * the spinner row and the banner ad.
 */
package com.minelix.timeStar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.ValueDependentColor;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.BarGraphSeries;
import com.jjoe64.graphview.series.DataPoint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Keeps the selected week's bounds, the spinner data and the per-day values in fields so that
 * onCreate, its listeners, CreateReport, report and DrawGraph share them between rebuilds.
 */
public class ReportActivity extends AppCompatActivity{
    Calendar calendar;
    /**
     * week_year_number is the number of items in the week spinner; week_selection and
     * year_selection hold values read from or written for the spinners.
     */
    int week_year_number,week_selection,year_selection;
    int current_week;
    /**
     * headers is rebuilt by CreateHeader before each report, and its size drives the per-row
     * column loop in report.
     */
    ArrayList<String> year_list,week_list,headers;
    ColumnChartView graph;
    YearAdapter yearAdapter;
    WeekAdapter weekAdapter;
    LayoutInflater inflater;
    /**
     * pref_Date_Start is read from preferences only in onCreate; DrawGraph uses it to pick the
     * weekday label order.
     */
    String year_in_string,pref_Date_Start,pref_date_End;
    TextView name,dates,year_next,year_prev,week_next,week_prev,toolbar_title;
    InterstitialAd mInterstitialAd;
    ImageView imv;
    double diagonalInches;
    SqliteHelper helper;
    String Time,TimeValue;
    Spinner year,Week;
    WebView webview;
    int val=0,check=0;
    /**
     * Two yyyy-MM-dd strings, start then end of the selected week, as returned by
     * getStartEndOFWeek; CreateReport and DrawGraph fall back on this field when preferences hold
     * no dates.
     */
    String[] week_AND_YEAR;
    boolean isPrefDefined,isweekdefined;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    String webview_content;
    /**
     * Per-day values for the selected week, replaced by CreateReport; DrawGraph reads indices 1 to
     * 7, so the helper's list needs at least eight entries.
     */
    List<Double> list_week_work_Values;
    TextView TV;
    private ColumnChartView chart;
    private ColumnChartData data;
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLabels = false;
    private boolean hasLabelForSelected = false;
    private int dataType = DEFAULT_DATA;
    private static final int DEFAULT_DATA = 0;
    private static final int SUBCOLUMNS_DATA = 1;
    private static final int STACKED_DATA = 2;
    private static final int NEGATIVE_SUBCOLUMNS_DATA = 3;
    private static final int NEGATIVE_STACKED_DATA = 4;
    AdView adview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // The title is emptied so only the custom toolbar views (title text, image and name) show.
        Toolbar toolbar= findViewById(R.id.tToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("" );

        //region Toolbar stuff
        toolbar_title=findViewById(R.id.toolbar_title_print);
        imv=findViewById(R.id.imv_print);

        // The title text and the image both open Main3Activity.
        toolbar_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ReportActivity.this,Main3Activity.class);
                startActivity(intent);
            }
        });

        imv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ReportActivity.this,Main3Activity.class);
                startActivity(intent);
            }
        });

        name=findViewById(R.id.name);
        name.setText(getString(R.string.Report_Name
        ));
        // The cast needs name to sit inside the toolbar so its params are ActionBar.LayoutParams;
        // gravity END places it at the trailing edge with an 8 pixel margin.
        ActionBar.LayoutParams params = (ActionBar.LayoutParams) name.getLayoutParams();
        params.gravity = Gravity.END;
        params.setMarginEnd(8);
        //endregion

        //region Admob stuff
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adview= findViewById(R.id.adMobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);

        // Requests an interstitial; the callbacks keep the loaded ad in mInterstitialAd or clear
        // it when loading fails.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // The static counter read first is replaced by the AdsCounter value from
                        // the default preferences of Main3Activity.conn; the ad shows only for
                        // positive multiples of three, e.g. 3 and 6 but not 0 or 4.
                        int adsCounter = Main3Activity.AdsCounter;
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Main3Activity.conn);
                        adsCounter = sp.getInt("AdsCounter",0) ;

                        if(adsCounter > 0 && adsCounter % 3 ==0)
                        {
                            mInterstitialAd.show(ReportActivity.this);
                        }

                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Cleared so that a failed load leaves no earlier ad reference behind.
                        mInterstitialAd = null;
                    }
                });
        //endregion

        helper = new SqliteHelper(this);
        calendar = Calendar.getInstance();

        // Year strings are passed to Integer.parseInt below, so each entry must be a plain number,
        // and the list must not be empty, or the index clamp below reaches -1.
        year_list=helper.yearsAvailable();
        yearAdapter = new YearAdapter(this,year_list);

        dates = findViewById(R.id.datesOfWeeks);
        year = findViewById(R.id.year_spinner);
        Week = findViewById(R.id.week_spinner);
        year_prev=findViewById(R.id.year_prev);
        year_next=findViewById(R.id.year_next);
        week_prev=findViewById(R.id.week_prev);
        week_next=findViewById(R.id.week_next);
        webview=findViewById(R.id.TheReport_Table);
        // JavaScript stays on because the page from CreateReport runs a script that pins header
        // and date cells while the table scrolls; wide viewport with overview mode lets the wide
        // table start zoomed out, with pinch zoom but no on-screen zoom buttons.
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        list_week_work_Values=new ArrayList<>();
        // Declared final because the spinner listeners below reuse it when they rebuild the
        // report.
        final SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        year.setAdapter(yearAdapter);
        year_in_string = String.valueOf(calendar.get(Calendar.YEAR));
         // The week count comes from the stored year index, clamped to the last list position, not
         // from the current year; e.g. a stored index 5 with three years uses position 2.
         week_year_number = numberOfWeeks(Integer.parseInt(year_list.get(Math.min(defaultPreferences.getInt("yearChosen",0), year_list.size()-1))));
        current_week= calendar.get(Calendar.WEEK_OF_YEAR);

        // Preselects the current year if the helper lists it; the stored yearChosen index applied
        // further down then replaces this selection, using position 0 when nothing is stored.
        for (int i = 0; i < year_list.size(); i++) {
            if (year_in_string.equals(year_list.get(i))) {
                year.setSelection(i);
                break;
            }
        }

        // Week spinner items are the strings 1 to week_year_number, and the current week of the
        // year is preselected by matching its string.
        week_list=getWeek_list(week_year_number);
        String current_week_String =String.valueOf(current_week);
        weekAdapter = new WeekAdapter(this,week_list);
        Week.setAdapter(weekAdapter);

        for (int i = 0; i < week_list.size(); i++) {
            if (current_week_String.equals(week_list.get(i))) {
                Week.setSelection(i);
                break;
            }
        }
        // Computed from the preselected items so week_AND_YEAR is filled before the stored choices
        // are applied.
        week_AND_YEAR = getStartEndOFWeek(Integer.parseInt(Week.getSelectedItem().toString()),Integer.parseInt(year.getSelectedItem().toString()));
        final GraphView graph = findViewById(R.id.graphics);

        pref_Date_Start = defaultPreferences.getString("date_Start",null);
        pref_date_End = defaultPreferences.getString("date_End",null);

        week_selection=defaultPreferences.getInt("weekChosen",0);
        // contains is checked separately because the default 0 from getInt cannot tell an unset
        // key from a stored first position; false in setSelection skips the animation.
        isweekdefined=defaultPreferences.contains("weekChosen");
        if (isweekdefined)
        {
            Week.setSelection(week_selection,false);
        }
        weekAdapter.notifyDataSetChanged();

        year_selection=defaultPreferences.getInt("yearChosen",0);
        // A stored index past the end, e.g. when fewer years are available than before, is clamped
        // to the last year.
        if (year_selection >= year_list.size())
            year_selection=year_list.size()-1;
        year.setSelection(year_selection,false);

        // Recomputed because restoring the stored positions may have changed both spinners.
        week_AND_YEAR = getStartEndOFWeek(Integer.parseInt(Week.getSelectedItem().toString()),Integer.parseInt(year.getSelectedItem().toString()));
       
        // Order matters: report reads the headers field for its column loop, and DrawGraph reads
        // the values CreateReport has just loaded.
        headers=CreateHeader(headers);
        CreateReport(webview,headers,helper,week_AND_YEAR,defaultPreferences);
        DrawGraph(graph,dates,pref_Date_Start,week_AND_YEAR,list_week_work_Values);

        year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            boolean first_trigger = true;
            @Override
            public void onItemSelected(AdapterView<?> parent,  View view, int position, long l) {
                if (first_trigger) {
                    int week= Integer.parseInt(Week.getSelectedItem().toString());
                   int year_=Integer.parseInt(year_list.get(position));
                    week_AND_YEAR = getStartEndOFWeek(week,year_);
                    preferences = PreferenceManager.getDefaultSharedPreferences(ReportActivity.this);
                    editor = preferences.edit();
                    editor.putString("date_Start",week_AND_YEAR[0]);
                    editor.putString("date_End",week_AND_YEAR[1]);
                    editor.putInt("yearChosen",position);
                    editor.commit();

                    // view can be null when a selection arrives without a row view, so the text
                    // recolouring is guarded.
                    if (view != null)
                    {
                        TextView yearText = view.findViewById(R.id.textView_w_y);
                        yearText.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    headers=CreateHeader(headers);
                    CreateReport(webview,headers,helper,week_AND_YEAR,defaultPreferences);
                    // The old bars are removed first; otherwise each rebuild would add another
                    // series on top of the previous ones.
                    graph.removeAllSeries();
                    DrawGraph(graph,dates,pref_Date_Start,week_AND_YEAR,list_week_work_Values);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With nothing selected, the activity starts a new instance of itself.
                Intent intent = new Intent(ReportActivity.this,ReportActivity.class);
                 startActivity(intent);
            }
        });

        Week.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            boolean first_trigger = true;
            @Override
            public void onItemSelected(AdapterView<?> parent,  View view, int position, long l) {
                if (first_trigger) {
                        // week_selection takes the week number shown, while the stored weekChosen
                        // is the adapter position that onCreate later passes back to setSelection.
                        week_selection = Integer.parseInt(parent.getAdapter().getItem(position).toString());
                    int weeks= Integer.parseInt(parent.getAdapter().getItem(position).toString());
                    int year_= Integer.parseInt(year.getSelectedItem().toString());
                    week_AND_YEAR = getStartEndOFWeek(weeks,year_);
                    preferences = PreferenceManager.getDefaultSharedPreferences(ReportActivity.this);
                    editor = preferences.edit();
                    editor.putString("date_Start",week_AND_YEAR[0]);
                    editor.putString("date_End",week_AND_YEAR[1]);
                    editor.putInt("weekChosen",position);
                    editor.commit();

                    if (view != null)
                    {
                        TextView yearText = view.findViewById(R.id.textView_w_y);
                        yearText.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    headers=CreateHeader(headers);
                    CreateReport(webview,headers,helper,week_AND_YEAR,defaultPreferences);
                    graph.removeAllSeries();
                    DrawGraph(graph,dates,pref_Date_Start,week_AND_YEAR,list_week_work_Values);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Intent intent = new Intent(ReportActivity.this,ReportActivity.class);
                startActivity(intent);
            }
        });

        // The arrows move the year spinner by one within its bounds; setSelection fires the
        // spinner listener, which stores the dates and rebuilds the table and the graph.
        year_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index=year.getSelectedItemPosition();

                if (index < yearAdapter.getCount() - 1) {
                    int nextIndex=index + 1;
                    year.setSelection(nextIndex);
                }
            }
        });

        year_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index=year.getSelectedItemPosition();
                if (index > 0) {
                    int lastIndex=index - 1;
                    year.setSelection(lastIndex);
                }
            }
        });

        // Same stepping for weeks, stopping at the first and last item of the week adapter.
        week_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index=Week.getSelectedItemPosition();
                if (index < weekAdapter.getCount() - 1) {
                    int nextIndex = index + 1;
                    Week.setSelection(nextIndex);
                }
            }
        });

        week_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = Week.getSelectedItemPosition();
                if (index > 0) {
                    int lastIndex =index - 1;
                    Week.setSelection(lastIndex);
                }
            }
        });


        // Sizes are computed in a layout pass of the parent, once on-screen positions of the
        // spinner row and the ad exist; the listener stays registered, so each later layout
        // recomputes them.
        final View Chartcontainer = (View)graph.getParent();

        ViewTreeObserver vto = Chartcontainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout() {
                int idx = getResources().getConfiguration().orientation;
                // In portrait the gap between the bottom of the spinner row and the top of the ad
                // is split into tenths: 4.5 for the table and 4 for the graph, with the rest left
                // for the dates text. For example, a gap of 1005 pixels gives d = 100, a 450-pixel
                // table and a 400-pixel graph; the graph gets 90 percent of the table's width.
                if(idx == Configuration.ORIENTATION_PORTRAIT )
                {
                    LinearLayout layout_spinners = findViewById(R.id.linearLayout_spinner);
                    int[] pos_of_Spinner = new int[2];
                    layout_spinners.getLocationOnScreen(pos_of_Spinner);
                    int pos_of_Spinner_bottom = pos_of_Spinner[1]   + layout_spinners.getHeight();
                    int[] pos_of_Ad= new int[2];
                    adview.getLocationOnScreen(pos_of_Ad);
                    int empty_place=pos_of_Ad[1]-pos_of_Spinner_bottom;
                    int d=empty_place/10;
                    webview.getLayoutParams().height= (int) (d*4.5);
                    webview.requestLayout();
                    graph.getLayoutParams().height = d * 4;
                    graph.getLayoutParams().width =webview.getWidth()* 9 /10;
                    graph.requestLayout();
                }
                else
                {

                    // In landscape 20 pixels of the gap are kept free; the chart container takes
                    // the rest, the table that height minus the dates line, and the graph the
                    // table's current height minus the dates line, 20 pixels narrower than its
                    // parent.
                    LinearLayout layout_spinners = findViewById(R.id.linearLayout_spinner);
                    int[] pos_of_Spinner = new int[2];
                    layout_spinners.getLocationOnScreen(pos_of_Spinner);
                    int pos_of_Spinner_bottom = pos_of_Spinner[1]   + layout_spinners.getHeight();
                    int[] pos_of_Ad= new int[2];
                    adview.getLocationOnScreen(pos_of_Ad);
                    int empty_place=pos_of_Ad[1]-pos_of_Spinner_bottom;
                    empty_place=empty_place-20;
                    ConstraintLayout conlayout = findViewById(R.id.ReportChartCont);
                    conlayout.getLayoutParams().height =empty_place;
                    conlayout.requestLayout();

                    WebView chart_Container = findViewById(R.id.TheReport_Table);
                    int webView_height= empty_place - dates.getHeight();
                    chart_Container.getLayoutParams().height =webView_height ;
                    chart_Container.requestLayout();


                    graph.getLayoutParams().height =webview.getHeight()-dates.getHeight();
                    graph.getLayoutParams().width =((View)graph.getParent()).getWidth()-20;
                    graph.requestLayout();
                }
            }
        });
    }

    /**
     * Writes the week range into the dates text, sets title and label sizes by screen diagonal,
     * picks a weekday label order from the start date, and adds one bar series built from
     * list_week_work_Values. The parameters pref_Date_Start, week_AND_YEAR and
     * list_week_work_Values share names with fields, and the body reads the fields through this.
     */
    public void DrawGraph(GraphView graph,TextView textView,String pref_Date_Start,String[] week_AND_YEAR,List<Double> list_week_work_Values)
    {
        GridLabelRenderer glr=graph.getGridLabelRenderer();
        textView.setText(getString(R.string.week_days)+" "+week_AND_YEAR[0]+" " +getString(R.string.To)+" "+week_AND_YEAR[1]);
        glr.setVerticalAxisTitle(getString(R.string.X_axis));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Diagonal in inches from pixels over dpi on each axis; e.g. 1080 by 1920 pixels at 420
        // dpi gives about 2.57 and 4.57 inches, a diagonal near 5.24, so the smaller text size 15
        // applies, while 6.5 inches or more uses 25.
        float heightInches = metrics.heightPixels / metrics.ydpi;
        float widthInches  = metrics.widthPixels  / metrics.xdpi;
        double diagonalInches = Math.sqrt(widthInches * widthInches + heightInches * heightInches);

        if(diagonalInches>=6.5){
            glr.setVerticalAxisTitleTextSize(25);
            glr.setHorizontalAxisTitleTextSize(25);
        }
        else{
            glr.setVerticalAxisTitleTextSize(15);
            glr.setHorizontalAxisTitleTextSize(15);
        }

        // The static labels map the nine x positions 0 to 8 one to one; the empty first and last
        // labels sit over the zero padding points that keep the seven day bars off the chart
        // edges.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);

        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // A stored start date takes priority over the week field. Its weekday, formatted in US
            // English so the match with Sun and Sat does not depend on the device language,
            // decides whether days run Sun to Sat or Sat to Fri; any other start day gives the Mon
            // to Sun order.
            if(this.pref_Date_Start!=null) {

                Date date = sdf.parse(this.pref_Date_Start);
                SimpleDateFormat df = new SimpleDateFormat("EEE", Locale.US);
                String day = df.format(date);

                if (day.equals("Sun")) {
                    staticLabelsFormatter.setHorizontalLabels(new String[]{"",
                            getString(R.string.Report_sun),
                            getString(R.string.Report_mon),
                            getString(R.string.Report_tue),
                            getString(R.string.Report_wed),
                            getString(R.string.Report_thr),
                            getString(R.string.Report_fri),
                            getString(R.string.Report_sat), "" });


                } else if (day.equals("Sat")) {
                    staticLabelsFormatter.setHorizontalLabels(new String[]{"",
                            getString(R.string.Report_sat),
                            getString(R.string.Report_sun),
                            getString(R.string.Report_mon),
                            getString(R.string.Report_tue),
                            getString(R.string.Report_wed),
                            getString(R.string.Report_thr),
                            getString(R.string.Report_fri), ""});
                } else {
                    staticLabelsFormatter.setHorizontalLabels(new String[]{"",
                            getString(R.string.Report_mon),
                            getString(R.string.Report_tue),
                            getString(R.string.Report_wed),
                            getString(R.string.Report_thr),
                            getString(R.string.Report_fri),
                            getString(R.string.Report_sat),
                            getString(R.string.Report_sun), ""});
                }
            }
            else
            {
                // The same choice, made from the start date in the week field when no start date
                // was stored.
                c.setTime(sdf.parse(this.week_AND_YEAR[0]));
                SimpleDateFormat df = new SimpleDateFormat("EEE", Locale.US);
                String day = df.format(c.getTime());

                if (day.equals("Sun")) { staticLabelsFormatter.setHorizontalLabels(new String[]{"",
                        getString(R.string.Report_sun),
                        getString(R.string.Report_mon),
                        getString(R.string.Report_tue),
                        getString(R.string.Report_wed),
                        getString(R.string.Report_thr),
                        getString(R.string.Report_fri),
                        getString(R.string.Report_sat), "" }); }

                else if (day.equals("Sat")) { staticLabelsFormatter.setHorizontalLabels(new String[]{"",
                        getString(R.string.Report_sat),
                        getString(R.string.Report_sun),
                        getString(R.string.Report_mon),
                        getString(R.string.Report_tue),
                        getString(R.string.Report_wed),
                        getString(R.string.Report_thr),
                        getString(R.string.Report_fri), ""});
                }else {
                    staticLabelsFormatter.setHorizontalLabels( new String[]{"",
                            getString(R.string.Report_mon),
                            getString(R.string.Report_tue),
                            getString(R.string.Report_wed),
                            getString(R.string.Report_thr),
                            getString(R.string.Report_fri),
                            getString(R.string.Report_sat),
                            getString(R.string.Report_sun), ""});
                }
            }

        } catch (ParseException e) {
            // A start string that does not parse leaves the formatter without custom horizontal
            // labels, and the series is still built below.
            e.printStackTrace();
        }

        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        // List index i plots at x = i, under the i-th weekday label chosen above.
        Double sunday=this.list_week_work_Values.get(1);
        Double monday=this.list_week_work_Values.get(2);
        Double tuesday=this.list_week_work_Values.get(3);
        Double wednesday=this.list_week_work_Values.get(4);
        Double thursday=this.list_week_work_Values.get(5);
        Double friday=this.list_week_work_Values.get(6);
        Double saturday=this.list_week_work_Values.get(7);

        BarGraphSeries<DataPoint> series = new BarGraphSeries<>(new DataPoint[]{
                new DataPoint(0, 0),
                new DataPoint(1,sunday),
                new DataPoint(2,monday),
                new DataPoint(3,tuesday),
                new DataPoint(4,wednesday),
                new DataPoint(5,thursday),
                new DataPoint(6,friday),
                new DataPoint(7,saturday),
                new DataPoint(8, 0)

        });

        // Bar colour by value: 0 to 2 inclusive is red, above 2 and below 5 is blue, and 5 or more
        // or any negative value is green; e.g. 2.0 is red, 4.9 blue, 5.0 green.
        series.setValueDependentColor(new ValueDependentColor<DataPoint>() {
            @Override
            public int get(DataPoint data) {
                if((data.getY()>=0)&&(data.getY()<=2)){
                    return Color.RED;}
                else if((data.getY()>2)&&(data.getY()<5)){
                    return Color.BLUE;}
                else
                {return Color.GREEN;}
            }
        });
        // Half-width bars with spacing and blue values drawn above them; vertical zoom is switched
        // on after the series is added.
        series.setDataWidth(0.5);
        series.setSpacing(2);
        series.setAnimated(true); //making the bars smoothly and soft
        series.setDrawValuesOnTop(true);
        series.setValuesOnTopColor(Color.BLUE);
        series.setValuesOnTopSize(15);
        graph.addSeries(series);
        graph.getViewport().setScalableY(true);

        if(diagonalInches>=6.5){
            graph.getGridLabelRenderer().setTextSize(25);
        }
        else{ graph.getGridLabelRenderer().setTextSize(15);}

    }

    /**
     * Builds the whole page as one string: CSS, a header row from headers, one row per day from
     * report, a totals row and a scroll script, then loads it into the WebView. It also replaces
     * list_week_work_Values for DrawGraph. Dates come from preferences and fall back to the
     * week_AND_YEAR field when date_Start was never stored; the week_AND_YEAR parameter is not
     * read.
     */
    public void CreateReport(WebView webView,ArrayList<String> headers,SqliteHelper helper,String[] week_AND_YEAR,SharedPreferences preferences)
    {
        String tableTag="<html><head><style>body{width:100%;overflow:scroll;} .DataTableContainer{margin: 0 auto;\n" +
                "width: 100%;\n" +
                "padding-bottom: 10px;\n" +
                "overflow: scroll;\n" +
                "height: 98%;\n" +
                "padding-right: 15px;\n" +
                "position: relative;\n" +
                "border-bottom: 1px solid gray;\n" +
                "box-sizing: border-box;} table{border-collapse:collapse;width:100%;} td, th{border:1px solid gray;white-space:nowrap;font-size:4vw;padding:5px;background:RGB(242,242,242);} tbody tr:nth-child(odd) td{background:RGB(167,199,249);}</style></head><body><div class='DataTableContainer'><table class='dataTable'><thead><tr>";
           for(int i=0;i<headers.size();i++) {
               // The first header gets class fixed4 and colspan 2 so it covers the date and
               // weekday cells of each body row; the rest use fixed3, so five headers give six
               // columns.
               String fixedClass = i == 0?"fixed4":"fixed3";
               String colspan = i == 0 ? "2": "1";
               tableTag += "<th " + "class='"+fixedClass+"' colspan="+colspan+">" + headers.get(i) + "</th>";
           }
            tableTag+="</tr></thead><tbody>";

           //Td with Data from Db
        String Date_Start=preferences.getString("date_Start",null);
        String Date_End=preferences.getString("date_End",null);
        // When date_Start was never stored, the field's week bounds are used, so both dates then
        // come from the same source.
        isPrefDefined=preferences.contains("date_Start");
        if(!isPrefDefined) {
            Date_Start= this.week_AND_YEAR[0];
            Date_End= this.week_AND_YEAR[1];
        }

        if(Date_Start!=null) {
                tableTag += report(Date_Start,Date_End,helper);
                list_week_work_Values = helper.getWeek_WorkData_Array(Date_Start,Date_End);}
        else{tableTag += report(this.week_AND_YEAR[0],this.week_AND_YEAR[1],helper);
                    list_week_work_Values=helper.getWeek_WorkData_Array(this.week_AND_YEAR[0],this.week_AND_YEAR[1]);}

        tableTag+="<tr>";
        // The totals row has three cells: the label spans the first four columns, then the summed
        // hours, then the money value, matching the six header columns.
        for(int i=0;i<=2;i++)
        {
                if(i==0)
                {
                    tableTag+="<td colspan='4'>"+getString(R.string.Report_Total)+"</td>";
                }
                else if(i==2)
                {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                    isPrefDefined=defaultSharedPreferences.contains("HourPrice");
                    if(isPrefDefined) {
                        // The float price goes through String.valueOf before parsing so its
                        // decimal form is kept; widening 12.1f directly gives 12.100000381...,
                        // while this path yields 12.1.
                        Double value=Double.parseDouble(String.valueOf(defaultSharedPreferences.getFloat("HourPrice",0))); ;
                        tableTag+= "<td>"+String.format("%.2f",helper.SUM_Time_Value(Date_Start,Date_End) * value)+""+Currency_Name()+"</td>";
                    }
                    else {
                        // Without a stored price the sum is multiplied by 0.00 and no currency
                        // suffix is added.
                        Double value = 0.00;
                        tableTag += "<td>" + String.format("%.2f", helper.SUM_Time_Value(Date_Start, Date_End) * value) +"</td>";
                         }
                }

                else{
                    tableTag+= Date_Start!=null?"<td>"+String.format("%.2f",helper.SUM_Time_Value(Date_Start,Date_End))+"</td>":"<td>"+String.format("%.2f",helper.SUM_Time_Value(this.week_AND_YEAR[0],this.week_AND_YEAR[1]))+"</td>" ;
                }
            }
        tableTag+="</tr>";
        tableTag+="</tbody></table></body>";
        // The script calls scrollValues before its declaration, which works because function
        // declarations are hoisted. On each scroll of the container it shifts cells by the scroll
        // offsets: fixed4 in both directions so the corner header stays put, fixed3 vertically so
        // the headers stay on top, and fixed2 horizontally so date and weekday stay at the left.
        tableTag+= "<script>\n";
           tableTag+= " scrollValues(); \n";
            tableTag+= " function scrollValues()\n";
             tableTag+= " {\n";
                tableTag+= " var DataTableContainer = document.getElementsByClassName('DataTableContainer')[0];\n";
                tableTag+= " DataTableContainer.onscroll = function(event)\n";
                tableTag+= " {\n";
                tableTag+= "    \n";
                tableTag+= "    var table = document.getElementsByClassName('dataTable')[0];\n";
                tableTag+= "    var fixed4 = document.getElementsByClassName('fixed4');\n";

                tableTag+= "    var fixed3 = document.getElementsByClassName('fixed3');\n";
                tableTag+= "    var fixed2 = document.getElementsByClassName('fixed2');\n";

                tableTag+= "    for (let index = 0; index < fixed4.length; index++)\n";
                tableTag+= "    {\n";
                tableTag+= "        const element = fixed4[index];\n";
                tableTag+= "        background = window.getComputedStyle(element).getPropertyValue('background-color'); //element.style.background;\n";
                // A transparent computed background is replaced by an opaque grey so content
                // scrolling beneath a pinned cell does not show through; z-index 5, 4 and 2 keep
                // the corner above the headers and the headers above the left columns.
                tableTag+= "        if(background == 'transparent' || background == 'rgba(0, 0, 0, 0)')\n";
                tableTag+= "            background = 'RGB(239, 240, 241)';\n";
                tableTag+= "        element.style.background = background;\n";
                tableTag+= "        element.style.position = 'relative';\n";
                tableTag+= "        element.style.zIndex = 5;\n";
                tableTag+="        element.style.transform = 'translate(' + (this.scrollLeft) +'px,'+ (this.scrollTop - 2) +'px)';\n";
                tableTag+= "    }\n";
                tableTag+= "    for (let index = 0; index < fixed3.length; index++)\n";
                tableTag+= "    {\n";
                tableTag+= "        const element = fixed3[index];\n";
                tableTag+= "        background = window.getComputedStyle(element).getPropertyValue('background-color'); //element.style.background;\n";
                tableTag+= "        if(background == 'transparent' || background == 'rgba(0, 0, 0, 0)')\n";
                tableTag+= "            background = 'RGB(239, 240, 241)';\n";
                tableTag+= "        element.style.background = background;\n";
                tableTag+= "        element.style.position = 'relative';\n";
                tableTag+= "        element.style.zIndex = 4;\n";
                tableTag+="        element.style.transform = 'translateY(' + (this.scrollTop - (element.cellIndex > 0 ? 2 : 0)) +'px)';\n";
                tableTag+="        element.border = '1px solid darkgray';\n";
                tableTag+= "    }\n";
                tableTag+= "    for (let index = 0; index < fixed2.length; index++)\n";
                tableTag+= "    {\n";
                tableTag+= "        const element = fixed2[index];\n";
                tableTag+= "        background = window.getComputedStyle(element).getPropertyValue('background-color'); //element.style.background;\n";
                tableTag+= "        if(background == 'transparent' || background == 'rgba(0, 0, 0, 0)')\n";
                tableTag+= "            background = 'RGB(239, 240, 241)';\n";
                tableTag+= "        element.style.background = background;\n";
                tableTag+= "        element.style.position = 'relative';\n";
                tableTag+= "        element.style.zIndex = 2;\n";
                tableTag+="        element.style.transform = 'translatex(' + (this.scrollLeft) +'px)';\n";
                tableTag+="        element.border = '5px solid darkgray';\n";
                //region Td Summen colomn
                tableTag+= "        if(element.innerText.indexOf('Summen') != -1)\n";
                tableTag+= "        {\n";
                tableTag+= "            element.style.background = 'inherit';\n";
                tableTag+="        }\n";
                //endregion
                tableTag+="    }\n";
                tableTag += " }\n";
            tableTag += " }\n";
        tableTag += "</script></html>";
            // The markup is passed as a string with MIME type text/html and UTF-8 encoding.
            webView.loadData(tableTag, "text/html", "UTF-8");
    }

    /**
     * Returns the table body rows for each day from Date_Start to Date_End, both included. Each
     * row holds the date, the weekday, the start, end and hours values from the helper's cursor,
     * and the day's money value. It reads the headers field for the column count and the HourPrice
     * preference; if a bound does not parse, it prints the stack trace and returns the rows built
     * so far.
     */
    public String report(String Date_Start,String Date_End,SqliteHelper helper)
    {
        int WorkedHours_startAt=0;
        String Hours="";
        String tableRows="";
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float heightInches = metrics.heightPixels / metrics.ydpi;
        float widthInches  = metrics.widthPixels  / metrics.xdpi;
        diagonalInches = Math.sqrt(widthInches * widthInches + heightInches * heightInches);

        Date date= null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Times are parsed and later formatted in the same default time zone, so a stored 08:30:00
        // shows as 08:30 without shifting.
        SimpleDateFormat simpleTimeFormat= new SimpleDateFormat("HH:mm:ss");
        simpleTimeFormat.setTimeZone(TimeZone.getDefault());

    Calendar Start_week = Calendar.getInstance();
    Calendar End_week = Calendar.getInstance();

    try {
        Start_week.setTime(simpleDateFormat.parse(Date_Start));
        End_week.setTime(simpleDateFormat.parse(Date_End));

        // before or equals makes the end date inclusive, so bounds six days apart yield seven
        // rows; both calendars come from parsing yyyy-MM-dd, so they sit at midnight and equals
        // matches on the last day.
        while (Start_week.before(End_week)||Start_week.equals(End_week))
        {
            tableRows +="<tr>";

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
            // The weekday shown in each row uses the device locale, unlike the US-English match in
            // DrawGraph.
            SimpleDateFormat sdf2 = new SimpleDateFormat("EEE");
            String Date_db = sdf.format(Start_week.getTime());
            String Date_show=sdf3.format(Start_week.getTime());
            String day = sdf2.format(Start_week.getTime());
            Cursor week_Timer_Data= helper.getWeek_WorkData(Date_db);

         // k runs from 0 to headers.size(), six steps with five headers: 0 writes the date, 1 the
         // weekday, and 2 writes start, end and hours together, then jumps k ahead by 2 so the
         // loop increment lands on 5, which writes the money cell.
         for(int k=0;k<headers.size()+1;k++) {
             if(k==0) //Add Date
             {  tableRows +="<td class='fixed2'>"+Date_show+"</td>";
             }
             if(k==1){
                 //01-WeekDay
                 tableRows +="<td class='fixed2'>"+day+"."+"</td>";
             }
             if((k>1)&&(k<5 )){
                    if(week_Timer_Data!= null && week_Timer_Data.getCount()>0) {
                        if (week_Timer_Data.moveToFirst()) {
                            do{
                                // Each cursor row is read at columns 0, 1 and 2 through
                                // WorkedHours_startAt, which is reset to 0 after each row; columns
                                // 0 and 1 are times and column 2 is hours.
                                for(int i=0;i<3;i++)
                                {
                                    if(WorkedHours_startAt==3)
                                    {
                                        break;
                                    }

                                    Hours=week_Timer_Data.getString(WorkedHours_startAt);
                                    // In the hours column a null value prints 0 hours; otherwise
                                    // the value is parsed as a double and shown with two decimals,
                                    // e.g. 7.5 becomes 7.50.
                                    if(WorkedHours_startAt>=2) {
                                        if(Hours==null)
                                        {
                                            tableRows +="<td>"+String.format("%d",0)+" "+ getString(R.string.Report_Hours)+"</td>";
                                        }
                                        else{tableRows +="<td>"+String.format("%.2f",Double.parseDouble(Hours))+" "+ getString(R.string.Report_Hours)+"</td>";}
                                    }
                                    else{
                                        // A null or empty time gives an empty cell; a time that
                                        // fails to parse prints the stack trace and adds no cell.
                                        if(Hours == null || Hours.isEmpty())
                                        {  tableRows +="<td>"+ ""+"</td>";}
                                        else{

                                        try {
                                            date = simpleTimeFormat.parse(Hours);
                                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
                                            simpleDateFormat1.setTimeZone(TimeZone.getDefault());
                                            tableRows +="<td>"+simpleDateFormat1.format(date)+"</td>";
                                        } catch (ParseException pe) {

                                            pe.printStackTrace();
                                        }
                                    }}

                                    WorkedHours_startAt+=1;}
                                WorkedHours_startAt=0;
                            }while (week_Timer_Data.moveToNext() );
                            week_Timer_Data.close();
                        }
                    }
                    else {
                        // A day with no data still gets three empty cells so the row keeps its
                        // columns.
                        for(int i=0;i<3;i++){
                            tableRows +="<td>"+""+"</td>";} }
                    // start, end and hours columns are written in one pass
                    k+=2;
                }
                // Money cell: the helper's time value for that date times the stored HourPrice (0
                // when none is stored), with two decimals and no currency.
                if(k==5) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    Double value = Double.parseDouble(String.valueOf(preferences.getFloat("HourPrice", 0)));
                    tableRows +=  "<td>"+String.format("%.2f", helper.Time_Value(Date_db) *value)+"</td>";
                }
            }
         week_Timer_Data.close();
         // Advances one calendar day; Calendar handles month and year rollover.
         Start_week.add(Calendar.DATE, + 1);
         tableRows +="</tr>";
        }
    } catch (ParseException pe) {
        pe.printStackTrace();
    }
     return tableRows;
    }

    /**
     * Derives the week count from December 31 of year: the day of year, minus the weekday counted
     * from Sunday as 0, plus 10, divided by 7. If that is day 365 and a Friday (DAY_OF_WEEK 6, so
     * 5), (365 - 5 + 10) / 7 = 52; if it is day 366 and a Thursday (4), (366 - 4 + 10) / 7 = 53.
     * The other calendar fields keep the current time.
     */
    public int numberOfWeeks(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        int firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int weekOfYear = (currentDay - firstWeekDay + 10) / 7 ;
            return weekOfYear;
    }

    /**
     * Builds the week spinner items 1 to Year_Week_number as strings and also stores them in the
     * week_list field; a count of zero or less gives an empty list.
     */
    public ArrayList<String> getWeek_list(int Year_Week_number) {
        week_list=new ArrayList<String>();
       for(int Week=1;Week<=Year_Week_number;Week++){
           week_list.add(String.format("%d",Week));}
        return week_list;
    }

    /**
     * GoBack and every other item both open Main3Activity; only the other items then also reach
     * the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.GoBack) {
            GoHome();
            return true;
        }

        GoHome();
        return super.onOptionsItemSelected(item);
    }

    public void GoHome() {
        Intent homeIntent = new Intent(this, Main3Activity.class);
        startActivity(homeIntent);
    }

    /**
     * Clears the calendar and sets only week and year, so the unset weekday resolves to the first
     * day of the week for the default locale; the end is six days later, seven inclusive days,
     * with month or year boundaries handled by Calendar.add. Both are returned as yyyy-MM-dd,
     * start first.
     */
    public String[] getStartEndOFWeek(int Week_Number,int yearNumber)
    {
        Calendar calendar= Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.WEEK_OF_YEAR, Week_Number);
        calendar.set(Calendar.YEAR,yearNumber);

        SimpleDateFormat simples =  new SimpleDateFormat("yyyy-MM-dd");
        String StartOfWeek = simples.format(calendar.getTime());
        calendar.add(Calendar.DATE, 6);
        String EndOfWeek = simples.format(calendar.getTime());

        return new String[]{StartOfWeek, EndOfWeek};
    }

    /**
     * Picks a currency label from the default locale's country code, each prefixed with a space so
     * it can follow a number directly. Because default shares the dollar branch with US and AU,
     * any unlisted or empty country code gives the dollar string, while the cases after default
     * still match their own codes.
     */
    public String Currency_Name()
    {
        String currency="",CountryID=Locale.getDefault().getCountry();

        switch(CountryID)
        {
            case "DE":
            case "AT":
                currency= " "+getString(R.string.euro);
                break;
            case "US":
            case "AU":
            default:
                currency= " "+getString(R.string.dollar);
                break;
            case "CH":
                currency= " "+getString(R.string.franc);
                break;
            case "SA":
                currency= " "+getString(R.string.riyal);
                break;
            case "EG":
                currency= " "+getString(R.string.EGP);
                break;
            case "AE":
                currency= " "+getString(R.string.dirham);
                break;
            case "KW":
            case "JO":
                currency= " "+getString(R.string.dinar);
                break;
        }
        return currency;
    }
    
    /**
     * Ignores its argument and returns a fresh list of five localized headers; the order matters
     * because CreateReport gives index 0 a two-column span over date and weekday, and report loops
     * over size plus one columns.
     */
    public ArrayList<String> CreateHeader(ArrayList<String> headers){
        headers=new ArrayList<String>();
        headers.add(getString(R.string.Report_Date));
        headers.add(getString(R.string.Report_startsAt));
        headers.add(getString(R.string.Report_endsAt));
        headers.add(getString(R.string.Report_TimeInHours));
        headers.add(getString(R.string.Report_TimeInMoney));
        return headers;
    }
}
