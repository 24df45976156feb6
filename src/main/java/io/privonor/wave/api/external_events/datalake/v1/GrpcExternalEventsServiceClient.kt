/*
 * Implements ExternalEventsServiceClient with no members of its own.
 */
package io.privonor.wave.api.external_events.datalake.v1

class GrpcExternalEventsServiceClient : ExternalEventsServiceClient
