/*
 * Declares an empty client interface for the external events service.
 */
package io.privonor.wave.api.external_events.datalake.v1

@Suppress("AcronymName")
interface ExternalEventsServiceClient
