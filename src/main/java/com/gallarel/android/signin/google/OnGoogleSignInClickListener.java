/*
 * Debouncing click listener for the login dialog's Google sign-in button. Each click that passes
 * the base class's repeat filter calls the fragment's onGoogleSignInClick.
 */
package com.gallarel.android.signin.google;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnGoogleSignInClickListener extends DebouncingOnClickListener {
    public OnGoogleSignInClickListener(LoginDialogFragment target) {
        this.fragment = target;
    }

    public final LoginDialogFragment fragment;

    @Override
    public final void doClick(View v) {
        fragment.onGoogleSignInClick();
    }
}
