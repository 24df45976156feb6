/*
 * Looks up the dialog's message text, confirm button and close button in the given view, stores
 * the first two on the fragment and attaches click listeners to both buttons; unbind later clears
 * the stored views.
 */
package com.gallarel.android.ui.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resources.AppIds;

public class ConfirmDialogFragment_ViewBinding implements Unbinder {
    private ConfirmDialogFragment target;
    
    public ConfirmDialogFragment_ViewBinding(final ConfirmDialogFragment target, final View source) {
        this.target = target;
        target.message = Utils.castView(Utils.findRequiredView(source, AppIds.dialog_fragment_confirm_message,
                "field 'message'"), AppIds.dialog_fragment_confirm_message, "field 'message'",
                TextView.class);
        // The confirm view is kept in a local because it serves twice: it is cast into the field
        // and it is given a click listener.
        final View confirmButtonView = Utils.findRequiredView(source, AppIds.dialog_fragment_confirm_button,
                "field 'confirmButton' and method 'onConfirmClick'");
        target.confirmButton = Utils.castView(confirmButtonView, AppIds.dialog_fragment_confirm_button,
                "field 'confirmButton'", Button.class);
        confirmButtonView.setOnClickListener(new ConfirmClickListener(target));
        // The close button is only wired to a listener, not stored, so unbind has nothing of it to
        // null.
        Utils.findRequiredView(source, AppIds.dialog_fragment_confirm_close_button,
                "method 'onCloseClick'").setOnClickListener(new CloseClickListener(target));
    }

    @Override
    public void unbind() {
        ConfirmDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.message = null;
        target.confirmButton = null;
    }
}
