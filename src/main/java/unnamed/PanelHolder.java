/*
 * The controller is fixed at construction; redraw is whatever that controller implements, run when
 * the posted step reaches it.
 */
package unnamed;

/** Holds the controller whose panel a posted redraw refreshes. */
public final class PanelHolder {
    public final Controller controller;

    public PanelHolder(Controller controller) {
        this.controller = controller;
    }

    public interface Controller {
        void redraw();
    }
}
