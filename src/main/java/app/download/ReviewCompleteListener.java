package app.download;

import tasks.OnCompleteListener;
import tasks.Task;
import web.WheelFragmentBridge;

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
        // Assumes the target is a WheelFragmentBridge; any other ReviewTarget throws
        // ClassCastException here.
        WheelFragmentBridge bridge = (WheelFragmentBridge) context.target;
        // Skips the call once the host has no context, so JavaScript is not run on a detached
        // host.
        if (bridge.host.getContext() != null) {
            bridge.host.runJavascript(
                    String.format("%s(\"%s\")", "javascript:onGooglePlayInAppReviewCompleted", context.callbackName),
                    null);
        }
    }
}
