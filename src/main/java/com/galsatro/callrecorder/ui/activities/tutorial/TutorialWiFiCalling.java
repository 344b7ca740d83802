/*
 * Wi-Fi calling hint in the tutorial layout. The primary button goes to ActionClickListener with
 * action 9, passing this activity as both arguments, and the secondary button just finishes.
 * preferences is opened first in onCreate, before the layout is set.
 */
package com.galsatro.callrecorder.ui.activities.tutorial;

import android.content.ComponentName;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.galsatro.callrecorder.database.Preferences;
import com.puliyal.SquareCircle.R;

import unnamed.ActionClickListener;
import unnamed.BaseTutorialActivity;

/**
 * Calls over Wi-Fi cannot be recorded: this screen leads to the system's Wi-Fi calling settings.
 */
public class TutorialWiFiCalling extends BaseTutorialActivity {
    /**
     * Names the settings activity by package and nested class name ($ marks an inner class), so it
     * resolves only where the settings app contains that exact class.
     */
    public static final ComponentName WIFI_CALLING_SETTINGS =
            new ComponentName("com.android.settings", "com.android.settings.Settings$WifiCallingSettingsActivity");

    public Preferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new Preferences(this);
        setContentView(R.layout.activity_tutorial);
        ((TextView) findViewById(R.id.tutorial_title)).setText(R.string.tutorial_wifi_title);
        ((TextView) findViewById(R.id.tutorial_text)).setText(R.string.tutorial_wifi_text);
        Button open = findViewById(R.id.btn_primary);
        open.setText(R.string.btn_open_settings);
        open.setOnClickListener(new ActionClickListener(this, this, 9, false));
        findViewById(R.id.btn_secondary).setOnClickListener(v -> finish());
    }
}
