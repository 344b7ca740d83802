/*
 * Walks the user to the system page for drawing over other apps and leaves once the permission is
 * on. The grant button opens that page for this package and then runs ClickActionHandler with
 * action 23. onStart re-checks Settings.canDrawOverlays every time the screen becomes visible
 * again. permissionCheck holds a pending check whose panel is a BackgroundTask, and hide and
 * onDestroy both cancel it before anything else happens.
 */
package com.galsatro.callrecorder.ui.activities.tutorial;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import com.puliyal.SquareCircle.R;

import unnamed.BackgroundTask;
import unnamed.BaseTutorialActivity;
import unnamed.ClickActionHandler;
import unnamed.MapDelegate;
import unnamed.TutorialSteps;

/**
 * Asks for the right to draw over other apps, which the in-call widget needs. Started for a result
 * from the recording settings ("isForResult"), it returns there instead of going on.
 */
public class TutorialOverlay extends BaseTutorialActivity {
    public static final int INIT_MARKER = 0;
    /** 1 once the permission was found granted in this process. */
    public static int state = 0;

    /** The running permission check, restarted by each click on the grant button. */
    public MapDelegate permissionCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ((TextView) findViewById(R.id.tutorial_title)).setText(R.string.tutorial_overlay_title);
        ((TextView) findViewById(R.id.tutorial_text)).setText(R.string.tutorial_overlay_text);
        Button grant = findViewById(R.id.btn_primary);
        grant.setText(R.string.btn_open_settings);
        grant.setOnClickListener(v -> {
            // The "package:" URI opens the permission page for this app directly. The handler runs
            // right after, while this screen goes to the background.
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())));
            new ClickActionHandler(this, 23).onClick(v);
        });
        findViewById(R.id.btn_secondary).setOnClickListener(v -> hide());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Also runs on the first start, so when the permission is already granted the screen
        // leaves at once.
        if (Settings.canDrawOverlays(this)) {
            state = 1;
            hide();
        }
    }

    @Override
    public void onDestroy() {
        cancelPermissionCheck();
        super.onDestroy();
    }

    /** Stops the running permission check, so it does not hide the screen (again) later. */
    public void cancelPermissionCheck() {
        // The panel is cast to BackgroundTask and cancelled with cancel(true).
        if (permissionCheck != null) {
            ((BackgroundTask) permissionCheck.panel).cancel(true);
        }
        // Nulled unconditionally, so a repeated call does nothing.
        permissionCheck = null;
    }

    /** Leaves the screen: back to the caller when started for a result, else to the next step. */
    public void hide() {
        cancelPermissionCheck();
        // Defaults to false, so a screen started without the extra continues the tutorial instead.
        if (getIntent().getBooleanExtra("isForResult", false)) {
            // The caller gets the real permission state: RESULT_OK only if overlays are allowed
            // now. Skipping without granting therefore gives RESULT_CANCELED.
            setResult(Settings.canDrawOverlays(this) ? RESULT_OK : RESULT_CANCELED);
            finish();
        } else {
            TutorialSteps.continueTutorial(this);
        }
    }
}
