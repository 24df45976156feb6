package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

/** Views and clicks of an ad go through the S2S wrapper when its bid carries the in-house extension. */
object S2sPolicy {
    fun isS2sEnabled(adResponse: RequestAdResponse): Boolean = adResponse.bid_response.ext?.privonor_ext != null
}
