package unnamed;

import android.os.IInterface;

/** The binder callback of a SessionService open. */
public interface OpenCallback extends IInterface {
}
