/*
 * Drives the main screen of a clock-in/clock-out time tracker. The clock button reads the stored
 * status from SqliteHelper and flips the button. It then appends a line to two files under
 * DCIM/MyData, saves a come or go entry and reloads the swipeable entry list. Meanwhile the
 * counterTick runnable on the static handle counts worked time up once a second into Count_Up;
 * onCreate, the button and the delete swipe all reseed that counter from the stored total of
 * fractional hours before starting or stopping it. Menu items open settings, reports, a printable
 * PDF and an email with exported CSV or XLS files, and keep ad counters in default preferences.
 * Count_Up, handle, isRunning and the notification builder are static, so every recreated instance
 * of the screen shares them.
 */
package com.minelix.timeStar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.SearchManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuLayout;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * Implements the More_Info dialog's listener, so the dialog opened by openDialog hands its values
 * back through the applyInfo methods; those land in time_From, Time_To and OrgaUnit, which the
 * next clock-in or clock-out passes into Save_to_databse.
 */
public class Main3Activity extends AppCompatActivity implements More_Info.extraInfoListener {
    /**
     * Wall-clock label. The Handler started near the end of onCreate rewrites it once a second
     * with the current time, plus the date and week computed once at creation.
     */
    static TextView ClockTime;
    SqliteHelper dataNotSent;
    /**
     * Stays null until the first break reminder builds it in counterTick; from then on every tick of
     * the counter reuses this builder to rewrite the same notification with the running time.
     */
    static NotificationCompat.Builder builder;
    static NotificationManager notificationManager;
    int lastPosition;
    Chronometer chr;
    /**
     * One id is used both when the reminder is first posted and on every later tick, so each
     * update replaces the shown notification instead of adding a new one.
     */
    static final int notfyId = 456128;
    private static final String NOTIFICATION_BT_ID="NotificationBtnID";
    private static final String EXTRA_NOTIFICATION_ID = "EXTRA";
    /**
     * Hours, minutes and seconds are the live counter: counterTick advances them by one second per
     * tick, and onCreate, the clock button and the delete swipe reseed them from the stored total
     * of worked hours.
     */
    int Days, Hours, minutes, seconds;
    long TimeValue;
    int NotificationCounter=0;
    public Main3Activity() {}
    TextView textview,textclock;
    private AdLoader adLoader;
    TemplateView template;
    boolean sent=false;
    private Button loadAdBtn;
    private Button showAdBtn;
    private Button hideAdBtn;
    private boolean adLoaded=false;
    AdView adview,adview1,adview2,adview3;
    private final static String FILE_NAME = "pzeAll.csv";
    public static Context conn;
    String valo;
    URL theLink;
    String Temo,lastRawRow,Machine,Case,text;
    String textnew,textnew2;
    String  time_From= "";
    String Time_To="";
    String OrgaUnit="";
    String TimeFrom, TimeTo;
    private String mLanguageCode = "en";
    String t;
    /**
     * Shared switch for the counter. counterTick reposts itself only while this is non-null, so code
     * stops counting by removing the callbacks and setting it to null, and starts by assigning a
     * new Handler and posting counterTick. Being static, it outlives a recreated activity.
     */
    public static Handler handle = new Handler();
    Timer timer;
    /**
     * Runs the wall-clock runnable started in onCreate; onDestroy removes it.
     */
    Handler clockHandler;
    /**
     * AdsCounter and AdsCounterMonthlyReport are restored from default preferences in onCreate and
     * written back each time their menu item is chosen; AdsCounterEmail is only kept in memory, so
     * it starts again at 0 with each new process.
     */
    public static int AdsCounter = 0,AdsCounterMonthlyReport=0,AdsCounterEmail=0;
    SqliteHelper timerr;
    Thread timerThread;
    /**
     * Set on every tick while the counter runs; onCreate reads it to avoid posting a second
     * counterTick chain when the activity is recreated while the static handle is still counting.
     */
    public static boolean isRunning = false;
    int sentEmail;
    Boolean isTrue = false;

