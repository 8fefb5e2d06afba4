/*
 * Holds integer ids for string resources, grouped by name prefix, which the picker and viewer
 * screens pass to calls such as Activity.getString. Most ids are compile-time constants set where
 * they are declared. The rest are blank finals assigned once in the static initializer, so they
 * are not inlined into callers, cannot serve as switch case labels, and are read only after the
 * class has been initialized. Every value here is distinct, and within each group of assignments
 * the ids increase in order, with gaps between some neighbours.
 */
package org.torbevo.imagepicker;

/** String resource ids. */
public final class StringRes {
    /**
     * The abc_ ids run consecutively from 2131623936 to 2131623962. Each value is written out
     * rather than derived from position, so reordering or inserting lines changes no id.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_menu_alt_shortcut_label = 2131623944;
    public static final int abc_menu_ctrl_shortcut_label = 2131623945;
    public static final int abc_menu_delete_shortcut_label = 2131623946;
    public static final int abc_menu_enter_shortcut_label = 2131623947;
    public static final int abc_menu_function_shortcut_label = 2131623948;
    public static final int abc_menu_meta_shortcut_label = 2131623949;
    public static final int abc_menu_shift_shortcut_label = 2131623950;
    public static final int abc_menu_space_shortcut_label = 2131623951;
    public static final int abc_menu_sym_shortcut_label = 2131623952;
    public static final int abc_prepend_shortcut_label = 2131623953;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;
    /**
     * From here the sequence skips values: character_counter_pattern is 2131623968 but the next id
     * is 2131623974, so no id can be computed by adding an offset to another.
     */
    public static final int app_name = 2131623964;
    public static final int appbar_scrolling_view_behavior = 2131623965;
    public static final int bottom_sheet_behavior = 2131623966;
    public static final int character_counter_content_description = 2131623967;
    public static final int character_counter_pattern = 2131623968;
    /**
     * The exo_ ids run consecutively from 2131623974 to 2131624010. The names that follow, through
     * path_password_strike_through, continue upward with only 2131624022 skipped.
     */
    public static final int exo_controls_fastforward_description = 2131623974;
    public static final int exo_controls_fullscreen_description = 2131623975;
    public static final int exo_controls_next_description = 2131623976;
    public static final int exo_controls_pause_description = 2131623977;
    public static final int exo_controls_play_description = 2131623978;
    public static final int exo_controls_previous_description = 2131623979;
    public static final int exo_controls_repeat_all_description = 2131623980;
    public static final int exo_controls_repeat_off_description = 2131623981;
    public static final int exo_controls_repeat_one_description = 2131623982;
    public static final int exo_controls_rewind_description = 2131623983;
    public static final int exo_controls_shuffle_description = 2131623984;
    public static final int exo_controls_stop_description = 2131623985;
    public static final int exo_controls_vr_description = 2131623986;
    public static final int exo_download_completed = 2131623987;
    public static final int exo_download_description = 2131623988;
    public static final int exo_download_downloading = 2131623989;
    public static final int exo_download_failed = 2131623990;
    public static final int exo_download_notification_channel_name = 2131623991;
    public static final int exo_download_removing = 2131623992;
    public static final int exo_item_list = 2131623993;
    public static final int exo_track_bitrate = 2131623994;
    public static final int exo_track_mono = 2131623995;
    public static final int exo_track_resolution = 2131623996;
    public static final int exo_track_role_alternate = 2131623997;
    public static final int exo_track_role_closed_captions = 2131623998;
    public static final int exo_track_role_commentary = 2131623999;
    public static final int exo_track_role_supplementary = 2131624000;
    public static final int exo_track_selection_auto = 2131624001;
    public static final int exo_track_selection_none = 2131624002;
    public static final int exo_track_selection_title_audio = 2131624003;
    public static final int exo_track_selection_title_text = 2131624004;
    public static final int exo_track_selection_title_video = 2131624005;
    public static final int exo_track_stereo = 2131624006;
    public static final int exo_track_surround = 2131624007;
    public static final int exo_track_surround_5_point_1 = 2131624008;
    public static final int exo_track_surround_7_point_1 = 2131624009;
    public static final int exo_track_unknown = 2131624010;
    public static final int fab_transformation_scrim_behavior = 2131624011;
    public static final int fab_transformation_sheet_behavior = 2131624012;
    public static final int fragmentation_stack_help = 2131624013;
    public static final int fragmentation_stack_view = 2131624014;
    public static final int hide_bottom_view_on_scroll_behavior = 2131624015;
    public static final int ijkplayer_dummy = 2131624016;
    public static final int jump_ad = 2131624017;
    public static final int listview_header_hint_normal = 2131624018;
    public static final int listview_header_hint_release = 2131624019;
    public static final int listview_header_last_time = 2131624020;
    public static final int listview_loading = 2131624021;
    public static final int mtrl_chip_close_icon_content_description = 2131624023;
    public static final int no_net = 2131624024;
    public static final int no_url = 2131624025;
    public static final int nomore_loading = 2131624026;
    public static final int password_toggle_content_description = 2131624027;
    public static final int path_password_eye = 2131624028;
    public static final int path_password_eye_mask_strike_through = 2131624029;
    public static final int path_password_eye_mask_visible = 2131624030;
    public static final int path_password_strike_through = 2131624031;
    /**
     * Taken together with those assigned in the static block, the picker_ ids fill 2131624044
     * through 2131624063 with no gaps or repeats; only 2131624044, 2131624051 and 2131624055 are
     * set on this line and nearby.
     */
    public static final int picker_album_count = 2131624044;
    /**
     * Blank final: declared without a value here and given one in the static initializer below;
     * the compiler rejects the class unless each such field is assigned exactly once there.
     */
    public static final int picker_album_num;
    /**
     * picker_max_pic is passed to getString with the maximum count as its single format argument
     * when a selection would go past the limit.
     */
    public static final int picker_max_pic;
    public static final int picker_maxsupport_num = 2131624051;
    public static final int picker_pic_image_picker = 2131624055;
    /**
     * The pickerview_ ids follow directly after the picker_ range, from 2131624064 to 2131624071.
     */
    public static final int pickerview_cancel = 2131624064;
    public static final int pickerview_day = 2131624065;
    public static final int pickerview_hours = 2131624066;
    public static final int pickerview_minutes = 2131624067;
    public static final int pickerview_month = 2131624068;
    public static final int pickerview_seconds = 2131624069;
    public static final int pickerview_submit = 2131624070;
    public static final int pickerview_year = 2131624071;
    public static final int refresh_done = 2131624072;
    public static final int refreshing = 2131624073;
    public static final int search_menu_title = 2131624074;
    /**
     * Here the ids jump from 2131624074 to 2131624150, the widest gap in this class.
     */
    public static final int status_bar_notification_info_overflow = 2131624150;
    public static final int tips_not_wifi = 2131624153;
    public static final int tips_not_wifi_cancel = 2131624154;
    public static final int tips_not_wifi_confirm = 2131624155;
    /**
     * Together with the five assigned in the static block, the viewer_ ids cover 2131624156
     * through 2131624164 without gaps.
     */
    public static final int viewer_download = 2131624156;
    public static final int viewer_goback = 2131624157;
    public static final int viewer_parameter_error_retry = 2131624160;
    public static final int viewer_save = 2131624162;
    /**
     * More blank finals, listed in no set order; the static block decides their values, so moving
     * a line here changes no id.
     */
    public static final int picker_cancel;
    public static final int picker_complete;
    public static final int picker_finish_num;
    public static final int picker_not_supportupload;
    public static final int picker_not_supportupload1280;
    public static final int picker_mb_gifpic;
    public static final int picker_all_pic;
    public static final int picker_un_know;
    public static final int picker_useless_pic;
    public static final int picker_sd_card_err;
    public static final int picker_player_empty;
    public static final int picker_video_select;
    public static final int picker_video_limit_size;
    public static final int picker_video_limit_length;
    public static final int picker_video_limit_format;
    public static final int viewer_no_enough_space;
    public static final int viewer_image_url_empty;
    public static final int viewer_save_pic_error;
    public static final int viewer_savepic_to;
    public static final int viewer_pic_not_ready_to_save;

