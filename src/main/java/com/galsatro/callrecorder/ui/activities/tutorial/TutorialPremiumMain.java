/*
 * Premium pitch step of the tutorial, skipped entirely when premium access is already on.
 * Otherwise the buy button goes through ActionClickListener with action 5 and this screen's source
 * name, and the secondary button continues the tutorial. proceed later replaces this screen with
 * TutorialPremiumOffer. The login button is added only when the remote "premium_loginUrl" value,
 * looked up after TutorialConfig.init, is not empty.
 */
package com.galsatro.callrecorder.ui.activities.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.puliyal.SquareCircle.R;

import unnamed.ActionClickListener;
import unnamed.ActivityRef;
import unnamed.AdManager;
import unnamed.BaseTutorialActivity;
import unnamed.ClickActionHandler;
import unnamed.TutorialConfig;
import unnamed.TutorialSteps;
import unnamed.VariantHolder;

/**
 * What premium gives. Its button opens the offer; a sign-in link shows when the remote config
 * names a login page.
 */
public class TutorialPremiumMain extends BaseTutorialActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AdManager.getInstance(this).hasPremiumAccess()) {
            // Returns before setContentView, so a premium user never sees this layout and none of
            // the wiring below runs.
            continueTutorial();
            return;
        }
        setContentView(R.layout.activity_tutorial);
        ((TextView) findViewById(R.id.tutorial_title)).setText(R.string.tutorial_premium_title);
        ((TextView) findViewById(R.id.tutorial_text)).setText(R.string.tutorial_premium_text);
        Button buy = findViewById(R.id.btn_primary);
        buy.setText(R.string.btn_buy_premium);
        // The premium flow (VariantHolder kind 17) logs the source of the click, then proceeds.
        buy.setOnClickListener(new ActionClickListener(new VariantHolder(this, new ActivityRef(this)), 5, getSourceName()));
        findViewById(R.id.btn_secondary).setOnClickListener(v -> continueTutorial());
        TutorialConfig.init(this);
        // TextUtils.isEmpty also treats a null value as empty, so a missing key keeps the login
        // button hidden.
        if (!TextUtils.isEmpty(TutorialConfig.getString("premium_loginUrl"))) {
            Button login = findViewById(R.id.btn_tertiary);
            login.setText(R.string.btn_login);
            login.setVisibility(View.VISIBLE);
            login.setOnClickListener(new ClickActionHandler(this, 25));
        }
    }

    /** Opens the offer with the purchase. */
    public void proceed() {
        Intent intent = new Intent(this, TutorialPremiumOffer.class);
        // The inherited mode value is forwarded as is, and "offer" is always true from here.
        intent.putExtra("mode", mode);
        intent.putExtra("offer", true);
        startActivity(intent);
        // Finishing after the start takes this pitch off the back stack, so back from the offer
        // does not return to it.
        finish();
    }

    public void continueTutorial() {
        TutorialSteps.continueTutorial(this);
    }
}
