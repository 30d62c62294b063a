package fendania.com.personalplanner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens the launcher screen in Robolectric, as the launcher does, and prints what it
 * shows. The README's start command runs it; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity main = Planner.launch();
        System.out.println(main.getSupportActionBar().getTitle());
        print(main, "Today", main.recyclerView1, R.id.scheduledempty);
        print(main, "Upcoming", main.recyclerView2, R.id.upcommingempty);
    }

    static void print(MainActivity main, String heading, RecyclerView list, int empty) {
        System.out.println(heading + ":");
        TextView label = (TextView) main.findViewById(empty);
        if (label.getVisibility() == View.VISIBLE) {
            System.out.println("  " + label.getText());
        }
        for (String row : Planner.rows(list)) {
            System.out.println("  " + row);
        }
    }
}
