package io.privonor.wave

import java.util.concurrent.ConcurrentSkipListSet

/**
 * A persistent string set store.
 */
class StringSetStore(
    val storageKey: String?,
    private val privonorExecutor: TaskExecutor,
    val sharedPref: PrefRepository
) : ItemStore<String> {
    val items by lazy { ConcurrentSkipListSet<String>() }

    init {
        // If there are any items in storage, add them to memory
        privonorExecutor.execute(PrivonorDispatcher.Default, Runnable {
            val storedItems = storageKey?.let { sharedPref.getStringSet(it) }
            items.addAll(storedItems.orEmpty())
        })
    }


    override fun add(value: String): Boolean = items.add(value)

    override fun remove(value: String) {
        items.remove(value)
    }

    override fun clear() {
        val snapshot = items.toList()
        privonorExecutor.execute(PrivonorDispatcher.Default, Runnable {
            snapshot.forEach {  remove(it) }
        })
    }


    /** Writes the items to preferences under the store's key, off the calling thread. */
    fun save() {
        val key = storageKey ?: return
        privonorExecutor.execute(PrivonorDispatcher.Default, Runnable {
            sharedPref.put(key, items.toSet())
        })
    }

    fun persist() = save()
}
