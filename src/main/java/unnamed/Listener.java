package unnamed;

import android.view.MenuItem;

/** The hovered item of a cascading menu. */
public interface Listener extends MenuItem {
}
