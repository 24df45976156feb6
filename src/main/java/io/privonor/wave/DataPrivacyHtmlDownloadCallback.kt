/*
 * On each call, caches the current epoch milliseconds under a fixed metadata key, ignoring the
 * string argument.
 */
package io.privonor.wave

class DataPrivacyHtmlDownloadCallback(
  private val host: MetadataStore,
) : (String) -> Unit {
  override fun invoke(p1: String) {
    host.metadataRepository.cacheValue("io.privonor.wave.DATA_PRIVACY_HTML_DOWNLOADED_AT", System.currentTimeMillis())
  }
}
