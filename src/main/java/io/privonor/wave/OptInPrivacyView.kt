/*
 * Runs an opt-in consent prompt in bottom sheets whose content is a web page. show stores the
 * caller's result callback and hands a ShowOptInRunnable to the executor. Any exception is
 * reported to the crash reporter instead of being thrown. notifyResult later passes the user's
 * choice to that stored callback. The two action classes post the sheet dialogs to the same
 * executor, so optInSheetDialog and optInChoicesDialog must be assigned before either action is
 * invoked. configureWebView prepares each page's WebView and routes its page-finished event to the
 * given callback.
 */
package io.privonor.wave

import io.privonor.wave.CrashReporter.Companion.report

import ad.actions.TrackingClickListener
import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.JsResult
import android.webkit.WebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class OptInPrivacyView(
    internal val privonorExecutor: TaskExecutor,
    private val sentryRepository: CrashReporter,
) {

    internal lateinit var optInSheetDialog: BottomSheetDialog

    internal lateinit var optInChoicesDialog: BottomSheetDialog

    internal var dismissCallback: OptInListener? = null

    internal var isLoaded: Boolean = false

    internal var isShowing: Boolean = false

    /**
     * Defaults to a no-op, so notifyResult before any show call does nothing; show replaces it.
     */
    private var onResult: (Boolean) -> Unit = NoOpBooleanAction

    internal var onDismiss: () -> Unit = NoOpAction

    internal var callback: OptInCallback? = null

    /** Set when the sheets are built; the choices sheet's views. */
    internal lateinit var optinChoicesLayoutBinding: OptInChoicesBinding

    /**
     * The callback is stored before the work is scheduled, so it is already in place when that
     * work runs. If scheduling fails, the error is logged and reported under FAIL_SHOWING_OPT_IN
     * rather than rethrown.
     */
    internal fun show(context: Context, onResult: (Boolean) -> Unit) {
        try {
            this.onResult = onResult
            privonorExecutor.execute(ShowOptInRunnable(context, this))
        } catch (ex: Exception) {
            Logger.logIfLoggable("Failed to show opt in sheet")
            sentryRepository.report(
                "FAIL_SHOWING_OPT_IN",
                ex
            )
        }
    }

    /**
     * Reads optInSheetDialog when invoked, not when constructed, so the action can be created
     * before the sheet exists.
     */
    internal class ShowOptInSheetAction(private val instance: OptInPrivacyView) : () -> Unit {
        override fun invoke() {
            instance.privonorExecutor.execute(DialogRunnable(instance.optInSheetDialog))
        }
    }

    internal class ShowOptInChoicesAction(private val instance: OptInPrivacyView) : () -> Unit {
        override fun invoke() {
            instance.optInChoicesDialog.apply {
                // Forces the choices sheet fully expanded before it is posted for display.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                instance.privonorExecutor.execute(DialogRunnable(this))
            }
        }

    }

    internal fun configureWebView(
        webView: WebView,
        pageFinishedCallback: () -> Unit
    ) {
        // Turns JavaScript on and turns off clicks and both scrollbars on the view itself.
        webView.settings.apply {
            javaScriptEnabled = true
            webView.isClickable = false
            allowFileAccess = true
            webView.apply {
                isScrollContainer = false
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                webViewClient = OptInWebViewClient(pageFinishedCallback, context)
                webChromeClient = OptInWebChromeClient()
            }
        }
    }

    /**
     * The page's opt-out link: the choices page gives way to the opt-out message, whose OK button
     * declines and closes the sheet.
     */
    /** The page's opt-out link: the opt-out message replaces the page (androidx.activity.m_2, case 6). */
    internal fun close() = androidx.activity.m_2(this, 6).run()

    /**
     * Each call forwards the choice, so repeated calls invoke the stored callback again.
     */
    internal fun notifyResult(hasAccepted: Boolean) {
        onResult(hasAccepted)
    }

    private object NoOpBooleanAction : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {
            // nothing
        }
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() {
            // nothing
        }
    }

    private class OptInWebChromeClient : WebChromeClient() {
        // swallows JavaScript alerts raised by the page
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult
        ): Boolean {
            // Confirming releases the page script waiting on the alert; returning true marks the
            // alert as handled, so no dialog is shown.
            result.confirm()
            return true
        }
    }

    private class OptInWebViewClient(
        private val pageFinishedCallback: () -> Unit,
        context: Context
    ) : UrlOpeningWebViewClient(
        context = context
    ) {
        /**
         * Only signals the callback; the view and the finished URL are ignored.
         */
        override fun onPageFinished(view: WebView, url: String) {
            pageFinishedCallback()
        }
    }
}
