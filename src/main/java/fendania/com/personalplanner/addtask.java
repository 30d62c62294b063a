package fendania.com.personalplanner;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class addtask extends AppCompatActivity {

    /**
     * The activity itself, used as the context for the database helper at save time.
     */
    Context  context = this;
    /**
     * The ids passed to showDialog and matched in onCreateDialog: 0 opens the time picker and 1
     * the date picker.
     */
    static final int DIALOG_ID = 0;
    static final int DIALOG_IDD=1;
    /**
     * hour and min start as the current 24-hour time for the picker, and onTimeSet overwrites them
     * with the 12-hour value.
     */
    int hour;
    int min;
    Button addtask;
    String newmin,newhours,newtask;
    TextView hourslayout,minlayout,datelayout,AMPM;
    String am_pm,newampm;
    ImageView timeicon,dateicon;
    CheckBox notifyme;
    String notifymee;
    int year,yearrr;
    /**
     * year, month and day start as the current date with a zero-based month from Calendar, and
     * onDateSet replaces month with the one-based value.
     */
    int month, day;
    int monthhh,dayy;
    int hourr,minn;
    EditText task;
    String taskdate;
    todosdbhelper dbhelper;
    private AdView mAdView;
    SQLiteDatabase sqLiteDatabase;
    String dbtaskdate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtask);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.backicon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        min = cal.get(Calendar.MINUTE);
        hour = cal.get(Calendar.HOUR_OF_DAY);

        showtimepickerdialogue();
        showdatepickerdialogue();

        task=(EditText) findViewById(R.id.addtask);
        notifyme= (CheckBox) findViewById(R.id.notifyme);
        minlayout= (TextView) findViewById(R.id.layoutmin) ;
        hourslayout= (TextView) findViewById(R.id.layouthours) ;
        datelayout= (TextView) findViewById(R.id.layoutdate);
        AMPM= (TextView) findViewById(R.id.AM_PM);
    }
    /**
     * Gives the notify choice as the text "true" or "false", the form in which it is saved and the
     * value TaskNotificationManager's check compares with "true".
     */
    public String checkbox(){
        CheckBox checkBox= (CheckBox) findViewById(R.id.notifyme);
        boolean ch= checkBox.isChecked();
        String checkkbox;
        if (ch){  checkkbox="true";    }
        else {   checkkbox="false"; }
        return checkkbox;
    }
    public void showtimepickerdialogue() {

        timeicon = (ImageView) findViewById(R.id.icontime);
        timeicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showDialog builds the dialog through onCreateDialog on first use and reuses it
                // afterwards. The picker's starting time therefore comes from the fields as they
                // were at that first call.
                showDialog(DIALOG_ID);
            }
        });
    }

    protected TimePickerDialog.OnTimeSetListener kTimePickerListener =
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet( TimePicker view, int hourofday, int minutes)
                {
                    // Converts the picker's 0 to 23 hour to 12-hour form. 0 becomes 12 AM, 12
                    // stays 12 PM through the else branch, and 15 becomes 3 PM.
                    hour = hourofday;
                    min = minutes;
                    String minn,AM_PM="AM";

                    if (hour>=12){ AM_PM="PM";
                        if (hour>=13 && hour<24){
                            hour=hour-12;
                        }
                        else{
                            hour=12;
                        }
                    }
                     else if (hour==0) {
                        hour=12;
                        }

                    // Pads the minute, so 7 becomes "07", while the hour is left unpadded,
                    // matching the text TaskNotificationManager builds.
                    if (min<10) {
                        minn = "0"+min;
                    } else {
                        minn = String.valueOf(min);
                    }

                    minlayout.setText(minn);
                    hourslayout.setText(String.valueOf(hour));
                    AMPM.setText(AM_PM);
                }
            };

    public void showdatepickerdialogue() {
        dateicon = (ImageView) findViewById(R.id.icondate);
        dateicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DIALOG_IDD);
            }
        });
    }

    protected DatePickerDialog.OnDateSetListener kDatePickerListener =
            new DatePickerDialog.OnDateSetListener()
            {
               @Override
               public void onDateSet(DatePicker datePicker,int yearr ,int monthh,int dayy)
                {
                    year=yearr;
                    // DatePicker months are zero-based, so March arrives as 2, is stored as 3 and
                    // is shown as "03".
                    month=monthh+1;
                    String newmonth=String.valueOf(month);
                    if ((month<10)){ newmonth="0"+month ;} //Single-digit month gets a leading "0"

                    day=dayy;
                    String newday=String.valueOf(day);
                    if ((day<10)){ newday="0"+day ;} //Single-digit day gets a leading "0"
                 // Displayed as dd/MM/yyyy, the order in which onOptionsItemSelected splits the
                 // date on "/".
                 String date =newday+"/"+newmonth+"/"+year;
                    datelayout.setText(date);
                }
            };

    @Override
    protected Dialog onCreateDialog(int id){

        // Any other id returns null, and no dialog is shown.
        if (id == DIALOG_ID) {
            return new TimePickerDialog(addtask.this, kTimePickerListener, hour, min, false);
        }
        else if (id == DIALOG_IDD){
            return new DatePickerDialog(addtask.this,kDatePickerListener,year,month,day);
        }
        return null;
    }
    @Override
    public void onBackPressed() {
        // Back relaunches MainActivity with CLEAR_TOP instead of finishing, so the main screen
        // rebuilds its lists.
        Intent intent = new Intent(this,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tick, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Runs for any menu item and takes every input from the views, not from the picker fields.
        newtask=task.getText().toString();
        notifymee=checkbox();
        newmin=minlayout.getText().toString();
        newhours=hourslayout.getText().toString();
        taskdate=datelayout.getText().toString();
        newampm= AMPM.getText().toString();
        // The lowercased copy is used only for parsing below; the text as shown is what gets
        // saved.
        String newampms=newampm.toLowerCase();

        // An empty date or the "DATE" placeholder skips the split and the parsing and only shows
        // the message.
        if(!taskdate.isEmpty() && !taskdate.equals("DATE")){
            String[] part = taskdate.split("/");
            String dbday = part[0];
            String dbmonth = part[1];
            String dbyear = part[2];
            // Rebuilds dd/MM/yyyy as yyyy/MM/dd, the form that MainActivity splits and
            // TaskNotificationManager queries with.
            dbtaskdate =dbyear+"/"+dbmonth+"/"+dbday;

            Calendar cal = Calendar.getInstance();
            Date fulldate = cal.getTime();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.ENGLISH);
            // Formatting and then parsing drops the seconds and milliseconds, so Date1 is the
            // start of the current minute. At 3:04:37 PM, Date1 is 3:04 PM, and a task set for
            // 3:04 PM still passes the test below.
            String dateString = sdf1.format(fulldate);
            Date Date1 = null;
            try {
                Date1 = sdf1.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // This builds text such as "3:04 pm" to parse with the same pattern as the current
            // time. The pattern is English, the language of the AM/PM that the time picker shows.
            String dbtime= newhours + ":" + newmin + " " + newampms;
            String dbfulldate = dbtaskdate + " " + dbtime;
            Date Date2 = null;
            try {
                Date2 = sdf1.parse(dbfulldate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Empty fields and placeholders are caught here before Date2 is compared. When the
            // hour or minute is still "HOURS" or "MIN", the parse above fails and Date2 stays
            // null.
            if (( newtask.length()==0 || newmin.length()==0 || newhours.length()==0
                    || taskdate.equals("DATE") || newhours.equals("HOURS")  || newmin.equals("MIN")))
            {
                Toast.makeText(getBaseContext(), "Complete all fields", Toast.LENGTH_SHORT).show();
            }
            else if (Date2.compareTo(Date1) >= 0) {
                 if(newtask.length()!=0 && newmin.length()!=0 && newhours.length()!=0
                        && !taskdate.equals("DATE") && !newhours.equals("HOURS") && !newmin.equals("MIN")){
                        // A new helper is made for each save and closed right after the insert.
                        dbhelper=new todosdbhelper(context);
                        savetask();
                        dbhelper.close();
                        // Starting MainActivity again makes its onCreate reload both lists from
                        // the database. CLEAR_TOP drops this screen and the old main screen.
                        Intent intent = new Intent(this,MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    else {
                     Toast.makeText(getBaseContext(), "Complete all fields", Toast.LENGTH_SHORT).show();
                 }
            }
            else {
                Toast.makeText(getBaseContext(), "Enter Valid Time/Date", Toast.LENGTH_SHORT).show();
            }

        }
        else{
            Toast.makeText(getBaseContext(), "Complete all fields", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
    /**
     * Stores the checked fields as a new row. updatetask overrides this to write them to the
     * task's existing row instead.
     */
    public void savetask(){
        // The arguments are task, minute, hour, flag, the yyyy/MM/dd date and the AM/PM text as
        // shown. This is the same order in which MainActivity reads columns 1 to 6.
        dbhelper.addnewtodos(newtask,newmin,newhours,notifymee,dbtaskdate,newampm,sqLiteDatabase);
        Toast.makeText(getBaseContext(), "TASK ADDED", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onPause() {
        if (mAdView != null) {
            // The ad is paused before the superclass call and resumed after it, so it stays paused
            // whenever the activity is not in front.
            mAdView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the ad view before the activity goes away.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
