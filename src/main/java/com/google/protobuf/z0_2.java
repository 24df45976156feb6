/*
 * When flag d is false, g() calls u() on the key of each entry reached through c(i) and e(), then
 * runs the superclass g().
 */
package com.google.protobuf;

import java.util.Map;

public final class z0_2 extends a1_2<r_2.b_2<Object>, Object> {
    public z0_2(int initSize) {
        super(initSize);
    }

    @Override
    public final void g() {
        if (!d) {
            for (int i = 0; i < d(); ++i) {
                ((r_2.b_2) c(i).getKey()).u();
            }
            for (final Map.Entry<r_2.b_2<Object>, Object> entry : e()) {
                entry.getKey().u();
            }
        }
        super.g();
    }
}
