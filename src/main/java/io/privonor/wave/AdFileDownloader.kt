package io.privonor.wave

import android.content.Context
import android.util.Log

/**
 * Utility object responsible for downloading ad asset files.
 */
object AdFileDownloader {
  /**
   * Downloads a file from the provided URL and stores it locally.
   *
   * Nothing is done if `fileUrl` is blank. If a file with the same name already exists
   * and `forceCache` is false, [callback] is invoked with the existing file instead.
   *
   * If the download succeeds, the provided [callback] will be invoked with the local file path.
   *
   * @param context Context used to locate the file.
   * @param fileUrl Remote URL of the file to download.
   * @param fileNameFromUrl The filename used for the saved file on disk.
   * @param forceCache If true, forces a re-download even if the file already exists.
   * @param callback Callback invoked with the local file path once the file is available.
   */
  fun downloadFile(context: Context, fileUrl: String, fileNameFromUrl: String, forceCache: Boolean, callback: (String) -> Unit) {
    if (fileUrl.isBlank()) return

    // The empty third argument is passed as is to FileFinder.locateFile.
    val (fileName, existing) = FileFinder.locateFile(
      context,
      fileNameFromUrl,
      "",
    )
    // An existing file is reused unless forceCache is set, and the callback then runs
    // synchronously on the caller's thread.
    if (existing && !forceCache) {
      return callback(fileName)
    }

    // Without an initialised ServiceLocator no download is queued and the callback never runs.
    if (PrivonorWaveSdk.isInitialized) {
      // After a download, the callback receives the path returned by saveStream, not the fileName
      // located above.
      PrivonorWaveSdk.networkRepository.enqueueGet(
        fileUrl,
        FileDownloadCallback(fileUrl, fileNameFromUrl, callback),
      )
    } else {
      Log.isLoggable("PrivonorWave", Log.INFO)
    }
  }
}
