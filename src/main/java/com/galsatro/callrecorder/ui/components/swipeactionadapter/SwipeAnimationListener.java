/*
 * Manages the end of swipe-dismiss animations on a list row. When an animator starts, it ties the
 * animator to the host activity's lifecycle and pauses it first if the activity is not resumed;
 * the lifecycle observer is removed again on cancel or end. Each end lowers the touch listener's
 * shared pendingAnimationCount. When the count reaches zero, the collected pending dismisses go to
 * the adapter's provider cache, the row views are reset, and the list's touch state is cleared.
 */
package com.galsatro.callrecorder.ui.components.swipeactionadapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import unnamed.BaseActivity;
import unnamed.PendingDismiss;
import unnamed.ProviderCache;
import unnamed.SwipeDirection;
import unnamed.SwipeTouchListener;

public final class SwipeAnimationListener extends AnimatorListenerAdapter {
    public final BaseActivity activity;
    /**
     * Set in onAnimationStart and set back to null once removed, so a cancel followed by an end
     * removes it only once.
     */
    public LifecycleObserver lifecycleObserver = null;
    public final SwipeTouchListener touchListener;

    public SwipeAnimationListener(SwipeTouchListener listener, BaseActivity host) {
        this.activity = host;
        this.touchListener = listener;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Animator calls onAnimationEnd after onAnimationCancel, so the count is lowered in
        // onAnimationEnd, not here.
        if (this.lifecycleObserver != null) {
            BaseActivity host = this.activity;
            if (host != null) {
                host.getLifecycle().removeObserver(this.lifecycleObserver);
                this.lifecycleObserver = null;
            }
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        SwipeTouchListener listener = this.touchListener;
        ArrayList pendingDismisses = listener.pendingDismisses;
        if (this.lifecycleObserver != null) {
            BaseActivity host = this.activity;
            if (host != null) {
                host.getLifecycle().removeObserver(this.lifecycleObserver);
                this.lifecycleObserver = null;
            }
        }
        // The counter is shared with the touch listener across all running dismiss animations;
        // with three rows animating, the ends leave 2, 1 and then 0, and only the last one runs
        // the block below.
        int remaining = listener.pendingAnimationCount - 1;
        listener.pendingAnimationCount = remaining;
        // Only the last finished animation resets the swiped rows
        if (remaining == 0) {
            // Sorting first puts the entries in their natural order, and positions[i] and
            // directions[i] are then filled from the same entry.
            Collections.sort(pendingDismisses);
            int[] positions = new int[pendingDismisses.size()];
            SwipeDirection[] directions = new SwipeDirection[pendingDismisses.size()];
            for (int index = pendingDismisses.size() - 1; index >= 0; index--) {
                positions[index] = ((PendingDismiss) pendingDismisses.get(index)).position;
                directions[index] = ((PendingDismiss) pendingDismisses.get(index)).direction;
            }
            ProviderCache providerCache = listener.adapter.providerCache;
            providerCache.onSwipe(positions, directions);
            // -1 marks that no row is being swiped now.
            listener.activePosition = -1;
            Iterator it = pendingDismisses.iterator();
            while (it.hasNext()) {
                View view = ((PendingDismiss) it.next()).view;
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                // The animation changed alpha, offset and height; resetting them to full opacity,
                // no shift and wrap-content height lets the list reuse these views.
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            }
            // Send a cancel event so the list drops any touch still in progress
            long uptimeMillis = SystemClock.uptimeMillis();
            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            listener.listView.dispatchTouchEvent(cancelEvent);
            listener.directionListener.onDirectionChanged(SwipeDirection.DIRECTION_NEUTRAL, false);
            // Cleared last so the next batch of swipes starts with an empty list.
            pendingDismisses.clear();
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        BaseActivity host = this.activity;
        if (host != null) {
            Lifecycle lifecycle = host.getLifecycle();
            // Start paused when the activity is not in the foreground
            if (lifecycle.getCurrentState().compareTo(Lifecycle.State.RESUMED) < 0) {
                animator.pause();
            }
            // The observer is kept in a field so that cancel or end can unregister it.
            LifecycleObserver observer = new AnimatorLifecycleObserver(animator);
            this.lifecycleObserver = observer;
            lifecycle.addObserver(observer);
        }
    }
}
