/*
 * An object constant whose only job is to be read, which forces this class to initialise.
 */
package unnamed;

/** Read before a client is built, so that this class is initialised first. */
public final class ClientInit {
    public static final Object value = new Object();
}
