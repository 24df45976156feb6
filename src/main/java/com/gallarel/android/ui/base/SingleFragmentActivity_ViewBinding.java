/*
 * Assigns the activity's toolbar from the given root view and lets unbind clear it; the binding
 * holds the activity until then.
 */
package com.gallarel.android.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resources.AppIds;

public class SingleFragmentActivity_ViewBinding implements Unbinder {
    private SingleFragmentActivity target;
    
    public SingleFragmentActivity_ViewBinding(final SingleFragmentActivity target, final View source) {
        this.target = target;
        target.toolbar = Utils.castView(Utils.findRequiredView(source, AppIds.toolbar, "field 'toolbar'"),
                AppIds.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SingleFragmentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field makes a repeated unbind fail the null check instead of
        // silently passing.
        this.target = null;
        target.toolbar = null;
    }
}
