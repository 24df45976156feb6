// Stand-in for the maker's SDK's device helper (io.privonor.sdk.x0_2, obfuscated), which can't be
// had: b() gives the bytes free to apps on the data partition.
package io.privonor.sdk;

import android.os.Environment;
import android.os.StatFs;

public final class x0_2 {
    private x0_2() {
    }

    public static Long b() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    }
}
