package io.privonor.wave

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit

class PrefRepository(val context: Context) {

    /**
     * Opened lazily on first access, so constructing the repository never touches disk.
     */
    val prefs: SharedPreferences by lazy { context.getSharedPreferences("privonor_programmatic_ref", Context.MODE_PRIVATE) }

    val schemaVersion = 2

    @SuppressLint("ApplySharedPref")
    fun removeAll(vararg keys: String) {
        // we want to wait until removal has been committed
        val editor = prefs.edit()
        keys.forEach { key ->
            editor.remove(key)
        }
        // commit() blocks until written and returns false on failure; only then is the failure
        // reported, with the keys joined by ";".
        if (!editor.commit()) {
            if (PrivonorWaveSdk.isInitialized()) {
                PrivonorWaveSdk.getCrashReporter().report("Error removing keys", Exception(), extras = mapOf("keys" to keys.joinToString(";")))
            } else {
                Log.isLoggable("PrivonorWave", Log.INFO)
            }
        }
    }

    fun remove(key: String) {
        // Applied asynchronously; a read right after sees the change in memory, but the disk write
        // may still fail silently.
        prefs.edit(commit = false) { remove(key) }
    }

    fun put(key: String, o: Any?) {
        // Null and any type not listed throw IllegalArgumentException; a Set is stored as strings
        // without checking its elements.
        when (o) {
            is String -> prefs.edit(commit = false) { putString(key, o) }
            is Int -> prefs.edit(commit = false) { putInt(key, o) }
            is Boolean -> prefs.edit(commit = false) { putBoolean(key, o) }
            is Float -> prefs.edit(commit = false) { putFloat(key, o) }
            is Long -> prefs.edit(commit = false) { putLong(key, o) }
            is Set<*> -> prefs.edit(commit = false) { putStringSet(key, o as Set<String>?) }
            is JsonEntity -> prefs.edit(commit = false) {
                // JsonEntity values are stored as their JSON string, so reading them back needs
                // getString and parsing.
                putString(key, o.toJsonString())
            }

            else -> throw IllegalArgumentException("Unsupported type: " + o?.javaClass?.simpleName)
        }
    }
}
