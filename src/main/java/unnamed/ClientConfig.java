/*
 * A client configuration with one shared default instance, for callers that have no other
 * configuration.
 */
package unnamed;

/** The configuration a client is created with. */
public class ClientConfig {
    public static final ClientConfig defaultInstance = new ClientConfig();
}
