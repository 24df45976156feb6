package messaging;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** Receives an event's parameters; the bundle may be null. */
public interface BundleReceiver {
    void onEvent(@Nullable Bundle bundle);
}
