package io.privonor.wave

/**
 * Exception used by the WAVE SDK.
 *
 * It carries a message, an optional nested exception and a tag for categorizing errors.
 *
 * @param msg The message describing the exception. Defaults to "PrivonorException".
 * @param e Optional nested exception. Defaults to null.
 * @param tag Optional tag for categorizing errors. Defaults to "TRY_OPTIONAL".
 */
public class PrivonorException constructor(
    msg: String = "PrivonorException",
    e: Exception? = null,
    public var tag: String = "TRY_OPTIONAL"
) : Exception(msg, e)  {
    /**
     * The cause message is appended after a line break; with no cause the text ends in "null".
     */
    override fun getLocalizedMessage(): String {
        val sb = StringBuilder().append("Error Message: ").append(this.message).append(" \n")
        val e = this.cause
        return sb.append(e?.message).toString()
    }
}
