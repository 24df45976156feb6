/*
 * Shows a dialog with one text field for a debugging web address, pre-filled from settingsStore
 * under "debugging_web_url". onCreateDialog must run first: it injects settingsStore and binds
 * input, and onJumpClick reads both later. A non-empty entry is saved back under the same key,
 * opens WheelWebViewActivity with that address and closes the dialog. onResume attaches a key
 * listener each time the fragment resumes.
 */
package com.gallarel.android.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import app.preferences.BasePreferencesManager;
import app.di.InjectorComponent;
import app.resources.AppIds;
import app.resources.AppLayouts;
import settings.ui.DialogKeyListener;

import com.gallarel.android.ui.web.WheelWebViewActivity;

public class DebugWebEditorDialogFragment extends DialogFragment {

    public static final int REQUEST_CODE = 0;

    @BindView(AppIds.dialog_fragment_debug_web_editor_edit_text)
    public EditText input;

    /**
     * Set by the injector call in onCreateDialog and null before it, so onJumpClick depends on the
     * dialog having been built.
     */
    public BasePreferencesManager settingsStore;

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Without a host activity there is no application context to inject from, so a plain
        // dialog is returned and input and settingsStore stay unset.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        ((InjectorComponent) getActivity().getApplicationContext()).getInjector()
                .injectDebugWebEditor(this);
        View view = View.inflate(getActivity(), AppLayouts.dialog_fragment_debug_web_editor, null);
        // Binding must follow inflation because it looks the edit text up inside view; input is
        // null until this line.
        ButterKnife.bind(this, view);
        if (settingsStore.getStringOrNull("debugging_web_url") != null) {
            input.setText(settingsStore.getStringOrNull("debugging_web_url"));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }

    @OnClick
    public void onJumpClick() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        String input = this.input.getText().toString();
        // Only empty text is rejected; any other text, even spaces only, is stored and opened as
        // typed.
        if (TextUtils.isEmpty(input)) {
            DialogUtils.showToast(context, "Input is invalid");
            return;
        }
        // Saving before launching means the next opening of this dialog is pre-filled with the
        // same address.
        settingsStore.putString("debugging_web_url", input);
        WheelWebViewActivity.launch(getContext(), input);
        DialogUtils.dismissDialog(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        final Dialog dialog = getDialog();
        if (dialog != null) {

            // Set again on every resume, so the listener is in place whenever the dialog is
            // showing.
            dialog.setOnKeyListener(new DialogKeyListener(this, 0));
        }

    }
}
