/*
 * Parses VAST XML with a parser built on the owner's media picker, as a Callable so parsing can
 * run on an executor and return the parsed result.
 */
package ad.actions

import io.privonor.wave.AdapterNetworkClient
import io.privonor.wave.VastParser
import java.util.concurrent.Callable

class VastParseCallable(
    val owner: AdapterNetworkClient,
    val vastXml: String,
) : Callable<Any?> {

    override fun call(): Any? {
        return VastParser(owner.mediaPicker).parse2(vastXml)
    }
}
