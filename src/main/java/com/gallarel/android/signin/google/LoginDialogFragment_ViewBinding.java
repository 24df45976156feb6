/*
 * Binds a LoginDialogFragment to its inflated view: the constructor finds views by id, stores
 * three in the fragment's fields and attaches click listeners to the close and sign-in buttons,
 * and unbind later nulls those fields. Unbind works once per binding.
 */
package com.gallarel.android.signin.google;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.ViewIds;
import butterknife.internal.Utils;

import butterknife.Unbinder;

public class LoginDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor; null after unbind marks the binding as cleared.
     */
    private LoginDialogFragment target;
    public LoginDialogFragment_ViewBinding(LoginDialogFragment target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, when the id is missing from source; castView
        // checks the view's type.
        target.term = Utils.castView(Utils.findRequiredView(source, ViewIds.dialog_fragment_login_term, "field 'term'"), ViewIds.dialog_fragment_login_term, "field 'term'", TextView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, ViewIds.dialog_fragment_login_title, "field 'title'"), ViewIds.dialog_fragment_login_title, "field 'title'", TextView.class);
        target.logo = Utils.castView(Utils.findRequiredView(source, ViewIds.dialog_fragment_login_logo, "field 'logo'"), ViewIds.dialog_fragment_login_logo, "field 'logo'", ImageView.class);
        // Listeners receive the fragment itself, not this binding.
        Utils.findRequiredView(source, ViewIds.dialog_fragment_login_close_button,
                "method 'onCloseClick'").setOnClickListener(new OnCloseClickListener(target));
        Utils.findRequiredView(source, ViewIds.dialog_fragment_login_google_sign_in_button,
                "method 'onGoogleSignInClick'").setOnClickListener(new OnGoogleSignInClickListener(target));
    }

    @Override
    public void unbind() {
        LoginDialogFragment target = this.target;
        // A second unbind call finds null here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind fail instead of repeating the work.
        this.target = null;
        target.term = null;
        target.title = null;
        target.logo = null;
    }
}
