/*
 * Single-method interface whose refresh() is called after a broadcast arrives.
 */
package unnamed;

/** State that a broadcast makes stale. */
public interface StateHolder {
    void refresh();
}
