/*
 * Stops a WebView from navigating by itself and sends valid URLs to an external opener instead.
 */
package io.privonor.wave

import android.content.Context
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

open class UrlOpeningWebViewClient(val context: Context):WebViewClient(){

    /**
     * Being final, subclasses cannot change this behaviour.
     */
    final override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url.toString()
        if (URLUtil.isValidUrl(url)) {
            Telemetry.ActivityUtils.openUrl(context, url)
        }
        // Returning true blocks the in-view load even when the URL is invalid and nothing is
        // opened.
        return true
    }
}
