/*
 * Handles the Back key for four kinds of dialog fragment, picked by the integer type given at
 * construction. Each case acts only on the key-up of Back and returns true when it consumes it, so
 * key-down and other keys return false and pass through. The fragment is cast without a check to
 * the class that matches the type, so the pair given to the constructor must agree or a
 * ClassCastException is thrown.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.gallarel.android.signin.google.LoginDialogFragment;
import com.gallarel.android.ui.settings.ServerEditorDialogFragment;
import com.gallarel.android.ui.share.BottomShareDialogFragment;

import dialogs.DialogUtils;

import ui.InfoDialogFragment;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final DialogFragment fragment;
    public final int dialogType;

    // 0 = sign in, 1 = info, 2 = server editor, any other = share
    public BackKeyListener(DialogFragment fragment, int type) {
        this.dialogType = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (dialogType) {
            case 0:
                final LoginDialogFragment dialogFragment = (LoginDialogFragment) fragment;
                if (keyCode == KeyEvent.KEYCODE_BACK &&
                        event.getAction() == KeyEvent.ACTION_UP) {
                    // Closing goes through the sign-in fragment's own close handler rather than a
                    // plain dismiss.
                    dialogFragment.onCloseClick();
                    return true;
                }
                return false;

            case 1:
                final InfoDialogFragment informationFragment = (InfoDialogFragment) fragment;
                if (keyCode == KeyEvent.KEYCODE_BACK &&
                        event.getAction() == KeyEvent.ACTION_UP) {
                    // With no arguments Back is left unhandled, as it is when the dismissible flag
                    // is false or absent, since getBoolean defaults to false.
                    if (informationFragment.getArguments() == null) return false;
                    if (informationFragment.getArguments().getBoolean("is_dismissible_by_clicking_back")) {
                        DialogUtils.dismissFragment(informationFragment);
                        return true;
                    }
                }
                return false;

            case 2:
                final ServerEditorDialogFragment editorFragment = (ServerEditorDialogFragment) fragment;
                if (keyCode == KeyEvent.KEYCODE_BACK &&
                        event.getAction() == KeyEvent.ACTION_UP) {
                    final Bundle result = new Bundle();
                    // Leaving the server editor with Back always reports is_positive as true.
                    result.putBoolean("is_positive", true);
                    String request_key = null;
                    if (editorFragment.getArguments() != null)
                        request_key = editorFragment.getArguments().getString("request_key");
                    // A missing request_key is sent as the empty string, so only a listener
                    // registered under that key receives the result.
                    editorFragment.getParentFragmentManager().setFragmentResult((request_key != null ? request_key : ""), result);
                    DialogUtils.dismissFragment(editorFragment);
                    return true;
                }
                return false;

            default:
                final BottomShareDialogFragment shareDialogFragment = (BottomShareDialogFragment) fragment;
                if (keyCode == KeyEvent.KEYCODE_BACK &&
                        event.getAction() == KeyEvent.ACTION_UP) {
                    // The share sheet is simply dismissed, with no result sent.
                    DialogUtils.dismissFragment(shareDialogFragment);
                    return true;
                }
                return false;
        }

    }
}
