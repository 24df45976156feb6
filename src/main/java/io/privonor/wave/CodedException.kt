/*
 * An exception whose message starts with the numeric code; a null message becomes an empty string.
 */
package io.privonor.wave

class CodedException(code: Int = 0, msg: String?, cause: Exception? = null) :
    Exception("code: $code, ${msg ?: ""}", cause)
