// Stand-in for Google Play services' OptionalPendingResultImpl (play-services-base): a pending result
// seen through a wrapper.
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultWrapper {
    public final BasePendingResult pendingResult;

    public PendingResultWrapper(BasePendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }
}
