/*
 * Stores come/go time stamps in the SQLite table DyroTimeItem and one user record (ID, email) in
 * DyroHostInfo, and turns the stamps into statuses, worked hours and export files. Stamps are
 * inserted with a UTC default timestamp, so day filters convert with 'localtime' and the exports
 * parse with a GMT formatter. getTheDifferenceTime2 writes each go stamp's session length into
 * TimeValue. The per-day statistics (Time_Value, SUM_Time_Value, getWeek_WorkData,
 * getWeek_WorkData_Array) only sum that column, so they show whatever that method last wrote.
 * Exports go to DCIM/MyData as CSV, XLS and PDF, and the OP_Email_Processed flag marks stamps
 * already sent.
 */
package com.minelix.timeStar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * The constructor opens the database and keeps it in db, but most queries fetch their own handle
 * through getReadableDatabase or getWritableDatabase. AddData, Time_Value, SUM_Time_Value and
 * getWeek_WorkData_Array reassign the shared field.
 */
public class SqliteHelper extends SQLiteOpenHelper {
    /**
     * Passed to the superclass, so an installed database with a lower version goes through
     * onUpgrade when the helper opens it.
     */
    private static final int DataBase_Version = 2 ;
    private static final String DATABASE_NAME = "TimeStar.db";
    private static final String TABLE_NAME = "DyroTimeItem";
    private static final String TABLE_NAME_2 = "DyroHostInfo";
    private static final String COLUMN_ID = "OP_ID";
    private static final String COLUMN_INFO_DATE = "date";
    private static final String COLUMN_Date = "OP_Date";
    private static final String COLUMN_Status = "OP_Status";
    /**
     * 1 means a come stamp. The exports label every other value as a go, and getTheDifferenceTime2
     * looks for 0 specifically.
     */
    private static final String COLUMN_Status_Value = "OP_Status_Value";
    private static final String COLUMN_Comment = "OP_Comment";
    private static final String COLUMN_OrgaUnit = "OP_OrgaUnit";
    private static final String COLUMN_StartsAt = "OP_StartsAt";
    private static final String COLUMN_EndsAt = "OP_EndsAt";
    /**
     * 0 until the stamp has been sent. The CSV and XLS exports read only rows with 0, and
     * Update_Data or a WritingExcell run while connected set every row to 1.
     */
    private static final String COLUMN_Email_Processed = "OP_Email_Processed";
    private static final String COLUMN_ID_ITO="ID";
    private static final String COLUMN_SUB="SUBSCRIBED";
    /**
     * Hours of the session closed by a go stamp, filled in only by getTheDifferenceTime2. Rows
     * where it stays NULL are skipped by the SUM in the daily statistics.
     */
    private static final String COLUMN_TIMEVALUE="TimeValue";
    private static final String COLUMN_EMAIL="email";
    private static final String COLUMN_SERVER="host";
    Context context;
    /**
     * Handle opened by the constructor; it is overwritten by the methods that assign db before
     * they query.
     */
    SQLiteDatabase db;
    AlertDialog.Builder alertDialog;

    public SqliteHelper( Context context) {
        super(context, DATABASE_NAME, null, DataBase_Version );
        this.context=context;
        // Opening the database here runs onCreate or onUpgrade at construction time, so the schema
        // is in place before any other method is called.
        db=this.getWritableDatabase();

    }

    /**
     * Runs only when the database file does not exist yet, and creates both tables at the current
     * schema, TimeValue included.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // OP_Date defaults to SQLite current_timestamp, which is UTC text in the form yyyy-MM-dd
        // HH:mm:ss with one-second resolution. Every reader either wraps it in 'localtime' or
        // parses it with a GMT formatter.
        String sql = " CREATE TABLE "+TABLE_NAME+" ( "+COLUMN_ID+" INTEGER Primary Key AutoIncrement,"+
                COLUMN_Date+" DateTime DEFAULT current_timestamp ,"+
                COLUMN_Status +" TEXT ,"+
                COLUMN_Status_Value+" INTEGER,"+
                COLUMN_Comment+" TEXT ,"+
                COLUMN_StartsAt+" TEXT , "+
                COLUMN_EndsAt+" TEXT, "+
                COLUMN_OrgaUnit+" TEXT, "+
                COLUMN_Email_Processed+" INTEGER DEFAULT 0 ,"+
                COLUMN_TIMEVALUE +" REAL );";
        db.execSQL(sql);
        // The info table has no key. Save keeps it to one row by deleting before it inserts, and
        // the readers below accept data only when exactly one row exists.
        String sql_table_2 = " CREATE TABLE "+TABLE_NAME_2+" ( "+
                COLUMN_ID_ITO+" TEXT ,"+
                COLUMN_INFO_DATE + " datetime default current_timestamp,"+
                COLUMN_EMAIL+" TEXT ,"+
                COLUMN_SERVER+" TEXT ,"+
                COLUMN_SUB+" INTEGER DEFAULT 0 "+ ");";

        db.execSQL(sql_table_2);
    }

    /**
     * The framework calls this only when the stored version is lower than DataBase_Version;
     * oldVersion is the stored one.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 keeps its stamps and user info and only gets the TimeValue column below.
        if (oldVersion >= 2) {
            // This branch runs only once DataBase_Version is raised above 2 and a file at version
            // 2 or later is opened. It drops both tables, so all stamps and the saved user info
            // are recreated empty.
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_2);
            onCreate(db);
        }

        if (oldVersion < 2) {
            // ALTER TABLE throws when the column already exists. Swallowing the SQLiteException
            // lets the upgrade finish instead of failing the open.
            try {
                db.execSQL("ALTER TABLE "+TABLE_NAME+" ADD COLUMN "+COLUMN_TIMEVALUE+" REAL ; ");
            } catch (SQLiteException e) {
            }
        }
    }

    /**
     * Values are bound as parameters. OP_Date takes the insert time, OP_Email_Processed starts at
     * 0, and TimeValue stays NULL until getTheDifferenceTime2 runs. A null value throws
     * NullPointerException from toString before anything is written.
     */
    public void AddData(String status, Integer value, String comment, String orga, String start,String end) {
        db=this.getWritableDatabase();
        String insertQuery = "INSERT INTO "+TABLE_NAME+" ("+COLUMN_Status+","+COLUMN_Status_Value+","+COLUMN_Comment+","+COLUMN_OrgaUnit+","+COLUMN_StartsAt+","+COLUMN_EndsAt+","+COLUMN_Email_Processed+")  VALUES (?,?,?,?,?,?,0);";
        db.execSQL(insertQuery, new Object[]{status, value.toString(), comment, orga, start, end});
    }

    public Cursor getinformation(){
        Cursor cursor=null;
        SQLiteDatabase db=this.getReadableDatabase();
        // getStatuePast returns 1 when the latest stamp before today's UTC midnight is a come,
        // meaning a session is still open from an earlier day. In that case every row from that
        // stamp's OP_ID onward is returned, so the overnight session is complete. The caller must
        // close the returned cursor.
        if(getStatuePast()==1){
            cursor = db.query(TABLE_NAME, null, COLUMN_ID+" >= "+getStatueID(), null, null, null,null);
        }
        else
        {
            // Otherwise only rows whose UTC date equals today's UTC date are returned, without the
            // 'localtime' conversion the statistics use.
            cursor = db.query(TABLE_NAME, null,"date("+COLUMN_Date+") = date('now') ", null, null, null, null, null);

        }
        return cursor;
    }

