package io.privonor.wave

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** Result of firing one tracking URL: only logged, the response is closed. */
class TrackingUrlCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Logger.log("Tracking url failed: ${call.request().url}", 4, e)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use { Logger.debug("Tracking url ${call.request().url}: ${it.code}") }
    }
}
