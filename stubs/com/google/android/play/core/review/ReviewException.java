// Stand-in for Play In-App Review's ReviewException (com.google.android.play:review): a failed review request with its Status.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.Status;

public class ReviewException extends Exception {
    public final Status status;

    public ReviewException(Status status) {
        super(status.toString());
        this.status = status;
    }
}
