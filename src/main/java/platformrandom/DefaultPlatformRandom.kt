/*
 * Routes kotlin.random.Random calls to the calling thread's ThreadLocalRandom, so one instance
 * holds no state shared across threads.
 */
package platformrandom

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * Random generator backed by the current thread's ThreadLocalRandom.
 */
class DefaultPlatformRandom : Random() {
    /**
     * Takes the top bitCount bits, so 8 gives 0..255; for 0 the shift by 32 wraps to no shift and
     * the mask (-0) shr 31 is 0, so 0 comes back.
     */
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
}
