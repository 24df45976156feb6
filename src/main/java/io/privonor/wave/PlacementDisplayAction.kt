/*
 * Callback that, when invoked, tells the coordinator's notify repository that the given placement
 * was shown.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.PlacementType

class PlacementDisplayAction(
    private val owner: AdCoordinator,
    private val placementType: PlacementType,
    private val placementId: String
) : () -> Unit {
    override fun invoke() {
        owner.notifyRepository.notifyAdShown(placementType, placementId)
    }
}
