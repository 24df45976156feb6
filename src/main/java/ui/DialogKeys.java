/*
 * Loading dialog whose cancel behaviour is fixed in newInstance: the listener decides both whether
 * the dialog can be cancelled and who hears about it. onCancel forwards the event after the
 * fragment's own handling.
 */
package ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.resources.StringResources;

/**
 * Loading dialog: a spinner with "loading"; cancelling it (back or outside) goes to the listener
 * given to newInstance, if any.
 */
public class DialogKeys extends DialogFragment {
    public static final String TAG = "LoadingDialogFragment";
    public static final String DIALOG_TAG = "LoadingDialog";

    @Nullable
    public DialogInterface.OnCancelListener cancelListener;

    @NonNull
    public static DialogKeys newInstance(@Nullable DialogInterface.OnCancelListener cancelListener) {
        DialogKeys dialog = new DialogKeys();
        dialog.cancelListener = cancelListener;
        // Without a listener the dialog ignores back presses and outside touches, so only code can
        // dismiss it.
        dialog.setCancelable(cancelListener != null);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(StringResources.text_loading)
                .setView(new ProgressBar(requireContext()))
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // The fragment's own cancel handling runs first, then the listener receives the same
        // dialog.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }
}
