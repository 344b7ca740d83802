/*
 * Whatever kind is passed, authenticateRequest does nothing, so each request goes out exactly as
 * built, with no header added.
 */
package unnamed;

import com.microsoft.graph.authentication.IAuthenticationProvider;
import com.microsoft.graph.http.IHttpRequest;

/**
 * Kind 12: the Graph client of a chunked upload. The upload session URL carries its own
 * authorization, so the requests get no Authorization header.
 */
public final class AuthProvider implements IAuthenticationProvider {
    public final int kind;

    public AuthProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void authenticateRequest(IHttpRequest request) {
    }
}
