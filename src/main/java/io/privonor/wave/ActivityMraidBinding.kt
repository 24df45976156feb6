package io.privonor.wave

import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import io.privonor.wave.ui.vast.widget.CountDownView

/** View binding of R.layout.activity_mraid (PrivonorMraidActivity). */
class ActivityMraidBinding(
    val root: RelativeLayout,
    val mainContainer: FrameLayout,
    val webProgressLoading: ProgressBar,
    val installPrompt: WebView,
    val close: ImageView,
    val skipVideo: ImageView,
    val countdownClose: CountDownView,
    val infoContainer: FrameLayout,
    val infoLayout: LinearLayout,
    val info: ImageView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMraidBinding {
            val root = inflater.inflate(R.layout.activity_mraid, null, false) as RelativeLayout
            return ActivityMraidBinding(
                root,
                root.findViewById(R.id.main_container),
                root.findViewById(R.id.web_progress_loading),
                root.findViewById(R.id.install_prompt),
                root.findViewById(R.id.close),
                root.findViewById(R.id.skip_video),
                root.findViewById(R.id.countdown_close),
                root.findViewById(R.id.info_container),
                root.findViewById(R.id.info_layout),
                root.findViewById(R.id.info),
            )
        }
    }
}
