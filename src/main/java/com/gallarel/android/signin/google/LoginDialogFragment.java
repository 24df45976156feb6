/*
 * Dialog offering Google sign-in that reports the user's choice to its parent through a fragment
 * result. It inflates its layout, binds the title, logo and terms views with ButterKnife, and
 * fills them from app-wide component values. Each button sends a Bundle with "is_positive" under
 * the "request_key" argument and then dismisses the dialog. onResume attaches a back-key listener
 * to the dialog.
 */
package com.gallarel.android.signin.google;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import di.AppComponentHolder;
import app.dialog.BackKeyListener;
import app.dialog.LayoutIds;
import app.dialog.StringResources;
import app.dialog.ViewIds;
import dialogs.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class LoginDialogFragment extends DialogFragment {

    /**
     * Holds the terms text whose embedded links open the terms-of-service and privacy-policy URLs.
     */
    @BindView(ViewIds.dialog_fragment_login_term)
    public TextView term;

    @BindView(ViewIds.dialog_fragment_login_title)
    public TextView title;

    @BindView(ViewIds.dialog_fragment_login_logo)
    public ImageView logo;

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no attached activity there is nothing to build an AlertDialog with, so the base
        // dialog is returned without the custom layout.
        if (getActivity() == null) return super.onCreateDialog(savedInstanceState);

        View view = View.inflate(getContext(), LayoutIds.dialog_fragment_login, null);
        // Binding must precede the setters below, because title, logo and term are null until it
        // runs.
        ButterKnife.bind(this, view);
        title.setText(getString(StringResources.dialog_login_title, AppComponentHolder.getInstance().component.getAppName()));
        logo.setImageResource(AppComponentHolder.getInstance().component.getLogoResId());
        // The terms string takes two HTML anchors as format arguments, for example one built as <a
        // href='terms URL'>terms label</a>, and Html.fromHtml turns them into link spans.
        term.setText(Html.fromHtml(getString(StringResources.dialog_login_term,
                String.format("<a href='%s'>%s</a>",
                        AppComponentHolder.getInstance().component.getTermsOfServiceUrl(),
                        getString(StringResources.dialog_login_terms_of_service)),
                String.format("<a href='%s'>%s</a>",
                        AppComponentHolder.getInstance().component.getPrivacyPolicyUrl(),
                        getString(StringResources.dialog_login_privacy_policy)))));
        // Without LinkMovementMethod the link spans would be drawn but would not respond to taps.
        term.setMovementMethod(LinkMovementMethod.getInstance());
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }

    @OnClick
    public void onGoogleSignInClick() {
        Bundle result = new Bundle();
        result.putBoolean("is_positive", true);
        // Missing arguments or a missing key fall back to "", so a parent that passed no key must
        // listen under "" to get the result.
        String requestKey = getArguments() != null ? getArguments().getString("request_key") : null;
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey, result);
        DialogUtils.dismiss(LoginDialogFragment.this);
    }

    /**
     * Follows the same path as sign-in but sends is_positive false, which lets the parent tell
     * closing apart from signing in.
     */
    @OnClick
    public void onCloseClick() {
        Bundle result = new Bundle();
        result.putBoolean("is_positive", false);
        String requestKey = getArguments() != null ? getArguments().getString("request_key") : null;
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey, result);
        DialogUtils.dismiss(LoginDialogFragment.this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        // The back-key listener is reattached on every resume, and only while a dialog exists.
        if (dialog != null) {
            dialog.setOnKeyListener(new BackKeyListener(this, 0));
        }
    }
}
