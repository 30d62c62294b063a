package fendania.com.personalplanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** What the tests share: dates counted from today, stored rows, and starting screens as the app does. */
final class Planner {

    /** The date so many days from today, in the form given (yyyy/MM/dd as stored, dd/MM/yyyy as shown). */
    static String date(int days, String pattern) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern).format(cal.getTime());
    }

    /** Stores a row through the app's own helper, as addtask does. */
    static void store(String task, String hours, String min, String ampm, int days, boolean notify) {
        new todosdbhelper(RuntimeEnvironment.getApplication()).addnewtodos(
                task, min, hours, String.valueOf(notify), date(days, "yyyy/MM/dd"), ampm, null);
    }

    /** Starts the launcher activity that the manifest names. */
    static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("fendania.com.personalplanner");
        return start(intent);
    }

    /** Starts the screen that an intent names, as startActivity would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen that the given one started last. */
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return start(intent);
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each shown row of a list as "task time AM/PM date ON/OFF". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.discp) + " " + text(row, R.id.timeoftask) + " " + text(row, R.id.ampm)
                    + " " + text(row, R.id.fulldateoftask) + " " + text(row, R.id.checknotification));
        }
        return rows;
    }

    /** How many rows the database holds. */
    static long count() {
        return DatabaseUtils.queryNumEntries(new todosdbhelper(RuntimeEnvironment.getApplication())
                .getReadableDatabase(), todoscontract.newtodos.TABLE_NAME);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
