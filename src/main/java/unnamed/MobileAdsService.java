/*
 * Declares the calls of a remote mobile-ads service as an Android IInterface: setup and identity,
 * loading and showing ads by handle and unit id, volume and mute control, and listener
 * registration. Only setPlayingState declares RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzfr;

import java.util.List;

public interface MobileAdsService extends IInterface {
    void initialize();

    void pause();

    void setAdOptions(AdOptions options);

    void setUserId(String userId);

    void setInitializationListener(zzfr listener);

    void setMuted(boolean muted);

    void loadAd(RemoteHandle handle, String adUnitId);

    boolean isMuted();

    void setCallback(AdCallback callback);

    void showAd(RemoteHandle radioStorage, String str);

    void setVolume(float f);

    void setPlayingState(boolean playing) throws RemoteException;

    void setAppId(String appId);

    float getVolume();

    void setUserAgent(String userAgent);

    String getVersion();

    List getInstalledApps();

    void stop();

    void setListener(FullScreenCallbackListener listener);
}
