/*
 * Called once for each change of scroll state, with the new state.
 */
package unnamed;

/** Hears a page's scroll state change (idle, dragging, settling). */
public interface PageStateListener {
    void onStateChanged(int state);
}
