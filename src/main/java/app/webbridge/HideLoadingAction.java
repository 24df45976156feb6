/*
 * Clears the fragment's loading indicators when the page asks: stops the swipe-refresh spinner and
 * sets both progress views to the same hidden visibility value. Nothing happens when the fragment
 * has no activity.
 */
package app.webbridge;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallarel.android.ui.web.WheelWebViewFragment;

public final class HideLoadingAction extends WebAction {
  public final ActionTarget fragment;

  public HideLoadingAction(@NonNull Context context, @NonNull Uri data, @NonNull ActionTarget fragment) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public void run() {
    WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
    if (fragment.getActivity() != null) {
      SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
      // Each view is null-checked separately, because any of them may be absent while the others
      // exist.
      if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setRefreshing(false);
      }
      View progressBar = fragment.progressBar;
      if (progressBar != null) {
        progressBar.setVisibility(8);
      }
      View progressBarCenter = fragment.progressBarCenter;
      if (progressBarCenter != null) {
        progressBarCenter.setVisibility(8);
      }
    }
  }
}
