// Stand-in for a Google Mobile Ads dependency module (play-services-ads): provides the app context.
package unnamed;

import android.content.Context;

public interface ContextSource {
    Context getContext();
}
