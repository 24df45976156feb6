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
        // Root layout position in screen coordinates, recorded as "root_view".
        activity.binding.rootLayout.getLocationOnScreen(parentViewLocation)

        activity.viewModel.viewPositions().update(
            "root_view",
            x = parentViewLocation[0],
            y = parentViewLocation[1],
            width = activity.binding.rootLayout.width,
            height = activity.binding.rootLayout.height
        )
        val webViewLocation = IntArray(2)
        webView.getLocationOnScreen(webViewLocation)
        activity.viewModel.viewPositions().update(
            "default_view",
            x = webViewLocation[0],
            y = webViewLocation[1],
            width = webView.width,
            height = webView.height
        )
        // "current_view" starts identical to "default_view", both from the web view's bounds.
        activity.viewModel.viewPositions().update(
            "current_view",
            x = webViewLocation[0],
            y = webViewLocation[1],
            width = webView.width,
            height = webView.height
        )
        // Called once, after all three positions are updated.
        activity.viewModel.notifyViewPositionsChanged()
    }
}
