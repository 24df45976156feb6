// Stand-in for the SCAR ad-listener base class under the short name the code uses (m4_2, in no
// release): it holds the load listener a loader hands it.
package com.google.android.gms.internal.measurement;

public class m4_2 {
    /** The load listener last set by the loader; stays until replaced. */
    public Object a;
}
