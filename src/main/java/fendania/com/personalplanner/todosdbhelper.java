/*
 * Creates and queries the single SQLite table of tasks. Every field, including hour, minute, date
 * and notify flag, is stored as text. Inserts, deletes and updates open a writable database.
 * Lookups either return a Cursor for the caller to read and close, or reduce a query to the text
 * "true"/"false" or one column's value. Dates are compared as text, so the today, upcoming and
 * overdue queries order correctly only when stored dates use the same zero-padded yyyy/MM/dd form
 * used to format the current day.
 */
package fendania.com.personalplanner;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;

public class todosdbhelper extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper; onCreate runs only when no database file exists yet.
     */
    private static final int DATABASE_VERSION=1;
    private static final String DATABSE_NAME="TODOS.DB";

    public todosdbhelper(Context context) {
        super(context,DATABSE_NAME,null,DATABASE_VERSION);
        Log.e("DATABSE OPERATIONS", "DATABASE CREATED/ OPENED");
    }

    /**
     * The column order fixes the cursor indexes used below: id 0, task 1, min 2, hours_of_day 3,
     * notifyme 4, fulldate 5, am_pm 6.
     */
    private static final String CREATE_QUERY = "CREATE TABLE " + todoscontract.newtodos.TABLE_NAME + " ( id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," + todoscontract.newtodos.TASK + " TEXT," +
            todoscontract.newtodos.MIN + " TEXT," + todoscontract.newtodos.HOURS_OF_DAY + " TEXT," + todoscontract.newtodos.NOTIFY_ME + " TEXT,"
            + todoscontract.newtodos.TASK_DATE + " TEXT," + todoscontract.newtodos.AM_PM + " TEXT" + ");";

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Runs once, when the database file is first created.
        db.execSQL(CREATE_QUERY);
        Log.e("DATABASE OPERATIONS","TABLE CREATED...");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Writes one row; the autoincrement id is assigned by SQLite. Any exception is caught and
     * dropped, so the caller gets no result either way.
     */
    public void addnewtodos(String task,String min,String hours,String notifyme,String taskdate,String ampm,SQLiteDatabase db){

        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            contentValues.put(todoscontract.newtodos.TASK, task);
            contentValues.put(todoscontract.newtodos.MIN, min);
            contentValues.put(todoscontract.newtodos.HOURS_OF_DAY, hours);
            contentValues.put(todoscontract.newtodos.NOTIFY_ME, notifyme);
            contentValues.put(todoscontract.newtodos.TASK_DATE, taskdate);
            contentValues.put(todoscontract.newtodos.AM_PM, ampm);

            sqLiteDatabase.insert(todoscontract.newtodos.TABLE_NAME, null, contentValues);
            sqLiteDatabase.close();
            Log.e("DATABASE OPERATIONS", "ROW INSERTED...");

        }catch (Exception e){}

    }

    /**
     * This field initializer runs right after the super constructor. So building a helper already
     * opens the database, and creates the table on first use. getid, gettasknotification and
     * updatetask later reassign the field.
     */
    SQLiteDatabase db=this.getWritableDatabase();

    /**
     * Looks up rows with this exact task text and deletes only the id of the first row the query
     * returns. Other rows with the same text are kept.
     */
    public void deletetask(String task){

        SQLiteDatabase db = this.getWritableDatabase();

        String idd="";
        Cursor cursor =db.query(todoscontract.newtodos.TABLE_NAME, null, todoscontract.newtodos.TASK + " =? ",new String[]{task},null, null, null);

        if (cursor!= null) {
            cursor.moveToFirst();
            // Column 0 is the id.
            int id = cursor.getInt(0);
            idd = String.valueOf(id);
            cursor.close();

        }
        db.execSQL("DELETE FROM " + todoscontract.newtodos.TABLE_NAME + " WHERE " + todoscontract.newtodos.ID + "='"+idd+"'")  ;
        db.close();
    }

    /**
     * Deletes the row with this id, the one a list row stands for.
     */
    public void deletetask(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        // The delete is keyed on id with a bound argument. It removes nothing when no row has that
        // id, for example 0.
        db.delete(todoscontract.newtodos.TABLE_NAME, todoscontract.newtodos.ID + " =? ", new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * Same lookup as deletetask(String): returns the id of the first row whose task text matches,
     * as a string.
     */
    public String getid(String task){
        String idd="";
        // Reassigns the shared db field rather than using a local.
        db= getWritableDatabase();
        Cursor cursor =db.query(todoscontract.newtodos.TABLE_NAME, null, todoscontract.newtodos.TASK + " =? ",new String[]{task},null, null, null);


        if (cursor!= null) {
            cursor.moveToFirst();

            int id = cursor.getInt(0);

            idd = String.valueOf(id);
            cursor.close();

        }
        return idd;
    }

    public Cursor gettodaytimedate(SQLiteDatabase db){

        // Today's date is formatted the same way dates are compared, as zero-padded yyyy/MM/dd
        // text.
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
        String dateString =sdf1.format(currentTimeMillis);

        // Exact text match, so a date stored in any other format never counts as today. The caller
        // owns and must close the cursor.
        Cursor cursor =db.query(todoscontract.newtodos.TABLE_NAME, null, todoscontract.newtodos.TASK_DATE + " =? ",new String[]{dateString},null, null, null);
        return cursor;
    }

    public Cursor gettoupcommingtimedate(SQLiteDatabase db){

        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
        String dateString =sdf1.format(currentTimeMillis);

        // ">" compares text. With zero-padded yyyy/MM/dd, text order equals calendar order, so a
        // later month such as 12 sorts after 09.
        Cursor cursor =db.query(todoscontract.newtodos.TABLE_NAME, null, todoscontract.newtodos.TASK_DATE + " >? ",new String[]{dateString},null, null, null);
        return cursor;

    }

    public Cursor getoverduetimedate(SQLiteDatabase db){

        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
        String dateString =sdf1.format(currentTimeMillis);

        // "<" picks dates sorting before today by the same text order.
        Cursor cursor =db.query(todoscontract.newtodos.TABLE_NAME, null, todoscontract.newtodos.TASK_DATE + " <? ",new String[]{dateString},null, null, null);
        return cursor;
    }

    /**
     * Returns "true" when at least one row, on any date, has this minute text, and "false"
     * otherwise.
     */
    public String getminutes(String minutes){
        SQLiteDatabase db= getReadableDatabase();

        Cursor cursor =db.query(todoscontract.newtodos.TABLE_NAME, null, todoscontract.newtodos.MIN + " =? ",new String[]{minutes},null, null, null);

        String s;
        if(cursor.getCount()<1)
        {
            cursor.close();
            s="false";
        }
        else
        {
            cursor.close();
            s="true";
        }
        return s;

    }

    /**
     * Same test as getminutes, on the hour column.
     */
    public String gethours(String hour){

        SQLiteDatabase db= getReadableDatabase();

        Cursor cursor =db.query(todoscontract.newtodos.TABLE_NAME, null, todoscontract.newtodos.HOURS_OF_DAY + " =? ",new String[]{hour},null, null, null);

        String s;
        if(cursor.getCount()<1)
        {
            cursor.close();
            s="false";
        }
        else
        {
            cursor.close();
            s="true";
        }
        return s;
    }

    /**
     * Same test on the date column: "true" when any task falls on this date text.
     */
    public String getdate(String date){

        SQLiteDatabase db= getReadableDatabase();

        Cursor cursor =db.query(todoscontract.newtodos.TABLE_NAME, null, todoscontract.newtodos.TASK_DATE + " =? ",new String[]{date},null, null, null);

        String s;
        if(cursor.getCount()<1)
        {
            cursor.close();
            s="false";
        }
        else
        {
            cursor.close();
            s="true";
        }
        return s;
    }

    /**
     * All four values must match exactly as text; for example "5" and "05" differ. The result is
     * the first match's notify flag, or "false" when nothing matches.
     */
    public String getnotify(String hours,String mins,String dates,String ampms){

        SQLiteDatabase db= getReadableDatabase();

        Cursor cursor =db.query(todoscontract.newtodos.TABLE_NAME, null, todoscontract.newtodos.HOURS_OF_DAY + " =? AND " + todoscontract.newtodos.MIN + " =? AND " + todoscontract.newtodos.TASK_DATE + " =? AND " + todoscontract.newtodos.AM_PM + " =? ",
                new String[]{hours,mins,dates,ampms},null, null, null);

        String notify;

        if(cursor.getCount()<1)
        {
            cursor.close();
            notify="false";
        }
        else
        {
            cursor.moveToFirst();
            // column 4 is notifyme
            notify= cursor.getString(4);
            cursor.close();
        }
        return notify;
    }

    /**
     * Only rows whose notifyme is the text "true" qualify. Returns the first such row's task text,
     * or the fixed message when none qualify.
     */
    public String gettask(String hours,String mins,String dates,String ampms){

        String noti="true";
        SQLiteDatabase db= getReadableDatabase();

        Cursor cursor =db.query(todoscontract.newtodos.TABLE_NAME, null, todoscontract.newtodos.HOURS_OF_DAY + " =? AND " + todoscontract.newtodos.MIN + " =? AND "
                + todoscontract.newtodos.TASK_DATE + " =? AND " + todoscontract.newtodos.NOTIFY_ME + " =? AND " + todoscontract.newtodos.AM_PM + " =? ",
                new String[]{hours,mins,dates,noti,ampms},null, null, null);

        String task;

        if(cursor.getCount()!=0)
        {
            cursor.moveToFirst();
            // column 1 is task
            task= cursor.getString(1);
        }
        else
            {
                task= "No Task on that time";
            }
        cursor.close();

       return task;
    }

    /**
     * Same match as getnotify but ignoring the flag: "true" whenever any task exists at that time
     * and date.
     */
    public String gettasknotification(String hours,String mins,String dates,String ampms){

        db= getWritableDatabase();

        Cursor cursor =db.query(todoscontract.newtodos.TABLE_NAME, null, todoscontract.newtodos.HOURS_OF_DAY + " =? AND " + todoscontract.newtodos.MIN + " =? AND " + todoscontract.newtodos.TASK_DATE + " =? AND " + todoscontract.newtodos.AM_PM + " =? ",
                new String[]{hours,mins,dates,ampms},null, null, null);

        String s;
        if(cursor.getCount()<1)
        {
            cursor.close();
            s="false";
        }
        else
        {
            cursor.close();
            s="true";
        }
        return s;
    }

    /**
     * Rewrites all six data columns of the row whose id equals the given text. A missing id
     * updates no rows.
     */
    public void updatetask(String id,String task,String hour,String min,String date,String notifyme,String ampm) {
        db = getWritableDatabase();

        ContentValues updatedValues = new ContentValues();

        updatedValues.put(todoscontract.newtodos.TASK,task);
        updatedValues.put(todoscontract.newtodos.HOURS_OF_DAY,hour);
        updatedValues.put(todoscontract.newtodos.MIN,min);
        updatedValues.put(todoscontract.newtodos.TASK_DATE,date);
        updatedValues.put(todoscontract.newtodos.NOTIFY_ME,notifyme);
        updatedValues.put(todoscontract.newtodos.AM_PM,ampm);

        String where = todoscontract.newtodos.ID+" = ?";

        db.update(todoscontract.newtodos.TABLE_NAME, updatedValues, where, new String[]{id});
    }

}
