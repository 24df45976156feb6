/*
 * Connects a WebView's loading events to an AdWebViewController and an optional
 * WebViewEventListener. When a page finishes, it makes sure the MRAID script is present and then
 * runs WebViewReadyAction. The script arrives in one of two ways: shouldInterceptRequest serves
 * mraid.js and sets readyFlag, or onPageFinished injects a cached loader snippet. The controller's
 * pendingFlag, loadingFlag, readyFlag and mraidDataRef are the shared state, and readyFlag set
 * during interception makes onPageFinished skip the injection. Other events are passed to the
 * listener when one exists.
 */
package io.privonor.wave

import android.os.Build
import android.util.Base64
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.InputStream
import java.net.URLEncoder

class BridgeWebViewClient(
    private val callback: WebViewEventListener?,
    private val state: AdWebViewController
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, spottableId: String?) {
        // We have reset the pending flag
        state.pendingFlag.set(false)

        // We have set the loading flag now
        state.loadingFlag.set(true)

        // Will be called after the webview is ready to be used
        val webviewReady = WebViewReadyAction(state, callback, spottableId)

        // readyFlag is still false when no mraid.js request was intercepted, so the script must be
        // injected here. WebViewReadyAction runs in both branches.
        if (!state.readyFlag.get()) {
            if (state.mraidDataRef.get().isNullOrEmpty()) {
                // The snippet is built once and cached in mraidDataRef; if tryOptional gives null,
                // orEmpty below evaluates an empty script.
                state.mraidDataRef.set(tryOptional {
                    val mraidJs =
                        URLEncoder.encode(state.bridge.readMraidScript(state.context), "UTF-8")
                    // The script is URL-encoded with plus signs turned into %20, so
                    // decodeURIComponent restores the spaces. It is then Base64-encoded without
                    // line breaks so it fits inside a single-quoted JS string. The snippet undoes
                    // both steps with atob and decodeURIComponent, and it returns early when mraid
                    // is already defined.
                    val encodedString = Base64.encodeToString(
                        mraidJs.replace("+", "%20").toByteArray(
                            Charsets.UTF_8
                        ),
                        Base64.NO_WRAP
                    )
                    "(function() { \n" + "if(\"undefined\" != typeof mraid) return; \n" + "var parent = document.getElementsByTagName('head').item(0); \n" + "var script = document.createElement('script'); \n" + "script.type = 'text/javascript'; \n" + "script.innerHTML = decodeURIComponent(window.atob('" + encodedString + "')); \n" + "parent.appendChild(script); \n" + "})()"
                })
            }

            state.evaluateJavascript(state.mraidDataRef.get().orEmpty())

            // Delay the notification of the ready state until
            // the mraid.js script is ready
            state.readyFlag.set(true)
            webviewReady()
        } else
            webviewReady()

        super.onPageFinished(view, spottableId)
    }

    override fun onRenderProcessGone(
        view: WebView?, detail: RenderProcessGoneDetail?
    ): Boolean {
        // Without a listener, the loss is reported as telemetry only when the SDK is initialized;
        // with a listener, the detail is handed to it instead.
        if (callback == null) {
            if (PrivonorWaveSdk.isInitialized) {
                // On API 26 and above, the reason names the crash flag and renderer priority taken
                // from detail; below that, a fixed out-of-memory text is used.
                val reason =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "crashed? " + detail?.let { it.didCrash() } + " with priorityAt " + detail?.let { it.rendererPriorityAtExit() } else {"system ran out of memory"}
                Telemetry.ActivityUtils.reportError(
                    PrivonorWaveSdk.timeProvider,
                    "WEBVIEW_RENDER_PROCESS_GONE",
                    PrivonorException("webview Render process is gone with reason: $reason"),
                    null
                )
            } else
                Log.isLoggable("PrivonorWave", Log.INFO)
        } else
            callback.onRenderProcessGone(detail)

        // Returning true tells the WebView the app has handled the loss, so the app process is not
        // killed.
        return true
    }

    override fun shouldInterceptRequest(
        view: WebView?, request: WebResourceRequest?
    ): WebResourceResponse? {
        // Only a request whose last path segment is exactly mraid.js is answered locally; all
        // others are passed on.
        request?.url?.lastPathSegment?.let { path ->
            if ("mraid.js" == path) {
                val fileContents: InputStream =
                    state.bridge.readMraidFile(state.context)
                val inputEncoding = "UTF-8"
                // Serves the bundled script stream as UTF-8 JavaScript instead of fetching it over
                // the network.
                val webResourceResponse = WebResourceResponse("text/javascript", inputEncoding, fileContents)

                // Notify the web view that the mraid.js script is
                // available
                state.readyFlag.set(true)
                return webResourceResponse
            }
        }
        // The listener only sees requests that were not served locally.
        callback?.onLoadResource(request)
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedHttpError(
        view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
    ) {
        callback?.onReceivedHttpError(request, errorResponse)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?
    ): Boolean {
        // The listener decides when it is present; otherwise the default WebViewClient behaviour
        // applies.
        return callback?.shouldOverrideUrlLoading(request) ?: super.shouldOverrideUrlLoading(
            view,
            request
        )
    }
}
