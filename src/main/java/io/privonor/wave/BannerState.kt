package io.privonor.wave

/** The MRAID states an ad view reports to its creative. */
enum class BannerState(val value: String) {
    LOADING("loading"),
    DEFAULT("default"),
    EXPANDED("expanded"),
    RESIZED("resized"),
    HIDDEN("hidden"),
}