    public int  getStatue(){
        SQLiteDatabase db=this.getReadableDatabase();
        // The MAX aggregate without GROUP BY makes this return exactly one row. SQLite fills the
        // bare OP_Status_Value from the row holding the maximum. On an empty table that value is
        // NULL, which getInt reads as 0, so the result is the newest stamp's status or 0.
        String query = "SELECT "+COLUMN_ID+","+COLUMN_Status_Value+", Max("+COLUMN_Date+") FROM " + TABLE_NAME + " WHERE "+ COLUMN_Date +" IN (SELECT MAX("+COLUMN_Date+") FROM "+TABLE_NAME+") ;";

        Cursor cursor = db.rawQuery(query, null);
        int status = 0;
        if (cursor.getCount() == 1) {
            if (cursor.moveToFirst()) {
                do {
                    status =cursor.getInt(cursor.getColumnIndex(COLUMN_Status_Value));
                } while (cursor.moveToNext());
            }

            cursor.close();
        } else {
            cursor.close();
            return status;
        }
        return status;
    }

    public int  getStatueGleichDay(String date){
        SQLiteDatabase db=this.getReadableDatabase();
        // date is expected as a local yyyy-MM-dd and is placed into the SQL as text. The subquery
        // finds the newest OP_Date on that local day and the outer query returns its status. If
        // there is no stamp that day, or two stamps share that second, the count is not 1 and 0 is
        // returned.
        String query = "SELECT "+COLUMN_Status_Value+" FROM " + TABLE_NAME + " WHERE strftime('%Y-%m-%d',date("+COLUMN_Date+",'localtime')) = "+"'"+date+"'"+" AND "+ COLUMN_Date +" IN (SELECT Max("+COLUMN_Date+") FROM "+TABLE_NAME+" WHERE strftime('%Y-%m-%d',date("+COLUMN_Date+",'localtime')) = "+"'"+date+"'"+")";

        Cursor cursor = db.rawQuery(query, null);
        int status = 0;
        if (cursor.getCount() == 1) {
            if (cursor.moveToFirst()) {
                do {
                    status =cursor.getInt(cursor.getColumnIndex(COLUMN_Status_Value));
                } while (cursor.moveToNext());
            }

            cursor.close();
        } else {
            cursor.close();
            return status;
        }
        return status;
    }

    public int  getStatueNextDay(String date){
        SQLiteDatabase db=this.getReadableDatabase();
        // Only the earliest OP_Date on the given local day matches, so this returns that first
        // stamp's status. Callers pass the following day to learn whether an overnight session was
        // closed by a go. -1 means there is no stamp that day, which callers tell apart from 0.
        String query = "SELECT "+COLUMN_Status_Value+" FROM " + TABLE_NAME + " WHERE "+ COLUMN_Date +" IN (SELECT Min("+COLUMN_Date+") FROM "+TABLE_NAME+" WHERE strftime('%Y-%m-%d',date("+COLUMN_Date+",'localtime')) = "+"'"+date+"'"+" )";
        Cursor cursor = db.rawQuery(query, null);
        int status = -1;
        if (cursor.getCount() == 1) {
            if (cursor.moveToFirst()) {
                do {
                    status =cursor.getInt(cursor.getColumnIndex(COLUMN_Status_Value));
                } while (cursor.moveToNext());
            }

            cursor.close();
        } else {
            cursor.close();
            return status;
        }
        return status;
    }

    public int  getMinmalStatueID(String date){
        SQLiteDatabase db=this.getReadableDatabase();
        // Both sides compare local datetimes, and the input is normalised with strftime, so a full
        // timestamp works as well as a bare date. The result is the OP_ID of the day's first
        // stamp, or 0 when there is none.
        String query = "SELECT "+COLUMN_ID+" FROM " + TABLE_NAME + " WHERE datetime("+COLUMN_Date+",'localtime') = "+"(SELECT MIN(datetime("+COLUMN_Date+",'localtime')) FROM "+TABLE_NAME+" WHERE strftime('%Y-%m-%d',datetime("+COLUMN_Date+",'localtime')) = strftime('%Y-%m-%d','"+date+"')  )";
        Cursor cursor = db.rawQuery(query, null);
        int status = 0;
        if (cursor.getCount() == 1) {
            if (cursor.moveToFirst()) {
                do {
                    status =cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                } while (cursor.moveToNext());
            }

            cursor.close();
        } else {
            cursor.close();
            return status;
        }
        return status;
    }

    public int  getStatuePast(){
        SQLiteDatabase db=this.getReadableDatabase();
        // date('now') is today's UTC date at 00:00, so only stamps from earlier days qualify. The
        // aggregate yields one row with the newest such stamp's status, which is NULL and
        // therefore 0 when there is none.
        String query = "SELECT "+COLUMN_ID+","+COLUMN_Status_Value+", MAX("+COLUMN_Date+") FROM " + TABLE_NAME + " WHERE "+ COLUMN_Date +" < date('now')";
        Cursor cursor = db.rawQuery(query, null);
        int status = 0;
        if (cursor.getCount() == 1)  {

            // Starting before the first row, the loop's moveToNext lands on the single row and the
            // inner moveToNext moves past it, so the body runs once.
            while (cursor.moveToNext()) {
                status = cursor.getInt(cursor.getColumnIndex(COLUMN_Status_Value));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return status;
    }
    /**
     * True when the stamp table holds at least one row, whatever its date.
     */
    public boolean isTheirDate(){
        boolean status = true;
        SQLiteDatabase db=this.getReadableDatabase();
        String query = "SELECT "+"* FROM " + TABLE_NAME ;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0)  {
            status = true;
        }
        else{
            status = false;
        }
        cursor.close();
        return status;
    }
    public int  getStatueID(){
        int TheID=0;
        SQLiteDatabase db=this.getReadableDatabase();
        // Same query as getStatuePast but read for OP_ID, so both describe the same stamp; 0 means
        // there is no stamp before today.
        String query = "SELECT "+COLUMN_ID+","+COLUMN_Status_Value+", MAX("+COLUMN_Date+") FROM " + TABLE_NAME + " WHERE "+ COLUMN_Date +" < date('now')";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() == 1) {
            while (cursor.moveToNext()) {
                TheID = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                cursor.moveToNext();
            }
            if(cursor!=null) {
                cursor.close();
            }
        }
        else{
            return TheID;
        }
        return TheID;
    }

    public void DeleteRow(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // id must parse as an integer, otherwise NumberFormatException is thrown before the delete
        // runs. Only the stamp table is touched.
        db.execSQL("DELETE "+" FROM "+TABLE_NAME+" WHERE "+COLUMN_ID+"= "+ Integer.parseInt(id) + " ;");
    }

    /**
     * Removes every stamp through the helper's own writable handle and leaves DyroHostInfo intact.
     */
    public void DeleteAll(SQLiteDatabase db) {
        SQLiteDatabase deleteSql = this.getWritableDatabase();
        deleteSql.execSQL("DELETE "+" FROM "+TABLE_NAME+" ;");
    }

