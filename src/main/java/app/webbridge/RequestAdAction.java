/*
 * Asks a SignInRequester host activity to request an account for the page's placement. It passes a
 * LoginCallback bound to the fragment and that placement.
 */
package app.webbridge;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import signin.SignInRequester;

import web.callbacks.LoginCallback;

public final class RequestAdAction extends WebAction {
  public final ActionTarget fragment;
  public final String placement;

  public RequestAdAction(@NonNull Context context, @NonNull Uri data, @NonNull ActionTarget fragment) {
    super(context);
    this.fragment = fragment;
    this.placement = data.getQueryParameter("placement");
  }

  @Override
  public void run() {
    WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
    // A host that is not a SignInRequester, or a detached fragment with a null activity, ignores
    // the request.
    if (fragment.getActivity() instanceof SignInRequester) {
      ((SignInRequester) fragment.getActivity()).requestAccount(placement, new LoginCallback(fragment, placement));
    }
  }
}
