package ad.actions

import com.facebook.ads.AudienceNetworkAds
import io.privonor.wave.Logger

/**
 * Logs the outcome of the Audience Network initialisation started by MetaAdapter and marks the
 * adapter loaded on success.
 */
class AudienceNetworkInitListener(private val adapter: io.privonor.wave.MetaAdapter) : AudienceNetworkAds.InitListener {
    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        Logger.log("MetaAdapter: Audience Network initialized: ${result.isSuccess} ${result.message}")
        // As for the other networks, an init releases the showing flag, so a failed one is tried
        // again; a successful one marks the adapter loaded.
        adapter.showingFlag.set(false)
        if (result.isSuccess) {
            adapter.loadingFlag.set(true)
        }
    }
}
