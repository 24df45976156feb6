/*
 * Callback for an event type with an optional Bundle, called by CallbackTask.
 */
package app.events;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface EventListener {
    void onEvent(@NonNull final String eventType, @Nullable final Bundle bundle);
}
