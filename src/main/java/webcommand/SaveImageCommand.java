/*
 * Saves an image named by the command through the fragment's PermissionDownloader. It downloads at
 * once when permissions are already held, and otherwise launches the permission request for the
 * saver's required permissions.
 */
package webcommand;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.gallarel.android.ui.web.WheelWebViewFragment;

import app.download.PermissionDownloader;
import web.callbacks.WheelDownloadListener;

public final class SaveImageCommand extends WebCommand {
    public final WebCommandHost host;
    public final String imageUrl;
    public final String imageName;

    @Override
    public final void execute() {
        WheelWebViewFragment fragment = (WheelWebViewFragment) host;
        if (fragment.getActivity() != null) {
            PermissionDownloader saver = fragment.permissionDownloader;
            // With no saver the command is dropped silently. The listener and pending values are
            // overwritten on every command, so an earlier request still waiting for permission is
            // replaced.
            if (saver != null) {
                saver.listener = new WheelDownloadListener(fragment);
                saver.pendingUrl = imageUrl;
                saver.pendingFileName = imageName;
                // the request is kept on the saver so it can continue once permission is granted
                if (saver.hasPermissions()) {
                    saver.download(imageUrl, imageName);
                } else {
                    saver.permissionLauncher.launch(saver.requiredPermissions());
                }
            }
        }
    }

    public SaveImageCommand(@NonNull Context context, @NonNull Uri uri, @NonNull WebCommandHost host) {
        super(context);
        this.host = host;
        imageUrl = uri.getQueryParameter("image_url");
        imageName = uri.getQueryParameter("image_name");
    }
}
