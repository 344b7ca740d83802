/*
 * Runnable that, when run, calls one of three static AFa1tSDK methods with the stored instance,
 * picked by the selector b fixed at construction.
 */
package com.appsflyer.internal;

public final class b implements Runnable {
    public final int b;
    public final AFa1tSDK d;

    public b(AFa1tSDK sdk, int i) {
        this.b = i;
        this.d = sdk;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are matched; any other value, negatives included, calls AFa1tSDK.a.
        switch (this.b) {
            case 0:
                AFa1tSDK.f(this.d);
                return;
            case 1:
                AFa1tSDK.c(this.d);
                return;
            default:
                AFa1tSDK.a(this.d);
                return;
        }
    }
}
