/*
 * Connects the share sheet layout to its fragment, filling title and actionLayout from required
 * views; the sheet has no click bindings because its rows are created in code.
 */
package com.gallarel.android.ui.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resources.AppIds;

public class BottomShareDialogFragment_ViewBinding implements Unbinder {

    public BottomShareDialogFragment_ViewBinding(BottomShareDialogFragment target,
                                                 View source) {
        target.title = Utils.castView(Utils.findRequiredView(source,
                AppIds.dialog_fragment_share_bottom_title, "field 'title'"),
                AppIds.dialog_fragment_share_bottom_title, "field 'title'", TextView.class);
        // Both lookups use findRequiredView, so a layout missing either id fails at bind time
        // instead of leaving a field null.
        target.actionLayout = Utils.castView(Utils.findRequiredView(source,
                AppIds.dialog_fragment_share_bottom_action_layout, "field 'actionLayout'"),
                AppIds.dialog_fragment_share_bottom_action_layout, "field 'actionLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
