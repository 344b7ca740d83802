// Stand-in for Play Core's in-app review service client. Here no official Play Store app is
// installed, so it has no connection to the review service (connector is null) and every request
// fails as Play Core's does then; only a test may set storeFound, and its requests get a review.
package unnamed;

import android.content.Context;

public final class ReviewService {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("ReviewService");

    public final String packageName;
    public static boolean storeFound;

    public final ServiceConnector connector = storeFound ? new ServiceConnector() : null;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
    }
}
