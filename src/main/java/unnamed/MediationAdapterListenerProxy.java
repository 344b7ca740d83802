/*
 * Client-side binder proxy that forwards mediation adapter events to a remote
 * IMediationAdapterListener. Each sending method gets a parcel from the base class, writes its
 * arguments in order and transacts it with a fixed code. The remote side picks the method by that
 * code and reads the arguments in the same order, so changing a code or the order of writes breaks
 * the receiving side. Methods without arguments send an empty parcel with only their code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcct;

public final class MediationAdapterListenerProxy extends BinderProxyBase implements MediationListener {
    public MediationAdapterListenerProxy(IBinder iBinder) {
        // The descriptor names the remote interface the parcels are addressed to.
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 7);
    }

    @Override // unnamed.MediationListener
    public final void notifyAdValue(AdValueParcel adParcel) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, adParcel);
        transactParcel(parcel, 16);
    }

    @Override // unnamed.MediationListener
    public final void onAdFailedToLoad(zze error) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, error);
        transactParcel(parcel, 24);
    }

    @Override // unnamed.MediationListener
    public final void notifyAdStarted() {
        transactParcel(obtainParcel(), 13);
    }

    @Override // unnamed.MediationListener
    public final void notifyAdCode(int code) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(code);
        transactParcel(parcel, 3);
    }

    @Override // unnamed.MediationListener
    public final void onAdRequestError(zzcct error) {
        throw null;
    }

    @Override // unnamed.MediationListener
    public final void notifyAdPair(String first, String second) {
        Parcel parcel = obtainParcel();
        parcel.writeString(first);
        parcel.writeString(second);
        transactParcel(parcel, 9);
    }

    @Override // unnamed.MediationListener
    public final void notifyAdRequest(AdRequestParcel request, String adUnitId) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, request);
        parcel.writeString(adUnitId);
        transactParcel(parcel, 10);
    }

    @Override // unnamed.MediationListener
    public final void notifyAdErrorCode(int code) {
        throw null;
    }

    @Override // unnamed.MediationListener
    public final void onAdLoaded() {
        transactParcel(obtainParcel(), 1);
    }

    @Override // unnamed.MediationListener
    public final void onAdOpened() {
        transactParcel(obtainParcel(), 2);
    }

    @Override // unnamed.MediationListener
    public final void notifyAdMessage(String message) {
        throw null;
    }

    @Override // unnamed.MediationListener
    public final void notifyAdResult(int code, String message) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(code);
        parcel.writeString(message);
        transactParcel(parcel, 22);
    }

    @Override // unnamed.MediationListener
    public final void onAdClosed() {
        transactParcel(obtainParcel(), 4);
    }

    @Override // unnamed.MediationListener
    public final void onAdClicked() {
        transactParcel(obtainParcel(), 6);
    }

    @Override // unnamed.MediationListener
    public final void onAdImpression() {
        transactParcel(obtainParcel(), 8);
    }

    @Override // unnamed.MediationListener
    public final void onAdLeftApp() {
        transactParcel(obtainParcel(), 5);
    }

    @Override // unnamed.MediationListener
    public final void onAdCompleted() {
        transactParcel(obtainParcel(), 15);
    }

    @Override // unnamed.MediationListener
    public final void onAdVideoStarted() {
        transactParcel(obtainParcel(), 11);
    }

    @Override // unnamed.MediationListener
    public final void onAdVideoEnded() {
        transactParcel(obtainParcel(), 18);
    }

    @Override // unnamed.MediationListener
    public final void onAdReward() {
        transactParcel(obtainParcel(), 25);
    }

    @Override // unnamed.MediationListener
    public final void onAdFailedToLoadEvent(zze error) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, error);
        transactParcel(parcel, 23);
    }

    @Override // unnamed.MediationListener
    public final void onAdMetadata() {
        transactParcel(obtainParcel(), 20);
    }
}
