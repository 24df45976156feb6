/*
 * Handles the result of VAST processing for a cached ad. On success it stores the model and finds
 * or downloads the picked media file under filesDir/privonor/media. It then caches the first
 * companion, downloading its static resource when needed, saves the entry and notifies the
 * requester of success. Media errors leave the path null instead of failing the load. On failure
 * it reports the error and notifies the requester of failure.
 */
package io.privonor.wave

import android.content.Context
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.domain.PrivonorResults
import java.io.File
import java.io.IOException

class VastResultHandler(private val cache: CacheableAdResponse, private val requester: BannerAdHandler) : ResultCallback {
    override fun onResult(results: PrivonorResults<VastModel>) {
        if (results is PrivonorResults.Success) {
            cache.vastModel = results.value
            val appContext = requester.application

            // Stays null when there is no media url or when finding or downloading the file fails;
            // even a null path is passed on below.
            var mediaLocalPath: String? = null
            try {
                val picked =
                    (results.value as VastModel).pickedMediaFile
                val mediaUrl = picked?.value
                val type = picked?.type
                if (mediaUrl != null && mediaUrl.isNotEmpty()) {
                    var mediaName = URLUtil.guessFileName(mediaUrl, null, type)
                    val mime = MimeTypeMap.getSingleton()
                    // When the MIME type maps to no extension, mp4 is used, so a guessed name
                    // without that ending gets .mp4 appended.
                    val extension = mime.getExtensionFromMimeType(type) ?: "mp4"

                    // append the extension if the guessed name lacks it
                    if (!mediaName.endsWith(extension)) {
                        mediaName += ".$extension"
                    }

                    var path = ""
                    try {
                        path = appContext.filesDir.absolutePath + "/privonor/media"
                        val file = File(path, mediaName)
                        // A file already present under filesDir/privonor/media is reused instead of
                        // downloaded again.
                        mediaLocalPath = if (file.exists()) {
                            file.absolutePath
                        } else {
                            // Downloads the media and keeps the returned value as the local path.
                            PrivonorWaveSdk.networkRepository
                                .downloadFile(
                                    url = mediaUrl,
                                    fileName = mediaName
                                )
                        }
                    } catch (e: Exception) {
                        // After an IOException, any file at the target path is deleted, since the
                        // exists check above would otherwise reuse it on the next load.
                        if (e is IOException) {
                            val file = File(path, mediaName)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // media path stays null
            }
            // Called even when mediaLocalPath is null.
            requester.metadataRepository.markDownloadedFile(mediaLocalPath)

            appContext.run {
                // Stores the companion under placement id, type and a fixed suffix joined by
                // underscores. It goes both into AdCache.cache and, as JSON, into the metadata
                // store, and its local file is marked as downloaded.
                fun cacheCompanion(placement: Placement, companion: VastCompanion) {
                    val cacheID = listOf(
                        placement.id,
                        placement.type.toString(),
                        "io.privonor.wave.COMPANION"
                    ).joinToString("_")

                    AdCache.cache[cacheID] = companion
                    requester.metadataRepository.cacheValue(cacheID, companion.toJsonString())
                    requester.metadataRepository.markDownloadedFile(companion.staticResourceFilePath)
                }

                val placement = cache.adResponse.placement
                // Only the first companion is used.
                if ((results.value as VastModel).vastCompanions.isNotEmpty()) {
                    val companion = (results.value as VastModel).vastCompanions[0]
                    tryOptional {
                        val companionUrl = companion.staticResource
                        // With no static resource url, the companion is cached without a file
                        // path.
                        if (companionUrl == null || companionUrl.isEmpty()) {
                            cacheCompanion(placement, companion)
                        } else {
                            val filename = URLUtil.guessFileName(
                                companionUrl,
                                null,
                                companion.staticMimeType
                            )
                            val path = appContext.filesDir.absolutePath + "/privonor/media"
                            val file = File(path, filename)
                            if (file.exists()) {
                                companion.staticResourceFilePath = file.absolutePath
                                cacheCompanion(placement, companion)
                            } else {
                                // A missing file is fetched asynchronously, and the callback
                                // receives cacheCompanion to store the companion later. This entry
                                // may therefore be saved and reported before the companion is
                                // cached.
                                PrivonorWaveSdk.networkRepository.enqueueGet(companionUrl, CompanionDownloadCallback(cache, companion, filename, ::cacheCompanion, placement))
                            }
                        }
                    }
                }
            }

            //save local path to cache and metadata
            cache.vastModel?.pickedMediaFile?.mediaLocalPath = mediaLocalPath
            cache.selectedMediaFilePath = mediaLocalPath
            cache.selectedMediaUrl = results.value.pickedMediaFile?.value
            // Saves the entry with the media path before the requester is told of success.
            requester.metadataRepository.saveCacheableAdResponse(cache)
            requester.notifySuccess(cache)
        } else if (results is PrivonorResults.Fail) {
            Telemetry.ActivityUtils.reportError(requester.sentry, "VAST_PROCESS_ERROR", results.exception, cache.adResponse)
            Logger.error("loadAdAsync: Unable to process vast")
            requester.notifyFailure(cache, results.exception)
        }
    }
}
