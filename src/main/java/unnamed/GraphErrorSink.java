/*
 * A one-method callback that receives the message text of a Graph signing error.
 */
package unnamed;

/** Hears the message of an error met while signing a Graph request. */
public interface GraphErrorSink {
    void reportError(String message);
}
