package webcommand;

/**
 * The fragment that page commands act on; commands cast it to the fragment they need.
 */
public interface WebCommandHost {
}
