/*
 * Maps names to fixed int values for use elsewhere in the program. It has no methods and no
 * instance state, so callers simply read the public fields. Most fields get their value where they
 * are declared, which makes them compile-time constants that javac copies into each class that
 * reads them. The rest are declared blank and get their values in the static initializer at the
 * end of the class, so callers read those at run time once the class is initialized. Across both
 * styles, the values rise strictly in the order the fields are declared.
 */
package app.resources;

/**
 * Marked final so no subclass can exist. Every field is a public static final int, and there are
 * no instance fields, so an instance would carry no state of its own.
 */
public final class StringResources {
  /**
   * The 27 abc_ fields from here through abc_toolbar_collapse_description run consecutively from
   * 2131820591 to 2131820617, one step per field. Because the values only ever rise, no two fields
   * in the class share a value.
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
   * The numbering jumps here from 2131820617 to 2131820645, and nothing in the class depends on
   * the values being contiguous. This field is a compile-time constant, while the next four
   * app_name_ fields are blank finals. Together, the five still hold the unbroken run 2131820645
   * to 2131820649.
   */
  public static final int app_name_facebook = 2131820645;
  /**
   * This is a blank final with no initializer, so the compiler requires the static block to assign
   * it exactly once; leaving out or duplicating that assignment is a compile error. Because it is
   * not a constant variable, it cannot serve as a switch case label, and callers see a changed
   * value without being recompiled.
   */
  public static final int app_name_line;
  public static final int app_name_messenger;
  public static final int app_name_telegram;
  public static final int app_name_whats_app;
  /**
   * Declaration-site initializers resume here; 2131820650 follows directly after the 2131820649
   * that the static block gives app_name_whats_app.
   */
  public static final int appbar_scrolling_view_behavior = 2131820650;
  public static final int bottom_sheet_behavior = 2131820651;
  public static final int bottomsheet_action_expand_halfway = 2131820652;
  public static final int character_counter_content_description = 2131820656;
  public static final int character_counter_overflowed_content_description = 2131820657;
  public static final int character_counter_pattern = 2131820658;
  public static final int clear_text_end_icon_content_description = 2131820660;
  /**
   * The common_ run below uses 2131820662 through 2131820679 without holes, 18 fields in
   * declaration order.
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
  /**
   * A constant field like this one is copied by value into any class that reads it at compile
   * time. Changing the number here therefore reaches those callers only once they are recompiled
   * as well.
   */
  public static final int copy = 2131820680;
  public static final int copy_toast_msg = 2131820681;
  /**
   * The three default_notification_channel_ values step by two (2131820682, 2131820684,
   * 2131820686), so 2131820683 and 2131820685 are not used by this class.
   */
  public static final int default_notification_channel_description = 2131820682;
  public static final int default_notification_channel_group_name = 2131820684;
  public static final int default_notification_channel_name = 2131820686;
  /**
   * The dialog_ fields mix both styles. dialog_confirm, dialog_ok and the two editor titles are
   * constants, and the others are filled by the static block. Their values still interleave: for
   * example, dialog_clear_ad_data_message at 2131820689 sits just below dialog_confirm at
   * 2131820690.
   */
  public static final int dialog_clear_ad_data_message;
  public static final int dialog_confirm = 2131820690;
  public static final int dialog_got_it;
  public static final int dialog_logout_message;
  public static final int dialog_offer_wall_not_available_message;
  public static final int dialog_offer_wall_not_available_title;
  /**
   * dialog_ok at 2131820702 lies between dialog_offer_wall_not_available_title (2131820701) and
   * dialog_oops (2131820703), both assigned in the static block. A value change in either style
   * has to respect this ordering if the rising sequence is to hold.
   */
  public static final int dialog_ok = 2131820702;
  public static final int dialog_oops;
  public static final int dialog_server_editor_title = 2131820704;
  public static final int dialog_web_editor_title = 2131820705;
  public static final int error_failed_to_connect = 2131820723;
  public static final int error_icon_content_description = 2131820724;
  public static final int error_internet_connection = 2131820725;
  /**
   * error_pick_photo and error_sign_in_failed take 2131820726 and 2131820727 in the static block,
   * filling the span between error_internet_connection (2131820725) and expand_button_title
   * (2131820728).
   */
  public static final int error_pick_photo;
  public static final int error_sign_in_failed;
  public static final int expand_button_title = 2131820728;
  public static final int exposed_dropdown_menu_content_description = 2131820729;
  public static final int fab_transformation_scrim_behavior = 2131820730;
  public static final int fab_transformation_sheet_behavior = 2131820731;
  public static final int fallback_menu_item_copy_link = 2131820766;
  public static final int fallback_menu_item_open_in_browser = 2131820767;
  public static final int fallback_menu_item_share_link = 2131820768;
  public static final int fcm_fallback_notification_channel_label = 2131820769;
  public static final int hide_bottom_view_on_scroll_behavior = 2131820780;
  public static final int icon_content_description = 2131820781;
  public static final int item_view_role_description = 2131820782;
  /**
   * The m3_sys_motion_easing_ fields occupy 2131820789 to 2131820799, eleven consecutive values.
   */
  public static final int m3_sys_motion_easing_emphasized = 2131820789;
  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131820790;
  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131820791;
  public static final int m3_sys_motion_easing_emphasized_path_data = 2131820792;
  public static final int m3_sys_motion_easing_legacy = 2131820793;
  public static final int m3_sys_motion_easing_legacy_accelerate = 2131820794;
  public static final int m3_sys_motion_easing_legacy_decelerate = 2131820795;
  public static final int m3_sys_motion_easing_linear = 2131820796;
  public static final int m3_sys_motion_easing_standard = 2131820797;
  public static final int m3_sys_motion_easing_standard_accelerate = 2131820798;
  public static final int m3_sys_motion_easing_standard_decelerate = 2131820799;
  /**
   * The material_ fields start at 2131820806 and run without holes to 2131820825 across twenty
   * fields.
   */
  public static final int material_clock_display_divider = 2131820806;
  public static final int material_clock_toggle_content_description = 2131820807;
  public static final int material_hour_selection = 2131820808;
  public static final int material_hour_suffix = 2131820809;
  public static final int material_minute_selection = 2131820810;
  public static final int material_minute_suffix = 2131820811;
  public static final int material_motion_easing_accelerated = 2131820812;
  public static final int material_motion_easing_decelerated = 2131820813;
  public static final int material_motion_easing_emphasized = 2131820814;
  public static final int material_motion_easing_linear = 2131820815;
  public static final int material_motion_easing_standard = 2131820816;
  public static final int material_slider_range_end = 2131820817;
  public static final int material_slider_range_start = 2131820818;
  public static final int material_timepicker_am = 2131820819;
  public static final int material_timepicker_clock_mode_description = 2131820820;
  public static final int material_timepicker_hour = 2131820821;
  public static final int material_timepicker_minute = 2131820822;
  public static final int material_timepicker_pm = 2131820823;
  public static final int material_timepicker_select_time = 2131820824;
  public static final int material_timepicker_text_input_mode_description = 2131820825;
  public static final int menu_settings = 2131820844;
  /**
   * The mtrl_ fields take 2131820847 through 2131820882, 36 consecutive values ending with
   * mtrl_timepicker_confirm.
   */
  public static final int mtrl_badge_numberless_content_description = 2131820847;
  public static final int mtrl_chip_close_icon_content_description = 2131820848;
  public static final int mtrl_exceed_max_badge_number_content_description = 2131820849;
  public static final int mtrl_exceed_max_badge_number_suffix = 2131820850;
  public static final int mtrl_picker_a11y_next_month = 2131820851;
  public static final int mtrl_picker_a11y_prev_month = 2131820852;
  public static final int mtrl_picker_announce_current_selection = 2131820853;
  public static final int mtrl_picker_cancel = 2131820854;
  public static final int mtrl_picker_confirm = 2131820855;
  public static final int mtrl_picker_date_header_selected = 2131820856;
  public static final int mtrl_picker_date_header_title = 2131820857;
  public static final int mtrl_picker_date_header_unselected = 2131820858;
  public static final int mtrl_picker_day_of_week_column_header = 2131820859;
  public static final int mtrl_picker_invalid_format = 2131820860;
  public static final int mtrl_picker_invalid_format_example = 2131820861;
  public static final int mtrl_picker_invalid_format_use = 2131820862;
  public static final int mtrl_picker_invalid_range = 2131820863;
  public static final int mtrl_picker_navigate_to_year_description = 2131820864;
  public static final int mtrl_picker_out_of_range = 2131820865;
  public static final int mtrl_picker_range_header_only_end_selected = 2131820866;
  public static final int mtrl_picker_range_header_only_start_selected = 2131820867;
  public static final int mtrl_picker_range_header_selected = 2131820868;
  public static final int mtrl_picker_range_header_title = 2131820869;
  public static final int mtrl_picker_range_header_unselected = 2131820870;
  public static final int mtrl_picker_save = 2131820871;
  public static final int mtrl_picker_text_input_date_hint = 2131820872;
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820873;
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820874;
  public static final int mtrl_picker_text_input_day_abbr = 2131820875;
  public static final int mtrl_picker_text_input_month_abbr = 2131820876;
  public static final int mtrl_picker_text_input_year_abbr = 2131820877;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820878;
  public static final int mtrl_picker_toggle_to_day_selection = 2131820879;
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820880;
  public static final int mtrl_picker_toggle_to_year_selection = 2131820881;
  public static final int mtrl_timepicker_confirm = 2131820882;
  public static final int not_set = 2131820883;
  public static final int password_toggle_content_description = 2131820885;
  public static final int path_password_eye = 2131820886;
  public static final int path_password_eye_mask_strike_through = 2131820887;
  public static final int path_password_eye_mask_visible = 2131820888;
  public static final int path_password_strike_through = 2131820889;
  /**
   * This blank final gets 2131820891 in the static block, one below the constant 2131820892 of
   * preference_admin_country. The preference_ range therefore opens with a field that callers read
   * at run time rather than inline.
   */
  public static final int preference_admin_clear_ad_data;
  public static final int preference_admin_country = 2131820892;
  public static final int preference_admin_country_default_value = 2131820893;
  public static final int preference_admin_country_dialog_title = 2131820894;
  public static final int preference_admin_server = 2131820895;
  public static final int preference_admin_server_dialog_title = 2131820896;
  public static final int preference_admin_skip_ad = 2131820897;
  public static final int preference_admin_skip_ad_dialog_title = 2131820898;
  public static final int preference_admin_web = 2131820899;
  public static final int preference_admin_web_dialog_title = 2131820900;
  public static final int preference_category_account = 2131820901;
  public static final int preference_category_debugging = 2131820902;
  public static final int preference_copied = 2131820903;
  public static final int preference_debug_web = 2131820904;
  /**
   * The static block assigns 2131820905 here, between preference_debug_web (2131820904) and
   * search_menu_title (2131820907).
   */
  public static final int preference_logout;
  public static final int search_menu_title = 2131820907;
  public static final int status_bar_notification_info_overflow = 2131820909;
  public static final int summary_collapsed_preference_list = 2131820910;
  /**
   * text_loading, text_more and text_share receive 2131820911 to 2131820913 in the static block,
   * so the constant 2131820914 of time_ago follows them directly.
   */
  public static final int text_loading;
  public static final int text_more;
  public static final int text_share;
  public static final int time_ago = 2131820914;
  /**
   * The three toast_ blank finals take 2131820915 to 2131820917. After them, the numbering skips
   * ahead to 2131821072 for v7_preference_off.
   */
  public static final int toast_app_not_installed;
  public static final int toast_request_permissions;
  public static final int toast_saved_to_gallery;
  public static final int v7_preference_off = 2131821072;
  public static final int v7_preference_on = 2131821073;
  /**
   * This is the last blank final; its value, 2131821074, is the largest in the class and one above
   * v7_preference_on.
   */
  public static final int web_browser_not_found;

  static {
    // Each assignment is a plain literal that depends on no other field, so their order here does
    // not change any result. They are listed in declaration order and run once, when the class is
    // initialized.
    app_name_line = 2131820646;
    app_name_messenger = 2131820647;
    app_name_telegram = 2131820648;
    app_name_whats_app = 2131820649;
    dialog_clear_ad_data_message = 2131820689;
    dialog_got_it = 2131820691;
    dialog_logout_message = 2131820699;
    dialog_offer_wall_not_available_message = 2131820700;
    dialog_offer_wall_not_available_title = 2131820701;
    dialog_oops = 2131820703;
    error_pick_photo = 2131820726;
    error_sign_in_failed = 2131820727;
    preference_admin_clear_ad_data = 2131820891;
    preference_logout = 2131820905;
    text_loading = 2131820911;
    text_more = 2131820912;
    text_share = 2131820913;
    toast_app_not_installed = 2131820915;
    toast_request_permissions = 2131820916;
    toast_saved_to_gallery = 2131820917;
    web_browser_not_found = 2131821074;
  }
}
