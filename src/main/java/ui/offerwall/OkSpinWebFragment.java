/*
 * Shows offerwall web content in a WebViewFragment and exposes a JavaScript bridge named "Android"
 * through which the page can open links outside the WebView. openBrowser sends a URL or intent:
 * URI to an external activity, and on Huawei devices pins it to a browser package chosen by
 * resolveBrowserPackage. openWebview opens the URL in OkSpinWebViewActivity. Both bridge methods
 * return early when the fragment has no activity. They report any exception to CrashReporter
 * instead of passing it back to the page.
 */
package ui.offerwall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarel.android.offerwall_adapter.okspin.ui.OkSpinWebViewActivity;
import com.gallarel.android.ui.web.WebViewFragment;

import crashreport.CrashReporter;

import java.util.ArrayList;
import java.util.List;

public class OkSpinWebFragment extends WebViewFragment {
  /**
   * Passed as the flags of queryIntentActivities, so no extra filter flags apply.
   */
  public static final int ZERO = 0;

  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The bridge is registered only while attached to an activity and once the base class has
    // created its webView.
    if (this.getActivity() != null) {
      BrowserBridge bridge = new BrowserBridge();
      WebView webView = this.webView;
      if (webView != null) webView.addJavascriptInterface(bridge, "Android");
    }
  }

  /*
   * Resolves the browser package used by openBrowser: the default handler, or, when there is
   * none or only the system resolver, Chrome if installed, else the last non-system browser,
   * else the last system browser.
   */
  public static String resolveBrowserPackage(OkSpinWebFragment fragment) {
    String browserPackageName = null;
    // A detached fragment yields null, which openBrowser then passes on to setPackage.
    if (fragment.getActivity() != null) {
      Context ctx = fragment.getActivity().getApplicationContext();
      List<String> otherBrowsers = new ArrayList<>();

      // A bare https URI matches activities that handle any web link, not ones tied to a
      // particular host.
      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
      ResolveInfo resolveInfo = ctx.getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
      String defaultBrowserPackageName = (resolveInfo != null && resolveInfo.activityInfo != null) ? resolveInfo.activityInfo.packageName : null;

      if (defaultBrowserPackageName == null || defaultBrowserPackageName.equals("android")) {
        String fallbackBrowserPackageName = null;
        List<ResolveInfo> activities = ctx.getPackageManager().queryIntentActivities(browserIntent, ZERO);
        // Later entries overwrite earlier ones, so the last non-system and the last system browser
        // win; for results [sysA (system), B, C] this gives browserPackageName C and fallback
        // sysA.
        for (ResolveInfo resolve : activities) {
          if ((resolve.activityInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            fallbackBrowserPackageName = resolve.activityInfo.packageName;
          }
          else {
            browserPackageName = resolve.activityInfo.packageName;
            otherBrowsers.add(browserPackageName);
          }
        }

        // Chrome is picked only from the non-system list; a system-flagged Chrome can only become
        // the fallback.
        if (otherBrowsers.contains("com.android.chrome")) {
          browserPackageName = "com.android.chrome";
        }
        else if (browserPackageName == null && fallbackBrowserPackageName != null) {
          browserPackageName = fallbackBrowserPackageName;
        }
        else if (browserPackageName == null) {
          browserPackageName = defaultBrowserPackageName;
        }
      }
      else {
        browserPackageName = defaultBrowserPackageName;
      }
    }
    return browserPackageName;
  }

  public final class BrowserBridge {
    @JavascriptInterface
    public void openBrowser(String url) {
      // JavaScript interface calls arrive on a WebView background thread, and the fragment may
      // have been detached since the page loaded.
      if (getActivity() == null) return;
      try {
        Intent intent;
        // A string starting with "intent" is parsed as an intent URI with its own action and
        // extras; anything else becomes a plain VIEW intent for the URL.
        if (url.startsWith("intent")) {
          intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        }
        else {
          intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }

        if (intent != null) {
          if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            String browserPackageName = resolveBrowserPackage(OkSpinWebFragment.this);
            // If no browser resolves, the package is set to null and the intent is not restricted
            // to any package.
            intent.setPackage(browserPackageName);
          }
          intent.addCategory(Intent.CATEGORY_BROWSABLE);
          // With component and selector cleared and BROWSABLE added, the target is chosen by
          // action, data and package alone, among activities that accept browsable links. setFlags
          // then replaces any flags carried in a parsed URI.
          intent.setComponent(null);
          intent.setSelector(null);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getActivity().startActivity(intent);
      }
      catch (Exception exception) {
        // A malformed URI or a missing matching activity ends here, so the page receives no error.
        CrashReporter.recordException(exception);
      }
    }

    @JavascriptInterface
    public void openWebview(String url) {
      if (getActivity() == null) return;
      try {
        // The activity itself is the context, so no NEW_TASK flag is set; the page's URL reaches
        // the new activity as the "url" extra.
        Context context = OkSpinWebFragment.this.getActivity();
        Intent i = new Intent(context, OkSpinWebViewActivity.class);
        i.putExtra("url", url);
        context.startActivity(i);
      }
      catch (Exception exception) {
        CrashReporter.recordException(exception);
      }
    }
  }
}
