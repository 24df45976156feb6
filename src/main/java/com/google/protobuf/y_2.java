/*
 * Holds a value either as a k0_2 in a or as a ByteString in b, and fills each one lazily under a
 * lock on the instance: a(default) fixes a when it is unset, and b() derives b from a on first
 * use.
 */
package com.google.protobuf;

public class y_2 {
    /**
     * Both fields are volatile, so reads outside the synchronized blocks see values written inside
     * them.
     */
    public volatile ByteString b;
    public volatile k0_2 a;

    /**
     * An existing a wins and the argument is ignored; otherwise a takes the argument and b becomes
     * ByteString.EMPTY, and the recheck inside the lock stops two racing threads from both
     * assigning.
     */
    public final k0_2 a(final k0_2 defaultValue) {
        if (a == null) {
            synchronized (this) {
                if (a == null) {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        a = defaultValue;
                        b = ByteString.EMPTY;
                    } catch (final InvalidProtocolBufferException e) {
                        a = defaultValue;
                        b = ByteString.EMPTY;
                    }
                }
            }
        }
        return a;
    }

    public final ByteString b() {
        if (b != null) {
            return b;
        }
        synchronized (this) {
            if (b != null) {
                return b;
            }
            // With no value in a, b becomes ByteString.EMPTY; otherwise b holds the result of
            // a.d().
            if (a == null) {
                b = ByteString.EMPTY;
            } else {
                b = a.d();
            }
            return b;
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;

        if (!(obj instanceof y_2)) {
            return false;
        }

        final y_2 that = (y_2) obj;
        final l0_2 thisValue = a;
        final l0_2 otherValue = that.a;
        if (thisValue == null && otherValue == null) {
            // Both are uninitialized, so just compare the bytes.
            return b().equals(that.b());
        }

        if (thisValue == null) {
            // Other must be initialized.
            return a(otherValue.b()).equals(otherValue);
        }

        if (otherValue == null) {
            return thisValue.equals(that.a(thisValue.b()));
        }

        return thisValue.equals(otherValue);
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals whichever form each side is compared by.
        return 1;
    }

    static {
        n_2.a();
    }
}
