/*
 * Shows a channel share dialog for text. It copies the dialog title, title and message query
 * parameters into the dialog's arguments along with a fixed request key, and adds the dialog,
 * cancelable, to the fragment's parent fragment manager.
 */
package webcommand;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.gallarel.android.ui.share.ChannelShareDialogFragment;
import com.gallarel.android.ui.web.WheelWebViewFragment;

import dialogs.DialogUtils;

public final class ShareTextCommand extends WebCommand {
    public final WebCommandHost host;
    public final String dialogTitle;
    public final String title;
    public final String message;

    @Override
    public final void execute() {
        WheelWebViewFragment fragment = (WheelWebViewFragment) host;
        // Only a context is required. Absent parameters are stored as null arguments, and the
        // request key differs from the one the image share command uses.
        if (fragment.getContext() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("dialog_title", dialogTitle);
            bundle.putString("title", title);
            bundle.putString("message", message);
            bundle.putString("request_key", "request_key_share_text_click");
            ChannelShareDialogFragment dialog = new ChannelShareDialogFragment();
            dialog.setArguments(bundle);
            dialog.setCancelable(true);
            DialogUtils.showDialog(dialog, fragment.getParentFragmentManager(), ChannelShareDialogFragment.TAG);
        }
    }

    public ShareTextCommand(@NonNull Context context, @NonNull Uri uri, @NonNull WebCommandHost host) {
        super(context);
        this.host = host;
        dialogTitle = uri.getQueryParameter("dialog_title");
        title = uri.getQueryParameter("title");
        message = uri.getQueryParameter("message");
    }
}
