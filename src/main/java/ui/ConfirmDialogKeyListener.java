package ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.gallarel.android.ui.base.ConfirmDialogFragment;

/**
 * Back on the confirm dialog answers it as the close button does.
 */
public final class ConfirmDialogKeyListener implements DialogInterface.OnKeyListener {
    public final ConfirmDialogFragment fragment;

    public ConfirmDialogKeyListener(@NonNull ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            fragment.onCloseClick();
            return true;
        }
        return false;
    }
}
