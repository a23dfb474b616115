/*
 * Runs once as MainActivity and then drives the plugin the way the game's calls would, reading
 * results back through Robolectric shadows: the launch URL, a shared string, a local notification,
 * and a deferred app link. The notification path is traced step by step: schedule, peek the
 * pending alarm, fire it, drain the main looper, then read the posted notification and the intent
 * its tap would send. Messages sent to Unity are read back from the log under the tag Unity, as
 * the tests in this package also do.
 */
package com.callalin;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: launches MainActivity under Robolectric with a deep link, then calls
 * the plugin as the game's C# code would and prints what comes back. Outside surefire's default
 * includes; run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void play() throws Exception {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("callalin://fruitmachine/bonus?spins=5"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RdxPlugin plugin = RdxPlugin.instance();

        System.out.println("getAppLaunchUrl() = " + plugin.getAppLaunchUrl());

        // An empty package name reads the app's own preferences; RdxPluginTest asserts this same
        // behaviour for both "" and null.
        plugin.putSharedString("game", "player", "Lin");
        System.out.println("getSharedString(\"\", \"game\", \"player\", \"?\") = "
                + plugin.getSharedString("", "game", "player", "?"));

        // Taken before scheduling so that the printed delay comes out near the 60 seconds
        // requested.
        long now = System.currentTimeMillis();
        // The arguments are the delay in seconds, title, text, ticker, the string the tap intent
        // carries as "notification", and the id.
        plugin.scheduleLocalNotification(60, "Free spins", "Your 5 free spins are waiting", "Free spins!", "bonus=5", 7);
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        System.out.println("alarm set for now + " + Math.round((alarm.getTriggerAtMs() - now) / 1000.0) + " s; firing it");
        // Firing sends the alarm's PendingIntent; idling the main looper then lets the receiver
        // run and post the notification.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the first posted notification, since in this run it is the only one.
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        System.out.println("notification posted: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT)
                + " / ticker " + notification.tickerText
                + "; a tap opens " + tap.getComponent().getClassName() + " with notification=" + tap.getStringExtra("notification"));

        // With no deferred link, RdxPluginTest shows the reply is the message
        // RdxPlugin.OnDeferredAppLinkDataFetched() with an empty argument list.
        plugin.fbFetchDeferredAppLinkData("1234567890");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("UnitySendMessage received: " + item.msg);
        }
    }
}
