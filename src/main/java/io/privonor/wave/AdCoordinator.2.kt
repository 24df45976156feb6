package io.privonor.wave

import android.content.Context
import com.google.firebase.concurrent.f_2
import com.google.firebase.concurrent.i_2
import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults
import io.privonor.wave.sdk.PrivonorAdListener
import io.privonor.wave.sdk.PrivonorAdShowListener
import io.privonor.wave.sdk.PrivonorLoadAdObserver
import io.privonor.wave.sdk.PrivonorRewardedAdShowListener
import v7.ClickTask
import java.util.concurrent.atomic.AtomicBoolean

class AdCoordinator(
    val context: Context?,
    val executor: TaskExecutor,
    val adRepository: AdRequester,
    val metadataRepository: AdCache,
    val notifyRepository: AdListenerRegistry,
    val adapterFactory: AdapterRegistry,
    val sentryReport: ErrorReporter,
    val billingRepository: BillingNotifier,
    val privacyManager: PrivacyManager
) {

    @Volatile
    var interstitialAdListener: PrivonorAdListener? = null

    @Volatile
    var rewardedAdListener: PrivonorAdListener? = null



    val interstitialLoading = AtomicBoolean(false)

    val rewardedLoading = AtomicBoolean(false)



    fun show(
        context: Context,
        placementId: String?,
        listener: PrivonorAdShowListener?,
        type: PlacementType
    ) {
        // Runs either directly or as the consent dialog's callback, so every check after consent
        // happens only once the user has answered.
        val consentGiven: (Boolean) -> Unit = consentGiven@{ granted ->
            if (granted) {
                // Throws when placementId is null; banner placements also hit this, before their
                // own error is reported.
                placementId!!
                when (type) {
                    PlacementType.VIDEO_INTERSTITIAL ->
                        notifyRepository.interstitialShowListener = listener

                    // A rewarded show needs an PrivonorRewardedAdShowListener; any other non-null
                    // listener throws ClassCastException here.
                    PlacementType.VIDEO_REWARDED ->
                        notifyRepository.rewardedShowListener = listener as PrivonorRewardedAdShowListener?

                    PlacementType.BANNER -> {
                        listener?.onError(
                            PrivonorException("Please call PrivonorWave.showBannerAd method to show banner")
                        )
                        return@consentGiven
                    }
                }

                if (!ConnectivityChecker.isNetworkAvailable(context)) {
                    notifyRepository.dispatchError(
                        PrivonorException("No Internet Connection"),
                        type,
                        placementId,
                        PlacementDisplayAction(this, type, placementId)
                    )
                } else if (isAdReady(placementId, type)) {
                    val cachedItem = metadataRepository.getCacheableAdResponse(placementId, type)
                    val cached = cachedItem?.adResponse
                    val biddingAdvancedBidding = cached?.let { Telemetry.ActivityUtils.getAdvancedBidding(it) }
                    // With no cached response or no bidding value, the UNSUPPORTED adapter is
                    // used.
                    adapterFactory
                        .getBiddingAdapter(biddingAdvancedBidding ?: AdvancedBidding.UNSUPPORTED)
                        .loadByPlacementType(
                            context,
                            placementId,
                            type
                        )
                } else {
                    notifyRepository.dispatchError(
                        PrivonorException("Ad is not available"),
                        type,
                        placementId,
                        PlacementAction(this, type, placementId)
                    )
                }
            }
            // Reached only when the dialog reports a refusal; a direct call always passes true.
            if (!granted) {
                listener?.onError(PrivonorException("User Opted out"))
            }
        }

        // In-memory value first, otherwise the stored preference (then cached in memory)
        val shouldShowPrivacyConsent: Boolean = AdCache.cache["io.privonor.wave.SHOW_TOS"] as? Boolean
            ?: privacyManager.metadataRepository.sharedPref.prefs
                .getBoolean("io.privonor.wave.SHOW_TOS", false)
                .also { computed ->
                    AdCache.cache["io.privonor.wave.SHOW_TOS"] = computed
                }
        // The consent dialog appears only when SHOW_TOS is set and the user has not yet answered;
        // both flags default to false.
        if (shouldShowPrivacyConsent) {
            val userConsented: Boolean = AdCache.cache["io.privonor.wave.DID_USER_ANSWER_TO_DATA_PRIVACY"] as? Boolean
                ?: privacyManager.metadataRepository.sharedPref.prefs
                    .getBoolean("io.privonor.wave.DID_USER_ANSWER_TO_DATA_PRIVACY", false)
                    .also { computed ->
                        AdCache.cache["io.privonor.wave.DID_USER_ANSWER_TO_DATA_PRIVACY"] = computed
                    }
            if (!userConsented) {
                privacyManager.consentDialog
                    .show(
                        context,
                        PrivacyManager.ConsentRequest(
                            privacyManager,
                            placementId,
                            type,
                            consentGiven
                        )
                    )
                // Returning here leaves the show to the dialog's callback, which calls
                // consentGiven itself.
                return
            }
        }

        consentGiven(true)
    }

    fun notifyLoadResult(
        placementType: PlacementType,
        result: PrivonorResults<String>,
        observer: PrivonorLoadAdObserver?
    ) {
        // Without an observer there is nothing to notify, so no task is posted to the main thread.
        if (observer == null) {
            return
        }
        // Observers are always called on the main executor, whatever thread the load finished on.
        TaskExecutor.DefaultDispatcher
            .mainExecutor()
            .execute(
                f_2(
                    LoadResultNotifier.instance,
                    ValueHolder(Triple(placementType, result, observer)),
                    2
                )
            )
    }

    fun setAdListener(placementType: PlacementType, listener: PrivonorAdListener?) {
        // A null listener leaves the current one in place rather than clearing it.
        listener?.let { listener ->
            when (placementType) {
                PlacementType.BANNER -> Logger.warn("unnsupported here")
                PlacementType.VIDEO_INTERSTITIAL -> interstitialAdListener = listener
                PlacementType.VIDEO_REWARDED -> rewardedAdListener = listener
            }
        }
    }

    @Throws(PrivonorException::class)
    fun load(
        placementId: String,
        placementType: PlacementType,
        listener: PrivonorAdListener?
    ) {
        // The compareAndSet acts as a per-type lock, so only one load per type runs at a time
        // until the flag is reset elsewhere.
        val acquired = when (placementType) {
            PlacementType.BANNER -> {
                listener?.onError(PrivonorException("Please call PrivonorWave.loadBanner method to load banner"))
                return
            }
            PlacementType.VIDEO_INTERSTITIAL -> {
                interstitialLoading.compareAndSet(false, true)
            }
            PlacementType.VIDEO_REWARDED -> {
                rewardedLoading.compareAndSet(false, true)
            }
        }
        // A concurrent caller does not start a second load, but its listener replaces the stored
        // one, so it receives the running load's outcome.
        if (!acquired) {
            listener?.let { setAdListener(placementType, it) }
            return
        }

        setAdListener(placementType, listener)

        TaskExecutor.submit(
            executor,
            i_2(
                this,
                placementId,
                placementType,
                3
            )
        )
    }



    fun isAdReady(placementId: String?, type: PlacementType): Boolean {
        val cacheable = metadataRepository.getCacheableAdResponse(placementId, type) ?: return false
        // exp is given in seconds; a non-positive value means the ad never expires
        val expTime = cacheable.adResponse.bid_response.exp
            ?.let { it * 1_000 }
            ?.takeIf { it > 0 }
        // A zero or negative exp makes expTime null, so such an ad is never treated as expired;
        // e.g. exp = 30 gives 30000 ms after createdAt.
        val isAdExpired = expTime != null && (System.currentTimeMillis() - cacheable.createdAt) > expTime
        val isRequestConsumed = metadataRepository.getAdStatus(
            placementId, cacheable.requestId, type
        )
        if (!isAdExpired && !isRequestConsumed) {
            val adapter = adapterFactory.getBiddingAdapter(
                Telemetry.ActivityUtils.getAdvancedBidding(cacheable.adResponse)
            )
            if (adapter.canShow(cacheable)) {
                return true
            }
        }
        // Reached whenever the ad cannot be shown, so the cache entry is dropped even if only the
        // adapter refused it.
        metadataRepository.clearPlacementCache(placementId, type, cacheable.requestId)
        // Only an expired, not yet consumed request fires the click callback and the ClickTask; a
        // consumed one is cleared silently.
        if (isAdExpired && !isRequestConsumed) {
            val dispatch: PrivonorAdShowListener? = when (cacheable.adResponse.placement.type) {
                PlacementType.VIDEO_INTERSTITIAL -> notifyRepository.interstitialShowListener
                PlacementType.VIDEO_REWARDED -> notifyRepository.rewardedShowListener
                PlacementType.BANNER -> null
            }
            dispatch?.onAdClicked()

            TaskExecutor.submit(
                executor,
                ClickTask(this, cacheable, 3)
            )
        }

        return false
    }

    /**
     * Shared stateless instance that passes type and result to the observer.
     */
    class LoadResultNotifier :
        Function1<Triple<PlacementType, PrivonorResults<String>, PrivonorLoadAdObserver>, Unit> {
        override fun invoke(param: Triple<PlacementType, PrivonorResults<String>, PrivonorLoadAdObserver>) {
            param.third.onAdLoadResult(param.first, param.second)
        }

        companion object {
            val instance: LoadResultNotifier =
                LoadResultNotifier()
        }
    }


}
