/*
 * Keeps ad-related state in two layers: a process-wide in-memory map and the preference store
 * behind PrefRepository. Reads check the map first, fall back to preferences and then copy the
 * found value into the map, while writes go to both layers. Placement entries are keyed by joining
 * the placement or transaction id, the placement type and sometimes a request id and a suffix
 * constant, so a reader must join the same parts as the matching writer. The class also builds the
 * App, SDK, Session, User and TrackingParameters objects for ad requests and impressions. It also
 * runs two housekeeping passes: deleting downloaded media files at most once per calendar day, and
 * removing stale placement keys when the stored SDK version code differs.
 */
package io.privonor.wave

import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import androidx.core.content.pm.PackageInfoCompat
import io.privonor.wave.api.shared.app.v1.App
import io.privonor.wave.api.shared.app.v1.InstallationSource
import io.privonor.wave.api.shared.experiment.v1.Experiment
import io.privonor.wave.api.shared.extra.v1.Extra
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.shared.sdk.v1.SDK
import io.privonor.wave.api.shared.sdk.v1.Session
import io.privonor.wave.api.shared.tracking_parameters.v1.TrackingParameters
import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.shared.wrapper.v1.Wrapper
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.sdk.PrivonorAdImpression
import java.io.File
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.TimeUnit

/**
 * Its collaborators are passed in, while the cache map lives in the companion object, so every
 * AdCache in the process reads and writes the same map.
 */
