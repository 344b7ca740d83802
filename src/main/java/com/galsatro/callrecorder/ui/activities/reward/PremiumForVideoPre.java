/*
 * Offers the rewarded video in the shared tutorial layout: a title, the pre-video text, a watch
 * button wired to ActionClickListener with action 4, and a secondary button that finishes. It
 * differs from the post-video screen only in its text, its action code, and leaving the secondary
 * button's label as the layout sets it.
 */
package com.galsatro.callrecorder.ui.activities.reward;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.puliyal.SquareCircle.R;

import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.RewardedVideo;

/**
 * Offers premium for watching a rewarded video.
 */
public class PremiumForVideoPre extends BaseActivity {
    public RewardedVideo rewardedVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        rewardedVideo = new RewardedVideo(this);
        ((TextView) findViewById(R.id.tutorial_title)).setText(R.string.mi_free_premium);
        ((TextView) findViewById(R.id.tutorial_text)).setText(R.string.reward_pre_text);
        Button watch = findViewById(R.id.btn_primary);
        watch.setText(R.string.btn_watch_video);
        watch.setOnClickListener(new ActionClickListener(this, watch, 4, false));
        // Only the click is set here; the label comes from the layout.
        findViewById(R.id.btn_secondary).setOnClickListener(v -> finish());
    }
}
