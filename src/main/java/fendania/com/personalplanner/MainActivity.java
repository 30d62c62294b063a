package fendania.com.personalplanner;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
     /**
      * Both lists are filled in onCreate from the two queries before their adapters are attached:
      * today's tasks go to recyclerView1 and upcoming ones to recyclerView2.
      */
     public ArrayList<taskdescription> todaytaskdiscp = new ArrayList<>();
     public ArrayList<taskdescription> upcommingtaskdiscp = new ArrayList<>();
     FloatingActionButton newtaskadd;
     public RecyclerView recyclerView1, recyclerView2;
     todosdbhelper dbhelper;
     /**
      * Shared by both queries in onCreate, and each result is closed before the field is
      * reassigned.
      */
     Cursor cursor;
     SQLiteDatabase sqLiteDatabase;
     todoadapter todaytodos,upcommingtodos;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

         //Creating Instance of todosdbhelper class
         dbhelper = new todosdbhelper(getApplicationContext());
         sqLiteDatabase = dbhelper.getReadableDatabase();

         //Alarm Manager INTENT & PendingIntent
         Intent alarmIntent = new Intent(MainActivity.this, TaskNotificationManager.class);
         // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time
         // onCreate runs, so setRepeating replaces the earlier alarm rather than adding another.
         // This matters because addtask relaunches this activity with CLEAR_TOP after each save.
         PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
         // Dividing and then multiplying by MINUTE_IN_MILLIS drops the seconds, so a clock reading
         // of 10:15:42.500 gives a start of 10:15:00.000.
         AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
         // The first alarm fires at once for the current minute and then at the start of each
         // minute, the shortest period that Android keeps. Repeating alarms may come late, but
         // each tick still falls within its own minute.
         alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()/DateUtils.MINUTE_IN_MILLIS*DateUtils.MINUTE_IN_MILLIS,DateUtils.MINUTE_IN_MILLIS, pendingIntent);

         //Adding New Task Button
        newtaskadd= (FloatingActionButton) findViewById(R.id.fab);
        // Opens addtask, and this screen stays beneath it until addtask relaunches it.
        newtaskadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this,addtask.class);
                startActivity(i);

            }
        });

        recyclerView1 = (RecyclerView) findViewById(R.id.recycler_view1);
        recyclerView2 = (RecyclerView) findViewById(R.id.recycler_view2);
        todaytodos = new todoadapter(todaytaskdiscp,MainActivity.this);
        upcommingtodos = new todoadapter(upcommingtaskdiscp,MainActivity.this);
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(MainActivity.this);
        RecyclerView.LayoutManager m2LayoutManager = new LinearLayoutManager(MainActivity.this);
         recyclerView2.setLayoutManager(mLayoutManager);
         recyclerView2.setItemAnimator(new DefaultItemAnimator());
         cursor = dbhelper.gettoupcommingtimedate(sqLiteDatabase);
         // Rows are walked from last to first, so the list shows them in reverse query order. An
         // empty cursor makes moveToLast false and the loop is skipped. Column 0 is the id, and
         // columns 1 to 6 are task, minute, hour, notify flag, date and AM/PM.
         if(cursor.moveToLast()) {
             do {
                 String task = cursor.getString(1);
                 String min = cursor.getString(2);
                 String hours = cursor.getString(3);
                 String notifyme = cursor.getString(4);
                 String fulldate = cursor.getString(5);
                 // The stored yyyy/MM/dd text splits into year, month and day, which are rejoined
                 // as dd/MM/yyyy for display. The time joins hour and minute as stored, so hour
                 // "3" and minute "05" give "3:05".
                 String[] part = fulldate.split("/");
                 String dbday = part[2];
                 String dbmonth = part[1];
                 String dbyear = part[0];
                 String dbfulldate = dbday + "/" + dbmonth + "/" + dbyear;
                 String ampm = cursor.getString(6);
                 String time = hours+":"+min;
                 taskdescription discp = new taskdescription(task, time, dbfulldate, notifyme, ampm);
                 // The constructor takes no id, so the row id from column 0 is set afterwards.
                 discp.setId(cursor.getInt(0));
                 upcommingtaskdiscp.add(discp);
             } while (cursor.moveToPrevious());
         }
         cursor.close();
         // With no rows, no adapter is attached, and the upcommingempty text is made visible and
         // animated instead.
         if (upcommingtaskdiscp.isEmpty()){
             TextView tv = (TextView) findViewById(R.id.upcommingempty);
             tv.setVisibility(View.VISIBLE);
             Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tvfadelong);
             tv.startAnimation(animation1);
         }
         else{
             recyclerView2.setAdapter(upcommingtodos);
         }
         recyclerView1.setLayoutManager(m2LayoutManager);
         recyclerView1.setItemAnimator(new DefaultItemAnimator());
         // This reuses the cursor field, closed above, for the second query, using the same column
         // layout as above.
         cursor= dbhelper.gettodaytimedate(sqLiteDatabase);
         // The same loop as for the upcoming list, this time filling todaytaskdiscp from the today
         // query.
         if(cursor.moveToLast()){
             do{
                 String task =cursor.getString(1);
                 String min =cursor.getString(2);
                 String hours =cursor.getString(3);
                 String notifyme =cursor.getString(4);
                 String fulldate = cursor.getString(5);
                 String[] part = fulldate.split("/");
                 String dbday = part[2];
                 String dbmonth = part[1];
                 String dbyear = part[0];
                 String dbfulldate =dbday+"/"+dbmonth+"/"+dbyear;
                 String ampm =cursor.getString(6);
                 String time= hours+":"+min;
                 taskdescription discp = new taskdescription(task,time,dbfulldate,notifyme,ampm);
                 discp.setId(cursor.getInt(0));
                 todaytaskdiscp.add(discp);

             }while (cursor.moveToPrevious());
         }
         cursor.close();
         // Closed only after both cursors have been read, since both queries ran on this one
         // database.
         sqLiteDatabase.close();
        if (todaytaskdiscp.isEmpty()){
             TextView tv = (TextView) findViewById(R.id.scheduledempty);
            tv.setVisibility(View.VISIBLE);
            Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tvfade);
            tv.startAnimation(animation1);
        }
        else{
            // Gives the today list a fixed height in pixels, not dp, and only when it has rows; it
            // is set before the adapter is attached.
            recyclerView1.getLayoutParams().height=580;
            recyclerView1.setAdapter(todaytodos);
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity, so the
        // screen is kept. Both back and save in addtask relaunch it with CLEAR_TOP.
        moveTaskToBack(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int res_id=item.getItemId();
        // The overdue item opens overduetasks and the settings item opens the system sound
        // settings. Any other item falls through and still returns true.
        if(res_id==R.id.overduemenu){
            Intent intentt = new Intent(MainActivity.this, overduetasks.class);
            startActivity(intentt);
        }
        else if(res_id==R.id.settingsmenu){
            Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
                startActivity(intent);
        }

        return true;
    }
}
