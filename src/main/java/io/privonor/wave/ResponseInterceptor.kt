/*
 * Decompresses Brotli or gzip response bodies, but only for requests that set their own
 * Accept-Encoding header. The returned response has a body that streams the decoded bytes.
 * Responses with no body, no Content-Encoding header or any other encoding come back unchanged.
 */
package io.privonor.wave

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.promisesBody
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream

class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder().build()

        // Only decompress when the caller asked for an encoding itself
        if (request.header("Accept-Encoding") == null) {
            return chain.proceed(newRequest)
        }

        val response = chain.proceed(newRequest)

        return response
            .takeIf { it.promisesBody() }
            ?.body
            ?.let { body ->
                val encoding = response.header("Content-Encoding") ?: return response

                Logger.logDebug("BrotliCompressionInterceptor#unCompress: encoding: $encoding")

                val source = when {
                    // The encoding name is compared without case, so "BR" selects the Brotli
                    // decoder just as "br" does. Both decoders work lazily as the caller reads the
                    // body.
                    encoding.equals("br", ignoreCase = true) -> BrotliInputStream(body.source().inputStream()).source().buffer()
                    encoding.equals("gzip", ignoreCase = true) -> GzipSource(body.source()).buffer()
                    else -> return response
                }

                // Both headers describe the compressed bytes, so they are dropped. The length of
                // -1 marks the decoded size as unknown.
                response.newBuilder()
                    .removeHeader("Content-Encoding")
                    .removeHeader("Content-Length")
                    .body(source.asResponseBody(body.contentType(), -1))
                    .build()
            } ?: response
    }
}
