// Stand-in for the maker's protection SDK token handler (io.privonor.protection, R8 name j_2): it
// keeps the last integrity token with its request parameters and how long the request took,
// instead of sending them to the protection backend.
package io.privonor.protection;

import android.content.Context;

import com.google.android.play.core.integrity.d0_2;

public class j_2 {
    public volatile String token;
    public volatile d0_2 params;
    public volatile long durationMillis;

    public void a(Context context, d0_2 params, long startMillis, String token, long endMillis) {
        this.params = params;
        this.durationMillis = endMillis - startMillis;
        this.token = token;
    }
}
