/*
 * Joins strings with underscores: join("a", "b") returns "a_b".
 */
package io.privonor.wave

object UnderscoreJoiner {
    fun join(vararg parts: String): String = parts.joinToString("_")
}
