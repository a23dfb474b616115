// Replacement for the Pushwoosh 4 SDK's default notification factory: the helpers that a factory
// built on it calls to add LED, sound, vibration and auto-cancel, and to read HTML content.
package com.pushwoosh.notification;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

public abstract class DefaultNotificationFactory extends AbsNotificationFactory {

    public void addLED(Notification notification, boolean enable, int color) {
        if (enable) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.ledARGB = color;
            notification.ledOnMS = 1000;
            notification.ledOffMS = 1000;
        }
    }

    // A raw resource named by the message, or the default sound.
    public void addSound(Notification notification, String sound) {
        Context context = getContext();
        int soundId = TextUtils.isEmpty(sound) ? 0 : context.getResources().getIdentifier(sound, "raw", context.getPackageName());
        if (soundId != 0) {
            notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId);
        } else {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
    }

    public void addVibration(Notification notification, boolean vibration) {
        if (vibration) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
    }

    public void addCancel(Notification notification) {
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
    }

    public CharSequence getContentFromHtml(String content) {
        return content == null ? null : Html.fromHtml(content);
    }
}
