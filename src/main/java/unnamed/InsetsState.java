/*
 * The insets value carried through animation dispatch. wrap builds it from platform WindowInsets,
 * and two states are equal when all their per-type insets match.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** A view's window insets by type (androidx.core's WindowInsetsCompat). */
public final class InsetsState extends InsetsHolder {
    public InsetsState(InsetsImpl impl) {
        super(impl);
    }

    public static InsetsState wrap(WindowInsets insets, View view) {
        return new InsetsState(new InsetsImpl(insets));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsState && this.impl.equals(((InsetsState) o).impl);
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }
}
