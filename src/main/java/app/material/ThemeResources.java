package app.material;

import cards.collectemall.R;

/**
 * Theme attributes under the names the code uses.
 */
public final class ThemeResources {
    public static final int theme = R.attr.theme;
    public static final int materialThemeOverlay = R.attr.materialThemeOverlay;
}
