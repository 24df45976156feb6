/*
 * Adapts a Kotlin lambda to the platform OnBackInvokedCallback by calling a.
 */
package androidx.activity

import android.window.OnBackInvokedCallback

class q_2(
    @JvmField val a: () -> Unit
) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        a()
    }
}
