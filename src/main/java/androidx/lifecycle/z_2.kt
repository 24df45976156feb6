package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class z_2 : CoroutineDispatcher() {

    @JvmField
    val b = f_2()

    // Hands the block straight to the queue unless the main dispatcher has to run it.
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        val dispatcher = Dispatchers.Main.immediate
        if (!dispatcher.isDispatchNeeded(context) && !b.a()) {
            b.c(block)
        } else {
            dispatcher.dispatch(context, e_2(b, block, 0))
        }
    }

    /**
     * Returns false only when the main dispatcher can run here directly and b.a() is true.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        if (Dispatchers.Main.immediate.isDispatchNeeded(context)) return true
        return !b.a()
    }

}
