package io.privonor.wave

import com.facebook.ads.AdListener

/**
 * Receives banner load events for the given adapter and response.
 */
class MetaAdListener(adapter: MetaAdapter, cacheableAdResponse: CacheableAdResponse?) : AdListener
