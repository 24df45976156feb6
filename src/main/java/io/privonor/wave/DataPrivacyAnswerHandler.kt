/*
 * Saves the user's data-privacy answer in the metadata repository, along with a flag recording
 * that an answer was given.
 */
package io.privonor.wave

class DataPrivacyAnswerHandler(
    private val context: PrivonorBottomSheetActivity
) : (Boolean) -> Unit {

    override fun invoke(answer: Boolean) {
        // The cast throws if the reference is empty or holds another type.
        val metadataStore = context.dataPrivacyRepositoryRef.get() as MetadataStore
        metadataStore.metadataRepository.cacheValue("io.privonor.wave.USER_ANSWER_TO_DATA_PRIVACY", answer)
        metadataStore.metadataRepository.cacheValue("io.privonor.wave.DID_USER_ANSWER_TO_DATA_PRIVACY", true)
    }
}
