/*
 * Exposes view id resources from the app's R class as int constants, so screens can find views
 * without importing R. The ids cover the confirm, share, web-editor, server-editor and debug
 * web-editor dialogs, and the web view fragment with its centre progress bar, refresh layout and
 * banner container. They also cover the generic toolbar, list, refresh, progress and action views
 * and a share menu item. Each constant holds its R field's value, so when a view id is renamed in
 * a layout, only the R reference here has to change.
 */
package app.resources;

import cards.collectemall.R;

/**
 * The app's id resources under the names the code uses.
 */
public final class AppIds {
    public static final int action_icon = R.id.action_icon;
    public static final int action_title = R.id.action_title;
    public static final int dialog_fragment_confirm_button = R.id.dialog_fragment_confirm_button;
    public static final int dialog_fragment_confirm_close_button = R.id.dialog_fragment_confirm_close_button;
    public static final int dialog_fragment_confirm_message = R.id.dialog_fragment_confirm_message;
    public static final int dialog_fragment_debug_web_editor_edit_text = R.id.dialog_fragment_debug_web_editor_edit_text;
    public static final int dialog_fragment_debug_web_editor_jump = R.id.dialog_fragment_debug_web_editor_jump;
    public static final int dialog_fragment_server_editor_apply = R.id.dialog_fragment_server_editor_apply;
    public static final int dialog_fragment_server_editor_edit_text = R.id.dialog_fragment_server_editor_edit_text;
    public static final int dialog_fragment_share_bottom_action_layout = R.id.dialog_fragment_share_bottom_action_layout;
    public static final int dialog_fragment_share_bottom_title = R.id.dialog_fragment_share_bottom_title;
    public static final int dialog_fragment_web_editor_apply = R.id.dialog_fragment_web_editor_apply;
    public static final int dialog_fragment_web_editor_edit_text = R.id.dialog_fragment_web_editor_edit_text;
    /**
     * Shared id that several layouts can use for the view hosting a fragment.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int fragment_web_view_progress_bar_center = R.id.fragment_web_view_progress_bar_center;
    public static final int fragment_web_view_swipe_refresh_layout = R.id.fragment_web_view_swipe_refresh_layout;
    public static final int fragment_web_view_wheel_banner_ad_container = R.id.fragment_web_view_wheel_banner_ad_container;
    public static final int menu_item_share = R.id.menu_item_share;
    public static final int progress_bar = R.id.progress_bar;
    public static final int recycler_view = R.id.recycler_view;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
    public static final int toolbar = R.id.toolbar;
    public static final int web_view = R.id.web_view;
}
