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
            val storedItems = sharedPref.getStringSet(storageKey)
            items.addAll(storedItems)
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
}
