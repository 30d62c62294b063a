package fendania.com.personalplanner;

import android.os.Bundle;
import android.widget.Toast;

/**
 * The add screen, opened filled with the values that taskdetails sends. The tick runs addtask's
 * checks, then writes the new values to the task's existing row.
 */
public class updatetask extends addtask {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // thattime is h:mm, as MainActivity builds it.
        String[] part = getIntent().getStringExtra("thattime").split(":");

        task.setText(getIntent().getStringExtra("thattask"));
        hourslayout.setText(part[0]);
        minlayout.setText(part[1]);
        datelayout.setText(getIntent().getStringExtra("thatdate"));
        AMPM.setText(getIntent().getStringExtra("thatampm"));
        notifyme.setChecked(getIntent().getStringExtra("notify").equals("true"));
    }

    /**
     * The row is the one whose id taskdetails sends, the same key that deleting uses.
     */
    @Override
    public void savetask() {
        String id = String.valueOf(getIntent().getIntExtra("id", 0));
        dbhelper.updatetask(id, newtask, newhours, newmin, dbtaskdate, notifymee, newampm);
        Toast.makeText(getBaseContext(), "TASK UPDATED", Toast.LENGTH_SHORT).show();
    }
}
