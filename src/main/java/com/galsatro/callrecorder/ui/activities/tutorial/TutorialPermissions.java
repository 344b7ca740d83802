/*
 * Runtime-permission step of the tutorial. missingPermissions builds the needed list and filters
 * it down to the permissions not yet granted. It is recomputed on each use, so grants made in the
 * system dialog or in settings are picked up. The grant button goes through ClickActionHandler
 * with action 24, proceed requests only what is missing, and the result callback either continues
 * the tutorial or shows a retry-or-skip dialog.
 */
package com.galsatro.callrecorder.ui.activities.tutorial;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.puliyal.SquareCircle.R;

import java.util.ArrayList;

import unnamed.BaseTutorialActivity;
import unnamed.ClickActionHandler;
import unnamed.ClickHandler;
import unnamed.TutorialSteps;

/**
 * Asks for the permissions recording needs. Without them a dialog offers to ask again or to go on.
 */
public class TutorialPermissions extends BaseTutorialActivity {
    public static final int requestCode = 5001;

    /**
     * Keeps the order of the needed list and returns an empty array when everything is granted.
     * Example: on API 32 with only RECORD_AUDIO granted, it returns phone state, contacts and call
     * log, and never POST_NOTIFICATIONS.
     */
    public String[] missingPermissions() {
        ArrayList<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.RECORD_AUDIO);
        needed.add(Manifest.permission.READ_PHONE_STATE);
        needed.add(Manifest.permission.READ_CONTACTS);
        needed.add(Manifest.permission.READ_CALL_LOG);
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            needed.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ((TextView) findViewById(R.id.tutorial_title)).setText(R.string.tutorial_permissions_title);
        ((TextView) findViewById(R.id.tutorial_text)).setText(R.string.tutorial_permissions_text);
        Button grant = findViewById(R.id.btn_primary);
        grant.setText(R.string.btn_grant);
        grant.setOnClickListener(new ClickActionHandler(this, 24));
        // Skipping continues without asking, so later steps can run with permissions still
        // missing.
        findViewById(R.id.btn_secondary).setOnClickListener(v -> TutorialSteps.continueTutorial(this));
    }

    public void requestPermissions() {
        // The list is recomputed here. proceed checks for missing permissions just before calling
        // this.
        ActivityCompat.requestPermissions(this, missingPermissions(), requestCode);
    }

    /** Asks for the missing permissions, or goes on when none is missing. */
    public void proceed() {
        if (missingPermissions().length > 0) {
            requestPermissions();
        } else {
            TutorialSteps.continueTutorial(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        if (code != requestCode) {
            return;
        }
        // Checks the actual grant state rather than grantResults, so a partial grant or a
        // cancelled dialog with empty results still counts as missing.
        if (missingPermissions().length == 0) {
            TutorialSteps.continueTutorial(this);
            return;
        }
        // The dialog repeats the tutorial text. Grant goes to ClickHandler with true and code 0,
        // and skip goes to it with false and code 1.
        new AlertDialog.Builder(this)
                .setMessage(R.string.tutorial_permissions_text)
                .setPositiveButton(R.string.btn_grant, new ClickHandler(this, true, 0))
                .setNegativeButton(R.string.btn_skip, new ClickHandler(this, false, 1))
                .show();
    }
}
