/*
 * Maps each bridge command to the string form kept in value; UNKNOWN is the entry that names no
 * command. The companion object declares nothing, so the enum has no lookup from a string to an
 * entry of its own.
 */
package io.privonor.wave

enum class BridgeMethod(val value: String) {
    CLOSE("close"),
    EXPAND("expand"),
    OPEN("open"),
    RESIZE("resize"),
    PLAY_VIDEO("playVideo"),
    STORE_PICTURE("storePicture"),
    SET_ORIENTATION_PROPERTIES("setOrientationProperties"),
    LOAD("load"),
    UNLOAD("unload"),
    PING("ping"),
    VIDEOSTART("videoStart"),
    VIDEOEND("videoEnd"),
    EXCLUSIVE_ENDCARD("exclusiveEndcard"),
    CLICK_TRACKING("clickTracking"),
    UNKNOWN("");

    companion object {
    }
}
