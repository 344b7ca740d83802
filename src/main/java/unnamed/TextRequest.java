/*
 * Keeps a request's two listeners and its flags behind one lock. Error delivery copies the error
 * listener under the lock and calls it outside the lock; finish logs its marker, marks the request
 * finished and drops both listeners, so any delivery after that reaches nobody.
 */
package unnamed;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * A network request for text (Volley's StringRequest) as its delivery sees it: it can be cancelled,
 * keeps markers of its progress, hands its response to its listener and its error to the error
 * listener, and is finished once.
 */
public class TextRequest {
    /**
     * Guards canceled, finished and both listeners; every read and write of them in this class
     * takes it.
     */
    public final Object lock = new Object();
    public ResponseListener listener;
    public Response.ErrorListener errorListener;
    public boolean canceled;
    public boolean finished;

    public TextRequest(ResponseListener listener, Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public boolean isCanceled() {
        synchronized (this.lock) {
            return this.canceled;
        }
    }

    /**
     * Logs the marker at verbose level under the tag Volley.
     */
    public void addMarker(String marker) {
        Log.v("Volley", marker);
    }

    public void deliverError(VolleyError error) {
        Response.ErrorListener errorListener;
        synchronized (this.lock) {
            // Copying the listener under the lock and calling it after release means the callback
            // never runs while the lock is held.
            errorListener = this.errorListener;
        }
        // The listener is null after finish, so an error delivered after that is dropped.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    public void finish(String marker) {
        addMarker(marker);
        synchronized (this.lock) {
            this.finished = true;
            // Clearing both listeners lets them be collected once the request is done.
            this.listener = null;
            this.errorListener = null;
        }
    }
}
