/*
 * Serves two callback interfaces over one stored object: onRemoteConfigUpdateFinished forwards to
 * AFa1tSDK.h and onSuccess forwards to AFc1tSDK.a, each casting b to its own type.
 */
package com.appsflyer.internal;

import unnamed.SuccessListener;
import unnamed.SuccessResult;

public final class f implements AFf1mSDK, SuccessListener {
    public final Object b;

    public f(Object obj) {
        this.b = obj;
    }

    @Override
    public void onRemoteConfigUpdateFinished(AFf1pSDK sdk) {
        AFa1tSDK.h((AFa1tSDK) this.b, sdk);
    }

    @Override
    public void onSuccess(Object obj) {
        // The untyped result is cast to SuccessResult before forwarding.
        AFc1tSDK.a((AFc1tSDK) this.b, (SuccessResult) obj);
    }
}
