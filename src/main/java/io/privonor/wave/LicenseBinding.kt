package io.privonor.wave

import android.webkit.WebView

/** View binding of R.layout.activity_license. */
class LicenseBinding(val webView: WebView)
