/*
 * Runs app-level requests from the page against the hosting web view fragment, chosen by the
 * action code. Code 0 closes the hosting activity. Code 1 wipes the signed-in session and local
 * stores, then relaunches the app. Any other code opens the user settings screen, but only for a
 * logged-in user. Each branch first checks that the fragment is attached and otherwise does
 * nothing.
 */
package app.webbridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.analytics.AppComponents;
import app.util.DeviceUtils2;

import com.gallarel.android.ui.settings.UserSettingsActivity;
import com.gallarel.android.ui.web.WheelWebViewFragment;

public final class AppResetAction extends WebAction {
  public final int action;
  public final ActionTarget fragment;

  public AppResetAction(Context context, Uri data, ActionTarget fragment, int action) {
    super(context);
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public void run() {
    switch (action) {
      case 0: {
        Fragment fragment = (WheelWebViewFragment) this.fragment;
        if (fragment.getActivity() != null) {
          fragment.getActivity().finish();
        }
        return;
      }
      case 1: {
        WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
        if (fragment.getContext() != null) {
          // Reset order is device preferences, sign-out, an empty token in the API manager, then
          // the three preference stores. All of this happens before the relaunch, so the new task
          // starts without the saved session.
          DeviceUtils2.clearPreferences(fragment.getContext());
          fragment.signInManager.signOut();
          fragment.apiManager.putString("token", "");
          fragment.commonPreferences.store.clear();
          fragment.offerwallPreferences.store.clear();
          fragment.preferencesManager.store.clear();
          // Resolves the launch intent of this app's own package. If none resolves, the data is
          // still cleared but nothing restarts.
          Intent launchIntentForPackage = fragment.getContext().getPackageManager()
              .getLaunchIntentForPackage(AppComponents.getInstance().getPackageName());
          if (launchIntentForPackage != null) {
            // New task that clears the existing one, so the app starts over
            launchIntentForPackage.addFlags(335577088);
            fragment.startActivity(launchIntentForPackage);
          }
        }
        return;
      }
      default: {
        WheelWebViewFragment fragment = (WheelWebViewFragment) this.fragment;
        // Settings open only when the timestamp store reports a logged-in user; otherwise the
        // request is silently ignored.
        if (fragment.getContext() != null && fragment.timestampStore.isLoggedIn()) {
          Context context = fragment.getContext();
          context.startActivity(new Intent(context, UserSettingsActivity.class));
        }
        return;
      }
    }
  }
}
