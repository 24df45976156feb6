package io.privonor.wave.sdk

import android.app.Application
import android.util.Log
import androidx.annotation.Keep
import io.privonor.wave.ActivityTracker
import io.privonor.wave.AdapterInfo
import io.privonor.wave.PrivonorDispatcher
import io.privonor.wave.PrivonorException
import io.privonor.wave.CrashReporter.Companion.report
import io.privonor.wave.LogLevel2
import io.privonor.wave.CrashReporter2
import io.privonor.wave.Logger
import io.privonor.wave.PrivonorWaveSdk
import io.privonor.wave.sdk.adapter.PrivonorAdaptersType

object PrivonorWave {
    /**
     * Initializes the SDK with the given application context and SDK hash.
     *
     *
     * If no SDK hash is stored yet and none is passed as a parameter, it will attempt to retrieve it from the
     * manifest metadata using the key `io.privonor.wave.sdk.hash`.
     *
     *
     * If the SDK hash cannot be found, an error will be logged.
     *
     * @param applicationContext The Android [Application] context.
     * @param hash The SDK hash. If null, it is read from the manifest.
     */
    @JvmStatic
    fun initialize(
        applicationContext: Application,
        hash: String?,
    ) {
        // The context is stored only once; later calls keep the first Application even if a
        // different one is passed.
        if (!PrivonorWaveSdk.isInitialized) {
            synchronized(PrivonorWaveSdk) {
                PrivonorWaveSdk.applicationContext = applicationContext
            }
        }

        // Installed before the rest of initialization so failures in the following steps reach the
        // crash reporter.
        setDefaultUncaughtExceptionHandler()
        initActivityTracker(applicationContext)
        // Stored preferences are migrated before the SDK hash is read or written, so setupSdkHash
        // sees the current format.
        PrivonorWaveSdk.adRepository.checkVersionMigration()

        setupSdkHash(hash)

        val sessionInfo = PrivonorWaveSdk.sessionInfo
        // Adapters registered before initialize only stored their config; they are configured here
        // once the context exists.
        for (adapterEntry in sessionInfo.adapterConfigs) {
            sessionInfo.configureAdapter(adapterEntry.key)
        }

        // These services are created off the calling thread so initialize returns without waiting
        // on their setup.
        PrivonorWaveSdk.preferenceStore
            .dispatch(PrivonorDispatcher.Default) {
                PrivonorWaveSdk.eventProvider
                PrivonorWaveSdk.consentStore
                PrivonorWaveSdk.billingTracker
                PrivonorWaveSdk.adRepository.cleanupMediaCache()
                PrivonorWaveSdk.networkMonitor
            }
    }

    private fun setupSdkHash(hash: String?) {
        val sdkUtil = PrivonorWaveSdk.connectivityMonitor
        val isValidSdkHash = sdkUtil.isValidSdkHash
        // A null stored hash means none was ever set; an explicit parameter wins over the manifest
        // value.
        if (isValidSdkHash == null) {
            if (hash == null) {
                val runtimeSdkHash = sdkUtil.getPrivonorWaveSdkHashFromManifestMetaData()
                if (runtimeSdkHash != null) {
                    sdkUtil.setSdkHash(runtimeSdkHash)
                    return
                }
            } else {
                sdkUtil.setSdkHash(hash)
                return
            }
            Logger.error(
                msg = "Missing Sdk Hash",
                throwable = PrivonorException(
                    """
                Make sure you add your sdk hash to manifest file
                as meta data for this key: 'io.privonor.wave.sdk.hash'
            """,
                ),
            )
        } else {
            // check again for changes if hash is provided as param
            if (!hash.isNullOrEmpty() && hash != isValidSdkHash) {
                sdkUtil.setSdkHash(hash)
            }
        }
    }

    private fun initActivityTracker(application: Application) {
        val activityTracker = PrivonorWaveSdk.configStore
        // Re-initializing unregisters the tracker first, so repeated initialize calls never
        // register it twice with the same Application.
        synchronized(activityTracker) {
            if (ActivityTracker.initialized) {
                application.unregisterActivityLifecycleCallbacks(activityTracker)
            }
            ActivityTracker.initialized = true
            application.registerActivityLifecycleCallbacks(activityTracker)
        }
    }

    private fun setDefaultUncaughtExceptionHandler() {
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The check keeps repeated calls from wrapping CrashReporter2 inside another
        // CrashReporter2; the previous handler is kept for chaining.
        if (defaultExceptionHandler !is CrashReporter2) {
            Thread.setDefaultUncaughtExceptionHandler(CrashReporter2(defaultExceptionHandler))
        }
    }

    /**
     * Reports a non-fatal exception.
     *
     * The exception is only reported once the SDK is initialized.
     *
     * @param exception The [Throwable] that was caught and needs to be reported.
     * @param tags A map of string keys and values used to add contextual tags to the report.
     *             If null, the exception is still reported, but without any additional tags.
     */
    fun reportSilentException(
        exception: Throwable,
        tags: Map<String, String>? = null,
    ) {
        // Before initialization the exception is dropped, not queued.
        if (PrivonorWaveSdk.isInitialized) {
            PrivonorWaveSdk.eventProvider.report(
                "SILENT_NON_FATAL_EXCEPTION",
                exception,
                LogLevel2.WARNING,
                tags.orEmpty(),
            )
        } else {
            // only the log level is probed, nothing is logged
            Log.isLoggable("PrivonorWave", Log.INFO)
        }
    }

    // For internal use only
    @Keep
    @JvmStatic
    internal fun addAdImpressionDataListener(listener: PrivonorImpressionDataListener) {
        if (PrivonorWaveSdk.isInitialized) {
            PrivonorWaveSdk.adLoader.notifyRepository.addAdImpressionDataListener(listener)
        } else {
            // only the log level is probed, nothing is logged
            Log.isLoggable("PrivonorWave", Log.INFO)
        }
    }

    // For internal use only
    @Keep
    @JvmStatic
    internal fun removeAdImpressionDataListener(listener: PrivonorImpressionDataListener) {
        if (PrivonorWaveSdk.isInitialized) {
            PrivonorWaveSdk.adLoader.notifyRepository.removeAdImpressionDataListener(listener)
        } else {
            // only the log level is probed, nothing is logged
            Log.isLoggable("PrivonorWave", Log.INFO)
        }
    }

    fun registerAdapter(
        privonorAdapterType: PrivonorAdaptersType,
        adapterInfo: AdapterInfo,
    ) {
        val sessionInfo = PrivonorWaveSdk.sessionInfo
        // Invalid adapter info is ignored and leaves any earlier config for that type in place.
        if (adapterInfo.isValid) {
            sessionInfo.adapterConfigs[privonorAdapterType] = adapterInfo
        } else {
            // only the log level is probed, nothing is logged
            Log.isLoggable("PrivonorWave", Log.INFO)
        }

        // Before initialization the stored config is applied later by initialize.
        if (PrivonorWaveSdk.isInitialized) {
            PrivonorWaveSdk.sessionInfo.configureAdapter(privonorAdapterType)
        }
    }

}
