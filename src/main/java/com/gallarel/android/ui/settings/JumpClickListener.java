/*
 * Forwards clicks on the jump button to the fragment's onJumpClick; the debouncing base class
 * filters rapid repeat clicks before doClick runs.
 */
package com.gallarel.android.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class JumpClickListener extends DebouncingOnClickListener {

    public final DebugWebEditorDialogFragment fragment;

    public JumpClickListener(DebugWebEditorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onJumpClick();
    }
}
