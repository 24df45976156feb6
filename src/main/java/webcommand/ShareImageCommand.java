/*
 * Shows an image share dialog built from the command's query parameters. The dialog title, image
 * url, message and extra are copied into the dialog's arguments as strings, each null when absent,
 * together with a fixed request key. The dialog is cancelable and is shown only while the fragment
 * has a context.
 */
package webcommand;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.gallarel.android.ui.share.ImageShareDialogFragment;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import dialogs.DialogUtils;

public final class ShareImageCommand extends WebCommand {
    public final WebCommandHost host;
    public final String dialogTitle;
    public final String imageUrl;
    public final String message;
    public final String extra;

    @Override
    public final void execute() {
        WheelWebViewFragment fragment = (WheelWebViewFragment) host;
        if (fragment.getContext() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("dialog_title", dialogTitle);
            bundle.putString("image_url", imageUrl);
            bundle.putString("message", message);
            bundle.putString("extra", extra);
            // This fixed key is distinct from the one the text share command puts in its
            // arguments, so the two share dialogs can be told apart.
            bundle.putString("request_key", "request_key_share_image_click");
            ImageShareDialogFragment dialog = new ImageShareDialogFragment();
            dialog.setArguments(bundle);
            dialog.setCancelable(true);
            // The dialog goes on the parent fragment manager rather than the child one, so it is
            // not part of this fragment's own child stack.
            DialogUtils.showDialog(dialog, fragment.getParentFragmentManager(), ImageShareDialogFragment.TAG);
        }
    }

    public ShareImageCommand(@NonNull Context context, @NonNull Uri uri, @NonNull WebCommandHost host) {
        super(context);
        this.host = host;
        dialogTitle = uri.getQueryParameter("dialog_title");
        imageUrl = uri.getQueryParameter("image_url");
        message = uri.getQueryParameter("message");
        extra = uri.getQueryParameter("extra");
    }
}
