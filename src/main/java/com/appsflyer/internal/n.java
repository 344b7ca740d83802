/*
 * Runnable holding a target, an argument and a selector, and passing both objects to one of six
 * static methods when run. Case 0 passes d as a Referrer and e as the AFe1fSDK; the other cases
 * pass d as their own class and e as a Runnable, Context or SensorEvent.
 */
package com.appsflyer.internal;

import android.content.Context;
import android.hardware.SensorEvent;

import com.appsflyer.sdk_base.referrer.Referrer;

public final class n implements Runnable {
    public final int b;
    public final Object d;
    public final Object e;

    /**
     * Constructor order is target, selector, argument; each cast in run depends on this pair
     * matching the selector.
     */
    public n(Object target, int i, Object argument) {
        this.b = i;
        this.d = target;
        this.e = argument;
    }

    @Override
    public final void run() {
        // Cases 2, 4 and the default all pass a Context, to AFi1bSDK, AFi1gSDK and AFi1iSDK
        // respectively; selectors 5 and above go to AFi1iSDK.
        switch (this.b) {
            case 0:
                AFe1fSDK.a((Referrer) this.d, (AFe1fSDK) this.e);
                return;
            case 1:
                AFi1aSDK.f((AFi1aSDK) this.d, (Runnable) this.e);
                return;
            case 2:
                AFi1bSDK.a((AFi1bSDK) this.d, (Context) this.e);
                return;
            case 3:
                AFi1dSDK.a((AFi1dSDK) this.d, (SensorEvent) this.e);
                return;
            case 4:
                AFi1gSDK.a((AFi1gSDK) this.d, (Context) this.e);
                return;
            default:
                AFi1iSDK.a((AFi1iSDK) this.d, (Context) this.e);
                return;
        }
    }
}
