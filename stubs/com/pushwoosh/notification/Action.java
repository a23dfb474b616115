// Replacement for the Pushwoosh 4 SDK's notification action button, read from one object of a
// message's "actions" array: title, icon, type, action, url, class, extras.
package com.pushwoosh.notification;

import com.pushwoosh.internal.utils.Log;

import org.json.JSONObject;

public class Action {

    public enum Type {
        SERVICE, ACTIVITY, BROADCAST
    }

    private final Type mType;
    private final String mTitle;
    private final String mIcon;
    private final String mIntentAction;
    private final String mUrl;
    private final Class<?> mActionClass;
    private final JSONObject mExtras;

    public Action(JSONObject json) {
        mType = Type.valueOf(json.optString("type", Type.ACTIVITY.name()));
        mTitle = json.optString("title", null);
        mIcon = json.optString("icon", null);
        mIntentAction = json.optString("action", null);
        mUrl = json.optString("url", null);
        mExtras = json.optJSONObject("extras");

        Class<?> actionClass = null;
        String className = json.optString("class", null);
        if (className != null) {
            try {
                actionClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                Log.warn("No class " + className + " for action " + mTitle);
            }
        }
        mActionClass = actionClass;
    }

    public Type getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getIntentAction() {
        return mIntentAction;
    }

    public String getUrl() {
        return mUrl;
    }

    public Class<?> getActionClass() {
        return mActionClass;
    }

    public JSONObject getExtras() {
        return mExtras;
    }
}
