// Stand-in for Play in-app review's com.google.android.play.core.review.ReviewManagerFactory.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        // Unlike the Play library, ignores the context and returns a manager whose review requests
        // always fail.
        return new ReviewManager.NoPlayStoreReviewManager();
    }
}
