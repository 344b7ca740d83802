// Stand-in for Google Mobile Ads' query info generator (play-services-ads): with no ads service here,
// a query fails at once with "Internal Error." on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdQueryTask {
    public static final Object sharedLock = new Object();
    public final Context context;
    public final int format;
    public final RequestParams params;

    public AdQueryTask(Context context, int format, RequestParams params) {
        this.context = context;
        this.format = format;
        this.params = params;
    }

    public void start(final QueryCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("Internal Error."));
    }
}
