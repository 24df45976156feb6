package io.privonor.wave

/**
 * Marker interface with no members.
 */
interface AdCacheListener
