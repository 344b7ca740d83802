/*
 * Adds nothing to StandardHttpRequestor; it passes the given Config straight to the superclass
 * constructor.
 */
package unnamed;

import com.dropbox.core.http.StandardHttpRequestor;

/** Opens the HTTP connections of the Dropbox client (the SDK's StandardHttpRequestor). */
public class ConnectionFactory extends StandardHttpRequestor {
    public ConnectionFactory(StandardHttpRequestor.Config config) {
        super(config);
    }
}
