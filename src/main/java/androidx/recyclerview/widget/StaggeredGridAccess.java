package androidx.recyclerview.widget;

/** Reaches StaggeredGridLayoutManager's package-private gap check for the app's runnable. */
public final class StaggeredGridAccess {
    public static boolean checkForGaps(StaggeredGridLayoutManager layoutManager) {
        return layoutManager.checkForGaps();
    }
}
