// Stand-in for Meta Audience Network (com.facebook.ads): bidder token for the auction.
package com.facebook.ads;

import android.content.Context;

public class BidderTokenProvider {
    public static String getBidderToken(Context context) {
        return "meta-" + context.getPackageName();
    }
}
