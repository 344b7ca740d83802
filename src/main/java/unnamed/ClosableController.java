/*
 * One method to close something, with a flag that says whether to animate it.
 */
package unnamed;

/** Something a close button closes; animate tells whether to animate it away. */
public interface ClosableController {
    void close(boolean animate);
}
