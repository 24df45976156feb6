/*
 * Implements the billing tracker client by binding Notify to a Wire gRPC method on the supplied
 * GrpcClient.
 */
package io.privonor.wave.api.billing_tracker.service.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcBillingTrackerServiceClient(
  client: GrpcClient,
) : BillingTrackerServiceClient {
  @JvmField
  public val client: GrpcClient

  init {
    this@GrpcBillingTrackerServiceClient.client = client
  }

  /**
   * Each call returns a new GrpcCall. The request is encoded with NotifyRequest.ADAPTER, and the
   * empty response decodes to Unit.
   */
  override fun Notify(): GrpcCall<NotifyRequest, Unit> = client.newCall(
    GrpcMethod(
      path = "/billing_tracker.service.v1.BillingTrackerService/Notify",
      requestAdapter = NotifyRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY
    )
  )
}
