/*
 * Lets the user edit the custom web API address kept by ApiManager under "custom_web_api".
 * onCreateDialog injects apiSettings, binds input and pre-fills it with the stored value or a
 * fixed default. onApplyClick checks the text against WEB_URL, stores it, posts is_positive to the
 * parent fragment manager under the "request_key" argument and dismisses. onResume reattaches a
 * key listener each time.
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

import dialogs.DialogUtils;
import app.di.InjectorComponent;
import app.resources.AppIds;
import app.resources.AppLayouts;
import settings.ui.DialogKeyListener;

import preferences.store.ApiManager;

public class WebEditorDialogFragment extends DialogFragment {

    public static final int REQUEST_CODE = 0;

    @BindView(AppIds.dialog_fragment_web_editor_edit_text)
    public EditText input;

    /**
     * Filled by injectWebEditor in onCreateDialog; onApplyClick assumes the dialog was built
     * first.
     */
    public ApiManager apiSettings;

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A missing activity skips injection and binding, returning a bare dialog with input still
        // null.
        if(getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        ((InjectorComponent)getActivity().getApplicationContext()).getInjector().injectWebEditor(this);
        View view = View.inflate(getActivity(), AppLayouts.dialog_fragment_web_editor, null);
        ButterKnife.bind(this, view);
        input.setText(apiSettings.getStringWithDefault("custom_web_api", "https://web-staging.example"));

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
        // The whole entry must match WEB_URL, so text like staging.example passes while empty text
        // or embedded spaces fail and show a toast.
        if (!Patterns.WEB_URL.matcher(input).matches()){
            DialogUtils.showToast(context, "Input is invalid");
            return;
        }
        // The address is stored before the result is sent, so a listener reacting to the result
        // can already read the new value.
        apiSettings.putString("custom_web_api", input);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_positive", true);
        String requestKey = getArguments() != null ?
                getArguments().getString("request_key") : null;
        // An absent request key is replaced by the empty string, which is then the key a listener
        // must use.
        getParentFragmentManager().setFragmentResult(requestKey == null ? "" : requestKey,
                bundle);
        DialogUtils.dismissDialog(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final Dialog dialog = getDialog();
        if (dialog != null) {

            // Set again on every resume so the key listener survives the dialog being recreated or
            // brought back.
            dialog.setOnKeyListener(new DialogKeyListener(this, 1));
        }

    }
}
