/*
 * Runs the weekly and monthly report screens over two fixed work days at a price of 10 per hour.
 * Each test opens a report from the main menu and picks the period through the spinners as a user
 * would. It then reads the HTML handed to the report WebView, the bar series and the effect of the
 * arrows.
 */
package com.minelix.timeStar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;

import java.util.Iterator;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class ReportsTest extends AppTestBase {
    @Before
    public void twoWorkDays() throws Exception {
        // Monday and Tuesday of week 11 of 2025 (weeks start on Sunday in the US locale)
        addEntry("2025-03-10 08:00:00", 1, null);
        // The hours value goes on the Go entry: 4.5 for 08:00 to 12:30, and 8.0 for 09:00 to
        // 17:00.
        addEntry("2025-03-10 12:30:00", 0, 4.5);
        addEntry("2025-03-11 09:00:00", 1, null);
        addEntry("2025-03-11 17:00:00", 0, 8.0);
        // At 10 per hour the two days pay 45 and 80, so 12.5 hours pay 125 in total.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putFloat("HourPrice", 10f).commit();
    }

    private static String table(android.app.Activity screen) {
        // Reads the last HTML data the report's WebView was loaded with.
        return shadowOf((WebView) screen.findViewById(R.id.TheReport_Table)).getLastLoadData().data;
    }

    /** Picks an item as a user does: the spinner shows it, then tells its listener with the item's view. */
    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i, false);
                // setSelection with animate false only moves the spinner, so the listener is
                // called by hand with the item's view.
                spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getAdapter().getView(i, null, spinner), i, i);
            }
        }
        settle();
    }

    @Test
    public void weeklyReportShowsHoursPayAndBars() {
        Main3Activity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.Report));
        ReportActivity report = startNext(main, ReportActivity.class);
        assertEquals("Weekly report", ((TextView) report.findViewById(R.id.name)).getText().toString());
        select(report.year, "2025");
        select(report.Week, "11");

        // Week 11 runs Sunday to Saturday, from 9 to 15 March.
        assertEquals("Week: 2025-03-09 to 2025-03-15", ((TextView) report.findViewById(R.id.datesOfWeeks)).getText().toString());
        String html = table(report);
        assertTrue(html.contains("<td>08:00</td><td>12:30</td><td>4.50 h</td><td>45.00</td>"));
        assertTrue(html.contains("<td>09:00</td><td>17:00</td><td>8.00 h</td><td>80.00</td>"));
        assertTrue(html.contains("<td colspan='4'>Total</td><td>12.50</td><td>125.00 $</td>"));
        Iterator<DataPoint> bars = ((GraphView) report.findViewById(R.id.graphics)).getSeries().get(0).getValues(0, 8);
        double[] hours = new double[9];
        while (bars.hasNext()) {
            DataPoint bar = bars.next();
            // Bar x is the day's place in a Sunday-first week, counted from 1. Monday is 2 and
            // Tuesday is 3, and every other slot stays 0.
            hours[(int) bar.getX()] = bar.getY();
        }
        assertArrayEquals(new double[]{0, 0, 4.5, 8.0, 0, 0, 0, 0, 0}, hours, 0.001);

        report.findViewById(R.id.week_next).performClick();
        settle();
        // The next arrow moves on one week; that week has no entries, so both totals are zero.
        assertEquals("Week: 2025-03-16 to 2025-03-22", ((TextView) report.findViewById(R.id.datesOfWeeks)).getText().toString());
        assertTrue(table(report).contains("<td colspan='4'>Total</td><td>0.00</td><td>0.00 $</td>"));

        report.findViewById(R.id.imv_print).performClick();
        assertEquals(Main3Activity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void monthlyReportShowsTheMonthsDaysAndTotal() throws Exception {
        // An April 2024 day of two hours, which is reached only after the year arrow below.
        addEntry("2024-04-02 08:00:00", 1, null);
        addEntry("2024-04-02 10:00:00", 0, 2.0);
        Main3Activity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.MonthReport));
        Monthly month = startNext(main, Monthly.class);
        assertEquals("Monthly report", ((TextView) month.findViewById(R.id.name)).getText().toString());
        select(month.yearSpinner, "2025");
        // Month items are short English names under the US locale set by the base class.
        select(month.monthSpinner, "Mar");

        String html = table(month);
        // Splitting on <tr> yields one piece more than there are tags, so 32 here means 33 rows:
        // one per March day plus two more.
        assertEquals(31 + 1, html.split("<tr>").length - 2);
        // Monthly cells show hours as stored, 4.5 and 8 without padding, while pay keeps two
        // decimals.
        assertTrue(html.contains("<td class='fixed2'>2025-03-10</td><td class='fixed2'>Mon</td><td class=''>08:00</td><td class=''>12:30</td><td class=''>4.5</td><td class=''>45.00</td>"));
        assertTrue(html.contains("<td class=''>09:00</td><td class=''>17:00</td><td class=''>8</td><td class=''>80.00</td>"));
        assertTrue(html.contains("<td colspan='4'>Total</td><td>12.50</td><td>125.00 $</td>"));

        // the arrows set the selection alone: the host tells the listeners with no item view
        month.findViewById(R.id.month_next).performClick();
        settle();
        // month_next moves from March to April 2025, which has no entries.
        assertTrue(table(month).contains("<td colspan='4'>Total</td><td>0.00</td><td>0.00 $</td>"));
        month.findViewById(R.id.year_prev).performClick();
        settle();
        assertEquals("2024", month.yearSpinner.getSelectedItem());
        // year_prev keeps April and moves to 2024, where two hours at 10 give 20.00.
        assertTrue(table(month).contains("<td colspan='4'>Total</td><td>2.00</td><td>20.00 $</td>"));

        month.findViewById(R.id.toolbar_title_print).performClick();
        // The title bar leads back to the main screen.
        assertEquals(Main3Activity.class.getName(), shadowOf(month).getNextStartedActivity().getComponent().getClassName());
    }
}
