/*
 * Checks that the main screen splits stored tasks by date into today's and upcoming lists and
 * hides the empty label of a filled list. It also checks that the menu starts the expected screens
 * and that the main screen stays open on back.
 */
package fendania.com.personalplanner;

import static fendania.com.personalplanner.Planner.date;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTodayAndUpcomingTasksAndOpensTheMenuScreens() {
        Planner.store("Call Ann", "9", "05", "AM", 0, true);
        Planner.store("Pay rent", "3", "30", "PM", 1, false);
        // Dated yesterday, so it must appear in neither list.
        Planner.store("Old task", "1", "00", "PM", -1, true);
        MainActivity main = Planner.launch();

        assertEquals("Personal Planner", main.getSupportActionBar().getTitle().toString());
        // Rows read as task, h:mm time, AM/PM, dd/MM/yyyy date, then ON or OFF from the notify
        // flag.
        assertEquals(Collections.singletonList("Call Ann 9:05 AM " + date(0, "dd/MM/yyyy") + " ON"),
                Planner.rows(main.recyclerView1));
        assertEquals(Collections.singletonList("Pay rent 3:30 PM " + date(1, "dd/MM/yyyy") + " OFF"),
                Planner.rows(main.recyclerView2));
        assertEquals(View.GONE, main.findViewById(R.id.scheduledempty).getVisibility());

        shadowOf(main).clickMenuItem(R.id.settingsmenu);
        // The settings item opens the system sound settings, not an app screen.
        assertEquals(Settings.ACTION_SOUND_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(main).clickMenuItem(R.id.overduemenu);
        assertEquals(overduetasks.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.onBackPressed();
        // Back on the main screen does not finish it.
        assertFalse(main.isFinishing());
    }

    @Test
    public void emptyListsShowTheirLabels() {
        MainActivity main = Planner.launch();

        assertEquals(View.VISIBLE, main.findViewById(R.id.scheduledempty).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.upcommingempty).getVisibility());
        // Neither list has rows, so only the empty labels show.
        assertEquals(0, main.recyclerView1.getChildCount() + main.recyclerView2.getChildCount());
    }
}
