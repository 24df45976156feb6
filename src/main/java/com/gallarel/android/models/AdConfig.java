/*
 * Describes one ad placement: its format, the ordered ad sources with unit ids and eCPM, a
 * timeout, an expiry period and optional extra data. Both factories fill an AdConfigValue.Builder
 * field by field and call build, which checks that each required field was set; create gives an
 * empty configuration and fromJson parses a JSON object.
 */
package com.gallarel.android.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdConfig {
    public abstract String getPlacement();
    public abstract String getFormat();
    public abstract List<AdInfo> getAdInfos();
    public abstract int getTimeoutInMillis();
    @Nullable
    public abstract JSONObject getData();
    public abstract int getExpiredPeriodInMillis();

    /**
     * Empty base; the fields and build method live in AdConfigValue.Builder.
     */
    public abstract static class Builder {
    }

    @NonNull
    public static AdConfig create(@NonNull String placement, @NonNull String format) {
        // Yields a configuration with no ad sources, zero timeout, zero expiry period and no data.
        final AdConfigValue.Builder builder = new AdConfigValue.Builder();
        Objects.requireNonNull(placement, "Null placement");
        builder.placement = placement;
        builder.format = format;
        final List<AdInfo> adInfos = ImmutableList.of();
        Objects.requireNonNull(adInfos, "Null adInfos");
        builder.adInfos = adInfos;
        builder.timeoutInMillis = 0;
        builder.expiredPeriodInMillis = 0;
        builder.data = null;
        return builder.build();
    }

    @NonNull
    public static AdConfig fromJson(@NonNull JSONObject json) throws JSONException {
        final AdConfigValue.Builder builder = new AdConfigValue.Builder();

        // optString returns an empty string rather than null for an absent key, so a missing
        // placement or format becomes "".
        final String placement = json.optString("placement");
        Objects.requireNonNull(placement, "Null placement");
        builder.placement = placement;
        final String format = json.optString("format");
        Objects.requireNonNull(format, "Null format");
        builder.format = format;

        // Throws JSONException when "ad_infos" is absent or not an array, and getJSONObject below
        // throws when an element is not an object; the list keeps the array's order.
        final JSONArray adInfosArray = json.getJSONArray("ad_infos");
        final List<AdInfo> adInfos = new ArrayList<>();
        for (int i = 0; i < adInfosArray.length(); i++) {
            final JSONObject adInfoJson = adInfosArray.getJSONObject(i);
            final String platform = adInfoJson.optString("platform");
            Objects.requireNonNull(platform, "Null platform");
            final String unitId = adInfoJson.optString("unit_id");
            Objects.requireNonNull(unitId, "Null unitId");
            // ecpm falls back to 0 when the key is absent, JSON null or not a number, so
            // {"ecpm":"n/a"} gives 0.0.
            final Double ecpm = !adInfoJson.isNull("ecpm") ? adInfoJson.optDouble("ecpm", 0) : 0;
            if (ecpm == null) {
                throw new IllegalStateException("Missing required properties: ecpm");
            }
            adInfos.add(new AutoValue_AdInfo(platform, unitId, ecpm));
        }
        // Copied into an immutable list so callers cannot alter the parsed sources.
        final List<AdInfo> adInfoList = ImmutableList.copyOf(adInfos);
        Objects.requireNonNull(adInfoList, "Null adInfos");
        builder.adInfos = adInfoList;
        // optInt gives 0 for a missing timeout or expiry period.
        builder.timeoutInMillis = json.optInt("timeout_in_millis");
        builder.expiredPeriodInMillis = json.optInt("expired_period_in_millis");
        // A present "data" value must be an object or getJSONObject throws; absent or JSON null
        // leaves data null.
        builder.data = !json.isNull("data") ? json.getJSONObject("data") : null;

        return builder.build();
    }
}
