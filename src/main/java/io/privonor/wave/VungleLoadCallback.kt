/*
 * Implements Vungle's ad load callback, ignoring both a successful load and an error.
 */
package io.privonor.wave

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.error.VungleException

class VungleLoadCallback(
    adapter: TertiaryAdapter,
    bitmap: CacheableAdResponse?
) : LoadAdCallback {
    override fun onAdLoad(placementId: String?) {}

    override fun onError(placementId: String?, exception: VungleException?) {}
}
