/*
 * Handles the response to one of several photo-staging requests that share arrays and a latch. On
 * success, slot index of the staged-URI array receives the returned uri. On failure, the same slot
 * of the error collector's array receives the exception. The latch is counted down either way, so
 * a thread waiting on it resumes once every request has reported.
 */
package unnamed;

import com.facebook.FacebookException;
import com.facebook.FacebookGraphResponseException;
import com.facebook.FacebookRequestError;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class PhotoStagingCallback implements ResponseCallback {
    public final String[] stagedUris;
    public final int index;
    public final ErrorCollector errorHolder;
    public final CountDownLatch latch;

    public PhotoStagingCallback(String[] stagedPhotos, int i, ErrorCollector errorHolder, CountDownLatch latch) {
        this.stagedUris = stagedPhotos;
        this.index = i;
        this.errorHolder = errorHolder;
        this.latch = latch;
    }

    @Override
    public final void onCompleted(GraphResult response) {
        String[] stagedPhotos = this.stagedUris;
        int index = this.index;
        try {
            FacebookRequestError facebookRequestError = response.error;
            if (facebookRequestError != null) {
                // Uses the request error's message, falling back to a fixed text when it is null;
                // throwing routes the error into the catch below.
                String message = facebookRequestError.a();
                if (message == null) {
                    message = "Error staging photo.";
                }
                throw new FacebookGraphResponseException(response, message);
            }
            JSONObject jSONObject = response.json;
            if (jSONObject != null) {
                // A missing "uri" field gives null and counts as a failure, just like a missing
                // JSON body.
                String uri = jSONObject.optString("uri", null);
                if (uri != null) {
                    stagedPhotos[index] = uri;
                } else {
                    throw new FacebookException("Error staging photo.");
                }
            } else {
                throw new FacebookException("Error staging photo.");
            }
        } catch (Exception exception) {
            ((Exception[]) this.errorHolder.errors)[index] = exception;
        }
        // Outside the try so it runs on success and failure alike; skipping it would leave the
        // waiting thread blocked.
        this.latch.countDown();
    }
}
