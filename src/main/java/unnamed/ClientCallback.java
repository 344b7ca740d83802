package unnamed;

import android.os.IInterface;

/** The Custom Tabs session callback binder (androidx.browser's ICustomTabsCallback). */
public interface ClientCallback extends IInterface {
}
