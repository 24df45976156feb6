/*
 * Three-argument function type; operator invoke allows call syntax like f(a, b, c).
 */
package function.types

interface Function3<in P1, in P2, in P3, out R> : Function<R> {
    public operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
