/*
 * Connects the debug web editor layout to its fragment: it looks up the edit text and assigns it
 * to input, then makes the jump button call onJumpClick through a JumpClickListener.
 */
package com.gallarel.android.ui.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.resources.AppIds;

public class DebugWebEditorDialogFragment_ViewBinding implements Unbinder {

    public DebugWebEditorDialogFragment_ViewBinding(DebugWebEditorDialogFragment target,
                                                    View source) {
        target.input = Utils.castView(Utils.findRequiredView(source,
                AppIds.dialog_fragment_debug_web_editor_edit_text, "field 'input'"),
                AppIds.dialog_fragment_debug_web_editor_edit_text, "field 'input'", EditText.class);

        // Both views go through findRequiredView, so a layout lacking either id fails here at bind
        // time rather than later on a click.
        Utils.findRequiredView(source, AppIds.dialog_fragment_debug_web_editor_jump,
                "method 'onJumpClick'")
                .setOnClickListener(new JumpClickListener(target));
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
