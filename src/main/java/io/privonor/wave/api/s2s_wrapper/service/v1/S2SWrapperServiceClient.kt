package io.privonor.wave.api.s2s_wrapper.service.v1

import com.squareup.wire.GrpcCall

/**
 * Client for the server-to-server wrapper: unary Click and View calls.
 */
public interface S2SWrapperServiceClient {
  public fun click(): GrpcCall<ClickRequest, ClickResponse>

  public fun view(): GrpcCall<ViewRequest, Unit>
}
