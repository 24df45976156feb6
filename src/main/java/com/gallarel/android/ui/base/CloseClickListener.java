/*
 * Forwards a click on the dialog's close view to ConfirmDialogFragment.onCloseClick, and the
 * debouncing base class drops repeat clicks that arrive too soon.
 */
package com.gallarel.android.ui.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
    
    private final ConfirmDialogFragment fragment;
    
    public CloseClickListener(final ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void doClick(View v) {
        this.fragment.onCloseClick();
    }
}
