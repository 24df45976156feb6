// Stand-in for a short-named Play services class that no release has under this name: the SCAR
// loaders extend it to hold the caller's load callback in field a.
package com.google.android.gms.internal.measurement;

public class m4_2 {
    public Object a;
}
