package io.privonor.wave

import android.util.DisplayMetrics
import android.view.View
import io.privonor.wave.ui.vast.ui.VastPlayerActivity

/**
 * Runs once the VAST screen's web view is measured: reports the ad container as "root_view" and
 * the web view as both "default_view" and "current_view" (on-screen position and size), then sends
 * the four rects (with "screen", reported before) to the page together.
 */
class h5_2(private val activity: VastPlayerActivity, private val webView: View) : (View, DisplayMetrics) -> Unit {

    override fun invoke(view: View, metrics: DisplayMetrics) {
        val viewModel = activity.viewModel
        val container = activity.binding.adContainer
        val rootLocation = IntArray(2)
        container.getLocationOnScreen(rootLocation)
        viewModel.metrics.updateViewRect("root_view", rootLocation[0], rootLocation[1], container.width, container.height)

        val webViewLocation = IntArray(2)
        webView.getLocationOnScreen(webViewLocation)
        viewModel.metrics.updateViewRect("default_view", webViewLocation[0], webViewLocation[1], webView.width, webView.height)
        viewModel.metrics.updateViewRect("current_view", webViewLocation[0], webViewLocation[1], webView.width, webView.height)
        viewModel.updateSizes()
    }
}
