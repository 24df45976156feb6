/*
 * Handles device-side requests from the page, chosen by the action code, with each request reading
 * one query parameter into text. Code 0 copies text to the clipboard. Code 1 switches the host
 * activity to the named tab. Any other code starts an in-app review flow. The review branch wraps
 * the activity, text and a WheelReviewTarget bridge in a ReviewContext, and hands the flow
 * request's result to OnTaskCompleteListener.
 */
package app.webbridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import app.analytics.OnTaskCompleteListener;
import app.download.ReviewContext;

import ui.FragmentHost;

import web.callbacks.WheelReviewTarget;

public final class NativeAction extends WebAction {
  public final int action;
  public final ActionTarget fragment;
  public final String text;

  public NativeAction(Context context, Uri data, ActionTarget fragment, int action) {
    super(context);
    this.action = action;
    // Code 1 reads tab and code 2 reads extra. Every other code, including 0 and codes above 2,
    // reads text, so codes above 2 pass text into the review branch.
    if (action != 1) {
      if (action != 2) {
        this.fragment = fragment;
        text = data.getQueryParameter("text");
        return;
      }
      this.fragment = fragment;
      text = data.getQueryParameter("extra");
      return;
    }
    this.fragment = fragment;
    text = data.getQueryParameter("tab");
  }

  @Override
  public void run() {
    switch (action) {
      case 0: {
        Fragment fragment = (WheelWebViewFragment) this.fragment;
        if (fragment.getContext() != null) {
          ClipboardManager clipboardManager = (ClipboardManager) fragment.getContext()
              .getSystemService("clipboard");
          if (clipboardManager != null) {
            // The clip is always created with the label "label", and the copied text is the
            // parameter value as read.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("label", text));
          }
        }
        return;
      }
      case 1: {
        Fragment fragment = (WheelWebViewFragment) this.fragment;
        // instanceof also rejects a null activity, so a detached fragment or a host that is not a
        // FragmentHost ignores the request.
        if (fragment.getActivity() instanceof FragmentHost) {
          ((FragmentHost) fragment.getActivity()).selectTab(text);
        }
        return;
      }
      default: {
        WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
        if (fragment.getActivity() != null) {
          WheelReviewTarget bridge = new WheelReviewTarget(fragment);
          ReviewContext reviewContext = new ReviewContext(fragment.getActivity(), text, bridge);
          // The activity is read back through the context's reference and must be present and not
          // destroyed before the review is requested.
          if (reviewContext.activityRef.get() != null && !reviewContext.activityRef.get().isDestroyed()) {
            Context context = reviewContext.activityRef.get();
            Context applicationContext = context.getApplicationContext();
            // The application context is preferred, falling back to the activity itself when it is
            // null.
            Context reviewAppContext = applicationContext != null ? applicationContext : context;
            // In-app review flow request
            ReviewManager reviewManager = ReviewManagerFactory.create(reviewAppContext);
            Task<ReviewInfo> task = reviewManager.requestReviewFlow();
            // The listener receives the review context, the manager and the value 1, and continues
            // once the request task completes.
            task.addOnCompleteListener(new OnTaskCompleteListener(reviewContext, reviewManager, 1));
          }
        }
        return;
      }
    }
  }
}
