/*
 * Collects insets per type into an InsetsImpl, which starts either empty or from an existing
 * holder's impl. build wraps a new InsetsImpl made from it in an InsetsState and leaves target in
 * place, so more insets can still be applied afterwards.
 */
package unnamed;

import androidx.core.graphics.Insets;

/** Builds window insets type by type from a copy (androidx.core's WindowInsetsCompat.BuilderImpl). */
public class BaseInsetsCallback {
    protected final InsetsImpl target;

    public BaseInsetsCallback() {
        this.target = new InsetsImpl();
    }

    public BaseInsetsCallback(InsetsHolder insets) {
        this.target = new InsetsImpl(insets.impl);
    }

    public void applyInsets(int type, Insets insets) {
        this.target.setInsets(type, insets);
    }

    public InsetsState build() {
        return new InsetsState(new InsetsImpl(this.target));
    }
}
