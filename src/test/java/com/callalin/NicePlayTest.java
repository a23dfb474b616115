/*
 * Checks the plugin's NicePlay calls: in-app billing, MyCard top-up, GCM registration and clearing
 * notifications. Purchases start NicePlayGBilling for a result; the test feeds that result back
 * into MainActivity through receiveResult, and the plugin's answer is read as the last message
 * sent to Unity, whose argument is parsed as JSON. The top-up and registration tests check only
 * the started intent's extras and the NicePlay preferences.
 */
package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.niceplay.niceplaygb.NicePlayGBilling;
import com.niceplay.niceplaygcm.NicePlayGCMRegister;
import com.niceplay.niceplaymycard.NicePlayMyCardActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NicePlayTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Unity messages here look like RdxPlugin.on9SPlayIABResult(<json>); the JSON runs from just
     * after the first '(' to just before the final character, so {"code":0} inside the parentheses
     * comes out as {"code":0}.
     */
    private JSONObject billingResultSentToUnity() throws Exception {
        String message = RdxPluginTest.lastUnityMessage();
        assertTrue(message.startsWith("RdxPlugin.on9SPlayIABResult("));
        return new JSONObject(message.substring(message.indexOf('(') + 1, message.length() - 1));
    }

    @Test
    public void purchaseStartsTheBillingActivityWhoseUnpaidResultReachesUnity() throws Exception {
        RdxPlugin.instance().purchaseProduct9SPlay("gold_100", "u1", "TW", "PUBLIC_KEY");

        // Purchases are started for a result, so they are read from the for-result queue rather
        // than from the plain started-activity queue.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NicePlayGBilling.GBilling_REQUEST, started.requestCode);
        assertEquals(NicePlayGBilling.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("PUBLIC_KEY", started.intent.getStringExtra(NicePlayGBilling.base64EncodedPublicKey));
        assertEquals("gold_100", started.intent.getStringExtra(NicePlayGBilling.ItemID));
        assertEquals("u1", started.intent.getStringExtra(NicePlayGBilling.User_ID_9s));
        assertEquals("TW", started.intent.getStringExtra(NicePlayGBilling.Country));

        // Only create() is run on the billing activity, and whatever result code and intent it has
        // set by then are delivered back as if it had finished.
        NicePlayGBilling billing = Robolectric.buildActivity(NicePlayGBilling.class, started.intent).create().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(billing).getResultCode(), shadowOf(billing).getResultIntent());

        JSONObject result = billingResultSentToUnity();
        // Without a payment the answer is RESULT_CANCELED with code 0; a message is present but no
        // tradeid.
        assertEquals(Activity.RESULT_CANCELED, result.getInt("response"));
        assertEquals(0, result.getInt("code"));
        assertTrue(result.has("message"));
        assertFalse(result.has("tradeid"));
    }

    @Test
    public void paidResultReachesUnityWithTradeAndItem() throws Exception {
        RdxPlugin.instance().purchaseProduct9SPlay("gold_100", "u1", "TW", "PUBLIC_KEY");
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;

        // The item, user and country sent back in the "Data" bundle are expected as top-level keys
        // of the JSON sent to Unity.
        Bundle data = new Bundle();
        data.putString(NicePlayGBilling.ItemID, "gold_100");
        data.putString(NicePlayGBilling.User_ID_9s, "u1");
        data.putString(NicePlayGBilling.Country, "TW");
        Intent paid = new Intent().putExtra(NicePlayGBilling.code, 1).putExtra(NicePlayGBilling.message, "ok")
                .putExtra(NicePlayGBilling.Tradeid, "T-42").putExtra("Data", data);
        // receiveResult matches the request intent and calls MainActivity's onActivityResult with
        // this code and data.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, paid);

        JSONObject result = billingResultSentToUnity();
        assertEquals(Activity.RESULT_OK, result.getInt("response"));
        assertEquals(1, result.getInt("code"));
        assertEquals("T-42", result.getString("tradeid"));
        assertEquals("gold_100", result.getString(NicePlayGBilling.ItemID));
        assertEquals("u1", result.getString(NicePlayGBilling.User_ID_9s));
        assertEquals("TW", result.getString(NicePlayGBilling.Country));
    }

    @Test
    public void myCardTopupStartsTheMyCardActivityWithItsType() {
        // false selects the serial-number top-up type; the true call below selects small payment.
        RdxPlugin.instance().openMyCardTopup9SPlay("game7", "u1", "TW", false);
        Intent serial = shadowOf(activity).getNextStartedActivity();
        assertEquals(NicePlayMyCardActivity.class.getName(), serial.getComponent().getClassName());
        assertEquals("type_serial_number", serial.getStringExtra("type"));
        assertEquals("game7", serial.getStringExtra("AppID"));
        assertEquals("TW", serial.getStringExtra("Country"));
        assertEquals("u1", serial.getStringExtra("uid"));
        // Only the presence of the ApiKey extra is checked, not its value.
        assertTrue(serial.hasExtra("ApiKey"));

        RdxPlugin.instance().openMyCardTopup9SPlay("game7", "u1", "TW", true);
        assertEquals("type_small_payment", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void gcmRegistrationIsKeptAndNotificationsCleared() {
        // Registration state is kept as a boolean in NicePlay's own preferences file, under
        // REGISTERED.
        RdxPlugin.instance().registerGCM9SPlay(true);
        assertTrue(activity.getSharedPreferences(NicePlayGCMRegister.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(NicePlayGCMRegister.REGISTERED, false));
        RdxPlugin.instance().registerGCM9SPlay(false);
        assertFalse(activity.getSharedPreferences(NicePlayGCMRegister.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(NicePlayGCMRegister.REGISTERED, true));

        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // A notification the plugin never posted, so the check shows that clearing removes every
        // notification of the app, not just the plugin's own.
        notifications.notify(5, new Notification.Builder(activity).setSmallIcon(android.R.drawable.ic_dialog_info).build());
        RdxPlugin.instance().clearNotification9SPlay();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
