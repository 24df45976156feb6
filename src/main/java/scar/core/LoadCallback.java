package scar.core;

/**
 * Handed to a SCAR loader's load; the loader keeps it with the ad's callbacks.
 */
public interface LoadCallback {
}
