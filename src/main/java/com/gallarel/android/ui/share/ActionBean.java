/*
 * Describes one share target: its channel, visible label, icon and tint color resources, and the
 * package it belongs to. Channel gives each constant a lowercase string that toString returns and
 * fromString matches against, turning any unknown name into INVALID.
 */
package com.gallarel.android.ui.share;

import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public final class ActionBean {
    public final Channel channel;
    public final String label;
    public final int iconRes;
    public final int colorRes;
    public final String packageName;

    public ActionBean(@NonNull Channel channel,
                      @NonNull String label,
                      @DrawableRes int iconRes,
                      @ColorRes int colorRes,
                      @NonNull String packagePath) {
        this.channel = channel;
        this.label = label;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        // The packagePath argument is kept as packageName; the field names differ but hold the
        // same value.
        this.packageName = packagePath;
    }

    public enum Channel {
        WHATSAPP("whatsapp"),
        FACEBOOK_MESSENGER("messenger"),
        TELEGRAM("telegram"),
        LINE("line"),
        GENERAL("general"),
        INVALID("invalid");

        public static @NonNull
        Channel fromString(@NonNull String name) {
            Channel[] values = values();
            for (Channel value: values) {
                if (TextUtils.equals(value.toString(), name)) {
                    return value;
                }
            }
            return INVALID;
        }

        /**
         * Lowercase text for the constant, returned by toString and used by fromString for
         * lookups.
         */
        private final @NonNull
        String string;

        Channel(@NonNull String string) {
            this.string = string;
        }

        @Override
        @NonNull
        public String toString() {
            return string;
        }
    }
}
