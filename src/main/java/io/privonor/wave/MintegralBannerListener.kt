/*
 * Forwards Mintegral banner callbacks for one cached ad response to the adapter. Click, close,
 * load success, impression and load failure each call a matching adapter handler, while the
 * full-screen and leave-app callbacks do nothing. On load failure the stored banner view is
 * released before the failure is reported.
 */
package io.privonor.wave

import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

class MintegralBannerListener(
    private val adapter: MintegralAdapter,
    private val cacheableAdResponse: CacheableAdResponse
) : BannerAdListener {
    override fun closeFullScreen(p0: MBridgeIds?) {

    }

    override fun onClick(p0: MBridgeIds?) {
        adapter.handleClick(cacheableAdResponse)
    }

    override fun onCloseBanner(p0: MBridgeIds?) {
        adapter.handleClose(cacheableAdResponse)
    }

    override fun onLoadFailed(p0: MBridgeIds?, p1: String?) {
        Logger.logDebug("MintegralAdapter#handleBannerShowFail: error : $p1 for ${cacheableAdResponse.placementId}")

        val exception = PrivonorException("Mintegral Show Banner Ad Error")

        // clear banner
        adapter.bannerViewHandler.getBannerView(cacheableAdResponse.placementId)?.bannerView.let {
            // If getBannerView returns null, it is null here and the is-check skips release.
            if (it is MBBannerView) {
                it.release()
            }
        }

        adapter.handleBannerLoadFail(exception, cacheableAdResponse)
    }
    override fun onLeaveApp(p0: MBridgeIds?) {

    }

    override fun onLoadSuccessed(p0: MBridgeIds?) {
        adapter.handleShowAd(cacheableAdResponse)
    }

    override fun onLogImpression(p0: MBridgeIds?) {
        adapter.handleStart(cacheableAdResponse)
    }

    override fun showFullScreen(p0: MBridgeIds?) {

    }
}
