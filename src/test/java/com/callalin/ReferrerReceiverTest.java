/*
 * Checks ReferrerReceiver's handling of an install-referrer broadcast: the referrer is returned by
 * the plugin, saved under "referrer" in its SharedPreferences, and passed on to the receiver named
 * in the manifest's "campaign" meta-data. The test adds that meta-data at runtime to the package's
 * receiver entry, sends the broadcast, and drains the main looper so it is delivered.
 */
package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferrerReceiverTest {

    /**
     * A receiver that stores the referrer it gets in a static field, so the test can read it after
     * the broadcast.
     */
    public static class Campaign extends BroadcastReceiver {
        static String referrer;

        @Override
        public void onReceive(Context context, Intent intent) {
            referrer = intent.getStringExtra("referrer");
        }
    }

    @Test
    public void installReferrerIsStoredForwardedAndReturned() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A receiver named in the manifest's meta-data, as an analytics SDK's would be.
        for (ActivityInfo receiver : shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).receivers) {
            // Only the entry for ReferrerReceiver gets the meta-data, so the forward goes to
            // Campaign and to no other receiver.
            if (receiver.name.equals(ReferrerReceiver.class.getName())) {
                receiver.metaData = new Bundle();
                receiver.metaData.putString("campaign", Campaign.class.getName());
            }
        }

        activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=fb&utm_campaign=spin"));
        // Broadcasts are delivered on the main looper, so none of the three results exist until it
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("utm_source=fb&utm_campaign=spin", RdxPlugin.instance().getInstallReferrer());
        assertEquals("utm_source=fb&utm_campaign=spin",
                activity.getSharedPreferences(RdxPlugin.SHAREPERF_KEY, Context.MODE_PRIVATE).getString("referrer", null));
        assertEquals("utm_source=fb&utm_campaign=spin", Campaign.referrer);
    }
}
