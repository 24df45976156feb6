package aderrors;

/**
 * Banner listener a SCAR banner load is given; the loader keeps none.
 */
public interface AdErrorPolicy {
}
