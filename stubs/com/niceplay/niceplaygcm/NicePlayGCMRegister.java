// Stand-in for the 9sPlay (NicePlay) SDK's GCM registration: no push server here, the registration
// state is kept in a prefs file of its own; ClearNotificationInfo cancels the app's notifications.
package com.niceplay.niceplaygcm;

import android.app.NotificationManager;
import android.content.Context;

public class NicePlayGCMRegister {
    public static final String PREFS_NAME = "niceplay-gcm";
    public static final String REGISTERED = "registered";

    public static void register(Context context) {
        setRegistered(context, true);
    }

    public static void unregister(Context context) {
        setRegistered(context, false);
    }

    private static void setRegistered(Context context, boolean registered) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(REGISTERED, registered).commit();
    }

    public static void ClearNotificationInfo(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
