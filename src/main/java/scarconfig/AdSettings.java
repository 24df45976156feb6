package scarconfig;

/**
 * The game the SCAR requests are made for; its requests carry the Unity SCAR request agent.
 */
public final class AdSettings {
    public final String gameId;
    public final String requestAgent;

    public AdSettings(String gameId) {
        this.gameId = gameId;
        this.requestAgent = "UnityScar";
    }
}
