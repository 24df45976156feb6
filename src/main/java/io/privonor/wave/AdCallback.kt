package io.privonor.wave

/**
 * Generic callback which is passed to the ad networks to listen for various events coming from the adapter
 *
 */
interface AdCallback {

    /**
     * Called when the ad is ready to be shown to the user
     */
    fun onAdReady()

    /**
     * Called when the ad has been closed by the user
     */
    fun onClosed()

    /**
     * Called when the ad triggers a tracking event (e.g. clicked, impressions..)
     */
    fun onEvent(event: TrackingEvent)

    /**
     * Called when the ad encounters an error
     */
    fun onError(message: String?)

}
