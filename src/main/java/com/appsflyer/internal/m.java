/*
 * Function0 that returns AFd1jSDK.a of the stored instance when selector b is 0 and AFd1jSDK.b for
 * any other value.
 */
package com.appsflyer.internal;

import kotlin.jvm.functions.Function0;

public final class m implements Function0 {
    public final int b;
    public final AFd1jSDK d;

    public m(AFd1jSDK sdk, int i) {
        this.b = i;
        this.d = sdk;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return AFd1jSDK.a(this.d);
            default:
                return AFd1jSDK.b(this.d);
        }
    }
}
