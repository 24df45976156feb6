/*
 * Checks the stream's two limits: an overall time budget after which a read throws
 * SocketTimeoutException, and a byte cap after which reads report end of stream.
 */
package io.timeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.net.SocketTimeoutException;
import org.junit.Test;

public class TimeoutBufferedInputStreamTest {
    @Test(expected = SocketTimeoutException.class)
    public void readFailsOnceTheOverallTimeoutHasPassed() throws Exception {
        TimeoutBufferedInputStream in = TimeoutBufferedInputStream.wrap(new ByteArrayInputStream(new byte[64]), 0);
        // A 1 ms budget is set on the field directly, and the 5 ms sleep puts the first read well
        // past it.
        in.timeoutNanos = 1_000_000L;
        Thread.sleep(5);
        in.read(new byte[8], 0, 8);
    }

    @Test
    public void readStopsAtTheByteLimit() throws Exception {
        TimeoutBufferedInputStream in = new TimeoutBufferedInputStream(new ByteArrayInputStream(new byte[64]), 10);
        // wrap hands back a stream that is already wrapped, so 99 does not replace the limit of
        // 10.
        assertSame(in, TimeoutBufferedInputStream.wrap(in, 99));
        byte[] buf = new byte[32];
        assertEquals(10, in.read(buf, 0, 32));
        assertEquals(-1, in.read(buf, 0, 32));
    }
}
