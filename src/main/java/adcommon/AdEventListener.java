package adcommon;

/**
 * Listener a SCAR load is started with; the loader keeps it in its callbacks.
 */
public interface AdEventListener {
}
