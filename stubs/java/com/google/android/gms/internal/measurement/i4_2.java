// Stand-in for a Play services measurement internal (short name i4_2, in no release): the
// operand-count check that androidx.activity.f_2 calls before taking an operand.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class i4_2 {
    private i4_2() {
    }

    /** Throws IllegalArgumentException unless the operation got exactly count operands. */
    public static void h(String operation, int count, List<?> operands) {
        if (operands.size() != count) {
            throw new IllegalArgumentException(String.format(
                "%s operation requires %s parameters found %s", operation, count, operands.size()));
        }
    }
}
