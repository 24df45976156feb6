/*
 * Forwards clicks on the web editor's apply button to onApplyClick; the debouncing base class
 * filters rapid repeat clicks before doClick runs.
 */
package com.gallarel.android.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WebApplyClickListener extends DebouncingOnClickListener {

    public final WebEditorDialogFragment fragment;

    public WebApplyClickListener(WebEditorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onApplyClick();
    }
}
