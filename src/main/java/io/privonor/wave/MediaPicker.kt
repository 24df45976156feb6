package io.privonor.wave

/**
 * MediaPicker is an interface for picking a VastMediaFile
 * from a list of CachedFiles.
 */
fun interface MediaPicker {
    /**
     * Returns null when no file fits; callers treat that as no selection.
     */
    fun pickMedia(files: List<VastMediaFile>): VastMediaFile?
}
