/*
 * Enables or disables pull-to-refresh on the host fragment's SwipeRefreshLayout from the enabled
 * query parameter, which is true unless it reads "false" or "0".
 */
package webcommand;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallarel.android.ui.web.WheelWebViewFragment;

public final class SwipeRefreshCommand extends WebCommand {
    public final WebCommandHost host;
    public final boolean enabled;

    public SwipeRefreshCommand(@NonNull Context context, @NonNull Uri uri, @NonNull WebCommandHost host) {
        super(context);
        this.host = host;
        enabled = uri.getBooleanQueryParameter("enabled", true);
    }

    @Override
    public final void execute() {
        // No activity check is made here; a fragment whose layout is still null simply ignores the
        // command.
        SwipeRefreshLayout swipeRefreshLayout = ((WheelWebViewFragment) host).swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }
}
