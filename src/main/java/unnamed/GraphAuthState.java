/*
 * Two plain holders: GraphAuthState keeps a Client, and the Client keeps the MSAL single-account
 * application, so code holding the state reaches the application through client.application.
 */
package unnamed;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;

/** The signed-in Microsoft client that Graph requests take their tokens from. */
public final class GraphAuthState {
    public final Client client;

    public GraphAuthState(Client client) {
        this.client = client;
    }

    /** Holds the MSAL application. */
    public static final class Client {
        public final ISingleAccountPublicClientApplication application;

        public Client(ISingleAccountPublicClientApplication application) {
            this.application = application;
        }
    }
}
