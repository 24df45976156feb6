/*
 * Passes events from a companion web view to VastViewModel. URL loads are split into mraid bridge
 * messages and clicks. Close and start are forwarded, a lost render process is reported to
 * telemetry, and the other callbacks only log or do nothing.
 */
package io.privonor.wave

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

class CompanionWebViewClient(private val viewModel: VastViewModel) : WebViewEventListener {

    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false

        val scheme = uri.scheme
        Logger.logDebug("CompanionWebViewClient#shouldOverrideUrlLoading: uri: $uri")

        // Any other scheme is treated as a click, and only the URI path is passed on. Either way
        // the method returns true, so the web view never navigates by itself.
        if ("mraid" == scheme) {
            viewModel.dispatchMessagesFromBridges(request)
        } else {
            viewModel.handleCompanionClick(uri.path)
        }

        return true
    }

    override fun onRenderProcessGone(detail: RenderProcessGoneDetail?) {
        Telemetry.ActivityUtils.reportRenderProcessGone(this, viewModel.adResponse, detail)
    }

    override fun onClose() = viewModel.onClose()

    override fun onStart() = viewModel.handleShow()

    override fun onLoadResource(request: WebResourceRequest?) {
    }

    override fun onReceivedHttpError(request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        Logger.logDebug(
            "onReceivedHttpError: request: $request and error: $errorResponse",
        )
    }
}
