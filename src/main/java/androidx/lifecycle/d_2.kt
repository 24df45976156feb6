/*
 * A lifecycle observer contract with five callbacks that take the LifecycleOwner and one onResume
 * that takes nothing, all left to implementers.
 */
package androidx.lifecycle

interface d_2 : LifecycleObserver {

    fun b(
        owner: LifecycleOwner
    )

    fun c(
        owner: LifecycleOwner
    )

    fun d(
        owner: LifecycleOwner
    )

    fun e(
        owner: LifecycleOwner
    )

    fun f(
        owner: LifecycleOwner
    )

    fun onResume()

}
