/*
 * Debouncing click listener for the login dialog's close button. Each click that passes the base
 * class's repeat filter calls the fragment's onCloseClick.
 */
package com.gallarel.android.signin.google;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnCloseClickListener extends DebouncingOnClickListener {
    public OnCloseClickListener(LoginDialogFragment target) {
        this.fragment = target;
    }

    public final LoginDialogFragment fragment;

    @Override
    public final void doClick(View v) {
        fragment.onCloseClick();
    }
}
