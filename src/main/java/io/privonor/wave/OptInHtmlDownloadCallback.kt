/*
 * On each call, caches the current epoch milliseconds under a fixed opt-in metadata key; the
 * argument is unused.
 */
package io.privonor.wave

class OptInHtmlDownloadCallback(
  private val host: MetadataStore,
) : (String) -> Unit {
  override fun invoke(p1: String) {
    host.metadataRepository.cacheValue("io.privonor.wave.OPT_IN_HTML_DOWNLOADED_AT", System.currentTimeMillis())
  }
}
