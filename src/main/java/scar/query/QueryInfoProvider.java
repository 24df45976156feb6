package scar.query;

import app.callbacks.QueryInfoStore;
import config.ScarConfig;

/**
 * Gives SCAR requests the query infos kept in the store.
 */
public final class QueryInfoProvider implements ScarConfig {
    public final QueryInfoStore store;

    public QueryInfoProvider(QueryInfoStore store) {
        this.store = store;
    }
}
