/*
 * Handles the OkHttp download of a VAST companion's static resource. On success it saves the body
 * stream as a media file, stores the returned path on the companion and passes placement and
 * companion to onDownloaded. On failure it only logs and reports the error.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.Placement
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class CompanionDownloadCallback(
    private val cacheableAdResponse: CacheableAdResponse,
    private val assetHolder: VastCompanion,
    private val fileName: String,
    private val onDownloaded: (Placement, VastCompanion) -> Unit,
    private val placement: Placement
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Logger.warn("Error Downloading Companion static")

        Telemetry.ActivityUtils.reportError(
            PrivonorWaveSdk.timeProvider,
            "FAIL_DOWNLOAD_COMPANION",
            e,
            cacheableAdResponse.adResponse
        )
    }

    override fun onResponse(call: Call, response: Response) {
        // A missing body gives a null stream, which still goes to saveStream; use closes the
        // stream once the block finishes.
        val inputStream = response.body?.byteStream()
        inputStream.use {
            assetHolder.staticResourceFilePath = PrivonorWaveSdk.networkRepository.saveStream(fileName, inputStream, "media")

            onDownloaded(placement, assetHolder)
        }
    }
}
