/*
 * Receives GCM messages, stores the application context in the static CTX, and passes the message
 * bundle to a notification factory. The factory is the one registered with PushManagerImpl if
 * there is one. Otherwise the class named in NotificationPrefs is created and registered, with
 * CallalinNotificationFactory as the fallback. Bundles that PushData rejects are logged and no
 * notification is shown.
 */
package com.callalin;

import android.content.Context;
import android.os.Bundle;

import com.callalin.notification.CallalinNotificationFactory;
import com.google.android.gms.gcm.GcmListenerService;
import com.pushwoosh.internal.PushManagerImpl;
import com.pushwoosh.internal.utils.Log;
import com.pushwoosh.internal.utils.NotificationPrefs;
import com.pushwoosh.notification.AbsNotificationFactory;
import com.pushwoosh.notification.PushData;

public class GCMListenerService extends GcmListenerService {
    private static final String TAG = GCMListenerService.class.getName();
    /**
     * CTX stays null until the first message arrives and is reassigned on every message.
     */
    public static Context CTX = null;

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Log.info(TAG, "Received message: " + (data != null ? data.toString() : "<null>") + " from: " + from);

        CTX = getApplicationContext();
        generateNotification(CTX, data);
    }

    public void generateNotification(Context context, Bundle data) {
        try {
            // The PushData constructor throws BadPushBundleException for bundles it does not
            // accept.
            PushData pushData = new PushData(context, data);
            getNotificationFactory(context).notify(context, data, pushData);
        } catch (PushData.BadPushBundleException e) {
            Log.warn("Received notification with incorrect bundle. This is probably not a Pushwoosh notification");
        }
    }

    private AbsNotificationFactory getNotificationFactory(Context context) {
        AbsNotificationFactory factory = PushManagerImpl.getNotificationFactory();
        if (factory == null) {
            try {
                String className = NotificationPrefs.getNotificationFactoryClassName(context);
                // Any failure while resolving or creating the class is swallowed, and the default
                // factory is used instead.
                factory = (AbsNotificationFactory) Class.forName(className).newInstance();
                if (factory != null) {
                    // Registering the factory means later calls return it from the first lookup.
                    PushManagerImpl.setNotificationFactory(context, factory);
                    return factory;
                }
            } catch (Exception e) {}
            // The fallback is not registered, so each later message repeats the preference lookup.
            factory = new CallalinNotificationFactory();
        }
        return factory;
    }

}
