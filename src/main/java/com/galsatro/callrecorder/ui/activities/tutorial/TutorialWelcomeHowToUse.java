/*
 * First how-to screen of the tutorial. Its one button is handed to ClickActionHandler with action
 * 26, the secondary button is hidden so that button is the only control, and an animation keyed
 * "tutorialWelcome_buttonAnimation" is applied to it.
 */
package com.galsatro.callrecorder.ui.activities.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.puliyal.SquareCircle.R;

import unnamed.BaseTutorialActivity;
import unnamed.ClickActionHandler;

/**
 * Tells how recording works; its button ends this step.
 */
public class TutorialWelcomeHowToUse extends BaseTutorialActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ((TextView) findViewById(R.id.tutorial_title)).setText(R.string.tutorial_welcome_title);
        ((TextView) findViewById(R.id.tutorial_text)).setText(R.string.tutorial_welcome_text);
        findViewById(R.id.btn_primary).setOnClickListener(new ClickActionHandler(this, 26));
        findViewById(R.id.btn_secondary).setVisibility(View.GONE);
        // Runs after the listener is set. The button is looked up again by id and gets the
        // animation named by this key.
        animateFromJson(findViewById(R.id.btn_primary), "tutorialWelcome_buttonAnimation");
    }
}
