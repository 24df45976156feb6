/*
 * Forwards the WebView events of an MRAID ad to its SecondaryViewModel. mraid: urls become bridge
 * commands that are executed and then reported, and a crashed render process goes to telemetry.
 * Close and start are passed straight through, and other urls are left for the WebView to load.
 */
package io.privonor.wave

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

class MraidWebViewClient(private val viewModel: SecondaryViewModel) : WebViewEventListener {
    override fun onRenderProcessGone(detail: RenderProcessGoneDetail?) {
        Telemetry.ActivityUtils.reportRenderProcessGone(this, viewModel.adResponse, detail)
    }

    override fun onLoadResource(request: WebResourceRequest?) {
        Logger.debug("MraidWebViewClient#shouldInterceptRequest: url: ${request?.url} method: ${request?.method}")
    }

    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        // With no url, the WebView handles the load itself.
        val uri = request?.url ?: return false

        return when (uri.scheme) {
            "mraid" -> {
                if (uri.scheme == "mraid") {
                    // hosts without a matching command map to UNKNOWN
                    val command = BridgeMethod.values().firstOrNull { it.value == uri.host } ?: BridgeMethod.UNKNOWN
                    // Executes the command before reporting it; returning true keeps the WebView
                    // from loading the mraid: url.
                    viewModel.executeCommand(command, uri)
                    viewModel.reportCommand(command)
                }
                true
            }

            else -> false
        }
    }

    override fun onReceivedHttpError(request: WebResourceRequest?, response: WebResourceResponse?) {
        Logger.debug("onReceivedHttpError: request: $request and error: $response")
    }

    override fun onClose() {
        viewModel.onClose()
    }

    override fun onStart() = viewModel.start()
}
