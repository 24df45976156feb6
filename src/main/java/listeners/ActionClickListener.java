package listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.gallarel.android.ui.view.ActionView;

/**
 * Click on an action row's button: hands the row to its listener (kind is the row's click
 * kind; the share sheet passes 0).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ActionView actionView;
    public final ActionView.OnActionClickListener listener;
    public final int kind;

    public ActionClickListener(@NonNull ActionView actionView, @NonNull ActionView.OnActionClickListener listener, int kind) {
        this.actionView = actionView;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        listener.onActionClick(actionView);
    }
}
