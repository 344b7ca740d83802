// Stand-in for the Facebook SDK's app-events key (AccessTokenAppIdPair): the access token and the app id
// whose events are batched together.
package unnamed;

import java.util.Objects;

public final class ProviderKey {
    public final String accessToken;
    public final String applicationId;

    public ProviderKey(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProviderKey && Objects.equals(((ProviderKey) other).accessToken, this.accessToken)
                && Objects.equals(((ProviderKey) other).applicationId, this.applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.accessToken, this.applicationId);
    }
}
