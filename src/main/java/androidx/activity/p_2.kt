package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Abstract base holding flag a, a nullable callback c and a copy-on-write list b; subclasses
 * implement a().
 */
public abstract class p_2 {
    @JvmField
    public var a: Boolean = false
    @JvmField
    public var c: (() -> Unit)? = null
    @JvmField
    public val b: CopyOnWriteArrayList<a_2> = CopyOnWriteArrayList<a_2>()

    public abstract fun a()
}
