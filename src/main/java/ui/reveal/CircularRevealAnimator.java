/*
 * Builds a circular reveal as two animators played together. One drives the view's RevealInfo
 * property toward the target centre and radius. The other is the platform clip reveal, running
 * from the radius already stored on the view to the target.
 */
package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

public final class CircularRevealAnimator {
    @NonNull
    public static Animator createRevealAnimator(
            @NonNull CircularRevealView revealView, float centerX, float centerY, float radius) {

        Animator revealInfoAnimator =
                ObjectAnimator.ofObject(
                        revealView,
                        CircularRevealView.CircularRevealProperty.CIRCULAR_REVEAL,
                        CircularRevealView.RevealEvaluator.REVEAL_INFO_EVALUATOR,
                        new CircularRevealView.RevealInfo(centerX, centerY, radius));

        // The stored RevealInfo supplies the start radius, so it must be set before this call;
        // e.g. stored 0 and target 200 reveals outward from a point.
        CircularRevealView.RevealInfo revealInfo = revealView.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException(
                    "Caller must set a non-null RevealInfo before calling this.");
        }
        float initialRadius = revealInfo.radius;

        // The cast requires revealView to be a View, and the centre is truncated to whole pixels,
        // e.g. 10.7 becomes 10.
        Animator circularRevealAnimator =
                ViewAnimationUtils.createCircularReveal(
                        (View) revealView,
                        (int) centerX,
                        (int) centerY,
                        initialRadius,
                        radius);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(revealInfoAnimator, circularRevealAnimator);
        return set;
    }
}
