// Stand-in for the library-internal ErrorHandler that holds the callback its failures go to
// (androidx.profileinstaller.k_2 kind 9 does the passing; the callback is the protection library's
// io.privonor.protection.g_2$a).
package errors;

public final class ErrorForwarder implements ErrorHandler {
    public final Object callback;

    public ErrorForwarder(Object callback) {
        this.callback = callback;
    }
}
