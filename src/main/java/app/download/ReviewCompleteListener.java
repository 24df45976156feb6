package app.download;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import web.callbacks.WheelReviewTarget;

/**
 * Bridges the task result back to the WebView callback.
 */
public final class ReviewCompleteListener implements OnCompleteListener {

    public final ReviewContext context;

    public ReviewCompleteListener(ReviewContext context) {
        this.context = context;
    }

    /**
     * Runs when the review task finishes, with any result; the task itself is never inspected.
     */
    @Override
    public final void onComplete(Task task) {
        // Assumes the target is a WheelReviewTarget; any other ReviewTarget throws
        // ClassCastException here.
        WheelReviewTarget bridge = (WheelReviewTarget) context.target;
        // Skips the call once the host has no context, so JavaScript is not run on a detached
        // host.
        if (bridge.fragment.getContext() != null) {
            bridge.fragment.evaluateScript(
                    String.format("%s(\"%s\")", "javascript:onGooglePlayInAppReviewCompleted", context.callbackName),
                    null);
        }
    }
}
