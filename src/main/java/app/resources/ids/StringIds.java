/*
 * Int constants named after string resources, listed by name with values ascending in that order,
 * so each value is unique here. Five fields are blank finals set in the static block. They are not
 * constant variables, so they are never copied into other classes and cannot label switch cases.
 * Each read goes through this class after it is initialized. All the others are inlined by javac
 * wherever they are referenced.
 */
package app.resources.ids;

/**
 * Only static fields; the implicit public constructor yields instances with no data.
 */
public final class StringIds {
    /**
     * The abc_ group is dense: 27 fields cover 2131820591 through 2131820617, each one above the
     * last.
     */
    public static final int abc_action_bar_home_description = 2131820591;
    public static final int abc_action_bar_up_description = 2131820592;
    public static final int abc_action_menu_overflow_description = 2131820593;
    public static final int abc_action_mode_done = 2131820594;
    public static final int abc_activity_chooser_view_see_all = 2131820595;
    public static final int abc_activitychooserview_choose_application = 2131820596;
    public static final int abc_capital_off = 2131820597;
    public static final int abc_capital_on = 2131820598;
    public static final int abc_menu_alt_shortcut_label = 2131820599;
    public static final int abc_menu_ctrl_shortcut_label = 2131820600;
    public static final int abc_menu_delete_shortcut_label = 2131820601;
    public static final int abc_menu_enter_shortcut_label = 2131820602;
    public static final int abc_menu_function_shortcut_label = 2131820603;
    public static final int abc_menu_meta_shortcut_label = 2131820604;
    public static final int abc_menu_shift_shortcut_label = 2131820605;
    public static final int abc_menu_space_shortcut_label = 2131820606;
    public static final int abc_menu_sym_shortcut_label = 2131820607;
    public static final int abc_prepend_shortcut_label = 2131820608;
    public static final int abc_search_hint = 2131820609;
    public static final int abc_searchview_description_clear = 2131820610;
    public static final int abc_searchview_description_query = 2131820611;
    public static final int abc_searchview_description_search = 2131820612;
    public static final int abc_searchview_description_submit = 2131820613;
    public static final int abc_searchview_description_voice = 2131820614;
    public static final int abc_shareactionprovider_share_with = 2131820615;
    public static final int abc_shareactionprovider_share_with_application = 2131820616;
    public static final int abc_toolbar_collapse_description = 2131820617;
    /**
     * 44 values, 2131820618 to 2131820661, sit on no field. The common_ group and copy then run
     * contiguously from 2131820662 to 2131820680.
     */
    public static final int common_google_play_services_enable_button = 2131820662;
    public static final int common_google_play_services_enable_text = 2131820663;
    public static final int common_google_play_services_enable_title = 2131820664;
    public static final int common_google_play_services_install_button = 2131820665;
    public static final int common_google_play_services_install_text = 2131820666;
    public static final int common_google_play_services_install_title = 2131820667;
    public static final int common_google_play_services_notification_channel_name = 2131820668;
    public static final int common_google_play_services_notification_ticker = 2131820669;
    public static final int common_google_play_services_unknown_issue = 2131820670;
    public static final int common_google_play_services_unsupported_text = 2131820671;
    public static final int common_google_play_services_update_button = 2131820672;
    public static final int common_google_play_services_update_text = 2131820673;
    public static final int common_google_play_services_update_title = 2131820674;
    public static final int common_google_play_services_updating_text = 2131820675;
    public static final int common_google_play_services_wear_update_text = 2131820676;
    public static final int common_open_on_phone = 2131820677;
    public static final int common_signin_button_text = 2131820678;
    public static final int common_signin_button_text_long = 2131820679;
    public static final int copy = 2131820680;
    /**
     * These five take their values in the static block: 2131820682, 2131820684, 2131820686,
     * 2131820723 and 2131820725. The ascending order continues between copy at 2131820680 and
     * expand_button_title at 2131820728.
     */
    public static final int default_notification_channel_description;
    public static final int default_notification_channel_group_name;
    public static final int default_notification_channel_name;
    public static final int error_failed_to_connect;
    public static final int error_internet_connection;
    /**
     * Two above error_internet_connection, since 2131820726 and 2131820727 are held by no field.
     */
    public static final int expand_button_title = 2131820728;
    /**
     * Jumps 41 from expand_button_title, leaving 40 values unused here.
     */
    public static final int fcm_fallback_notification_channel_label = 2131820769;
    /**
     * The widest gap in this class: 113 values, 2131820770 through 2131820882, lie between this
     * and the field above.
     */
    public static final int not_set = 2131820883;
    public static final int preference_copied = 2131820903;
    public static final int search_menu_title = 2131820907;
    public static final int status_bar_notification_info_overflow = 2131820909;
    public static final int summary_collapsed_preference_list = 2131820910;
    /**
     * Jumps from 2131820910 to 2131821072, skipping 161 values. v7_preference_on follows it
     * directly.
     */
    public static final int v7_preference_off = 2131821072;
    public static final int v7_preference_on = 2131821073;

    static {
        // The assignments follow the declaration order of the blank finals, each exactly once, as
        // definite assignment requires.
        default_notification_channel_description = 2131820682;
        default_notification_channel_group_name = 2131820684;
        default_notification_channel_name = 2131820686;
        error_failed_to_connect = 2131820723;
        error_internet_connection = 2131820725;
    }
}
