/*
 * Runs one of nine small jobs from a single Runnable. The constructor stores a task number and a
 * target object, and run picks a branch by that number, then casts the target to the type that
 * branch expects. The branches hand work to a new one-thread executor, save a string queue to
 * shared preferences, show an error toast, clear an ad placement cache once, run SDK maintenance
 * with two page downloads, or pass the target to a method on another class. The caller must pair
 * each number with a target of the matching type, or the cast throws ClassCastException when run
 * executes.
 */
package androidx.profileinstaller

import android.content.Context
import android.util.Log
import androidx.lifecycle.a0_2
import web.callbacks.WheelDownloadListener
import com.appsflyer.internal.AFc1tSDK
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import app.download.PermissionDownloader
import io.privonor.wave.AdCache
import io.privonor.wave.AdFileDownloader
import io.privonor.wave.AdViewModel
import io.privonor.wave.CrashReporter.Companion.report
import io.privonor.wave.DataPrivacyHtmlDownloadCallback
import io.privonor.wave.LogLevel2
import io.privonor.wave.OptInHtmlDownloadCallback
import io.privonor.wave.PrivonorWaveSdk
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.ui.vast.ui.VastPlayerActivity
import prefs.PreferencesQueue
import app.dialog.StringResources
import dialogs.DialogUtils
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * Runnable that performs one of several tasks, chosen by [a], on the object held in [b].
 */
class j_2(target: Any?, taskType: Int) : Runnable {

    /**
     * Branch selector: 0 to 7 each pick their own branch, and every other value, negative ones
     * included, falls through to the else branch.
     */
    @JvmField
    val a: Int = taskType

    /**
     * Not checked when stored; a target of the wrong type for the chosen branch only fails inside
     * run, with ClassCastException.
     */
    @JvmField
    val b: Any? = target

