/*
 * Placed in the behavior package so outside code can read SwipeDismissBehavior's package-private
 * swipeDirection.
 */
package com.google.android.material.behavior;

/** Reads SwipeDismissBehavior's package-private swipe direction. */
public final class SwipeDismissAccess {
    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }
}
