package app.resources;

import cards.collectemall.R;

/**
 * The app's menu resources under the names the code uses.
 */
public final class ResMenu {
    public static final int menu_web_activity = R.menu.menu_web_activity;
}
