/*
 * Reporting contract for named events, error events with string extras, and exceptions, each
 * optionally tied to an ad response.
 */
package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

interface ErrorReporter {
  fun reportEvent(
    name: String,
    adResponse: RequestAdResponse?,
    tags: Map<String, String>?
  )

  fun reportErrorEvent(
    message: String,
    exception: Exception,
    adResponse: RequestAdResponse?,
    extras: Map<String, String>
  )

  fun reportException(exception: Exception, adResponse: RequestAdResponse?, eventName: String)
}
