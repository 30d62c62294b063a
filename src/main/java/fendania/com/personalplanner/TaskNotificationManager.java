package fendania.com.personalplanner;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v7.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Receives the repeating alarm. It looks up a task due at the current minute and date and posts a
 * notification when its flags allow it.
 */
public class TaskNotificationManager extends BroadcastReceiver {
    int min,sec;
    String s,s1,s2,s3,s4,s5,s6,task;
    todosdbhelper todohelper;
    @Override
    public void onReceive(Context context, Intent intent) {
        todohelper=new todosdbhelper(context);
        long longDate = System.currentTimeMillis();
        // yyyy/MM/dd is the same form addtask stores, so it can be used as the lookup key.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String dateString = sdf.format(longDate);

        Calendar caal = Calendar.getInstance();
        min=caal.get(caal.MINUTE);
        // The minute is zero-padded to match the stored minutes, so 7 becomes "07".
        if(min<10){
            s="0"+min;
        }
        else {s=String.valueOf(min);}
        // HOUR runs 0 to 11. Mapping 0 to "12" matches the "12" that addtask stores for midnight
        // and noon.
        s1= String.valueOf(caal.get(caal.HOUR));
        if (s1.equals("0")){
            s1="12";
        }
        sec=caal.get(caal.SECOND);
        int aampm=caal.get(caal.AM_PM);
        String AM_PM;
        // Calendar.AM_PM is 1 for PM.
        if(aampm==1){
            AM_PM="PM";
        }
        else { AM_PM="AM";}
        s2=todohelper.getminutes(s);
        s3=todohelper.gethours(s1);
        s4=todohelper.getnotify(s1,s,dateString,AM_PM);
        s5=todohelper.getdate(dateString);
        String s7=todohelper.gettasknotification(s1,s,dateString,AM_PM);
        task=todohelper.gettask(s1,s,dateString,AM_PM);
        s6="true";
        // Both flags must equal "true". The alarm ticks once in each minute, so this gives one
        // notification per due minute, whatever second the tick comes at.
        if (s4.equals(s6) && s7.equals(s6))
        {
            Notification(context);
        }
    }
    /**
     * Posts under the fixed id 1, so a newer notification replaces the previous one. Tapping it
     * opens MainActivity.
     */
    public void Notification(Context context) {
// Prepare intent which is triggered if the
// notification is selected
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The values alternate off/on in ms: wait 0, buzz 100, pause 200, buzz 300, pause 400,
        // buzz 500.
        long[] vibrate = {0,100,200,300,400,500};
// Build notification
        NotificationCompat.Builder builder = (NotificationCompat.Builder)
                new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.noti_logo)
                .setContentTitle("Task Due")
                .setContentText(task)
                .setContentIntent(pIntent)
                .setVibrate(vibrate)
                .setAutoCancel(true);
        builder.setAutoCancel(true);
        builder.setColor(context.getResources().getColor(R.color.colorAccent));
        builder.setStyle(new NotificationCompat.MediaStyle().setShowActionsInCompactView(0));
        builder.setLights(Color.BLUE, 500, 500);
        builder.setStyle(new android.support.v4.app.NotificationCompat.InboxStyle());
        Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(ringtone);
        Notification mNotification = builder.build();
        mNotification.vibrate = vibrate;
        NotificationManager notificationmanager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationmanager.notify(1, builder.build());
    }
}
