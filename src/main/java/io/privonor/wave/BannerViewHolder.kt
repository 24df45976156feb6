package io.privonor.wave

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import io.privonor.wave.sdk.PrivonorBannerConfig
import java.lang.ref.WeakReference

/**
 * Holds the state of an ad banner
 */
data class BannerViewHolder(
    val placementId: String,
    var bannerContainer: FrameLayout,
    // bannerHostActivity holds a weak reference to the host Activity
    var bannerHostActivity: WeakReference<Activity?> = WeakReference(null),
    var bannerView: View? = null,
    var bannerVisibilityState: Int = View.GONE,
    var bannerRequestId: String? = null,
    var config: PrivonorBannerConfig = PrivonorBannerConfig(),
    var refreshStoppedByPub: Boolean = false,
    var lastPaused: Long = 0L,
    var bannerRefreshHandler: TimeoutHandler? = null
)
