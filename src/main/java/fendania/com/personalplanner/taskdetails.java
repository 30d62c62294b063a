/*
 * Shows one task's details and lets the user delete it or open it for editing. Every value shown
 * comes from the extras set when a list row is tapped; the database is only touched by the delete.
 * The notify flag arrives as stored text, is kept in `notify` as "ON"/"OFF" for display, and is
 * turned back into "true"/"false" when the values are handed to the update screen. After a delete,
 * and on back, control returns to MainActivity, so the list is built again.
 */
package fendania.com.personalplanner;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class taskdetails extends AppCompatActivity {

    TextView taskdetails;
    TextView timedetils;
    TextView newampm;
    TextView notificationdetail;
    Button deletetasks;
    Button updatethattask;

    Context context=this;
    todosdbhelper dbhelper;
    /**
     * Row id of the shown task. It is used both to delete the row and to tell the update screen
     * which row to change. It stays 0 when the extras bundle is null or has no int under "id".
     */
    int idoftask;
    TextView datedetails;
    /**
     * Holds "ON" or "OFF" after onCreate. The update click reads this display form, not the
     * original extra.
     */
    String notify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskdetails);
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

        taskdetails = (TextView)findViewById(R.id.detailoftask);
        timedetils = (TextView)findViewById(R.id.timeoftaskdetail);
        datedetails = (TextView)findViewById(R.id.dateoftaskdetail);
        deletetasks = (Button) findViewById(R.id.deletebutton);
        notificationdetail = (TextView)findViewById(R.id.notilogo);
        updatethattask = (Button) findViewById(R.id.updatebutton);
        newampm = (TextView) findViewById(R.id.amandpm);

        // These are the values the row held when it was tapped. The screen does not re-read them
        // from the database, so it shows that snapshot.
        final String tasks = getIntent().getStringExtra("task");
        final String times = getIntent().getStringExtra("time");
        final String dates = getIntent().getStringExtra("fulldate");
        final String ampms = getIntent().getStringExtra("AMPM");
        notify=getIntent().getStringExtra("notifymeee");

        // Only the exact text "true" shows as ON. Any other text, such as "false" or "TRUE", shows
        // as OFF.
        if(notify.equals("true")){
            notify = "ON";
        }
        else {
            notify = "OFF";
        }

        taskdetails.setText(tasks);
        timedetils.setText(times);
        datedetails.setText(dates);
        newampm.setText(ampms);
        notificationdetail.setText(notify);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idoftask = extras.getInt("id");
        }

        // Created once per screen; only the delete handler uses it.
        dbhelper = new todosdbhelper(context);

        deletetasks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(context,R.style.AlertDialogCustom)
                        .setTitle("Delete Task")
                        .setMessage("Are you sure you want to delete this Task?")

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton("NO", new DialogInterface.OnClickListener() {
                            // The positive slot carries the NO label. Its empty handler leaves the
                            // task untouched, so the dialog just closes.
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNegativeButton("YES", new DialogInterface.OnClickListener() {
                            // The negative slot carries the YES label, so this is the handler that
                            // deletes.
                            public void onClick(DialogInterface dialog, int which) {

                                // Deletion is keyed on the row's id, so of several tasks with the
                                // same text only this one is removed.
                                dbhelper.deletetask(idoftask);

                                Toast.makeText(getBaseContext(), "Task deleted", Toast.LENGTH_SHORT).show();
                                // Returns to the main list so that it is rebuilt without the
                                // deleted row, and closes these details of a task that is gone.
                                Intent intent = new Intent(taskdetails.this,MainActivity.class);
                                startActivity(intent);
                                finish();

                            }
                        })
                        .setIcon(R.drawable.icondelete)
                        .show();

            }
        });


        updatethattask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the same values under the "that…" key names for updatetask, plus the id
                // so the update changes this row and no other.
                Intent i=new Intent(taskdetails.this,updatetask.class);

                i.putExtra("thattask",tasks);
                i.putExtra("thattime",times);
                i.putExtra("thatdate",dates);
                i.putExtra("thatampm",ampms);
                i.putExtra("id",idoftask);

                // Turns the ON/OFF display text back into the stored form, because the database
                // queries compare the notifyme column with "true".
                String noti;
                if (notify.equals("ON")){
                    noti="true";
                }
                else {
                    noti="false";
                }

                i.putExtra("notify",noti);
                // This screen stays open under the update screen. Coming back to it shows the
                // values from the original extras.
                startActivity(i);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Instead of the default back behaviour, the main list is started so it is shown rebuilt.
        Intent intent = new Intent(this,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int res_id = item.getItemId();

        // Opens the overdue list, i.e. tasks whose date sorts before today.
        if (res_id == R.id.overduemenu) {

            Intent intentt=new Intent(this,overduetasks.class);
            startActivity(intentt);

        }

        else if (res_id==R.id.settingsmenu){

            // Opens the system sound settings screen.
            Intent intent = new Intent(android.provider.Settings.ACTION_SOUND_SETTINGS);
            startActivity(intent);
        }

        // Returns true for every item, marking it handled even when it matches neither id.
        return true;
    }
}
