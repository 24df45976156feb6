/*
 * One completion listener serves two kinds of task, chosen by kind. Kind 0 handles a token fetch,
 * with source a FcmTokenHolder and extra a Context. Any other kind handles a review-info request,
 * with source a ReviewContext and extra a ReviewManager. The casts assume that each caller pairs
 * kind with these types.
 */
package app.analytics;

import android.content.Context;

import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.download.ReviewCompleteListener;
import app.download.ReviewContext;
import app.profile2.TokenRegistrar;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import web.callbacks.WheelReviewTarget;

import java.util.Locale;
import java.util.Objects;

public final class OnTaskCompleteListener implements OnCompleteListener {
   public final int kind;
   public final Object source;
   public final Object extra;

   public OnTaskCompleteListener(Object source, Object extra, int kind) {
      this.kind = kind;
      this.source = source;
      this.extra = extra;
   }

   @Override
   public final void onComplete(Task task) {
      switch(this.kind) {
         case 0:
            FcmTokenHolder holder = (FcmTokenHolder)this.source;
            Context context = (Context)this.extra;
            Objects.requireNonNull(holder);
            if (task.isSuccessful()) {
               String token = (String)task.getResult();
               // The token is also given to a TokenRegistrar, but only when the holder's settings
               // hold a positive timestamp.
               if (holder.settings.getTimestamp() > 0L) {
                  (new TokenRegistrar(context, holder.senderId)).saveString(token);
               }

               // Stored after every successful fetch, overwriting any earlier "fcm_token" value.
               holder.store.putString("fcm_token", token);
            }

            return;
         default:
            ReviewContext reviewContext = (ReviewContext)this.source;
            ReviewManager reviewManager = (ReviewManager)this.extra;
            // Nothing is done once the activity has been collected or destroyed, because both the
            // review flow and the script callback need a live screen.
            if (reviewContext.activityRef.get() != null && !reviewContext.activityRef.get().isDestroyed()) {
               if (task.isSuccessful()) {
                  // On success the review flow is launched, and its own completion is handled by a
                  // ReviewCompleteListener sharing the same context.
                  reviewManager.launchReviewFlow(reviewContext.activityRef.get(), (ReviewInfo)task.getResult()).addOnCompleteListener(new ReviewCompleteListener(reviewContext));
               } else {
                  // Failures that are not a ReviewException are reported with error code -1.
                  int errorCode = task.getException() instanceof ReviewException ? ((ReviewException)task.getException()).getErrorCode() : -1;

                  ReviewContext.ReviewTarget target = reviewContext.target;
                  String callbackName = reviewContext.callbackName;
                  WheelReviewTarget bridge = (WheelReviewTarget)target;
                  if (bridge.fragment.getContext() != null) {
                     // For example, error code 2 and callback name "cb" evaluate
                     // javascript:onGooglePlayInAppReviewFailed(2, "cb") in the fragment.
                     // Locale.ENGLISH keeps the digits ASCII.
                     bridge.fragment.evaluateScript(String.format(Locale.ENGLISH, "%s(%d, \"%s\")", "javascript:onGooglePlayInAppReviewFailed", Integer.valueOf(errorCode), callbackName), null);
                  }
               }
            }

            return;
      }
   }
}
