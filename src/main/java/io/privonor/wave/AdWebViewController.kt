/*
 * Manages one ad WebView. submit posts its creation to the executor, load hands HTML to it on the
 * executor under a per-ad base URL, attachTo places it in a parent, and destroy tears it down.
 * Atomic flags, which other classes read and set, track the loading, pending, ready and attached
 * states. isBusy reads the first two so that overlapping loads are dropped, and resetFlags clears
 * all four plus ready.
 */
package io.privonor.wave

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import ad.actions.WebViewCreateRunnable
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.jsoup.nodes.Document

class AdWebViewController(
    val context: Context,
    val executor: TaskExecutor
) : WebViewFactory() {
    val bridge by lazy { MraidScriptLoader() }
    var lastUrl = AtomicReference("")
    val loadingFlag by lazy { AtomicBoolean(false) }
    val pendingFlag by lazy { AtomicBoolean(false) }
    val readyFlag by lazy { AtomicBoolean(false) }
    val attachedFlag by lazy { AtomicBoolean(false) }
    var webView: WebView? = null

    /** The mraid.js injection script, built on the first finished page and reused after. */
    val mraidDataRef = AtomicReference<String?>(null)

    @Volatile
    var ready: Boolean = false

    fun hasMraidScript(doc: Document): Boolean {
        // looks for an element with src="mraid.js"
        return doc.select("[src=mraid.js]").isNotEmpty()
    }

    /**
     * True while a load is pending or in progress, which makes load return at once.
     */
    fun isBusy(): Boolean = loadingFlag.get() || pendingFlag.get()

    /**
     * resets all state flags
     */
    fun resetFlags() {
        pendingFlag.set(false)
        loadingFlag.set(false)
        attachedFlag.set(false)
        readyFlag.set(false)

        ready = false
    }

    fun load(data: String, response: RequestAdResponse?) {
        if (isBusy()) return
        resetFlags()

        // Marks the load pending before posting it, so a second call is ignored while this flag
        // stays set.
        pendingFlag.set(true)
        TaskExecutor.runOn(
            executor,
            Runnable {
                // Creative id, then campaign id, then auction id, else a random id makes the base
                // URL distinct per ad.
                val id = response?.bid_response?.crid ?: response?.bid_response?.cid
                    ?: response?.bid_response?.id ?: java.util.UUID.randomUUID().toString()
                // With no web view yet, nothing is loaded. Example: a null crid and a cid of "42"
                // give the base URL API_BASE_URL + "/mraid/42".
                webView?.loadDataWithBaseURL(BuildConfig.API_BASE_URL + "/mraid/" + id, data, "text/html", "UTF-8", null)
            }
        )
    }

    /**
     * posts the creation of the web view to the executor
     */
    fun submit(
        flushPreviousView: Boolean = false,
        realtimeBidding: Boolean = true,
        listener: WebViewEventListener? = null,
        additionalConfig: (WebView) -> Unit = { },
        onComplete: () -> Unit = { }
    ) {
        executor.execute(
            WebViewCreateRunnable(
                flushPreviousView,
                this,
                listener,
                onComplete,
                realtimeBidding,
                additionalConfig
            )
        )
    }


    fun destroy() {
        // Flags are cleared first, so isBusy is false again and a later load can start.
        resetFlags()

        webView?.apply {
            removeAllViews()
            destroy()
        }
        // After this, every webView?. call in this class does nothing until a new view is
        // assigned.
        webView = null
    }

    fun attachTo(parent: ViewGroup) {
        webView?.apply {
            val params = layoutParams ?: FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams = params
            (this.parent as? ViewGroup)?.removeView(this)
            // The view is taken out of its old parent first, because Android throws when a view
            // that already has a parent is added.
            parent.addView(this, params)
        }
    }

    fun evaluateJavascript(javascript: String) {
        webView?.apply {
            if (javascript.isEmpty()) return
            // Adds the scheme so that loadUrl runs the text as script: "foo()" becomes
            // "javascript:foo()", and a script that already has the prefix is kept as is.
            val safeScript =
                if (!javascript.startsWith("javascript:")) "javascript:$javascript" else javascript
            loadUrl(safeScript)
        }
    }


    // returns the trimmed part after "URL=", or null when there is none
    fun extractRedirectUrl(url: String): String? {
        // With semicolons, the first part containing URL= wins: "5; url=page.html" gives
        // "page.html". If no part has it, the result is null. The match ignores case, and every
        // URL= in that part is removed.
        if (url.contains(";")) {
            val first = url.split(";").firstOrNull { it.contains("URL=", ignoreCase = true) } ?: ""
            return if (first.isNotEmpty()) {
                first.replace("URL=", "", ignoreCase = true).trim()
            } else null
        }
        if (url.contains("URL=", ignoreCase = true)) {
            return url.replace("URL=", "", ignoreCase = true).trim()
        }
        return null
    }
}
