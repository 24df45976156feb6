/*
 * Builds a banner holder for one placement and registers it with the handler, so later lookups by
 * placementId find it.
 */
package ad.actions

import android.app.Activity
import android.widget.FrameLayout
import io.privonor.wave.BannerViewHandler
import io.privonor.wave.BannerViewHolder
import io.privonor.wave.sdk.PrivonorBannerConfig
import java.lang.ref.WeakReference

class BannerCreateRunnable(
    val manager: BannerViewHandler,
    val placementId: String,
    val container: FrameLayout?,
    val activity: Activity?,
    val config: PrivonorBannerConfig,
) : Runnable {

    override fun run() {
        val newHolder = BannerViewHolder(
            placementId,
            container ?: manager.createBannerContainer(activity),
            WeakReference(activity),
            null,
            config = config,
        )
        // Any holder already stored for this placementId is replaced.
        manager.bannerViewMap[placementId] = newHolder
    }
}
