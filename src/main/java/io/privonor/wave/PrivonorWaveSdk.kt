/*
 * Holds one process-wide graph of the SDK's collaborators, each built on first read by a Kotlin
 * lazy delegate, which synchronizes by default so each value is created once. Reading a property
 * also builds every property its initializer names, so construction follows the dependencies
 * rather than the declaration order. The host must assign applicationContext before reading
 * anything that needs it, and isInitialized reports whether it has. All HTTP goes through one
 * OkHttpClient: networkRepository uses it directly, while the four gRPC service clients share a
 * Wire GrpcClient built from a copy of it that adds a header interceptor.
 */
package io.privonor.wave

import android.app.Application
import com.squareup.wire.GrpcClient
import io.privonor.wave.api.billing_tracker.service.v1.BillingTrackerServiceClient
import io.privonor.wave.api.billing_tracker.service.v1.GrpcBillingTrackerServiceClient
import io.privonor.wave.api.event_tracker.service.v1.EventTrackerServiceClient
import io.privonor.wave.api.event_tracker.service.v1.GrpcEventTrackerServiceClient
import io.privonor.wave.api.s2s_wrapper.service.v1.GrpcS2SWrapperServiceClient
import io.privonor.wave.api.s2s_wrapper.service.v1.S2SWrapperServiceClient
import io.privonor.wave.api.ssp.service.v1.GrpcSSPServiceClient
import io.privonor.wave.api.ssp.service.v1.SSPServiceClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.util.Collections
import java.util.concurrent.TimeUnit

@Suppress("MemberVisibilityCanBePrivate")
object PrivonorWaveSdk {

    /**
     * Volatile, so an assignment made on one thread is seen by others. Reading it, or any lazy
     * that needs it, before assignment throws UninitializedPropertyAccessException.
     */
    @Volatile
    lateinit var applicationContext: Application

