// Stand-in for an internal class of the maker's offerwall SDK (io.privonor.sdk, R8 name q_2): its
// log tag b and the type c of the callback it hands the protection library at initialisation.
package io.privonor.sdk;

public final class q_2 {
    public static final String b = "Privonor";

    private q_2() {
    }

    /** The offerwall SDK's protection-init callback; the host sets it as PrivonorProtectionLibrary.h. */
    public static final class c {
    }
}
