package scar.ads;

/**
 * An error a SCAR load reports: its code, domain and description.
 */
public interface AdsError {
    int getCode();

    String getDomain();

    String getDescription();
}
