package app.resources;

import cards.collectemall.R;

/**
 * The app's style resources under the names the code uses.
 */
public final class AppStyles {
    public static final int BottomShareDialogStyle = R.style.BottomShareDialogStyle;
    public static final int ConfirmDialogStyle = R.style.ConfirmDialogStyle;
}
