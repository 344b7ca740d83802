// Stand-in for google-api-client-android's GoogleAccountCredential request handler: every request of the
// Drive client carries the account's token as a bearer Authorization header.
package unnamed;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

public final class CredentialInitializer implements HttpRequestInitializer, HttpExecuteInterceptor {
    public final AccountCredential credential;

    public CredentialInitializer(AccountCredential credential) {
        this.credential = credential;
    }

    @Override
    public void initialize(HttpRequest request) {
        // Unlike GoogleAccountCredential, no handler here clears the token and retries on 401.
        request.setInterceptor(this);
    }

    @Override
    public void intercept(HttpRequest request) {
        request.getHeaders().setAuthorization("Bearer " + this.credential.getToken());
    }
}
