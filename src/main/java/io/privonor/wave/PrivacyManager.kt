/*
 * Links the opt-in view to privacy storage and the ad cache. DataPrivacyAnswerAction saves the
 * user's answer and, when the user refuses, drops the cached ad for one placement before passing
 * the answer on.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.PlacementType

class PrivacyManager(
    val optinPrivacyView: OptInPrivacyView,
    private val dataPrivacyRepository: MetadataStore,
    val metadataRepository: AdCache,
) {

    internal class DataPrivacyAnswerAction(
        private val instance: PrivacyManager,
        private val placementId: String,
        private val placementType: PlacementType,
        private val callback: (Boolean) -> Unit
    ) : (Boolean) -> Unit {
        override fun invoke(userHasAccepted: Boolean) {
            val dataPrivacyRepository = instance.dataPrivacyRepository
            // The answer and a separate flag saying that an answer was given are both cached, so a
            // stored false can be told apart from no answer at all.
            dataPrivacyRepository.metadataRepository.cacheValue("io.privonor.wave.USER_ANSWER_TO_DATA_PRIVACY", userHasAccepted)
            dataPrivacyRepository.metadataRepository.cacheValue("io.privonor.wave.DID_USER_ANSWER_TO_DATA_PRIVACY", true)
            if (!userHasAccepted) {
                // On refusal, if a response is cached for this placement id and type, its entry is
                // cleared using that response's requestId. If nothing is cached, no clearing
                // happens.
                instance.metadataRepository.getCacheableAdResponse(
                    placementId,
                    placementType
                )?.let {
                    instance.metadataRepository.clearPlacementCache(
                        placementId,
                        placementType,
                        it.requestId
                    )
                }
            }
            // The callback runs for both answers, and only after the values have been cached.
            callback(userHasAccepted)
        }

    }
}
