/*
 * Opens another app named by the page. It launches the app when installed; otherwise it opens the
 * given URL in the Play Store app if that is installed, and otherwise in any app that handles the
 * URL. Launch failures are recorded to the crash reporter rather than thrown.
 */
package app.webbridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.util.DeviceUtils2;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import crashreport.CrashReporter;

public final class OpenAppAction extends WebAction {
  public final ActionTarget fragment;
  public final String packageName;
  public final String url;

  public OpenAppAction(@NonNull Context context, @NonNull Uri data, @NonNull ActionTarget fragment) {
    super(context);
    this.fragment = fragment;
    packageName = data.getQueryParameter("package_name");
    url = data.getQueryParameter("url");
  }

  @Override
  public void run() {
    Fragment fragment = (WheelWebViewFragment) this.fragment;
    if (fragment.getActivity() != null) {
      try {
        // The URL is parsed before the branch even though only the two fallbacks use it. A null
        // url makes Uri.parse throw, which the catch records.
        Uri uri = Uri.parse(url);
        Intent launchIntentForPackage;
        if (DeviceUtils2.isPackageInstalled(fragment.getActivity(), packageName)) {
          launchIntentForPackage = fragment.getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
          // An installed package without a launcher entry yields null, and the request ends
          // without opening anything.
          if (launchIntentForPackage == null) {
            return;
          }
          launchIntentForPackage.setFlags(270532608);
        } else if (DeviceUtils2.isPackageInstalled(fragment.getActivity(), "com.android.vending")) {
          launchIntentForPackage = new Intent("android.intent.action.VIEW");
          launchIntentForPackage.setData(uri);
          // Setting the package restricts the view intent to the store app instead of letting any
          // handler take it.
          launchIntentForPackage.setPackage("com.android.vending");
        } else {
          launchIntentForPackage = new Intent("android.intent.action.VIEW", uri);
        }
        fragment.startActivity(launchIntentForPackage);
      } catch (ActivityNotFoundException | NullPointerException e) {
        CrashReporter.recordException(e);
      }
    }
  }
}
