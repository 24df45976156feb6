/*
 * Generic wrapper holding a callback interface that receives a single Result.
 */
package app.callback;

public interface Listener<T> {
    interface Callback<T> {
        void onComplete(Result<T> result);
    }
}
