/*
 * A WebView client for one banner placement. When a page finishes, it hands the banner's ad
 * response to the impression tracker. Every link navigation is handed to the banner engine instead
 * of the WebView.
 */
package io.privonor.wave

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class BannerWebViewClient(
    private val placementId: String,
    private val bannerEngine: BannerComponent
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        val safeUrl = url ?: ""
        // Does nothing when the engine holds no entry with data for this placement.
        val cacheable = bannerEngine.getBannerEntries()[placementId]?.data ?: return
        // falls back to the loaded page when the bid carries no view url
        val viewUrl = cacheable.adResponse.bid_response.ext?.privonor_ext?.view_url ?: safeUrl
        Logger.debug("BannerEngine#onPageFinishLoading: $safeUrl")
        bannerEngine.impressionTracker.saveAdResponse(viewUrl, cacheable.adResponse)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val safeUrl = request?.url?.toString() ?: ""
        bannerEngine.executor.executeIo {
            bannerEngine.loadRequestParams(placementId, safeUrl)
        }
        // Always returns true, so the WebView never navigates itself. The url, or an empty one for
        // a null request, goes to loadRequestParams on the engine's IO executor.
        return true
    }
}
