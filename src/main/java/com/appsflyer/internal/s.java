/*
 * Runnable binding an AFi1aSDK and a ReferrerProp, then passing both to AFi1aSDK.d for selector 0
 * or AFi1aSDK.e for any other value.
 */
package com.appsflyer.internal;

import com.appsflyer.sdk_base.referrer.ReferrerProp;

public final class s implements Runnable {
    public final int b;
    public final AFi1aSDK d;
    public final ReferrerProp e;

    public s(AFi1aSDK sdk, ReferrerProp referrerProp, int i) {
        this.b = i;
        this.d = sdk;
        // The ReferrerProp is held unchanged until run, so the call uses the object given at
        // construction.
        this.e = referrerProp;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                AFi1aSDK.d(this.d, this.e);
                return;
            default:
                AFi1aSDK.e(this.d, this.e);
                return;
        }
    }
}
