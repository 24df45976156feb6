/*
 * An event name with a list of tracking URLs, empty by default.
 */
package io.privonor.wave

data class TrackingEvent(
    val event: String,
    val urls: List<String> = emptyList(),
) {
    override fun toString(): String = "Tracking(event=$event, urls=$urls)"
}
