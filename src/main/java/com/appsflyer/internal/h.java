/*
 * Runnable pairing an AFb1gSDK with an Intent and passing both to AFb1gSDK.c when the selector is
 * 0, or to AFb1gSDK.a for any other value.
 */
package com.appsflyer.internal;

import android.content.Intent;

public final class h implements Runnable {
    public final int b;
    public final AFb1gSDK d;
    public final Intent e;

    public h(AFb1gSDK sdk, Intent intent, int i) {
        this.b = i;
        this.d = sdk;
        // The intent is kept as given and handed over only when run executes, not at construction.
        this.e = intent;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                AFb1gSDK.c(this.d, this.e);
                return;
            default:
                AFb1gSDK.a(this.d, this.e);
                return;
        }
    }
}
