// Stand-in for a Google datatransport runtime service created with the application context.
package unnamed;

import android.content.Context;

public final class ContextBoundService {
    public final Context context;

    public ContextBoundService(Context context) {
        this.context = context;
    }
}
