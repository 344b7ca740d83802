/*
 * Function0 that calls AFf1kSDK.b for selector 0 or AFf1kSDK.a otherwise, and boxes the primitive
 * boolean result for the untyped invoke.
 */
package com.appsflyer.internal;

import kotlin.jvm.functions.Function0;

public final class q implements Function0 {
    public final int b;
    public final AFf1kSDK d;

    public q(AFf1kSDK sdk, int i) {
        this.b = i;
        this.d = sdk;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (this.b) {
            case 0:
                result = AFf1kSDK.b(this.d);
                break;
            default:
                result = AFf1kSDK.a(this.d);
                break;
        }
        // Boolean.valueOf returns the shared TRUE or FALSE instance rather than allocating.
        return Boolean.valueOf(result);
    }
}