    /**
     * Runs on whatever thread executes this Runnable. Only the two maintenance steps in branch 7
     * catch exceptions; failures in any other branch reach the caller.
     */
    override fun run() {
        when (a) {
            0 -> {
                val context = b as Context
                // Core size 0, at most one thread and an unbounded queue: the task runs on one
                // worker thread, which ends as soon as it goes idle because keep-alive is 0.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                    .execute(a0_2(context, 1))
            }
            1 -> {
                AFc1tSDK.b(b as AFc1tSDK)
            }
            2 -> {
                val queue = b as PreferencesQueue
                // Holds the lock on items while the list is walked, so code that locks the same
                // list cannot change it partway through the join.
                synchronized(queue.items) {
                    val editor = queue.preferences.edit()
                    val queueName = queue.queueName
                    val builder = StringBuilder()
                    // Each item is followed by the separator, the last one too: items x and y with
                    // separator "," give "x,y,", and an empty list gives an empty string.
                    for (item in queue.items) {
                        builder.append(item)
                        builder.append(queue.separator)
                    }
                    // commit writes synchronously on the running thread, and its boolean result is
                    // ignored.
                    editor.putString(queueName, builder.toString()).commit()
                }
            }
            3 -> {
                val listener = (b as PermissionDownloader).listener
                // A null listener means no toast. A listener of another type throws
                // ClassCastException at the cast below.
                if (listener != null) {
                    val fragment = (listener as WheelDownloadListener).fragment
                    // requireContext throws when the fragment has no context, so this check skips
                    // the toast for a detached fragment.
                    if (fragment.context != null) {
                        DialogUtils.showToast(fragment.requireContext(), StringResources.error_pick_photo)
                    }
                }
            }
            4 -> {
                BiddingBaseManager.a(b as BiddingBaseManager)
            }
            5 -> {
                ShowOperationState.c(b as ShowOperationState)
            }
            6 -> {
                val model = b as AdViewModel
                // The flag goes from false to true at most once, so the cache is cleared at most
                // once per model, even when this runs again or on two threads. The flag is set
                // even when the response is null.
                if (model.loaded.compareAndSet(false, true)) {
                    val response = model.adResponse
                    if (response != null) {
                        model.metadataRepository.clearPlacementCache(response.placement.id, response.placement.type, response.request_id)
                    }
                }
            }
            7 -> {
                val wave = b as PrivonorWaveSdk
                val sdk = PrivonorWave
                // Each maintenance step has its own try, so a failed migration still lets media
                // cleanup and both page downloads run.
                try {
                    wave.adRepository.checkVersionMigration()
                } catch (e: Exception) {
                    val locator = PrivonorWaveSdk
                    // The failure is reported only once the SDK is initialized. Before that, the
                    // exception goes no further than this branch.
                    if (locator.isInitialized) {
                        locator.eventProvider.report("TRY_OPTIONAL", e, LogLevel2.WARNING)
                    } else {
                        Log.isLoggable("PrivonorWave", 4)
                    }
                }
                try {
                    wave.adRepository.cleanupMediaCache()
                } catch (e: Exception) {
                    val locator = PrivonorWaveSdk
                    if (locator.isInitialized) {
                        locator.eventProvider.report("TRY_OPTIONAL", e, LogLevel2.WARNING)
                    } else {
                        Log.isLoggable("PrivonorWave", 4)
                    }
                }
                val repository = wave.networkMonitor

                // Each page is downloaded again when its stored download time is older than the store's retention time.
                val currentTimeMillis = System.currentTimeMillis()
                val settings = repository.metadataRepository
                var optInDownloadedAt: Long? = 0L
                val cache = AdCache.cache
                // The in-memory cache is checked first. A missing entry, or one that is not a
                // Long, counts as a miss and falls back to shared preferences.
                val cachedOptIn = cache["io.privonor.wave.OPT_IN_HTML_DOWNLOADED_AT"] as? Long
                if (cachedOptIn == null) {
                    val preferences = settings.sharedPref.prefs
                    val type: KClass<*> = Long::class
                    // type is fixed to Long, so only the getLong branch is taken.
                    val stored: Long? = when (type) {
                        String::class -> preferences.getString("io.privonor.wave.OPT_IN_HTML_DOWNLOADED_AT",
                            (optInDownloadedAt as Any?) as? String) as Long?
                        Int::class -> preferences.getInt("io.privonor.wave.OPT_IN_HTML_DOWNLOADED_AT",
                            ((optInDownloadedAt as Any?) as? Int) ?: -1) as Long?
                        Boolean::class -> preferences.getBoolean("io.privonor.wave.OPT_IN_HTML_DOWNLOADED_AT",
                            ((optInDownloadedAt as Any?) as? Boolean) ?: false) as Long?
                        Float::class -> preferences.getFloat("io.privonor.wave.OPT_IN_HTML_DOWNLOADED_AT",
                            ((optInDownloadedAt as Any?) as? Float) ?: -1.0f) as Long?
                        Long::class -> preferences.getLong("io.privonor.wave.OPT_IN_HTML_DOWNLOADED_AT",
                            optInDownloadedAt ?: -1L)
                        Set::class -> ConcurrentSkipListSet(preferences.getStringSet("io.privonor.wave.OPT_IN_HTML_DOWNLOADED_AT",
                            ((optInDownloadedAt as Any?) as? Set<String>) ?: emptySet())) as Long?
                        else -> throw IllegalArgumentException("Unsupported type: " + Long::class.javaObjectType)
                    }
                    if (stored != null) {
                        // A value read from preferences is put into the cache, so later runs skip
                        // the preferences read.
                        cache["io.privonor.wave.OPT_IN_HTML_DOWNLOADED_AT"] = stored
                    }
                    if (stored != null) {
                        optInDownloadedAt = stored
                    }
                } else {
                    optInDownloadedAt = cachedOptIn
                }
                // Never null here: the value starts at 0 and is only replaced with non-null
                // values. A key missing from preferences reads back as 0, so the age equals the
                // current time.
                val optInAge = currentTimeMillis - optInDownloadedAt!!
                // Strictly greater age forces an overwrite. With a retention of 86400 s
                // (86,400,000 ms), an age of 90,000,000 ms gives true, and an age of exactly
                // 86,400,000 ms gives false.
                val optInOverwrite = TimeUnit.SECONDS.toMillis(repository.retentionSeconds) < optInAge
                val downloader = AdFileDownloader
                downloader.downloadFile(repository.context, "https://legal.privonor.zone/wave/privonor-opt-in-short-latest.html", "opt_in_html.html",
                    optInOverwrite, OptInHtmlDownloadCallback(repository))

                // The second page repeats the first one's lookup with its own key and a fresh
                // timestamp, but shares the same retention time and cache.
                val currentTimeMillis1 = System.currentTimeMillis()
                val privacySettings = repository.metadataRepository
                var dataPrivacyDownloadedAt: Long? = 0L
                val cachedDataPrivacy = cache["io.privonor.wave.DATA_PRIVACY_HTML_DOWNLOADED_AT"] as? Long
                if (cachedDataPrivacy == null) {
                    val preferences = privacySettings.sharedPref.prefs
                    val type: KClass<*> = Long::class
                    val stored: Long? = when (type) {
                        String::class -> preferences.getString("io.privonor.wave.DATA_PRIVACY_HTML_DOWNLOADED_AT",
                            (dataPrivacyDownloadedAt as Any?) as? String) as Long?
                        Int::class -> preferences.getInt("io.privonor.wave.DATA_PRIVACY_HTML_DOWNLOADED_AT",
                            ((dataPrivacyDownloadedAt as Any?) as? Int) ?: -1) as Long?
                        Boolean::class -> preferences.getBoolean("io.privonor.wave.DATA_PRIVACY_HTML_DOWNLOADED_AT",
                            ((dataPrivacyDownloadedAt as Any?) as? Boolean) ?: false) as Long?
                        Float::class -> preferences.getFloat("io.privonor.wave.DATA_PRIVACY_HTML_DOWNLOADED_AT",
                            ((dataPrivacyDownloadedAt as Any?) as? Float) ?: -1.0f) as Long?
                        Long::class -> preferences.getLong("io.privonor.wave.DATA_PRIVACY_HTML_DOWNLOADED_AT",
                            dataPrivacyDownloadedAt ?: -1L)
                        Set::class -> ConcurrentSkipListSet(preferences.getStringSet("io.privonor.wave.DATA_PRIVACY_HTML_DOWNLOADED_AT",
                            ((dataPrivacyDownloadedAt as Any?) as? Set<String>) ?: emptySet())) as Long?
                        else -> throw IllegalArgumentException("Unsupported type: " + Long::class.javaObjectType)
                    }
                    if (stored != null) {
                        cache["io.privonor.wave.DATA_PRIVACY_HTML_DOWNLOADED_AT"] = stored
                    }
                    if (stored != null) {
                        dataPrivacyDownloadedAt = stored
                    }
                } else {
                    dataPrivacyDownloadedAt = cachedDataPrivacy
                }
                // As above, the value is never null, and a missing stored time makes the age equal
                // to the current time.
                val dataPrivacyAge = currentTimeMillis1 - dataPrivacyDownloadedAt!!
                // Same strict comparison as the first page, so each page can be overwritten on its
                // own.
                val dataPrivacyOverwrite = TimeUnit.SECONDS.toMillis(repository.retentionSeconds) < dataPrivacyAge
                downloader.downloadFile(repository.context, "https://legal.privonor.zone/wave/privonor-opt-in-latest.html", "data_privacy_html.html",
                    dataPrivacyOverwrite, DataPrivacyHtmlDownloadCallback(repository))
            }
            else -> {
                // Reached for every task number outside 0 to 7, so the target must be the player
                // activity.
                VastPlayerActivity.resetReadyFlag(b as VastPlayerActivity)
            }
        }
    }
}
