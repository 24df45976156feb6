package app.webbridge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.review.ReviewException;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import app.analytics.ReviewResultListener;
import app.download.ReviewContext;

import ui.FragmentHost;

import web.callbacks.WheelFragmentBridgeC;

public final class NativeAction extends WebAction {
  public final int action;
  public final ActionTarget fragment;
  public final String text;

  public NativeAction(Context context, Uri data, ActionTarget fragment, int action) {
    super(context);
    this.action = action;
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
            clipboardManager.setPrimaryClip(ClipData.newPlainText("label", text));
          }
        }
        return;
      }
      case 1: {
        Fragment fragment = (WheelWebViewFragment) this.fragment;
        if (fragment.getActivity() instanceof FragmentHost) {
          ((FragmentHost) fragment.getActivity()).selectTab(text);
        }
        return;
      }
      default: {
        WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
        if (fragment.getActivity() != null) {
          WheelFragmentBridgeC bridge = new WheelFragmentBridgeC(fragment);
          ReviewContext reviewContext = new ReviewContext(fragment.getActivity(), text, bridge);
          if (reviewContext.activityRef.get() != null && !reviewContext.activityRef.get().isDestroyed()) {
            Context context = reviewContext.activityRef.get();
            Context applicationContext = context.getApplicationContext();
            Context reviewAppContext = applicationContext != null ? applicationContext : context;
            // In-app review flow request
            com.google.android.play.core.review.b_2 reviewManager = new com.google.android.play.core.review.b_2(
                new com.google.android.play.core.review.e_2(reviewAppContext));
            com.google.android.play.core.review.e_2 reviewService = reviewManager.a;
            m6.h_2 logger = com.google.android.play.core.review.e_2.c;
            logger.b("requestInAppReview (%s)", reviewService.b);
            m5.h_2 task;
            if (reviewService.a == null) {
              Object[] args = new Object[0];
              if (Log.isLoggable("PlayCore", 6)) {
                m6.h_2.c(logger.a, "Play Store app is either not installed or not the official version", args);
              }
              task = m5.k_2.d(new ReviewException(-1));
            } else {
              m5.i_2 completionSource = new m5.i_2<>();
              m6.r_2 connection = reviewService.a;
              com.google.android.play.core.review.c_2 requestCallback = new com.google.android.play.core.review.c_2(
                  reviewService, completionSource, completionSource);
              synchronized (connection.f) {
                connection.e.add(completionSource);
                completionSource.a.c(new m6.j_2(connection, completionSource, 0));
              }
              synchronized (connection.f) {
                if (connection.k.getAndIncrement() > 0) {
                  m6.h_2 connectionLogger = connection.b;
                  Object[] args = new Object[0];
                  if (Log.isLoggable("PlayCore", 3)) {
                    m6.h_2.c(connectionLogger.a, "Already connected to the service.", args);
                  }
                }
              }
              m6.l_2 startRequest = new m6.l_2(connection, completionSource, requestCallback);
              connection.a().post(startRequest);
              task = completionSource.a;
            }
            task.c(new ReviewResultListener(reviewContext, reviewManager, 1));
          }
        }
        return;
      }
    }
  }
}
