@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package platform

import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random

/**
 * Chooses the platform's default random generator; subclasses pick a better one where the
 * platform allows it.
 */
abstract class AbstractPlatformRandom {
    open fun defaultRandom(): Random = FallbackThreadLocalRandom()
}
