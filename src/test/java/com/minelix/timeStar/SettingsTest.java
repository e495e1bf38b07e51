/*
 * Robolectric tests that drive the settings screen, opened from the main screen's Settings menu
 * item, by typing into its generated view binding and clicking its buttons. They check what that
 * produces: toasts, the ID and email read back through SqliteHelper, the hourly price and ID in
 * the default shared preferences, an empty entry list after a delete, and the attachments of the
 * email sent from the main menu. The settings screen keeps its activity in a field, so a test can
 * start the file-choice screen from it. Each openSettings call starts a new main activity.
 */
package com.minelix.timeStar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.minelix.timeStar.databinding.ActivityEditExtentionBinding;
import com.minelix.timeStar.databinding.ActivityEditInfoBinding;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {
    /**
     * Set on every openSettings call; startNext needs it as the parent of the EditExtention screen
     * in attachmentChoiceDecidesTheAttachedFiles.
     */
    private EditInfoActivity settings;

    /**
     * Selects the Settings menu item on a new main activity, then binds the binding class to the
     * root view of the activity that this starts.
     */
    private ActivityEditInfoBinding openSettings() {
        Main3Activity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.Settings));
        settings = startNext(main, EditInfoActivity.class);
        return ActivityEditInfoBinding.bind(content(settings));
    }

    /**
     * The inflated layout is the first child of the android.R.id.content frame, so this is the
     * root view that the bind calls need.
     */
    private static android.view.View content(android.app.Activity activity) {
        return ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Typing alone stores nothing, because the test checks only what the Save click writes.
     */
    private static void save(ActivityEditInfoBinding screen, String id, String email, String price) {
        screen.ID.setText(id);
        screen.email.setText(email);
        screen.hourCost.setText(price);
        screen.Save.performClick();
    }

    @Test
    public void savedInfoIsStoredAndShownAgain() {
        // The price is typed as the text "12.5" and read back below as the float 12.5f under the
        // HourPrice key.
        save(openSettings(), "A17", "boss@example.com", "12.5");
        assertEquals("Data saved", ShadowToast.getTextOfLatestToast());
        SqliteHelper helper = new SqliteHelper(app);
        assertEquals("A17", helper.getIdFrom());
        assertEquals("boss@example.com", helper.getEmail());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // A delta of 0 works here because 12.5 is exact in binary floating point.
        assertEquals(12.5f, prefs.getFloat("HourPrice", 0), 0);
        assertEquals("A17", prefs.getString("ID", null));

        // Reopening the screen shows the stored values. A second save with the ID changed to A18
        // gives the update toast instead of the first-save toast.
        ActivityEditInfoBinding again = openSettings();
        assertEquals("A17", again.ID.getText().toString());
        assertEquals("boss@example.com", again.email.getText().toString());
        assertEquals("12.5", again.hourCost.getText().toString());
        save(again, "A18", "boss@example.com", "12.5");
        assertEquals("Data updated", ShadowToast.getTextOfLatestToast());
        assertEquals("A18", helper.getIdFrom());
    }

    @Test
    public void emptyIdAndEmailLeaveHostInfoAlone() {
        ActivityEditInfoBinding screen = openSettings();
        // This first valid save stores A17, so there is host info to protect.
        save(screen, "A17", "boss@example.com", "");
        // Both ID and email are empty, which gives only the prompt toast and leaves the stored ID
        // at A17.
        save(screen, "", "", "");
        assertEquals("Please fill in the fields", ShadowToast.getTextOfLatestToast());
        assertEquals("A17", new SqliteHelper(app).getIdFrom());
    }

    @Test
    public void deleteEmptiesTheEntryList() {
        // One entry exists before the delete, so a count of 0 afterwards shows that something was
        // removed.
        addEntry(new Date(), 1, null);
        openSettings().delete.performClick();
        assertEquals(0, startMain().statue.getCount());
    }

    @Test
    public void attachmentChoiceDecidesTheAttachedFiles() {
        addEntry(new Date(), 1, null);
        ActivityEditInfoBinding screen = openSettings();
        save(screen, "A17", "boss@example.com", "");
        screen.EditFiles.performClick();
        EditExtention choice = startNext(settings, EditExtention.class);
        ActivityEditExtentionBinding files = ActivityEditExtentionBinding.bind(content(choice));
        // Defaults: the spreadsheet box is checked and the text box is not; the test swaps both.
        assertFalse(files.TextFile.isChecked());
        assertTrue(files.ExcellFile.isChecked());
        files.TextFile.setChecked(true);
        files.ExcellFile.setChecked(false);
        files.ExtensionSave.performClick();

        Main3Activity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.SendEmail));
        // The started intent carries the send intent inside its EXTRA_INTENT extra, and the
        // attachments come from that inner intent.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> files2 = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files2.size());
        // With only the text option checked, exactly one attachment is expected, and it is the csv
        // file under DCIM/MyData.
        assertTrue(files2.get(0).getPath().endsWith("DCIM/MyData/pze.csv"));
    }
}