class AdCache(
    private val context: Context,
    val sdkUtil: SdkUtil,
    val deviceUtil: DeviceInfoCollector,
    val userRepository: UserIdStore,
    val sharedPref: PrefRepository,
    val adapterFactory: AdapterRegistry,
    private val wrapperRepository: WrapperInfoManager,
) {
    /**
     * Computed on first getApp() call and then reused for the life of this instance, so package
     * and install data are queried at most once.
     */
    private val appLazy = lazy {
        val apiKey = sdkUtil.isValidSdkHash
        val packageName = context.packageName
        // A null result from tryOptional leaves the version code at 0.
        val appVersion = tryOptional {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // From API 28 the long version code is read through PackageInfoCompat; older releases
            // only have the int versionCode, widened to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfoCompat.getLongVersionCode(packageInfo)
            } else {
                packageInfo.versionCode.toLong()
            }
        } ?: 0L
        val installationSource = tryOptional {
            // getInstallSourceInfo exists from API 30, and packageSource is only read from API 33;
            // below 30 only the installer package name is known and the other fields stay null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val installSourceInfo = context.packageManager.getInstallSourceInfo(context.packageName)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    InstallationSource(
                        installing_source = installSourceInfo.installingPackageName,
                        initiating_source = installSourceInfo.initiatingPackageName,
                        originating_source = installSourceInfo.originatingPackageName,
                        package_source = installSourceInfo.packageSource
                    )
                } else {
                    InstallationSource(
                        installing_source = installSourceInfo.installingPackageName,
                        initiating_source = installSourceInfo.initiatingPackageName,
                        originating_source = installSourceInfo.originatingPackageName,
                        package_source = null
                    )
                }
            } else {
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                InstallationSource(
                    installing_source = installerPackageName,
                    initiating_source = null,
                    originating_source = null,
                    package_source = null
                )
            }

        }
        // installation_source may be null if tryOptional gave no result.
        App(
            id = apiKey,
            bundle = packageName,
            version_code = appVersion,
            installation_source = installationSource
        )
    }

    /**
     * One Session per AdCache instance, created on first getSession() call.
     */
    private val sessionLazy = lazy { Session(userRepository.uuidGenerator) }

    /**
     * Memory first; on a miss the stored JSON string is parsed and the result copied into memory
     * so the next call skips parsing.
     */
    fun getCacheableAdResponse(placementId: String, type: PlacementType): CacheableAdResponse? {
        val key = UnderscoreJoiner.join(placementId, type.toString())
        return cache[key] as? CacheableAdResponse ?: tryOptional {
            sharedPref.prefs.getString(key, null)
                ?.let { CacheableAdResponse.JSON_ADAPTER.fromJson(JSONObject(it)) }
                ?.also { cacheableAdResponse -> cache[key] = cacheableAdResponse }
        }
    }

    /**
     * Missing external user id, bundle or advertiser id become empty strings, and the bidder name
     * is lowercased.
     */
    fun buildAdImpression(adResponse: RequestAdResponse) = PrivonorAdImpression(
        userId = getUser().ext?.external_user_id.orEmpty(),
        placementId = adResponse.placement.id,
        type = adResponse.placement.type.name,
        auctionId = adResponse.bid_response.id,
        bidderName = adResponse.bid_response.bidder.name.lowercase(),
        appId = adResponse.bid_response.bundle.orEmpty(),
        deviceId = getGoogleAdvertiserId().orEmpty()
    )

    /**
     * Records a media file path and when it was stored; cleanupMediaCache later reads both to
     * decide what to delete.
     */
    fun markDownloadedFile(mediaFilePath: String?) {
        tryOptional {
            // Null or empty paths are ignored and nothing is written.
            if (mediaFilePath.isNullOrEmpty()) {
                return@tryOptional
            }

            // The set returned by getStringSet is copied into a new mutable set before it is
            // changed.
            val downloadedFiles: MutableSet<String> = sharedPref.prefs.getStringSet(
                MEDIA_FILES_PREF,
                emptySet()
            ).let { ConcurrentSkipListSet(it) }
                .toMutableSet()

            // The timestamp is stored under the file path itself and is refreshed on every call,
            // even for a path already in the set.
            sharedPref.put(mediaFilePath, System.currentTimeMillis())

            // The set is only written back when the path was new.
            if (downloadedFiles.add(mediaFilePath)) {
                sharedPref.put(MEDIA_FILES_PREF, downloadedFiles)
            }
        }
    }

    /**
     * Clears every in-memory entry, not just this placement's, so later reads of any key go back
     * to preferences.
     */
    fun clearPlacementCache(placementId: String, type: PlacementType, requestId: String) {
        cache.clear()
        sharedPref.removeAll(
            UnderscoreJoiner.join(placementId, type.toString()),
            UnderscoreJoiner.join(placementId, type.toString(), COMPANION_INFO),
            UnderscoreJoiner.join(placementId, type.toString(), requestId, AD_READY),
            UnderscoreJoiner.join(placementId, type.toString(), INSTALL_PROMPT_STATUS)
        )
    }

    /**
     * Writes the same value to memory and to preferences under one key.
     */
    fun <T : Any> cacheValue(key: String, data: T) {
        cache.put(key, data)
        sharedPref.put(key, data)
    }

    /**
     * The key comes from the response's own placement type, matching the key
     * getCacheableAdResponse builds from a placement id and type.
     */
    fun saveCacheableAdResponse(cacheableAdResponse: CacheableAdResponse): Boolean {
        val placementId = cacheableAdResponse.placementId
        val type = cacheableAdResponse.adResponse.placement.type.toString()
        val key = UnderscoreJoiner.join(
            placementId,
            type
        )
        // The in-memory copy is set before persisting, so it stays even when saving fails and the
        // method returns false.
        cache.put(key, cacheableAdResponse)

        return tryOptional {
            sharedPref.put(
                key,
                cacheableAdResponse.toJsonString()
            )
            true
        } ?: false
    }

    /**
     * A missing entry reads as false, and that false is also put in memory.
     */
    fun getAdStatus(placementId: String, transactionId: String, type: PlacementType): Boolean {
        val key = UnderscoreJoiner.join(placementId, type.toString(), transactionId, AD_READY)
        return cache[key] as? Boolean
            ?: sharedPref.prefs.getBoolean(key, false).also { cache[key] = it }
    }

    /**
     * Returns -1 when no count was ever stored; the result is cached like the other reads.
     */
    fun getAutoReloadCount(): Int =
        cache[AUTO_RELOAD_COUNT_KEY] as? Int
            ?: sharedPref.prefs.getInt(AUTO_RELOAD_COUNT_KEY, -1)
                .also { cache[AUTO_RELOAD_COUNT_KEY] = it }

    /**
     * Collects auction, campaign, placement and experiment data from the response and adds local
     * app, SDK, session, user, device and wrapper data.
     */
    fun buildTrackingParameters(adResponse: RequestAdResponse): TrackingParameters {
        val auction = TrackingParameters.Auction(
            id = adResponse.bid_response.id,
            bid_id = adResponse.bid_response.bid_id,
            imp_id = adResponse.bid_response.imp_id,
            bidder_name = adResponse.bid_response.bidder.name
        )

        val app = getApp()
        val sdk = buildSdk()
        val session = getSession()
        val user = getUser()
        // The device object gets the current advertiser id and the stored privacy answer as its
        // omit flag.
        val device = deviceUtil.buildDevice(
            advertisingId = getGoogleAdvertiserId(),
            omitUserDataSensitiveProperties = getUserDataPrivacyAnswer()
        )
        val campaign = TrackingParameters.Campaign(
            id = adResponse.bid_response.cid,
            creative_id = adResponse.bid_response.crid,
            language = adResponse.bid_response.language,
            app_bundle = adResponse.bid_response.bundle
        )
        val placementObj: Placement = adResponse.placement
        val isTestUser = adResponse.is_test_user
        val experiment: Experiment? = adResponse.experiment
        val extra: Extra? = adResponse.extra
        val realisticTesting = adResponse.realistic_testing
        // The wrapper repository exposes a pair whose two parts become the Wrapper's two fields.
        val wrapper = Wrapper(wrapperRepository.wrapper.first, wrapperRepository.wrapper.second)

        return TrackingParameters(
            auction,
            sdk,
            session,
            user,
            device,
            campaign,
            app,
            placementObj,
            isTestUser,
            experiment,
            extra,
            realisticTesting,
            wrapper
        )
    }

    /**
     * An empty stored string is treated as no prompt and is not parsed.
     */
    fun getInstallPrompt(transactionId: String, type: PlacementType): InstallPromptModel? {
        val key = UnderscoreJoiner.join(transactionId, type.toString(), INSTALL_PROMPT_STATUS)
        return cache[key] as? InstallPromptModel ?: tryOptional {
            sharedPref.prefs.getString(key, null)
                ?.let { if (it.isEmpty()) null else InstallPromptModel.JSON_ADAPTER.fromJson(JSONObject(it)) }
                ?.also { cache[key] = it }
        }
    }

    /**
     * Uses the same joined key layout as getInstallPrompt, with the type passed as a string here.
     */
    fun saveInstallPrompt(transactionId: String, type: String, installPrompt: InstallPromptModel) =
        cacheValue(UnderscoreJoiner.join(transactionId, type, INSTALL_PROMPT_STATUS), installPrompt)

    fun getApp(): App = appLazy.value

    fun getSession(): Session = sessionLazy.value

    /**
     * An explicit sdkId overrides the hash from SdkUtil.
     */
    fun buildSdk(sdkId: String? = null): SDK = SDK(sdkId ?: sdkUtil.getSdkHash(), SDK_VERSION, SDK_VERSION_CODE)

    /**
     * Marking an ad ready also drops the auto-reload count from both layers, so getAutoReloadCount
     * returns -1 until it is stored again.
     */
    fun setAdStatusReady(placementId: String, requestId: String, type: PlacementType) {
        cacheValue(
            UnderscoreJoiner.join(placementId, type.toString(), requestId, AD_READY),
            true
        )
        cache.remove(AUTO_RELOAD_COUNT_KEY)
        sharedPref.remove(AUTO_RELOAD_COUNT_KEY)
    }

    /**
     * Only a non-null id is put into memory, so while none is stored each call reads preferences
     * again.
     */
    fun getGoogleAdvertiserId(): String? = cache[GOOGLE_ADVERTISER_ID] as? String
        ?: sharedPref.prefs.getString(GOOGLE_ADVERTISER_ID, null)
            ?.also { cache[GOOGLE_ADVERTISER_ID] = it }

    /**
     * A negative year of birth is sent as null.
     */
    fun getUser(): User {
        val dataPrivacyAnswer = getUserDataPrivacyAnswer()
        return User(
            id = userRepository.userId,
            yob = userRepository.getYoB().takeIf { it >= 0 },
            gender = userRepository.getGender(),
            ext = User.Ext(
                consent = if (dataPrivacyAnswer != false) 1 else 0,
                external_user_id = userRepository.getExternalUserId()
            )
        )
    }

    /**
     * Never actually null: a missing preference reads as true and is cached.
     */
    fun getUserDataPrivacyAnswer(): Boolean? =
        cache[USER_ANSWER_DATA_PRIVACY] as? Boolean
            ?: sharedPref.prefs.getBoolean(
                USER_ANSWER_DATA_PRIVACY,
                true
            ).also { cache[USER_ANSWER_DATA_PRIVACY] = it }

    /**
     * Deletes media files tracked by markDownloadedFile once they are more than 7 days old,
     * checking at most once per calendar day.
     */
    fun cleanupMediaCache() {
        // A missing timestamp means no check has run yet, so the first call checks and records
        // the time.
        val timeStamp = sharedPref.prefs.getLong(MEDIA_CACHE_CHECKED_TIMESTAMP, -1L)
            .takeIf { it != -1L }

        // Check if we already checked if in today to cleanup media cache
        if (timeStamp != null && DateUtils.isToday(timeStamp)) {
            // Already checked today, so nothing is done.
            return
        }

        // The check time is stored before any deletion, so a failure below does not repeat the
        // check on the same day.
        sharedPref.put(MEDIA_CACHE_CHECKED_TIMESTAMP, System.currentTimeMillis())

        val downloadedFiles = sharedPref.prefs.getStringSet(
            MEDIA_FILES_PREF, emptySet()
        ).let {
            // An empty set means there is nothing to clean, so the method returns here.
            ConcurrentSkipListSet(it)
        }.takeIf { it.isNotEmpty() } ?: return

        val remainingFiles = downloadedFiles.toMutableSet()

        // Delete all files which are older than 7 days
        remainingFiles.removeAll {
            // A path with no stored timestamp reads -1, so its age is now plus 1 ms and it always
            // counts as older than 7 days.
            val timeStampMS = sharedPref.prefs.getLong(it, -1L)
            val timeDiff = System.currentTimeMillis() - timeStampMS
            // For example, a file stored 8 days ago has a difference of 691,200,000 ms, which is
            // above 604,800,000 ms, so it is removed.
            val isOlderThan7Days = timeDiff > TimeUnit.DAYS.toMillis(7)

            if (isOlderThan7Days) {
                tryOptional {
                    val mediaCacheFile = File(it)
                    if (mediaCacheFile.exists()) {
                        mediaCacheFile.delete()
                    } else {
                        false
                    }
                }
                // The path's timestamp key is removed whether or not the file existed or was
                // deleted.
                sharedPref.remove(it)
            }

            // Returning true drops the path from remainingFiles.
            return@removeAll isOlderThan7Days
        }

        // If we removed at least one item, update preference
        if (remainingFiles.size != downloadedFiles.size) {
            sharedPref.put(MEDIA_FILES_PREF, remainingFiles)
        }
    }

    /**
     * Runs under a lock on this instance. It compares the stored SDK version code with the current
     * one and, on a mismatch, removes placement entries.
     */
    fun checkVersionMigration() = synchronized(this) {
        // With nothing stored the value is -1, which never equals SDK_VERSION_CODE, so the first
        // run always migrates.
        val existingVersionCode = cache[PRIVONOR_VERSION_CODE] as? Long
            ?: sharedPref.prefs.getLong(PRIVONOR_VERSION_CODE, -1L)
                .also { cache[PRIVONOR_VERSION_CODE] = it }

        if (existingVersionCode != SDK_VERSION_CODE) {
            // The new code is saved first, so the cleanup runs once per version change.
            sharedPref.put(PRIVONOR_VERSION_CODE, SDK_VERSION_CODE)

            val allKeys: MutableSet<String> = mutableSetOf()
            // Clearing memory also drops the version code cached just above; it will be read again
            // from preferences next time.
            cache.clear()
            // Collect the placement related entries stored by an older SDK version
            for (key in sharedPref.prefs.all.keys) {
                // Any key containing either video placement type name or one of the suffix
                // constants is treated as placement state.
                if (key.contains(PlacementType.VIDEO_INTERSTITIAL.toString()) ||
                    key.contains(PlacementType.VIDEO_REWARDED.toString()) ||
                    key.contains(AD_READY) ||
                    key.contains(INSTALL_PROMPT_STATUS) ||
                    key.contains(COMPANION_INFO)
                ) {
                    allKeys.add(key)
                }
            }
            // Skips the removeAll call when no placement keys are found.
            if (allKeys.isEmpty()) {
                return@synchronized
            }
            sharedPref.removeAll(*allKeys.toTypedArray())
        }
    }

    companion object {
        private const val MEDIA_FILES_PREF = "io.privonor.wave.DOWNLOADED_FILES"
        private const val COMPANION_INFO = "io.privonor.wave.COMPANION"
        private const val AD_READY = "io.privonor.wave.AD_STATUS"
        private const val INSTALL_PROMPT_STATUS = "io.privonor.wave.INSTALL_PROMPT"
        private const val AUTO_RELOAD_COUNT_KEY = "io.privonor.wave.AUTO_RELOAD_COUNT_KEY"
        private const val GOOGLE_ADVERTISER_ID = "io.privonor.wave.GOOGLE_ADVERTISER_ID"
        private const val USER_ANSWER_DATA_PRIVACY = "io.privonor.wave.USER_ANSWER_TO_DATA_PRIVACY"
        private const val MEDIA_CACHE_CHECKED_TIMESTAMP = "io.privonor.wave.MEDIA_CACHE_CHECKED_TIMESTAMP"
        private const val PRIVONOR_VERSION_CODE = "io.privonor.wave.PRIVONOR_VERSION_CODE"
        private const val SDK_VERSION = "1.0.8"
        private const val SDK_VERSION_CODE = 100080L

        /**
         * Holds values of mixed types; reads use as? casts, so a value of the wrong type counts as
         * a miss and falls through to preferences.
         */
        internal val cache: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    }
}
