package placement;

/**
 * A load a presenter runs when asked to show.
 */
public interface AdLoader {
    void execute();
}
