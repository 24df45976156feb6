package app.ads4;

/**
 * Callback for states related to requests for loading ads.
 */
public interface AdCallbacks {

    /**
     * Load the ad from the {@link AdRequestState}.
     */
    void load();

    /**
     * Ad listener for event callbacks.
     */
    interface AdListener2 {}
}
