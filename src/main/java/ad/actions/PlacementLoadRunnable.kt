/*
 * Looks up cached ad metadata for a placement and, if it exists, passes it to the adapter's
 * registerAndCache together with a CacheCallback that carries the context, id and type. With no
 * cached metadata it does nothing.
 */
package ad.actions

import android.content.Context
import io.privonor.wave.PangleAdapter
import io.privonor.wave.api.shared.placement.v1.PlacementType

class PlacementLoadRunnable(
    val service: PangleAdapter,
    val placementId: String,
    val type: PlacementType,
    val context: Context,
) : Runnable {

    override fun run() {
        val metadata = service.metadataRepository.getCacheableAdResponse(placementId, type)
        if (metadata != null) {
            service.registerAndCache(metadata, PangleAdapter.CacheCallback(service, metadata, context, placementId, type))
        }
    }
}
