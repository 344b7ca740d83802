// Stand-in for a Google Play services remote call's callback: the call's Status.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface CallListener {
    void onResult(Status status);
}
