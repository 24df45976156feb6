/*
 * Client contract for one gRPC call that sends a TrackRequest and gets back no response payload.
 */
package io.privonor.wave.api.event_tracker.service.v1

import com.squareup.wire.GrpcCall

interface EventTrackerServiceClient {
  fun Notify(): GrpcCall<TrackRequest, Unit>
}
