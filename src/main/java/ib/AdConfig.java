package ib;

/**
 * SCAR request settings for one Unity game: the request agent every GMA request carries.
 */
public class AdConfig {
    public final String gameId;
    public final String requestAgent;

    public AdConfig(String gameId) {
        this.gameId = gameId;
        this.requestAgent = "UnityScar-" + gameId;
    }
}
