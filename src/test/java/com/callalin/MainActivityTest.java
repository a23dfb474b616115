/*
 * Checks how MainActivity ties into the Unity player and the plugin: a launch or new intent puts
 * its data URI into the plugin's launch URL, the activity becomes UnityPlayer.currentActivity,
 * lifecycle calls are logged by the plugin, and a new intent that carries a message is forwarded
 * to Firebase's MessageForwardingService as a RECEIVE intent. The logged helper is shared by other
 * tests in the package.
 */
package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.MessageForwardingService;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchAndNewIntentHandTheDeepLinkToThePlugin() {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("callalin://bonus?spins=5"));
        // setup() runs create, start and resume, so the onResume() log entry checked later already
        // exists at this point.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();

        assertSame(controller.get(), UnityPlayer.currentActivity);
        assertEquals("callalin://bonus?spins=5", RdxPlugin.instance().getAppLaunchUrl());

        // A second deep link replaces the first one rather than being kept alongside it.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("callalin://jackpot")));
        assertEquals("callalin://jackpot", RdxPlugin.instance().getAppLaunchUrl());

        // The pause is sent here so that the plugin's onPause() log entry exists for the check
        // that follows.
        controller.pause();
        assertTrue(logged(RdxPlugin.class.getName(), "onResume()"));
        assertTrue(logged(RdxPlugin.class.getName(), "onPause()"));
    }

    @Test
    public void newIntentForwardsTheMessageToFirebase() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Extras shaped like a Firebase message; the activity is expected to restart them as a
        // RECEIVE intent addressed to MessageForwardingService, with every extra copied unchanged.
        activity.onNewIntent(new Intent().putExtra("google.message_id", "m1").putExtra("gcm.notification.body", "Spin!"));

        Intent forwarded = shadowOf(activity).getNextStartedService();
        assertEquals(MessageForwardingService.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("com.google.android.c2dm.intent.RECEIVE", forwarded.getAction());
        assertEquals("m1", forwarded.getStringExtra("google.message_id"));
        assertEquals("Spin!", forwarded.getStringExtra("gcm.notification.body"));
    }

    /**
     * True when any log item under the tag matches the message exactly; a partial match is not
     * enough.
     */
    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
