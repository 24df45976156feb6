// Stand-in for the protection library's anonymous failure listener g_2$a (io.privonor.protection,
// R8 name, in no public release): it holds the caller's callback as val$a, whose b(Exception)
// receives the failure (androidx.profileinstaller.k_2 kind 9).
package io.privonor.protection;

public final class g_2$a {
    public interface Callback {
        void b(Exception exception);
    }

    public final Callback val$a;

    public g_2$a(Callback callback) {
        this.val$a = callback;
    }
}
