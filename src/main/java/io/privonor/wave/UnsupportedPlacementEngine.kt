/*
 * An adapter with no real integration. It never caches and can never show, its show request does
 * nothing, and any register call fails at once with a not-supported error.
 */
package io.privonor.wave

import android.content.Context
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.domain.PrivonorResults

class UnsupportedPlacementEngine : AbstractAdCache<AdapterInfo>() {
    override fun isCacheEnabled(): Boolean = false

    /**
     * Reports itself as loaded.
     */
    override fun isLoaded(): Boolean = true

    /**
     * Always false, so isAdReady clears any cache entry whose bidder maps to this adapter.
     */
    override fun canShow(cacheable: CacheableAdResponse): Boolean = false

    override fun loadByPlacementType(context: Context, placementId: String, placementType: PlacementType) {
    }

    override fun registerAndCache(
        cacheable: CacheableAdResponse,
        callback: (PlacementType, PrivonorResults<CacheableAdResponse>) -> Unit
    ) {
        val message = "Ad with placementId: ${cacheable.placementId} is not supported"
        // Fails synchronously through the callback, with the cached response's placement type.
        callback(cacheable.adResponse.placement.type,
            PrivonorResults.Fail(cacheable, PrivonorException(message)))
    }
}
