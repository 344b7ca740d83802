/*
 * Three unrelated static helpers: a builder with exactly one trailing separator, one step of a
 * string-based hash, and a switch that puts a fragment's view into its final state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Small text helpers.
 */
public final class FormatUtils {
    /** A builder holding text followed by separator, unless text already ends with it. */
    public static StringBuilder withTrailingSeparator(String text, String separator) {
        final StringBuilder builder = new StringBuilder(text);
        // Example: ("dir", "/") gives "dir/", and "dir/" stays "dir/". An empty separator adds
        // nothing, since every string ends with it.
        if (!text.endsWith(separator)) {
            builder.append(separator);
        }
        return builder;
    }

    /** One step of a data class's hash: (hash + text's hash) * multiplier. */
    public static int combineHash(int hash, int multiplier, String text) {
        // Int arithmetic wraps on overflow. Example: hash 1, multiplier 31 and "a" (hash 97) give
        // 3038.
        return (hash + text.hashCode()) * multiplier;
    }

    /** Puts a fragment's view in its final state: 1 removed from its parent, 2 visible, 3 gone, 4 invisible. */
    public static void applyState(View view, int state) {
        switch (state) {
            case 1:
                ViewGroup parent = (ViewGroup) view.getParent();
                // A detached view is left alone. States 2 to 4 keep the view in its parent, and
                // any other state does nothing.
                if (parent != null) {
                    parent.removeView(view);
                }
                return;
            case 2:
                view.setVisibility(View.VISIBLE);
                return;
            case 3:
                view.setVisibility(View.GONE);
                return;
            case 4:
                view.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }
}
