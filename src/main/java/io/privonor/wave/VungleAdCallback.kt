package io.privonor.wave

import com.vungle.warren.PlayAdCallback

/**
 * The constructor arguments are passed in but not kept as properties.
 */
class VungleAdCallback(adapter: TertiaryAdapter, cacheableResponse: CacheableAdResponse) : PlayAdCallback
