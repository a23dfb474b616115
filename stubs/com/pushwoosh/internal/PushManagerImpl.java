// Replacement for the Pushwoosh 4 SDK: holds the notification factory and the rich page listener.
// Setting a factory saves its class name in the Pushwoosh prefs, where NotificationPrefs reads it.
package com.pushwoosh.internal;

import android.content.Context;

import com.pushwoosh.PushManager;
import com.pushwoosh.internal.utils.NotificationPrefs;
import com.pushwoosh.notification.AbsNotificationFactory;

public class PushManagerImpl {
    private static AbsNotificationFactory sNotificationFactory;
    private static PushManager.RichPageListener sRichPageListener;

    public static AbsNotificationFactory getNotificationFactory() {
        return sNotificationFactory;
    }

    public static void setNotificationFactory(Context context, AbsNotificationFactory factory) {
        sNotificationFactory = factory;
        NotificationPrefs.getPrefs(context).edit()
                .putString(NotificationPrefs.FACTORY_CLASS, factory != null ? factory.getClass().getName() : null)
                .commit();
    }

    public static void setRichPageListener(PushManager.RichPageListener listener) {
        sRichPageListener = listener;
    }
}
