/*
 * The contract for a window delegate: it exposes the panels, the action-bar and destroyed flags
 * and the window, and it closes panels or reports that they were closed.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/** What a panel menu presenter asks of its window delegate (AppCompat's activity delegate). */
public interface WindowDelegate {
    PanelState[] getPanels();

    boolean getHasActionBar();

    Window getWindow();

    boolean getDestroyed();

    void notifyPanelClosed(int featureId, PanelState panel, MenuBuilder menu);

    void closePanel(PanelState panel, boolean doCallback);
}
