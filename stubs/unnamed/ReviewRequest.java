// Stand-in for Play Core's review request to the Play Store: without the store it fails its task.
package unnamed;

import com.google.android.play.core.review.ReviewException;

public final class ReviewRequest implements Runnable {
    public final ReviewService service;
    public final PendingTaskSource source;

    public ReviewRequest(ReviewService service, PendingTaskSource source, PendingTaskSource sameSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        this.source.task.setException(new ReviewException(new com.google.android.gms.common.api.Status(-1, null, null, null)));
    }
}
