/*
 * Gives offer walls a fixed key and a TimestampStore. getKey is final, so subclasses cannot change
 * the key, and load does nothing unless a subclass overrides it.
 */
package app.offerwall;

import android.content.Context;

import androidx.annotation.NonNull;

import app.profile.ProfileBase;
import preferences.store.TimestampStore;

public abstract class BaseOfferWall implements OfferWall {
    public final String key;
    public final TimestampStore settings;

    public BaseOfferWall(@NonNull String key, @NonNull TimestampStore settings) {
        this.key = key;
        this.settings = settings;
    }

    @NonNull
    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public void load(@NonNull Context context, @NonNull ProfileBase profileBase) {}
}
