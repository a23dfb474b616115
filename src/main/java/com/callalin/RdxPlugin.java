/*
 * Bridges a Unity game to Android services. A lazily created singleton uses reflection on
 * UnityPlayer to find the current activity and to call UnitySendMessage, and that call is how
 * asynchronous results reach the "RdxPlugin" game object: deferred app links, billing results and
 * UI-thread errors. Static lifecycle hooks record any deep-link URI in a shared static field and
 * pass every activity result to the billing handler. The other methods wrap alarm-based local
 * notifications, SharedPreferences access, external storage, a background conversion ping,
 * billing, push registration and device identifiers, and most of them return early or return a
 * default when no activity is available. The "callalin-data" preferences file holds the scheduled
 * notification IDs, the install referrer and the conversion track URL.
 */
package com.callalin;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.niceplay.niceplaygb.NicePlayGBilling;
import com.niceplay.niceplaygcm.NicePlayGCMRegister;
import com.niceplay.niceplaymycard.NicePlayKeys;
import com.niceplay.niceplaymycard.NicePlayMyCardActivity;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class that interfaces to the CallaLin C# code.
 */
public class RdxPlugin {

	////////////////////////////////////////////////////////////////////////////
	// Various helper functions.
	private static final String TAG = RdxPlugin.class.getName();
    /**
     * Name of the preferences file that both this class and ReferrerReceiver use; the keys kept
     * there include notify_count, notify1..notifyN, adwords_track and referrer.
     */
    public static final String SHAREPERF_KEY = "callalin-data";

	/**
	 * Created on the first instance() call; its constructor is what fills the static reflection
	 * fields that getActivity reads.
	 */
	private static RdxPlugin _instance = null;
	/**
	 * Text of the last deep-link URI seen by onCreate or onNewIntent; it stays an empty string
	 * until a link arrives, and each later link overwrites the earlier one.
	 */
	private static String _appLaunchUrl = "";

	public static RdxPlugin instance() {
		if (_instance == null) {
			_instance = new RdxPlugin();
		}
		return _instance;
	}

	// Reflection of UnityPlayer class.
	private static Class<?> _unityPlayerClass = null;
	private static Field _unityPlayerActivityField = null;

	// Reflected methods.
	private Method _unitySendMessageMethod = null;

	/**
	 * Looks up UnityPlayer by name and caches its public static currentActivity field and its
	 * UnitySendMessage(String, String, String) method. A failed lookup is only logged, which
	 * leaves the later fields null, so getActivity returns null and unitySendMessage just logs.
	 */
	public RdxPlugin() {
		try {
			_unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
			_unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");

			// UnitySendMessage
			_unitySendMessageMethod = _unityPlayerClass.getMethod("UnitySendMessage",
                String.class, String.class, String.class);

			Log.d(TAG, "RdxPlugin()");

        } catch (Exception e) {
			Log.d(TAG, "RdxPlugin() exception: " + e.getMessage());
        }
	}

