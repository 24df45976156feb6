package com.gallarel.android.ui.settings;

import butterknife.internal.DebouncingClickListener;

/**
 * Debounced click listener that forwards jump button taps to the fragment.
 */
public final class JumpClickListener extends DebouncingClickListener {

    public final DebugWebEditorDialogFragment fragment;

    public JumpClickListener(DebugWebEditorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onJumpClick();
    }
}
