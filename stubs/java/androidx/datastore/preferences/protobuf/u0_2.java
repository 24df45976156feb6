// Stand-in for a short-named androidx.datastore protobuf helper that no release has: the banner
// loader calls u0_2.z() for the screen width in dp.
package androidx.datastore.preferences.protobuf;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class u0_2 {
    private u0_2() {
    }

    public static float z() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }
}
