/*
 * Builds and sends an ad request for one placement. It gathers the user, device, app and session
 * from the AdCache, and refreshes the advertising ID first. It restores user acquisition
 * parameters from the cache or from preferences. It adds bidding extensions from whichever
 * adapters the adapter factory reports as ready. The finished RequestAdRequest is queued on the
 * executor as a RequestTask on the default dispatcher, and the same request is then sent through
 * the SSP client, whose response is returned.
 */
package io.privonor.wave

import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.facebook.ads.BidderTokenProvider
import com.mbridge.msdk.mbbid.out.BidManager
import com.vungle.warren.Vungle
import io.privonor.protection.RequestTask
import io.privonor.wave.api.ext.adapter.mintegral.v1.MintegralRequestAdExt
import io.privonor.wave.api.ext.adapter.mintegral.v1.Orientation
import io.privonor.wave.api.ext.adapter.pangle.v1.NetworkIds
import io.privonor.wave.api.ext.adapter.pangle.v1.PangleRequestAdExt
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.shared.ua.v1.UA
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import io.privonor.wave.api.ssp.service.v1.Banner
import io.privonor.wave.api.ssp.service.v1.BidRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdExt
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.api.ssp.service.v1.SSPServiceClient
import io.privonor.wave.sdk.PrivonorBannerConfig
import io.privonor.wave.sdk.UserAcquisitionParameters
import io.privonor.wave.sdk.adapter.PrivonorAdaptersType
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Holds what requestAd relies on: metadataRepository supplies nearly every request field and the
 * adapter factory, wrapperRepository supplies the wrapper type and version pair, executor queues
 * the RequestTask, and sspServiceClient sends the request.
 */
