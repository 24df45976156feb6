/*
 * Holds the wrapper name and version pair, with defaults native and 1.0.8, and mirrors it into
 * preferences. Each assignment queues a background write of only the halves that changed. At
 * construction, a background task reads the stored values and assigns them if they differ from the
 * defaults. Until that task runs, readers see the defaults.
 */
package io.privonor.wave

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class WrapperInfoManager(
    private val prefs: PrefRepository,
    private val executor: TaskExecutor
) {
    var wrapper: Pair<String, String> by
    object : ObservableProperty<Pair<String, String>>(Pair("native", "1.0.8")) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Pair<String, String>,
            newValue: Pair<String, String>
        ) {
            // Writes run on the executor, so preferences read right after an assignment may still
            // hold the old value.
            executor.execute(PrivonorDispatcher.Default, Runnable {
                if (oldValue.first != newValue.first) {
                    prefs.put("io.privonor.wave.WRAPPER_NAME", newValue.first)
                }
                if (oldValue.second != newValue.second) {
                    prefs.put("io.privonor.wave.WRAPPER_VERSION", newValue.second)
                }
            })
        }
    }

    init {
        executor.execute(PrivonorDispatcher.Default) {
            var wrapperName =
                "native"
            var wrapperVersion =
                "1.0.8"
            var changed = false
            if (prefs.contains("io.privonor.wave.WRAPPER_NAME")) {
                val prefsName =
                    prefs.getString("io.privonor.wave.WRAPPER_NAME", "native")
                // A stored value equal to the default is treated as unset and leaves changed
                // false.
                if (prefsName != "native") {
                    wrapperName = prefsName
                    changed = true
                }
            }
            if (prefs.contains("io.privonor.wave.WRAPPER_VERSION")) {
                val prefsVersion =
                    prefs.getString("io.privonor.wave.WRAPPER_VERSION", "1.0.8")
                if (prefsVersion != "1.0.8") {
                    wrapperVersion = prefsVersion
                    changed = true
                }
            }
            // Assigning through the property runs afterChange again, so the loaded halves that
            // differ from the current value are written back under the same keys.
            if (changed) {
                wrapper = Pair(wrapperName, wrapperVersion)
            }
        }
    }
}
