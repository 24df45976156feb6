package io.privonor.wave

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ad.actions.BannerCreateRunnable
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.banner.PrivonorBannerSize
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the banner holder of each placement (its container, host activity, loaded view and
 * config) and puts the views the adapters load into their containers on the main thread.
 */
class BannerViewHandler(private val executor: TaskExecutor) {

    val bannerViewMap: ConcurrentHashMap<String, BannerViewHolder> = ConcurrentHashMap()

    fun getBannerView(placementId: String): BannerViewHolder? = bannerViewMap[placementId]

    fun getBannerSize(placementId: String): PrivonorBannerSize? = bannerViewMap[placementId]?.config?.bannerSize

    /** A holder exists for the placement and its host activity is still alive. */
    fun isBannerAvailable(placementId: String): Boolean =
        bannerViewMap[placementId]?.bannerHostActivity?.get()?.isFinishing == false

    /** The placement already has a loaded banner view. */
    fun isBannerReady(placementId: String): Boolean = bannerViewMap[placementId]?.bannerView != null

    fun getBannersForActivity(activity: Activity): List<BannerViewHolder> =
        bannerViewMap.values.filter { it.bannerHostActivity.get() === activity }

    /** Stores the view an adapter is loading for the placement. */
    fun addBannerView(placementId: String, view: View) {
        bannerViewMap[placementId]?.bannerView = view
    }

    /** Shows the placement's loaded view in its container. */
    fun handleAdapterBannerView(placementId: String) {
        val holder = bannerViewMap[placementId] ?: return
        val view = holder.bannerView ?: return
        executor.execute(PrivonorDispatcher.MainThread, Runnable {
            (view.parent as? ViewGroup)?.removeView(view)
            holder.bannerContainer.removeAllViews()
            holder.bannerContainer.addView(view)
            holder.bannerVisibilityState = View.VISIBLE
            updateBannerLifecycle(placementId)
        })
    }

    /** Empties the placement's holder on the main thread (e_2 kind 3); the entry stays only for a PrivonorBannerLayout. */
    fun resetBannerState(placementId: String) =
        executor.execute(PrivonorDispatcher.MainThread, androidx.lifecycle.e_2(this, placementId, 3))

    /** Applies the holder's visibility state to its container. */
    fun updateBannerLifecycle(placementId: String) {
        val holder = bannerViewMap[placementId] ?: return
        executor.execute(PrivonorDispatcher.MainThread, Runnable {
            holder.bannerContainer.visibility = holder.bannerVisibilityState
        })
    }

    /** Registers a holder for the placement, in [container] or in a new one added to [activity]. */
    fun prepareBanner(activity: Activity?, placementId: String, config: PrivonorBannerConfig, container: FrameLayout?) {
        executor.execute(PrivonorDispatcher.MainThread, BannerCreateRunnable(this, placementId, container, activity, config))
    }

    /** A container added on top of the activity's content, at the banner position. */
    fun createBannerContainer(activity: Activity?): FrameLayout {
        val host = requireNotNull(activity) { "A banner needs a host activity" }
        val container = FrameLayout(host)
        val content = host.findViewById<ViewGroup>(android.R.id.content)
        content.addView(
            container,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        return container
    }

}
