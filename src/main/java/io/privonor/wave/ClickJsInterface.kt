/*
 * Exposes a click callback to page JavaScript and forwards its data to the view model's
 * handleClick.
 */
package io.privonor.wave

import android.webkit.JavascriptInterface

class ClickJsInterface(private val viewModel: AdViewModel) {
    @JavascriptInterface
    fun onClick(data: String?) {
        // VastViewModel also accepts null data; SecondaryViewModel is called only with non-null
        // data, and other view model types ignore the click.
        when (viewModel) {
            is VastViewModel -> viewModel.handleClick(data)
            is SecondaryViewModel -> data?.let { viewModel.handleClick(it) }
        }
    }
}
