/*
 * Exposes color resource ids from the app's R class as plain int constants: black and white
 * shades, the accent color, and colors named for messaging services.
 */
package app.resources;

import cards.collectemall.R;

/**
 * The app's color resources under the names the code uses.
 */
public final class AppColors {
    public static final int black_100 = R.color.black_100;
    public static final int color_accent = R.color.color_accent;
    public static final int line = R.color.line;
    public static final int messenger = R.color.messenger;
    public static final int telegram = R.color.telegram;
    public static final int whatsapp = R.color.whatsapp;
    public static final int white_100 = R.color.white_100;
}
