/*
 * A one-method callback that asks its implementer to redraw its view.
 */
package unnamed;

/** Asks for its view to be drawn again. */
public interface ViewInvalidator {
    void invalidateView();
}
