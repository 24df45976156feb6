/*
 * Shared state for SCAR ad presenters: an error callback set at construction, an empty concurrent
 * map, and loader and config fields assigned later.
 */
package scar.ads;

import java.util.concurrent.ConcurrentHashMap;

import config.ScarConfig;
import placement.AdLoader;

public abstract class BaseScarPresenter implements ScarAdShowable {

    public AdLoader loader;
    public ScarConfig config;
    public ErrorHandler<ScarError> callback;
    public ConcurrentHashMap pending;

    public BaseScarPresenter(ErrorHandler<ScarError> errorHandler) {
        this.pending = new ConcurrentHashMap();
        this.callback = errorHandler;
    }
}
