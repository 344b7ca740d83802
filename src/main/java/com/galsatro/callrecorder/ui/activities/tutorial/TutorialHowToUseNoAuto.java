/*
 * Manual-recording tutorial in the shared layout. Its single button is handed to
 * ClickActionHandler with action 22, and the secondary button is hidden, so there is no skip
 * button on this screen.
 */
package com.galsatro.callrecorder.ui.activities.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galsatro.callrecorder.database.Preferences;
import com.puliyal.SquareCircle.R;

import unnamed.BaseTutorialActivity;
import unnamed.ClickActionHandler;

/**
 * Shown once when automatic recording is off: how to record a call by hand.
 */
public class TutorialHowToUseNoAuto extends BaseTutorialActivity {
    public static final int version = 1;
    public static final int tutorialState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Written as soon as the screen is created, not when it is dismissed, so leaving it any
        // way still counts it as shown.
        new Preferences(this).write("noAutoTutorialShown", true);
        ((TextView) findViewById(R.id.tutorial_title)).setText(R.string.tutorial_noauto_title);
        ((TextView) findViewById(R.id.tutorial_text)).setText(R.string.tutorial_noauto_text);
        findViewById(R.id.btn_primary).setOnClickListener(new ClickActionHandler(this, 22));
        findViewById(R.id.btn_secondary).setVisibility(View.GONE);
    }
}
