package ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.BackKeyListener;
import app.resources.StringResources;
import dialogs.DialogUtils;

/**
 * Message dialog with a title and one "got it" button; back closes it when the argument
 * is_dismissible_by_clicking_back is set.
 */
public class InfoDialogFragment extends DialogFragment {
    public static final String TAG = "InfoDialogFragment";

    public static void showInfoDialog(@NonNull FragmentManager manager, @NonNull String title, @NonNull String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("is_dismissible_by_clicking_back", true);
        InfoDialogFragment dialog = new InfoDialogFragment();
        dialog.setArguments(args);
        dialog.setCancelable(false);
        DialogUtils.show(dialog, manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(StringResources.dialog_got_it, (d, which) -> DialogUtils.dismiss(this))
                .create();
        dialog.setOnKeyListener(new BackKeyListener(this, 1));
        return dialog;
    }
}
