/*
 * Immutable value implementation of AdConfig: holds the six fields, compares and hashes by their
 * contents, and prints them. Its Builder is what the AdConfig factories use: they assign the
 * public fields and call build, which rejects any unset required field before calling the
 * constructor.
 */
package com.gallarel.android.models;

import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONObject;

public final class AdConfigValue extends AdConfig {
    public final String placement;
    public final String format;
    public final List<AdInfo> adInfos;
    public final int timeoutInMillis;
    public final int expiredPeriodInMillis;
    /**
     * The one optional field; build accepts null here, and equals and hashCode treat null
     * specially.
     */
    @Nullable
    public final JSONObject data;

    @Override
    public final String getPlacement() {
        return placement;
    }

    @Override
    public final String getFormat() {
        return format;
    }

    @Override
    public final List<AdInfo> getAdInfos() {
        return adInfos;
    }

    @Override
    public final int getTimeoutInMillis() {
        return timeoutInMillis;
    }

    @Override
    public final int getExpiredPeriodInMillis() {
        return expiredPeriodInMillis;
    }

    @Nullable
    @Override
    public final JSONObject getData() {
        return data;
    }

    @Override
    public final String toString() {
        return "AdConfig{"
            + "placement=" + placement
            + ", format=" + format
            + ", adInfos=" + adInfos
            + ", timeoutInMillis=" + timeoutInMillis
            + ", expiredPeriodInMillis=" + expiredPeriodInMillis
            + ", data=" + data
            + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AdConfig, not only this class, comparing through the getters so another
        // implementation with the same values is equal.
        if (o instanceof AdConfig) {
            AdConfig that = (AdConfig) o;
            return this.placement.equals(that.getPlacement())
                && this.format.equals(that.getFormat())
                && this.adInfos.equals(that.getAdInfos())
                && this.timeoutInMillis == that.getTimeoutInMillis()
                && this.expiredPeriodInMillis == that.getExpiredPeriodInMillis()
                && (this.data == null ? that.getData() == null : this.data.equals(that.getData()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, so field order matters; with
        // every field hash 0 the result is 1000003 raised to the sixth power, wrapped to 32 bits.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= placement.hashCode();
        h$ *= 1000003;
        h$ ^= format.hashCode();
        h$ *= 1000003;
        h$ ^= adInfos.hashCode();
        h$ *= 1000003;
        h$ ^= timeoutInMillis;
        h$ *= 1000003;
        h$ ^= expiredPeriodInMillis;
        h$ *= 1000003;
        // A null data contributes 0, matching equals, where two null data values are equal.
        h$ ^= (data == null) ? 0 : data.hashCode();
        return h$;
    }

    /**
     * Does no null checks itself; Builder.build does the validation before calling it.
     */
    public AdConfigValue(String placement, String format, List<AdInfo> adInfos, int timeoutInMillis, int expiredPeriodInMillis, @Nullable JSONObject data) {
        this.placement = placement;
        this.format = format;
        this.adInfos = adInfos;
        this.timeoutInMillis = timeoutInMillis;
        this.expiredPeriodInMillis = expiredPeriodInMillis;
        this.data = data;
    }

    public static final class Builder extends AdConfig.Builder {
        public String placement;
        public String format;
        public List<AdInfo> adInfos;
        /**
         * Boxed so that null means never set; build rejects null, while 0 is a valid value.
         */
        public Integer timeoutInMillis;
        public Integer expiredPeriodInMillis;
        @Nullable
        public JSONObject data;

        /**
         * Checks all five required fields together and throws one IllegalStateException naming
         * each missing one, each name preceded by a space; with placement and format unset the
         * message is "Missing required properties: placement format". data may stay null.
         */
        public final AdConfig build() {
            if (placement == null
                || format == null
                || adInfos == null
                || timeoutInMillis == null
                || expiredPeriodInMillis == null
            ) {
                final StringBuilder missing = new StringBuilder();
                if (placement == null) {
                    missing.append(" placement");
                }
                if (format == null) {
                    missing.append(" format");
                }
                if (adInfos == null) {
                    missing.append(" adInfos");
                }
                if (timeoutInMillis == null) {
                    missing.append(" timeoutInMillis");
                }
                if (expiredPeriodInMillis == null) {
                    missing.append(" expiredPeriodInMillis");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AdConfigValue(
                placement, format, adInfos, timeoutInMillis, expiredPeriodInMillis, data
            );
        }
    }
}
