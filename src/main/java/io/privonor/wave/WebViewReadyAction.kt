package io.privonor.wave

class WebViewReadyAction(
    val controller: AdWebViewController,
    val callback: WebViewEventListener?,
    val url: String?
) : () -> Unit {

    override fun invoke() {
        // webview is already ready, notify again
        if (controller.readyFlag.get()) {
            // Repeats the ready event so a caller arriving after readiness still receives it.
            controller.evaluateJavascript(controller.bridge.notifyReadyEvent())
        }

        // without a listener the webview is paused
        if (callback == null) {
            controller.webView?.onPause()
        }

        // start the listener only once
        if (controller.attachedFlag.compareAndSet(false, callback != null)) {
            callback?.onStart()
        }
    }
}
