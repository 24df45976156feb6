/*
 * Acts as a host view for banners: once both a placement id and a size are set, in either order,
 * it registers itself as that placement's container in the shared banner view map and asks the SDK
 * to prepare and request a banner. Each setter calls loadBanner, which returns early until both
 * values exist.
 */
package io.privonor.wave.sdk.banner.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.privonor.wave.BannerAdManager
import io.privonor.wave.BannerViewHandler
import io.privonor.wave.BannerViewHolder
import io.privonor.wave.PrivonorWaveSdk
import io.privonor.wave.Telemetry
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerSize
import java.lang.ref.WeakReference

class PrivonorBannerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var bannerPlacementId: String? = null

    private var bannerSize: PrivonorBannerSize? = null

    fun setBannerPlacementId(bannerPlacementId: String) {
        this.bannerPlacementId = bannerPlacementId
        loadBanner()
    }

    fun setBannerSize(bannerSize: PrivonorBannerSize) {
        this.bannerSize = bannerSize
        loadBanner()
    }

    /**
     * Locks on this layout, so two calls on it cannot interleave the map check and insert below.
     */
    @Synchronized
    fun loadBanner() {

        val placement = bannerPlacementId ?: return

        val configAdSize = bannerSize ?: return

        val activity = Telemetry.ActivityUtils.findActivity(context)

        // An existing holder is reused and repointed at this layout and the current activity, so
        // the latest layout to load a placement becomes its container.
        if (!viewHandler.bannerViewMap.containsKey(placement)) {
            viewHandler.bannerViewMap[placement] = BannerViewHolder(placement, this, WeakReference(activity))
        } else {
            viewHandler.bannerViewMap[placement]?.let {
                it.bannerContainer = this
                it.bannerHostActivity = WeakReference(activity)
            }
        }

        viewHandler.prepareBanner(activity, placement, PrivonorBannerConfig(configAdSize), this)
        bannerAdHandler.requestBannerAd(context, placement)

    }

    /**
     * Both handlers are read from PrivonorWaveSdk only when a banner load first gets past the
     * early returns, not when the view is inflated.
     */
    private val bannerAdHandler: BannerAdManager by lazy { PrivonorWaveSdk.adManager }

    private val viewHandler: BannerViewHandler by lazy { PrivonorWaveSdk.settings }

}
