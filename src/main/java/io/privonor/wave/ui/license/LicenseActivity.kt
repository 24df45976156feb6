/*
 * A bottom-sheet screen that inflates a layout holding a web view, configures it and loads a
 * licenses page from a configured base URL. Links whose address contains the vendor marker stay
 * inside the web view. Any other link is handed to an outside opener, and the web view does not
 * load it.
 */
package io.privonor.wave.ui.license

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import io.privonor.wave.PrivonorBottomSheetActivity
import io.privonor.wave.LicenseBinding
import io.privonor.wave.BuildConfig
import io.privonor.wave.R
import io.privonor.wave.Telemetry

/**
 * Shows the library licenses page in a web view
 */
class LicenseActivity : PrivonorBottomSheetActivity() {

    lateinit var activityLicenseBinding: LicenseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_license, null, false)
        val webViewId = R.id.license_webview
        // Fails at once with the resource name when the layout lacks the web view, instead of
        // failing later on a null.
        val webView = view.findViewById<WebView>(webViewId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(webViewId))
        val root = view as FrameLayout
        activityLicenseBinding = LicenseBinding(webView)
        setContentView(root)
        val webSettings = activityLicenseBinding.webView.settings
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.setMediaPlaybackRequiresUserGesture(false)
        // Serves cached copies whenever present, even stale ones, and goes to the network only on
        // a cache miss.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        activityLicenseBinding.webView.isScrollContainer = false
        activityLicenseBinding.webView.isVerticalScrollBarEnabled = false
        activityLicenseBinding.webView.isHorizontalScrollBarEnabled = false
        activityLicenseBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url: String? = request?.url?.toString()
                // Returning false lets the web view load the URL itself; blank or missing URLs
                // also land here, so they are never passed on.
                return if (url.isNullOrBlank() || url.contains("sdkvendor")) {
                    false
                } else {
                    Telemetry.ActivityUtils.openUrl(this@LicenseActivity, url)
                    true
                }
            }
        }
        activityLicenseBinding.webView.webChromeClient = WebChromeClient()

        activityLicenseBinding.webView.loadUrl(BuildConfig.LEGAL_BASE_URL + "/wave/sdkvendor-android-library-licenses.html")

    }

}
