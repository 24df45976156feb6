package io.privonor.wave

import io.privonor.wave.api.shared.advanced_bidding.v1.AdvancedBidding
import io.privonor.wave.sdk.adapter.PrivonorAdaptersType

internal class AdapterRegistry {

    private val factoryAdapter by lazy {
        MintegralAdapter(
            ServiceLocator.getApplicationContext(),
            ServiceLocator.getAppRepository(),
            ServiceLocator.getBillingTracker(),
            ServiceLocator.getStorageRepository(),
            ServiceLocator.getEventTracker(),
            ServiceLocator.getTimeProvider(),
            ServiceLocator.getSettings(),
            ServiceLocator.getPreferenceStore()
        )
    }
    private val bidAdapter by lazy {
        BannerAdHandler(
            ServiceLocator.getApplicationContext(),
            ServiceLocator.getAppRepository(),
            AdapterNetworkClient(
                VideoFilePicker(
                    ServiceLocator.getApplicationContext()
                )
            ),
            ServiceLocator.getStorageRepository(),
            ServiceLocator.getTimeProvider(),
            ServiceLocator.getPlacementRepository(),
            ServiceLocator.deviceInfo,
            ServiceLocator.getSettings(),
            ServiceLocator.getPreferenceStore()
        )
    }
    private val secondaryAdapter by lazy {
        TertiaryAdapter(
            ServiceLocator.getApplicationContext(),
            ServiceLocator.getAppRepository(),
            ServiceLocator.getBillingTracker(),
            ServiceLocator.getStorageRepository(),
            ServiceLocator.getEventTracker(),
            ServiceLocator.getTimeProvider(),
            ServiceLocator.getSettings()
        )
    }
    private val primaryAdapter by lazy {
        MetaAdapter(
            ServiceLocator.getApplicationContext(),
            ServiceLocator.getAppRepository(),
            ServiceLocator.getBillingTracker(),
            ServiceLocator.getStorageRepository(),
            ServiceLocator.getEventTracker(),
            ServiceLocator.getTimeProvider(),
            ServiceLocator.getSettings()
        )
    }
    private val quaternaryAdapter by lazy {
        PangleAdapter(
            ServiceLocator.getApplicationContext(),
            ServiceLocator.getAppRepository(),
            ServiceLocator.getBillingTracker(),
            ServiceLocator.getStorageRepository(),
            ServiceLocator.getEventTracker(),
            ServiceLocator.getTimeProvider(),
            ServiceLocator.getPreferenceStore(),
            ServiceLocator.getSettings()
        )
    }

    private val adapterConfigs by lazy {
        mutableMapOf<PrivonorAdaptersType, AdapterInfo?>(
            Pair(PrivonorAdaptersType.DEFAULT, null)
        )
    }

    fun getBiddingAdapter(bidderName: AdvancedBidding): AbstractAdCache<*> {
        lateinit var loader: AbstractAdCache<*>
        when (bidderName) {
            AdvancedBidding.UNKNOWN -> {
                loader = UnsupportedPlacementEngine()
            }

            AdvancedBidding.VUNGLE, AdvancedBidding.APPLOVIN -> {
                loader = bidAdapter
            }

            AdvancedBidding.MINTEGRAL -> {
                loader = factoryAdapter
            }

            AdvancedBidding.META -> {
                loader = secondaryAdapter
            }

            AdvancedBidding.PANGLE -> {
                loader = primaryAdapter
            }

            AdvancedBidding.DT_EXCHANGE -> {
                loader = quaternaryAdapter
            }
        }

        return loader
    }

    fun getAdapter(adapter: PrivonorAdaptersType): AbstractAdCache<*> {
        lateinit var loader: AbstractAdCache<*>
        when (adapter) {
            PrivonorAdaptersType.DEFAULT -> {
                loader = bidAdapter
            }

            PrivonorAdaptersType.UNITY -> {
                loader = factoryAdapter
            }

            PrivonorAdaptersType.IRONSOURCE -> {
                loader = secondaryAdapter
            }

            PrivonorAdaptersType.ADMOB -> {
                loader = primaryAdapter
            }

            PrivonorAdaptersType.DT_EXCHANGE -> {
                loader = quaternaryAdapter
            }
        }
        return loader
    }

    fun configureAdapter(adapterType: PrivonorAdaptersType) {
        tryOptional { getAdapter(adapterType).clearLoadingState(getAdapterConfigs()[adapterType]) }
    }

    fun getAdapterConfigs(): Map<PrivonorAdaptersType, AdapterInfo?> = adapterConfigs
    fun isAdapterReady(adapter: PrivonorAdaptersType): Boolean = getAdapter(adapter).isLoaded()
}
