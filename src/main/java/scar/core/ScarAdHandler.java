package scar.core;

/**
 * A full-screen SCAR loader asked to show an ad it has not loaded.
 */
public interface ScarAdHandler {
    void onNotLoaded();
}
