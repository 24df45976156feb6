/*
 * Launches a new WheelWebViewActivity for the url query parameter, passing the url, menu title and
 * menu page url as intent extras of the same names.
 */
package webcommand;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.gallarel.android.ui.web.WheelWebViewActivity;
import com.gallarel.android.ui.web.WheelWebViewFragment;

public final class OpenWebViewCommand extends WebCommand {
    public final WebCommandHost host;
    public final String url;
    public final String menuTitle;
    public final String menuPageUrl;

    @Override
    public final void execute() {
        WheelWebViewFragment fragment = (WheelWebViewFragment) host;
        // Only the url must be non-empty. A missing menu title or page url is put as a null extra.
        // Nothing happens when the fragment has no context.
        if (fragment.getContext() != null && !TextUtils.isEmpty(url)) {
            Context context = fragment.getContext();
            Intent intent = new Intent(context, WheelWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("menu_title", menuTitle);
            intent.putExtra("menu_page_url", menuPageUrl);
            context.startActivity(intent);
        }
    }

    public OpenWebViewCommand(@NonNull Context context, @NonNull Uri uri, @NonNull WebCommandHost host) {
        super(context);
        this.host = host;
        url = uri.getQueryParameter("url");
        menuTitle = uri.getQueryParameter("menu_title");
        menuPageUrl = uri.getQueryParameter("menu_page_url");
    }
}
