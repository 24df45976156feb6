/*
 * Compound view pairing a floating action button icon with a title label. It inflates its own
 * layout into itself and binds both with ButterKnife. Clicks on the icon are forwarded to an
 * OnActionClickListener, with this view as the source.
 */
package com.gallarel.android.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.AppIds;
import app.resources.AppLayouts;

import butterknife.BindView;
import butterknife.ButterKnife;

import listeners.ActionClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallarel.android.ui.share.ActionBean;

public class ActionView extends LinearLayout {
    @BindView(AppIds.action_icon)
    public FloatingActionButton icon;
    @BindView(AppIds.action_title)
    public TextView             titleTv;
    /**
     * Not assigned by this class; whoever creates the view sets it.
     */
    public ActionBean           actionBean;

    public ActionView(@NonNull Context context) {
        super(context);
        // With attachToRoot true, inflate returns this view itself as the root, so ButterKnife
        // finds icon and titleTv among the children just added.
        ButterKnife.bind(
                this,
                LayoutInflater.from(context).inflate(
                        AppLayouts.layout_action,
                        this,
                        true));
    }

    public void setOnClickListener(@NonNull OnActionClickListener listener) {
        // Only the icon takes clicks. If icon is null, the listener is dropped without any error.
        if (icon != null) {
            icon.setOnClickListener(new ActionClickListener(
                    ActionView.this,
                    listener,
                    0));
        }
    }

    public interface OnActionClickListener {
        void onActionClick(@NonNull ActionView view);
    }
}
