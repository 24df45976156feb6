/*
 * Packs a placement type and id into a no-argument function that asks the coordinator's
 * notifyRepository to load that ad.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.PlacementType

class PlacementAction(
    val controller: AdCoordinator,
    val placementType: PlacementType,
    val placementId: String
) : () -> kotlin.Unit {
    override fun invoke() {
        controller.notifyRepository.loadAd(placementType, placementId)
    }
}
