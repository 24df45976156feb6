/*
 * Bundles a context and an AdCache with a retention period of 432,000 seconds.
 */
package io.privonor.wave

import android.content.Context

class MetadataStore(
    val context: Context,
    val metadataRepository: AdCache,
) {
    internal val retentionSeconds = 60L * 60L * 24L * 5L // 5 days retention
}
