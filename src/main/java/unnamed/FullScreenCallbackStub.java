/*
 * Receives full-screen ad content events over binder transactions and forwards them to a local
 * FullScreenCallback. onTransact maps each transaction code to a handler method, and each handler
 * does nothing when callback is null.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class FullScreenCallbackStub extends RemoteStubBase implements FullScreenCallbackApi
{
    public final FullScreenCallback callback;
    
    public FullScreenCallbackStub(final FullScreenCallback callback) {
        // The descriptor string names the remote interface that this stub answers to.
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
        this.callback = callback;
    }
    
    // Dispatches binder transaction codes to the callback methods.
    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply) {
        switch (code) {
            default: {
                // An unknown code returns false without writing a reply, so the transaction is
                // left unhandled.
                return false;
            }
            case 1: {
                // Code 1 carries an error object, which is read and then checked for leftover data
                // before the handler runs.
                final zze error = (zze) ParcelHelper.readTypedObject(data, zze.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                this.onAdFailedToShow(error);
                break;
            }
            case 2: {
                this.onAdShown();
                break;
            }
            case 3: {
                this.onAdDismissed();
                break;
            }
            case 4: {
                this.onAdClicked();
                break;
            }
            case 5: {
                // Code 5 is accepted and acknowledged without calling anything.
                break;
            }
        }
        // Each handled code, including 5, gets an empty reply with no exception and returns true.
        reply.writeNoException();
        return true;
    }
    
    @Override
    public final void onAdClicked() {
        final FullScreenCallback callback = this.callback;
        if (callback != null) {
            callback.onClicked();
        }
    }
    
    @Override
    public final void onAdDismissed() {
        final FullScreenCallback callback = this.callback;
        if (callback != null) {
            callback.onDismissed();
        }
    }
    
    @Override
    public final void onAdFailedToShow(final zze error) {
        final FullScreenCallback callback = this.callback;
        if (callback != null) {
            // The error's c() is called only when a callback exists, and the callback itself
            // receives no error details.
            error.c();
            callback.onFailedToShow();
        }
    }
    
    @Override
    public final void onAdImpression() {
    }
    
    @Override
    public final void onAdShown() {
        final FullScreenCallback callback = this.callback;
        if (callback != null) {
            callback.onShown();
        }
    }
}
