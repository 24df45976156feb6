package forwarding;

import androidx.annotation.NonNull;

import messaging.BundleReceiver;

/** Holds the receiver that events are forwarded to. */
public class BundleForwarder {
    @NonNull
    public final BundleReceiver receiver;

    public BundleForwarder(@NonNull BundleReceiver receiver) {
        this.receiver = receiver;
    }
}
