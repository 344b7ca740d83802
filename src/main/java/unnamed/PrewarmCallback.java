package unnamed;

import android.os.IInterface;

/** The binder callback of a SessionService prewarm. */
public interface PrewarmCallback extends IInterface {
}
