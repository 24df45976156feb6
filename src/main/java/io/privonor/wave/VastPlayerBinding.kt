/*
 * Typed references to the views of the vast_player layout, from the video player and its image
 * holder to the mute, close, skip, countdown and info controls. inflate builds the layout under an
 * optional parent and then finds each child by id in constructor order.
 */
package io.privonor.wave

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import io.privonor.wave.ui.vast.VastPlayer
import io.privonor.wave.ui.vast.widget.CountDownView

/** View binding of R.layout.vast_player (VastPlayerActivity). */
class VastPlayerBinding(
    val root: RelativeLayout,
    val videoPlayer: VastPlayer,
    val adContainer: RelativeLayout,
    val adImageHolder: ImageView,
    val installPrompt: WebView,
    val mute: ImageView,
    val close: ImageView,
    val skipVideo: ImageView,
    val countdownClose: CountDownView,
    val bottomContainer: LinearLayout,
    val progress: FrameLayout,
    val progressBar: ProgressBar,
    val infoContainer: FrameLayout,
    val infoLayout: LinearLayout,
    val info: ImageView,
) {
    /**
     * The same view as root, exposed under a second name.
     */
    val rootLayout: RelativeLayout
        get() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VastPlayerBinding {
            // When attachToParent is true, LayoutInflater.inflate returns parent itself, so the
            // cast and the id lookups below apply to parent; when false, parent only supplies
            // layout params for the returned layout root.
            val root = inflater.inflate(R.layout.vast_player, parent, attachToParent) as RelativeLayout
            return VastPlayerBinding(
                root,
                root.findViewById(R.id.video_player),
                root.findViewById(R.id.ad_container),
                root.findViewById(R.id.ad_image_holder),
                root.findViewById(R.id.install_prompt),
                root.findViewById(R.id.mute),
                root.findViewById(R.id.close),
                root.findViewById(R.id.skip_video),
                root.findViewById(R.id.countdown_close),
                root.findViewById(R.id.bottom_container),
                root.findViewById(R.id.progress),
                root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.info_container),
                root.findViewById(R.id.info_layout),
                root.findViewById(R.id.info),
            )
        }
    }
}
