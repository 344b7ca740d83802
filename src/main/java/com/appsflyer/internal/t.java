/*
 * Stateless Runnable whose run calls the static AFi1aSDK.c with no arguments.
 */
package com.appsflyer.internal;

public final class t implements Runnable {
    @Override
    public final void run() {
        AFi1aSDK.c();
    }
}
