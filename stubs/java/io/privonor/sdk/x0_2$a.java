// Stand-in for the maker's SDK's device snapshot (io.privonor.sdk.x0_2$a, obfuscated: the
// settings object x0_2 makes with the device values it measured), which can't be had:
// battery level (val$b), screen size in pixels (val$c), charging (val$d) and device type (val$e).
package io.privonor.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

public class x0_2$a extends SdkPrefsImpl {
    public final Double val$b;
    public final Point val$c;
    public final Boolean val$d;
    public final String val$e;

    public x0_2$a(Context context, SharedPreferences prefs, Boolean rooted, Double battery, Point screen, Boolean charging, String deviceType) {
        super(context, prefs, rooted);
        this.val$b = battery;
        this.val$c = screen;
        this.val$d = charging;
        this.val$e = deviceType;
    }
}
