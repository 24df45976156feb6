package io.privonor.wave

import android.app.Dialog

/** Shows [dialog]; posted to the main thread. */
class DialogRunnable(private val dialog: Dialog) : Runnable {
    override fun run() {
        dialog.show()
    }
}
