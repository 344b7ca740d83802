/*
 * Keeps the context a provider lookup is made for; find ignores the registry it is given and
 * always returns null.
 */
package unnamed;

import android.content.Context;

/**
 * Credential Manager's provider lookup (androidx.credentials' CredentialProviderFactory). No provider
 * (Play services' or the platform's) is installed here, so there is none to find.
 */
public final class ProviderRegistry {
    public final Context context;

    public ProviderRegistry(Context context) {
        this.context = context;
    }

    public static CredentialProvider find(ProviderRegistry registry) {
        return null;
    }
}
