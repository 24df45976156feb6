/*
 * Two profile requests from the page, chosen by the action code. Code 0 sets a badge text on a
 * host tab. Any other code builds a UserProfile from two parameters and passes it to the ad
 * manager with the fragment's context.
 */
package app.webbridge;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.profile.UserProfile;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import ui.FragmentHost;

public final class UserProfileAction extends WebAction {
  public final int action;
  public final ActionTarget fragment;
  public final String primaryParam;
  public final String secondaryParam;

  public UserProfileAction(Context context, Uri data, ActionTarget fragment, int action) {
    super(context);
    this.action = action;
    // Code 1 reads gender and birthday. Every other code, including 0, reads tab and badge_text,
    // so codes above 1 build the profile from those two values.
    if (action != 1) {
      this.fragment = fragment;
      primaryParam = data.getQueryParameter("tab");
      secondaryParam = data.getQueryParameter("badge_text");
      return;
    }
    this.fragment = fragment;
    primaryParam = data.getQueryParameter("gender");
    secondaryParam = data.getQueryParameter("birthday");
  }

  @Override
  public void run() {
    switch (action) {
      case 0: {
        Fragment fragment = (WheelWebViewFragment) this.fragment;
        // A host that is not a FragmentHost, or a null activity, leaves the badge unchanged.
        if (fragment.getActivity() instanceof FragmentHost) {
          ((FragmentHost) fragment.getActivity()).setTabBadge(primaryParam, secondaryParam);
        }
        return;
      }
      default: {
        WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
        if (fragment.getContext() != null) {
          // Either value may be null when its parameter is absent, and UserProfile stores nulls as
          // given.
          UserProfile profile = new UserProfile(primaryParam, secondaryParam);
          fragment.adManager.setUserProfile(fragment.getContext(), profile);
        }
        return;
      }
    }
  }
}
