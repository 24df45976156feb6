/*
 * Groups two empty marker interfaces; implementing them adds no methods.
 */
package signin;

public interface SignInCallbacks {
    interface AccountErrorListener {
    }

    interface ProfileListener {
    }
}
