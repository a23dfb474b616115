// Stand-in for the Facebook SDK's app event logger: logs each event here, sends nothing.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    private static final String TAG = "FacebookAppEvents";

    public static void activateApp(Context context, String applicationId) {
        Log.i(TAG, "activateApp " + applicationId + " from " + context.getClass().getName());
    }

    public static void deactivateApp(Context context, String applicationId) {
        Log.i(TAG, "deactivateApp " + applicationId + " from " + context.getClass().getName());
    }
}
