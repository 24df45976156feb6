/*
 * Chooses one VAST media file for playback. It keeps entries with a non-empty value and a matching
 * video MIME type, orders them by how close their pixel area is to the screen's, and then takes
 * the first one whose orientation matches the device.
 */
package io.privonor.wave

import android.content.Context
import android.content.res.Configuration
import kotlin.math.abs

class VideoFilePicker(private val context: Context) : MediaPicker {

    override fun pickMedia(mediaFiles: List<VastMediaFile>): VastMediaFile? {
        val videoFiles = mediaFiles.filter { file ->
            val type = file.type
            val value = file.value
            // matches() needs the whole type to fit, so it must begin with a lowercase video/ and
            // end in a listed subtype, compared case-insensitively; for example, video/x-matroska
            // passes.
            !type.isNullOrEmpty() &&
                !value.isNullOrEmpty() &&
                type.matches(Regex("video/.*(?i)(mp4|3gpp|mp2t|webm|matroska)"))
        }

        if (videoFiles.isEmpty()) {
            Logger.error("pickVideo: No media files")
            return null
        }

        val displayMetrics = context.resources.displayMetrics
        val screenArea = displayMetrics.widthPixels * displayMetrics.heightPixels

        // Videos whose area is closest to the screen area come first
        val sortedVideos = videoFiles.sortedWith { firstVideo, secondVideo ->
            val area1 = firstVideo.width * firstVideo.height
            val area2 = secondVideo.width * secondVideo.height
            // Since abs is symmetric, this yields ascending area difference. On a 1080x1920
            // screen, a 1920x1080 file (difference 0) sorts before a 1280x720 one (difference
            // 1,152,000).
            abs(screenArea - area1) - abs(area2 - screenArea)
        }

        val orientation = context.resources.configuration.orientation

        // Prefer a video matching the screen orientation, else the closest in size
        return sortedVideos.find {
            // Square files count as landscape.
            orientation == if (it.height > it.width) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE
        } ?: sortedVideos.first()
    }
}
