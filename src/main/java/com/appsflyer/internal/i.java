/*
 * Function0 that yields one of four values from the stored AFc1aSDK, chosen by selector b: two
 * static helpers or the instance methods AFLogger and enableTCFDataCollection.
 */
package com.appsflyer.internal;

import kotlin.jvm.functions.Function0;

public final class i implements Function0 {
    public final int b;
    public final AFc1aSDK d;

    public i(AFc1aSDK sdk, int i) {
        this.b = i;
        this.d = sdk;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 2 are explicit; 3 and any other value reach AFc1aSDK.c, whose result is
        // returned as is.
        switch (this.b) {
            case 0:
                return AFc1aSDK.a(this.d);
            case 1:
                return this.d.AFLogger();
            case 2:
                return this.d.enableTCFDataCollection();
            default:
                return AFc1aSDK.c(this.d);
        }
    }
}
