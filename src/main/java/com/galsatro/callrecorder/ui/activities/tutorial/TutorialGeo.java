/*
 * Tutorial step for location. The grant button asks for fine and coarse location in one request,
 * and the secondary button just finishes through proceed. Whatever the user answers, the result
 * callback for request code 5002 hands off to DelegatingAdapter with action 20 to dismiss the
 * tutorial, so a denial closes the step too.
 */
package com.galsatro.callrecorder.ui.activities.tutorial;

import android.Manifest;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.puliyal.SquareCircle.R;

import unnamed.BaseTutorialActivity;
import unnamed.DelegatingAdapter;

/**
 * Asks for the location permission, with which recordings get the place of the call; shown once,
 * when the map first opens without it.
 */
public class TutorialGeo extends BaseTutorialActivity {
    /**
     * Distinct from 5001 in TutorialPermissions, so each screen's onRequestPermissionsResult
     * reacts only to its own request.
     */
    public static final int requestCode = 5002;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ((TextView) findViewById(R.id.tutorial_title)).setText(R.string.tutorial_geo_title);
        ((TextView) findViewById(R.id.tutorial_text)).setText(R.string.tutorial_geo_text);
        Button grant = findViewById(R.id.btn_primary);
        grant.setText(R.string.btn_grant);
        // Both location levels are asked for together. The system may grant only coarse, and the
        // grant results are not checked afterwards.
        grant.setOnClickListener(v -> ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                requestCode));
        findViewById(R.id.btn_secondary).setOnClickListener(v -> proceed());
    }

    /** True while the screen is up and can still be left. */
    public boolean canProceed() {
        return !isFinishing() && !isDestroyed();
    }

    public void proceed() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        // Results for any other code reach only the superclass.
        if (code == requestCode) {
            new DelegatingAdapter(this, 20).dismissTutorial();
        }
    }
}
