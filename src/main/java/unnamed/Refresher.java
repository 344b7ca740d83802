/*
 * Implemented by whatever a posted refresh targets; its one method takes no arguments.
 */
package unnamed;

/** Something a posted refresh reaches. */
public interface Refresher {
    void refresh();
}
