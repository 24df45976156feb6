package scar.ads;

/**
 * What a SCAR banner is shown for; the loaders take it as given.
 */
public interface BannerListener {
}
