/*
 * Checks the details screen that a tap on a row of today's list opens. It shows that row's values,
 * and deleting removes only that row even when another task has the same text. Updating opens a
 * filled add screen whose save rewrites the same row. Setup stores three tasks for today, two of
 * them named Call Ann.
 */
package fendania.com.personalplanner;

import static fendania.com.personalplanner.Planner.date;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class taskdetailsTest {

    MainActivity main;

    @Before
    public void storeThreeTasksTwoWithTheSameText() {
        Planner.store("Call Ann", "9", "05", "AM", 0, true);
        Planner.store("Pay rent", "3", "30", "PM", 0, false);
        Planner.store("Call Ann", "10", "00", "AM", 0, false);
        main = Planner.launch();
    }

    /** Opens the details of a row of today's list, as a tap does. */
    taskdetails details(int row) {
        Planner.click(main.recyclerView1.getChildAt(row));
        return Planner.next(main);
    }

    @Test
    public void tappingARowShowsItsOwnDetails() {
        // Today's list shows the last stored task first, so row 2 is the first one stored, Call
        // Ann at 9:05.
        View screen = details(2).getWindow().getDecorView();

        // The details split the row: time without AM/PM, date as dd/MM/yyyy, and ON for the notify
        // flag.
        assertEquals(Arrays.asList("Call Ann", "9:05", date(0, "dd/MM/yyyy"), "AM", "ON"), Arrays.asList(
                Planner.text(screen, R.id.detailoftask), Planner.text(screen, R.id.timeoftaskdetail),
                Planner.text(screen, R.id.dateoftaskdetail), Planner.text(screen, R.id.amandpm),
                Planner.text(screen, R.id.notilogo)));
    }

    @Test
    public void deleteRemovesOnlyThatTaskOnYesAndNothingOnNo() {
        // Row 0 is the third stored task, Call Ann at 10:00.
        taskdetails details = details(0);

        Planner.click(details.findViewById(R.id.deletebutton));
        Planner.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The dialog's positive button leaves all three rows.
        assertEquals(3, Planner.count());

        Planner.click(details.findViewById(R.id.deletebutton));
        Planner.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        // The negative button deletes the task, shows a toast and finishes the details screen.
        assertEquals("Task deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        MainActivity after = Planner.next(details);
        // The 9:05 Call Ann stays, so the delete went by the row's id rather than its text.
        assertEquals(Arrays.asList("Pay rent 3:30 PM " + date(0, "dd/MM/yyyy") + " OFF",
                "Call Ann 9:05 AM " + date(0, "dd/MM/yyyy") + " ON"), Planner.rows(after.recyclerView1));
        assertEquals(2, Planner.count());
    }

    @Test
    public void updateOpensFilledAndRewritesTheSameRow() {
        taskdetails details = details(0);
        Planner.click(details.findViewById(R.id.updatebutton));
        updatetask update = Planner.next(details);
        View screen = update.getWindow().getDecorView();

        // The form holds row 0's values: hour and minute split from 10:00, the shown date, and
        // notify false.
        assertEquals(Arrays.asList("Call Ann", "10", "00", date(0, "dd/MM/yyyy"), "AM", "false"), Arrays.asList(
                Planner.text(screen, R.id.addtask), Planner.text(screen, R.id.layouthours),
                Planner.text(screen, R.id.layoutmin), Planner.text(screen, R.id.layoutdate),
                Planner.text(screen, R.id.AM_PM), String.valueOf(((CheckBox) update.findViewById(R.id.notifyme)).isChecked())));

        EditText text = (EditText) update.findViewById(R.id.addtask);
        text.setText("");
        shadowOf(update).clickMenuItem(R.id.tick);
        // The same empty-text check as adding applies.
        assertEquals("Complete all fields", ShadowToast.getTextOfLatestToast());

        text.setText("Call Bob");
        // The unpadded pattern lets each part parse as a plain number. The month is lowered by one
        // because the picker counts months from 0.
        String[] nextweek = date(7, "yyyy/M/d").split("/");
        update.kDatePickerListener.onDateSet(null, Integer.parseInt(nextweek[0]), Integer.parseInt(nextweek[1]) - 1,
                Integer.parseInt(nextweek[2]));
        shadowOf(update).clickMenuItem(R.id.tick);
        MainActivity after = Planner.next(update);

        assertEquals(Arrays.asList("Pay rent 3:30 PM " + date(0, "dd/MM/yyyy") + " OFF",
                "Call Ann 9:05 AM " + date(0, "dd/MM/yyyy") + " ON"), Planner.rows(after.recyclerView1));
        // The rewritten task moves to upcoming with the new text and date, keeping its time and
        // notify flag.
        assertEquals(Collections.singletonList("Call Bob 10:00 AM " + date(7, "dd/MM/yyyy") + " OFF"),
                Planner.rows(after.recyclerView2));
        // There are still three rows, so the update changed the row instead of adding one.
        assertEquals(3, Planner.count());
    }
}