    /**
     * Writes the unsent stamps as tab-separated lines to DCIM/MyData/pze.csv. Each line holds the
     * status label, the ID saved in default SharedPreferences under "ID", the stamp time in the
     * device time zone, a literal 0 and the device model. OP_Email_Processed is not changed, and
     * every failure is only printed as a stack trace.
     */
    public void WritingCSV(Context context){

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stored OP_Date text is UTC, so it is parsed in GMT; the second formatter below uses the
        // default zone and renders the same instant as local time. For example, a stamp stored as
        // 07:30:00 prints as 09:30:00 on a device at UTC+2.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        SQLiteDatabase db=this.getReadableDatabase();
        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
        // Null when nothing was saved under that key; the concatenation then writes the text null
        // into each line.
        String transferred_id=sharedPreferences.getString("ID",null);


        Cursor cursor =db.query(TABLE_NAME,
                new String[]{COLUMN_ID,COLUMN_Comment,COLUMN_Date,COLUMN_Status,COLUMN_Status_Value}, COLUMN_Email_Processed +" = 0", null, null,null, null,null);

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyData/pze.csv");
        if (folder.exists()) {
            // The old file is removed first because the stream below opens in append mode. Without
            // the delete, a second export would add to the previous one.
            folder.delete();
        }

        folder =new File(Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DCIM) + "/MyData");
        if (!folder.exists()){
            // mkdir creates only the last path level, so the DCIM directory must already exist.
            folder.mkdir();
        }

