/*
 * Handles an OkHttp download. It saves a successful body through networkRepository.saveStream and
 * hands the returned string to onDownloaded, or logs and reports a failure along with the URL.
 */
package io.privonor.wave

import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class FileDownloadCallback(
  val url: String,
  private val fileNameFromUrl: String,
  private val onDownloaded: (String) -> Unit,
) : Callback {
  override fun onFailure(call: Call, e: IOException) {
    Logger.log("PrivonorDownloader#downloadFile#onFailure: Error downloading file: $url", Log.INFO)
    PrivonorWaveSdk.timeProvider.reportErrorEvent(
      "FAIL_DOWNLOAD_FILE",
      e,
      null,
      mapOf("privonor.url" to url),
    )
  }

  override fun onResponse(call: Call, response: Response) {
    // The use block closes the response on every path.
    response.use { _ ->
      if (response.isSuccessful) {
        response.body?.byteStream()?.use {
          onDownloaded(PrivonorWaveSdk.networkRepository.saveStream(fileNameFromUrl, it, "content"))
        }
      }
    }
  }
}
