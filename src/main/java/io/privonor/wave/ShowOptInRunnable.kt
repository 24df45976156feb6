package io.privonor.wave

import android.content.Context
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.Button
import ad.actions.ActionClickListener
import ad.actions.DialogClickListener
import ad.actions.OptInAcceptClickListener
import ad.actions.SheetDismissListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

/**
 * Builds the two opt-in sheets on the main thread: the short opt-in page with Accept and Choices,
 * and the choices page with Accept and Decline. The short sheet shows once its page has loaded.
 * Each page is the downloaded copy when there is one, else the page on the legal site.
 */
class ShowOptInRunnable(private val context: Context, private val view: OptInPrivacyView) : Runnable {

    override fun run() {
        val inflater = LayoutInflater.from(context)

        val sheet = inflater.inflate(R.layout.privonor_opt_in, null, false)
        view.optInSheetDialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme).apply {
            setContentView(sheet)
            setCancelable(false)
            setOnDismissListener(SheetDismissListener(view))
        }
        sheet.findViewById<Button>(R.id.opt_in_action_ok).setOnClickListener(OptInAcceptClickListener(view, 0))
        sheet.findViewById<Button>(R.id.opt_in_action_choices).setOnClickListener {
            view.optInSheetDialog.dismiss()
            OptInPrivacyView.ShowOptInChoicesAction(view).invoke()
        }

        val choices = OptInChoicesBinding.inflate(inflater)
        view.optinChoicesLayoutBinding = choices
        view.optInChoicesDialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme).apply {
            setContentView(choices.root)
            setCancelable(false)
            setOnDismissListener(SheetDismissListener(view))
        }
        choices.acceptButton.setOnClickListener(ActionClickListener(view, 0))
        choices.declineButton.setOnClickListener(DialogClickListener(view, 0))

        val optInWebView = sheet.findViewById<WebView>(R.id.opt_in_webview)
        view.configureWebView(optInWebView, OptInPrivacyView.ShowOptInSheetAction(view))
        optInWebView.loadUrl(pageUrl("opt_in_html.html", "privonor-opt-in-short-latest.html"))
        view.configureWebView(choices.choiceWebview) { }
        // The choices page's opt-out link calls Android.onClickOptOut().
        choices.choiceWebview.addJavascriptInterface(OptOutJsInterface(view), "Android")
        choices.choiceWebview.loadUrl(pageUrl("data_privacy_html.html", "privonor-opt-in-latest.html"))
    }

    private fun pageUrl(downloadedName: String, remoteName: String): String {
        val downloaded = File(File(context.filesDir, "privonor/content"), downloadedName)
        return if (downloaded.exists()) {
            "file://" + downloaded.absolutePath
        } else {
            BuildConfig.LEGAL_BASE_URL + "/wave/" + remoteName
        }
    }
}
