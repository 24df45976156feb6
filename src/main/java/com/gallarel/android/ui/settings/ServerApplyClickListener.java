package com.gallarel.android.ui.settings;

import butterknife.internal.DebouncingClickListener;

/**
 * Debounced click listener that forwards apply button taps to ServerEditorDialogFragment.
 */
public final class ServerApplyClickListener extends DebouncingClickListener {

    public final ServerEditorDialogFragment fragment;

    public ServerApplyClickListener(ServerEditorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onApplyClick();
    }
}