        File csv = new File(folder, "pze.csv");
        try
        {
            // A failure here is only logged; opening the stream below then reports the error
            // through FileNotFoundException.
            csv.createNewFile();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        try (FileOutputStream output= new FileOutputStream(csv,true))
        {

            // An empty cursor writes nothing but still leaves an empty pze.csv behind.
            if (cursor.moveToFirst()) {

                cursor.moveToFirst();
                while (cursor.isAfterLast() == false)
                {
                    // A timestamp that does not parse throws ParseException, which ends the export
                    // after the lines already written.
                    Date naive = dateFormat.parse(cursor.getString(cursor.getColumnIndex(COLUMN_Date)));
                    SimpleDateFormat simpleDateFormatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String date_ = simpleDateFormatter1.format(naive);
                    // Only status 1 gets the come label; every other value is labelled go.
                    String concat_ = (cursor.getInt(cursor.getColumnIndex(COLUMN_Status_Value)) == 1 ? context.getString(R.string.ComeStatue) : context.getString(R.string.GoStatue))+"\t"+transferred_id+"\t"+date_+"\t0\t"+android.os.Build.MODEL+"\n";
                    output.write(concat_.getBytes());
                    cursor.moveToNext();
                }
            }

            if (cursor != null) {
                cursor.close();
            }

            output.flush();
            output.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an .xls sheet of unsent stamps at DCIM/MyData/WorkSheet.xls with the columns ID,
     * status, local time and comment, then flags stamps as sent if a network is up. Id must not be
     * null, and an empty Id is replaced by the NoId string in every row.
     */
    public void WritingExcell(Context context, String Id){

        //New Workbook
        Workbook wb = new HSSFWorkbook();
        Cell cell = null;
        CellStyle cellStyle = wb.createCellStyle();
        // One shared style gives the four heading cells a solid lime fill and centred text; data
        // rows stay unstyled.
        cellStyle.setFillForegroundColor(HSSFColor.LIME.index);
        cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
        cellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);

        Sheet sheet = null;
        sheet = wb.createSheet("Work Sheet");

        // Generate column headings
        Row row = sheet.createRow(0);
        cell = row.createCell(0);
        cell.setCellValue(context.getString(R.string.excelHeader1));
        cell.setCellStyle(cellStyle);

        cell = row.createCell(1);
        cell.setCellValue(context.getString(R.string.excelStatue));
        cell.setCellStyle(cellStyle);

        cell = row.createCell(2);
        cell.setCellValue(context.getString(R.string.excelTime));
        cell.setCellStyle(cellStyle);

        cell = row.createCell(3);
        cell.setCellValue(context.getString(R.string.excelOperation));
        cell.setCellStyle(cellStyle);



        // POI widths are in 1/256 of a character, so 15 * 500 = 7500 is about 29 characters per
        // column.
        sheet.setColumnWidth(0, (15 * 500));
        sheet.setColumnWidth(1, (15 * 500));
        sheet.setColumnWidth(2, (15 * 500));
        sheet.setColumnWidth(3, (15 * 500));

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        SQLiteDatabase db=this.getReadableDatabase();


        // Same selection as WritingCSV: only rows with OP_Email_Processed = 0.
        Cursor cursor =db.query(TABLE_NAME,
            new String[]{COLUMN_ID,COLUMN_Comment,COLUMN_Date,COLUMN_Status,COLUMN_Status_Value}, COLUMN_Email_Processed +" = 0", null, null,null, null,null);

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyData/WorkSheet.xls");
        if (folder.exists()) {
            folder.delete();
        }

        folder =new File(Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DCIM) + "/MyData");
        if (!folder.exists()){
            folder.mkdir();
        }

        File xls = new File(folder, "WorkSheet.xls");
        try
        {
            xls.createNewFile();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        try
        {
            // With no unsent stamps a toast is shown, and execution still goes on to write a
            // header-only workbook and possibly set the flags. Toast.makeText needs a thread with
            // a Looper, normally the main thread.
            if(cursor.getCount() < 1){
                Toast.makeText(context,context.getString(R.string.No_Stamps),Toast.LENGTH_SHORT).show();
                cursor.close();
            }
            else {
                if (cursor.moveToFirst()) {

                    cursor.moveToFirst();
                    // Row 0 holds the headings, so data starts at row 1 and cnt advances once per
                    // stamp.
                    int cnt = 1;
                    while (cursor.isAfterLast() == false) {

                        Date naive = dateFormat.parse(cursor.getString(cursor.getColumnIndex(COLUMN_Date)));
                        row = sheet.createRow(cnt);
                        cell = row.createCell(0);
                        cell.setCellValue(Id.length() == 0 ? context.getString(R.string.NoId) : Id);
                        cell = row.createCell(1);
                        cell.setCellValue(cursor.getInt(cursor.getColumnIndex(COLUMN_Status_Value)) == 1 ? context.getString(R.string.ComeStatue) : context.getString(R.string.GoStatue));
                        // Unlike the CSV, the time is shown as day, abbreviated month name in the
                        // default locale, year and time, converted from UTC to the device zone.
                        SimpleDateFormat simpleDateFormatter1 = new SimpleDateFormat("dd. MMM yyyy HH:mm:ss", Locale.getDefault());
                        String date_ = simpleDateFormatter1.format(naive);
                        cell = row.createCell(2);
                        cell.setCellValue(date_);
                        cell = row.createCell(3);
                        cell.setCellValue(cursor.getString(cursor.getColumnIndex(COLUMN_Comment)));

                        cnt++;
                        cursor.moveToNext();
                    }

                    cursor.close();
                }
            }

            SQLiteDatabase db2=this.getWritableDatabase();

            ConnectivityManager cm =
                    (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);


            // Connectivity decides only whether the flags are set; the file is written either way.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();

            // Append mode adds nothing old here because any earlier WorkSheet.xls was deleted
            // above.
            try (FileOutputStream output= new FileOutputStream(xls,true)) {
                wb.write(output);
                output.flush();
                output.close();
            }

            // The update has no WHERE, so when connected every stamp is flagged as sent, not only
            // those written to this sheet. With no network the flags stay 0 and the same stamps
            // are exported again next time.
            if (isConnected) {
                db2.execSQL(" UPDATE " + TABLE_NAME + " SET " + COLUMN_Email_Processed + " = 1 ");
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void Update_Data(Context context){
        SQLiteDatabase db2=this.getWritableDatabase();
        // Flags every stamp as sent, whichever rows were exported.
        db2.execSQL("UPDATE "+TABLE_NAME+" SET "+COLUMN_Email_Processed+" = 1 ");
    }

    public boolean LastSentData(Context context){
        SQLiteDatabase db=this.getReadableDatabase();
        boolean TheStatue=false;
        // The MAX aggregate returns one row holding the newest stamp's OP_Email_Processed. The
        // result is true only when that flag is 1, and false on an empty table because NULL reads
        // as 0.
        String query = "SELECT "+COLUMN_ID+","+COLUMN_Status_Value+","+COLUMN_Email_Processed+", MAX("+COLUMN_Date+") FROM "+ TABLE_NAME;

        Cursor cursor = db.rawQuery(query, null);
        int status = 0;
        if (cursor.moveToFirst()) {
            do
            {
                status=cursor.getInt(cursor.getColumnIndex(COLUMN_Email_Processed));

                if(status==1){
                    TheStatue=true;
                }
                else{
                    TheStatue=false;
                }
            } while (cursor.moveToNext());

            if(cursor!=null)
            {cursor.close();}
        }
        return TheStatue;
    }


    public Float getTheDifferenceTime(){
        Float TheResults=null;
        SQLiteDatabase db=this.getReadableDatabase();

        // Hours between the first and the last stamp of today
        Cursor cursor =db.query(TABLE_NAME, new String[]{"" +
                "( CAST(strftime('%s', Max("+COLUMN_Date+")) as float) - CAST(strftime('%s', Min("+COLUMN_Date+")) as float) )/3600 As 'Time'",
                COLUMN_Status_Value ,}, "date("+COLUMN_Date+") = date('now')", null, null,null, null,null);

        // The aggregate always yields one row, so the value comes from getFloat. With no stamp
        // today the expression is NULL and reads as 0. A first stamp at 08:00 and a last at 16:30
        // give 30600 / 3600 = 8.5, regardless of come/go pairing.
        if (cursor.moveToFirst())
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    TheResults=cursor.getFloat(0);
                    int TheStatueVal=cursor.getInt(1);
                    if(cursor.isAfterLast()&&TheStatueVal==1) {
                        break;
                    }
                }while (cursor.moveToNext());

            }
            if(cursor!=null)
            {cursor.close();}
        }
        return TheResults;
    }

    /**
     * Computes today's worked hours by pairing each come with the following go and adding the open
     * session up to now. Each closed session is also stored in TimeValue.
     */
    public Float getTheDifferenceTime2(){
        Float all = 0.0f;
        Double Time_Next,Time_Now,Diff_Days,firstLogin = 0.0,firstLogin_Next=0.0;
        firstLogin=firstLogin_Next=Time_Next=Time_Now=Diff_Days =0.0;
        // Seconds since the epoch, the same scale as strftime('%s'), which also counts from the
        // epoch in UTC.
        Time_Now= (double)( (System.currentTimeMillis())/1000 );
        SQLiteDatabase db=this.getReadableDatabase();
         Cursor cursor=null;
        if(getStatuePast()==1){
         // Still logged in from an earlier day: take every stamp since that login
          cursor = db.query(TABLE_NAME, new String[]{" ( strftime('%s',"+COLUMN_Date+") ) As 'Time'",COLUMN_Date,COLUMN_Status_Value,COLUMN_ID,},COLUMN_ID+" >= "+getStatueID() , null, null,null, COLUMN_ID,null);
        }
        else{
             // Otherwise today's UTC rows are ordered by time; the first branch orders by OP_ID,
             // which follows insertion order.
             cursor = db.query(TABLE_NAME, new String[]{" ( strftime('%s',"+COLUMN_Date+") ) As 'Time'",COLUMN_Date,COLUMN_Status_Value,COLUMN_ID,},"date("+COLUMN_Date+") = date('now')" , null, null,null, COLUMN_Date,null);
        }
        if (cursor.moveToFirst())
        {
            if (cursor.moveToFirst())
            {
                int MYID=0;
                do
                {
                    MYID=cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                   // When the first row is a go stamp the whole result is 0 hours; the cursor is
                   // closed before the early return.
                   if(cursor.isFirst() && cursor.getInt(cursor.getColumnIndex(COLUMN_Status_Value))==0){
                       cursor.close();
                       all=0.0f;
                       return all;
                   }
                   // An open session: when the last row is a come, the seconds elapsed until
                   // Time_Now are added. For example, a come at 13:00 with now at 15:30 adds 9000
                   // seconds.
                   if(cursor.isLast() && cursor.getInt(cursor.getColumnIndex(COLUMN_Status_Value))==1){

                       firstLogin_Next = cursor.getDouble(cursor.getColumnIndex("Time"));
                       all=all + (float) (Time_Now - firstLogin_Next);
                    }

                     firstLogin_Next= cursor.getDouble(cursor.getColumnIndex("Time"));

                     // firstLogin holds the most recent come, so two go stamps in a row are both
                     // measured from that same come.
                     if(cursor.getInt(cursor.getColumnIndex(COLUMN_Status_Value))==1 ){
                      firstLogin = cursor.getDouble(cursor.getColumnIndex("Time"));
                    }
                    else if(cursor.getInt(cursor.getColumnIndex(COLUMN_Status_Value))==0 ){
                      Time_Next = cursor.getDouble(cursor.getColumnIndex("Time"));
                  }
                     if(cursor.getInt(cursor.getColumnIndex(COLUMN_Status_Value))==0 ){
                     Diff_Days=Time_Next-firstLogin;
                      // The session length in hours is written into the go row itself; come 08:00
                      // and go 12:00 store 14400 / 3600 = 4.0. These stored values are what
                      // Time_Value and getWeek_WorkData sum later.
                      db.execSQL("Update "+ TABLE_NAME +" SET "+ COLUMN_TIMEVALUE +"="+(Diff_Days/3600.0) +" WHERE "+COLUMN_ID+" = "+MYID);

                      all=all + Diff_Days.floatValue();
                  }

                }while (cursor.moveToNext());

            }

            if(cursor!=null)
            {cursor.close();}

        }
         // all holds seconds until here; dividing converts to hours, so 14400 + 9000 seconds
         // return 6.5.
         all=all/3600;
        return all;
    }

    /**
     * Saves the user's ID and email into DyroHostInfo, and refuses with a toast only when both are
     * empty. With no row it inserts; with exactly one row it replaces it by delete plus insert.
     * getSavedInfo reports 1 only for exactly one row, so with two or more rows the insert branch
     * adds another. Null arguments throw NullPointerException from equals.
     */
    public void Save(Context context, String emails, String ID) {

        SQLiteDatabase db=this.getWritableDatabase();

        if (emails.equals("") && ID.equals("")) {
            Toast.makeText(context, "Please fill in the fields", Toast.LENGTH_SHORT).show();
        } else {

            if(getSavedInfo() == 0) {
                String query = "INSERT INTO " + TABLE_NAME_2 + " (ID, email , host) " + "VALUES (?,?, ' ');";
                // An empty ID is stored as a single space while an empty email stays empty; host
                // gets a blank as well.
                db.execSQL(query, new Object[]{ID.equals("") ? " " : ID, emails.equals("") ? "" : emails});

                Toast.makeText(context, context.getString(R.string.dataSaved), Toast.LENGTH_SHORT).show();

            }
            else{

                String d="DELETE FROM "+TABLE_NAME_2+";";
                db.execSQL(d);
                // In the replace branch the values are stored as given, empty strings included.
                String query = "INSERT INTO " + TABLE_NAME_2 + " (ID, email , host) " + "VALUES (?,?, '');";
                db.execSQL(query, new Object[]{ID, emails});

                Toast.makeText(context, context.getString(R.string.dataUpdated), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 1 only when exactly one row exists; both an empty table and several rows give 0.
     */
    public int getSavedInfo() {
        int test = 0;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_NAME_2, null, null,null, null, null, null);
        int tempCount = cursor.getCount();

        if (tempCount == 1){
            test =1;
        }
        cursor.close();
        return test;
    }

    /**
     * Reads SUBSCRIBED from every row and keeps the last one visited, or 0 when the table is
     * empty.
     */
    public int IfSubscribed(){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME_2, null,null, null, null,null,null);
        int tempCount = cursor.getCount();
        int Subscribed = 0;
        if(tempCount!=0) {
            if (cursor.moveToFirst()) {
                do {
                    Subscribed=cursor.getInt(cursor.getColumnIndex(COLUMN_SUB));
                } while (cursor.moveToNext());
            }

            if(cursor!=null)
            {cursor.close();}

        }
        return Subscribed;
    }

    /**
     * Returns {ID, email} from the single info row, or an empty array when the table has zero or
     * several rows, so callers must check the length before indexing.
     */
    public String[] getURL() {

        String[] URL = new String[]{};
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME_2, null, null,
                null, null, null, null);

        int tempCount = cursor.getCount();

        if (tempCount == 1) {
            while (cursor.moveToNext()) {
                URL =new String[]{cursor.getString(cursor.getColumnIndex(COLUMN_ID_ITO)),cursor.getString(cursor.getColumnIndex(COLUMN_EMAIL)),
                };
            }
        }
        cursor.close();

        return URL;
    }

    public String[] DeleteAllFromTable2() {
        SQLiteDatabase db = this.getWritableDatabase();
        String q=" DELETE FROM "+ TABLE_NAME_2;
        db.execSQL(q);

        // Returns a new array of three single-space strings, not the deleted values.
        return new String[]{" ", " ", " "};
    }

    /**
     * The ID from the single info row, or an empty string when there is none or more than one.
     */
    public String getIdFrom(){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME_2, null, null,
                null, null, null, null);

        int tempCount = cursor.getCount();
        String TheId = "";
        if (tempCount == 1) {
            while (cursor.moveToNext()) {
                TheId =cursor.getString(cursor.getColumnIndex(COLUMN_ID_ITO));
            }
        }
        cursor.close();
    return TheId;
    }

    /**
     * The email from the single info row, or an empty string when there is none or more than one.
     */
    public String getEmail(){
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME_2, null, null,
                null, null, null, null);

        int tempCount = cursor.getCount();
        String TheEmail = "";
        if (tempCount == 1) {
            while (cursor.moveToNext()) {
                TheEmail =cursor.getString(cursor.getColumnIndex(COLUMN_EMAIL));
            }
            cursor.close();
        }
        cursor.close();
        return TheEmail;
    }

