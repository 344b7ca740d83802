/*
 * Implemented per call; ListenerSet invokes it once for every listener it holds.
 */
package unnamed;

/** One call that a ListenerSet makes on each of its listeners. */
public interface ListenerCall {
    void callOn(Object listener);
}
