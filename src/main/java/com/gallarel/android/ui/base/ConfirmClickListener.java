/*
 * Forwards a click on the dialog's confirm button to ConfirmDialogFragment.onConfirmClick, and the
 * debouncing base class drops repeat clicks that arrive too soon.
 */
package com.gallarel.android.ui.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmClickListener extends DebouncingOnClickListener {
    
    private final ConfirmDialogFragment fragment;
    
    public ConfirmClickListener(final ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void doClick(View v) {
        this.fragment.onConfirmClick();
    }
}
