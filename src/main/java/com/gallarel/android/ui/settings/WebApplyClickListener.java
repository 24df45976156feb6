package com.gallarel.android.ui.settings;

import butterknife.internal.DebouncingClickListener;

/**
 * Debounced click listener that forwards apply button taps to WebEditorDialogFragment.
 */
public final class WebApplyClickListener extends DebouncingClickListener {

    public final WebEditorDialogFragment fragment;

    public WebApplyClickListener(WebEditorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onApplyClick();
    }
}
