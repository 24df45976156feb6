package com.gallarel.android.ui.base;

import binding.DebouncingClickListener;

/**
 * Forwards debounced confirm-button clicks to the dialog fragment.
 */
public final class ConfirmClickListener extends DebouncingClickListener {
    
    private final ConfirmDialogFragment fragment;
    
    public ConfirmClickListener(final ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void doClick() {
        this.fragment.onConfirmClick();
    }
}
