/*
 * Stateless Runnable, shared through INSTANCE, that logs a fixed success message through i2_2.g
 * after checking PrivonorProtectionLibrary.h.
 */
package app.protection;

import io.privonor.protection.PrivonorProtectionLibrary;
import io.privonor.sdk.i2_2;
import io.privonor.sdk.q_2;

import java.util.Objects;

public final class ProtectionInitLogTask implements Runnable {
    public static final ProtectionInitLogTask INSTANCE = new ProtectionInitLogTask();

    @Override
    public final void run() {
        // If h is null this throws NullPointerException, and if it is not a q_2.c the cast throws,
        // so either way the message is not logged.
        Objects.requireNonNull((q_2.c) PrivonorProtectionLibrary.h);
        i2_2.g(q_2.b, "Successfully initialized Privonor protection library");
    }
}
