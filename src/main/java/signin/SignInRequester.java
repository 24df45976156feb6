/*
 * Single-method contract that requests an account for the given task and listener.
 */
package signin;

import androidx.annotation.NonNull;

public interface SignInRequester {
    void requestAccount(@NonNull String task, @NonNull SignInManager.SignInFlowListener listener);
}
