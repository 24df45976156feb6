/*
 * Exposes layout resource ids from the app's R class as int constants. They cover the
 * single-fragment and web view activities, the confirm, share and editor dialogs, the list and web
 * view fragments, three banner-ad variants of the web view fragment and an action item. When a
 * layout file is renamed, the matching R reference here must be renamed too.
 */
package app.resources;

import cards.collectemall.R;

/**
 * The app's layout resources under the names the code uses.
 */
public final class AppLayouts {
    public static final int activity_single_fragment = R.layout.activity_single_fragment;
    public static final int activity_web_view = R.layout.activity_web_view;
    public static final int dialog_fragment_confirm = R.layout.dialog_fragment_confirm;
    public static final int dialog_fragment_debug_web_editor = R.layout.dialog_fragment_debug_web_editor;
    public static final int dialog_fragment_server_editor = R.layout.dialog_fragment_server_editor;
    public static final int dialog_fragment_share_bottom = R.layout.dialog_fragment_share_bottom;
    public static final int dialog_fragment_web_editor = R.layout.dialog_fragment_web_editor;
    public static final int fragment_recycler_view = R.layout.fragment_recycler_view;
    public static final int fragment_web_view = R.layout.fragment_web_view;
    public static final int fragment_web_view_wheel_banner_ad_bottom = R.layout.fragment_web_view_wheel_banner_ad_bottom;
    public static final int fragment_web_view_wheel_banner_ad_bottom_front = R.layout.fragment_web_view_wheel_banner_ad_bottom_front;
    public static final int fragment_web_view_wheel_banner_ad_top = R.layout.fragment_web_view_wheel_banner_ad_top;
    public static final int layout_action = R.layout.layout_action;
}
