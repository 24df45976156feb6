package io.privonor.wave.api.s2s_wrapper.service.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * Each call builds a new single-use GrpcCall bound to its path and message adapters. View's reply
 * carries no fields, so it is decoded with ProtoAdapter.EMPTY.
 */
public class GrpcS2SWrapperServiceClient(
  private val client: GrpcClient,
) : S2SWrapperServiceClient {
  override fun click(): GrpcCall<ClickRequest, ClickResponse> = client.newCall(
    GrpcMethod(
      path = "/s2s_wrapper.service.v1.S2SWrapperService/Click",
      requestAdapter = ClickRequest.ADAPTER,
      responseAdapter = ClickResponse.ADAPTER
    )
  )

  override fun view(): GrpcCall<ViewRequest, Unit> = client.newCall(
    GrpcMethod(
      path = "/s2s_wrapper.service.v1.S2SWrapperService/View",
      requestAdapter = ViewRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY
    )
  )
}
