package io.privonor.wave

/** Told the user's answer on the opt-in sheets. */
fun interface OptInCallback {
    fun onResult(accepted: Boolean)
}
