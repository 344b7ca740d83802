/*
 * Keeps the state that a cascading menu's parts share: a Handler for posting work, and a raw list
 * that callers add shown menus to.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/** A cascading menu popup (appcompat's CascadingMenuPopup): its submenu hover handler and its showing menus, innermost last. */
public final class CascadingMenuPopup {
    public final Handler handler;
    public final ArrayList entries = new ArrayList();

    public CascadingMenuPopup(Handler handler) {
        this.handler = handler;
    }
}
