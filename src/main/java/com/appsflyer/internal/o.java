/*
 * Function0 returning AFe1iSDK.b of the stored instance for selector 0 and AFe1iSDK.a for every
 * other selector value.
 */
package com.appsflyer.internal;

import kotlin.jvm.functions.Function0;

public final class o implements Function0 {
    public final int b;
    public final AFe1iSDK d;

    public o(AFe1iSDK sdk, int i) {
        this.b = i;
        this.d = sdk;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return AFe1iSDK.b(this.d);
            default:
                return AFe1iSDK.a(this.d);
        }
    }
}
