/*
 * Wraps a stream in a 32 KB buffer that adds an optional byte limit, an overall read deadline and
 * a check for thread interruption. Every read path goes through read(byte[], int, int). That
 * method applies the limit, interruption and deadline checks, then counts down remainingBytes;
 * mark and reset save and restore that count.
 */
package io.timeout;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

public final class TimeoutBufferedInputStream extends BufferedInputStream {
    // A limit of 0 means no byte limit
    public final boolean limitEnabled;
    public final int byteLimit;
    public boolean interrupted;
    public int remainingBytes;
    private int markRemainingBytes;
    public long startNanos = System.nanoTime();
    // 0 disables the read timeout
    public long timeoutNanos = 0L;

    public TimeoutBufferedInputStream(InputStream inputStream, int limit) {
        super(inputStream, 32768);
        checks.Checks.checkArgument(limit >= 0);
        byteLimit = limit;
        remainingBytes = limit;
        limitEnabled = limit != 0;
    }

    public static TimeoutBufferedInputStream wrap(InputStream inputStream, int limit) {
        return (inputStream instanceof TimeoutBufferedInputStream)
            ? (TimeoutBufferedInputStream) inputStream
            : new TimeoutBufferedInputStream(inputStream, limit);
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        // Once interrupted is set, every later read reports end of stream.
        if (interrupted || (limitEnabled && remainingBytes <= 0)) {
            return -1;
        }
        if (Thread.interrupted()) {
            interrupted = true;
            return -1;
        }
        // The deadline runs from startNanos, which is set when the object is built, not from the
        // start of each read.
        if (timeoutNanos != 0 && (System.nanoTime() - startNanos) > timeoutNanos) {
            throw new SocketTimeoutException("Read timeout");
        }
        // For example, with 10 bytes left and count 100, at most 10 bytes are read.
        if (limitEnabled && count > remainingBytes) {
            count = remainingBytes;
        }
        try {
            int bytesRead = super.read(buffer, offset, count);
            remainingBytes -= bytesRead;
            return bytesRead;
        } catch (SocketTimeoutException ignored) {
            return 0;
        }
    }

    @Override
    public final int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        // Zero becomes an exception here, since a single-byte read returns the byte itself and
        // cannot signal zero bytes read.
        if (n == 0) {
            throw new SocketTimeoutException("Read timeout");
        }
        return n < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public final long skip(long n) throws IOException {
        if (n <= 0) {
            return 0;
        }
        // Skips at most 8192 bytes per call, so callers may get fewer than n.
        byte[] scratch = new byte[(int) Math.min(n, 8192L)];
        int bytesRead = read(scratch, 0, scratch.length);
        return bytesRead < 0 ? 0 : bytesRead;
    }

    @Override
    public final void mark(int readlimit) {
        super.mark(readlimit);
        // Saving the count lets reset restore the limit together with the buffer position.
        markRemainingBytes = remainingBytes;
    }

    @Override
    public final void reset() throws IOException {
        super.reset();
        remainingBytes = markRemainingBytes;
    }
}
