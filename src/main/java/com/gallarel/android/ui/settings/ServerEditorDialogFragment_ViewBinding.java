/*
 * Connects the server editor layout to its fragment: it fills input from the required edit text
 * and routes the apply button to onApplyClick through a ServerApplyClickListener.
 */
package com.gallarel.android.ui.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resources.AppIds;

public class ServerEditorDialogFragment_ViewBinding implements Unbinder {

    public ServerEditorDialogFragment_ViewBinding(ServerEditorDialogFragment target,
                                                    View source) {
        target.input = Utils.castView(Utils.findRequiredView(source,
                AppIds.dialog_fragment_server_editor_edit_text, "field 'input'"),
                AppIds.dialog_fragment_server_editor_edit_text, "field 'input'", EditText.class);

        // findRequiredView fails at bind time when the apply button id is absent, instead of
        // leaving the button silently unwired.
        Utils.findRequiredView(source, AppIds.dialog_fragment_server_editor_apply,
                "method 'onApplyClick'")
                .setOnClickListener(new ServerApplyClickListener(target));
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
