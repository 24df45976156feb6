package placement;

/**
 * The pending load a SCAR presenter runs when asked to show.
 */
public interface AdLoader {
    void execute();
}
