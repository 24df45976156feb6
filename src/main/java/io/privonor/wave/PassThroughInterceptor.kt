package io.privonor.wave

import okhttp3.Interceptor

/**
 * A simple interceptor that passes the request on unchanged.
 */
class PassThroughInterceptor : Interceptor {
    /**
     * Forwards the request unchanged, adding no behaviour to the chain.
     */
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        return chain.proceed(chain.request())
    }
}