    /**
     * Counts up one second per run. While handle is set, it first schedules its next run one
     * second out, then advances the counter, posts the break reminder on six-hour marks and
     * redraws Count_Up. When it runs after handle was set to null, it redraws the stored total
     * once and does not reschedule, which ends the chain.
     */
    public final Runnable counterTick = new Runnable() {
        @SuppressLint("RestrictedApi")
        public void run() {
            if (handle != null) {
                handle.postDelayed(counterTick, 1000);
                isRunning = true;
            } else {
                // Stopped branch: reads the stored total of worked hours and clears isRunning, so
                // a later onCreate may start a fresh chain.
                SqliteHelper differenceHelper = new SqliteHelper(Main3Activity.this);
                d = differenceHelper.getTheDifferenceTime2();
                {
                    // d is a fractional number of hours. Hours are d minus its fraction, minutes
                    // are the whole part of the fraction times 60, and seconds are the rest times
                    // 60, rounded; each part gets a leading "0" when it has one digit. Example: d
                    // = 2.5125 gives 2, then 30.75 gives minutes 30, then 0.75 times 60 gives 45,
                    // so "02:30:45".
                    Time = (String.valueOf(Math.round(d - d % 1)).length() < 2 ? String.format("%d", + 0) + String.format("%d", Math.round(d - d % 1)) : String.format("%d", Math.round(d - d % 1))) + ":" +
                            (String.valueOf(Math.round(d % 1 * 60 - d % 1 * 60 % 1)).length() < 2 ? String.format("%d", + 0) + String.format("%d", Math.round(d % 1 * 60 - d % 1 * 60 % 1)) : String.format("%d", Math.round(d % 1 * 60 - d % 1 * 60 % 1))) + ":" +
                            (String.valueOf(Math.round(d % 1 * 60 % 1 * 60)).length() < 2 ? String.format("%d", + 0) + String.format("%d", Math.round(d % 1 * 60 % 1 * 60)) : String.format("%d", Math.round(d % 1 * 60 % 1 * 60)));
                    seconds = Math.round(d % 1 * 60 % 1 * 60);
                    minutes = Math.round(d % 1 * 60 - d % 1 * 60 % 1);
                    Hours = Math.round(d - d % 1);
                    Count_Up.setText(getString(R.string.workTime) + Time);
                    isRunning = false;
                }
            }
            if (handle != null) {
                isRunning = true;
                // Carry: a tick from 00:59:59 sets seconds to 60, which rolls to 0 and bumps
                // minutes to 60, which rolls to 0 and bumps Hours, giving 01:00:00. Hours has no
                // upper bound.
                seconds++;
                if (seconds > 59) {
                    minutes++;
                    seconds = 0;
                    if (minutes > 59) {
                        minutes = 0;
                        Hours++;
                    }
                }
                // remind to take a break after every six hours of work
                if (Hours > 0 && Hours % 6 == 0 &&
                        minutes == 0 &&
                        seconds == 1
                ) {
                    // This block runs only on the tick that lands on H:00:01 with H a positive
                    // multiple of six, so 06:00:01 and 12:00:01 each fire once. Building the
                    // static builder here is what turns on the per-tick notification updates
                    // below.
                    Bitmap largeIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.app_icon, null)).getBitmap();
                    builder = new NotificationCompat.Builder(Main3Activity.this, "TimeStar");
                    // Assigns the static manager field, which the per-tick update further down
                    // reuses.
                    notificationManager = Main3Activity.this.getSystemService(NotificationManager.class);
                    makeNotification(getApplicationContext(), notificationManager, builder, notfyId, getString(R.string.app_name), getString(R.string.makebreak), getString(R.string.makebreak), largeIcon, R.drawable.personal_icon);
                }
                // Same zero padding as above, now taken from the counter fields; Hours of 100 or
                // more simply prints three digits.
                Time = (String.valueOf(Hours).length() < 2 ? String.format("%d", + 0) + String.format("%d", Hours) : String.format("%d", Hours)) + ":" +
                        (String.valueOf(minutes).length() < 2 ? String.format("%d", + 0) + String.format("%d", minutes) : String.format("%d", minutes)) + ":" +
                        (String.valueOf(seconds).length() < 2 ? String.format("%d", + 0) + String.format("%d", seconds) : String.format("%d", seconds));
                Count_Up.setText(getString(R.string.workTime) + Time);
                // Only non-null after a reminder has fired in this process; it then reposts under
                // notfyId every second with the break text and the current time.
                if(builder != null){
                    builder.setContentText(getString(R.string.makebreak)+"\n" + Time);
                    builder.setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.makebreak)+"\n" + Time));
                    notificationManager.notify(notfyId, builder.build());
                }
            }
        }
    };
    static TextView Count_Up;
    float Time_Value;
    int stats;
    int OpStatueValue;
    String Komment;
    String StartAt;
    String EndAt;
    DataArrayAdapter adapter;
    String newData = "";
    ArrayList<String> adapter_list;
    /**
     * Last formatted "HH:MM:SS" string of worked time; counterTick, onCreate and the delete handler
     * write it, and the button handler reads it to redraw Count_Up.
     */
    String Time;
    private final int PERMISSION_REQUEST_CODE = 1;
    boolean isPresent = false;
    static EditText Comment;
    static TextView K_G_button;
    SwipeMenuCreator cre;
    SwipeMenuListView statue;
    SQLiteDatabase db;
    SqliteHelper helper;
    String Semo;
    SqliteHelper statuesforKG;
    SqliteHelper sqlDatabase;
    /**
     * Stored total of worked hours as a fraction, as returned by getTheDifferenceTime2; it is
     * boxed, so the arithmetic on it unboxes.
     */
    Float d;
    String OpStatue;
    int emailProcessed;
    int index = 0;
    /**
     * Null until the load callback in onCreate delivers an ad, and again after a failed load; the
     * email menu item checks for null before showing it.
     */
    public  InterstitialAd mInterstitialAd;
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
    /**
     * Wires the whole screen. Views are looked up before counterTick can be posted, since it writes
     * to Count_Up. showDataFromDatabase runs before the layout listener at the end, which reads
     * the adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        // Static reference to this activity so other code can reach a Context without holding one;
        // each new instance replaces it.
        Main3Activity.conn = this;
        // Starts the Mobile Ads SDK with an empty completion callback; the banner and interstitial
        // requests below are issued right away without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        adview=findViewById(R.id.adMobBanner);
        AdRequest adRequest_Banner=new AdRequest.Builder().build();
        adview.loadAd(adRequest_Banner);
        // Loads one interstitial per onCreate; the callback either stores it for the email menu
        // item or clears the field.
        InterstitialAd.load(
                this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd=interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd=null;
                    }
                });
        // Restores the report counters so their counts continue across launches.
        SharedPreferences r = PreferenceManager.getDefaultSharedPreferences(this);
        AdsCounter=r.getInt("AdsCounter",0);
        AdsCounterMonthlyReport=r.getInt("MonthReportAdsCounter",0);

        sqlDatabase = new SqliteHelper(this);
        // Custom action bar title: a left-aligned black text view replaces the default title,
        // because DISPLAY_SHOW_CUSTOM is the only display option set.
        textview = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams tvp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textview.setTextColor(Color.BLACK);
        textview.setGravity(Gravity.LEFT);
        textview.setText(getString(R.string.MainPage));
        textview.setTextSize(20);
        textview.setTextColor(Color.BLACK);
        textview.setLayoutParams(tvp);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textview);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Write-storage is a runtime permission from API 23 on. When it is denied, the user
            // sees an explanation first, and the request is made only after OK and a second check.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                new AlertDialog.Builder(Main3Activity.this)
                        .setMessage(getString(R.string.PermitWrit))
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                                    String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                    int[] grantResult = {};
                                    requestPermissions(permission, PERMISSION_REQUEST_CODE);
                                    // This direct call passes an empty results array, so the
                                    // length check in onRequestPermissionsResult fails and it
                                    // shows nothing; the real outcome arrives later through the
                                    // system's own callback.
                                    onRequestPermissionsResult(PERMISSION_REQUEST_CODE, permission, grantResult);
                                }
                            }
                        }).show();
            }
        }
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Count_Up = findViewById(R.id.Counter);
        K_G_button = findViewById(R.id.K_G_Button);
        Comment = findViewById(R.id.Komment);
        Comment.clearFocus();
        // Enter hides the soft keyboard and is consumed by returning true, so it never inserts a
        // newline; every other key returns false and reaches the field.
        Comment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyevent) {
                if (keyevent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager!=null)
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        // Pans the window over the keyboard instead of resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        statue = findViewById(R.id.Statue);
        statue.setDivider(null);
        statuesforKG = new SqliteHelper(Main3Activity.this);
        // The stored status sets the first state. 1 shows the leave label and logout icon and
        // starts counting; any other value shows the come label and login icon with the counter
        // stopped.
        stats = statuesforKG.getStatue();
        if (stats == 1) {
            K_G_button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.logout_32_white,0,0,0);
            // Skipped when a chain from an earlier instance is still ticking on the static handle,
            // so a recreated activity does not count two seconds per second.
            if (!isRunning) {
                handle = new Handler();
                handle.postDelayed(counterTick, 0);
            }
        } else {
            K_G_button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.login_32_white,0,0,0);
            // Setting null without removing callbacks lets one pending run of counterTick still
            // fire; it takes the stopped branch, redraws the stored total and does not reschedule.
            handle = null;
        }
        K_G_button.setText(stats == 1 ? (getString(R.string.G_Button)) : (getString(R.string.K_Button)));
        K_G_button.getText().toString();
        // Seeds the counter and Time from the stored total, with the same hours/minutes/seconds
        // split as in counterTick.
        SqliteHelper differenceHelper = new SqliteHelper(Main3Activity.this);
        {
            d = differenceHelper.getTheDifferenceTime2();
            Time = (String.valueOf(Math.round(d - d % 1)).length() < 2 ? String.format("%d", +0) + String.format("%d", Math.round(d - d % 1)) : String.format("%d", Math.round(d - d % 1))) + ":" +
                    (String.valueOf(Math.round(d % 1 * 60 - d % 1 * 60 % 1)).length() < 2 ? String.format("%d", +0) + String.format("%d", Math.round(d % 1 * 60 - d % 1 * 60 % 1)) : String.format("%d", Math.round(d % 1 * 60 - d % 1 * 60 % 1))) + ":" +
                    (String.valueOf(Math.round(d % 1 * 60 % 1 * 60)).length() < 2 ? String.format("%d", +0) + String.format("%d", Math.round(d % 1 * 60 % 1 * 60)) : String.format("%d", Math.round(d % 1 * 60 % 1 * 60)));
        }
        // Publishes the formatted time under TimeValue and the raw float under IntegerTimeValue in
        // default preferences; commit writes synchronously before onCreate continues.
        SharedPreferences.Editor sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this).edit();
        sharedPrefs.putString("TimeValue", Time);
        sharedPrefs.putFloat("IntegerTimeValue", differenceHelper.getTheDifferenceTime2());
        sharedPrefs.commit();
        seconds = Math.round(d % 1 * 60 % 1 * 60);
        minutes = Math.round(d % 1 * 60 - d % 1 * 60 % 1);
        Hours = Math.round(d - d % 1);
        Count_Up.setText(getString(R.string.workTime) + Time);
        // Each press toggles the clock-in state. The status is read again from the database rather
        // than from the field, so a delete since the last press is taken into account.
        K_G_button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {
                AlertDialog dialog = new AlertDialog.Builder(Main3Activity.this).create();
                Komment = Comment.getText().toString();
                dialog.setTitle(getString(R.string.State));
                statuesforKG = new SqliteHelper(Main3Activity.this);
                stats = statuesforKG.getStatue();
                // Status 0 means clocked out, so this press clocks in: the counter is reseeded
                // from the stored total and a fresh chain is started at delay 0. Example: all =
                // 1.25 gives h = 0.25, m = 15 and s = 0, so Hours 1, minutes 15, seconds 0.
                if(stats == 0) {
                    K_G_button.setText(getString(R.string.G_Button));
                    SqliteHelper differenceHelper = new SqliteHelper(Main3Activity.this);
                    float all = differenceHelper.getTheDifferenceTime2();
                    float h = all % 1;
                    float m = (h * 60);
                    float s= m % 1;
                    seconds = (Math.round((s) * 60));
                    minutes = Math.round((m) - (s));
                    Hours = Math.round(all - (h));
                    handle = new Handler();
                    handle.postDelayed(counterTick, 0);
                    Time_Value = d;
                    K_G_button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.logout_32_white,0,0,0);
                }else if(stats == 1){
                    Komment = Comment.getText().toString();
                    K_G_button.setText(getString(R.string.K_Button));
                    if(handle != null){
                        handle.removeCallbacks(counterTick);
                        handle = null;
                    }
                    isTrue = false;
                    K_G_button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.login_32_white,0,0,0);
                }
                // Both file writers pick their come or go word from the button label, which was
                // already switched above, and both clear the comment field; Komment was read
                // before them, so the database row still gets the comment.
                SaveToFile();
                SaveToFileText();
                // Save_to_databse derives the entry's label and status value from the status it
                // reads itself, and receives OrgaUnit as its EmailValue argument.
                Save_to_databse(OpStatue,OpStatueValue, Komment,OrgaUnit, StartAt, EndAt,TimeValue);
                Comment.setText("");
                // Rebuilds the list so the new entry shows; this also replaces adapter, which the
                // swipe handlers use to map positions.
                showDataFromDatabase();
                Count_Up.setText(getString(R.string.workTime) +Time);
                stats = statuesforKG.getStatue();
                statuesforKG = null;
            }
        });
        // Builds each row's swipe menu. Only the delete item is added to the menu, so it is always
        // at index 0 in the click handler below.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                // The colour background is overridden by the drawable background set two lines
                // later; the width is 190 pixels.
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF0000")));
                deleteItem.setWidth(190);
                deleteItem.setBackground(R.drawable.withoutborder_red);
                deleteItem.setIcon(R.drawable.delete_32);
                menu.addMenuItem(deleteItem);
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                openItem.setWidth(190);
                openItem.setBackground(R.drawable.side_nav_bar);
                openItem.setIcon(R.drawable.ic_outline_edit_24);
            }
        };
        statue.setMenuCreator(creator);
        // Handles swipe menu clicks. Delete runs before the list reload because DeleteFromDatabase
        // maps the position to a row id through the current adapter. Afterwards the status and
        // total are read again, and the counter is reseeded and restarted or stopped to match.
        // Returning false lets the library close the menu.
        statue.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        DeleteFromDatabase(position);
                        showDataFromDatabase();
                        helper = new SqliteHelper(Main3Activity.this);
                        // Read after the delete, so it reflects only the remaining entries.
                        int Statue = helper.getStatue();
                        // differenceHelper is the helper created earlier in onCreate, captured by this
                        // listener.
                        d = differenceHelper.getTheDifferenceTime2();
                        {
                            Time = (String.valueOf(Math.round(d - d % 1)).length() < 2 ? String.format("%d", +0) + String.format("%d", Math.round(d - d % 1)) : String.format("%d", Math.round(d - d % 1))) + ":" +
                                    (String.valueOf(Math.round(d % 1 * 60 - d % 1 * 60 % 1)).length() < 2 ? String.format("%d", +0) + String.format("%d", Math.round(d % 1 * 60 - d % 1 * 60 % 1)) : String.format("%d", Math.round(d % 1 * 60 - d % 1 * 60 % 1))) + ":" +
                                    (String.valueOf(Math.round(d % 1 * 60 % 1 * 60)).length() < 2 ? String.format("%d", +0) + String.format("%d", Math.round(d % 1 * 60 % 1 * 60)) : String.format("%d", Math.round(d % 1 * 60 % 1 * 60)));
                            seconds = Math.round(d % 1 * 60 % 1 * 60);
                            minutes = Math.round(d % 1 * 60 - d % 1 * 60 % 1);
                            Hours = Math.round(d - d % 1);
                        }
                        Count_Up.setText(getString(R.string.workTime)+Time);
                        // The stored status may have changed with the delete. 0 stops the counter
                        // and shows the come label; any other value replaces a running chain with a
                        // new one and shows the leave label.
                        if (Statue == 0) {
                            if (handle != null) {
                                handle.removeCallbacks(counterTick);
                                handle = null;
                            }
                            K_G_button.setText(getString(R.string.K_Button));
                        } else {
                            if (handle != null) {
                                handle.removeCallbacks(counterTick);
                            }
                            handle = new Handler();
                            handle.postDelayed(counterTick, 0);
                            K_G_button.setText(getString(R.string.G_Button));
                        }
                        break;
                    default:
                        // Any other index only shows the index number in a toast.
                        Toast.makeText(Main3Activity.this, "" + String.format("%d", index), Toast.LENGTH_SHORT).show();
                        break;
                }
                return false;
            }
        });
        // Dims the text of a row while its menu is being swiped and restores it once the menu is
        // fully closed. The swiped position is kept in the adapter so the layout listener can also
        // restore it.
        statue.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                adapter.mSwippedPosition = position;
                View view = statue.getChildAt(position - statue.getFirstVisiblePosition());
                // A SwipeMenuLayout holds the row content as child 0, a LinearLayout whose first
                // child is the text, and the menu view as child 1.
                View view1 = ((LinearLayout) ((SwipeMenuLayout) view).getChildAt(0)).getChildAt(0);
                view1.setAlpha(0.5f);
            }

            @Override
            public void onSwipeEnd(int position) {
                View view = statue.getChildAt(adapter.getSwippedPosition() - statue.getFirstVisiblePosition());
                TextView view1 = (TextView) ((LinearLayout) ((SwipeMenuLayout) view).getChildAt(0)).getChildAt(0);
                View view2 = ((SwipeMenuLayout) view).getChildAt(1);
                int swipeMenuWidth = ((SwipeMenuLayout) view).getWidth();
                int swipeLeft = view2.getLeft();
                // The menu view's left edge equal to the row width means the menu is fully hidden.
                if (swipeLeft == swipeMenuWidth) {
                    view1.setAlpha(1f);
                }
                else if (view2 != null) {
                    view1.setAlpha(0.5f);
                }
            }
        });
        // First fill of the list. It must come before the layout listener, which calls
        // adapter.getSwippedPosition on every layout pass.
        showDataFromDatabase();
        ClockTime = findViewById(R.id.textViewInd);
        // The date and week number are computed once here and captured by the clock runnable, so
        // they only change when the activity is created again.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd. MMM yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        Calendar calendar = Calendar.getInstance();
        String currentDate = sdf.format(calendar.getTime());
        String Week=String.format("%d", calendar.get(Calendar.WEEK_OF_YEAR));
        clockHandler = new Handler();
        // Redraws the clock every second and reposts itself until onDestroy removes it.
        clockHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdft = new SimpleDateFormat("HH:mm:ss");
                sdft.setTimeZone(TimeZone.getDefault());
                String currentTime1 = sdft.format(calendar.getTime());
                ClockTime.setText(currentTime1+"\n" + currentDate+" " + getString(R.string.week)+" "+ Week);
                clockHandler.postDelayed(this, 1000);
            }
        }, 1000);
        ((View) statue.getParent()).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Resizes the list on every global layout pass. It then rounds the clock button into a
            // pill by setting its corner radius to half its height, which requires the button's
            // background to be a GradientDrawable.
            @SuppressLint("RestrictedApi")
            @Override
            public void onGlobalLayout() {
                // Portrait: the list height is the distance from the list's top down to the
                // counter's top. Example: a counter at y 1200 and a list at y 300 give 900.
                if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
                    int location[] = new int[2];
                    Count_Up.getLocationInWindow(location);
                    int mScreenHeight = location[1];
                    int[] location2 = new int[2];
                    statue.getLocationOnScreen(location2);
                    int listHeight = mScreenHeight - location2[1];
                    statue.getLayoutParams().height = listHeight;
                    statue.setLayoutParams(statue.getLayoutParams());
                }else if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
                    // Landscape: the counter and list share the container width 3 to 7 with
                    // integer division, so a width of 1000 gives 300 and 700.
                    int widthC=findViewById(R.id.Listtimercon).getWidth();
                    Count_Up.getLayoutParams().width = widthC*3/10;
                    statue.getLayoutParams().width=widthC*7/10;

                    View layout = findViewById(R.id.Listtimercon);
                    ViewGroup.LayoutParams containerLayoutParams= layout.getLayoutParams();
                    int atClock[] = new int[2];
                    ClockTime.getLocationOnScreen(atClock);

                    int locAtComment[] = new int[2];
                    Comment.getLocationOnScreen(locAtComment);
                    // Space between the bottom of the clock plus 10 and the top of the comment
                    // field; the container gets all of it and the list 20 less. Example: a clock
                    // at y 100 with height 80 and a comment at y 700 give 510 and 490.
                    int listHeight=locAtComment[1]-(atClock[1]+ClockTime.getHeight() + 10);
                    statue.getLayoutParams().height = listHeight-20;
                    containerLayoutParams.height=listHeight;
                    Count_Up.setLayoutParams(Count_Up.getLayoutParams());
                    statue.setLayoutParams(statue.getLayoutParams());
                    layout.setLayoutParams(containerLayoutParams);
                }
                ((GradientDrawable) K_G_button.getBackground()).setCornerRadius(K_G_button.getHeight()/2);
                // -1 means no row is marked as swiped, and a swiped row scrolled out of view has
                // no child; otherwise that row's text is restored to full opacity once its menu is
                // fully closed.
                if (adapter.getSwippedPosition() != -1 && statue.getChildAt(adapter.getSwippedPosition() - statue.getFirstVisiblePosition()) != null) {
                    View view = statue.getChildAt(adapter.getSwippedPosition() - statue.getFirstVisiblePosition());
                    TextView view1 = (TextView) ((LinearLayout) ((SwipeMenuLayout) view).getChildAt(0)).getChildAt(0);
                    int swipeMenuWidth = ((SwipeMenuLayout) view).getWidth();
                    View view2 = ((SwipeMenuLayout) view).getChildAt(1);
                    int swipeLeft = view2.getLeft();
                    if (swipeLeft == swipeMenuWidth) {
                        view1.setAlpha(1f);
                    }
                }
            }
        });
    }
    /**
     * Stops the wall clock and a thread started by Timer, so neither keeps this screen alive. The
     * counter on the static handle is left running for the next instance.
     */
    @Override
    protected void onDestroy() {
        clockHandler.removeCallbacksAndMessages(null);
        if (timerThread != null) {
            timerThread.interrupt();
        }
        super.onDestroy();
    }
    /**
     * Back sends the user to the home screen instead of finishing, so the activity and its running
     * counter stay alive.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        return;
    }
    /**
     * Shows a toast only when the first requested permission was granted; a denial or an empty
     * result array shows nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case PERMISSION_REQUEST_CODE:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    /**
     * Opens the More_Info dialog; its values come back through the applyInfo methods.
     */
    public void openDialog() {
        More_Info info =new More_Info();
        info.show(getSupportFragmentManager(), "Dialog");
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Report and MonthReport bump their counter and commit it to preferences before opening their
     * screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.Settings:
                editInfo();
                return true;
            case R.id.AddInfo:
                openDialog();
                return true;
            case R.id.SetLanguage: {
                changeLanguage();
                return true;
            }
            case R.id.Report: {
                AdsCounter++;
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putInt("AdsCounter", AdsCounter);
                editor.commit();
                ReportActivity();
                return true;
            }
            case R.id.MonthReport:
                AdsCounterMonthlyReport++;
                SharedPreferences sha = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor edi = sha.edit();
                edi.putInt("MonthReportAdsCounter", AdsCounterMonthlyReport);
                edi.commit();
                MonthReportActivity();
                return true;
            case R.id.SendEmail:
                // Counts sends in memory. With the check below, sends 4, 8, 12 and so on show the
                // interstitial when one is loaded, and the ad does not stop the send.
                AdsCounterEmail++;
                // show an interstitial ad on every fourth send
                if (AdsCounterEmail>0&&AdsCounterEmail%4==0 && mInterstitialAd != null) {
                    mInterstitialAd.show(this);
                }
                // The EmailSent flag is stored as 1 before sendEmail runs, whatever its outcome.
                sentEmail=1;
                SharedPreferences fileSent= PreferenceManager.getDefaultSharedPreferences(Main3Activity.this);
                SharedPreferences.Editor edito=fileSent.edit();
                edito.putInt("EmailSent",sentEmail);
                edito.commit();
                sendEmail();
                return true;
            case R.id.Print_ID:
                printInvoice();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Sends the sheet by email. External storage must be mounted. Attachments come from two
     * preference flags, Text_File_Choose defaulting to 0 and Excell_File_Choose to 1, so with no
     * saved choice only the XLS is attached. If LastSentData reports true, it stops with a toast.
     * Otherwise it writes the chosen files and opens an email chooser when there are rows and a
     * connected network.
     */
    private void sendEmail() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ArrayList<Uri> arrayList=new ArrayList<>();
            helper = new SqliteHelper(Main3Activity.this);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat);
            Date myDate = new Date();
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            int txtFile1=preferences1.getInt("Text_File_Choose",0);
            int excFile1=preferences1.getInt("Excell_File_Choose",1);
            if (txtFile1==1) {
                // The Uri is fixed to this path before any file is written below; the attachment
                // carries whatever is at this path when the email app reads it.
                File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyData/pze.csv");
                Uri a = Uri.fromFile(path);
                arrayList.add(a);
            }
            if (excFile1 == 1) {
                File path1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyData/WorkSheet.xls");
                Uri b = Uri.fromFile(path1);
                arrayList.add(b);
            }
            // With both flags at 0 there is nothing to attach, and only the checkFileConf toast
            // shows.
            if (txtFile1 ==1 || excFile1 ==1) {
                boolean sentOro = helper.LastSentData(this);
                if (sentOro) {
                    Toast.makeText(this, getString(R.string.checksend), Toast.LENGTH_SHORT).show();
                } else {
                    if (txtFile1 ==1) {
                        helper.WritingCSV(this);
                    }
                    if (excFile1 ==1) {
                        // The sheet export is given the id from getIdFrom.
                        String ID = helper.getIdFrom();
                        helper.WritingExcell(this, ID);
                    }
                    Cursor op = helper.getinformation();
                    // Needs at least one stored row and a connected active network; if either is
                    // missing, the dataSending toast shows instead.
                    if (op.getCount() > 0 && activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        // message/rfc822 narrows the chooser to apps that handle email. The
                        // recipient is the address from helper.getEmail, and the subject and body
                        // carry the title plus today's yyyy-MM-dd date.
                        intent.setType("message/rfc822");
                        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{helper.getEmail()});
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.SheetTitle) + " " + dateFormat.format(myDate));
                        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.SheetTitle) + " " + dateFormat.format(myDate) + "\n");
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList);
                        intent.setFlags(0);
                        startActivity(Intent.createChooser(intent, "Select email application."));
                        // Reloads the list after the chooser starts, so the rows reflect the email
                        // processed column.
                        showDataFromDatabase();
                    } else {
                        Toast.makeText(this, getString(R.string.dataSending), Toast.LENGTH_SHORT).show();
                    }
                    op.close();
                }
            }else {
                Toast.makeText(this, getString(R.string.checkFileConf), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.notAllowed), Toast.LENGTH_SHORT).show();
        }
    }
    private void editInfo() {
        helper = new SqliteHelper(this);
        Intent ino = new Intent(this, EditInfoActivity.class);
        startActivity(ino);
    }
    /**
     * Toggles only between English and German: an English default switches to German, and any
     * other language, German included, switches to English. Locale.setDefault changes the locale
     * for the whole process, and recreate reruns onCreate, where isRunning keeps the counter from
     * starting twice.
     */
    private void changeLanguage() {
        if (Locale.getDefault().getLanguage().equals("en")) {
            Locale locale = new Locale("de");
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            recreate();
            Toast.makeText(this, "Sie haben Deutsch ausgewählt", Toast.LENGTH_SHORT).show();
        } else {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            recreate();
            Toast.makeText(this, "You Choosed English", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The PDF is created synchronously before PrintActivity starts.
     */
    public void printInvoice() {
        SqliteHelper sqliteHelper = new SqliteHelper(this);
        sqliteHelper.createpdf(this);
        Intent intent = new Intent(Main3Activity.this, PrintActivity.class);
        startActivity(intent);
    }
    private void ReportActivity() {
            Intent intent = new Intent(this, ReportActivity.class);
        startActivity(intent);
    }
    public void MonthReportActivity(){
        Intent intent=new Intent(this, Monthly.class);
        startActivity(intent);
    }
    /**
     * The three applyInfo methods keep the dialog's values until the next save; Save_to_databse
     * stores an empty value as the text "null".
     */
    @Override
    public void applyInfoTimeFrom(String TimeFrom) {
        time_From = TimeFrom;
    }
    @Override
    public void applyInfoTimeto(String Timeto) {
        Time_To = Timeto;
    }
    @Override
    public void applyInfoOrgaUnit(String OrgaUnit) {
        this.OrgaUnit = OrgaUnit;
    }
    /**
     * Appends one tab-separated line to pzeAll.csv under DCIM/MyData: the come or go word, the ID
     * preference, a d-M-yyyy HH:mm:ss timestamp, a literal 0 and the device model. mkdir creates
     * only the last folder, and createNewFile does nothing when the file exists. The stream opens
     * in append mode, so earlier lines stay.
     */
    public void SaveToFile() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy HH:mm:ss");
        Date myDate = new Date();
        String filename = dateFormat.format(myDate);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing ID preference gives null, which StringBuilder appends as the text "null".
        String ID = prefs.getString("ID", null);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            File Root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File Dir = new File(Root.getAbsolutePath() + "/MyData");
            if (!Dir.exists()) {
                Dir.mkdir();
            }
            File file = new File(Dir, FILE_NAME);
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try (FileOutputStream fos = new FileOutputStream(file, true)) {
                StringBuilder builder = new StringBuilder();
                // The word written is the opposite of what the label contains: a label containing
                // txtComme writes txtGo, and any other label writes txtComme.
                String temp = K_G_button.getText().toString().indexOf(getString(R.string.txtComme)) != -1 ? getString(R.string.txtGo) : getString(R.string.txtComme);
                builder.append(temp);
                builder.append("\t");
                builder.append(ID);
                builder.append("\t");
                builder.append(filename);
                builder.append("\t");
                builder.append(0);
                builder.append("\t");
                builder.append(Build.MODEL);
                builder.append("\n");
                fos.write(builder.toString().getBytes());
                fos.flush();
                fos.close();
                // Clears the comment field, so callers must read the comment before this runs.
                Comment.setText("");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "No SDCard Found", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Writes the same line format as SaveToFile, but to data.txt in the same folder.
     */
    public void SaveToFileText() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy HH:mm:ss");
        Date myDate = new Date();
        String filename = dateFormat.format(myDate);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String ID = prefs.getString("ID", null);

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File Root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File Dir = new File(Root.getAbsolutePath() + "/MyData");
            if (!Dir.exists()) {
                Dir.mkdir();
            }
            File file = new File(Dir, "data.txt");
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try (FileOutputStream fos = new FileOutputStream(file, true)) {
                StringBuilder builder = new StringBuilder();
                String temp = K_G_button.getText().toString().indexOf(getString(R.string.txtComme)) != -1 ? getString(R.string.txtGo) : getString(R.string.txtComme);
                builder.append(temp);
                builder.append("\t");
                builder.append(ID);
                builder.append("\t");
                builder.append(filename);
                builder.append("\t");
                builder.append(0);
                builder.append("\t");
                builder.append(Build.MODEL);
                builder.append("\n");
                fos.write(builder.toString().getBytes());
                fos.flush();
                fos.close();
                Comment.setText("");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "No SDCard Found", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sums today's worked time from pzeAll.csv and shows it in a toast. Only lines whose date
     * matches today's d-M-yyyy are used. A line containing "Kommen 1" sets isPresent and records
     * its time as the start. A line containing "Gehen 0" clears it, and any line read while
     * isPresent is false adds the gap from the last start to its own time. Example: a start at
     * 08:00:00 and an end at 12:30:00 add 16,200,000 ms, shown as "04:30:00".
     */
    public void ReadFromFile() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy");
        Date myDate = new Date();
        String zeitPunkt = dateFormat.format(myDate);
        String kommenZKommenDatum, kommenZKommenDatum_gehenZ;
        FileInputStream fis = null;
        Long TimeCame = null, TimeWent = null;
        Long TimeDifference = 0L;
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("d-M-yyyy HH:mm:ss");
        File Root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File Dir = new File(Root.getAbsolutePath() + "/MyData");
        File file = new File(Dir, FILE_NAME);
        try {
            fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                // The date is taken at fixed character positions 11 to 20 and the date-time at 11
                // to 27, so lines must follow that layout. TimeCame starts null, and an end line
                // read before any start line adds nothing.
                kommenZKommenDatum = line.substring(11, 21);
                if (line.length() != 0) {
                    if (kommenZKommenDatum.equals(zeitPunkt)) {
                        if (line.indexOf("Kommen 1") != -1) {
                            isPresent = true;
                        } else if (line.indexOf("Gehen 0") != -1) {
                            isPresent = false;
                        }
                        if (isPresent == false) {
                            kommenZKommenDatum_gehenZ = line.substring(11, 28);
                            Date Zeit = dateFormat1.parse(kommenZKommenDatum_gehenZ);
                            TimeWent = (Zeit).getTime();
                            Long ZeitD = TimeCame == null ? 0L : Math.abs(TimeWent - TimeCame);
                            TimeDifference += ZeitD;
                        } else {
                            String kommenZKommenDatumZeit = line.substring(11, 28);
                            Date date = df.parse(kommenZKommenDatumZeit);
                            line = null;
                            TimeCame = date.getTime();
                            TimeWent = null;
                        }
                    }
                }
            }
            String Zeit = getDurationBreakdown(TimeDifference);
            Toast.makeText(this, Zeit, Toast.LENGTH_SHORT).show();
            br.close();
            isr.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Returns "Gehen" when the file's last line contains "Kommen", otherwise "Kommen". An empty
     * file gives "Kommen", and a missing file returns the argument unchanged.
     */
    public String KoderG(String KoderG) {
        File Root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File Dir = new File(Root.getAbsolutePath() + "/MyData");
        File file = new File(Dir, FILE_NAME);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader br = new BufferedReader(isr);
            String lastLine = "";
            String line;
            while ((line = br.readLine()) != null) {
                lastLine = line;
            }
            if (lastLine.indexOf("Kommen") != -1) {
                KoderG = "Gehen";
            } else {
                KoderG = "Kommen";
            }
            br.close();
            isr.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return KoderG;
    }
    /**
     * Splits milliseconds into hours, minutes and seconds, dropping leftover milliseconds, and
     * zero-pads each to two digits. Hours are not wrapped at 24, so 90,061,000 ms gives
     * "25:01:01". Zero gives "00:00:00", and a negative value throws.
     */
    public static String getDurationBreakdown(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("Duration must be greater than zero!");
        }
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

        return (String.valueOf(hours).length() < 2 ? "0" + String.valueOf(hours) : String.valueOf(hours)) + ":" +
                (String.valueOf(minutes).length() < 2 ? "0" + String.valueOf(minutes) : String.valueOf(minutes)) + ":" +
                (String.valueOf(seconds).length() < 2 ? "0" + String.valueOf(seconds) : String.valueOf(seconds));
    }
    /**
     * Chooses the entry from the stored status: 1 writes the go string with value 0, and anything
     * else writes the come string with value 1, each with a leading space. An empty comment is
     * stored as is, while empty org unit, from and to values become the text "null".
     */
    public void Save_to_databse(String OpStatue, int OpStatueValue1, String Komment, String EmailValue, String From, String To, long TimeValue) {
        int Status = sqlDatabase.getStatue();
        int opStatueValue = Status == 1 ? 0 : 1;
        sqlDatabase.AddData((Status == 1 ? " " + (getString(R.string.Go)) : " " + (getString(R.string.Come))), opStatueValue, Komment.equals("") ? "" : Komment, EmailValue.equals("") ? "null" : EmailValue, time_From.equals("") ? "null" : time_From, Time_To.equals("") ? "null" : Time_To);
    }
    /**
     * Reads the stored status fresh from the database on each call.
     */
    public int getStatues() {
        SqliteHelper helper = new SqliteHelper(this);
        return helper.getStatue();
    }
    /**
     * Rebuilds the list adapter from every stored row. Each row becomes "date   Come/Go" with the
     * comment on a second line. The date is parsed as yyyy-MM-dd HH:mm:ss in the default zone and
     * shown as dd/M/yyyy hh:mm:ss a, so a time of 14:07:09 shows as 02:07:09 PM. Row ids and email
     * processed flags go into lists in the same order, so the adapter can map a position back to
     * its row.
     */
    public void showDataFromDatabase() {
        adapter = null;
        sqlDatabase = new SqliteHelper(this);
        db = sqlDatabase.getReadableDatabase();
        Cursor res = sqlDatabase.getinformation();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        adapter_list = new ArrayList<String>();
        Integer index = 0;
        List<String> IFs = new ArrayList<String>();
        ArrayList<Integer> Emails_Sent = new ArrayList<>();
        String OP_Date, OP_Status_Value, OP_Comment, OP_ID;
        Date date = null;
        while (res.moveToNext()) {
            emailProcessed = res.getInt(res.getColumnIndex("OP_Email_Processed"));
            Emails_Sent.add(emailProcessed);
            OP_Date = res.getString(res.getColumnIndex("OP_Date"));
            OP_Status_Value = res.getString(res.getColumnIndex("OP_Status_Value"));
            OP_Comment = res.getString(res.getColumnIndex("OP_Comment"));
            try {
                // If parsing fails, date keeps the value from the previous row.
                date = dateFormat.parse(OP_Date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            OP_ID = res.getString(res.getColumnIndex("OP_ID"));
            IFs.add(OP_ID);
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/M/yyyy hh:mm:ss a");
            String newDateString = dateFormat1.format(date);
            if (OP_Status_Value.equals("1")) {
                getString(R.string.Come);
            } else {
                getString(R.string.Go);
            }
            OP_Date = newDateString + "   " + ( OP_Status_Value.equals("1") ?  (getString(R.string.Come)) :  (getString(R.string.Go))) + "\n" + OP_Comment;
            adapter_list.add(OP_Date);
            index++;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_data_layout, null);
        adapter = new DataArrayAdapter(this, view, adapter_list, IFs, Emails_Sent);
        statue.setAdapter(adapter);
        if (res != null) {
            res.close();
        }
        // index counts the rows read, so an empty table shows the Kein_data toast.
        if (index == 0) {
            Toast.makeText(Main3Activity.this,  getString(R.string.Kein_data), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns the rows as strings instead of filling the list. Dates are parsed as GMT and
     * formatted as dd. MMM HH:mm:ss in the default zone, so stored times are treated as UTC here.
     * Each entry is the id, date and come or go, then the comment followed directly by the email
     * processed flag. An empty table gives an empty list.
     */
    public ArrayList<String> getDataFromDatabase() {
        sqlDatabase = new SqliteHelper(this);
        Cursor res = sqlDatabase.getinformation();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        dateFormat.setTimeZone(gmt);
        ArrayList<String> array_list = new ArrayList<String>();
        String OP_Date, OP_Status_Value, OP_Comment, OP_ID;
        Date date = null;
        if (res.moveToFirst()) {
            do {
                emailProcessed = res.getInt(res.getColumnIndex("OP_Email_Processed"));
                OP_Date = res.getString(res.getColumnIndex("OP_Date"));
                OP_Status_Value = res.getString(res.getColumnIndex("OP_Status_Value"));
                OP_Comment = res.getString(res.getColumnIndex("OP_Comment"));
                try {
                    date = dateFormat.parse(OP_Date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                OP_ID = res.getString(res.getColumnIndex("OP_ID"));
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd. MMM HH:mm:ss", Locale.getDefault());
                String newDateString = dateFormat1.format(date);
                String rawRow = OP_ID + "   " + OP_Date + " " + ( OP_Status_Value.equals("1") ?  (getString(R.string.Come)) :  (getString(R.string.Go))) + "\n" + OP_Comment;
                // lastRawRow ends up holding the last row with its raw date.
                lastRawRow = rawRow;
                String rowText = OP_ID + "   " + newDateString + " " + ( OP_Status_Value.equals("1") ?  (getString(R.string.Come)) :  (getString(R.string.Go))) + "\n" + OP_Comment + String.valueOf(emailProcessed);
                array_list.add(rowText);
            } while (res.moveToNext());
        }
        if (res != null) {
            res.close();
        }
        return array_list;
    }
    /**
     * Maps a list position to a row id through the adapter's id list and deletes that row. It must
     * run before the adapter is rebuilt, so the position still matches the list the user swiped,
     * and the position must be below the list size.
     */
    public void DeleteFromDatabase(int index) {
        sqlDatabase = new SqliteHelper(this);
        String rowId = adapter.mIDs.get(index);
        sqlDatabase.DeleteRow(rowId);
    }
    public void BuAdd(View view) {
        SqliteHelper helper = new SqliteHelper(this);
        Komment = Comment.getText().toString();
        String myLink = null;
        helper.getURL();
        String query = null;
        if (myLink != null && !myLink.isEmpty())
            new MyAsyncTask().execute(query);
    }
    /**
     * Fetches a URL's body on a background thread and stores it in newData, publishing it, or "Can
     * not Connect" on an I/O failure. onProgressUpdate and onPostExecute are empty, so the result
     * is reachable only through newData. A malformed URL leaves newData at "".
     */
    public class MyAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            newData = "";
        }
        @Override
        protected String doInBackground(String... strings) {
            try {
                // strings[0] must be a complete URL with a protocol, or the constructor throws
                // MalformedURLException.
                URL url = new URL(strings[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                newData = Stream2String(inputStream);
                inputStream.close();
                publishProgress(newData);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                publishProgress("Can not Connect");
            }
            return null;
        }
        /**
         * Joins the lines with no separator, so line breaks in the response are lost.
         */
        private String Stream2String(InputStream is) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = "";
            String result = "";
            try {
                while ((line = reader.readLine()) != null) {
                    result += line;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }
        @Override
        protected void onProgressUpdate(String... values) {
        }
        @Override
        protected void onPostExecute(String s){

        }
    }
    /**
     * Base64-decodes the UTF-8 bytes of the input and builds a String with the platform default
     * charset. UTF-8 is always supported, so the catch does not run in practice; Base64.decode
     * throws IllegalArgumentException on malformed input.
     */
    public String decodeBase64(String passWord) {
        byte[] data = new byte[0];
        try {
            data = Base64.decode(passWord.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
        }
        String text = new String(data);
        return text;
    }
    public void getCounterUp(){
        SqliteHelper differenceHelper = new SqliteHelper(Main3Activity.this);
        Float d = differenceHelper.getTheDifferenceTime2();

    }
    /**
     * Splits the stored total into hours, minutes and seconds as elsewhere, adds i to the seconds
     * and returns the parts zero-padded.
     */
    public String counterUp(int i){
        final Float[] d = {null};
        SqliteHelper differenceHelper = new SqliteHelper(Main3Activity.this);
        d[0] = differenceHelper.getTheDifferenceTime2();
        final int[] seconds = {Math.round(d[0] % 1 * 60 % 1 * 60)};
        final int[] minutes = {Math.round(d[0] % 1 * 60 - d[0] % 1 * 60 % 1)};
        final int[] Hours = {Math.round(d[0] - d[0] % 1)};
        seconds[0]+=i;
        if(seconds[0]>59){
            minutes[0]++;
            seconds[0]-=60;
            if (minutes[0]>59){
                minutes[0]=0;
                Hours[0]++;
            }
        }

        return (String.valueOf(Hours[0]).length() < 2 ? "0" + String.valueOf(Hours[0]) : String.valueOf(Hours[0])) + ":" +
                (String.valueOf(minutes[0]).length() < 2 ? "0" + String.valueOf(minutes[0]) : String.valueOf(minutes[0])) + ":" +
                (String.valueOf(seconds[0]).length() < 2 ? "0" + String.valueOf(seconds[0]) : String.valueOf(seconds[0]));
    }
    /**
     * Starts a background thread that posts an increment of local counters to the UI thread every
     * second, but returns Time[0] at once. The result is therefore the stored total at call time,
     * unpadded: d = 1.5 gives "1:30:0". The thread loops until it is interrupted, at the latest by
     * onDestroy.
     */
    public String Timer(){
        SqliteHelper helper=new SqliteHelper(this);
        final Float[] d = {null};
        d[0] = helper.getTheDifferenceTime2();
        final String[] Time = new String[1];
        Time[0] = (String.valueOf(Math.round(d[0] -d[0] % 1)).length() < 10 ?String.valueOf(Math.round(d[0] -d[0] % 1)):String.valueOf(Math.round(d[0] -d[0] % 1)))+":"+
                (String.valueOf(Math.round(d[0] %1*60-d[0] %1*60 % 1)).length() < 10 ?String.valueOf(Math.round(d[0] %1*60-d[0] %1*60 % 1)):String.valueOf(Math.round(d[0] %1*60-d[0] %1*60 % 1)))+":"+
                (String.valueOf(Math.round(d[0] %1*60%1*60)).length() < 10 ?String.valueOf(Math.round(d[0] %1*60%1*60)):String.valueOf(Math.round(d[0] %1*60%1*60)));
        final int[] seconds = {Math.round(d[0] % 1 * 60 % 1 * 60)};
        final int[] minutes = {Math.round(d[0] % 1 * 60 - d[0] % 1 * 60 % 1)};
        final int[] Hours = {Math.round(d[0] - d[0] % 1)};
        Thread t=new Thread(){
            @Override
            public void run() {
                    while (!isInterrupted()) {
                        try {
                            Thread.sleep(1000);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    seconds[0]++;
                                    if(seconds[0] >59){
                                        minutes[0]++;
                                        seconds[0] =0;
                                        if (minutes[0] >59){
                                            minutes[0] =0;
                                            Hours[0]++;
                                        }
                                    }
                                    Time[0] =(String.valueOf(Hours[0]).length() < 2 ? "0" + String.valueOf(Hours[0]) : String.valueOf(Hours[0])) + ":" +
                                            (String.valueOf(minutes[0]).length() < 2 ? "0" + String.valueOf(minutes[0]) : String.valueOf(minutes[0])) + ":" +
                                            (String.valueOf(seconds[0]).length() < 2 ? "0" + String.valueOf(seconds[0]) : String.valueOf(seconds[0]));
                                }
                            });
                    } catch (InterruptedException e) {
                            e.printStackTrace();
                            // sleep cleared the flag; set it again so the loop ends
                            interrupt();
                        }
                }

            }
        };
        t.start();
        timerThread = t;
        return Time[0];
    }
    /**
     * Posts a high-priority notification with a Go action button. On API 26 and up it first
     * registers the TimeStar channel, the id the builder from counterTick was created with; creating
     * an existing channel again leaves it in place. The action broadcasts to NotificationListner
     * with the action notification_button_clicked.
     */
    public void makeNotification(Context ctx ,NotificationManager nm,NotificationCompat.Builder b,
                                 int id,String title,String text,String bigText,Bitmap LargIconResource,int SmallIconResource){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "TimeStar";
            String description = "the comming and counter counting";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("TimeStar", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        Intent i = new Intent(Main3Activity.this, NotificationListner.class);
        i.setAction("notification_button_clicked");
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.putExtra(NOTIFICATION_BT_ID, 0);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent p=PendingIntent.getBroadcast(ctx, 0, i, 0);
        b.setSmallIcon(SmallIconResource)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bigText))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .addAction(SmallIconResource, getString(R.string.Go), p)
                .setLargeIcon(LargIconResource);
        // Only the first post alerts; the per-second updates from counterTick then change the text
        // silently.
        b.setOnlyAlertOnce(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(id, b.build());
    }
    /**
     * Asks the launcher to pin TimeStarWidget where pinning is supported, and does nothing
     * otherwise; the PendingIntent is broadcast to the widget class once the pin succeeds.
     */
    public void CreateWidget(Context context){
        AppWidgetManager appWidgetManager=context.getSystemService(AppWidgetManager.class);
        ComponentName widgetProvider=new ComponentName(context,TimeStarWidget.class);
        if(appWidgetManager.isRequestPinAppWidgetSupported()){
            Intent in=new Intent(context,TimeStarWidget.class);
            PendingIntent pi=PendingIntent.getBroadcast(context,0,in,PendingIntent.FLAG_UPDATE_CURRENT);
            appWidgetManager.requestPinAppWidget(widgetProvider,null,pi);
        }
    }
    /**
     * Finds a widget from the package of the global search activity. Widgets that need a
     * configuration activity are skipped, a search box widget is returned at once, and otherwise
     * the first other match is kept. Returns null when there is no global search activity or no
     * match.
     */
    public static AppWidgetProviderInfo getAppWidgetInfo(Context context) {
        SearchManager searchManager = (SearchManager) context.getSystemService(SEARCH_SERVICE);
        ComponentName searchComponent = searchManager.getGlobalSearchActivity();
        if (searchComponent == null) return null;
        String searchWidgetPackage = searchComponent.getPackageName();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        List<AppWidgetProviderInfo> providerInfos = appWidgetManager.getInstalledProviders();
        AppWidgetProviderInfo searchWidgetInfo = null;
        for (AppWidgetProviderInfo info : providerInfos) {
            if (info.provider.getPackageName().equals(searchWidgetPackage)) {
                //Skip widgets that need a configuration activity
                if (info.configure != null) {
                    continue;
                }

                //If it's a widget for the search box, return it
                if ((info.widgetCategory & AppWidgetProviderInfo.WIDGET_CATEGORY_SEARCHBOX) != 0) {
                    return info;
                }

                //Otherwise keep the first matching widget
                if (searchWidgetInfo == null) {
                    searchWidgetInfo = info;
                }
            }
        }
        return searchWidgetInfo;
    }
}
