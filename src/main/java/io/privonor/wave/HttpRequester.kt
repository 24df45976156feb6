/*
 * Wraps an injected OkHttp client with two extra interceptors and offers blocking calls that
 * download a file or post a body, plus an asynchronous GET. Downloads are streamed into a folder
 * under the app's private files directory, and the saved path is returned.
 */
package io.privonor.wave

import android.content.Context
import androidx.annotation.WorkerThread
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

open class HttpRequester(
    private val context: Context,
    private val client: OkHttpClient,
) {

    /**
     * Built on first use from the injected client, so it shares that client's settings. The
     * interceptors run in the order they are added.
     */
    val httpClient by lazy<OkHttpClient> {
        client.newBuilder().apply {
            addInterceptor(PassThroughInterceptor())
            addInterceptor(ResponseInterceptor())
        }.build()
    }

    /**
     * Writes to filesDir/privonor/<subFolder>/<finalFileName>, creating folders as needed and
     * replacing any existing file. Data is copied in 32 KiB chunks, both streams are closed on
     * exit, and the absolute path is returned.
     */
    @WorkerThread
    fun saveStream(
        finalFileName: String,
        data: InputStream?,
        subFolder: String,
    ): String {
        val finalPath = "${context.filesDir.absolutePath}/privonor/$subFolder"
        val dir = File(finalPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val file = File(dir, finalFileName)
        FileOutputStream(file).use { output ->
            BufferedInputStream(data).use { input ->
                val buffer = ByteArray(32 * 1024)
                var count: Int
                while (input.read(buffer).also { count = it } != -1) {
                    output.write(buffer, 0, count)
                }
            }
            output.flush()
        }
        return file.absolutePath
    }

    @WorkerThread
    fun downloadFile(
        url: String,
        fileName: String,
    ): String {
        val request = Request.Builder().apply {
            header("Accept-Encoding", "br, gzip")
            get()
            url(url)
        }.build()
        val call = httpClient.newCall(request)
        val response = call.execute()
        // A failed response yields an empty path instead of throwing; the response is closed
        // before returning.
        if (response.isSuccessful) {
            // Closing the body stream through use also releases the response on the success path.
            return response.body?.byteStream().use { body ->
                saveStream(fileName, body, "media")
            }
        }
        response.close()
        return ""
    }

    /**
     * Blocking call that sends data as a body with no content type and uses the tags map as
     * headers. The caller owns the returned Response and must close it.
     */
    @WorkerThread
    fun post(
        url: String,
        data: String,
        tags: Map<String, String>,
    ): Response {

        val request = Request.Builder().apply {
            post(data.toRequestBody(null))
            url(url)
            headers(tags.toHeaders())
        }.build()
        return httpClient.newCall(request).execute()
    }

    /**
     * Returns at once, and OkHttp later calls cb on its own thread with either the response or the
     * failure.
     */
    fun enqueueGet(
        url: String,
        cb: Callback,
    ) {
        val request = Request.Builder().apply {
            get()
            header("Accept-Encoding", "br, gzip")
            url(url)
        }.build()
        httpClient.newCall(request).enqueue(cb)
    }
}
