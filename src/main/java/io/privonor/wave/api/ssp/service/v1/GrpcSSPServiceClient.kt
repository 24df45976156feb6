/*
 * Implements SSPServiceClient over a Wire GrpcClient, binding requestAd to the SSPService
 * RequestAd path with the message adapters.
 */
package io.privonor.wave.api.ssp.service.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod

class GrpcSSPServiceClient(
    val client: GrpcClient
) : SSPServiceClient {
  /**
   * Each invocation builds a fresh call object, and nothing is sent until it is executed.
   */
  override fun requestAd(): GrpcCall<RequestAdRequest, RequestAdResponse> =
      client.newCall<RequestAdRequest, RequestAdResponse>(GrpcMethod(
          path = "/ssp.service.v1.SSPService/RequestAd",
          requestAdapter = RequestAdRequest.ADAPTER,
          responseAdapter = RequestAdResponse.ADAPTER))
}
