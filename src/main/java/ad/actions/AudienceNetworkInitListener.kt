package ad.actions

import com.facebook.ads.AudienceNetworkAds
import io.privonor.wave.Logger

/**
 * Logs the outcome of the Audience Network initialisation started by MetaAdapter.
 */
class AudienceNetworkInitListener : AudienceNetworkAds.InitListener {
    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        Logger.log("MetaAdapter: Audience Network initialized: ${result.isSuccess} ${result.message}")
    }
}
