/*
 * Declares an empty marker interface with no members.
 */
package io.privonor.wave

interface CacheableMarker
