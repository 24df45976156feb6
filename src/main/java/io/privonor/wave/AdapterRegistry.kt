/*
 * Maps bidding and adapter enum values to ad caches that are built lazily from services read off
 * PrivonorWaveSdk. Each adapter is created at most once per registry and then shared by both
 * lookups, so getBiddingAdapter and getAdapter return the same instance for matching values.
 * configureAdapter hands the entry stored for a type in adapterConfigs to that adapter's
 * clearLoadingState. isAdapterReady asks the selected adapter whether it is loaded. The SDK
 * properties each builder reads must be set before that adapter is first looked up.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.sdk.adapter.PrivonorAdaptersType

class AdapterRegistry {

    /**
     * Built on first access (Kotlin lazy, synchronized by default); every later lookup reuses this
     * one instance.
     */
    private val factoryAdapter by lazy {
        MintegralAdapter(
            PrivonorWaveSdk.applicationContext,
            PrivonorWaveSdk.adRepository,
            PrivonorWaveSdk.billingTracker,
            PrivonorWaveSdk.storageRepository,
            PrivonorWaveSdk.eventTracker,
            PrivonorWaveSdk.timeProvider,
            PrivonorWaveSdk.settings,
            PrivonorWaveSdk.preferenceStore
        )
    }
    /**
     * Served both for the PRIVONOR bidding value and for the DEFAULT adapter type. Its network
     * client wraps a VideoFilePicker on the application context.
     */
    private val bidAdapter by lazy {
        BannerAdHandler(
            PrivonorWaveSdk.applicationContext,
            PrivonorWaveSdk.adRepository,
            AdapterNetworkClient(
                VideoFilePicker(
                    PrivonorWaveSdk.applicationContext
                )
            ),
            PrivonorWaveSdk.storageRepository,
            PrivonorWaveSdk.timeProvider,
            PrivonorWaveSdk.placementRepository,
            PrivonorWaveSdk.deviceInfo,
            PrivonorWaveSdk.settings,
            PrivonorWaveSdk.preferenceStore
        )
    }
    private val secondaryAdapter by lazy {
        TertiaryAdapter(
            PrivonorWaveSdk.applicationContext,
            PrivonorWaveSdk.adRepository,
            PrivonorWaveSdk.billingTracker,
            PrivonorWaveSdk.storageRepository,
            PrivonorWaveSdk.eventTracker,
            PrivonorWaveSdk.timeProvider,
            PrivonorWaveSdk.settings
        )
    }
    private val primaryAdapter by lazy {
        MetaAdapter(
            PrivonorWaveSdk.applicationContext,
            PrivonorWaveSdk.adRepository,
            PrivonorWaveSdk.billingTracker,
            PrivonorWaveSdk.storageRepository,
            PrivonorWaveSdk.eventTracker,
            PrivonorWaveSdk.timeProvider,
            PrivonorWaveSdk.settings
        )
    }
    private val quaternaryAdapter by lazy {
        PangleAdapter(
            PrivonorWaveSdk.applicationContext,
            PrivonorWaveSdk.adRepository,
            PrivonorWaveSdk.billingTracker,
            PrivonorWaveSdk.storageRepository,
            PrivonorWaveSdk.eventTracker,
            PrivonorWaveSdk.timeProvider,
            PrivonorWaveSdk.preferenceStore,
            PrivonorWaveSdk.settings
        )
    }

    /**
     * Starts with a single DEFAULT entry mapped to null. Values are nullable, so an absent key and
     * a stored null both reach clearLoadingState as null.
     */
    val adapterConfigs by lazy {
        mutableMapOf<PrivonorAdaptersType, AdapterInfo?>(
            Pair(PrivonorAdaptersType.DEFAULT, null)
        )
    }

    /**
     * UNSUPPORTED and NONE get a new UnsupportedPlacementEngine on every call. Every other listed
     * value returns its shared lazy adapter.
     */
    fun getBiddingAdapter(bidderName: AdvancedBidding): AbstractAdCache<*> {
        lateinit var loader: AbstractAdCache<*>
        when (bidderName) {
            AdvancedBidding.UNSUPPORTED, AdvancedBidding.NONE -> {
                loader = UnsupportedPlacementEngine()
            }

            AdvancedBidding.PRIVONOR -> {
                loader = bidAdapter
            }

            AdvancedBidding.MINTEGRAL -> {
                loader = factoryAdapter
            }

            AdvancedBidding.VUNGLE -> {
                loader = secondaryAdapter
            }

            AdvancedBidding.META -> {
                loader = primaryAdapter
            }

            AdvancedBidding.PANGLE -> {
                loader = quaternaryAdapter
            }
        }

        return loader
    }

    /**
     * Unlike getBiddingAdapter, no case here creates a new object, and DEFAULT resolves to the
     * same handler as the PRIVONOR bidding value.
     */
    fun getAdapter(adapter: PrivonorAdaptersType): AbstractAdCache<*> {
        lateinit var loader: AbstractAdCache<*>
        when (adapter) {
            PrivonorAdaptersType.DEFAULT -> {
                loader = bidAdapter
            }

            PrivonorAdaptersType.MINTEGRAL -> {
                loader = factoryAdapter
            }

            PrivonorAdaptersType.VUNGLE -> {
                loader = secondaryAdapter
            }

            PrivonorAdaptersType.META -> {
                loader = primaryAdapter
            }

            PrivonorAdaptersType.PANGLE -> {
                loader = quaternaryAdapter
            }
        }
        return loader
    }

    fun configureAdapter(adapterType: PrivonorAdaptersType) {
        // The lookup and the clearLoadingState call both run inside tryOptional, with the config
        // stored for this type or null.
        tryOptional { getAdapter(adapterType).clearLoadingState(adapterConfigs[adapterType]) }
    }

    /**
     * Calling this forces the adapter's lazy creation if it has not been built yet.
     */
    fun isAdapterReady(adapter: PrivonorAdaptersType): Boolean = getAdapter(adapter).isLoaded()
}
