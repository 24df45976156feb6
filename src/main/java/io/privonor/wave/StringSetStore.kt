package io.privonor.wave

import java.util.concurrent.ConcurrentSkipListSet

/**
 * A persistent string set store.
 */
class StringSetStore(
    private val storageKey: String?,
    private val privonorExecutor: TaskExecutor,
    private val sharedPref: PrefRepository
) : ItemStore<String> {
    private val items by lazy { ConcurrentSkipListSet<String>() }

    init {
        // If there are any items in storage, add them to memory
        privonorExecutor.execute(PrivonorDispatcher.Default, Runnable {
            val storedItems = storageKey?.let { sharedPref.getStringSet(it) }
            items.addAll(storedItems.orEmpty())
        })
    }


    override fun add(value: String): Boolean = getItems().add(value)

    override fun remove(value: String) {
        getItems().remove(value)
    }

    override fun clear() {
        privonorExecutor.execute(PrivonorDispatcher.Default, Runnable {
            getItems().forEach {  remove(it) }
        })
    }

    fun getItems(): ConcurrentSkipListSet<String> = items

    /** Writes the items to preferences under the store's key, off the calling thread. */
    fun save() {
        val key = storageKey ?: return
        privonorExecutor.execute(PrivonorDispatcher.Default, Runnable {
            sharedPref.put(key, items.toSet())
        })
    }

    fun persist() = save()
}
