/*
 * User profile holding a gender and an optional birth year, defaulting to UNKNOWN and null,
 * compared and hashed by value.
 */
package io.privonor.wave.sdk

class PrivonorUserProfile(val gender: PrivonorGender = PrivonorGender.UNKNOWN, val birthYear: Int? = null) {
    override fun toString(): String {
        return "PrivonorUserProfile(gender=$gender, birthYear=$birthYear)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivonorUserProfile) return false
        if (gender != other.gender) return false
        if (birthYear != other.birthYear) return false
        return true
    }

    override fun hashCode(): Int {
        var result = gender.hashCode()
        // A null birth year hashes as 0, so two profiles with the same gender and no birth year
        // hash alike.
        result = 31 * result + (birthYear?.hashCode() ?: 0)
        return result
    }
}
