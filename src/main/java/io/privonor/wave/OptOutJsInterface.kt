/*
 * Lets JavaScript in the opt-out page close its owning view on the main thread.
 */
package io.privonor.wave

import android.webkit.JavascriptInterface

class OptOutJsInterface(private val owner: OptInPrivacyView) {
    @JavascriptInterface
    fun onClickOptOut() {
        owner.privonorExecutor.dispatch(PrivonorDispatcher.MainThread) { owner.close() }
    }
}
