/*
 * Builds WebViews for ad content with JavaScript and database storage on, media playback allowed
 * without a user gesture, cache-first loading, and no scrolling or scroll bars. The caller
 * supplies the WebViewClient, and each view gets its own new SilentChromeClient.
 */
package io.privonor.wave

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

open class WebViewFactory {

    companion object {

        @SuppressLint("SetJavaScriptEnabled")
        internal fun createWebView(
            context: Context,
            baseWebViewClient: WebViewClient,
        ) = SilentChromeClient().let { chromeClient ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.databaseEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                // Cached resources are used even when expired; the network is used only when
                // nothing is cached.
                settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                isScrollContainer = false
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false

                webViewClient = baseWebViewClient
                webChromeClient = chromeClient
            }
        }

    }

    class SilentChromeClient : WebChromeClient() {
        /**
         * Returning false marks the console message as not handled by this client.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean = false
    }

}
