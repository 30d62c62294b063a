/*
 * Stores tasks a given number of days from today, each named by its offset. Checks that the
 * overdue, today and upcoming queries each return exactly their own tasks.
 */
package fendania.com.personalplanner;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class todosdbhelperTest {

    /**
     * Reads the task column of each row in cursor order; a fresh cursor starts before its first
     * row.
     */
    static List<String> tasks(Cursor cursor) {
        List<String> tasks = new ArrayList<>();
        while (cursor.moveToNext()) {
            tasks.add(cursor.getString(1));
        }
        return tasks;
    }

    @Test
    public void storedDatesCountAsOverdueTodayOrUpcoming() {
        for (int days : new int[]{-400, -1, 0, 1, 40}) {
            // Every task is set to 11:59 PM, so only the date decides the list.
            Planner.store(String.valueOf(days), "11", "59", "PM", days, true);
        }
        todosdbhelper helper = new todosdbhelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getReadableDatabase();

        assertEquals(Arrays.asList("-400", "-1"), tasks(helper.getoverduetimedate(db)));
        assertEquals(Arrays.asList("0"), tasks(helper.gettodaytimedate(db)));
        assertEquals(Arrays.asList("1", "40"), tasks(helper.gettoupcommingtimedate(db)));
    }
}
