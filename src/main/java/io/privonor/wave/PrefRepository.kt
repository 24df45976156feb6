/*
 * Wraps one private SharedPreferences file, opened lazily on first use, as a typed key-value
 * store. Writes go through put, which picks the typed setter from the value's runtime type and
 * applies asynchronously. removeAll instead commits synchronously and reports failure. Reads go
 * through getPref, which maps a requested class to the matching typed getter and returns null for
 * absent keys, so the reified get can fall back to a default.
 */
package io.privonor.wave

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import io.privonor.wave.CrashReporter.Companion.report
import kotlin.reflect.KClass

class PrefRepository(val context: Context) {

    val prefs: SharedPreferences by lazy { context.getSharedPreferences("privonor_programmatic_ref", Context.MODE_PRIVATE) }

    val schemaVersion = 2

    @SuppressLint("ApplySharedPref")
    fun removeAll(vararg keys: String) {
        // we want to wait until removal has been committed
        val editor = prefs.edit()
        keys.forEach { key ->
            editor.remove(key)
        }
        // commit blocks until the write finishes and returns false on failure; the SDK reporter is
        // used only once the SDK is initialized, otherwise the failure is just logged.
        if (!editor.commit()) {
            if (PrivonorWaveSdk.isInitialized) {
                PrivonorWaveSdk.eventProvider.report("Error removing keys", Exception(), additionalTags = mapOf("keys" to keys.joinToString(";")))
            } else {
                Log.e("PrivonorWave", "Error removing keys: " + keys.joinToString(";"))
            }
        }
    }

    fun remove(key: String) {
        prefs.edit(commit = false) { remove(key) }
    }

    /**
     * Each branch applies its own asynchronous edit; null or any unlisted type throws
     * IllegalArgumentException.
     */
    fun put(key: String, o: Any?) {
        when (o) {
            is String -> prefs.edit(commit = false) { putString(key, o) }
            is Int -> prefs.edit(commit = false) { putInt(key, o) }
            is Boolean -> prefs.edit(commit = false) { putBoolean(key, o) }
            is Float -> prefs.edit(commit = false) { putFloat(key, o) }
            is Long -> prefs.edit(commit = false) { putLong(key, o) }
            is Set<*> -> prefs.edit(commit = false) { putStringSet(key, o as Set<String>?) }
            is JsonEntity<*> -> prefs.edit(commit = false) {
                // The entity is stored as a plain String, so it reads back through get(key) as a
                // String, not as the entity.
                putString(key, o.toJsonString())
            }

            else -> throw IllegalArgumentException("Unsupported type: " + o?.javaClass?.simpleName)
        }
    }

    /** The stored string under [key], or null. */
    operator fun get(key: String): String? = prefs.getString(key, null)

    /**
     * Index assignment, e.g. repo["k"] = 3, dispatches to put and stores an Int.
     */
    operator fun set(key: String, value: Any?) = put(key, value)

    /** The stored value of type [T] under [key], or [defaultValue] when none is stored. */
    inline fun <reified T : Any> get(key: String, defaultValue: T? = null): T? = getPref(T::class, key) ?: defaultValue

    fun contains(key: String): Boolean = prefs.contains(key)

    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun getStringSet(key: String): Set<String>? = prefs.getStringSet(key, null)

    /** The stored value of [type] under [key], or null when none is stored. */
    fun <T : Any> getPref(type: KClass<T>, key: String): T? {
        // Checked first because typed getters return their fallback (0, false) for a missing key,
        // which would look like a stored zero.
        if (!prefs.contains(key)) return null
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            // A key stored under another type makes the matching getter throw ClassCastException.
            String::class -> prefs.getString(key, null)
            Int::class -> prefs.getInt(key, 0)
            Boolean::class -> prefs.getBoolean(key, false)
            Float::class -> prefs.getFloat(key, 0f)
            Long::class -> prefs.getLong(key, 0L)
            Set::class -> prefs.getStringSet(key, null)
            else -> throw IllegalArgumentException("Unsupported type: " + type.simpleName)
        } as T?
    }
}
