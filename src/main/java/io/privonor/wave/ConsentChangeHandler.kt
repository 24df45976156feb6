/*
 * Consent callback: on true it queues a banner request for the stored placement on the manager's
 * executor, and on false it logs an opt-out exception instead.
 */
package io.privonor.wave

class ConsentChangeHandler(
    private val manager: BannerAdManager,
    private val placementId: String
) : Function1<Boolean, Unit> {
    public override fun invoke(hasConsent: Boolean) {
        if (hasConsent) {
            TaskExecutor.dispatch(manager.executor) {
                manager.requestBannerAdInternal(placementId)
            }
        }
        if (!hasConsent) {
            Logger.logException("User Opted out", PrivonorException("Privacy: User Opted out"))
        }
    }
}
