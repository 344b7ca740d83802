/*
 * Runnable calling AFj1vSDK.b on the stored instance for selector 0, AFj1vSDK.a for 1, and
 * AFj1vSDK.c for any other value.
 */
package com.appsflyer.internal;

public final class z implements Runnable {
    public final int b;
    public final AFj1vSDK d;

    public z(AFj1vSDK sdk, int i) {
        this.b = i;
        this.d = sdk;
    }

    @Override
    public final void run() {
        if (this.b == 0) {
            AFj1vSDK.b(this.d);
        } else if (this.b == 1) {
            AFj1vSDK.a(this.d);
        } else {
            AFj1vSDK.c(this.d);
        }
    }
}
