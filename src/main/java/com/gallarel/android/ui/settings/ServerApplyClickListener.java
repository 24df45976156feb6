/*
 * Forwards clicks on the server editor's apply button to onApplyClick; the debouncing base class
 * filters rapid repeat clicks before doClick runs.
 */
package com.gallarel.android.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ServerApplyClickListener extends DebouncingOnClickListener {

    public final ServerEditorDialogFragment fragment;

    public ServerApplyClickListener(ServerEditorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onApplyClick();
    }
}
