/*
 * Parses a list of offer-wall keys: each array element becomes an OfferWallKey with platform, key
 * and an optional extra, and the whole list is frozen into an OfferWallInfoValue.
 */
package com.gallarel.android.models;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OfferWallInfo {
    public abstract List<OfferWallKey> getOfferWallKeys();

    @NonNull
    public static OfferWallInfo fromJson(@NonNull JSONObject json) throws JSONException {
        // Throws JSONException when "offerwall_keys" is missing or not an array, or when an
        // element is not an object; an empty array gives an empty list.
        final JSONArray offerWallKeysJson = json.getJSONArray("offerwall_keys");
        final List<OfferWallKey> offerWallKeys = new ArrayList<>();
        for (int i = 0; i < offerWallKeysJson.length(); i++) {
            final JSONObject offerwallKeyJson = offerWallKeysJson.getJSONObject(i);
            final String platform = offerwallKeyJson.optString("platform");
            Objects.requireNonNull(platform, "Null platform");
            final String key = offerwallKeyJson.optString("key");
            Objects.requireNonNull(key, "Null key");
            // An absent platform or key becomes an empty string through optString; an absent or
            // JSON null extra becomes null.
            offerWallKeys.add(new AutoValue_OfferWallKey(
                platform,
                key,
                !offerwallKeyJson.isNull("extra") ? offerwallKeyJson.optString("extra") : null
            ));
        }

        // The immutable copy keeps the array's order.
        final List<OfferWallKey> offerWallKeyList = ImmutableList.copyOf(offerWallKeys);
        Objects.requireNonNull(offerWallKeyList, "Null offerWallKeys");
        return new OfferWallInfoValue(offerWallKeyList);
    }
}
