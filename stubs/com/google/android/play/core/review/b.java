// Stand-in for Play Core's ReviewManager implementation (shrunk name b): holds the review service
// client (a).
package com.google.android.play.core.review;

import unnamed.ReviewService;

public final class b {
    public final ReviewService a;

    public b(ReviewService service) {
        this.a = service;
    }
}
