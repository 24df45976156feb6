/*
 * Handles the asynchronous OkHttp result of an endcard template download. A successful body is
 * streamed to storage under "media", and the placement plus saved path go to onDownloaded;
 * transport failures are logged and reported to telemetry.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class EndcardDownloadCallback(
    private val response: RequestAdResponse,
    private val fileName: String,
    private val onDownloaded: (Placement, String) -> Unit,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Logger.log("PrivonorDownloader#onFailure: Error Downloading html template")
        Telemetry.ActivityUtils.reportError(PrivonorWaveSdk.timeProvider, "FAIL_DOWNLOAD_SECOND_ENDCARD_TEMPLATE", e, response)
    }

    override fun onResponse(call: Call, httpResponse: Response) {
        // Unsuccessful HTTP statuses are closed and dropped without logging, telemetry or
        // callback.
        if (!httpResponse.isSuccessful) {
            httpResponse.close()
            return
        }

        // `use` closes the stream after saving; a null body skips both saving and onDownloaded.
        httpResponse.body?.byteStream()?.use {
            val savedFilePath = PrivonorWaveSdk.networkRepository.saveStream(fileName, it, "media")
            onDownloaded(response.placement, savedFilePath) // Pass to next step
        }
    }
}
