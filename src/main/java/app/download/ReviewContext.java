package app.download;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Holds the activity, the JavaScript callback name and the target
 * that is notified when the in-app review completes.
 */
public final class ReviewContext {
    /**
     * Callers must check for null after get(), since the activity can be collected.
     */
    public final WeakReference<Activity> activityRef;
    public final String callbackName;
    public final ReviewTarget target;

    /**
     * Target notified when the review completes.
     */
    public interface ReviewTarget {
    }

    public ReviewContext(
            @NonNull Activity activity,
            @NonNull String callbackName,
            @NonNull ReviewTarget target) {
        // Held weakly so a pending review does not keep the activity alive; the reference may be
        // cleared.
        this.activityRef = new WeakReference<>(activity);
        this.callbackName = callbackName;
        this.target = target;
    }
}