    /**
     * Same effect as DeleteAll: every stamp is removed and the info table is kept.
     */
    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE " + " FROM " + TABLE_NAME);

    }

    //Statistics
    public ArrayList<String> yearsAvailable() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        ArrayList<String> years = new ArrayList<String>();

        SQLiteDatabase db = this.getReadableDatabase();
        // strftime reads the UTC timestamp, so a stamp taken shortly after local midnight at the
        // turn of a year can be counted in the previous year.
        Cursor cursor = db.rawQuery("SELECT strftime('%Y', OP_Date) "
                + "FROM " + TABLE_NAME + " GROUP BY strftime('%Y', OP_Date)", null);

        if (cursor.getCount() == 0) {
           // no stamps yet: fall back to the current year so the list is never empty
            String currentYear = String.format("%d", year);
            years.add(currentYear);
        }
        else if (cursor.moveToFirst()) {
            do {
                // getInt turns the year text into a number, which String.format prints back
                // without padding.
                String currentYear = String.format("%d", cursor.getInt(0));
                years.add(currentYear);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return years;
    }

    /**
     * Builds a one-row summary for the local day dateSelected (yyyy-MM-dd): earliest time, latest
     * time and rounded TimeValue sum. Returns null when the date does not parse; otherwise the
     * caller must close the cursor.
     */
    public Cursor getWeek_WorkData(String dateSelected) {

        SQLiteDatabase db = this.getReadableDatabase();
        SimpleDateFormat Format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Calendar selectedWeek =  Calendar.getInstance();
        Cursor cursor = null;

        try {
            // Parsing and reformatting normalises the input, so the same string is used for every
            // lookup.
            selectedWeek.setTime(Format.parse(dateSelected));
            String selectedDay = Format.format(selectedWeek.getTime());

            String s_query = null;
            // status of the last stamp on the selected day
            int SelectetStatu = getStatueGleichDay(selectedDay);

            selectedWeek.add(Calendar.DATE, 1);
            String nextDay = Format.format(selectedWeek.getTime());
            // First stamp of the following day: 0 means it is a go, -1 means there is no stamp.
            int nextStatu = getStatueNextDay(nextDay);


            // A day ending with a come that is closed by a go the next day also takes in that go,
            // so its TimeValue counts for the start day. For example, come 22:00 and go 06:00
            // yield TimeFrom 22:00:00, TimeTo 06:00:00 and the stored 8.0 hours.
            if(SelectetStatu==1 && nextStatu==0){
                // logged out on the next day: include that day's first stamp
                s_query = "SELECT strftime('%H:%M:%S',MIN(datetime("+COLUMN_Date+",'localtime'))) AS 'TimeFrom', strftime('%H:%M:%S',MAX(datetime("+COLUMN_Date+",'localtime'))) AS 'TimeTo', ROUND(SUM("+COLUMN_TIMEVALUE+"),2) As 'TimeValue'  " +
                        "FROM "+TABLE_NAME+" WHERE date("+COLUMN_Date+",'localtime') = "+"'"+selectedDay+"'"+" OR "+"datetime("+COLUMN_Date+",'localtime') ="+"( " +
                        "SELECT MIN(datetime("+COLUMN_Date+",'localtime')) " +
                        "FROM "+TABLE_NAME+" WHERE date("+COLUMN_Date+",'localtime') = "+"'"+nextDay+"' ) ;";



            }else if(SelectetStatu==1 && nextStatu==1){

                // This and the following branches build the same query: the day's own rows, minus
                // the day's first stamp when it is a go, because that go was already counted for
                // the previous day.
                s_query = "SELECT strftime('%H:%M:%S',MIN(datetime("+COLUMN_Date+",'localtime'))) AS 'TimeFrom', strftime('%H:%M:%S',MAX(datetime("+COLUMN_Date+",'localtime'))) AS 'TimeTo', ROUND(SUM("+COLUMN_TIMEVALUE+"),2) As 'TimeValue' " +
                        "FROM "+TABLE_NAME+" WHERE strftime('%Y-%m-%d',date("+COLUMN_Date+",'localtime')) = "+"'"+selectedDay+"' "
                        +((getStatueNextDay(selectedDay)==0)? " AND "+COLUMN_ID+" <> "+getMinmalStatueID(selectedDay):" ;");

            }else if(SelectetStatu==1 && nextStatu==-1){

                s_query = "SELECT strftime('%H:%M:%S',MIN(datetime("+COLUMN_Date+",'localtime'))) AS 'TimeFrom', strftime('%H:%M:%S',MAX(datetime("+COLUMN_Date+",'localtime'))) AS 'TimeTo', ROUND(SUM("+COLUMN_TIMEVALUE+"),2) As 'TimeValue' " +
                        "FROM "+TABLE_NAME+" WHERE strftime('%Y-%m-%d',date("+COLUMN_Date+",'localtime')) = "+"'"+selectedDay+"' "
                        +((getStatueNextDay(selectedDay)==0)? " AND "+COLUMN_ID+" <> "+getMinmalStatueID(selectedDay):" ;");
            }else{

                s_query = "SELECT strftime('%H:%M:%S',MIN(datetime("+COLUMN_Date+",'localtime'))) AS 'TimeFrom', strftime('%H:%M:%S',MAX(datetime("+COLUMN_Date+",'localtime'))) AS 'TimeTo', ROUND(SUM("+COLUMN_TIMEVALUE+"),2) As 'TimeValue' " +
                        "FROM "+TABLE_NAME+" WHERE strftime('%Y-%m-%d',date("+COLUMN_Date+",'localtime')) = "+"'"+selectedDay+"' "
                        +((getStatueNextDay(selectedDay)==0)? " AND "+COLUMN_ID+" <> "+getMinmalStatueID(selectedDay):" ;");
            }
            // Get the min time and max time
            cursor = db.rawQuery(s_query, null);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return cursor;

    }

    /**
     * Returns the rounded hours for one local day (yyyy-MM-dd) by the same rules as
     * getWeek_WorkData. An overnight session closed the next day counts for this day, and a
     * leading go that belongs to the previous day is left out. A date that does not parse returns
     * 0.
     */
    public double Time_Value(String passed_day){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US );
        db = this.getReadableDatabase();
        Calendar calendar =  Calendar.getInstance();
        double hours=0;
        String nextDate_ =null;
        try {
            calendar.setTime(simpleDateFormat.parse(passed_day));
            String date_ = simpleDateFormat.format(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
            nextDate_ = simpleDateFormat.format(calendar.getTime());

            // status of the last stamp on the given day
            int SelectetStatu = getStatueGleichDay(date_);
            String query2 = null;

            query2 = (SelectetStatu==1 && getStatueNextDay(nextDate_)==0)?
                    "SELECT ROUND(SUM("+COLUMN_TIMEVALUE+"),2) FROM "+TABLE_NAME+" WHERE date("+COLUMN_Date+",'localtime') = "+"'"+date_+"'"+" OR "+"datetime("+COLUMN_Date+",'localtime') ="+"( " +
                            "SELECT MIN(datetime("+COLUMN_Date+",'localtime')) " +
                            "FROM "+TABLE_NAME+" WHERE date("+COLUMN_Date+",'localtime') = "+"'"+nextDate_+"' ) ;":
                    "SELECT ROUND(SUM("+COLUMN_TIMEVALUE+"),2) FROM "+TABLE_NAME+" WHERE strftime('%Y-%m-%d',datetime("+COLUMN_Date+",'localtime')) = strftime('%Y-%m-%d','"+date_+"') AND "+
                            " strftime('%Y-%m-%d',date("+COLUMN_Date+",'localtime')) = "+"'"+date_+"' "
                                    +((getStatueNextDay(date_)==0)? " AND "+COLUMN_ID+" <> "+getMinmalStatueID(date_):" ;");

            Cursor cursor = db.rawQuery(query2, null);
            // The aggregate yields one row; with no matching TimeValue the SUM is NULL and
            // getDouble adds 0.
            if (cursor.moveToFirst()) {
                do {
                    hours=hours + cursor.getDouble(0);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hours;
    }

    /**
     * Adds Time_Value for every day from d1 to d2 inclusive. The 1st to the 3rd of a month runs
     * three times, and d1 after d2 returns 0.
     */
    public double SUM_Time_Value(String d1, String d2){

        double value = 0;
        SimpleDateFormat Format = new SimpleDateFormat("yyyy-MM-dd", Locale.US );
        db = this.getReadableDatabase();

        Calendar c1 =  Calendar.getInstance();
        Calendar c2 =  Calendar.getInstance();
        try {
            c1.setTime(Format.parse(d1));
            c2.setTime(Format.parse(d2));

            // Both calendars are set from parsed midnight dates with the same defaults, so equals
            // matches on the last day and the end date is included.
            while(c1.before(c2) || c1.equals(c2))
           {
                    String s1 = Format.format(c1.getTime());
                    value = value + Time_Value(s1);
                    c1.add(Calendar.DATE, 1);
                } // end of While Loop
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns one rounded hour value per day from Date_1 to Date_2 inclusive, framed by a 0.0 at
     * both ends. A seven-day range yields nine entries, and day k of the range sits at index k +
     * 1.
     */
    public List<Double> getWeek_WorkData_Array(String Date_1,String Date_2) {
        SimpleDateFormat Format = new SimpleDateFormat("yyyy-MM-dd", Locale.US );
        db = this.getReadableDatabase();
        String nextDate_=null;
        List<Double> ReturnResults= new ArrayList<>();
        Double plusAmmount=0.0d;
        ReturnResults.add(plusAmmount);
        Calendar c1 =  Calendar.getInstance();
        Calendar c2 =  Calendar.getInstance();


        try {
            c1.setTime(Format.parse(Date_1));
            c2.setTime(Format.parse(Date_2));


            while(c1.before(c2) || c1.equals(c2))
            {
                String s1 = Format.format(c1.getTime());
                // c1 advances here to name the following day; the two adds at the end of the loop
                // cancel out, so the loop still moves one day per pass.
                c1.add(Calendar.DATE, 1);
                String nextDate = Format.format(c1.getTime());
                nextDate_=nextDate;

                // status of the last stamp on the current day
                int SelectetStatu = getStatueGleichDay(s1);
                String query2 = null;

                // Same two-way query as Time_Value: either include the next day's closing go, or
                // exclude the day's own leading go.
                query2 = (SelectetStatu==1 && getStatueNextDay(nextDate_)==0)?
                        "SELECT ROUND(SUM("+COLUMN_TIMEVALUE+"),2) FROM "+TABLE_NAME+" WHERE date("+COLUMN_Date+",'localtime') = "+"'"+s1+"'"+" OR "+"datetime("+COLUMN_Date+",'localtime') ="+"( " +
                                "SELECT MIN(datetime("+COLUMN_Date+",'localtime')) " +
                                "FROM "+TABLE_NAME+" WHERE date("+COLUMN_Date+",'localtime') = "+"'"+nextDate_+"' ) ;":
                        "SELECT ROUND(SUM("+COLUMN_TIMEVALUE+"),2) FROM "+TABLE_NAME+" WHERE strftime('%Y-%m-%d',date("+COLUMN_Date+",'localtime')) = strftime('%Y-%m-%d','"+s1+"') AND "+
                                " strftime('%Y-%m-%d',date("+COLUMN_Date+",'localtime')) = strftime('%Y-%m-%d','"+s1+"') "
                                        +((getStatueNextDay(s1)==0)? " AND "+COLUMN_ID+" <> "+getMinmalStatueID(s1):" ;");


                Cursor cursor = db.rawQuery(query2, null);
                if(cursor.getCount()==0){
                    ReturnResults.add(plusAmmount);
                }else {
                    if (cursor.moveToFirst()) {
                        do {
                            ReturnResults.add(cursor.getDouble(0));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }


                c1.add(Calendar.DATE, -1);
                c1.add(Calendar.DATE, 1);
            } // end of While Loop



        } catch (ParseException e) {
            e.printStackTrace();
        }
        ReturnResults.add(plusAmmount);
        return ReturnResults;
    }

    /**
     * Draws a fixed one-page layout with placeholder text and writes it to
     * DCIM/MyData/Rechnung.pdf, replacing any earlier file. The page holds three address lines, an
     * image, a three-column table of eight rows plus a total row, and a 4 x 4 footer grid. No
     * database data is used.
     */
    public void createpdf(Context context){

        PdfDocument pdfDocument;

        RectF d;


        d = new RectF();

        pdfDocument = new PdfDocument();


        int pageNumber = 1;
        // 595 x 842 points at 72 per inch is the A4 size.
        int pageWidth = 595;
        int pageHeight = 842;

        PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(pageWidth, pageHeight,pageNumber).create());
        Canvas canvas = page.getCanvas();
        int myWidth= 10;
        // Fractions of the page height taken by the header band and by the footer band.
        float headLineHeight=0.15f;
        float footerHeight=0.15f;
        int  number_of_rows=8;
        int number_of_column=3;

        Paint  paint_1=new Paint();

        // This rectangle traces the page edge. The next one is inset by myWidth = 10 on each side
        // and stays in d, which sizes the footer columns later.
        d= new RectF(0,0, pageWidth, pageHeight);
        paint_1.setColor(Color.parseColor("#000000"));
        paint_1.setStyle(Paint.Style.STROKE);
        canvas.drawRect(d, paint_1);

       // Draw the main/complete rectangle
        d = new RectF(myWidth,myWidth, pageWidth-myWidth, pageHeight-myWidth);
        paint_1.setColor(Color.parseColor("#000000"));
        paint_1.setStyle(Paint.Style.STROKE);
        canvas.drawRect(d, paint_1);

        paint_1.setStyle(Paint.Style.FILL);
        paint_1.setColor(Color.parseColor("#000000"));

        int FontSize=15;
        paint_1.setTextSize(FontSize);
        String Line2 = "The Address of the person2";
        String Line1 = "The Address of the person";
        String Line3 = "Name of the person";
        // 10 + 842 * 0.15 = 136.3, cast to 136. The red header line is drawn there, and the three
        // text lines sit above it with baselines at 121, 106 and 91.
        int   underLine_Height= (int) (myWidth+pageHeight*headLineHeight);
        canvas.drawText(Line2, 15,underLine_Height-15, paint_1);
        canvas.drawText(Line1, 15,underLine_Height-15-15, paint_1);
        canvas.drawText(Line3, 15,underLine_Height-15-15-15, paint_1);

//Place an Image

        Bitmap bitmapOriginal= ((BitmapDrawable)context.getResources().getDrawable(R.drawable.personal,null)).getBitmap();

        float ImageYOffset = 15;
        // The image is drawn at its native size at x = 595 - 126 = 469, y = 15. The resource must
        // be a BitmapDrawable or the cast above fails.
        canvas.drawBitmap(bitmapOriginal, pageWidth- (int)(pageHeight*headLineHeight), ImageYOffset , paint_1);

        // The table starts 5 points under the header line, at 141.
        int Y_2 = underLine_Height+5;

        ArrayList<Integer> lines = new ArrayList<Integer>();

        paint_1.setColor(Color.BLACK);
        paint_1.setTextSize(FontSize);
        paint_1.setFakeBoldText(true);
        int x=60;
        int more_space=20;
        int cellindex;
        int cellWidth=50;
        for(int j=0;j<number_of_column;j++){
            switch (j)
            {
                case 0:
                    // lines holds four flags in the order bottom, left, top, right, as AddCell
                    // reads them; the heading row closes its right side only on the last column.
                    lines=new ArrayList<Integer>();
                    lines.add(1);
                    lines.add(1);
                    lines.add(1);
                    lines.add(0);
                    cellindex=1;
                    AddCell(canvas,paint_1,x,Y_2,0f,"Itemssssss",cellWidth,more_space/cellindex,lines);
                    // Each next column starts at x plus the measured text plus more_space,
                    // matching the width AddCell gives a cell when width_T is 0. If "Itemssssss"
                    // measured 80 points, the next column would start at 60 + 80 + 20 = 160.
                    x = x+(int)(paint_1.measureText("Itemssssss")+more_space);

                    break;

                case 1:
                    lines.clear();
                    lines.add(1);
                    lines.add(1);
                    lines.add(1);
                    lines.add(0);
                    cellindex=1;
                    AddCell(canvas,paint_1,x,Y_2,0f,"Description Description Description",cellWidth,more_space/cellindex,lines);
                    x =(int)(x+paint_1.measureText("Description Description Description")+more_space);

                    break;
                case 2:
                    lines.clear();
                    lines.add(1);
                    lines.add(1);
                    lines.add(1);
                    lines.add(1);
                    cellindex=1;
                    AddCell(canvas,paint_1,x,Y_2,0f,"Price",cellWidth,more_space/cellindex,lines);
                    x = (int)(x+paint_1.measureText("Price")+more_space);

                    break;

            }

        }


        paint_1.setFakeBoldText(false);
        for(int i=0;i<number_of_rows;i++){
            // 45 points per row equals AddCell's cell height of textSize * 3 at size 15, so the
            // rows touch. After eight rows Y_2 is 141 + 360 = 501.
            Y_2 = Y_2+45;

            x=60;
            for(int j=0;j<number_of_column;j++){
                switch (j)
                {
                    case 0:
                        lines=new ArrayList<Integer>();
                        lines.add(1);
                        lines.add(1);
                        lines.add(0);
                        lines.add(0);
                        cellindex=1;
                        AddCell(canvas,paint_1,x,Y_2,0f,"Itemssssss",cellWidth,more_space/cellindex,lines);
                        x = (int)(x+paint_1.measureText("Itemssssss")+more_space);

                        break;

                    case 1:
                        lines.clear();
                        lines.add(1);
                        lines.add(1);
                        lines.add(0);
                        lines.add(0);
                        cellindex=1;
                        AddCell(canvas,paint_1,x,Y_2,0f,"Description Description Description",cellWidth,more_space/cellindex,lines);
                        x =(int)(x+paint_1.measureText("Description Description Description")+more_space);

                        break;
                    case 2:
                        lines.clear();
                        lines.add(1);
                        lines.add(1);
                        lines.add(0);
                        lines.add(1);
                        cellindex=1;
                        AddCell(canvas,paint_1,x,Y_2,0f,"Price",cellWidth,more_space/cellindex,lines);
                        x = (int)(x+paint_1.measureText("Price")+more_space);

                        break;

                }

            }

        }


        // The total row sits one step lower at 546. Its first column draws nothing and only
        // advances x; the other two cells draw text without borders.
        Y_2 = Y_2+45;
        x=60;

        for(int j=0;j<number_of_column;j++){
            switch (j)
            {
                case 0:
                   lines=new ArrayList<Integer>();
                    lines.add(0);
                    lines.add(0);
                    lines.add(0);
                    lines.add(0);
                    x = (int)(x+paint_1.measureText("Itemssssss")+more_space);

                    break;

                case 1:
                    lines.clear();
                    lines.add(0);
                    lines.add(0);
                    lines.add(0);
                    lines.add(0);
                    cellindex=1;
                    AddCell(canvas,paint_1,x,Y_2,0f,"Description Description Description",cellWidth,more_space/cellindex,lines);
                    x =(int)(x+paint_1.measureText("Description Description Description")+more_space);

                    break;
                case 2:
                    lines.clear();
                    lines.add(0);
                    lines.add(0);
                    lines.add(0);
                    lines.add(0);
                    cellindex=1;
                    AddCell(canvas,paint_1,x,Y_2,0f,"Price",cellWidth,more_space/cellindex,lines);
                    x = (int)(x+paint_1.measureText("Price")+more_space);

                    break;

            }

        }

        paint_1.setColor(Color.parseColor("#FF0000"));
        paint_1.setStyle(Paint.Style.FILL);
        canvas.drawLine(myWidth, underLine_Height, pageWidth-myWidth, underLine_Height, paint_1);

        paint_1.setColor(Color.parseColor("#FF0000"));
        paint_1.setStyle(Paint.Style.FILL);
        // 10 + 842 * 0.85 = 725.7, cast to 725.
        int footerLine_Height = (int) (myWidth+pageHeight*(1-footerHeight));
        canvas.drawLine(myWidth, footerLine_Height, pageWidth-myWidth, footerLine_Height, paint_1);


        paint_1.setColor(Color.BLACK);
        paint_1.setTextSize(8);
        int number_of_row_Footer=4;
        int number_of_column_Footer=4;
        // d is still the inset rectangle, 575 wide, so each of the four footer columns is 143.75
        // points. X_2 steps by 1 + 143.75 and is truncated, going from 10 to 154.
        float every_headerWidth_2=  d.width()/number_of_column_Footer;
        int X_2=10;
        Y_2 = footerLine_Height;
        for( int i=0;i<number_of_row_Footer;i++){
            if(i>0){
                // Footer rows are 24 apart, which is textSize * 3 at size 8.
                Y_2=Y_2+24;
                X_2=10;
            }

            for( int j=0;j<number_of_column_Footer;j++){
                switch (j)
                {
                    case 0:
                        lines = new ArrayList<>();
                        lines.add(1);
                        lines.add(0);
                        lines.add(0);
                        lines.add(0);
                        cellindex=1;
                        AddCell(canvas,paint_1,X_2,Y_2,every_headerWidth_2,"field 1",cellWidth,more_space/cellindex,lines);
                        X_2 = (int)(X_2+1+every_headerWidth_2);
                        break;

                    case 1:
                        lines.clear();
                        lines.add(1);
                        lines.add(1);
                        lines.add(0);
                        lines.add(0);
                        cellindex=1;
                        AddCell(canvas,paint_1,X_2,Y_2,every_headerWidth_2,"field 2",cellWidth,more_space/cellindex,lines);
                        X_2 = (int)(X_2+1+every_headerWidth_2);
                        break;
                    case 2:
                        lines.clear();
                        lines.add(1);
                        lines.add(1);
                        lines.add(0);
                        lines.add(0);
                        cellindex=1;
                        AddCell(canvas,paint_1,X_2,Y_2,every_headerWidth_2,"field 3",cellWidth,more_space/cellindex,lines);
                        X_2 = (int)(X_2+1+every_headerWidth_2);
                        break;
                    case 3:
                        lines.clear();
                        lines.add(1);
                        lines.add(1);
                        lines.add(0);
                        lines.add(0);
                        cellindex=1;
                        AddCell(canvas,paint_1,X_2,Y_2,every_headerWidth_2,"field 4",cellWidth,more_space/cellindex,lines);
                        X_2 = (int)(X_2+1+every_headerWidth_2);
                        break;
                }

            }

        }

        // The page must be finished before writeTo; it cannot be drawn on afterwards.
        pdfDocument.finishPage(page);
        File  pdfFile;
        File   docsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

        File folderPDF = new File(docsFolder, "/MyData/");
        if (!folderPDF.exists()) {
            folderPDF.mkdir();

        }

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyData/Rechnung.pdf");
        if (file.exists()) {
            // The earlier file is removed so createNewFile below starts a new one.
            file.delete();
        }

        pdfFile = new File(folderPDF, "Rechnung.pdf");
        String targetPdf =null;

        try
        {
            pdfFile.createNewFile();
            targetPdf = pdfFile.getAbsolutePath();


            try (FileOutputStream output = new FileOutputStream(targetPdf)) {
                pdfDocument.writeTo(output);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // Runs after the write attempt whether or not it succeeded, releasing the document's
        // resources.
        pdfDocument.close();

    }

    /**
     * Draws one cell with its top-left at (x, y), height textSize * 3, and the border lines
     * flagged in lines as bottom, left, top, right. With width_T 0 the width is the text width
     * plus everyMore_space; otherwise width_T is used without padding. Text starts at x +
     * everyMore_space / 2 with its baseline at y + 2 * textSize, so at size 15 and y = 141 the
     * bottom border is at 186 and the baseline at 171.
     */
    private void AddCell(Canvas canvas, Paint paint_1, int x, int y, float width_T, String textCell, int more_space, int everyMore_space, ArrayList<Integer> lines) {
        float Newwidth_T = width_T;
        int plus_ME = 0;
        if(width_T == 0f){
            Newwidth_T = paint_1.measureText(textCell);
            plus_ME = everyMore_space;
        }
        // drawLine ignores the paint style, but drawText would only outline glyphs under STROKE,
        // so FILL is set here.
        paint_1.setStyle(Paint.Style.FILL);
        final float c= 3.0f;
        //Bottom -> line
        if(lines.get(0)==1){
            canvas.drawLine(x,y+(paint_1.getTextSize()*c),x+Newwidth_T+plus_ME,y+(paint_1.getTextSize()*c),paint_1);
        }
        // left -> line
        if(lines.get(1)==1){
            canvas.drawLine(x,y+(paint_1.getTextSize()*c),x,y,paint_1);
        }

        //Top -> line
        if(lines.get(2)==1) {
            canvas.drawLine(x, y, x + Newwidth_T + plus_ME, y, paint_1);
        }
        //right -> line
        if(lines.get(3)==1) {
            canvas.drawLine(x + Newwidth_T + plus_ME, y, x + Newwidth_T + plus_ME, y + (paint_1.getTextSize() * c), paint_1);
        }
        canvas.drawText(textCell,everyMore_space/2+x,y+(paint_1.getTextSize()* 2),paint_1);

    }

    public void viewPdfFile(Context context) {

        // allow handing a file:// uri to the pdf viewer
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        String fileName ="Rechnung.pdf";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyData/"+fileName);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        context.startActivity(intent);
    }

    /**
     * Returns false at the first permission not granted. Below API 23 (M), with a null context or
     * null permissions, or with an empty list, it returns true without checking.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Scales bm to exactly newWidth x newHeight, stretching when the aspect ratio differs. For
     * example, 200 x 100 to 100 x 100 uses factors 0.5 and 1.0, and a zero-size source gives
     * infinite factors.
     */
    public  Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
//Matrix() is an equivalent of a transformation matrix
        Matrix matrix = new Matrix();
// prepare the matrix for transformation
        matrix.postScale(scaleWidth, scaleHeight);

// Create a bitmap from the original one. A bit like cropping but it's for resizing here.
       return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);

    }

}
