/*
 * Declares the client contract for the billing tracker's Notify gRPC method.
 */
package io.privonor.wave.api.billing_tracker.service.v1

import com.squareup.wire.GrpcCall

public interface BillingTrackerServiceClient {
  public fun Notify(): GrpcCall<NotifyRequest, Unit>
}
