/*
 * Lives in the Material appbar package, so it can reach package-private members of
 * AppBarLayout.Behavior. Each static method forwards one field read or call. Together they let
 * outside code drive a fling: read the scroller, set the header offset at each step, and finish
 * with onFlingFinished.
 */
package com.google.android.material.appbar;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Reaches the package-private fling members of AppBarLayout's behavior (its fling runnable's work). */
public final class AppBarAccess {
    public static OverScroller scroller(AppBarLayout.Behavior behavior) {
        return behavior.scroller;
    }

    public static void setHeaderOffset(AppBarLayout.Behavior behavior, CoordinatorLayout parent, View view, int offset) {
        // view must be an AppBarLayout, or the cast throws ClassCastException.
        behavior.setHeaderTopBottomOffset(parent, (AppBarLayout) view, offset);
    }

    /** Snaps the bar to its nearest child and updates its lifted state. */
    public static void onFlingFinished(AppBarLayout.Behavior behavior, CoordinatorLayout parent, AppBarLayout layout) {
        behavior.onFlingFinished(parent, layout);
    }
}
