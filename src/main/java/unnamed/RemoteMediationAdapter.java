/*
 * Declares, as an Android IInterface, the calls a remote ad adapter accepts: lifecycle control,
 * load calls for banner, interstitial, rewarded, rewarded video, native, app-open and
 * interscroller formats, show calls for interstitial, rewarded, rewarded video and app-open, and
 * getters for per-format adapters, device info and video controllers. Every load call takes a
 * request object and an ad unit id, and all of them except loadNativeAdWithSpec report back
 * through a MediationListener. Every show call takes a RemoteHandle, except showRewardedVideo,
 * which takes no arguments.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbyi;

import java.util.ArrayList;
import java.util.List;

public interface RemoteMediationAdapter extends IInterface {

    void initialize(RemoteHandle params);
    boolean isInitialized();
    void pause();
    void cancel();
    void resume();
    void destroy();
    void loadNativeAd(RemoteHandle params, zzm request, String adUnitId, String customEvent, MediationListener listener, zzbmk nativeOptions, ArrayList nativeTemplateIds);
    void loadRewardedAd(RemoteHandle params, zzm request, String adUnitId, String customEvent, MediationListener listener);
    void loadInterstitial(RemoteHandle params, zzm request, String adUnitId, MediationListener listener);
    void showInterstitial(RemoteHandle params);
    void loadRewardedVideo(RemoteHandle params, zzm request, String adUnitId, MediationListener listener);
    void showRewardedVideo();
    boolean isLoaded();
    /**
     * Banner and interscroller loads are the only calls that also take a size object.
     */
    void loadBannerAd(RemoteHandle params, zzr size, zzm request, String adUnitId, String customEvent, MediationListener listener);
    AdapterDeviceInfo getDeviceInfo();
    zzbyi getVideoController();
    void setImmersiveMode(boolean enabled);
    void initializeNative(RemoteHandle params, InitializationOptions nativeOptions, ArrayList nativeTemplateIds);
    void showRewardedAd(RemoteHandle params);
    void loadAppOpenAd(RemoteHandle params, zzm request, String adUnitId, MediationListener listener);
    void showAppOpenAd(RemoteHandle params);
    RemoteHandle getWrappedAdapter();
    BannerAdapter getBannerAdapter();
    NativeAdapter getNativeAdapter();
    zzbyi getSdkVideoController();
    InterstitialAdapter getInterstitialAdapter();
    RewardedAdapter getRewardedAdapter();
    void setAdInfo(zzm adInfo, String adUnitId);
    void loadNativeAdWithSpec(RemoteHandle params, zzm request, MediationSpec spec, String adUnitId);
    void loadInterscrollerAd(RemoteHandle params, zzr size, zzm request, String adUnitId, String customEvent, MediationListener listener);
    void initializeWithSegments(RemoteHandle params, MediationSpec segments, List entries);
}
