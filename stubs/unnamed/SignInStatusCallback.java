// Stand-in for Google Sign-In's status callbacks (play-services-auth): kind 0 takes the sign-out status
// (code 102), kind 1 the revoke-access status (code 103), and completes the operation with it.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class SignInStatusCallback extends SignInCallbacksStub {
    public final int kind;
    public final ApiPendingResult operation;

    public SignInStatusCallback(int kind, ApiPendingResult operation) {
        this.kind = kind;
        this.operation = operation;
    }

    @Override
    public void onStatusResult(Status status) {
        if (this.kind != 0) {
            super.onStatusResult(status);
        }
        this.operation.C(status);
    }

    @Override
    public void onOperationStatus(Status status) {
        if (this.kind != 1) {
            super.onOperationStatus(status);
        }
        this.operation.C(status);
    }
}
