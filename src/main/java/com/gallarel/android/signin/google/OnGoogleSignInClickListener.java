package com.gallarel.android.signin.google;

import binding.DebouncingClickListener;

/**
 * Debounced listener that passes sign-in taps to LoginDialogFragment.onGoogleSignInClick.
 */
public final class OnGoogleSignInClickListener extends DebouncingClickListener {
    public OnGoogleSignInClickListener(LoginDialogFragment target) {
        this.fragment = target;
    }

    public final LoginDialogFragment fragment;

    @Override
    public final void onClick() {
        fragment.onGoogleSignInClick();
    }
}
