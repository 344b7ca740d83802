package androidx.drawerlayout.widget;

import android.view.View;

/** Reaches DrawerLayout's package-private drawer lookup and touch cancel for the app's peek runnable. */
public final class DrawerAccess {
    public static View findDrawerWithGravity(DrawerLayout layout, int gravity) {
        return layout.findDrawerWithGravity(gravity);
    }

    public static void setPeeking(DrawerLayout.LayoutParams params, boolean peeking) {
        params.isPeeking = peeking;
    }

    /** Sends ACTION_CANCEL to every child once, until the next touch sequence. */
    public static void cancelChildViewTouch(DrawerLayout layout) {
        layout.cancelChildViewTouch();
    }
}
