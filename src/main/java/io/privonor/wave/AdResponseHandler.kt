/*
 * Declares how ad markup is fetched from a response, which may throw IOException, and how a
 * response is saved per placement.
 */
package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import java.io.IOException

interface AdResponseHandler {
    @Throws(IOException::class)
    fun fetchAdMarkup(host: String?, response: RequestAdResponse): String?
    fun saveAdResponse(placementId: String?, response: RequestAdResponse)
}
