/*
 * Declares a generic nested callback that receives its result wrapped in a Provider.
 */
package app.callback;

import com.google.firebase.inject.Provider;

public interface Listener<T> {
    interface Callback<T> {
        void onComplete(Provider<T> result);
    }
}
