// Stand-in for the response headers of the ExoPlayer copy inside Google Mobile Ads: DEFAULT has none.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class HeaderMaps {
    public static final Map DEFAULT = Collections.emptyMap();
}
