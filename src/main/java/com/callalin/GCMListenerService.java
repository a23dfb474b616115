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
    public static Context CTX = null;

    @Override
    public void onMessageReceived(String paramString, Bundle paramBundle) {
        Log.info(TAG, "Received message: " + (paramBundle != null ? paramBundle.toString() : "<null>") + " from: " + paramString);

        CTX = getApplicationContext();
        generateNotification(CTX, paramBundle);
    }

    public void generateNotification(Context paramContext, Bundle paramBundle) {
        try {
            PushData localPushData = new PushData(paramContext, paramBundle);
            AbsNotificationFactory localAbsNotificationFactory = getNotificationFactory(paramContext);
            localAbsNotificationFactory.notify(paramContext, paramBundle, localPushData);
        } catch (PushData.BadPushBundleException e) {
            Log.warn("Received notification with incorrect bundle. This is probably not a Pushwoosh notification");
        }
    }

    private AbsNotificationFactory getNotificationFactory(Context paramContext) {
        AbsNotificationFactory localAbsNotificationFactory = PushManagerImpl.getNotificationFactory();
        if (localAbsNotificationFactory == null) {
            try {
                String str = NotificationPrefs.getNotificationFactoryClassName(paramContext);
                Class<?> localClass = Class.forName(str);
                localAbsNotificationFactory = (AbsNotificationFactory) localClass.newInstance();
                if (localAbsNotificationFactory != null) {
                    PushManagerImpl.setNotificationFactory(paramContext, localAbsNotificationFactory);
                    return localAbsNotificationFactory;
                }
            } catch (Exception localException) {}
            localAbsNotificationFactory = new CallalinNotificationFactory();
        }
        return localAbsNotificationFactory;
    }

}
