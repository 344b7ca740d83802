// Stand-in for the Google Identity API's sign-in callbacks (play-services-auth). Kind 2 answers
// getSignInIntent: call 1 carries a Status and the sign-in PendingIntent, which complete the source
// (a failed Status fails it with ApiException).
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class SignInCallbackStub extends BinderStub {
    public final SignInApi api;
    public final ResultSource source;

    public SignInCallbackStub(SignInApi api, ResultSource source, int kind) {
        super("com.google.android.gms.auth.api.identity.internal.IGetSignInIntentCallback", kind);
        this.api = api;
        this.source = source;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        Status status = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
        PendingIntent intent = (PendingIntent) ParcelHelper.readTypedObject(data, PendingIntent.CREATOR);
        if (status.getStatusCode() <= 0) {
            this.source.task.setResult(intent);
        } else {
            this.source.setError(new ApiException(status));
        }
        return true;
    }
}
