package androidx.appcompat.widget;

/** Reaches SearchView's package-private focus refresh for the app's runnable. */
public final class SearchViewAccess {
    public static void updateFocusedState(SearchView searchView) {
        searchView.updateFocusedState();
    }
}
