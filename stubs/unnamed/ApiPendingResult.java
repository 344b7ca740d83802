// Stand-in for Google Play services' BaseImplementation.ApiMethodImpl (play-services-base): a pending
// result whose call runs on the connected client; setFailure makes the result of a failed call.
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class ApiPendingResult extends BasePendingResult {
    public ApiPendingResult(SignInApiClient apiClient) {
        super(apiClient);
    }

    public abstract void run(ClientBroker broker);

    public abstract Result setFailure(Status status);

}
