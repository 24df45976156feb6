/*
 * Callback contract for ad web view events: close and start, URL-loading decisions, resource
 * loads, HTTP errors and render-process loss. Every platform argument may be null.
 */
package io.privonor.wave

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

interface WebViewEventListener {
    fun onClose()
    fun onStart()
    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean
    fun onLoadResource(request: WebResourceRequest?)
    fun onReceivedHttpError(request: WebResourceRequest?, errorResponse: WebResourceResponse?)
    fun onRenderProcessGone(detail: RenderProcessGoneDetail?)

}