    static {
        // Runs once when the class is initialized, before any blank final above can be read.
        // Assignments are sorted by name, and each value fills a gap left by the ids declared with
        // initializers; for example, picker_album_num takes 2131624045, just after
        // picker_album_count's 2131624044.
        picker_album_num = 2131624045;
        picker_all_pic = 2131624046;
        picker_cancel = 2131624047;
        picker_complete = 2131624048;
        picker_finish_num = 2131624049;
        picker_max_pic = 2131624050;
        picker_mb_gifpic = 2131624052;
        picker_not_supportupload = 2131624053;
        picker_not_supportupload1280 = 2131624054;
        picker_player_empty = 2131624056;
        picker_sd_card_err = 2131624057;
        picker_un_know = 2131624058;
        picker_useless_pic = 2131624059;
        picker_video_limit_format = 2131624060;
        picker_video_limit_length = 2131624061;
        picker_video_limit_size = 2131624062;
        picker_video_select = 2131624063;
        // These viewer_ values interleave with viewer_goback, viewer_parameter_error_retry and
        // viewer_save above, so any new id must avoid every value already used in both places.
        viewer_image_url_empty = 2131624158;
        viewer_no_enough_space = 2131624159;
        viewer_pic_not_ready_to_save = 2131624161;
        viewer_save_pic_error = 2131624163;
        viewer_savepic_to = 2131624164;
    }
}
