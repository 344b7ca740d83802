/*
 * Function0 pairing an AFj1sSDK with a String and returning one of three static results on them:
 * AFj1sSDK.b for selector 0, a for 1, d for any other value.
 */
package com.appsflyer.internal;

import kotlin.jvm.functions.Function0;

public final class x implements Function0 {
    public final int b;
    public final AFj1sSDK d;
    public final String e;

    public x(AFj1sSDK sdk, String str, int i) {
        this.b = i;
        this.d = sdk;
        // The string is passed through as given, null included; nothing checks it here.
        this.e = str;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return AFj1sSDK.b(this.d, this.e);
            case 1:
                return AFj1sSDK.a(this.d, this.e);
            default:
                return AFj1sSDK.d(this.d, this.e);
        }
    }
}
