/*
 * Typed view references for the privonor_opt_in_choices layout, filled by inflate from the ids in
 * that layout.
 */
package io.privonor.wave

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** View binding of R.layout.privonor_opt_in_choices. */
class OptInChoicesBinding(
    val root: LinearLayout,
    val choiceWebview: WebView,
    val optOutMessageTextView: TextView,
    val optOutActionOk: Button,
    val dataPrivacyActionLayout: ViewGroup,
    val acceptButton: Button,
    val declineButton: Button,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): OptInChoicesBinding {
            // Inflated with no parent and cast to LinearLayout; a layout whose root is another
            // view type throws ClassCastException here.
            val root = inflater.inflate(R.layout.privonor_opt_in_choices, null, false) as LinearLayout
            // acceptButton and declineButton come from the data_privacy_action_accept and
            // data_privacy_action_decline ids, so for these two the property names differ from the
            // layout ids.
            return OptInChoicesBinding(
                root,
                root.findViewById(R.id.choice_webview),
                root.findViewById(R.id.opt_out_message_text_view),
                root.findViewById(R.id.opt_out_action_ok),
                root.findViewById(R.id.data_privacy_action_layout),
                root.findViewById(R.id.data_privacy_action_accept),
                root.findViewById(R.id.data_privacy_action_decline),
            )
        }
    }
}
