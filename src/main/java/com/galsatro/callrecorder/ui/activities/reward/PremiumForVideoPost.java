/*
 * Reuses the tutorial layout to tell the user that premium was granted and to offer another
 * rewarded video that extends it. The RewardedVideo is created first in onCreate. The watch button
 * then goes to ActionClickListener with action 3, and the close button simply finishes.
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
 * Shown after the video was watched: premium is on, and another video extends it.
 */
public class PremiumForVideoPost extends BaseActivity {
    public RewardedVideo rewardedVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Created before any listener is attached, so the video object exists by the time the
        // watch button can be clicked.
        rewardedVideo = new RewardedVideo(this);
        ((TextView) findViewById(R.id.tutorial_title)).setText(R.string.mi_free_premium);
        ((TextView) findViewById(R.id.tutorial_text)).setText(R.string.reward_post_text);
        Button watch = findViewById(R.id.btn_primary);
        watch.setText(R.string.btn_watch_video);
        watch.setOnClickListener(new ActionClickListener(this, watch, 3, false));
        Button close = findViewById(R.id.btn_secondary);
        close.setText(R.string.btn_close);
        // Closing only finishes this screen and does not touch the rewarded video.
        close.setOnClickListener(v -> finish());
    }
}
