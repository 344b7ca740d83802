// Stand-in for Google Play services' status callback stub (play-services-base, IStatusCallback): the
// status a service reports (code 1) completes its source's task, with null on success, else with an
// ApiException.
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultListenerStub extends RemoteStubBase {
    public final TaskCompletionSource source;

    public ResultListenerStub(TaskCompletionSource source) {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
        this.source = source;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
        if (status.c()) {
            this.source.task.setResult(null);
        } else {
            this.source.task.setException(new ApiException(status));
        }
        return true;
    }
}
