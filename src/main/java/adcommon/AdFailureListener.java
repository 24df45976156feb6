package adcommon;

/**
 * Told when a SCAR ad failed.
 */
public interface AdFailureListener {
    void onFailure();
}
