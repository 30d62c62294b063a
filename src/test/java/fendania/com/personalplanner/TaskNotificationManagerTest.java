/*
 * Checks the repeating minute alarm that launching the main screen sets, then fires it by hand
 * twice for a task due in the current minute. With notify off nothing is posted. After the same
 * row is rewritten with notify on, one Task Due notification appears, and tapping it opens
 * MainActivity.
 */
package fendania.com.personalplanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskNotificationManagerTest {

    @Test
    public void theAlarmPostsTaskDueForATaskDueNowWithNotifyOn() throws Exception {
        MainActivity main = Planner.launch();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(60000, alarm.getIntervalMs());
        // The trigger time is a whole minute, so ticks land on minute boundaries.
        assertEquals(0, alarm.getTriggerAtMs() % 60000);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);

        // The receiver reads the real clock. A tick may come at any second of the due minute, so
        // this one comes after the fifth; it also comes well before the minute turns.
        while (Calendar.getInstance().get(Calendar.SECOND) < 5 || Calendar.getInstance().get(Calendar.SECOND) > 55) {
            Thread.sleep(200);
        }
        Calendar now = Calendar.getInstance();
        // Calendar.HOUR is 0 at twelve o'clock, so 12:07 AM gives HOUR 0 and is stored as 12, the
        // way the add screen shows it.
        String hours = now.get(Calendar.HOUR) == 0 ? "12" : String.valueOf(now.get(Calendar.HOUR));
        // Minutes are zero-padded, so minute 7 is stored as 07.
        String min = String.format("%02d", now.get(Calendar.MINUTE));
        String ampm = now.get(Calendar.AM_PM) == Calendar.PM ? "PM" : "AM";
        Planner.store("Water plants", hours, min, ampm, 0, false);

        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The task is due now but notify is off, so nothing is posted.
        assertEquals(0, shadowOf(notifications).size());

        todosdbhelper helper = new todosdbhelper(RuntimeEnvironment.getApplication());
        // Rewrites the row found by its text, changing only notify to true.
        helper.updatetask(helper.getid("Water plants"), "Water plants", hours, min, Planner.date(0, "yyyy/MM/dd"), "true", ampm);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // One tick and one matching task give exactly one notification.
        assertEquals(1, posted.size());
        assertEquals("Task Due", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Water plants", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
