// Stand-in for Google Play services' IStatusCallback stub (play-services-basement): call 1 carries the
// Status of a remote call, which completes its task (a failed Status fails it with ApiException).
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class BinderCallback extends BinderStub {
    public final ApiConnection connection;
    public final TaskSource source;

    public BinderCallback(ApiConnection connection, TaskSource source) {
        super("com.google.android.gms.common.api.internal.IStatusCallback", 0);
        this.connection = connection;
        this.source = source;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
        if (status.getStatusCode() <= 0) {
            this.source.task.setResult(null);
        } else {
            this.source.setError(new ApiException(status));
        }
        return true;
    }
}
