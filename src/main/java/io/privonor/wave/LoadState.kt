/*
 * A closed set of load states: four stateless singletons, plus variants carrying a flag, a
 * failure's exception, or a width and height.
 */
package io.privonor.wave

/**
 * Sealed class for representing a load state.
 */
sealed class LoadState {
  object Idle : LoadState()
  object Empty : LoadState()
  object Done : LoadState()
  object Loading : LoadState()

  class Flag(val enabled: Boolean) : LoadState()

  class Failure(
    val cause: Exception,
  ) : LoadState()

  class Dimensions(val width: Int, val height: Int) : LoadState()
}
