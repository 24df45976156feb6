package com.gallarel.android.ui.base;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import binding.ViewUtils;

import app.resources.AppIds;

/**
 * Looks up the required swipe refresh layout and assigns it to the fragment field.
 */
public class RecyclerViewFragment_ViewBinding implements Unbinder {
    
    public RecyclerViewFragment_ViewBinding(final RecyclerViewFragment target, final View source) {
        // findRequiredView fails with the field name if the layout lacks this id, rather than
        // leaving a null field.
        target.swipeRefreshLayout = ViewUtils.castView(ViewUtils.findRequiredView(source, AppIds.swipe_refresh_layout,
                "field 'swipeRefreshLayout'"), AppIds.swipe_refresh_layout, "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
    }
}
