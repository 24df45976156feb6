/*
 * Holds the wheel web view fragment as a review target; the class body adds only that field and
 * its constructor.
 */
package web.callbacks;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import app.download.ReviewContext.ReviewTarget;

public final class WheelReviewTarget implements ReviewTarget {
    public final WheelWebViewFragment fragment;

    public WheelReviewTarget(WheelWebViewFragment fragment) {
        this.fragment = fragment;
    }
}
