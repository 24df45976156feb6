/*
 * Wraps a click report as a Callable whose result is whatever the chosen view model's
 * s2sRepository.sendClick returns.
 */
package ad.actions

import io.privonor.wave.SecondaryViewModel
import io.privonor.wave.VastViewModel
import io.privonor.wave.AdViewModel
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import java.util.concurrent.Callable

class AdResponseCallable(
    val owner: AdViewModel,
    val url: String,
    val response: RequestAdResponse,
    val kind: Int,
) : Callable<Any?> {

    // kind picks which view model handles the response
    override fun call(): Any? = when (kind) {
        // Any kind other than 0 takes the VastViewModel branch, and an owner of the other class
        // makes the cast throw ClassCastException.
        0 -> (owner as SecondaryViewModel).s2sRepository.sendClick(url, response)
        else -> (owner as VastViewModel).s2sRepository.sendClick(url, response)
    }
}
