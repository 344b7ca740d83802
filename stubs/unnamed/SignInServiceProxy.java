// Stand-in for the Google sign-in services' binder proxies (play-services-auth): the client half of
// the sign-in service, under the interface token it was bound with.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class SignInServiceProxy extends BinderProxyBase {
    public SignInServiceProxy(IBinder remote, String interfaceToken) {
        super(remote, interfaceToken, 0);
    }

    public final void send(Parcel data, int code) {
        transactParcel(data, code);
    }
}
