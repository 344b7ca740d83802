/*
 * Receiving binder stub for the sign-in callbacks interface. dispatchTransaction decodes incoming
 * codes 101 to 103 into calls to three hooks. Each hook throws UnsupportedOperationException
 * unless a subclass overrides it, so subclasses override the callbacks they expect to receive.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub implements IInterface {
    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", 2);
    }

    @Override
    public final boolean dispatchTransaction(int what, Parcel data, Parcel reply) {
        // Each case reads its parcelables in the sender's order, checks that nothing is left
        // unread, then calls its hook. Code 101 carries an account then a status; 102 and 103
        // carry only a status.
        switch (what) {
            case 101:
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelCodec.readTyped(data, GoogleSignInAccount.CREATOR);
                Status status = (Status) ParcelCodec.readTyped(data, Status.CREATOR);
                ParcelCodec.checkFullyRead(data);
                this.onSignInCompleted(account, status);
                break;
            case 102:
                Status status2 = (Status) ParcelCodec.readTyped(data, Status.CREATOR);
                ParcelCodec.checkFullyRead(data);
                this.onStatusResult(status2);
                break;
            case 103:
                Status status3 = (Status) ParcelCodec.readTyped(data, Status.CREATOR);
                ParcelCodec.checkFullyRead(data);
                this.onOperationStatus(status3);
                break;
            default:
                // Unknown codes return false without writing a reply, leaving them to the caller.
                return false;
        }

        // Reached only after a hook returns normally; a hook that throws skips it.
        reply.writeNoException();
        return true;
    }

    public void onSignInCompleted(GoogleSignInAccount account, Status status) {
        throw new UnsupportedOperationException();
    }

    public void onStatusResult(Status status) {
        throw new UnsupportedOperationException();
    }

    public void onOperationStatus(Status status) {
        throw new UnsupportedOperationException();
    }
}
