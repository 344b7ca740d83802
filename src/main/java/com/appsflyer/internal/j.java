/*
 * Rejection handler that forwards each task a ThreadPoolExecutor refuses, together with that
 * executor, to AFc1aSDK.b.
 */
package com.appsflyer.internal;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class j implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        // Keeps no state, so one instance can be attached to any number of pools.
        AFc1aSDK.b(runnable, threadPoolExecutor);
    }
}
