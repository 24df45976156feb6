/*
 * Holds a placement id, its WebView and an optional cached ad response.
 */
package io.privonor.wave

import android.webkit.WebView

data class BannerEngineDataHolder(
    val placementId: String,
    val webView: WebView,
    var cacheableAdResponse: CacheableAdResponse? = null,
)
