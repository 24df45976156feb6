/*
 * On each layout pass, records the screen rectangles of the VAST player's root layout and its
 * WebView into the view model's metrics, then asks the view model to update sizes. The parentView
 * and metrics arguments are not used.
 */
package io.privonor.wave

import android.util.DisplayMetrics
import android.view.View
import android.webkit.WebView
import io.privonor.wave.ui.vast.ui.VastPlayerActivity

class VastLayoutListener(
    private val activity: VastPlayerActivity,
    private val webView: WebView
) : (View, DisplayMetrics) -> Unit {
    override fun invoke(parentView: View, metrics: DisplayMetrics) {
        val parentViewLocation = IntArray(2)
        activity.binding.rootLayout.getLocationOnScreen(parentViewLocation)

        activity.viewModel.metrics.updateViewRect(
            "root_view",
            parentViewLocation[0],
            parentViewLocation[1],
            activity.binding.rootLayout.width,
            activity.binding.rootLayout.height
        )
        val webViewLocation = IntArray(2)
        webView.getLocationOnScreen(webViewLocation)
        // The WebView's rectangle is written as both default_view and current_view, so after each
        // pass the two hold the same bounds.
        activity.viewModel.metrics.updateViewRect(
            "default_view",
            webViewLocation[0],
            webViewLocation[1],
            webView.width,
            webView.height
        )
        activity.viewModel.metrics.updateViewRect(
            "current_view",
            webViewLocation[0],
            webViewLocation[1],
            webView.width,
            webView.height
        )
        // Runs only after all three rectangles are set, so the sizes reflect this layout pass.
        activity.viewModel.updateSizes()
    }
}
