package io.privonor.wave

/** Told each change of a VAST player's load and playback state. */
interface VastStatusListener {
    fun onStatusChanged(status: LoadState)
}
