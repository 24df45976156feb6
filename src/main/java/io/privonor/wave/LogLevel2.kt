/*
 * Log severity levels from FATAL to DEBUG; the string form is the lowercase name, for example
 * "warning".
 */
package io.privonor.wave

enum class LogLevel2 {
    FATAL, ERROR, WARNING, INFO, DEBUG;
    override fun toString() = name.lowercase()
}
