/*
 * Continuation that yields null after a Void operation whether it succeeded or failed; a failure's
 * exception is read but never rethrown.
 */
package crashlytics;

import androidx.annotation.NonNull;

import tasks.Operation;
import tasks.OperationContinuation;

public final class IgnoreErrorContinuation implements OperationContinuation<Void, Object> {
    @Override
    public final Object apply(@NonNull Operation<Void> taskB) throws Exception {
        if (!taskB.isSuccessful()) {
            taskB.getException();
            return null;
        }
        return null;
    }
}
