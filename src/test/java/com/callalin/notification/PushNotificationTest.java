/*
 * Checks how a Pushwoosh push message becomes a notification. deliver hands a message bundle to
 * whichever service the manifest resolves for RECEIVE, runs it through create and startCommand,
 * and returns all notifications posted so far; message builds that bundle with the marker keys,
 * and each test then reads the notification's fields, styles, actions and PendingIntents through
 * shadows. Notification preferences and the factory class are set through Pushwoosh's own
 * NotificationPrefs, and the After step clears the factory held by PushManagerImpl so one test's
 * choice does not carry into the next.
 */
package com.callalin.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.callalin.MainActivity;
import com.callalin.fruitmachine.R;
import com.pushwoosh.internal.PushManagerImpl;
import com.pushwoosh.internal.utils.NotificationPrefs;
import com.pushwoosh.notification.AbsNotificationFactory;
import com.pushwoosh.notification.PushData;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * File URIs to the project's PNGs, relative to the working directory; they are passed as the
     * large icon ("ci") and the picture ("b").
     */
    private static final String ICON = new File("src/main/res/drawable/app_icon.png").toURI().toString();
    private static final String PICTURE = new File("src/main/res/drawable/notify_icon.png").toURI().toString();

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetFactory() {
        // The factory stays on PushManagerImpl between tests, so it is cleared to keep
        // PlainFactory from leaking into the other tests.
        PushManagerImpl.setNotificationFactory(context, null);
    }

    // Delivers the message as Play services does: to the service that the manifest names for RECEIVE.
    private List<Notification> deliver(Bundle message) throws Exception {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName()).putExtras(message);
        // The service class is taken from the manifest resolution, not named here, so the test
        // follows whatever the manifest declares for RECEIVE.
        String service = context.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        // startCommand(0, 1) passes flags 0 and start id 1, as one plain start of the service
        // would.
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), intent).create().startCommand(0, 1);
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Every message carries "from" and the pw_msg marker; without that marker nothing is posted.
     * The remaining arguments are read in key/value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Bundle message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "1234");
        bundle.putString("pw_msg", "1");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    @Test
    public void pushwooshMessagePostsTheNotificationItDescribes() throws Exception {
        // The LED is enabled through preferences, not through the message, and its colour is
        // expected on the notification.
        NotificationPrefs.getPrefs(context).edit()
                .putBoolean(NotificationPrefs.ENABLE_LED, true).putInt(NotificationPrefs.LED_COLOR, Color.GREEN).commit();

        // HTML is stripped from the "header" (the title) and from "title" (the text and ticker);
        // "u" comes back as an extra on the tap intent.
        Notification notification = deliver(message("header", "<b>Jackpot</b>", "title", "You won <i>500</i> coins",
                "ci", ICON, "b", PICTURE, "ibc", "#FF8800", "pri", "1", "visibility", "1", "vib", "1",
                "u", "bonus")).get(0);

        assertEquals("Jackpot", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("You won 500 coins", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("You won 500 coins", notification.tickerText.toString());
        assertEquals(R.drawable.notify_icon, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        // The big picture is decoded from the "b" file, and the test expects a bitmap 24 pixels
        // wide.
        assertEquals(24, ((Bitmap) notification.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        assertEquals(Color.parseColor("#FF8800"), notification.color);
        assertEquals(1, notification.priority);
        assertEquals(Notification.VISIBILITY_PUBLIC, notification.visibility);
        assertTrue((notification.flags & Notification.FLAG_SHOW_LIGHTS) != 0);
        assertEquals(Color.GREEN, notification.ledARGB);
        // Sound is on by default even though the message never asks for it; vibration follows
        // "vib".
        assertTrue((notification.defaults & Notification.DEFAULT_SOUND) != 0);
        assertTrue((notification.defaults & Notification.DEFAULT_VIBRATE) != 0);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("bonus", tap.getStringExtra("u"));
    }

    @Test
    public void messageWithoutPictureUsesBigTextAndNoLedUnlessSet() throws Exception {
        // Without a picture the text goes into BigTextStyle with its HTML stripped, and with no
        // LED preference and no "vib" neither lights nor vibration are set.
        Notification notification = deliver(message("header", "Spins", "title", "Come back for <b>free</b> spins")).get(0);

        assertEquals(Notification.BigTextStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("Come back for free spins", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(0, notification.flags & Notification.FLAG_SHOW_LIGHTS);
        assertEquals(0, notification.defaults & Notification.DEFAULT_VIBRATE);
    }

    @Test
    public void actionsBecomeActivityBroadcastAndServiceIntentsWithTheirExtras() throws Exception {
        // Each action's "type" chooses an activity, broadcast or service PendingIntent; "extras"
        // become intent extras, "url" the intent data, and "icon" is resolved by drawable name.
        Notification notification = deliver(message("header", "Offer", "title", "Half price", "actions", "["
                + "{\"title\":\"Open\",\"type\":\"ACTIVITY\",\"class\":\"com.callalin.MainActivity\",\"extras\":{\"offer\":\"7\"}},"
                + "{\"title\":\"Later\",\"type\":\"BROADCAST\",\"action\":\"com.callalin.LATER\"},"
                + "{\"title\":\"Web\",\"type\":\"SERVICE\",\"action\":\"android.intent.action.VIEW\",\"url\":\"https://shop.invalid/7\","
                + "\"icon\":\"app_icon\"}]")).get(0);

        assertEquals(3, notification.actions.length);
        ShadowPendingIntent open = shadowOf(notification.actions[0].actionIntent);
        assertTrue(open.isActivityIntent());
        assertEquals(MainActivity.class.getName(), open.getSavedIntent().getComponent().getClassName());
        assertEquals("7", open.getSavedIntent().getStringExtra("offer"));
        assertEquals("Open", notification.actions[0].title.toString());

        ShadowPendingIntent later = shadowOf(notification.actions[1].actionIntent);
        assertTrue(later.isBroadcastIntent());
        assertEquals("com.callalin.LATER", later.getSavedIntent().getAction());

        ShadowPendingIntent web = shadowOf(notification.actions[2].actionIntent);
        assertTrue(web.isServiceIntent());
        assertEquals("https://shop.invalid/7", web.getSavedIntent().getDataString());
        assertEquals(R.drawable.app_icon, notification.actions[2].getIcon().getResId());
    }

    @Test
    public void buttonsThatDifferOnlyInExtrasKeepTheirOwnExtras() throws Exception {
        // Two intents that differ only in their extras count as equal to PendingIntent, because
        // Intent.filterEquals ignores extras, so each button must keep its own extras here instead
        // of sharing one.
        Notification notification = deliver(message("header", "Offer", "title", "Pick one", "actions", "["
                + "{\"title\":\"Small\",\"type\":\"BROADCAST\",\"action\":\"com.callalin.PICK\",\"extras\":{\"size\":\"small\"}},"
                + "{\"title\":\"Large\",\"type\":\"BROADCAST\",\"action\":\"com.callalin.PICK\",\"extras\":{\"size\":\"large\"}}]")).get(0);

        assertEquals("small", shadowOf(notification.actions[0].actionIntent).getSavedIntent().getStringExtra("size"));
        assertEquals("large", shadowOf(notification.actions[1].actionIntent).getSavedIntent().getStringExtra("size"));
    }

    @Test
    public void messageThatIsNotPushwooshPostsNothingAndWarns() throws Exception {
        // No pw_msg key, so the message is rejected and only a warning is logged under the tag
        // Pushwoosh.
        Bundle bundle = new Bundle();
        bundle.putString("from", "1234");
        bundle.putString("message", "hello");

        assertTrue(deliver(bundle).isEmpty());
        assertTrue(ShadowLog.getLogsForTag("Pushwoosh").get(0).msg.contains("not a Pushwoosh notification"));
    }

    @Test
    public void factoryNamedInThePushwooshPrefsIsUsedInstead() throws Exception {
        // The factory is named in preferences and is expected to be created from that name and
        // kept on PushManagerImpl.
        NotificationPrefs.getPrefs(context).edit()
                .putString(NotificationPrefs.FACTORY_CLASS, PlainFactory.class.getName()).commit();

        Notification notification = deliver(message("header", "Spins", "title", "Free spins")).get(0);

        assertEquals("plain: Free spins", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(PushManagerImpl.getNotificationFactory() instanceof PlainFactory);
    }

    /**
     * Public and static with the implicit no-argument constructor, so that it can be created from
     * its class name; it adds "plain: " to the message and leaves the other callbacks empty.
     */
    public static class PlainFactory extends AbsNotificationFactory {
        @Override
        public void onPushReceived(PushData data) {
        }

        @Override
        public Notification onGenerateNotification(PushData data) {
            // getMessage() holds the message's "title" value, so the posted title becomes "plain:
            // Free spins".
            return new Notification.Builder(getContext()).setSmallIcon(data.getSmallIcon())
                    .setContentTitle("plain: " + data.getMessage()).build();
        }

        @Override
        public void onPushHandle(Activity activity) {
        }
    }
}
