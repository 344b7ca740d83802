/*
 * Holds an OAuth error code and its description, with the code reduced to the three accepted
 * values. Any other code, such as "access_denied" or null, is stored as "unknown".
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class OAuthError {
    public static final HashSet<String> VALID_ERRORS = new HashSet<>(Arrays.asList("invalid_request", "invalid_grant", "unsupported_grant_type"));
    public static final ErrorResponseDeserializer DEFAULT_INSTANCE = new ErrorResponseDeserializer();
    public final String description;
    public final String error;

    public OAuthError(String error, String description) {
        if (VALID_ERRORS.contains(error)) {
            this.error = error;
        } else {
            this.error = "unknown";
        }
        this.description = description;
    }
}
