// Stand-in for the Facebook SDK's attribution lookup: without the Facebook app and Play services'
// advertising id, the identifiers are empty.
package unnamed;

import android.content.Context;

public final class ProviderLookup {
    public static ProviderDescriptor find(Context context) {
        return new ProviderDescriptor(null, null);
    }
}
