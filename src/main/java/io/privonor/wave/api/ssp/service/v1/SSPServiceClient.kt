package io.privonor.wave.api.ssp.service.v1

import com.squareup.wire.c_2

interface SSPServiceClient {
    /**
     * Returns a c_2 typed by the request and response messages.
     */
    fun requestAd(): c_2<RequestAdRequest, RequestAdResponse>
}
