/*
 * Binder interface callback delivering an ad request parcel together with a message string.
 */
package unnamed;

import android.os.IInterface;

public interface StatusCallback extends IInterface {
    public void onCompleted(AdRequestParcel adRequest, String message);
}
