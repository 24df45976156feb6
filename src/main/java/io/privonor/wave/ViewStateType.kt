/*
 * Tells the two ad view kinds apart: MRAID and VAST.
 */
package io.privonor.wave

enum class ViewStateType {
    MRAID, VAST
}
