/*
 * A single call, disconnect, which takes a reason string.
 */
package unnamed;

/** A Google API client; disconnect gives the reason. */
public interface RemoteApiClient {
    void disconnect(String reason);
}
