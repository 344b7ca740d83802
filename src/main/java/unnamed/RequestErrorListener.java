/*
 * A single callback, onError, taking the ads library's zzaub error object.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaub;

/** Receives a failed ad request's error. */
public interface RequestErrorListener {
    void onError(zzaub error);
}
