/*
 * Shows a non-cancelable confirmation dialog with a message and one confirm button, and reports
 * the user's choice through the parent fragment manager's fragment result API. Callers build it
 * with newInstance, which stores the message, button text and request key as arguments, and
 * onCreateDialog reads them back when it builds the dialog. The confirm and close handlers follow
 * the same steps: publish a Bundle holding BUNDLE_IS_POSITIVE under the request key, then dismiss.
 * onResume attaches a key listener to the dialog each time the fragment resumes.
 */
package com.gallarel.android.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.resources.AppIds;
import app.resources.AppLayouts;
import app.resources.AppStyles;

import di.AppComponentHolder;

import ui.ConfirmDialogKeyListener;

import dialogs.DialogUtils;

import androidx.core.content.ContextCompat;

public class ConfirmDialogFragment extends DialogFragment {

    /**
     * Argument key for the caller's request key, and the result is later published under the value
     * stored here.
     */
    public static final String REQUEST_KEY = "request_key";

    /**
     * Result Bundle key, set to true after confirm and false after close.
     */
    public static final String BUNDLE_IS_POSITIVE = "is_positive";

    public static final int DEFAULT_CODE = 0;

    private static final String BUNDLE_MESSAGE = "message";

    private static final String BUNDLE_BUTTON_TEXT = "button_text";

    @BindView(AppIds.dialog_fragment_confirm_message)
    public TextView message;

    @BindView(AppIds.dialog_fragment_confirm_button)
    public Button confirmButton;

    @NonNull
    public static ConfirmDialogFragment newInstance(@NonNull final String message,
                                                     @NonNull final String button_text,
                                                     @NonNull final String request_key) {
        final Bundle args = new Bundle();
        args.putString(BUNDLE_MESSAGE, message);
        args.putString(BUNDLE_BUTTON_TEXT, button_text);
        args.putString(REQUEST_KEY, request_key);

        final ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setArguments(args);
        // setCancelable(false) keeps the framework's back press and outside-touch handling from
        // dismissing the dialog without a result.
        fragment.setCancelable(false);

        return fragment;
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        // With no host activity or no arguments there is nothing to fill in, so the base class's
        // default dialog is returned.
        if (getActivity() == null || getArguments() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        final View view = View.inflate(getContext(), AppLayouts.dialog_fragment_confirm, null);
        // Binding has to come before the setText calls, because it is what fills message and
        // confirmButton.
        ButterKnife.bind(this, view);

        message.setText(getArguments() != null ? getArguments().getString(BUNDLE_MESSAGE) : null);

        confirmButton.setText(getArguments() != null ? getArguments().getString(BUNDLE_BUTTON_TEXT) : null);
        // The button tint is a color resource supplied by the app component, so it follows
        // whatever color that component returns.
        confirmButton.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(),
                AppComponentHolder.getInstance().component.getButtonColor()));

        final Builder builder = new Builder(getActivity(), AppStyles.ConfirmDialogStyle);

        builder.setView(view);

        return builder.create();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Set key press listener.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // This runs in onResume, so the dialog already exists when the listener is attached,
            // and the listener holds a reference to this fragment.
            dialog.setOnKeyListener(new ConfirmDialogKeyListener(this));
        }
    }

    @OnClick(AppIds.dialog_fragment_confirm_close_button)
    public void onCloseClick() {
        final Bundle result = new Bundle();
        result.putBoolean(BUNDLE_IS_POSITIVE, false);
        final String requestKey = getArguments() != null ? getArguments().getString(REQUEST_KEY) : null;
        // A missing request key falls back to the empty string, so setFragmentResult is never
        // given null.
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey, result);

        // The result is published first, while the fragment is still attached, because
        // getParentFragmentManager throws when the fragment has no manager.
        DialogUtils.dismiss(this);
    }

    @OnClick(AppIds.dialog_fragment_confirm_button)
    public void onConfirmClick() {
        final Bundle result = new Bundle();
        result.putBoolean(BUNDLE_IS_POSITIVE, true);
        final String requestKey = getArguments() != null ? getArguments().getString(REQUEST_KEY) : null;
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey, result);

        DialogUtils.dismiss(this);
    }
}
