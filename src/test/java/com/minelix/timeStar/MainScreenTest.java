/*
 * Checks the main screen end to end: clocking in and out, the running counter, swiping rows away,
 * the break reminder, the extra info dialog, language and orientation changes, and the database
 * upgrade. Entries go in through addEntry or the Come/Go button. They are read back with raw SQL
 * ordered by OP_ID, or from the list, the text files under DCIM/MyData, or the static views of
 * Main3Activity. Time moves only through tick and settle, so counter values are exact.
 */
package com.minelix.timeStar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.baoyz.swipemenulistview.SwipeMenuLayout;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {
    private static String text(Main3Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Ordering by OP_ID returns entries in insertion order, so the first row is the oldest entry.
     */
    private Cursor entries() {
        return new SqliteHelper(app).getReadableDatabase().rawQuery(
                "SELECT OP_Status_Value, OP_Comment, OP_StartsAt, OP_EndsAt, OP_OrgaUnit FROM DyroTimeItem ORDER BY OP_ID", null);
    }

    private static List<String> lines(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/MyData");
        return Files.readAllLines(new File(dir, name).toPath());
    }

    /** Drags a row 250 pixels to the left, as a finger does, and lifts. */
    private static void swipeLeft(Main3Activity activity, SwipeMenuLayout row) {
        float y = row.getTop() + row.getHeight() / 2f;
        // The drag starts 10 pixels inside the list's right edge and moves 100, then 250 pixels
        // left, 10 ms apart, before lifting. This is the sequence the swipe layout reads as a
        // leftward swipe on that row.
        float x = activity.statue.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        activity.statue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.statue.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        activity.statue.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 250, y, 0));
        activity.statue.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x - 250, y, 0));
    }

    @Test
    public void launcherShowsCounterAndComeLabel() {
        Main3Activity activity = startMain();
        assertEquals("Work time: 00:00:00", text(activity, R.id.Counter));
        assertEquals("Come", text(activity, R.id.K_G_Button));
        // With an empty table, the screen shows a zero counter, offers Come and toasts that today
        // has no entries.
        assertEquals("No entries today", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clockInAndOutStoresEntriesAndLines() throws Exception {
        Main3Activity activity = startMain();
        // Comment is a static field of Main3Activity, so its text is set without an activity
        // reference. The first click stores the text with the Come entry and clears the box.
        Main3Activity.Comment.setText("Meeting");
        activity.findViewById(R.id.K_G_Button).performClick();
        assertEquals("Go", text(activity, R.id.K_G_Button));
        assertEquals("", text(activity, R.id.Komment));
        activity.findViewById(R.id.K_G_Button).performClick();
        assertEquals("Come", text(activity, R.id.K_G_Button));

        Cursor rows = entries();
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        assertEquals(1, rows.getInt(0));
        assertEquals("Meeting", rows.getString(1));
        rows.moveToNext();
        assertEquals(0, rows.getInt(0));
        assertEquals(2, activity.statue.getCount());
        // Both files get one line per click, in click order, each starting with the status word
        // and a tab.
        for (String file : new String[]{"pzeAll.csv", "data.txt"}) {
            List<String> lines = lines(file);
            assertTrue(lines.get(0).startsWith("Come\t"));
            assertTrue(lines.get(1).startsWith("Go\t"));
        }
    }

    @Test
    public void counterCountsOnFromStoredTotal() {
        addEntry(new Date(System.currentTimeMillis() - 90 * 60 * 1000L), 1, null);
        Main3Activity activity = startMain();
        String counter = text(activity, R.id.Counter);
        // The Come entry is 90 minutes old, so the counter starts at 01:30:00. The pattern allows
        // up to three seconds spent between inserting the entry and reading the label.
        assertTrue(counter, counter.matches("Work time: 01:30:0[0-3]"));
        int seconds = activity.seconds;
        tick(1);
        // seconds is 0 to 3 here, so one tick adds exactly one without rolling over into minutes.
        assertEquals(seconds + 1, activity.seconds);
        assertEquals("Go", text(activity, R.id.K_G_Button));
    }

    @Test
    public void swipeAndDeleteRemovesTheRow() {
        long now = System.currentTimeMillis();
        addEntry(new Date(now - 2 * 3600 * 1000L), 1, null);
        addEntry(new Date(now - 3600 * 1000L), 0, null);
        Main3Activity activity = startMain();
        assertEquals("Come", text(activity, R.id.K_G_Button));
        // -1 means no row has been swiped yet.
        assertEquals(-1, activity.adapter.getSwippedPosition());

        SwipeMenuLayout row = (SwipeMenuLayout) activity.statue.getChildAt(1);
        TextView line = (TextView) ((LinearLayout) row.getChildAt(0)).getChildAt(0);
        // With the list unscrolled, child index and position match, so child 1 is the second, Go
        // entry.
        assertTrue(line.getText().toString().contains("Go"));
        swipeLeft(activity, row);
        assertEquals(1, activity.adapter.getSwippedPosition());
        assertTrue(row.isOpen());
        View menu = row.getChildAt(1);
        // Once the row is open, the menu's left edge sits 190 pixels in from the row's right edge.
        assertEquals(row.getWidth() - 190, menu.getLeft());

        ((LinearLayout) menu).getChildAt(0).performClick();
        Cursor rows = entries();
        // Only the older Come entry remains. The screen is therefore counting again: the button
        // offers Go and the counter handle is set.
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(1, rows.getInt(0));
        assertEquals(1, activity.statue.getCount());
        assertEquals("Go", text(activity, R.id.K_G_Button));
        assertNotNull(Main3Activity.handle);
    }

    @Test
    public void deletingOnAScrolledListWhileCountingKeepsOneCounter() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 21; i++) {
            // Entries 20 seconds apart alternate Come and Go from i = 0. Since i = 20 is even, the
            // newest entry is a Come and the counter runs.
            addEntry(new Date(now - (21 - i) * 20 * 1000L), i % 2 == 0 ? 1 : 0, null);
        }
        Main3Activity activity = startMain();
        activity.statue.setSelection(20);
        settle();
        int last = activity.statue.getChildCount() - 1;
        SwipeMenuLayout row = (SwipeMenuLayout) activity.statue.getChildAt(last - 1);
        // After scrolling to the end, the row's adapter position exceeds its child index. Any use
        // of the child index would therefore address a different entry.
        assertTrue(row.getPosition() > last);
        swipeLeft(activity, row);
        assertTrue(row.isOpen());
        // Scrolling back to the top before the click means the delete fires from an open row that
        // has moved since it was swiped.
        activity.statue.setSelection(0);
        settle();
        ((LinearLayout) row.getChildAt(1)).getChildAt(0).performClick();
        // 21 entries minus the deleted one leave 20. The button still offers Go, so the remaining
        // newest entry is a Come.
        assertEquals(20, activity.statue.getCount());
        assertEquals("Go", text(activity, R.id.K_G_Button));

        int before = activity.Hours * 3600 + activity.minutes * 60 + activity.seconds;
        tick(2);
        // Two ticks add exactly two seconds, so a single counter is running; two counters would
        // add four.
        assertEquals(before + 2, activity.Hours * 3600 + activity.minutes * 60 + activity.seconds);
    }

    @Test
    public void clockStopsWithTheScreen() {
        // ClockTime is static, so after destroying a screen the test points it at a fresh view
        // that no screen owns.
        Robolectric.buildActivity(Main3Activity.class).setup().destroy();
        TextView clock = new TextView(app);
        Main3Activity.ClockTime = clock;
        tick(2);
        // Nothing writes to the fresh view over two seconds, so the tick stopped with the
        // destroyed screen.
        assertEquals("", clock.getText().toString());
    }

    @Test
    public void entriesSurviveTheDatabaseUpgrade() {
        // Builds the version 1 schema by hand, without the TimeValue column that addEntry fills,
        // and adds one Come entry and one host row.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("TimeStar.db"), null);
        old.execSQL("CREATE TABLE DyroTimeItem (OP_ID INTEGER PRIMARY KEY AUTOINCREMENT, OP_Date DateTime DEFAULT current_timestamp,"
                + " OP_Status TEXT, OP_Status_Value INTEGER, OP_Comment TEXT, OP_StartsAt TEXT, OP_EndsAt TEXT, OP_OrgaUnit TEXT,"
                + " OP_Email_Processed INTEGER DEFAULT 0)");
        old.execSQL("CREATE TABLE DyroHostInfo (ID TEXT, date datetime default current_timestamp, email TEXT, host TEXT, SUBSCRIBED INTEGER DEFAULT 0)");
        old.execSQL("INSERT INTO DyroTimeItem (OP_Status, OP_Status_Value, OP_Comment) VALUES (' Come', 1, 'early')");
        old.execSQL("INSERT INTO DyroHostInfo (ID, email) VALUES ('A17', 'boss@example.com')");
        old.setVersion(1);
        old.close();

        // Opening the database through the screen upgrades the file. The single entry and the
        // stored ID must come through that upgrade.
        Main3Activity activity = startMain();
        assertEquals(1, activity.statue.getCount());
        assertEquals("Go", text(activity, R.id.K_G_Button));
        assertEquals("A17", new SqliteHelper(app).getIdFrom());
        // SQLite rejects an unknown column, so this update succeeding shows the upgrade added
        // TimeValue.
        new SqliteHelper(app).getWritableDatabase().execSQL("UPDATE DyroTimeItem SET TimeValue = 1.5");
    }

    @Test
    public void fileTotalSkipsAnEndWithoutAStart() throws Exception {
        Main3Activity activity = startMain();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyData");
        dir.mkdirs();
        String today = new SimpleDateFormat("d-M-yyyy").format(new Date());
        // The file holds only a Gehen line dated today in d-M-yyyy with the unpadded time 8:0:0,
        // which is an end without a start.
        Files.write(new File(dir, "pzeAll.csv").toPath(), ("Gehen 0   \t" + today + " 8:0:0    \n").getBytes());
        activity.ReadFromFile();
        // The unmatched end adds nothing, so the toasted total is zero.
        assertEquals("00:00:00", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkFetchWithoutALinkDoesNothing() {
        Main3Activity activity = startMain();
        // BuAdd is given the button view rather than a link, so newData stays empty.
        activity.BuAdd(activity.findViewById(R.id.K_G_Button));
        assertEquals("", activity.newData);
    }

    @Test
    public void breakReminderAfterSixHoursAndGoAction() throws Exception {
        Main3Activity activity = startMain();
        activity.findViewById(R.id.K_G_Button).performClick();
        tick(1);
        // The counter fields are set to six hours after the first tick. The next tick reaches
        // 06:00:01 and shows the reminder.
        activity.Hours = 6;
        activity.minutes = 0;
        activity.seconds = 0;
        tick(1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals("TimeStar", manager.getNotificationChannel("TimeStar").getId());
        Notification notification = shadowOf(manager).getNotification(Main3Activity.notfyId);
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).startsWith(app.getString(R.string.makebreak)));
        tick(1);
        notification = shadowOf(manager).getNotification(Main3Activity.notfyId);
        // The reminder text is refreshed on each tick, so one more second ends it with 06:00:02.
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).endsWith("06:00:02"));

        // Firing the first action's PendingIntent, then tick(0), runs what it posts. The result is
        // a Go entry with the comment Break, the button back at Come and the notification removed.
        notification.actions[0].actionIntent.send();
        tick(0);
        assertEquals("Come", text(activity, R.id.K_G_Button));
        assertNull(shadowOf(manager).getNotification(Main3Activity.notfyId));
        Cursor rows = entries();
        rows.moveToLast();
        assertEquals(0, rows.getInt(0));
        assertEquals("Break", rows.getString(1));
    }

    @Test
    public void extraInfoGoesWithTheNextEntry() {
        Main3Activity activity = startMain();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.AddInfo));
        // tick(0) lets the fragment transaction run, so the dialog tagged Dialog exists before it
        // is looked up.
        tick(0);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Dialog");
        android.app.Dialog shown = dialog.getDialog();
        ((TextView) shown.findViewById(R.id.TimeFrom)).setText("08:00");
        ((TextView) shown.findViewById(R.id.OrgaUnit)).setText("IT");
        ((androidx.appcompat.app.AlertDialog) shown).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        tick(0);
        activity.findViewById(R.id.K_G_Button).performClick();

        Cursor rows = entries();
        rows.moveToFirst();
        // Columns 2, 3 and 4 of the entries query are OP_StartsAt, OP_EndsAt and OP_OrgaUnit. The
        // untouched end field is stored as the text "null".
        assertEquals("08:00", rows.getString(2));
        assertEquals("null", rows.getString(3));
        assertEquals("IT", rows.getString(4));
    }

    @Test
    public void languageSwitchKeepsOneCounter() {
        Main3Activity activity = startMain();
        activity.findViewById(R.id.K_G_Button).performClick();
        tick(2);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.SetLanguage));
        // The language item recreates the activity, and tick(0) runs that recreation.
        try {
            tick(0);
        } catch (NullPointerException windowFocus) {
            // Robolectric's recreate ends by giving window focus to a window it has not attached;
            // the new screen has been created and resumed by then.
        }
        tick(1);
        // Count_Up and K_G_button are static, so after recreation they refer to the new screen's
        // views.
        String before = Main3Activity.Count_Up.getText().toString();
        tick(2);
        String after = Main3Activity.Count_Up.getText().toString();
        assertTrue(after, after.startsWith("Arbeitszeit: "));
        assertEquals("Gehen", Main3Activity.K_G_button.getText().toString());
        // The last two characters are the seconds. A difference of exactly two over two ticks
        // shows a single counter survived recreation, and the German labels show the switch took
        // effect.
        int secondsBefore = Integer.parseInt(before.substring(before.length() - 2));
        int secondsAfter = Integer.parseInt(after.substring(after.length() - 2));
        assertEquals(2, secondsAfter - secondsBefore);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeHoldsCounterAndListSideBySide() {
        Main3Activity activity = startMain();
        tick(1);
        LinearLayout container = activity.findViewById(R.id.Listtimercon);
        assertSame(container, activity.findViewById(R.id.Counter).getParent());
        assertSame(container, activity.statue.getParent());
        // In landscape the counter takes three tenths of the container's width with integer
        // division, so a 1000-pixel container gives 300.
        assertEquals(container.getWidth() * 3 / 10, activity.findViewById(R.id.Counter).getLayoutParams().width);
    }
}
