/*
 * Holds named int constants that other code refers to by name instead of by raw number. Every
 * field is public static final with a literal value, so each is a compile-time constant: Java
 * copies the value into any class that reads it, and a changed value reaches such a class only
 * once it is recompiled. Being constants, the fields can also serve as case labels in a switch.
 * There is no state and no method, so no call order matters.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, but an instance carries nothing because every field is static. Fields are
 * declared in ascending order of value, and that order matches a plain character-by-character sort
 * of their names, so a constant is found by its spelling and its value lies between those of its
 * neighbours.
 */
public final class DrawableRes {
    /**
     * Smallest value in the class; each following field in this run is exactly one more than the
     * one before, up to abc_vector_test at 2131099742, which makes 86 consecutive constants.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131099657;
    public static final int abc_action_bar_item_background_material = 2131099658;
    public static final int abc_btn_borderless_material = 2131099659;
    public static final int abc_btn_check_material = 2131099660;
    /**
     * A name that is a prefix of another sorts first, so abc_btn_check_material takes 2131099660
     * and this longer name the next value, 2131099661.
     */
    public static final int abc_btn_check_material_anim = 2131099661;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131099662;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131099663;
    public static final int abc_btn_colored_material = 2131099664;
    public static final int abc_btn_default_mtrl_shape = 2131099665;
    public static final int abc_btn_radio_material = 2131099666;
    public static final int abc_btn_radio_material_anim = 2131099667;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131099668;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131099669;
    /**
     * These two names differ only in zero-padded suffixes; the padding keeps text order and
     * numeric order the same here, so 00001 gets 2131099670 and 00012 gets 2131099671.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099670;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099671;
    public static final int abc_cab_background_internal_bg = 2131099672;
    public static final int abc_cab_background_top_material = 2131099673;
    public static final int abc_cab_background_top_mtrl_alpha = 2131099674;
    public static final int abc_control_background_material = 2131099675;
    public static final int abc_dialog_material_background = 2131099676;
    public static final int abc_edit_text_material = 2131099677;
    public static final int abc_ic_ab_back_material = 2131099678;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131099679;
    public static final int abc_ic_clear_material = 2131099680;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099681;
    public static final int abc_ic_go_search_api_material = 2131099682;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099683;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131099684;
    public static final int abc_ic_menu_overflow_material = 2131099685;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099686;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099687;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131099688;
    public static final int abc_ic_search_api_material = 2131099689;
    public static final int abc_ic_star_black_16dp = 2131099690;
    public static final int abc_ic_star_black_36dp = 2131099691;
    public static final int abc_ic_star_black_48dp = 2131099692;
    public static final int abc_ic_star_half_black_16dp = 2131099693;
    public static final int abc_ic_star_half_black_36dp = 2131099694;
    public static final int abc_ic_star_half_black_48dp = 2131099695;
    public static final int abc_ic_voice_search_api_material = 2131099696;
    public static final int abc_item_background_holo_dark = 2131099697;
    public static final int abc_item_background_holo_light = 2131099698;
    public static final int abc_list_divider_material = 2131099699;
    /**
     * After the shared prefix abc_list_divider_m, 'a' sorts before 't', so the _material name
     * takes 2131099699 and this one 2131099700.
     */
    public static final int abc_list_divider_mtrl_alpha = 2131099700;
    public static final int abc_list_focused_holo = 2131099701;
    public static final int abc_list_longpressed_holo = 2131099702;
    public static final int abc_list_pressed_holo_dark = 2131099703;
    public static final int abc_list_pressed_holo_light = 2131099704;
    public static final int abc_list_selector_background_transition_holo_dark = 2131099705;
    public static final int abc_list_selector_background_transition_holo_light = 2131099706;
    public static final int abc_list_selector_disabled_holo_dark = 2131099707;
    public static final int abc_list_selector_disabled_holo_light = 2131099708;
    public static final int abc_list_selector_holo_dark = 2131099709;
    public static final int abc_list_selector_holo_light = 2131099710;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099711;
    public static final int abc_popup_background_mtrl_mult = 2131099712;
    public static final int abc_ratingbar_indicator_material = 2131099713;
    public static final int abc_ratingbar_material = 2131099714;
    public static final int abc_ratingbar_small_material = 2131099715;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131099716;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099717;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099718;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131099719;
    public static final int abc_scrubber_track_mtrl_alpha = 2131099720;
    public static final int abc_seekbar_thumb_material = 2131099721;
    public static final int abc_seekbar_tick_mark_material = 2131099722;
    public static final int abc_seekbar_track_material = 2131099723;
    public static final int abc_spinner_mtrl_am_alpha = 2131099724;
    public static final int abc_spinner_textfield_background_material = 2131099725;
    public static final int abc_switch_thumb_material = 2131099726;
    public static final int abc_switch_track_mtrl_alpha = 2131099727;
    public static final int abc_tab_indicator_material = 2131099728;
    public static final int abc_tab_indicator_mtrl_alpha = 2131099729;
    public static final int abc_text_cursor_material = 2131099730;
    /**
     * The abc_text_select_handle_ names come before the abc_textfield_ names because the
     * underscore after "text" has a lower character code (95) than 'f' (102); a case-insensitive
     * or underscore-ignoring sort would place them differently.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131099731;
    public static final int abc_text_select_handle_left_mtrl_light = 2131099732;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131099733;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131099734;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131099735;
    public static final int abc_text_select_handle_right_mtrl_light = 2131099736;
    public static final int abc_textfield_activated_mtrl_alpha = 2131099737;
    public static final int abc_textfield_default_mtrl_alpha = 2131099738;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131099739;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131099740;
    public static final int abc_textfield_search_material = 2131099741;
    public static final int abc_vector_test = 2131099742;
    /**
     * The run breaks here: the value jumps from 2131099742 to 2131099759, so no field in this
     * class holds 2131099743 through 2131099758. Code must not assume the constants are contiguous
     * or compute one from another by adding an offset.
     */
    public static final int bg_chat_tag_label = 2131099759;
    public static final int bg_circle_fe6b6b = 2131099760;
    public static final int bg_flow_item = 2131099761;
    public static final int bg_order_bg_radis = 2131099762;
    public static final int bg_order_button = 2131099763;
    public static final int bg_order_button_fill = 2131099764;
    /**
     * Another gap: bg_order_button_fill is 2131099764 and this is 2131099767, so 2131099765 and
     * 2131099766 have no name in this class.
     */
    public static final int btn_checkbox_checked_mtrl = 2131099767;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131099768;
    public static final int btn_checkbox_unchecked_mtrl = 2131099769;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131099770;
    /**
     * The values skip from 2131099770 to 2131099781, leaving ten numbers, 2131099771 through
     * 2131099780, without a field here.
     */
    public static final int btn_radio_off_mtrl = 2131099781;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131099782;
    public static final int btn_radio_on_mtrl = 2131099783;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131099784;
    /**
     * Distinct from kf_chat_unreadcount, which is 2131099961; code that compares against or
     * switches on one of them does not match the other.
     */
    public static final int chat_unreadcount = 2131099791;
    /**
     * Gap of 41 values, 2131099792 through 2131099832, before this constant.
     */
    public static final int dialog_background = 2131099833;
    /**
     * The emoji_kf_ suffixes sort as text, not as integers: after emoji_kf_1 (2131099838) come
     * emoji_kf_10 through emoji_kf_19, and emoji_kf_2 only gets 2131099849. So a suffix cannot be
     * turned into a value by arithmetic such as 2131099838 plus n minus 1; refer to each constant
     * by name or build a table from these fields.
     */
    public static final int emoji_kf_1 = 2131099838;
    public static final int emoji_kf_10 = 2131099839;
    public static final int emoji_kf_11 = 2131099840;
    public static final int emoji_kf_12 = 2131099841;
    public static final int emoji_kf_13 = 2131099842;
    public static final int emoji_kf_14 = 2131099843;
    public static final int emoji_kf_15 = 2131099844;
    public static final int emoji_kf_16 = 2131099845;
    public static final int emoji_kf_17 = 2131099846;
    public static final int emoji_kf_18 = 2131099847;
    public static final int emoji_kf_19 = 2131099848;
    /**
     * Follows emoji_kf_19 (2131099848) by one, because "2" sorts after "19" in text order.
     */
    public static final int emoji_kf_2 = 2131099849;
    public static final int emoji_kf_20 = 2131099850;
    public static final int emoji_kf_21 = 2131099851;
    public static final int emoji_kf_22 = 2131099852;
    public static final int emoji_kf_23 = 2131099853;
    public static final int emoji_kf_24 = 2131099854;
    public static final int emoji_kf_25 = 2131099855;
    public static final int emoji_kf_26 = 2131099856;
    public static final int emoji_kf_27 = 2131099857;
    public static final int emoji_kf_28 = 2131099858;
    public static final int emoji_kf_29 = 2131099859;
    public static final int emoji_kf_3 = 2131099860;
    public static final int emoji_kf_30 = 2131099861;
    public static final int emoji_kf_31 = 2131099862;
    public static final int emoji_kf_32 = 2131099863;
    public static final int emoji_kf_33 = 2131099864;
    public static final int emoji_kf_34 = 2131099865;
    public static final int emoji_kf_35 = 2131099866;
    public static final int emoji_kf_36 = 2131099867;
    public static final int emoji_kf_37 = 2131099868;
    public static final int emoji_kf_38 = 2131099869;
    public static final int emoji_kf_39 = 2131099870;
    public static final int emoji_kf_4 = 2131099871;
    public static final int emoji_kf_40 = 2131099872;
    public static final int emoji_kf_5 = 2131099873;
    public static final int emoji_kf_6 = 2131099874;
    public static final int emoji_kf_7 = 2131099875;
    public static final int emoji_kf_8 = 2131099876;
    /**
     * Last of the 40 emoji_kf_ constants, which occupy 2131099838 through 2131099877 without a
     * gap.
     */
    public static final int emoji_kf_9 = 2131099877;
    /**
     * The next 41 values, 2131099878 through 2131099918, have no field in this class.
     */
    public static final int icon_back = 2131099919;
    public static final int icon_checkmore = 2131099920;
    public static final int icon_common_problem_group_close = 2131099921;
    public static final int icon_common_problem_group_open = 2131099922;
    public static final int icon_common_problem_search_close = 2131099923;
    /**
     * The name is spelled icon_cpmmon, and it sorts after the icon_common_ names because 'p'
     * follows 'o'; code must use this exact spelling to reach 2131099924.
     */
    public static final int icon_cpmmon_problem_child = 2131099924;
    /**
     * Gap from 2131099925 through 2131099932 before this value.
     */
    public static final int icon_shop_close = 2131099933;
    /**
     * A separate constant from kf_image_download_fail_icon (2131100000); the two names share a
     * stem but not a value.
     */
    public static final int image_download_fail_icon = 2131099939;
    /**
     * Starts a run of 87 consecutive kf_ constants, 2131099947 through kf_voice_to_short at
     * 2131100033; the values 2131099940 through 2131099946 just before it have no field here.
     */
    public static final int kf_ask_like_icon_liked = 2131099947;
    public static final int kf_bg_my_label_selected = 2131099948;
    public static final int kf_bg_my_label_unselected = 2131099949;
    public static final int kf_btn_recorder_normal = 2131099950;
    public static final int kf_btn_recorder_press = 2131099951;
    public static final int kf_cancel = 2131099952;
    public static final int kf_chat_camera_f = 2131099953;
    public static final int kf_chat_camera_t = 2131099954;
    public static final int kf_chat_failure_msgs = 2131099955;
    public static final int kf_chat_file_download = 2131099956;
    public static final int kf_chat_file_icon = 2131099957;
    public static final int kf_chat_file_icon_from = 2131099958;
    public static final int kf_chat_send_btn_selector = 2131099959;
    public static final int kf_chat_tips_bg = 2131099960;
    public static final int kf_chat_unreadcount = 2131099961;
    public static final int kf_chatfrom_bg_normal = 2131099962;
    public static final int kf_chatfrom_voice_playing = 2131099963;
    /**
     * The three numbered _f names hold consecutive values 2131099964 to 2131099966 only because
     * their suffixes sort that way; the unsuffixed name above them holds 2131099963.
     */
    public static final int kf_chatfrom_voice_playing_f1 = 2131099964;
    public static final int kf_chatfrom_voice_playing_f2 = 2131099965;
    public static final int kf_chatfrom_voice_playing_f3 = 2131099966;
    public static final int kf_chatting_setmode_keyboard_btn = 2131099967;
    public static final int kf_chatting_setmode_keyboard_btn_normal = 2131099968;
    public static final int kf_chatting_setmode_keyboard_btn_pressed = 2131099969;
    public static final int kf_chatto_bg_normal = 2131099970;
    public static final int kf_chatto_bg_normal2 = 2131099971;
    public static final int kf_chatto_voice_playing = 2131099972;
    public static final int kf_chatto_voice_playing_f1 = 2131099973;
    public static final int kf_chatto_voice_playing_f2 = 2131099974;
    public static final int kf_chatto_voice_playing_f3 = 2131099975;
    public static final int kf_coner_bg = 2131099976;
    public static final int kf_d1 = 2131099977;
    public static final int kf_d2 = 2131099978;
    public static final int kf_dialog_loading_bg = 2131099979;
    public static final int kf_face_del_ico_dafeult = 2131099980;
    public static final int kf_face_del_ico_pressed = 2131099981;
    /**
     * Sorts after kf_face_del_ico_pressed because, at the first differing character, '_' (95) is
     * lower than 'n' (110).
     */
    public static final int kf_face_del_icon = 2131099982;
    public static final int kf_head_default_local = 2131099983;
    public static final int kf_head_default_robot = 2131099984;
    public static final int kf_ic_arrow_left = 2131099985;
    public static final int kf_ic_cycle = 2131099986;
    public static final int kf_ic_get_app_grey600_36dp = 2131099987;
    public static final int kf_ic_launcher = 2131099988;
    public static final int kf_icon_chat_emoji_checked = 2131099989;
    public static final int kf_icon_chat_emoji_normal = 2131099990;
    public static final int kf_icon_chat_file = 2131099991;
    public static final int kf_icon_chat_investigate = 2131099992;
    public static final int kf_icon_chat_photo = 2131099993;
    public static final int kf_icon_chat_pic = 2131099994;
    public static final int kf_icon_chat_question = 2131099995;
    public static final int kf_icon_chat_vedio = 2131099996;
    public static final int kf_icon_chat_voice = 2131099997;
    public static final int kf_icon_chattype_add = 2131099998;
    public static final int kf_icon_main_button = 2131099999;
    public static final int kf_image_download_fail_icon = 2131100000;
    public static final int kf_input_bar_bg_active = 2131100001;
    public static final int kf_input_bar_bg_normal = 2131100002;
    public static final int kf_investigate_cancel_btn = 2131100003;
    public static final int kf_investigate_edittext = 2131100004;
    public static final int kf_investigate_ok_btn = 2131100005;
    public static final int kf_investigate_select = 2131100006;
    public static final int kf_investigate_unselect = 2131100007;
    public static final int kf_item_viewpager = 2131100008;
    public static final int kf_main_background = 2131100009;
    public static final int kf_offlinedialog_et_bg = 2131100010;
    public static final int kf_pic_thumb_bg = 2131100011;
    public static final int kf_radiobutton_selector = 2131100012;
    public static final int kf_recorder = 2131100013;
    public static final int kf_robot_useful_blue = 2131100014;
    public static final int kf_robot_useful_grey = 2131100015;
    public static final int kf_robot_useless_blue = 2131100016;
    public static final int kf_robot_useless_grey = 2131100017;
    public static final int kf_selector_firstmine_text_color = 2131100018;
    public static final int kf_selector_select_my_labels = 2131100019;
    public static final int kf_v1 = 2131100020;
    public static final int kf_v2 = 2131100021;
    public static final int kf_v3 = 2131100022;
    public static final int kf_v4 = 2131100023;
    public static final int kf_v5 = 2131100024;
    public static final int kf_v6 = 2131100025;
    public static final int kf_v7 = 2131100026;
    /**
     * Placed after kf_v7 because the digit '7' (55) sorts before the underscore (95), so kf_v7 is
     * 2131100026 and this is 2131100027.
     */
    public static final int kf_v_anim1 = 2131100027;
    public static final int kf_v_anim1_left = 2131100028;
    public static final int kf_v_anim2 = 2131100029;
    public static final int kf_v_anim2_left = 2131100030;
    public static final int kf_v_anim3 = 2131100031;
    public static final int kf_v_anim3_left = 2131100032;
    /**
     * Follows the kf_v_anim names because "kf_v_" sorts before "kf_vo"; it closes the kf_ run at
     * 2131100033.
     */
    public static final int kf_voice_to_short = 2131100033;
    /**
     * The values 2131100034 through 2131100040 have no field in this class.
     */
    public static final int marker = 2131100041;
    /**
     * A gap of 24 values, 2131100042 through 2131100065, comes before this constant.
     */
    public static final int notification_action_background = 2131100066;
    public static final int notification_bg = 2131100067;
    public static final int notification_bg_low = 2131100068;
    public static final int notification_bg_low_normal = 2131100069;
    public static final int notification_bg_low_pressed = 2131100070;
    public static final int notification_bg_normal = 2131100071;
    public static final int notification_bg_normal_pressed = 2131100072;
    public static final int notification_icon_background = 2131100073;
    public static final int notification_template_icon_bg = 2131100074;
    public static final int notification_template_icon_low_bg = 2131100075;
    public static final int notification_tile_bg = 2131100076;
    /**
     * Sorts after every notification_ name because at the sixth character 'i' comes before 'y'.
     */
    public static final int notify_panel_notification_icon_bg = 2131100077;
    /**
     * Separate from kf_pic_thumb_bg (2131100011); the two names differ only by their prefix and
     * hold different values.
     */
    public static final int pic_thumb_bg = 2131100084;
    public static final int progressbar_refresh = 2131100089;
    /**
     * The values 2131100090 through 2131100120 have no field here.
     */
    public static final int setting = 2131100121;
    /**
     * The timelline_ names are used with this spelling, and they sort before title_bar_back
     * because 'm' comes before 't'.
     */
    public static final int timelline_dot_bottom = 2131100160;
    public static final int timelline_dot_first = 2131100161;
    public static final int timelline_dot_normal = 2131100162;
    public static final int title_bar_back = 2131100163;
    public static final int tooltip_frame_dark = 2131100164;
    public static final int tooltip_frame_light = 2131100165;
    /**
     * Gap from 2131100166 through 2131100180. This pair ends the class at 2131100182, the largest
     * value here and still below Integer.MAX_VALUE (2147483647), so every constant in the class is
     * positive.
     */
    public static final int white_shape_radius = 2131100181;
    public static final int white_shape_radius2 = 2131100182;
}
