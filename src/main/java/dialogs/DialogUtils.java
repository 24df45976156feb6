/*
 * Static helpers for dialog fragments and short toasts. showDialog delegates to show, and
 * dismissDialog and dismissFragment delegate to dismiss. Each alias therefore behaves exactly like
 * its base method, and a change to a base method reaches every caller.
 */
package dialogs;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows and dismisses dialog fragments, and shows toasts.
 */
public final class DialogUtils {
    /**
     * DialogFragment.show commits a fragment transaction, so calling it after the host has saved
     * its state throws IllegalStateException. Unlike dismiss, this helper does not allow state
     * loss.
     */
    public static void show(@NonNull DialogFragment dialog, @NonNull FragmentManager manager, @NonNull String tag) {
        dialog.show(manager, tag);
    }

    public static void showDialog(@NonNull DialogFragment dialog, @NonNull FragmentManager manager, @NonNull String tag) {
        show(dialog, manager, tag);
    }

    /** Dismisses the dialog, also after its host saved its state. */
    public static void dismiss(@NonNull DialogFragment dialog) {
        dialog.dismissAllowingStateLoss();
    }

    public static void dismissDialog(@NonNull DialogFragment dialog) {
        dismiss(dialog);
    }

    public static void dismissFragment(@NonNull DialogFragment dialog) {
        dismiss(dialog);
    }

    /**
     * Shown for Toast.LENGTH_SHORT; the message text is used as given.
     */
    public static void showToast(@NonNull Context context, @NonNull String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The string resource id is resolved through the context, and an id that does not exist throws
     * Resources.NotFoundException.
     */
    public static void showToast(@NonNull Context context, @StringRes int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
