/*
 * Prepares the host's web view, optionally destroying the old one first, and then runs onComplete.
 * A new web view is built only when the host has none. It gets a bridge client tied to the
 * callbacks and host, is made transparent if asked, and is passed to additionalConfig before being
 * stored on the host.
 */
package ad.actions

import android.webkit.WebView
import io.privonor.wave.AdWebViewController
import io.privonor.wave.BridgeWebViewClient
import io.privonor.wave.WebViewEventListener
import io.privonor.wave.WebViewFactory

class WebViewCreateRunnable(
    val shouldReset: Boolean,
    val host: AdWebViewController,
    val callbacks: WebViewEventListener?,
    val onComplete: Function0<*>,
    val transparent: Boolean,
    val additionalConfig: Function1<WebView, *>,
) : Runnable {

    override fun run() {
        if (shouldReset) {
            host.destroy()
        }
        // the web view is created only once per host
        if (host.webView == null) {
            val webView = WebViewFactory.createWebView(host.context, BridgeWebViewClient(callbacks, host))
            if (transparent) {
                // The color value 0 is fully transparent.
                webView.setBackgroundColor(0)
            }
            additionalConfig.invoke(webView)
            host.webView = webView
        }
        // onComplete runs in every case, including when an existing web view was kept.
        onComplete.invoke()
    }
}
