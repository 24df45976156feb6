/*
 * Counts outstanding reporters in d, and when the last one is removed it posts h to executor a.
 * Running h calls callback b and then a(). Every field is guarded by lock c, where e marks a
 * pending post and f marks completion.
 */
package androidx.activity

import java.util.concurrent.Executor

class n_2(
    @JvmField val a: Executor,
    @JvmField val b: () -> Unit
) {
    @JvmField
    val c = Any()
    @JvmField
    val g = ArrayList<() -> Unit>()
    @JvmField
    var e = false
    @JvmField
    var f = false
    @JvmField
    val h = m_2(this, 0)
    @JvmField
    var d = 0

    /**
     * After this sets f, b() does nothing, and the queued blocks in g run once and are then
     * cleared.
     */
    fun a() {
        synchronized(c) {
            f = true
            val iterator = g.iterator()
            while (iterator.hasNext()) {
                val block = iterator.next()
                block.invoke()
            }
            g.clear()
        }
    }

    fun b() {
        synchronized(c) {
            if (!f) {
                // This throws IllegalStateException when d is already 0.
                check(d > 0) {
                    "removeReporter() called when all reporters have already been removed."
                }
                val next = d - 1
                d = next
                // Going from d equals 1 to 0 posts h once, and e blocks a second post until h
                // clears it.
                if (!e && next == 0) {
                    e = true
                    a.execute(h)
                }
            }
        }
    }
}
