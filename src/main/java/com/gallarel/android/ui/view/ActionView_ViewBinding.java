/*
 * Binder that fills ActionView's icon and titleTv from a view tree and clears them again on
 * unbind. The constructor must run before the fields are read, and unbind may be called only once
 * per binder.
 */
package com.gallarel.android.ui.view;

import android.view.View;
import android.widget.TextView;

import app.resources.AppIds;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActionView_ViewBinding implements Unbinder {
    private ActionView target;
    public ActionView_ViewBinding(ActionView actionView, View view) {
        this.target = actionView;
        int iconId = AppIds.action_icon;
        // findRequiredView fails if the id is absent, and castView fails if the view is not a
        // FloatingActionButton, so a wrong layout surfaces at bind time. The quoted field name
        // appears in those error messages.
        actionView.icon = Utils.castView(
                Utils.findRequiredView(
                        view,
                        iconId,
                        "field 'icon'"),
                iconId,
                "field 'icon'",
                FloatingActionButton.class);
        int titleId = AppIds.action_title;
        actionView.titleTv = Utils.castView(
                Utils.findRequiredView(
                        view,
                        titleId,
                        "field 'titleTv'"),
                titleId,
                "field 'titleTv'",
                TextView.class);
    }

    @Override
    public void unbind() {
        ActionView actionView = target;
        // A second unbind finds target already null and throws instead of quietly succeeding.
        if (actionView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        actionView.icon = null;
        actionView.titleTv = null;
    }
}
