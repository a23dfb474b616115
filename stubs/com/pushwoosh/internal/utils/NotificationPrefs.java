// Replacement for the Pushwoosh 4 SDK's notification settings, read from the Pushwoosh prefs:
// the notification factory's class name, and the LED (off and white unless set).
package com.pushwoosh.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class NotificationPrefs {
    public static final String PREFS_NAME = "com.pushwoosh.pushnotifications";
    public static final String FACTORY_CLASS = "pw_notification_factory";
    public static final String ENABLE_LED = "pw_enable_led";
    public static final String LED_COLOR = "pw_led_color";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getNotificationFactoryClassName(Context context) {
        return getPrefs(context).getString(FACTORY_CLASS, null);
    }

    public static boolean getEnableLED(Context context) {
        return getPrefs(context).getBoolean(ENABLE_LED, false);
    }

    public static int getLEDColor(Context context) {
        return getPrefs(context).getInt(LED_COLOR, Color.WHITE);
    }
}
