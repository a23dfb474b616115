/*
 * Checks the plugin's local notifications: scheduling sets an AlarmManager alarm, firing it posts
 * the notification, and cancelling removes alarms. Each test launches MainActivity first and keeps
 * the AlarmManager shadow so it can peek at, fire or count scheduled alarms; the plugin's
 * bookkeeping is read from its SharedPreferences file named SHAREPERF_KEY.
 */
package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
    private MainActivity activity;
    private ShadowAlarmManager alarms;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        alarms = shadowOf(activity.getSystemService(AlarmManager.class));
    }

    @Test
    public void scheduledAlarmPostsTheNotificationWhenItFires() {
        long now = System.currentTimeMillis();
        RdxPlugin.instance().scheduleLocalNotification(60, "Free spins", "5 spins wait", "Spins!", "bonus=5", 7);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger time less the time taken just before scheduling, rounded to whole seconds,
        // must equal the 60-second delay.
        assertEquals(60, Math.round((alarm.getTriggerAtMs() - now) / 1000.0));
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        // The test expects this notification under id 101, not under the 7 passed when it was
        // scheduled.
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(101);
        assertEquals("Free spins", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("5 spins wait", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Spins!", notification.tickerText.toString());
        assertEquals(com.callalin.fruitmachine.R.drawable.notify_icon, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        // The intent a tap would send: it opens MainActivity and carries the payload string as the
        // "notification" extra.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("bonus=5", tap.getStringExtra("notification"));
    }

    @Test
    public void idsUpToZeroTakeRunningRequestCodesAndCancelAllRemovesEveryAlarm() {
        RdxPlugin.instance().scheduleLocalNotification(60, "a", "a", null, "a", 0);
        RdxPlugin.instance().scheduleLocalNotification(60, "b", "b", null, "b", -1);
        RdxPlugin.instance().scheduleLocalNotification(60, "c", "c", null, "c", 42);
        SharedPreferences sp = activity.getSharedPreferences(RdxPlugin.SHAREPERF_KEY, Context.MODE_PRIVATE);
        assertEquals(100, sp.getInt("notify1", 0));
        assertEquals(101, sp.getInt("notify2", 0));
        assertEquals(42, sp.getInt("notify3", 0));
        assertEquals(3, alarms.getScheduledAlarms().size());

        RdxPlugin.instance().cancelAllLocalNotification();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // A default of -1 tells a missing key apart from the count of 0 that cancelling all is
        // expected to write back.
        assertEquals(0, sp.getInt("notify_count", -1));
    }

    @Test
    public void cancelRemovesOnlyThatAlarm() {
        RdxPlugin.instance().scheduleLocalNotification(60, "a", "a", null, "a", 1);
        RdxPlugin.instance().scheduleLocalNotification(90, "b", "b", null, "b", 2);

        // With only id 1 cancelled, the remaining alarm's PendingIntent has request code 2, so the
        // id given when scheduling becomes that request code.
        RdxPlugin.instance().cancelLocalNotification(1);
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(2, shadowOf(alarms.peekNextScheduledAlarm().operation).getRequestCode());
    }
}
