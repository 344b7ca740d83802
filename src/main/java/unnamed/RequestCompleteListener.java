/*
 * One callback gets the request with its network response; the other gets only the request when no
 * response can be used.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

/** Hears when a Volley request's network response arrives, or that none could be used. */
public interface RequestCompleteListener {
    void onResponseReceived(Request<?> request, Response<?> response);

    void onNoUsableResponseReceived(Request<?> request);
}
