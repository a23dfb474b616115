/*
 * Forwards intents to Firebase's MessageForwardingService from the activity held by the Unity
 * player. Creating the singleton resolves the UnityPlayer class and its static "currentActivity"
 * field by reflection into static fields. getActivity reads that field on each call. onCreate must
 * run before onNewIntent; otherwise the field is still null, no activity is found and the intent
 * is dropped.
 */
package com.callalin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.MessageForwardingService;

import java.lang.reflect.Field;

public class FirebaseMessagingActivity {
    private static final String TAG = FirebaseMessagingActivity.class.getName();

    private static FirebaseMessagingActivity _instance;

    private static Class<?> _unityPlayerClass;
    private static Field _unityPlayerActivityField;

    public static FirebaseMessagingActivity instance() {
        if (_instance == null) {
            _instance = new FirebaseMessagingActivity();
        }

        return _instance;
    }

    /**
     * If either lookup fails, the exception is only logged, the field stays null, and getActivity
     * returns null from then on.
     */
    public FirebaseMessagingActivity() {
        try {
            _unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            _unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");

            Log.d(TAG, "FirebaseMessagingActivity()");
        } catch (Exception e) {
            Log.d(TAG, "FirebaseMessagingActivity() exception: " + e.getMessage());
        }
    }

    private static Activity getActivity() {
        if (_unityPlayerActivityField != null) {
            try {
                // The field is static, so Field.get ignores the object argument passed here.
                Activity activity = (Activity) _unityPlayerActivityField.get(_unityPlayerClass);

                if (activity == null) {
                    Log.d(TAG, "activity is empty");
                }

                return activity;
            } catch (Exception e) {
                Log.d(TAG, "error getting currentActivity: " + e.getMessage());
            }
        }

        return null;
    }

    public static void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate()");

        // Building the instance fills the static reflection fields that onNewIntent relies on.
        instance();
    }

    // Forwards the received intent to the Firebase messaging service.
    public static void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent()");

        Activity activity = getActivity();
        if (activity != null) {
            // The service is started with all of the incoming intent's extras under the RECEIVE
            // action.
            Intent forward = new Intent(activity, MessageForwardingService.class);
            forward.setAction("com.google.android.c2dm.intent.RECEIVE");
            forward.putExtras(intent);

            activity.startService(forward);
        }
    }

}
