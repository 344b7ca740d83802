// Stand-in for Google Play services' Task (play-services-tasks): a result that completes once and then
// calls its listeners, each on its executor (the main thread unless one is given).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class Task<TResult> implements unnamed.TaskHandle {
    private final Object lock = new Object();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public static Executor mainExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    public boolean isComplete() {
        synchronized (this.lock) {
            return this.complete;
        }
    }

    public final boolean j() {
        return isComplete();
    }

    /** This stand-in's tasks are never cancelled: they complete with a result or an exception. */
    public boolean isCanceled() {
        return false;
    }

    public final boolean i() {
        return isCanceled();
    }

    public boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && this.exception == null;
        }
    }

    public TResult getResult() {
        synchronized (this.lock) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.exception != null) {
                // Wraps the failure in a plain RuntimeException, where the library throws
                // RuntimeExecutionException, so a catch written for that type misses this one.
                throw new RuntimeException(this.exception);
            }
            return this.result;
        }
    }

    public Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    /**
     * Public here so callers can complete the task directly; the library's Task is abstract and is
     * completed through TaskCompletionSource.
     */
    public void setResult(TResult value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(TResult value, Exception e) {
        ArrayList<Runnable> run;
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = value;
            this.exception = e;
            run = new ArrayList<>(this.pending);
            this.pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenDone(Executor executor, Runnable action) {
        Runnable posted = () -> executor.execute(action);
        synchronized (this.lock) {
            if (!this.complete) {
                this.pending.add(posted);
                return;
            }
        }
        posted.run();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(mainExecutor(), listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                Task<R> inner = continuation.then(this);
                inner.addOnCompleteListener(Runnable::run, done -> {
                    if (done.isSuccessful()) {
                        next.setResult(done.getResult());
                    } else {
                        next.setException(done.getException());
                    }
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    public final <R> Task<R> g(Executor executor, Continuation<TResult, Task<R>> continuation) {
        return continueWithTask(executor, continuation);
    }

    @Override
    public Task<TResult> addCompletionListener(Executor executor, OnCompleteListener listener) {
        return addOnCompleteListener(executor, listener);
    }
}
