package io.privonor.wave

import java.util.UUID

class UserIdStore(
    private val prefRepository: PrefRepository
) {
    /**
     * Resolved once per instance; later preference changes are not picked up.
     */
    val userId: String by lazy {
        loadOrMigrateUserId()
    }

    /**
     * Generated once per instance, so repeated reads return the same string.
     */
    val uuidGenerator: String by lazy {
        UUID.randomUUID().toString()
    }

    /** The preferences the user's stored profile values are read from. */
    val prefExposer: PrefRepository
        get() = prefRepository

    /** The user's year of birth, or -1 when none is stored. */
    fun getYoB(): Int = prefRepository.get<Int>("io.privonor.wave.USER_YOB") ?: -1

    /** The user's gender, or null when none is stored. */
    fun getGender(): String? = prefRepository.get<String>("io.privonor.wave.USER_GENDER")

    /** The id the app gave this user, or null when none is stored. */
    fun getExternalUserId(): String? = prefRepository.get<String>("io.privonor.wave.EXTERNAL_USER_ID")

    fun loadOrMigrateUserId(): String {
        // A stored id wins; a new one is created only when the key is absent.
        return prefRepository.prefs.getString("io.privonor.wave.USER_ID", null) ?: loadOrCreateUserId()
    }

    fun loadOrCreateUserId(): String {
        return UUID.randomUUID().toString().also {
            // Stored with an asynchronous write, so the id may be lost if the process dies first.
            prefRepository.put("io.privonor.wave.USER_ID", it)
        }
    }
}
