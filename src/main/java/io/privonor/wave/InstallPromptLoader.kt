/*
 * Saves an install prompt for a placement: the prompt's template URL, the given templatePath and
 * its params (an empty string when null) form an InstallPromptModel, which is stored under the
 * placement id and the type's name.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.placement.v1.Placement
import io.privonor.wave.api.third_party.iab.openrtb.v2.PrivonorExt

class InstallPromptLoader(
    private val installPrompt: PrivonorExt.InstallPrompt,
    private val container: BannerAdHandler
) : (Placement, String) -> Unit {

    override fun invoke(placement: Placement, templatePath: String) {
        val template = InstallPromptModel(installPrompt.template_url, templatePath, installPrompt.params ?: "")
        Logger.logDebug("DefaultAdAdapter#onComplete: path: $templatePath")
        container.metadataRepository.saveInstallPrompt(placement.id, placement.type.toString(), template)
    }
}
