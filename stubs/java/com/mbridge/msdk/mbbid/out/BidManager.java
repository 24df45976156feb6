// Stand-in for Mintegral SDK (com.mbridge.msdk): bidding buyer id.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public class BidManager {
    public static String getBuyerUid(Context context) {
        return "mbridge-" + context.getPackageName();
    }
}
