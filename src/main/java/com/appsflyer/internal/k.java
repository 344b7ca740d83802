/*
 * Two helpers that shut an executor down and block until it has terminated, one taking AFc1oSDK
 * and one taking any ExecutorService, with identical steps. Each skips an executor already
 * terminated, calls shutdown once, then loops on awaitTermination in one-day waits until
 * termination is reported. An interrupt while waiting triggers shutdownNow on its first occurrence
 * only, and the interrupt flag is set again after the loop so callers still see it.
 */
package com.appsflyer.internal;

import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class k {
    // Shuts the executor down and waits until it terminates; an interrupt forces shutdownNow
    // once and is re-raised on the current thread afterwards.
    public static void a(AFc1oSDK executor) {
        // The common ForkJoinPool is left alone above API level 23, because it ignores shutdown
        // and waiting for it would not end; on 23 or lower, or for any other executor, the
        // shutdown proceeds.
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            // An already terminated executor is neither shut down again nor waited on.
            boolean isTerminated = executor.isTerminated();
            boolean interrupted = false;
            if (!isTerminated) {
                executor.shutdown();
                while (!isTerminated) {
                    try {
                        // Each wait returns true once terminated or false after a day, in which
                        // case the loop waits again; there is no overall time limit.
                        isTerminated = executor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!interrupted) {
                            // Only the first interrupt cancels running tasks; later interrupts
                            // just continue waiting.
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // Restores the interrupt status that was cleared when InterruptedException was
                    // thrown.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Same steps as a for a plain ExecutorService: one shutdown, repeated one-day waits, a single
     * shutdownNow on the first interrupt and the interrupt re-raised afterwards.
     */
    public static void b(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool()) {
            boolean isTerminated = executorService.isTerminated();
            boolean interrupted = false;
            if (!isTerminated) {
                executorService.shutdown();
                while (!isTerminated) {
                    try {
                        isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
