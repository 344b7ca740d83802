/*
 * Runs when a review-info Task finishes and picks its path only from whether the task succeeded.
 * The review manager and context are held untyped and cast only at call time, so the context must
 * be an Activity or the success path throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Kind 2: the answer to an in-app review request. When the review cannot be had (no Play Store),
 * the fallback (the store page) runs instead; a granted review (its ReviewInfo) launches the review
 * flow through the review manager over the context's activity.
 */
public final class CompletionCallback implements OnCompleteListener {
    public final int kind;
    public final Runnable fallback;
    public final Object reviewManager;
    public final Context context;

    public CompletionCallback(int kind, Runnable fallback, Object reviewManager, Context context) {
        this.kind = kind;
        this.fallback = fallback;
        this.reviewManager = reviewManager;
        this.context = context;
    }

    @Override
    public void onComplete(Task task) {
        // The task's result is read only on success, because getResult on a failed Task throws;
        // any failure, whatever its exception, takes the fallback.
        if (!task.isSuccessful()) {
            this.fallback.run();
        } else {
            ((com.google.android.play.core.review.b) this.reviewManager).launchReviewFlow((Activity) this.context, (ReviewInfo) task.getResult());
        }
    }
}
