/*
 * Implements that contract on a Wire GrpcClient: each Notify call builds a new GrpcCall bound to
 * the service path, which encodes TrackRequest and reads the empty reply as Unit.
 */
package io.privonor.wave.api.event_tracker.service.v1

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

class GrpcEventTrackerServiceClient(
  @JvmField val client: GrpcClient,
) : EventTrackerServiceClient {
  override fun Notify(): GrpcCall<TrackRequest, Unit> = client.newCall(
    GrpcMethod(
      path = "/event_tracker.service.v1.EventTrackerService/Notify",
      requestAdapter = TrackRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY),
  )
}
