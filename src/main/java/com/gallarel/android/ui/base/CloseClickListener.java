package com.gallarel.android.ui.base;

import binding.DebouncingClickListener;

/**
 * Forwards debounced close-button clicks to the dialog fragment.
 */
public final class CloseClickListener extends DebouncingClickListener {
    
    private final ConfirmDialogFragment fragment;
    
    public CloseClickListener(final ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void doClick() {
        this.fragment.onCloseClick();
    }
}
