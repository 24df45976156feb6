package com.gallarel.android.signin.google;

import binding.DebouncingClickListener;

/**
 * Debounced listener that passes close taps to LoginDialogFragment.onCloseClick.
 */
public final class OnCloseClickListener extends DebouncingClickListener {
    public OnCloseClickListener(LoginDialogFragment target) {
        this.fragment = target;
    }

    public final LoginDialogFragment fragment;

    @Override
    public final void onClick() {
        fragment.onCloseClick();
    }
}
