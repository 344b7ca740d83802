/*
 * Holder for a toolbar's home button. The view is fixed at construction, while the title, the
 * window callback and callbackEnabled are plain fields that can be changed later.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * A toolbar's home button as AppCompat's toolbar wrapper (ToolbarWidgetWrapper) holds it: the
 * toolbar, its title, and the window callback told of clicks once the menu is prepared.
 */
public final class ToolbarHolder {
    public final View view;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean callbackEnabled;

    public ToolbarHolder(View view) {
        this.view = view;
    }
}
