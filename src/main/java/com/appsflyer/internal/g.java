/*
 * Runnable that, by selector b, runs one of four actions on the stored object: static calls on
 * AFb1gSDK, AFa1tSDK or AFe1wSDK, or unregisterClient on an AFd1vSDK.
 */
package com.appsflyer.internal;

public final class g implements Runnable {
    public final int b;
    public final Object d;

    public g(Object obj, int i) {
        this.b = i;
        this.d = obj;
    }

    @Override
    public final void run() {
        // The object is cast per case, so it must match the selector's type or run throws
        // ClassCastException; values above 2 reach the default.
        switch (this.b) {
            case 0:
                AFb1gSDK.b((AFb1gSDK) this.d);
                return;
            case 1:
                AFa1tSDK.e((AFc1bSDK) this.d);
                return;
            case 2:
                ((AFd1vSDK) this.d).unregisterClient();
                return;
            default:
                AFe1wSDK.a((AFe1wSDK) this.d);
                return;
        }
    }
}
