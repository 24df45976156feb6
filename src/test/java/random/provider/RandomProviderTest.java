/*
 * Checks that the default random source is the platform-backed implementation and that, over 1000
 * draws, nextInt(5, 9) stays in 5 to 8 and nextBits(3) in 0 to 7.
 */
package random.provider;

import static org.junit.Assert.assertTrue;

import kotlin.random.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platformrandom.DefaultPlatformRandom;

// Under Robolectric so android.os.Build is the sandbox's (SDK 35 picks the ThreadLocalRandom one).
@RunWith(RobolectricTestRunner.class)
public class RandomProviderTest {
    @Test
    public void defaultRandomStaysInTheAskedRange() {
        Random random = new RandomProvider().defaultRandom();
        assertTrue(random instanceof DefaultPlatformRandom);
        for (int i = 0; i < 1000; i++) {
            // The upper bound is exclusive, so 9 must never appear.
            int n = random.nextInt(5, 9);
            assertTrue(n >= 5 && n < 9);
            int bits = random.nextBits(3);
            assertTrue(bits >= 0 && bits < 8);
        }
    }
}
