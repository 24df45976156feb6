package com.gallarel.android.signin.google;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.ViewIds;
import binding.ViewUtils;

import butterknife.Unbinder;

/**
 * Connects the three views and both buttons of the login layout to LoginDialogFragment; every id
 * must exist in the inflated view.
 */
public class LoginDialogFragment_ViewBinding implements Unbinder {
    public LoginDialogFragment_ViewBinding(LoginDialogFragment target, View source) {
        // findRequiredView is told the field name so that a missing view can be reported by name.
        target.term = ViewUtils.castView(ViewUtils.findRequiredView(source, ViewIds.dialog_fragment_login_term, "field 'term'"), ViewIds.dialog_fragment_login_term, "field 'term'", TextView.class);
        target.title = ViewUtils.castView(ViewUtils.findRequiredView(source, ViewIds.dialog_fragment_login_title, "field 'title'"), ViewIds.dialog_fragment_login_title, "field 'title'", TextView.class);
        target.logo = ViewUtils.castView(ViewUtils.findRequiredView(source, ViewIds.dialog_fragment_login_logo, "field 'logo'"), ViewIds.dialog_fragment_login_logo, "field 'logo'", ImageView.class);
        // The click listeners are debounced and call the fragment's handlers directly.
        ViewUtils.findRequiredView(source, ViewIds.dialog_fragment_login_close_button,
                "method 'onCloseClick'").setOnClickListener(new OnCloseClickListener(target));
        ViewUtils.findRequiredView(source, ViewIds.dialog_fragment_login_google_sign_in_button,
                "method 'onGoogleSignInClick'").setOnClickListener(new OnGoogleSignInClickListener(target));
    }

    /**
     * Nothing is released here; the fragment keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
