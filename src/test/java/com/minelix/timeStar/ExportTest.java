/*
 * Drives the main screen's menu for the email and PDF exports on a shadowed device. Entries go
 * straight into the database and menu items are fed in as RoboMenuItem. Results are read from the
 * started intents, the files written under DCIM/MyData, the latest toast and the list adapter.
 */
package com.minelix.timeStar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.github.barteksc.pdfviewer.PDFView;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ExportTest extends AppTestBase {
    @Test
    public void sendEmailAttachesTheSheetAndMarksEntriesSent() throws Exception {
        long now = System.currentTimeMillis();
        // One Come an hour ago and one Go a minute ago give two data rows. The saved host info
        // supplies the ID column and the recipient.
        addEntry(new Date(now - 3600 * 1000L), 1, null);
        addEntry(new Date(now - 60 * 1000L), 0, null);
        new SqliteHelper(app).Save(app, "boss@example.com", "A17");
        Main3Activity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.SendEmail));

        // The export starts a chooser that wraps the real ACTION_SEND_MULTIPLE intent, so the send
        // intent is read from the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("message/rfc822", send.getType());
        assertArrayEquals(new String[]{"boss@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("Work sheet " + today, send.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // With no attachment preferences stored, only the spreadsheet is attached: the text flag
        // reads as 0 and the spreadsheet flag as 1.
        assertEquals(1, files.size());
        File xls = new File(files.get(0).getPath());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyData/WorkSheet.xls"), xls);

        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("ID", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("Comment", sheet.getRow(0).getCell(3).getStringCellValue());
            // Row 0 is the header, so two entries end at row index 2. The stored status " Come"
            // comes out as "Come", without its leading space.
            assertEquals(2, sheet.getLastRowNum());
            assertEquals("A17", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals("Come", sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals("Go", sheet.getRow(2).getCell(1).getStringCellValue());
            assertEquals("work", sheet.getRow(2).getCell(3).getStringCellValue());
        }
        // Building row 0's view through the adapter shows whether the entry now carries the sent
        // mark in dataLine2.
        assertEquals(main.getString(R.string.sent), ((android.widget.TextView) main.statue.getAdapter()
                .getView(0, null, main.statue).findViewById(R.id.dataLine2)).getText().toString());

        // A second send finds every entry already marked sent and only shows a toast.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.SendEmail));
        assertEquals("The entries have already been sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendEmailWithoutEntriesSaysSo() {
        Main3Activity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.SendEmail));
        assertEquals("No data to send, or no network", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sendEmailNeedsAnAttachmentAndStorage() {
        addEntry(new Date(), 1, null);
        Main3Activity main = startMain();
        // The flag is changed after the screen has started, so sendEmail reads the flags at send
        // time. With both flags at 0, it refuses to send.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("Excell_File_Choose", 0).commit();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.SendEmail));
        assertEquals("Choose at least one attachment in the settings", ShadowToast.getTextOfLatestToast());

        // Both flags are still 0 here, yet the storage message wins, so the storage check comes
        // before the attachment check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.SendEmail));
        assertEquals("Storage is not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void printWritesThePdfAndShowsIt() {
        Main3Activity main = startMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.Print_ID));
        // No entries were added, yet the PDF is still written and has one page.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyData/Rechnung.pdf");
        assertTrue(pdf.length() > 0);
        PrintActivity print = startNext(main, PrintActivity.class);
        assertEquals(1, ((PDFView) print.findViewById(R.id.pdfView)).getPageCount());
        // viewPdfFile hands the written file to another app; the started intent's data path is the
        // PDF's path.
        new SqliteHelper(app).viewPdfFile(print);
        assertEquals(pdf.getPath(), shadowOf(print).getNextStartedActivity().getData().getPath());

        print.findViewById(R.id.toolbar_title_print).performClick();
        assertEquals(Main3Activity.class.getName(), shadowOf(print).getNextStartedActivity().getComponent().getClassName());
    }
}
