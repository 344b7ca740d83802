/*
 * Tracks an ad network request's delivery state under one lock. Subclasses supply deliverResponse,
 * and finish logs a marker and drops the error listener.
 */
package unnamed;

import android.util.Log;

/**
 * An ad network request (the Mobile Ads SDK's Volley copy) as its delivery sees it: it is marked
 * delivered, hands its response on, keeps markers of its progress and is finished once.
 */
public abstract class AdHttpRequest {
    /**
     * Guards delivered, finished and errorListener, so threads see one another's writes.
     */
    public final Object lock = new Object();
    public RequestErrorListener errorListener;
    public boolean delivered;
    public boolean finished;

    public AdHttpRequest(RequestErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void markDelivered() {
        synchronized (this.lock) {
            this.delivered = true;
        }
    }

    public abstract void deliverResponse(Object response);

    public void addMarker(String marker) {
        // Markers go to the verbose log under the "Ads" tag.
        Log.v("Ads", marker);
    }

    public void finish(String marker) {
        // The marker is logged before the lock is taken, so logging never holds up other threads.
        addMarker(marker);
        synchronized (this.lock) {
            this.finished = true;
            // The listener is dropped, so no error is reported after finishing and the request no
            // longer holds it.
            this.errorListener = null;
        }
    }
}
