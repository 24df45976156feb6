/*
 * Stores a token on PrivonorProtectionLibrary and registers it with the captured Context. If
 * registration throws, it reports the error with the captured d0_2, hands a wrapped
 * PrivonorProtectionException to f, and sets the static flag i to false.
 */
package app.protection;

import android.content.Context;

import com.google.android.play.core.integrity.d0_2;

import io.privonor.protection.PrivonorProtectionException;
import io.privonor.protection.PrivonorProtectionLibrary;
import io.privonor.protection.DeviceUtils;

public final class PrivonorTokenRegistrar implements DeviceUtils.a_2 {
    public final Context context;
    public final d0_2 integrityManager;

    public final void a(String token) {
        Context context = this.context;
        d0_2 integrityManager = this.integrityManager;
        // The token is stored before the try, so it remains set even when registration fails.
        PrivonorProtectionLibrary.b = token;
        try {
            PrivonorProtectionLibrary.e(context, token);
        } catch (Exception e) {
            PrivonorProtectionLibrary.a.b("register_token_error", integrityManager, e);
            PrivonorProtectionLibrary.f(new PrivonorProtectionException("Prepare advertisingId error", e));
            PrivonorProtectionLibrary.i = false;
        }
    }

    public PrivonorTokenRegistrar(Context context, d0_2 integrityManager) {
        this.context = context;
        this.integrityManager = integrityManager;
    }
}
