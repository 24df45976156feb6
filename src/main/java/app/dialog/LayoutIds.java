package app.dialog;

import cards.collectemall.R;

/**
 * Layouts of the sign-in dialog under the names the code uses.
 */
public final class LayoutIds {
    public static final int dialog_fragment_login = R.layout.dialog_fragment_login;
}
