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

public class TaskNotificationManager extends BroadcastReceiver {
    int min,sec;
    String minutes,hours,hasminutes,hashours,notify,hasdate,truetext,task;
    todosdbhelper todohelper;
    @Override
    public void onReceive(Context context, Intent intent) {
        todohelper=new todosdbhelper(context);
        long longDate = System.currentTimeMillis();
        // The same yyyy/MM/dd form that addtask stores, with zero-padded month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String dateString = sdf.format(longDate);

        Calendar cal = Calendar.getInstance();
        min=cal.get(Calendar.MINUTE);
        // Pads the minute to two digits, so 5 becomes "05", matching the minute text addtask
        // saves.
        if(min<10){
            minutes="0"+min;
        }
        else {minutes=String.valueOf(min);}
        // Calendar.HOUR runs from 0 to 11, so both midnight and noon give "0", which becomes "12".
        // Other hours stay unpadded, so 3 PM gives "3", as addtask stores them.
        hours= String.valueOf(cal.get(Calendar.HOUR));
        if (hours.equals("0")){
            hours="12";
        }
        sec=cal.get(Calendar.SECOND);
        int aampm=cal.get(Calendar.AM_PM);
        String AM_PM;
        if(aampm==Calendar.PM){
            AM_PM="PM";
        }
        else { AM_PM="AM";}
        hasminutes=todohelper.getminutes(minutes);
        hashours=todohelper.gethours(hours);
        notify=todohelper.getnotify(hours,minutes,dateString,AM_PM);
        hasdate=todohelper.getdate(dateString);
        String hastask=todohelper.gettasknotification(hours,minutes,dateString,AM_PM);
        // The task text is kept in a field because Notification reads it for the content text.
        task=todohelper.gettask(hours,minutes,dateString,AM_PM);
        truetext="true";
        // Both flags must equal "true". The alarm ticks once in each minute, so this gives one
        // notification per due minute, whatever second the tick comes at.
        if (notify.equals(truetext) && hastask.equals(truetext))
        {
            Notification(context);
        }
    }
    public void Notification(Context context) {
// Prepare intent which is triggered if the
// notification is selected
        Intent intent = new Intent(context, MainActivity.class);
        // Tapping the notification opens MainActivity, and auto-cancel removes the notification at
        // that tap.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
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
        // The fixed id 1 means a later due task replaces the notification on screen instead of
        // adding a second one.
        notificationmanager.notify(1, builder.build());
    }
}
