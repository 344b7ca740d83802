/*
 * Runs one of two sign-in calls on the connected service, chosen by type: 0 sends transaction 102,
 * and any other value sends 103. Both write a status callback binder and the client's sign-in
 * options into a parcel. Each callback carries the matching 0 or 1 together with this operation.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SignInOperation extends ApiPendingResult {
    public final int type;

    public SignInOperation(SignInApiClient apiClient, int i) {
        super(apiClient);
        this.type = i;
    }

    @Override // unnamed.ApiPendingResult
    public final void run(ClientBroker broker) {
        int i = this.type;
        if (i == 0) {
            GoogleSignInServiceClient signInClient = (GoogleSignInServiceClient) broker;
            SignInServiceProxy serviceProxy = (SignInServiceProxy) signInClient.getService();
            SignInStatusCallback callback = new SignInStatusCallback(0, this);
            GoogleSignInOptions googleSignInOptions = signInClient.signInOptions;
            Parcel data = serviceProxy.obtainData();
            int i2 = ParcelHelper.classInit;
            // The callback binder must come before the options, since a parcel is read back in the
            // order it was written.
            data.writeStrongBinder(callback);
            ParcelHelper.writeParcelable(data, googleSignInOptions);
            serviceProxy.send(data, 102);
            return;
        }
        GoogleSignInServiceClient signInClient2 = (GoogleSignInServiceClient) broker;
        SignInServiceProxy serviceProxy2 = (SignInServiceProxy) signInClient2.getService();
        SignInStatusCallback callback2 = new SignInStatusCallback(1, this);
        GoogleSignInOptions googleSignInOptions2 = signInClient2.signInOptions;
        Parcel data2 = serviceProxy2.obtainData();
        int i3 = ParcelHelper.classInit;
        data2.writeStrongBinder(callback2);
        ParcelHelper.writeParcelable(data2, googleSignInOptions2);
        serviceProxy2.send(data2, 103);
    }

    @Override // unnamed.ApiPendingResult
    public final Result setFailure(Status status) {
        int i = this.type;
        // The failure status itself is returned as the Result, whatever the type.
        return status;
    }
}
