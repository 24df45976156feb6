/*
 * Retry count raised under the instance lock, with a Runnable slot.
 */
package scar.ads;

public final class RetryCounter {

    public int count = 0;
    public Runnable action = null;

    public final synchronized void increment() {
        count++;
    }
}
