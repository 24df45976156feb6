package dialogs;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Showing and dismissing dialog fragments, and short toasts.
 */
public final class DialogUtils {

    public static void show(@NonNull DialogFragment dialog, @NonNull FragmentManager manager, @NonNull String tag) {
        // A dialog committed after the state is saved would be lost, so it is not shown then.
        if (!manager.isStateSaved()) {
            dialog.show(manager, tag);
        }
    }

    public static void showDialog(@NonNull DialogFragment dialog, @NonNull FragmentManager manager, @NonNull String tag) {
        show(dialog, manager, tag);
    }

    public static void dismiss(@NonNull DialogFragment dialog) {
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public static void dismissDialog(@NonNull DialogFragment dialog) {
        dismiss(dialog);
    }

    public static void dismissFragment(@NonNull DialogFragment dialog) {
        dismiss(dialog);
    }

    public static void showToast(@NonNull Context context, @NonNull String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(@NonNull Context context, @StringRes int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
