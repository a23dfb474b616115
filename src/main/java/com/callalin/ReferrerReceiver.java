/*
 * Receives install-referrer broadcasts, stores the referrer string under "referrer" in the shared
 * "callalin-data" preferences, and then passes the same intent to each receiver class named in
 * this receiver's manifest meta-data. getInstallReferrer reads the stored value back for RdxPlugin
 * and returns an empty string when nothing has been stored or there is no current activity.
 */
package com.callalin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.Set;

public class ReferrerReceiver extends BroadcastReceiver {
	
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	private static final String TAG = ReferrerReceiver.class.getName();
	
	
	////////////////////////////////////////////////////////////////////////////////////////////////////	
	@Override
	public void onReceive(Context context, Intent intent) {
		// get install campaign and save it in shared preferences
		Log.d( TAG, "ReferrerReceiver.onReceive");
		String referrer = intent.getStringExtra("referrer");
		// A broadcast without a referrer extra is neither stored nor forwarded.
		if ( referrer != null ) {
			// save referrer
			Log.d( TAG, "Google Play referrer: " + referrer );
	  		SharedPreferences sp = context.getApplicationContext().getSharedPreferences(RdxPlugin.SHAREPERF_KEY, Context.MODE_PRIVATE);
	  		SharedPreferences.Editor editor = sp.edit();
	  		editor.putString( "referrer", referrer );
	  		editor.commit();
	  		
	  		// send to other receivers / broadcast listeners
			forwardInstallReferrer( context, intent );
		}
	}
	
	public static String getInstallReferrer() {
		Activity activity = UnityPlayer.currentActivity;
		if (activity == null) {
			return "";
		}
		SharedPreferences sp = activity.getApplicationContext().getSharedPreferences(RdxPlugin.SHAREPERF_KEY, Context.MODE_PRIVATE);
		return sp.getString("referrer", "");
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
  	private void forwardInstallReferrer( Context context, Intent intent ) {
  		try {
  			PackageManager packMan = context.getPackageManager();
  			if ( packMan != null ) {
  		    	// Looks up this receiver's own manifest entry by class name in order to read its
  		    	// meta-data. Each meta-data value is treated as a BroadcastReceiver class name,
  		    	// instantiated through its no-argument constructor and given the same context and
  		    	// intent. If one class fails, the failure is logged and the remaining classes
  		    	// still run.
  		    	ComponentName component = new ComponentName( context,  "com.callalin.ReferrerReceiver");
  	  			ActivityInfo ai = packMan.getReceiverInfo( component, PackageManager.GET_META_DATA );
  	  			if ( ai != null && ai.metaData != null ) {
  	  				Set<String> keys = ai.metaData.keySet();
  	  				for (String key : keys) {
  	  					String className = ai.metaData.getString(key);
			  			try {
			  				BroadcastReceiver receiver = (BroadcastReceiver)(Class.forName(className).newInstance());
			  				receiver.onReceive(context, intent);
			  				Log.d( TAG, "Successfully forwarded install referrer to " + className  );
			  			} catch( Exception ee ) {
			  				Log.w( TAG, "Could not forwarded install referrer to " + className, ee );
			  			}
  	  				}
  	  			}
  			}
  		} catch( Exception ex ) {
				Log.w( TAG, "Unhandled exception while forwarding install referrer.", ex );
  		}
  	}

	
}
