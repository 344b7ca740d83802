/*
 * Runnable that hands a stored AFe1wSDK and AFe1ySDK pair to AFe1wSDK.c when selector b is 0,
 * otherwise to AFe1wSDK.d.
 */
package com.appsflyer.internal;

public final class p implements Runnable {
    public final int b;
    public final AFe1wSDK d;
    public final AFe1ySDK e;

    public p(AFe1wSDK sdk, AFe1ySDK result, int i) {
        this.b = i;
        this.d = sdk;
        // Both references are captured at construction, so run uses the objects passed then.
        this.e = result;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                AFe1wSDK.c(this.d, this.e);
                return;
            default:
                AFe1wSDK.d(this.d, this.e);
                return;
        }
    }
}
