/*
 * Purchase step of the tutorial. The buy button hands this activity to BillingManager.purchase,
 * and premium is checked again whenever the window regains focus, for example after the purchase
 * UI closes. Once premium access is seen, a thanks dialog is shown once and its completion
 * finishes the screen, the same exit the skip button takes.
 */
package com.galsatro.callrecorder.ui.activities.tutorial;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.puliyal.SquareCircle.R;

import unnamed.AdManager;
import unnamed.BaseTutorialActivity;
import unnamed.BillingManager;

/**
 * The purchase of premium. Once premium is active the screen thanks the buyer and closes.
 */
public class TutorialPremiumOffer extends BaseTutorialActivity {
    /**
     * Stops the thanks dialog from showing again on later focus changes. It is an instance field,
     * so a recreated activity starts again at false.
     */
    public boolean thanked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ((TextView) findViewById(R.id.tutorial_title)).setText(R.string.tutorial_offer_title);
        ((TextView) findViewById(R.id.tutorial_text)).setText(R.string.tutorial_offer_text);
        Button buy = findViewById(R.id.btn_primary);
        buy.setText(R.string.btn_buy_premium);
        buy.setOnClickListener(v -> BillingManager.getInstance(this).purchase(this));
        findViewById(R.id.btn_secondary).setOnClickListener(v -> continueTutorial());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus gains also occur on the first display and after any dialog, so already-premium
        // users are thanked right away.
        if (hasFocus && !thanked && AdManager.getInstance(this).hasPremiumAccess()) {
            thanked = true;
            showThanksDialog(this, this::continueTutorial);
        }
    }

    public void continueTutorial() {
        finish();
    }
}
