package io.privonor.wave

/** Told when the opt-in sheets are dismissed. */
fun interface OptInListener {
    fun onDismissed()
}
