/*
 * An exception that carries a separate detail string alongside its message.
 */
package io.privonor.wave

class AdLoadException(
    val detail: String,
    message: String?,
    cause: Exception? = null,
) : Exception(message, cause)
