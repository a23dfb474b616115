// Stand-in for the Unity engine's UnityPlayer: the engine is not rebuilt here.
// It holds the game's activity and logs each message the plugin sends to the C# side.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
