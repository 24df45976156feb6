package io.privonor.wave.sdk.adapter

/**
 * The ad networks an app can register with PrivonorWave.registerAdapter; DEFAULT is the SDK's own
 * (in-house) bidder.
 */
enum class PrivonorAdaptersType {
    DEFAULT,
    MINTEGRAL,
    VUNGLE,
    META,
    PANGLE,
}
