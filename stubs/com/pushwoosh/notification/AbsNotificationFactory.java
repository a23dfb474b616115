// Replacement for the Pushwoosh 4 SDK's notification factory base: notify() keeps the context, lets the
// factory generate the notification, gives it a content intent that opens the app with the message's
// extras where it has none, and posts it under a new id per message.
package com.pushwoosh.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class AbsNotificationFactory {
    private static int sNotificationId = 0;

    private Context mContext;

    public abstract void onPushReceived(PushData data);

    public abstract Notification onGenerateNotification(PushData data);

    public abstract void onPushHandle(Activity activity);

    public Context getContext() {
        return mContext;
    }

    public void notify(Context context, Bundle bundle, PushData data) {
        mContext = context;
        onPushReceived(data);
        Notification notification = onGenerateNotification(data);
        if (notification == null) {
            return;
        }

        int id = ++sNotificationId;
        if (notification.contentIntent == null) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.putExtras(bundle);
                notification.contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }
}
