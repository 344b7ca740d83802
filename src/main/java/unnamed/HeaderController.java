/*
 * Plain mutable state with no methods. topInset starts at 0, container and content start null
 * until layout code sets them, and padWhenEmpty starts true.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The header part of a navigation menu (material's NavigationMenuPresenter): the container padded
 * by the top inset, the header content inside it, and whether an empty header still takes the inset.
 */
public final class HeaderController {
    public int topInset;
    public View container;
    public ViewGroup content;
    public boolean padWhenEmpty = true;
}
