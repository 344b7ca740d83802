/*
 * Function0 whose invoke returns the result of one of four static calls, chosen by selector b,
 * after casting the stored object to the type that call expects.
 */
package com.appsflyer.internal;

import kotlin.jvm.functions.Function0;

public final class d implements Function0 {
    public final int b;
    public final Object d;

    public d(Object obj, int i) {
        this.b = i;
        this.d = obj;
    }

    @Override
    public final Object invoke() {
        // Case 2 passes an AFc1bSDK to AFf1uSDK.a, and any selector above 2 goes to AFf1uSDK.b; a
        // stored object of the wrong type fails with ClassCastException.
        switch (this.b) {
            case 0:
                return AFa1tSDK.b((AFa1tSDK) this.d);
            case 1:
                return AFc1gSDK.a((AFc1gSDK) this.d);
            case 2:
                return AFf1uSDK.a((AFc1bSDK) this.d);
            default:
                return AFf1uSDK.b((AFf1uSDK) this.d);
        }
    }
}
