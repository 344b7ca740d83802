// Stand-in for Google Mobile Ads' request trace (a builder of the trace of one ad request): named,
// tagged, counted and given its outcome; whether it is ready or loading, and its result.
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public interface AdRequestBuilder {
    AdRequestBuilder setName(String name);

    AdRequestBuilder reset();

    AdRequestBuilder setEnabled(boolean enabled);

    AdRequestBuilder setTag(String tag);

    boolean isLoading();

    AdRequestBuilder clearState();

    AdRequestBuilder setError(Throwable error);

    AdRequestBuilder setAdError(zze error);

    AdRequestBuilder setLoadInfo(AdLoadInfo loadInfo);

    boolean isReady();

    AdRequestBuilder setPriority(int priority);

    AdRequestBuilder setLabel(String label);

    AdRequestResult getResult();

    AdRequestBuilder setCount(int count);
}
