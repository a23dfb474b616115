// Replacement for the Pushwoosh 4 SDK's push message, parsed from the bundle that GCM delivers.
// A Pushwoosh message has pw_msg = "1"; its keys:
//   header      the title
//   title       the message, also the ticker
//   i           the small icon's drawable name (default: the app icon)
//   ci          the large icon's URL
//   b           the big picture's URL
//   ibc         the icon background colour, #RRGGBB
//   pri         the priority
//   visibility  the lock screen visibility
//   s           the sound, a raw resource's name
//   vib         "1" to vibrate
//   actions     a JSON array of action buttons (see Action)
package com.pushwoosh.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;

import com.pushwoosh.internal.utils.Log;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;

public class PushData {

    public static class BadPushBundleException extends Exception {
        public BadPushBundleException(String message) {
            super(message);
        }
    }

    private final Bundle mBundle;
    private final int mSmallIcon;
    private final Bitmap mLargeIcon;
    private final Bitmap mBigPicture;
    private final Action[] mActions;

    public PushData(Context context, Bundle bundle) throws BadPushBundleException {
        if (bundle == null || !"1".equals(bundle.getString("pw_msg"))) {
            throw new BadPushBundleException("not a Pushwoosh message: " + bundle);
        }
        mBundle = bundle;

        String icon = bundle.getString("i");
        int smallIcon = icon == null ? 0 : context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
        mSmallIcon = smallIcon != 0 ? smallIcon : context.getApplicationInfo().icon;

        mLargeIcon = loadImage(bundle.getString("ci"));
        mBigPicture = loadImage(bundle.getString("b"));

        Action[] actions = new Action[0];
        String json = bundle.getString("actions");
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                actions = new Action[array.length()];
                for (int i = 0; i < actions.length; i++) {
                    actions[i] = new Action(array.getJSONObject(i));
                }
            } catch (JSONException e) {
                Log.warn("Bad actions in push message: " + e.getMessage());
                actions = new Action[0];
            }
        }
        mActions = actions;
    }

    private static Bitmap loadImage(String url) {
        if (url == null) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.warn("Could not load image " + url + ": " + e.getMessage());
            return null;
        }
    }

    public String getHeader() {
        return mBundle.getString("header");
    }

    public String getMessage() {
        return mBundle.getString("title");
    }

    public String getTicker() {
        return mBundle.getString("title");
    }

    public int getSmallIcon() {
        return mSmallIcon;
    }

    public Bitmap getLargeIcon() {
        return mLargeIcon;
    }

    public Bitmap getBigPicture() {
        return mBigPicture;
    }

    public Integer getIconBackgroundColor() {
        String color = mBundle.getString("ibc");
        return color == null ? null : Color.parseColor(color);
    }

    public int getPriority() {
        return parseInt(mBundle.getString("pri"));
    }

    public int getVisibility() {
        return parseInt(mBundle.getString("visibility"));
    }

    private static int parseInt(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    public String getSound() {
        return mBundle.getString("s");
    }

    public boolean getVibration() {
        return "1".equals(mBundle.getString("vib"));
    }

    public Action[] getActions() {
        return mActions;
    }
}
