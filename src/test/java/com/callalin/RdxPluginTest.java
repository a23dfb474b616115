/*
 * Checks RdxPlugin's direct calls: Facebook app events, deferred app links, shared preferences in
 * this or another package, the external storage folder, device and Android ids, and the fallbacks
 * when there is no activity. Each test launches MainActivity first, and the plugin reaches Android
 * through it. Messages to Unity and the Facebook logger are read back from ShadowLog;
 * lastUnityMessage is shared with NicePlayTest.
 */
package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RdxPluginTest {
    /**
     * RdxPlugin.instance() is read when the test object is built, before the activity launch in
     * launch().
     */
    private final RdxPlugin plugin = RdxPlugin.instance();
    private Activity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns null when nothing has been sent to Unity, otherwise the most recent message logged
     * under the tag Unity.
     */
    static String lastUnityMessage() {
        java.util.List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Unity");
        return items.isEmpty() ? null : items.get(items.size() - 1).msg;
    }

    @Test
    public void facebookAppEventsReachTheLoggerWithTheActivityAndAppId() {
        // Each logged line is expected to name the app id and the class of the current activity.
        plugin.fbActivateApp("1234");
        plugin.fbDeactivateApp("1234");

        assertTrue(MainActivityTest.logged("FacebookAppEvents", "activateApp 1234 from " + MainActivity.class.getName()));
        assertTrue(MainActivityTest.logged("FacebookAppEvents", "deactivateApp 1234 from " + MainActivity.class.getName()));
    }

    @Test
    public void deferredAppLinkAnswersUnityEmptyWhenThereIsNone() {
        plugin.fbFetchDeferredAppLinkData("1234");

        assertEquals("RdxPlugin.OnDeferredAppLinkDataFetched()", lastUnityMessage());
    }

    @Test
    public void sharedValuesAreStoredAndReadBackWithDefaultsWhenAbsent() {
        plugin.putSharedString("game", "player", "Lin");
        plugin.putSharedInt("game", "coins", 500);

        // Both "" and null read the app's own package; a package name that is not installed, a
        // missing key, or a missing file each yields the default given.
        assertEquals("Lin", plugin.getSharedString("", "game", "player", "?"));
        assertEquals(500, plugin.getSharedInt(null, "game", "coins", -1));
        // Confirms that putSharedString writes a private preferences file named by its first
        // argument.
        assertEquals("Lin", activity.getSharedPreferences("game", Context.MODE_PRIVATE).getString("player", null));
        assertEquals("?", plugin.getSharedString("", "game", "nobody", "?"));
        assertEquals(-1, plugin.getSharedInt("", "other", "coins", -1));
        assertEquals("?", plugin.getSharedString("com.callalin.missing", "game", "player", "?"));
    }

    @Test
    public void sharedValuesAreReadFromAnotherPackage() throws Exception {
        // Installs a second package with a real temporary data directory, so that
        // createPackageContext can open and write preferences under it.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.callalin.slots";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.dataDir = Files.createTempDirectory("slots").toString();
        shadowOf(activity.getPackageManager()).installPackage(other);
        activity.createPackageContext("com.callalin.slots", 0).getSharedPreferences("game", Context.MODE_PRIVATE)
                .edit().putString("player", "Calla").putInt("coins", 7).commit();

        assertEquals("Calla", plugin.getSharedString("com.callalin.slots", "game", "player", "?"));
        assertEquals(7, plugin.getSharedInt("com.callalin.slots", "game", "coins", -1));
    }

    @Test
    public void externalFolderIsCreatedWhenStorageIsMountedElseEmpty() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // When storage is mounted, the folder is created if needed and its path, ending in the
        // folder name, is returned; when unmounted, the result is "".
        String path = plugin.getExternalStoragePublicDirectory("CallaLin");
        assertTrue(path.endsWith("CallaLin"));
        assertTrue(new File(path).isDirectory());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals("", plugin.getExternalStoragePublicDirectory("CallaLin"));
    }

    @Test
    public void deviceIdNeedsThePhoneStatePermission() {
        // The device id is returned only while READ_PHONE_STATE is granted; once denied, the same
        // call gives "".
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("358240051111110");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("358240051111110", plugin.getDeviceId());

        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("", plugin.getDeviceId());
    }

    @Test
    public void androidIdIsReadFromTheSecureSettings() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

        assertEquals("9774d56d682e549c", plugin.getAndroidId());
    }

    @Test
    public void withNoActivityEachCallAnswersItsDefault() {
        // Written while the activity still exists, so the "?" read below shows that reads go
        // through the current activity rather than the stored data.
        plugin.putSharedString("game", "player", "Lin");
        // Every call after this must return without throwing, give its default, and leave no
        // trace; the next test's launch sets currentActivity again.
        UnityPlayer.currentActivity = null;

        plugin.putSharedInt("game", "coins", 1);
        plugin.fbActivateApp("1234");
        plugin.fbFetchDeferredAppLinkData("1234");
        plugin.purchaseProduct9SPlay("gold", "u1", "TW", "key");
        plugin.openMyCardTopup9SPlay("game", "u1", "TW", true);
        plugin.registerGCM9SPlay(true);
        plugin.clearNotification9SPlay();
        plugin.scheduleLocalNotification(60, "a", "b", "c", "d", 1);
        plugin.cancelAllLocalNotification();
        plugin.reportAdWords("123", "label", "1", false, "device");
        assertEquals("?", plugin.getSharedString("", "game", "player", "?"));
        assertEquals(-1, plugin.getSharedInt("", "game", "coins", -1));
        assertEquals("", plugin.getDeviceId());
        assertEquals("", plugin.getAndroidId());
        assertEquals("", plugin.getInstallReferrer());
        assertEquals("", plugin.getAdWordsTrack());
        assertEquals(null, lastUnityMessage());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Coins stays at 0 because putSharedInt wrote nothing without an activity.
        assertEquals(0, activity.getSharedPreferences("game", Context.MODE_PRIVATE).getInt("coins", 0));
    }
}
