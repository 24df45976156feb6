/*
 * Lets the user edit the custom server API address kept by ApiManager under "custom_server_api".
 * onCreateDialog injects apiSettings, binds input and pre-fills it with the stored value or a
 * fixed default. onApplyClick validates the text, stores it, posts a positive result to the parent
 * fragment manager and dismisses. The result key comes from the "request_key" argument, so the
 * caller has to listen on that same key.
 */
package com.gallarel.android.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.dialog.BackKeyListener;
import dialogs.DialogUtils;
import app.di.InjectorComponent;
import app.resources.AppIds;
import app.resources.AppLayouts;

import preferences.store.ApiManager;

public class ServerEditorDialogFragment extends DialogFragment {

    public static final int REQUEST_CODE = 0;

    @BindView(AppIds.dialog_fragment_server_editor_edit_text)
    public EditText input;

    /**
     * Injected in onCreateDialog; both that method and onApplyClick read it, so it must not be
     * used before the dialog is created.
     */
    public ApiManager apiSettings;

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no activity there is nothing to inject from, so a bare dialog comes back and input
        // stays null.
        if(getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        ((InjectorComponent)getActivity().getApplicationContext()).getInjector().injectServerEditor(this);
        View view = View.inflate(getActivity(), AppLayouts.dialog_fragment_server_editor, null);
        ButterKnife.bind(this, view);
        input.setText(apiSettings.getStringWithDefault("custom_server_api", "203.0.113.10:8087"));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }

    @OnClick
    public void onApplyClick() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        String input = this.input.getText().toString();
        // WEB_URL must match the whole text: an entry such as example.com:8080 passes even without
        // a scheme, while an empty field or text with spaces fails and only shows a toast.
        if (!Patterns.WEB_URL.matcher(input).matches()){
            DialogUtils.showToast(context, "Input is invalid");
            return;
        }
        apiSettings.putString("custom_server_api", input);
        Bundle bundle = new Bundle();
        // This method only ever sends is_positive as true; it sends nothing when the input fails.
        bundle.putBoolean("is_positive", true);
        String requestKey = getArguments() != null ?
                getArguments().getString("request_key") : null;
        // With no request key in the arguments, the result goes out under the empty string, and a
        // listener must register that key to receive it.
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey,
                bundle);
        DialogUtils.dismissDialog(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final Dialog dialog = getDialog();
        if (dialog != null) {

            // Re-attached on each resume, so key handling is back in place after the fragment
            // returns to the foreground.
            dialog.setOnKeyListener(new BackKeyListener(this, 2));
        }

    }
}
