// Stand-in for Google Play services' BasePendingResult (play-services-base): a result that is set once
// (C), or failed with a Status (A), and then tells its status listeners (y).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public class BasePendingResult extends PendingResult {
    private final ArrayList<PendingResult.StatusListener> listeners = new ArrayList<>();
    public final Object client;
    private boolean ready;
    private Object result;
    private Status status;

    public BasePendingResult() {
        this(null);
    }

    public BasePendingResult(Object client) {
        this.client = client;
    }

    public final synchronized boolean isReady() {
        return this.ready;
    }

    public final synchronized Object getResult() {
        return this.result;
    }

    public final void C(Object result) {
        Status status = result instanceof Result ? ((Result) result).getStatus() : (result instanceof Status ? (Status) result : Status.i);
        complete(result, status);
    }

    public final void A(Status status) {
        complete(status, status);
    }

    private void complete(Object result, Status status) {
        ArrayList<PendingResult.StatusListener> notify;
        synchronized (this) {
            // A second completion is dropped silently in this stub, whereas the real
            // BasePendingResult throws IllegalStateException when results are set twice.
            if (this.ready) {
                return;
            }
            this.ready = true;
            this.result = result;
            this.status = status;
            notify = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (PendingResult.StatusListener listener : notify) {
            listener.onComplete(status);
        }
    }

    public final void y(PendingResult.StatusListener listener) {
        Status done;
        synchronized (this) {
            if (!this.ready) {
                this.listeners.add(listener);
                return;
            }
            done = this.status;
        }
        listener.onComplete(done);
    }
}
