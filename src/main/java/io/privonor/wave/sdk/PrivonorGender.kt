/*
 * Gender choices mapped to one-letter codes; UNKNOWN carries a null code.
 */
package io.privonor.wave.sdk

enum class PrivonorGender(internal val gender: String?) {
    MALE("M"),
    FEMALE("F"),
    OTHER("O"),
    UNKNOWN(null);

    companion object
}
