/*
 * A single-method factory that returns a Session for the given name.
 */
package unnamed;

/** Opens a session under a name. */
public interface SessionFactory {
    Session createSession(String name);
}
