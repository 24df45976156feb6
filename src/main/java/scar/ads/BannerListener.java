package scar.ads;

/**
 * Listener a SCAR banner show is given.
 */
public interface BannerListener {
}
