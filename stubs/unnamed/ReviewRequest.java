// Stand-in for Play Core's review request to the Play Store (run only when the store is found): the
// store grants the review.
package unnamed;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewRequest implements Runnable {
    public final ReviewService service;
    public final PendingTaskSource source;

    public ReviewRequest(ReviewService service, PendingTaskSource source, PendingTaskSource sameSource) {
        this.service = service;
        this.source = source;
    }

    @Override
    public void run() {
        this.source.task.setResult(new ReviewInfo());
    }
}