	public static void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "onCreate()");

		// This must run before getActivity, because the reflected currentActivity field is set
		// only by the constructor.
		RdxPlugin.instance(); // force data init.

		// Try to get the deep link parameters, if set
		Activity activity = RdxPlugin.getActivity();
		// The data URI of the intent that launched the activity, if there is one, is treated as
		// the deep link.
		Intent appLinkIntent = activity.getIntent();
		Uri targetUri = appLinkIntent.getData();
		if (targetUri != null) {
			Log.i(TAG, "incoming deep link from: " + targetUri);
			_appLaunchUrl = targetUri.toString();
		}
	}

	public static void onResume() {
		Log.d(TAG, "onResume()");
	}

	public static void onPause() {
		Log.d(TAG, "onPause()");
	}
	
	/**
	 * Runs when the live activity receives a new intent; it captures the deep link in the same way
	 * as onCreate and replaces _appLaunchUrl.
	 */
	public static void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent()");
		// Try to get the deep link parameters, if set
		Uri targetUri = intent.getData();
		if (targetUri != null) {
			Log.i(TAG, "incoming deep link from: " + targetUri);
			_appLaunchUrl = targetUri.toString();
		}
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult: " + Integer.toString(requestCode)+", "+Integer.toString(resultCode));
		// Every activity result, whatever its request code, goes to the billing result handler.
		instance().on9SPlayActivityResult(requestCode, resultCode, data);
	}

	protected static Activity getActivity() {
		Activity activity = null;
		if (_unityPlayerActivityField != null) {
			try {
				// Because currentActivity is a static field, the object argument to get is
				// ignored. A null value or a reflection failure is logged, and null is returned.
				activity = (Activity) _unityPlayerActivityField.get(_unityPlayerClass);
				if (activity == null) {
					Log.d(TAG, "activity is empty");
				}
			} catch (Exception e) {
				Log.d(TAG, "error getting currentActivity: " + e.getMessage());
			}
		}
		return activity;
	}

	public String getAppLaunchUrl() {
		return _appLaunchUrl;
	}

	protected void unitySendMessage(String gameObjName, String methodName, String message) {
		// A null message is sent to Unity as an empty string.
		if (message == null) {
			message = "";
		}
		try {
			if (_unitySendMessageMethod != null) {
				_unitySendMessageMethod.invoke(null, gameObjName, methodName, message);
			} else {
				Log.d(TAG, "No method UnitySendMessage");
			}
		} catch (Exception e) {
			Log.d(TAG, "UnitySendMessage: " + e.getMessage());
		}
	}

	protected void runSafelyOnUiThread(Runnable command) {
		runSafelyOnUiThread(command, null);
	}

	/**
	 * Posts the command to the activity's UI thread. If the command throws, the exception is
	 * caught on that thread and logged, and when errorMethod is given the exception message is
	 * also sent to RdxPlugin.<errorMethod> in Unity.
	 */
	protected void runSafelyOnUiThread(Runnable command, final String errorMethod) {
		getActivity().runOnUiThread(
			new Runnable() {
				@Override
				public void run() {
					try {
						command.run();
					} catch (Exception e) {
						// Let Unity know the command failed
						if (errorMethod != null) {
							unitySendMessage("RdxPlugin", errorMethod, e.getMessage());
						}
						Log.e("TAG", "Exception running command on UI thread: " + e.getMessage());	
					}
				}
			} 
		);			
	}

	////////////////////////////////////////////////////////////////////////////
	// Local notifications.
	
	private static int _continusRequestCode = 100;

	/**
	 * Sets a one-shot alarm that broadcasts to AlarmReceiver with the title, body, ticker, data
	 * and the activity's class name. For example, secondsFromNow 60 fires at the current time plus
	 * 60000 ms. The request code that is used is then appended to the stored ID list.
	 */
	public void scheduleLocalNotification(long secondsFromNow, String title, String body, String ticker, String data, int nID){
		Log.d(TAG, "scheduleLocalNotification()");
		Activity context = getActivity();
		if (context == null) {
			return;
		}

	    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	    Intent alarmIntent = new Intent(context, AlarmReceiver.class);
		alarmIntent.putExtra("title", title);
		alarmIntent.putExtra("body", body);
		alarmIntent.putExtra("ticker", ticker);
		alarmIntent.putExtra("data", data);
		alarmIntent.putExtra("class", context.getClass().getName());

	    if (nID <= 0) {
			// A non-positive ID takes the next value from a counter that starts at 100, so the
			// first two automatic IDs are 100 and 101. The counter is static and is not saved, so
			// it starts again at 100 in each process.
			nID = _continusRequestCode++;
	    }
		// The request code identifies the PendingIntent, and FLAG_UPDATE_CURRENT swaps in the new
		// extras. Scheduling again with the same nID therefore replaces the earlier alarm and its
		// contents.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, nID, alarmIntent, 
	        PendingIntent.FLAG_UPDATE_CURRENT);
	    // RTC alarms do not wake the device, and the delay is converted from seconds to
	    // milliseconds.
	    alarmManager.set(AlarmManager.RTC,
			System.currentTimeMillis()+secondsFromNow*1000, pendingIntent);

	    // Save the notification ID that we have scheduled
		SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SHAREPERF_KEY, Context.MODE_PRIVATE);
		// IDs are stored under 1-based keys. The count is incremented before use, so the first ID
		// goes to notify1 and the second to notify2.
		int notify_count = sp.getInt("notify_count", 0) + 1;

		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("notify" + notify_count, nID);
		editor.putInt("notify_count", notify_count);
		editor.commit();
	}

	public void cancelLocalNotification(int nID) {
		Log.d(TAG, "cancelLocalNotification(" + nID + ")");
		Activity context = getActivity();
		if (context == null) {
			return;
		}

	    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent alarmIntent = new Intent(context, AlarmReceiver.class);
		// Builds a PendingIntent with the same component and request code as the scheduled one.
		// Extras take no part in PendingIntent matching, so this matches the scheduled alarm and
		// cancel removes it.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, nID, 
	        alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.cancel(pendingIntent);
	}

	public void cancelAllLocalNotification() {
		Log.d(TAG, "cancelAllLocalNotification()");
		Activity context = getActivity();
		if (context == null) {
			return;
		}

		SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SHAREPERF_KEY, Context.MODE_PRIVATE);
		int notify_count = sp.getInt("notify_count", 0);
		// Walks the keys notify1 through notify<count>; a missing key reads as -1 and is skipped.
		for (int i = 0; i < notify_count; ++i) {
			int nID = sp.getInt("notify" + (i + 1), -1);
			if (nID != -1) {
				cancelLocalNotification(nID);
			}
		}

		SharedPreferences.Editor editor = sp.edit();
		// Only the count is reset; the old notifyN entries stay in place until later schedules
		// overwrite them.
		editor.putInt("notify_count", 0);
		editor.commit();
	}

    public boolean onReceivedLocalNotification() {
        return false;
    }

	////////////////////////////////////////////////////////////////////////////
	// Referrer methods

	public String getInstallReferrer() {
		// Returns the referrer that ReferrerReceiver stored, or an empty string if none was stored
		// or there is no current activity.
		return ReferrerReceiver.getInstallReferrer();
	}

	////////////////////////////////////////////////////////////////////////////
	// Facebook app events

	public void fbActivateApp(String appId) {
		Activity activity = getActivity();
		if (activity != null) {
			Log.d(TAG, "fbActivateApp()");
			AppEventsLogger.activateApp(activity, appId);
		}
	}

	public void fbDeactivateApp(String appId) {
		Activity activity = getActivity();
		if (activity != null) {
			Log.d(TAG, "fbDeactivateApp()");
			AppEventsLogger.deactivateApp(activity, appId);
		}
	}

	/**
	 * Requests deferred app-link data asynchronously from the Facebook SDK. The handler sends the
	 * target URI to RdxPlugin.OnDeferredAppLinkDataFetched, and when there is no data the null
	 * becomes an empty string in unitySendMessage.
	 */
	public void fbFetchDeferredAppLinkData(String appId) {
		final Activity activity = getActivity();
		if (activity != null) {
			Log.d(TAG, "fbFetchDeferredAppLinkData()");
			AppLinkData
					.fetchDeferredAppLinkData(
							activity,
							appId,
							new AppLinkData.CompletionHandler() {

								@Override
								public void onDeferredAppLinkDataFetched(
										AppLinkData appLinkData) {
									// process app link data
									String uri = null;
									if (appLinkData != null) {
										uri = appLinkData.getTargetUri().toString();
										Log.d(TAG, "uri: " + uri);
									} else {
										Log.d(TAG, "empty deferred app link data");
									}
									unitySendMessage("RdxPlugin", "OnDeferredAppLinkDataFetched", uri);
								}
							});
		}
	}

	////////////////////////////////////////////////////////////////////////////
	// SharedPreferences methods

	public void putSharedString(String file, String key, String value) {
		// Writes to this app's preferences file of the given name. Any exception is swallowed, and
		// nothing happens when there is no activity.
		Log.d(TAG, "putSharedString()");
		Activity activity = getActivity();
		if (activity != null) {
			try {
				// get a shared preferences object
				SharedPreferences sp = activity.getSharedPreferences(file, Context.MODE_PRIVATE);
				if (sp != null)
				{
					// put string into shared object
					SharedPreferences.Editor spe = sp.edit();
					spe.putString(key, value);
					spe.commit(); // save the results
				}
			} catch (Exception e) {
				// do nothing
			}
		}
	}
	
	/**
	 * When packageName is non-empty, reads another package's preferences through
	 * createPackageContext. Any failure, including a package that is not installed, returns
	 * defaultValue unchanged.
	 */
	public String getSharedString(String packageName, String file, String key, String defaultValue) {
		Log.d(TAG, "getSharedString()");
		Activity activity = getActivity();
		if (activity != null) {
			try {
				Context packageContext = activity;
				if (packageName != null && !packageName.isEmpty()) {
					packageContext = activity.createPackageContext(packageName, 0);
				}
	
				// get a shared preferences object
				SharedPreferences sp = packageContext.getSharedPreferences(file, Context.MODE_PRIVATE);
				if (sp != null)
				{
					// get string from shared object
					defaultValue = sp.getString(key, defaultValue);
				}
			} catch (Exception e) {
				// do nothing
			}
		}
		return defaultValue;
	}
	
	public void putSharedInt(String file, String key, int value) {
		// Works like putSharedString, but for an int value.
		Log.d(TAG, "putSharedInt()");
		Activity activity = getActivity();
		if (activity != null) {
			try {
				// get a shared preferences object
				SharedPreferences sp = activity.getSharedPreferences(file, Context.MODE_PRIVATE);
				if (sp != null)
				{
					// put int into shared object
					SharedPreferences.Editor spe = sp.edit();
					spe.putInt(key, value);
					spe.commit(); // save the results
				}
			} catch (Exception e) {
				// do nothing
			}
		}
	}
	
	public int getSharedInt(String packageName, String file, String key, int defaultValue) {
		// Works like getSharedString, but for an int: a missing key, no activity or any exception
		// returns defaultValue.
		Log.d(TAG, "getSharedInt()");
		Activity activity = getActivity();
		if (activity != null) {
			try {
				Context packageContext = activity;
				if (packageName != null && !packageName.isEmpty()) {
					packageContext = activity.createPackageContext(packageName, 0);
				}
	
				// get a shared preferences object
				SharedPreferences sp = packageContext.getSharedPreferences(file, Context.MODE_PRIVATE);
				if (sp != null)
				{
					// get int from shared object
					defaultValue = sp.getInt(key, defaultValue);
				}
			} catch (Exception e) {
				// do nothing
			}
		}
		return defaultValue;
	}

    ////////////////////////////////////////////////////////////////////////////
	// Get Folder

	public String getExternalStoragePublicDirectory(String subFolder){
		// Returns the absolute path of the public directory of type subFolder, creating it if
		// needed. It does so only when storage is mounted and the folder can be both read and
		// written; otherwise, or on any exception, it returns an empty string.
		try{
			String externalStorageState = Environment.getExternalStorageState();

			if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
				File cacheFolder = Environment.getExternalStoragePublicDirectory(subFolder);
				cacheFolder.mkdirs();
				if(cacheFolder.canWrite() && cacheFolder.canRead()){
					return cacheFolder.getAbsolutePath();
				}
			}
		} catch (Exception ex){
			// do nothing
		}
		return "";
	}

	////////////////////////////////////////////////////////////////////////////
	// Ad WORDS

	public void reportAdWords(String conversionId, String label, String value, boolean isRepeatable, String deviceId) {
		// Starts the ping on a new thread only when no track URL is stored yet. After a run saves
		// its first redirect, later calls send nothing.
		Log.d(TAG, "reportWithConversionId()");
		Activity activity = getActivity();
		if (activity != null) {
			String track = getAdWordsTrack();
			if (track == null || track.isEmpty()) {
				new Thread (new ReportWithConversionTask(activity, conversionId, label, value, isRepeatable, deviceId)).start();
			}
		}
	}

	public String getAdWordsTrack() {
		// Reads UnityPlayer.currentActivity directly instead of using the reflected field, and
		// returns the stored adwords_track value or an empty string.
		Activity activity = UnityPlayer.currentActivity;
		if (activity == null) {
			return "";
		}
		SharedPreferences sp = activity.getApplicationContext().getSharedPreferences(SHAREPERF_KEY, Context.MODE_PRIVATE);
		return sp.getString("adwords_track", "");
	}

	/**
	 * A background task that builds the conversion URL, requests it without following redirects
	 * automatically, and stores the first redirect target plus the device ID as the track.
	 */
	class ReportWithConversionTask implements Runnable {
		private String _conversionId;
		private String _label;
		private String _value;
		private boolean _repeatable;
		private String _deviceId;
		private Activity _context;

		ReportWithConversionTask(Activity context, String conversionId, String label, String value, boolean repeatable, String deviceId) {
			_context = context;
			_conversionId = conversionId;
			_label = label;
			_value = value;
			_repeatable = repeatable;
			_deviceId = deviceId;
		}

		/**
		 * Appends the conversion ID as a path segment and adds query parameters for the package
		 * name, version name, OS release, advertising ID, label, value and current time. Any
		 * exception, such as the advertising info being unavailable, makes the result null.
		 */
		private String getConversionUrl() {
			String refUrl = null;
	        try {
				AdvertisingIdClient.AdInfo adInfo = AdvertisingIdClient.getAdvertisingIdInfo(_context);
				PackageManager packageManager = _context.getPackageManager();
				PackageInfo packageInfo = packageManager.getPackageInfo(_context.getPackageName(),
						0);

				Uri.Builder uri = Uri.parse("https://www.googleadservices.com/pagead/conversion/").buildUpon()
						.appendEncodedPath(_conversionId.concat("/"))
						.appendQueryParameter("bundleid", packageInfo.packageName)
						.appendQueryParameter("appversion", packageInfo.versionName)
						.appendQueryParameter("osversion", Build.VERSION.RELEASE)
						.appendQueryParameter("sdkversion", "ct-sdk-a-v2.2.4")
						.appendQueryParameter("gms", "1");

				// The limit-ad-tracking flag is sent as 1 when tracking is limited and as 0 when
				// it is not.
				uri.appendQueryParameter("lat", Integer.toString(adInfo.isLimitAdTrackingEnabled() ? 1 : 0));
				uri.appendQueryParameter("rdid", adInfo.getId());
				uri.appendQueryParameter("label", _label)
					.appendQueryParameter("value", _value);

				// Converts milliseconds to whole seconds; for example, 12345678 ms becomes 12345.
				uri.appendQueryParameter("timestamp",
						Long.toString(System.currentTimeMillis() / 1000));
				uri.appendQueryParameter("usage_tracking_enabled", "1");

				refUrl = uri.build().toString();
	        } catch (Exception e) {
				Log.e("reportWithConversionId", "Error sending ping", e);
				refUrl = null;
	        }
			return refUrl;
		}

		private void save(String url) {
			// Only a non-empty URL is written over adwords_track.
			if (url != null && url.length() > 0) {
				Log.i("reportWithConversionId", "Location: " + url);
				SharedPreferences sp = _context.getApplicationContext().getSharedPreferences(SHAREPERF_KEY, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("adwords_track", url);
				editor.commit();
			}
		}

		@Override
		public void run() {
  			String referralsURLString = getConversionUrl();
			// A null or empty URL means building it failed, so no request is made.
			if (referralsURLString == null || referralsURLString.length() == 0) {
				return;
			}

			// Follow up to 5 redirects; the first redirect target is stored as the track
			for (int i = 0; i < 5; ++i) {
				HttpURLConnection urlConnection = null;
				try {
					URL referralsURL = new URL(referralsURLString);
					urlConnection = (HttpURLConnection) referralsURL.openConnection();
					// Redirects are handled by hand so that the Location header can be read and
					// saved.
					urlConnection.setInstanceFollowRedirects(false);
					urlConnection.setConnectTimeout(3000);
					urlConnection.setReadTimeout(2000);
					urlConnection.setUseCaches(false);
					int responseCode = urlConnection.getResponseCode();
					// Any 3xx status continues with the Location target. Any other status, or an
					// empty Location, ends the task.
					if (300 <= responseCode && responseCode < 400) {
						referralsURLString = urlConnection.getHeaderField("Location");
						if (TextUtils.isEmpty(referralsURLString)) {
							return;
						}
						// Only the first redirect is saved, with "&unique_id=" and the device ID
						// appended; for example, "...?a=1" becomes "...?a=1&unique_id=X". That
						// appended form is also what the next pass requests.
						if (i == 0) {
							referralsURLString += "&unique_id=";
							referralsURLString += _deviceId;
							save(referralsURLString);
						}
					} else {
						return;
					}
				} catch (IOException e) {
					// An exception is logged and the loop goes on, so the next of the five passes
					// requests whatever URL is current.
					Log.e("reportWithConversionId", "Error sending ping", e);
				} catch (Exception e) {
					Log.e("reportWithConversionId", "Error sending ping", e);
				} finally {
					// Each pass disconnects its own connection, whether it ends by returning,
					// throwing or continuing.
					if (urlConnection != null) {
						urlConnection.disconnect();
					}
				}
			}
		}
	}	// end of ReportWithConversionTask

	////////////////////////////////////////////////////////////////////////////
	// 9sPlay BILLING
	
	public void purchaseProduct9SPlay(String itemID, String userID, String country, String key) {
		// Starts the billing activity with the key, item, user and country in a bundle. The result
		// comes back through onActivityResult to on9SPlayActivityResult.
		Log.d(TAG, "purchaseItem9SPlay()");
		Activity activity = getActivity();
		if (activity != null) {
			Intent intent = new Intent(activity, NicePlayGBilling.class);

			Bundle bundle = new Bundle();
			bundle.putString(NicePlayGBilling.base64EncodedPublicKey, key);
			bundle.putString(NicePlayGBilling.ItemID, itemID);
			bundle.putString(NicePlayGBilling.User_ID_9s, userID);
			bundle.putString(NicePlayGBilling.Country, country);

			intent.putExtras(bundle);

			activity.startActivityForResult(intent, NicePlayGBilling.GBilling_REQUEST);
		}
	}

	public void on9SPlayActivityResult(int requestCode, int resultCode, Intent data) {
		// Sends Unity a JSON object with response (resultCode), code and message. Code 1 also adds
		// the tradeid and the item, user and country from the nested "Data" bundle. Null data or
		// missing extras throw, and the exception is only logged, so nothing reaches Unity.
		try {
			// Forward the billing result to Unity
			int code = data.getExtras().getInt(NicePlayGBilling.code);
			String message = data.getExtras().getString(NicePlayGBilling.message);

			JSONObject json = new JSONObject();
			json.put("response", resultCode);
			json.put("code", code);
			json.put("message", message);

			if(code == 1)	 //Payment Success
			{
				String tradeId = data.getExtras().getString(NicePlayGBilling.Tradeid);
				Bundle result = data.getExtras().getBundle("Data");

				json.put("tradeid", tradeId);
				json.put(NicePlayGBilling.ItemID, result.getString(NicePlayGBilling.ItemID));
				json.put(NicePlayGBilling.User_ID_9s, result.getString(NicePlayGBilling.User_ID_9s));
				json.put(NicePlayGBilling.Country, result.getString(NicePlayGBilling.Country));
			}

			unitySendMessage("RdxPlugin", "on9SPlayIABResult", json.toString());
		} catch (JSONException e) {
			Log.i(TAG, "failed to create JSON packet: " + e.getMessage());
		} catch (Exception e) {
			Log.i(TAG, "onActivityResult failed: " + e.getMessage());
		}
	}

	public void openMyCardTopup9SPlay(String gameID, String userID, String country, boolean isSmallPay) {
		// Opens the card top-up screen; isSmallPay selects "type_small_payment" instead of
		// "type_serial_number". No result is collected from this activity.
		Log.d(TAG, "openMyCardTopup9SPlay()");
		Activity activity = getActivity();
		if (activity != null) {
			//==========UI Payment Activity==========
			Intent intent = new Intent(activity, NicePlayMyCardActivity.class);
			Bundle bundle = new Bundle();
			if(!isSmallPay){
				bundle.putString("type", "type_serial_number");
			}
			else {
				bundle.putString("type", "type_small_payment");
			}
			bundle.putString(NicePlayKeys.ApiKey.toString(), "YOUR_MYCARD_API_KEY");
			bundle.putString(NicePlayKeys.AppID.toString(), gameID);
			bundle.putString(NicePlayKeys.Country.toString(), country);
			bundle.putString("uid", userID);

			intent.putExtras(bundle);

			activity.startActivity(intent);
		}
	}

	////////////////////////////////////////////////////////////////////////////
	// 9sPlay GCM

	public void registerGCM9SPlay(boolean isRegister) {
		// Registers for push when isRegister is true and unregisters otherwise; nothing happens
		// without an activity.
		Log.d(TAG, "registerGCM9SPlay()");
		Activity activity = getActivity();
		if (activity != null) {
			if(isRegister) {
				NicePlayGCMRegister.register(activity);
			} else {
				NicePlayGCMRegister.unregister(activity);
			}
		}
	}

	public void clearNotification9SPlay() {
		Log.d(TAG, "clearNotification9SPlay()");
		Activity activity = getActivity();
		if (activity != null) {
			NicePlayGCMRegister.ClearNotificationInfo(activity);
		}
	}

	////////////////////////////////////////////////////////////////////////////
	// Get device id

    public String getDeviceId() {
        // Returns the telephony device ID only when READ_PHONE_STATE has been granted. Otherwise,
        // or on an exception or a null ID, it returns an empty string.
        Activity activity = getActivity();
        if (activity == null) {
            return "";
        }
        String deviceId = null;
        try {
            if (activity.checkCallingOrSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                TelephonyManager telephonyManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId =  telephonyManager.getDeviceId();
            }
        } catch (Exception ex) {
            // do nothing
        }
        return (deviceId == null) ? "" : deviceId;
    }

    public String getAndroidId() {
        // Returns the Settings.Secure ANDROID_ID value, or an empty string when there is no
        // activity, when the lookup throws, or when the value is null.
        Activity activity = getActivity();
        if (activity == null) {
            return "";
        }
        String android_id = null;
        try {
            android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ex) {
            // do nothing
        }
        return (android_id == null) ? "" : android_id;
    }
}
