package com.gallarel.android.ui.view;

import android.view.View;
import android.widget.TextView;

import app.resources.AppIds;

import butterknife.Unbinder;

import binding.ViewUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Fills ActionView's fields from the inflated layout. Both views are required, so a missing id or
 * wrong view type fails here instead of leaving a null field.
 */
public class ActionView_ViewBinding implements Unbinder {
    public ActionView_ViewBinding(ActionView actionView, View view) {
        int iconId = AppIds.action_icon;
        actionView.icon = ViewUtils.castView(
                ViewUtils.findRequiredView(
                        view,
                        iconId,
                        "field 'icon'"),
                iconId,
                "field 'icon'",
                FloatingActionButton.class);
        int titleId = AppIds.action_title;
        actionView.titleTv = ViewUtils.castView(
                ViewUtils.findRequiredView(
                        view,
                        titleId,
                        "field 'titleTv'"),
                titleId,
                "field 'titleTv'",
                TextView.class);
    }
}
