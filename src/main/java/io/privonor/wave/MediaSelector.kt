package io.privonor.wave

import android.text.TextUtils

/**
 * MediaSelector is an object for picking a CachedFile for a VastModel.
 */
object MediaSelector {
    /**
     * chooses the target file by using the specific [mediaPicker].
     * assigns the selected media to the given [vast].
     */
    fun pickInto(vast: VastModel, mediaPicker: MediaPicker): Boolean {
        // An empty list skips the picker and leaves pickedMediaFile unchanged.
        if (vast.mediaFiles.isEmpty()) {
            // no media files are available to pick
            return false
        }

        // use the rules from the mediaPicker to choose the correct media
        val cachedFile = mediaPicker.pickMedia(vast.mediaFiles)
        // A file with an empty value counts as no pick, and the previous selection is kept.
        return if (cachedFile == null || TextUtils.isEmpty(cachedFile.value)) {
            false
        } else {
            vast.pickedMediaFile = cachedFile
            true
        }
    }
}
