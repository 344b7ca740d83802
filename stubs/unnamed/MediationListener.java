// Stand-in for Google Mobile Ads' mediation adapter listener (a binder interface): what a mediation
// adapter tells the ads client about its ad.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcct;

public interface MediationListener extends IInterface {
    void notifyAdValue(AdValueParcel adParcel) throws RemoteException;

    void onAdFailedToLoad(zze error) throws RemoteException;

    void notifyAdStarted() throws RemoteException;

    void notifyAdCode(int code) throws RemoteException;

    void onAdRequestError(zzcct error) throws RemoteException;

    void notifyAdPair(String first, String second) throws RemoteException;

    void notifyAdRequest(AdRequestParcel request, String adUnitId) throws RemoteException;

    void notifyAdErrorCode(int code) throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void notifyAdMessage(String message) throws RemoteException;

    void notifyAdResult(int code, String message) throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdLeftApp() throws RemoteException;

    void onAdCompleted() throws RemoteException;

    void onAdVideoStarted() throws RemoteException;

    void onAdVideoEnded() throws RemoteException;

    void onAdReward() throws RemoteException;

    void onAdFailedToLoadEvent(zze error) throws RemoteException;

    void onAdMetadata() throws RemoteException;
}
