package adcommon;

/**
 * One SCAR ad to load: the GMA ad unit and the ad string that Unity's bidding returned for it.
 */
public class AdConfig {
    public final String adUnitId;
    public final String adString;

    public AdConfig(String adUnitId, String adString) {
        this.adUnitId = adUnitId;
        this.adString = adString;
    }
}