    val configStore: ActivityTracker by lazy { ActivityTracker() }
    val sharedPrefs by lazy { PrefRepository(applicationContext) }
    val preferenceStore by lazy { TaskExecutor.instance }
    val eventProvider by lazy { CrashReporter(applicationContext, adRepository, appStorage, eventCache, preferenceStore, networkRepository, sharedPrefs) }
    val timeProvider by lazy { SentryBannerReporter(eventProvider) }
    /**
     * The one-minute connect, read and write timeouts also reach wireClient and networkRepository,
     * which are built from this client.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            connectTimeout(1, TimeUnit.MINUTES)
            readTimeout(1, TimeUnit.MINUTES)
            writeTimeout(1, TimeUnit.MINUTES)
            val protocols = listOf(Protocol.HTTP_1_1, Protocol.HTTP_2)
            val protocolList = protocols.toMutableList() // Create a mutable copy
            // The list needs http/1.1 or h2_prior_knowledge, h2_prior_knowledge must stand alone,
            // and http/1.0 and null are rejected. With [HTTP_1_1, HTTP_2] every check passes. A
            // failure throws IllegalArgumentException out of the lazy initializer, which leaves
            // the property unset, so the next read runs the initializer again.
            require(protocolList.contains(Protocol.H2_PRIOR_KNOWLEDGE) || protocolList.contains(Protocol.HTTP_1_1)) { "protocols must contain h2_prior_knowledge or http/1.1: $protocolList" }
            require(!protocolList.contains(Protocol.H2_PRIOR_KNOWLEDGE) || protocolList.size <= 1) { "protocols containing h2_prior_knowledge cannot use other protocols: $protocolList" }
            require(!protocolList.contains(Protocol.HTTP_1_0)) { "protocols must not contain http/1.0: $protocolList" }
            require(protocolList.none { it as Protocol? == null }) { "protocols must not contain null" }
            protocolList.remove(Protocol.SPDY_3)
            // OkHttp's protocols() stores the list read-only and discards cached route data when
            // the list changes.
            protocols(Collections.unmodifiableList(protocolList))
        }.build()
    }

    /**
     * Built from okHttpClient.newBuilder(), so it keeps the base timeouts and protocols and shares
     * OkHttp's connection pool. Only requests sent through this copy pass HashHeaderInterceptor.
     * Reading it also builds adRepository and that property's dependencies. toHttpUrl throws
     * IllegalArgumentException if API_BASE_URL is not a valid http or https URL.
     */
    val wireClient: GrpcClient by lazy {
        GrpcClient.Builder()
            .client(
                okHttpClient.newBuilder()
                    .addInterceptor(HashHeaderInterceptor(adRepository))
                    .build()
            )
            .baseUrl(BuildConfig.API_BASE_URL.toHttpUrl())
            .build()
    }
    /**
     * Uses the base client, so its requests skip the header interceptor.
     */
    val networkRepository by lazy { HttpRequester(applicationContext, okHttpClient) }
    val sspServiceClient: SSPServiceClient by lazy { GrpcSSPServiceClient(wireClient) }
    /**
     * Private, like cacheManager and appStorage, so outside code reaches it only through the
     * lazies that take it.
     */
    private val eventCache by lazy { DeviceInfoCollector(applicationContext) }
    val adManager by lazy { BannerAdManager(sspAdRepository, adRepository, storageRepository, sessionInfo, timeProvider, preferenceStore, settings, eventTracker, adQueue, configStore) }
    val settings by lazy { BannerViewHandler(preferenceStore) }
    val adLoader by lazy { AdCoordinator(applicationContext, preferenceStore, sspAdRepository, adRepository, storageRepository, sessionInfo, timeProvider, billingTracker, adQueue) }
    val sspAdRepository: AdRequester by lazy { AdRequester(preferenceStore, sspServiceClient, adRepository, consentStore) }
    val adRepository: AdCache by lazy {
        AdCache(
            applicationContext,
            connectivityMonitor,
            eventCache,
            appStorage,
            sharedPrefs,
            sessionInfo,
            consentStore
        )
    }
    val placementRepository: AdWebViewController by lazy { AdWebViewController(applicationContext, preferenceStore) }
    private val cacheManager by lazy { AdClickHandler(s2sWrapper, billingTracker, eventTracker, storageRepository, adRepository) }
    val deviceInfo by lazy { BannerComponent(applicationContext, preferenceStore, settings, timeProvider, cacheManager) }
    private val appStorage by lazy { UserIdStore(sharedPrefs) }
    val storageRepository by lazy { AdListenerRegistry(preferenceStore) }
    /**
     * Each createScope call makes a new instance, so billingTracker, s2sWrapper and eventTracker
     * each hold their own scope, named "billing", "s2s" and "event".
     */
    val billingTracker by lazy { BillingNotifier(adRepository, networkRepository, billingTrackerClient, timeProvider, bidStore, sharedPrefs, preferenceStore, createScope("billing")) }
    val billingTrackerClient: BillingTrackerServiceClient by lazy { GrpcBillingTrackerServiceClient(wireClient) }
    val connectivityMonitor by lazy { SdkUtil(applicationContext, sharedPrefs) }
    val sessionInfo by lazy { AdapterRegistry() }
    val bidStore by lazy { ExecutorHolder(preferenceStore) }
    val s2sServiceClient: S2SWrapperServiceClient by lazy { GrpcS2SWrapperServiceClient(wireClient) }
    val s2sWrapper by lazy { S2sRepository(s2sServiceClient, adRepository, timeProvider, createScope("s2s")) }
    val eventTrackerClient: EventTrackerServiceClient by lazy { GrpcEventTrackerServiceClient(wireClient) }
    val eventTracker by lazy {
        EventTracker(
            eventTrackerClient,
            networkRepository,
            preferenceStore,
            adRepository,
            createScope("event")
        )
    }
    val consentStore by lazy { WrapperInfoManager(sharedPrefs, preferenceStore) }
    val networkMonitor by lazy { MetadataStore(applicationContext, adRepository) }
    val eventQueue by lazy { OptInPrivacyView(preferenceStore, eventProvider) }
    val adQueue by lazy { PrivacyManager(eventQueue, networkMonitor, adRepository) }

    /**
     * Not cached: each call returns a new StringSetStore that shares preferenceStore and
     * sharedPrefs. Two calls with the same name give two separate instances.
     */
    fun createScope(name: String) = StringSetStore(name, preferenceStore, sharedPrefs)

    /**
     * Checks only the lateinit field and never runs a lazy initializer.
     */
    val isInitialized: Boolean
        get() = this::applicationContext.isInitialized
}
