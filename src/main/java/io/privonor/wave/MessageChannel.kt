package io.privonor.wave

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that hands each value to each observer at most once and does not replay it to observers
 * that attach later.
 */
class MessageChannel<T> : MutableLiveData<T>() {
    /**
     * Concurrent sets let setValue iterate while observers are added or removed.
     */
    private val ownerObservers = ConcurrentHashMap<LifecycleOwner, MutableSet<OneTimeObserver<T>>>()

    // Maps each wrapper to the observer it was made for.
    private val originals = ConcurrentHashMap<OneTimeObserver<T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = OneTimeObserver(observer)
        originals[wrapper] = observer
        // Reuses the owner's set if it exists, otherwise creates one for it.
        ownerObservers[owner]?.add(wrapper) ?: run {
            val set = Collections.newSetFromMap(
                ConcurrentHashMap<OneTimeObserver<T>, Boolean>()
            )
            set.add(wrapper)
            ownerObservers[owner] = set
        }

        super.observe(owner, wrapper)
    }

    /**
     * Accepts the observer given to observe, or the wrapper made by observe, which LiveData passes
     * when an owner is destroyed.
     */
    override fun removeObserver(observer: Observer<in T>) {
        @Suppress("UNCHECKED_CAST")
        val wrappers = if (observer is OneTimeObserver<*>) listOf(observer as OneTimeObserver<T>)
            else originals.filterValues { it === observer }.keys.toList()
        for (wrapper in wrappers) {
            originals.remove(wrapper)
            ownerObservers.forEach { (owner, observers) ->
                if (observers.remove(wrapper)) {
                    // Owners with no observers left are dropped so the map does not keep them.
                    if (observers.isEmpty()) {
                        ownerObservers.remove(owner)
                    }
                }
            }
            super.removeObserver(wrapper)
        }

        super.removeObserver(observer)
    }

    /**
     * Marks every wrapper pending before dispatch, so each delivers this value exactly once.
     */
    override fun setValue(value: T) {
        ownerObservers.forEach { (_, observers) ->
            observers.forEach {
                it.pending.set(true)
            }
        }
        super.setValue(value)
    }

    // Forwards a value only when it was set after the last delivery.
    class OneTimeObserver<T>(
        private val observer: Observer<in T>,
    ) : Observer<T> {

        /**
         * Starts false, so a value set before observe is never delivered to this observer.
         */
        val pending = AtomicBoolean(false)

        override fun onChanged(value: T) {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    /** Delivers [value] to the observer on the main thread, from any thread. */
    fun send(value: T) = postValue(value)
}
