/*
 * Turns a broadcast into a local notification, unless the RdxPlugin singleton reports that it
 * handled the broadcast itself. The broadcast's extras supply the activity class to open on tap,
 * the data handed to that activity, and the ticker, title and body text. The built notification is
 * posted under one fixed ID.
 */
package com.callalin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {

    private static final String TAG = AlarmReceiver.class.getName();
    /**
     * Every post uses this same ID, so a new notification replaces the one already shown instead
     * of adding another.
     */
    private static final int NOTIFY_ID = 101;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "AlarmReceiver.onReceive");

        // The extras carry every field read below under the keys "class", "data", "ticker",
        // "title" and "body".
        Bundle bundle = intent.getExtras();

        // The plugin may take care of the notification itself.
        if (RdxPlugin.instance().onReceivedLocalNotification()) {
            return;
        }

        // Launch the activity named in the extras when the notification is tapped.
        String className = bundle.getString("class");
        // The component pairs this app's package name with the class named in the extras, so
        // "class" must hold a fully qualified name.
        ComponentName comp = new ComponentName(context.getPackageName(), className);
        Intent standardIntent = new Intent().setComponent(comp);

        // Pass the notification data on to the launched activity.
        standardIntent.putExtra("notification", bundle.getString("data"));

        // FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent and creates a new one, so
        // a tap delivers this broadcast's data rather than a previous one's.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, standardIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(context);
        mNotificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);

        // The ticker is optional and is set only when present.
        if (bundle.getString("ticker") != null) {
            mNotificationBuilder.setTicker(bundle.getString("ticker"));
        }

        mNotificationBuilder.setWhen(System.currentTimeMillis());

        mNotificationBuilder.setContentTitle(bundle.getString("title"));
        mNotificationBuilder.setContentText(bundle.getString("body"));

        mNotificationBuilder.setContentIntent(contentIntent);
        // Auto-cancel removes the notification once the user taps it.
        mNotificationBuilder.setAutoCancel(true);

        // From KitKat on, both icons are looked up by drawable name in the app's resources. Older
        // versions use the application icon as the small icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Resources res = context.getResources();
            mNotificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), res.getIdentifier("app_icon", "drawable", context.getPackageName())));
            mNotificationBuilder.setSmallIcon(res.getIdentifier("notify_icon", "drawable", context.getPackageName()));
        } else {
            mNotificationBuilder.setSmallIcon(context.getApplicationInfo().icon);
        }

        // Send it off.
        NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(NOTIFY_ID, mNotificationBuilder.build());
    }

}
