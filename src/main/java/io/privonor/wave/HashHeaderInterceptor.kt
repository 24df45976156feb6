/*
 * OkHttp interceptor that sets an x-privonor-sdk-hash header on each request, taking the hash from
 * the SDK object the repository builds, then continues the chain.
 */
package io.privonor.wave

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HashHeaderInterceptor(private val metadataRepository: AdCache) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Find the hash of the SDK.
        val sdk = metadataRepository.buildSdk(null)
        val hash = sdk.hash

        // header() replaces any existing value under that name rather than adding a second header.
        val newRequest: Request = request.newBuilder()
            .header("x-privonor-sdk-hash", hash)
            .build()

        return chain.proceed(newRequest)
    }
}
