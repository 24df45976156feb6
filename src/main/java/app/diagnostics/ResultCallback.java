/*
 * Receives either a successful value of type T or the failure's exception.
 */
package app.diagnostics;

public interface ResultCallback<T> {
    void onSuccess(T t);
    void onError(Exception exception);
}
