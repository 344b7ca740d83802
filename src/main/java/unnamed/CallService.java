/*
 * Names the Custom Tabs service interface through its binder descriptor string.
 */
package unnamed;

import android.os.IInterface;

/** The Custom Tabs service binder interface (androidx.browser's ICustomTabsService), as its proxy names it. */
public interface CallService extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
