// Stand-in for Google Play services' PendingResult (play-services-basement): a result still on its way.
package com.google.android.gms.common.api;

public abstract class PendingResult {
    public interface StatusListener {
        void onComplete(Status status);
    }
}
