/*
 * Unity player activity that passes its create, new-intent, resume, pause and activity-result
 * events on to the plugin classes after the superclass step, except on pause, where the plugin
 * runs first.
 */
package com.callalin;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity: the Unity player, handing its lifecycle on to the plugin.
 */
public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RdxPlugin.onCreate(savedInstanceState);
        FirebaseMessagingActivity.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one, not the launch intent.
        setIntent(intent);
        RdxPlugin.onNewIntent(intent);
        FirebaseMessagingActivity.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RdxPlugin.onResume();
    }

    @Override
    protected void onPause() {
        // Plugin pauses before the superclass, the reverse of onResume, where the superclass runs
        // first.
        RdxPlugin.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RdxPlugin.onActivityResult(requestCode, resultCode, data);
    }
}
