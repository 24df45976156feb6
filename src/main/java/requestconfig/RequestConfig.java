package requestconfig;

import app.ads2.AdRequestFactory;
import config.ScarConfig;

/**
 * Gives SCAR requests the factory that builds them.
 */
public final class RequestConfig implements ScarConfig {
    public final AdRequestFactory factory;

    public RequestConfig(AdRequestFactory factory) {
        this.factory = factory;
    }
}
