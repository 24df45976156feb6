package app.ads.interstitial;

/**
 * Bridges load manager callbacks into the active queue state.
 */
public final class QueueListener implements AdLoadManager.Listener {
    public final AdQueue queue;

    public QueueListener(AdQueue queue) {
        this.queue = queue;
    }

}
