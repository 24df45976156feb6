// Stand-in for Play in-app review's com.google.android.play.core.review.ReviewManager: this machine
// has no Play Store, so a review flow request fails with error -1 (Play Store not found).
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);

    final class NoPlayStoreReviewManager implements ReviewManager {
        @Override
        public Task<ReviewInfo> requestReviewFlow() {
            return Tasks.forException(new ReviewException(-1));
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            return Tasks.forResult(null);
        }
    }
}
