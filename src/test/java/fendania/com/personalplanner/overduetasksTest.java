/*
 * Checks that the overdue screen, opened from the main menu, lists only tasks dated before today
 * and opens a task's details on tap. It also checks that the screen shows no rows when no task is
 * overdue.
 */
package fendania.com.personalplanner;

import static fendania.com.personalplanner.Planner.date;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class overduetasksTest {

    /**
     * Goes through the menu, so the screen starts from the intent that MainActivity builds.
     */
    overduetasks openFromMenu() {
        MainActivity main = Planner.launch();
        shadowOf(main).clickMenuItem(R.id.overduemenu);
        return Planner.next(main);
    }

    @Test
    public void listsTasksDatedBeforeTodayAndOpensTheirDetails() {
        Planner.store("Yesterday's", "8", "00", "AM", -1, true);
        Planner.store("Last month's", "6", "15", "PM", -30, false);
        // 12:00 AM today is already past but dated today, so it is not listed.
        Planner.store("Today's", "12", "00", "AM", 0, true);
        Planner.store("Tomorrow's", "9", "00", "PM", 1, true);
        overduetasks overdue = openFromMenu();

        // Last month's task comes first although it was stored second.
        assertEquals(Arrays.asList("Last month's 6:15 PM " + date(-30, "dd/MM/yyyy") + " OFF",
                "Yesterday's 8:00 AM " + date(-1, "dd/MM/yyyy") + " ON"), Planner.rows(overdue.recyclerView3));

        // Row 1 is yesterday's task.
        Planner.click(overdue.recyclerView3.getChildAt(1));
        taskdetails details = Planner.next(overdue);
        assertEquals("Yesterday's", Planner.text(details.getWindow().getDecorView(), R.id.detailoftask));
    }

    @Test
    public void opensWithAnEmptyListWhenNothingIsOverdue() {
        Planner.store("Tomorrow's", "9", "00", "PM", 1, true);

        assertEquals(Collections.emptyList(), Planner.rows(openFromMenu().recyclerView3));
    }
}
