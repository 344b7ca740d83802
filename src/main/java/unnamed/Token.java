package unnamed;

import android.view.Menu;

/** A menu of a cascading menu popup, the key of its pending submenu actions. */
public interface Token extends Menu {
}
