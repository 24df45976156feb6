package resources;

import cards.collectemall.R;

/**
 * The app's dimen resources under the names the code uses.
 */
public final class AppDimens {
    public static final int spacing_medium = R.dimen.spacing_medium;
    public static final int toolbar_elevation = R.dimen.toolbar_elevation;
}
