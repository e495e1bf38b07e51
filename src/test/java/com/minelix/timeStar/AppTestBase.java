package com.minelix.timeStar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

/** A device with storage mounted and the write permission granted; the main screen's shared state starts clean. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    Application app;

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        // The screens' layout listeners ask for a new layout on every pass: run frames only as time moves.
        ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Main3Activity.handle = null;
        Main3Activity.isRunning = false;
        Main3Activity.builder = null;
        Locale.setDefault(Locale.US);
    }

    @After
    public void stopCounter() {
        Main3Activity.handle = null;
        Locale.setDefault(Locale.US);
    }

    Main3Activity startMain() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Main3Activity activity = (Main3Activity) Robolectric.buildActivity(Main3Activity.class, launch).setup().get();
        settle();
        return activity;
    }

    <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, next).setup().get();
        settle();
        return activity;
    }

    /** Lets the first frames lay the screen out. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the given seconds pass one by one: idleFor moves the clock first, then runs what is due. */
    static void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Stores an entry as the main screen does, at a UTC time given in the local zone's yyyy-MM-dd HH:mm:ss. */
    void addEntry(String localTime, int status, Double hours) throws Exception {
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        addEntry(local.parse(localTime), status, hours);
    }

    void addEntry(Date when, int status, Double hours) {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        new SqliteHelper(app).getWritableDatabase().execSQL(
                "INSERT INTO DyroTimeItem (OP_Date, OP_Status, OP_Status_Value, OP_Comment, TimeValue) VALUES (?,?,?,?,?)",
                new Object[]{utc.format(when), status == 1 ? " Come" : " Go", status, "work", hours});
    }
}
