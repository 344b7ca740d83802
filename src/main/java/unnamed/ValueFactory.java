/*
 * Creates a value whenever its createHandler method is called.
 */
package unnamed;

/** Makes a value when asked, e.g. a handler on a thread of its own. */
public interface ValueFactory {
    Object createHandler();
}
