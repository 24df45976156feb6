package io.privonor.wave.api.ssp.service.v1

import com.squareup.wire.GrpcCall

interface SSPServiceClient {
    /**
     * Returns a GrpcCall typed by the request and response messages.
     */
    fun requestAd(): GrpcCall<RequestAdRequest, RequestAdResponse>
}
