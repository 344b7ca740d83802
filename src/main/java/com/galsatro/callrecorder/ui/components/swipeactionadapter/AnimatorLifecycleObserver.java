/*
 * Ties one animator to a lifecycle through annotated callbacks. The owner calls pauseAnimation on
 * pause and resumeAnimation on resume for as long as this observer stays added.
 */
package com.galsatro.callrecorder.ui.components.swipeactionadapter;

import android.animation.Animator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Pauses and resumes one animator in step with the lifecycle owner it is added to, so the
 * animation does not run while paused.
 */
class AnimatorLifecycleObserver implements LifecycleObserver {

    public final Animator animator;

    public AnimatorLifecycleObserver(Animator animator) {
        this.animator = animator;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pauseAnimation() {
        // Animator.pause keeps the current fraction, so resume continues from there rather than
        // restarting.
        this.animator.pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resumeAnimation() {
        this.animator.resume();
    }
}
