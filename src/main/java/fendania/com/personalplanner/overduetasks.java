package fendania.com.personalplanner;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.ArrayList;

/**
 * Lists the tasks dated before today in the same rows as the main screen. Tapping a row opens
 * taskdetails for it.
 */
public class overduetasks extends AppCompatActivity {
    /**
     * Filled only in onCreate and read by the adapter, so later database changes do not reach it.
     */
    public ArrayList<taskdescription> overduetaskdiscp = new ArrayList<>();
    public RecyclerView recyclerView3;
    todosdbhelper dbhelper;
    Cursor cursor;
    SQLiteDatabase sqLiteDatabase;
    todoadapter overduetodos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overduetasks);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.backicon);
        // The arrow goes through onBackPressed, so both ways back return to MainActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        dbhelper = new todosdbhelper(getApplicationContext());
        sqLiteDatabase = dbhelper.getReadableDatabase();
        recyclerView3 = (RecyclerView) findViewById(R.id.recycler_view3);
        recyclerView3.setLayoutManager(new LinearLayoutManager(overduetasks.this));
        recyclerView3.setItemAnimator(new DefaultItemAnimator());
        // Same columns and order as the main screen's lists: id, task, minute, hour, notify flag,
        // date as yyyy/MM/dd, AM/PM.
        cursor = dbhelper.getoverduetimedate(sqLiteDatabase);
        // moveToLast is false on an empty cursor, so the loop is skipped and the adapter gets an
        // empty list. Reading backwards lists rows in the reverse of the cursor's order.
        if (cursor.moveToLast()) {
            do {
                String[] part = cursor.getString(5).split("/");
                // Needs the stored yyyy/MM/dd form: the parts [yyyy, MM, dd] become dd/MM/yyyy.
                String dbfulldate = part[2] + "/" + part[1] + "/" + part[0];
                // The hour column comes before the minute column, so a stored hour 8 and minute 00
                // give 8:00.
                String time = cursor.getString(3) + ":" + cursor.getString(2);
                taskdescription discp = new taskdescription(cursor.getString(1), time, dbfulldate,
                        cursor.getString(4), cursor.getString(6));
                discp.setId(cursor.getInt(0));
                overduetaskdiscp.add(discp);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        // Both are closed before the adapter is set, because the list holds plain values and needs
        // neither.
        sqLiteDatabase.close();
        overduetodos = new todoadapter(overduetaskdiscp, overduetasks.this);
        recyclerView3.setAdapter(overduetodos);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes the activities above an existing MainActivity in the task, this one
        // included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
