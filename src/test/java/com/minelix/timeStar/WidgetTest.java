/*
 * Robolectric tests for the home-screen widget provider and its configuration activity. The first
 * test binds two widget ids in the shadow AppWidgetManager and calls the provider's onUpdate and
 * onDeleted directly. It then reads back the title each widget shows. The second test resolves the
 * configure action to the configuration activity, types a title and clicks add. It then checks the
 * saved title, the widget's view and the result handed back to the host.
 */
package com.minelix.timeStar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WidgetTest extends AppTestBase {
    /**
     * Reads the text of the title view in the view that the shadow manager built from the last
     * RemoteViews it applied for that id.
     */
    private static String title(AppWidgetManager manager, int id) {
        return ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.appwidget_text)).getText().toString();
    }

    @Test
    public void placedWidgetsShowTheirTitleAndDeletingOneKeepsTheOther() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // The home screen binds two widget ids to the provider, then asks it to update them.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, TimeStarWidget.class);
        info.initialLayout = R.layout.time_star_widget;
        int[] ids = {1, 2};
        for (int id : ids) {
            shadowOf(manager).addBoundWidget(id, info);
        }
        // The provider is called directly, with the same arguments the system passes on an update
        // broadcast.
        TimeStarWidget provider = new TimeStarWidget();
        provider.onUpdate(app, manager, ids);
        for (int id : ids) {
            // No title has been saved yet for either id, so both show the default title, TimeStar.
            assertEquals("TimeStar", title(manager, id));
            View widget = shadowOf(manager).getViewFor(id);
            // Each update must also set the widget's image, not only its text.
            assertNotNull(((ImageView) widget.findViewById(R.id.imageView_)).getDrawable());
        }

        TimeStarWidgetConfigureActivity.saveTitlePref(app, 1, "Office");
        TimeStarWidgetConfigureActivity.saveTitlePref(app, 2, "Home");
        // The test expects deleting id 1 to drop its saved title. After the next update, widget 1
        // falls back to TimeStar while widget 2 keeps Home.
        provider.onDeleted(app, new int[]{1});
        provider.onUpdate(app, manager, ids);
        assertEquals("TimeStar", title(manager, 1));
        assertEquals("Home", title(manager, 2));
    }

    @Test
    public void configurationSavesTheTitleAndReturnsTheWidget() {
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(app.getPackageName());
        // Checks that the manifest's intent filter routes the configure action to this activity.
        assertEquals(TimeStarWidgetConfigureActivity.class.getName(),
                app.getPackageManager().resolveActivity(configure, 0).activityInfo.name);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, TimeStarWidget.class);
        // Widget 7 is bound so that the update pushed after configuration has a view to land on.
        shadowOf(manager).addBoundWidget(7, info);

        configure.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        // setup runs the activity through create, start and resume, so its views exist before the
        // test types into them.
        TimeStarWidgetConfigureActivity activity = Robolectric.buildActivity(TimeStarWidgetConfigureActivity.class, configure).setup().get();
        ((EditText) activity.findViewById(R.id.appwidget_text)).setText("Office");
        activity.findViewById(R.id.add_button).performClick();
        assertEquals("Office", TimeStarWidgetConfigureActivity.loadTitlePref(app, 7));
        assertEquals("Office", title(manager, 7));
        // The host reads RESULT_OK together with the same widget id, 7, as a finished
        // configuration.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
    }
}
