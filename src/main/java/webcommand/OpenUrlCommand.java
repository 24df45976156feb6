/*
 * Opens the url query parameter either in an external app or inside the host web view, depending
 * on the mode fixed at construction. The external path needs a context and a non-empty url. It
 * tries Chrome by package and falls back to any viewer, recording failures with the crash
 * reporter.
 */
package webcommand;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import app.dialog.StringResources;
import crashreport.CrashReporter;
import dialogs.DialogUtils;

public final class OpenUrlCommand extends WebCommand {
    // 0 opens the url in an external browser, any other mode loads it in the current web view
    public final int mode;
    public final WebCommandHost host;
    public final String url;

    public OpenUrlCommand(Context context, Uri uri, WebCommandHost host, int mode) {
        super(context);
        this.mode = mode;
        this.host = host;
        url = uri.getQueryParameter("url");
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                {
                    WheelWebViewFragment fragment = (WheelWebViewFragment) host;
                    if (fragment.getContext() != null && !TextUtils.isEmpty(url)) {
                        Context context = fragment.getContext();
                        // Chrome is tried first, then any app that can view the url
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            intent.setPackage("com.android.chrome");
                            context.startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException | NullPointerException e) {
                            CrashReporter.recordException(e);
                        }
                        try {
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            DialogUtils.showToast(context, StringResources.web_browser_not_found);
                            CrashReporter.recordException(e);
                        }
                    }
                    return;
                }
            default:
                {
                    ((WheelWebViewFragment) host).loadUrl(url);
                    return;
                }
        }
    }
}
