// Stand-in for Play Core's ReviewManager implementation (shrunk name b): holds the review service
// client (a) and launches the review flow, as Play Core does, by starting its dialog wrapper screen
// over the activity; here the flow's task completes at once.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import unnamed.PendingTask;
import unnamed.ReviewService;

public final class b {
    public final ReviewService a;

    public b(ReviewService service) {
        this.a = service;
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        // Ignores info; the library passes its PendingIntent to the wrapper screen in this
        // Intent's extras.
        activity.startActivity(new Intent().setClassName(activity, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"));
        PendingTask<Void> task = new PendingTask<>();
        task.setResult(null);
        return task;
    }
}
