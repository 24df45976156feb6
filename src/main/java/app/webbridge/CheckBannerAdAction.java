/*
 * Answers the page's banner check by calling onCheckIsShowingBannerAdResult with whether the
 * fragment currently holds a cached ad.
 */
package app.webbridge;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.gallarel.android.ui.web.WheelWebViewFragment;

public final class CheckBannerAdAction extends WebAction {
  public final ActionTarget fragment;

  public CheckBannerAdAction(@NonNull Context context, @NonNull Uri data, @NonNull ActionTarget fragment) {
    super(context);
    this.fragment = fragment;
  }

  @Override
  public void run() {
    WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
    if (fragment.getContext() != null) {
      // The boolean goes through %s inside quotes, so the page receives the string "true" or
      // "false" rather than a JS boolean.
      fragment.evaluateScript(String.format("%s(\"%s\")", "javascript:onCheckIsShowingBannerAdResult",
          Boolean.valueOf(fragment.cachedAd != null)), null);
    }
  }
}
