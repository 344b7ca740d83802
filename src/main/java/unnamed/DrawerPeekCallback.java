/*
 * Holds a drawer, its drag helper and one edge gravity together, so a single callback acts on that
 * edge's drawer; all three are fixed at construction.
 */
package unnamed;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

/** The drawer edge (gravity 3 left, 5 right) whose drawer peeks out (SwitchRunnable kind 14). */
public final class DrawerPeekCallback {
    public final DrawerLayout drawer;
    public final ViewDragHelper dragger;
    public final int gravity;

    public DrawerPeekCallback(DrawerLayout drawer, ViewDragHelper dragger, int gravity) {
        this.drawer = drawer;
        this.dragger = dragger;
        this.gravity = gravity;
    }
}
