package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 2: the answer to an in-app review request. When the review cannot be had (no Play Store),
 * the fallback (the store page) runs instead; a granted review shows in the Play Store's own UI.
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
        if (!task.isSuccessful()) {
            this.fallback.run();
        }
    }
}
