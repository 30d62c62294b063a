/*
 * Drives the add screen. A task entered through the pickers and the tick shows up in today's list.
 * The tick is refused with a toast while any field is empty or the time is already past. Back
 * returns to MainActivity, and the time picker's result is shown in 12-hour form.
 */
package fendania.com.personalplanner;

import static fendania.com.personalplanner.Planner.date;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class addtaskTest {

    @Test
    public void addsATaskThatTheMainScreenThenLists() {
        MainActivity main = Planner.launch();
        main.findViewById(R.id.fab).performClick();
        // The button started addtask, and next builds that screen from the recorded intent.
        addtask add = Planner.next(main);

        ((EditText) add.findViewById(R.id.addtask)).setText("Buy milk");
        Planner.click(add.findViewById(R.id.icontime));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 23:59 is not past at any moment of today, so the save is never refused for time.
        time.updateTime(23, 59);
        Planner.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        Planner.click(add.findViewById(R.id.icondate));
        // Accepting the picker unchanged keeps today's date, as the expected row shows.
        Planner.click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ((CheckBox) add.findViewById(R.id.notifyme)).setChecked(true);
        shadowOf(add).clickMenuItem(R.id.tick);

        assertEquals("TASK ADDED", ShadowToast.getTextOfLatestToast());
        MainActivity after = Planner.next(add);
        // 23:59 is shown as 11:59 PM.
        assertEquals(Collections.singletonList("Buy milk 11:59 PM " + date(0, "dd/MM/yyyy") + " ON"),
                Planner.rows(after.recyclerView1));
    }

    @Test
    @Config(qualifiers = "+ko")  // a locale whose AM/PM words are not "am" and "pm"
    public void refusesMissingFieldsAndATimeInThePastAndBackReturnsToTheList() throws InterruptedException {
        addtask add = Planner.start(new Intent(RuntimeEnvironment.getApplication(), addtask.class));
        EditText text = (EditText) add.findViewById(R.id.addtask);
        text.setText("Buy milk");
        Calendar today = Calendar.getInstance();

        // Neither the date nor the time is set yet.
        shadowOf(add).clickMenuItem(R.id.tick);
        assertEquals("Complete all fields", ShadowToast.getTextOfLatestToast());
        add.kDatePickerListener.onDateSet(null, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        shadowOf(add).clickMenuItem(R.id.tick);
        assertEquals("Complete all fields", ShadowToast.getTextOfLatestToast());
        add.kTimePickerListener.onTimeSet(null, 23, 59);
        text.setText("");
        shadowOf(add).clickMenuItem(R.id.tick);
        // The date and time are set but the text is emptied, so the tick is still refused.
        assertEquals("Complete all fields", ShadowToast.getTextOfLatestToast());

        // 12:00 AM today is past unless this is its own minute.
        while (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0 && Calendar.getInstance().get(Calendar.MINUTE) == 0) {
            // Waits out the first minute after midnight, during which 12:00 AM would not be past.
            Thread.sleep(500);
        }
        text.setText("Buy milk");
        // 0:00 is 12:00 AM today, already past outside its own minute, so the date-time check
        // refuses it.
        add.kTimePickerListener.onTimeSet(null, 0, 0);
        shadowOf(add).clickMenuItem(R.id.tick);
        assertEquals("Enter Valid Time/Date", ShadowToast.getTextOfLatestToast());
        // None of the refused ticks stored a row.
        assertEquals(0, Planner.count());

        add.onBackPressed();
        // Back from the add screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timePickerShowsTwelveHourTime() {
        addtask add = Planner.start(new Intent(RuntimeEnvironment.getApplication(), addtask.class));
        List<String> shown = new ArrayList<>();
        // Hour 0 must show 12 AM, hour 12 must show 12 PM, and 15:04 shows 3:04 PM with the minute
        // padded.
        for (int[] picked : new int[][]{{0, 0}, {12, 0}, {15, 4}}) {
            add.kTimePickerListener.onTimeSet(null, picked[0], picked[1]);
            View screen = add.getWindow().getDecorView();
            shown.add(Planner.text(screen, R.id.layouthours) + ":" + Planner.text(screen, R.id.layoutmin)
                    + " " + Planner.text(screen, R.id.AM_PM));
        }
        assertEquals(Arrays.asList("12:00 AM", "12:00 PM", "3:04 PM"), shown);
    }
}
