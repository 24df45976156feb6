package io.privonor.wave

// Loads the ad markup into the engine and reports the successful load
class AdLoadAction(
    private val controller: BannerAdHandler,
    private val response: CacheableAdResponse
) :
    () -> (Unit) {
    /**
     * The markup is loaded before success is reported, so listeners are notified only after loadAd
     * returns without throwing.
     */
    override fun invoke() {
        controller.mraidEngine.load(
            response.adResponse.bid_response.adm,
            response.adResponse
        )
        controller.notifySuccess(response)
    }
}
