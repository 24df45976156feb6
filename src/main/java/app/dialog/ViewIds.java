/*
 * Re-exports the sign-in dialog's view ids from the app's R class as int constants, so code can
 * find the close button, Google sign-in button, logo, terms text and title without importing R.
 */
package app.dialog;

import cards.collectemall.R;

/**
 * Views of the sign-in dialog under the names the code uses.
 */
public final class ViewIds {
    public static final int dialog_fragment_login_close_button = R.id.dialog_fragment_login_close_button;
    public static final int dialog_fragment_login_google_sign_in_button = R.id.dialog_fragment_login_google_sign_in_button;
    public static final int dialog_fragment_login_logo = R.id.dialog_fragment_login_logo;
    public static final int dialog_fragment_login_term = R.id.dialog_fragment_login_term;
    public static final int dialog_fragment_login_title = R.id.dialog_fragment_login_title;
}
