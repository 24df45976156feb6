package com.gallarel.android.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import binding.ViewUtils;

import app.resources.AppIds;

/**
 * Binds the required toolbar view to the activity's toolbar field.
 */
public class SingleFragmentActivity_ViewBinding implements Unbinder {
    
    public SingleFragmentActivity_ViewBinding(final SingleFragmentActivity target, final View source) {
        // A layout without this id fails at bind time and names the toolbar field.
        target.toolbar = ViewUtils.castView(ViewUtils.findRequiredView(source, AppIds.toolbar, "field 'toolbar'"),
                AppIds.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
