package settings.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import dialogs.DialogUtils;

/**
 * Back on the settings editors: 0 (debug web editor) closes it; 1 (web editor) answers positive
 * under its request key, as the server editor does, then closes it.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final DialogFragment fragment;
    public final int type;

    public DialogKeyListener(@NonNull DialogFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        if (type == 1) {
            Bundle result = new Bundle();
            result.putBoolean("is_positive", true);
            String requestKey = fragment.getArguments() != null ? fragment.getArguments().getString("request_key") : null;
            fragment.getParentFragmentManager().setFragmentResult(requestKey != null ? requestKey : "", result);
        }
        DialogUtils.dismissFragment(fragment);
        return true;
    }
}
