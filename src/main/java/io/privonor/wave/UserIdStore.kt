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

    fun loadOrMigrateUserId(): String {
        // A stored id wins; a new one is created only when the key is absent.
        return prefRepository.prefs.getString("io.privonor.wave.USER_ID", null) ?: loadOrCreateUserId()
    }

    private fun loadOrCreateUserId(): String {
        return UUID.randomUUID().toString().also {
            // Stored with an asynchronous write, so the id may be lost if the process dies first.
            prefRepository.put("io.privonor.wave.USER_ID", it)
        }
    }
}
