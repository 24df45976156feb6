/*
 * Registry whose addListener returns its own type T, so registration calls can be chained.
 */
package app.listener;

import androidx.annotation.NonNull;

import app.listeners.TypedListener;

public interface ListenerRegistry<T extends ListenerRegistry<T>> {
   @NonNull
   <U> T addListener(@NonNull Class<U> type, @NonNull TypedListener<? super U> listener);
}
