// Stand-in for a Google Play services remote call's request: the parcelable it sends.
package unnamed;

import android.os.Parcelable;

public final class CallRequest {
    public final Parcelable payload;

    public CallRequest(Parcelable payload) {
        this.payload = payload;
    }
}
