// Replacement for the Pushwoosh 4 SDK's log helper: hands on to android.util.Log.
package com.pushwoosh.internal.utils;

public class Log {
    private static final String TAG = "Pushwoosh";

    public static void info(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void warn(String message) {
        android.util.Log.w(TAG, message);
    }
}
