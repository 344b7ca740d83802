// Stand-in for the flag registry that Google Mobile Ads and measurement share: the measurement flags
// register here (a refresh rereads them all), and the ads flags read as their defaults.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlagRegistry {
    public static final List registered = Collections.synchronizedList(new ArrayList());
    public static final FlagRegistry instance = new FlagRegistry();

    public final FlagReader flags = new FlagReader();
}