class AdRequester
(
    val executor: TaskExecutor,
    val sspServiceClient: SSPServiceClient,
    val metadataRepository: AdCache,
    val wrapperRepository: WrapperInfoManager,
)
{

    @Throws(PrivonorException::class)
    fun requestAd(
        placementId: String,
        bannerConfig: PrivonorBannerConfig?,
    ): RequestAdResponse {

        // An empty placement ID fails at once with PrivonorException, before any cache, preference
        // or adapter lookup.
        if (placementId.isEmpty()) {
            throw PrivonorException("Placement Id is missing")
        }
        val user = metadataRepository.getUser()

        val googleAdvertiserId = metadataRepository.deviceUtil.getAdvertisingId()
        // A null or empty ID only logs a warning and leaves any ID stored earlier untouched; a
        // non-empty one overwrites both the in-memory cache and shared preferences under the same
        // key.
        if (googleAdvertiserId.isNullOrEmpty()) {
            Logger.warn("Unable to refresh GAID")
        } else {
            AdCache.cache.put("io.privonor.wave.GOOGLE_ADVERTISER_ID", googleAdvertiserId)
            metadataRepository.sharedPref.put("io.privonor.wave.GOOGLE_ADVERTISER_ID", googleAdvertiserId)
        }
        // Built after the refresh above, so getGoogleAdvertiserId is read only once a new ID has
        // been stored.
        val device = metadataRepository.deviceUtil.buildDevice(
            metadataRepository.getGoogleAdvertiserId(),
            metadataRepository.getUserDataPrivacyAnswer(),
        )
        // Banner is null for non-banner requests, which also gates the Pangle branch below; a
        // 320x50 config gives Banner(w = 320, h = 50).
        val banner = bannerConfig?.let {
            Banner(
                w = it.bannerSize.width,
                h = it.bannerSize.height
            )
        }
        val app = metadataRepository.getApp()

        val bidRequest = BidRequest(
            app = app,
            device = device,
            user = user,
            banner = banner,
        )

        // The cached UserAcquisitionParameters object wins. Only when it is absent are the four
        // preference values read, and if all of them are empty and installedAt is 0, no parameters
        // exist, the error below is logged and ua stays null.
        val ua = ((AdCache.cache["io.privonor.wave.UA_PARAMETERS_OBJECT"] as? UserAcquisitionParameters) ?: run {
            val channel = metadataRepository.userRepository.prefExposer.get<String>(
                "io.privonor.wave.UA_PARAMETERS_CHANNEL"
            )
            val network = metadataRepository.userRepository.prefExposer.get<String>(
                "io.privonor.wave.UA_PARAMETERS_NETWORK"
            )
            val subId =
                metadataRepository.userRepository.prefExposer.get<String>(
                    "io.privonor.wave.UA_PARAMETERS_SUBID"
                )
            // 0L stands for no install time, both as the lookup default and when the lookup
            // returns null.
            val installedAt =
                metadataRepository.userRepository.prefExposer.get<Long>(
                    "io.privonor.wave.UA_PARAMETERS_INSTALLEDAT",
                    0L
                ) ?: 0L

            if (channel.isNullOrEmpty() &&
                network.isNullOrEmpty() &&
                subId.isNullOrEmpty() &&
                installedAt == 0L
            ) {

                null
            } else {
                // Arguments are positional, with network before channel, and takeIf turns a
                // non-positive install time into a null Date.
                UserAcquisitionParameters(
                    network, channel, subId, installedAt.takeIf { it > 0L }?.let { Date(it) }
                )
            }
        })?.let {
            // Null channel and network become empty strings, while sub_id is passed through
            // unchanged and may be null.
            UA(
                channel = it.channel.orEmpty(),
                network = it.network.orEmpty(),
                sub_id = it.subId,
                installed_at = Timestamp(
                    it.installedAtMillis,
                    if (it.installedAtMillis <= 0L) 0 else Calendar.getInstance().timeZone.getOffset(it.installedAtMillis),
                ),
            )
        } ?: run {
            Logger.error(
                msg = """
        Please make sure you call PrivonorWave.setUAParameters(UserAcquisitionParameters)
        and provide the following parameters
            Network: String,
            channel: String,
            subId: String,
            installedAt: Date
        Contact Your Brightfield Representative for more info
    """,
                throwable = IllegalArgumentException("User Acquistion is not provided"),
            )

            null
        }

        // The Mintegral extension needs a ready adapter, both initFlag and loadingFlag set, and a
        // non-empty buyer UID and app ID; any missing piece leaves it null.
        val mintegralExt = if (metadataRepository.adapterFactory.isAdapterReady(PrivonorAdaptersType.MINTEGRAL)) {
            val mintegralAdapter =
                metadataRepository.adapterFactory.getAdapter(PrivonorAdaptersType.MINTEGRAL) as MintegralAdapter
            val buyerUid = if (mintegralAdapter.initFlag.get() && mintegralAdapter.loadingFlag.get()) {
                BidManager.getBuyerUid(mintegralAdapter.application)
            } else {
                null
            }
            val appId = if (mintegralAdapter.initFlag.get() && mintegralAdapter.loadingFlag.get()) {
                mintegralAdapter.response?.appId
            } else {
                null
            }
            if (!buyerUid.isNullOrEmpty() && !appId.isNullOrEmpty()) {
                MintegralRequestAdExt(buyerUid, Orientation.PORTRAIT, "1.0.8", appid = appId)
            } else {
                null
            }
        } else {
            null
        }

        if (metadataRepository.adapterFactory.isAdapterReady(PrivonorAdaptersType.VUNGLE)) {
            val vungleAdapter = metadataRepository.adapterFactory.getAdapter(PrivonorAdaptersType.VUNGLE) as TertiaryAdapter
            Vungle.getAvailableBidTokens(vungleAdapter.application)
        }

        if (metadataRepository.adapterFactory.isAdapterReady(PrivonorAdaptersType.META)) {
            val metaAdapter = metadataRepository.adapterFactory.getAdapter(PrivonorAdaptersType.META) as MetaAdapter
            metaAdapter.application?.let { BidderTokenProvider.getBidderToken(it) }
        }

        // Pangle bidding is only sent for non-banner requests
        var pangleExt: PangleRequestAdExt? = null
        if (bannerConfig == null && metadataRepository.adapterFactory.isAdapterReady(PrivonorAdaptersType.PANGLE)) {
            val pangleInfo =
                (metadataRepository.adapterFactory.getAdapter(PrivonorAdaptersType.PANGLE) as PangleAdapter).response
            // Both the adapter's stored response and a non-null bidding token are needed;
            // otherwise pangleExt stays null and the request has no Pangle extension.
            if (pangleInfo != null) {
                val biddingToken = PAGSdk.getBiddingToken()
                if (biddingToken != null) {
                    pangleExt = PangleRequestAdExt(NetworkIds(pangleInfo.appId), biddingToken)
                }
            }
        }

        // Each call gets a fresh random request_id, even for the same placement.
        val requestAdRequest = RequestAdRequest(
            bid_request = bidRequest,
            sdk = metadataRepository.buildSdk(metadataRepository.sdkUtil.getSdkHash()),
            session = metadataRepository.getSession(),
            placement_config_id = placementId,
            request_id = UUID.randomUUID().toString(),
            ua = ua,
            wrapper = wrapperRepository.wrapper.run {
                // The wrapper pair is read as first = type and second = version.
                Wrapper(
                    type = first,
                    version = second,
                )
            },
            ext = RequestAdExt(mintegralExt, null, null, pangleExt)
        )

        // The task is queued before the request is sent, and it gets the same request, user and
        // device objects built above.
        executor.execute(
            PrivonorDispatcher.Default,
            RequestTask(
                requestAdRequest,
                this,
                user,
                device,
                1
            ),
        )

        return sspServiceClient.requestAd().executeBlocking(requestAdRequest)
    }
}
