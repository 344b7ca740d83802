/*
 * featureId is fixed at construction; menu stays null until a menu is set on the panel.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** A window panel's feature id and the menu it shows (AppCompat's PanelFeatureState). */
public final class PanelState {
    public final int featureId;
    public MenuBuilder menu;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
