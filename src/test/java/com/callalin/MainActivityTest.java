package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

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
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();

        assertSame(controller.get(), UnityPlayer.currentActivity);
        assertEquals("callalin://bonus?spins=5", RdxPlugin.instance().getAppLaunchUrl());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("callalin://jackpot")));
        assertEquals("callalin://jackpot", RdxPlugin.instance().getAppLaunchUrl());

        controller.pause();
        assertTrue(logged(RdxPlugin.class.getName(), "onResume()"));
        assertTrue(logged(RdxPlugin.class.getName(), "onPause()"));
    }

    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
