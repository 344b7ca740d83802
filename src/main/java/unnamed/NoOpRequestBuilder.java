package unnamed;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Request builder that ignores every setting: each setter returns the same instance without
 * storing anything, isLoading is always false, isReady is always true and getResult is always
 * null. The three query methods enter and leave the instance's monitor before returning, so they
 * wait for any other thread holding that lock. Because nothing is kept, calls can be chained or
 * repeated in any order with the same outcome.
 */
public final class NoOpRequestBuilder implements AdRequestBuilder {
    @Override
    public final AdRequestBuilder setName(final String name) {
        return this;
    }

    @Override
    public final AdRequestBuilder reset() {
        return this;
    }

    @Override
    public final AdRequestBuilder setEnabled(final boolean enabled) {
        return this;
    }

    @Override
    public final AdRequestBuilder setTag(final String tag) {
        return this;
    }

    @Override
    public final boolean isLoading() {
        synchronized (this) {}
        return false;
    }

    @Override
    public final AdRequestBuilder clearState() {
        return this;
    }

    @Override
    public final AdRequestBuilder setError(final Throwable error) {
        return this;
    }

    @Override
    public final AdRequestBuilder setAdError(final zze zze) {
        return this;
    }

    @Override
    public final AdRequestBuilder setLoadInfo(final AdLoadInfo loadInfo) {
        return this;
    }

    @Override
    public final boolean isReady() {
        synchronized (this) {}
        return true;
    }

    @Override
    public final AdRequestBuilder setPriority(final int priority) {
        return this;
    }

    @Override
    public final AdRequestBuilder setLabel(final String label) {
        return this;
    }

    @Override
    public final AdRequestResult getResult() {
        synchronized (this) {}
        return null;
    }

    @Override
    public final AdRequestBuilder setCount(final int count) {
        return this;
    }
}
