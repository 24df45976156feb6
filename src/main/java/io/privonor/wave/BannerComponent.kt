package io.privonor.wave

import android.content.Context
import android.webkit.WebView
import java.util.concurrent.ConcurrentHashMap

/**
 * The in-house banner engine: the web view each banner placement renders in, with the response it
 * shows, plus the executor, error reporter and impression/click handler the banner code uses.
 */
class BannerComponent(
    val context: Context,
    val executor: TaskExecutor,
    val bannerViewHandler: BannerViewHandler,
    val sentry: ErrorReporter,
    val impressionTracker: AdClickHandler,
) {
    /** A placement's banner web view and the response loaded into it. */
    class BannerEntry(val webView: WebView, var data: CacheableAdResponse? = null)

    private val entries = ConcurrentHashMap<String, BannerEntry>()

    fun getBannerEntries(): MutableMap<String, BannerEntry> = entries

    /**
     * A click in a banner: the click is tracked (server side when enabled, which may give another
     * URL) and the URL is opened outside the app, from the banner's host activity where one is held.
     */
    fun loadRequestParams(placementId: String, url: String) {
        val adResponse = entries[placementId]?.data?.adResponse ?: return
        val target = tryOptional { impressionTracker.fetchAdMarkup(url, adResponse) } ?: url
        Telemetry.ActivityUtils.openUrl(bannerViewHandler.getBannerView(placementId)?.bannerHostActivity?.get() ?: context, target)
    }
}
