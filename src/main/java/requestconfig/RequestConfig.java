package requestconfig;

import app.ads2.AdRequestFactory;

import config.ScarConfig;

/**
 * SCAR config whose requests come from one AdRequestFactory.
 */
public final class RequestConfig implements ScarConfig {
    public final AdRequestFactory requestFactory;

    public RequestConfig(AdRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }
}
