/*
 * Shared callback that accepts a WebView and does nothing.
 */
package io.privonor.wave

import android.webkit.WebView

object WebViewNoopCallback : Function1<WebView, Unit> {
    override fun invoke(p1: WebView) {
    }
}
