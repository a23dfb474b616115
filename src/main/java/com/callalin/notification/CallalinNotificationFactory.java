/*
 * Builds the notification shown for each incoming push, working from the PushData the push library
 * supplies. onGenerateNotification picks icons with fallbacks, sets title, text and ticker through
 * getContentFromHtml, chooses a big-picture or big-text style, and adds one button per Action,
 * each with its own PendingIntent. LED, sound, vibration and auto-cancel are then applied to the
 * built Notification. Creating the factory also registers a rich page listener that only logs,
 * while onPushReceived and onPushHandle do nothing.
 */
package com.callalin.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.callalin.GCMListenerService;
import com.callalin.R;
import com.pushwoosh.PushManager;
import com.pushwoosh.internal.PushManagerImpl;
import com.pushwoosh.internal.utils.Log;
import com.pushwoosh.internal.utils.NotificationPrefs;
import com.pushwoosh.notification.Action;
import com.pushwoosh.notification.DefaultNotificationFactory;
import com.pushwoosh.notification.PushData;

import java.lang.reflect.Field;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CallalinNotificationFactory extends DefaultNotificationFactory {
    private static final String TAG = CallalinNotificationFactory.class.getName();

    public CallalinNotificationFactory() {
        // Registration happens once per factory construction, through a static call, not once per
        // notification.
        PushManagerImpl.setRichPageListener(new CallalinRichPageListener());
    }

    @Override
    public void onPushReceived(PushData data) {
    }

    @Override
    public Notification onGenerateNotification(PushData data) {
        Resources resources = getContext().getResources();

        //small status bar icon
        int smallIcon = data.getSmallIcon();
        // Only the application's own icon is swapped: the notify_icon drawable is preferred, and
        // because getIdentifier returns 0 when that name is absent, the app icon is kept in that
        // case. Any other small icon in the push is used as given.
        if (smallIcon == getContext().getApplicationInfo().icon) {
            smallIcon = resources.getIdentifier("notify_icon", "drawable", getContext().getPackageName());
            if (smallIcon == 0) {
                smallIcon = getContext().getApplicationInfo().icon;
            }
        }

        //large icon
        Bitmap largeIcon = data.getLargeIcon();
        // The package name comes from GCMListenerService.CTX rather than getContext(), so that
        // static context must already be set when a notification is generated.
        if (largeIcon == null)
            largeIcon = BitmapFactory.decodeResource(resources, resources.getIdentifier("app_icon", "drawable", GCMListenerService.CTX.getPackageName()));

        //build notification
        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(getContext());
        notBuilder.setContentTitle(getContentFromHtml(data.getHeader()));
        notBuilder.setContentText(getContentFromHtml(data.getMessage()));
        notBuilder.setSmallIcon(smallIcon);
        notBuilder.setTicker(getContentFromHtml(data.getTicker()));
        notBuilder.setWhen(System.currentTimeMillis());

        // A big picture takes precedence, and the message then becomes its summary text; otherwise
        // the whole message is shown as expanded big text.
        if (data.getBigPicture() != null) {
            //big picture style
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigPicture(data.getBigPicture());
            style.setSummaryText(getContentFromHtml(data.getMessage()));

            notBuilder.setStyle(style);
        } else {
            //big text style
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(getContentFromHtml(data.getMessage()));

            notBuilder.setStyle(style);
        }

        //add icon background color
        if (data.getIconBackgroundColor() != null) {
            notBuilder.setColor(data.getIconBackgroundColor());
        }

        //add large icon
        if (largeIcon != null) {
            notBuilder.setLargeIcon(largeIcon);
        }

        //priority
        notBuilder.setPriority(data.getPriority());

        //visibility
        notBuilder.setVisibility(data.getVisibility());

        //buttons
        Action[] actions = data.getActions();
        // The loop index is used as the PendingIntent request code. Buttons whose intents differ
        // only in extras therefore still get separate PendingIntents, and FLAG_UPDATE_CURRENT
        // refreshes the extras of a matching one left from an earlier push.
        for (int i = 0; i < actions.length; i++) {
            Action gcmAction = actions[i];
            int icon = 0;

            //icon
            if (gcmAction.getIcon() != null) {
                //trying to find the name among the R.drawable fields
                if (gcmAction.getIcon().startsWith("android.R.drawable")) {
                    String iconName = gcmAction.getIcon().replace("android.R.drawable.", "");
                    Field[] fields = R.drawable.class.getFields();
                    for (int j = 0; j < fields.length; j++) {
                        Field field = fields[j];

                        try {
                            if (iconName.equalsIgnoreCase(field.getName())) {
                                // For a static field the argument to getInt is ignored.
                                icon = field.getInt(field);
                            }
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }

                //trying to find in user-app resources
                if (icon == 0) {
                    icon = getContext().getResources().getIdentifier(gcmAction.getIcon(), "drawable", getContext().getPackageName());
                }
            }

            //title
            String title = gcmAction.getTitle();

            //intent action
            String intentAction = gcmAction.getIntentAction();

            //intent
            Intent intent = new Intent();

            String url = gcmAction.getUrl();
            // With a URL the empty intent is replaced by one carrying the action and the parsed
            // URL as data; without one, the action is set further down.
            if (url != null) {
                intent = new Intent(intentAction, Uri.parse(url));
            }

            Class<?> actionClass = gcmAction.getActionClass();
            if (actionClass != null) {
                // A class makes the intent explicit, targeting that component in this app.
                intent.setClass(getContext(), actionClass);
            }

            if (intentAction != null) {
                intent.setAction(intentAction);
            }

            JSONObject extras = gcmAction.getExtras();
            if (extras != null) {
                Iterator<String> it = extras.keys();

                while (it.hasNext()) {
                    String key = it.next();
                    try {
                        // Each extra is stored as a string; a key whose value getString rejects is
                        // dropped without notice.
                        intent.putExtra(key, extras.getString(key));
                    } catch (JSONException e) { /* ignore */ }
                }
            }

            PendingIntent pIntent = null;
            // ACTIVITY and BROADCAST map to their own PendingIntent kinds; every other type is
            // delivered to a service.
            switch (gcmAction.getType()) {
                case ACTIVITY: {
                    pIntent = PendingIntent.getActivity(getContext(), i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                }

                case BROADCAST: {
                    pIntent = PendingIntent.getBroadcast(getContext(), i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                }

                default: {
                    pIntent = PendingIntent.getService(getContext(), i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    break;
                }
            }

            if (pIntent != null) {
                notBuilder.addAction(new NotificationCompat.Action(icon, title, pIntent));
            }
        }

        // Built before the helper calls because addLED, addSound, addVibration and addCancel take
        // the finished Notification, not the builder.
        Notification notification = notBuilder.build();

        //led
        addLED(notification, NotificationPrefs.getEnableLED(getContext()), NotificationPrefs.getLEDColor(getContext()));

        //sound
        addSound(notification, data.getSound());

        //vibration
        addVibration(notification, data.getVibration());

        //cancel automatically
        addCancel(notification);

        return notification;
    }

    @Override
    public void onPushHandle(Activity activity) {

    }

    /**
     * Inner class, so each instance is tied to the factory that created it; both callbacks just
     * log to TAG.
     */
    public class CallalinRichPageListener implements PushManager.RichPageListener {

        @Override
        public void onRichPageClosed() {
            Log.info(TAG, "onRichPageClosed");
        }

        @Override
        public void onRichPageAction(final String params) {
            Log.info(TAG, "PageAction: " + params);
        }
    }
}
