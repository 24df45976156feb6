/*
 * Holds a MediaPicker passed in at construction and adds no behavior of its own.
 */
package io.privonor.wave

class AdapterNetworkClient(
    val mediaPicker: MediaPicker,
)
