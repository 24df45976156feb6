/*
 * Finds the swipe-refresh layout in the fragment's view and assigns it to the fragment; unbind
 * drops that reference once, and a second call throws.
 */
package com.gallarel.android.ui.base;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import app.resources.AppIds;

public class RecyclerViewFragment_ViewBinding implements Unbinder {
    private RecyclerViewFragment target;
    
    public RecyclerViewFragment_ViewBinding(final RecyclerViewFragment target, final View source) {
        this.target = target;
        // A missing view or a view of another type throws, with the quoted field name in the
        // message.
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, AppIds.swipe_refresh_layout,
                "field 'swipeRefreshLayout'"), AppIds.swipe_refresh_layout, "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RecyclerViewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later unbind hit the check above.
        this.target = null;
        target.swipeRefreshLayout = null;
    }
}
