/*
 * Gives each drawable resource name in the com.lb.recordIdentify package a fixed int id, as 528
 * public static final int constants. The names run in character order, and the values rise by
 * exactly one per entry from 0x7f060009 to 0x7f060218, so each name has its own value and no two
 * names share one. The class holds no state and no methods. Its ints are the kind of id that
 * Android resource APIs such as Context.getDrawable, ContextCompat.getDrawable or
 * ImageView.setImageResource take to look up a drawable for the current device configuration.
 */
package com.lb.recordIdentify;

/**
 * The class is final and declares only constants, so the implicit public no-argument constructor
 * would build an object with nothing in it; fields are read statically as R$drawable.name. Each
 * field is a static final int set from a literal, which makes it a compile-time constant. javac
 * copies the number into every class that refers to it, so a class compiled against older values
 * keeps those numbers until it is recompiled. The fields can also serve as case labels in a
 * switch.
 */
public final class R$drawable {
    /**
     * This is the lowest id in the class. In the Android resource id layout, the top byte (0x7f)
     * is the package, the next byte (0x06) is the resource type, and the low sixteen bits are the
     * entry index, here 0x0009. Every constant below shares the 0x7f06 prefix and differs only in
     * that index.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f060009;
    /**
     * From here on, each value is its predecessor plus one, for example 0x7f060009 + 1 =
     * 0x7f06000a. So an entry's index equals 9 plus its zero-based position in this list;
     * abc_action_bar_item_background_material is position 1 and index 0x000a.
     */
    public static final int abc_action_bar_item_background_material = 0x7f06000a;
    public static final int abc_btn_borderless_material = 0x7f06000b;
    public static final int abc_btn_check_material = 0x7f06000c;
    /**
     * This name sorts right after abc_btn_check_material because a name that is a prefix of
     * another comes first. The shorter name gets 0x7f06000c and this one gets 0x7f06000d.
     */
    public static final int abc_btn_check_material_anim = 0x7f06000d;
    /**
     * The frame suffixes are zero-padded, so character order and numeric order agree: _000 gets
     * 0x7f06000e and _015 gets 0x7f06000f, one apart.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f06000e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f06000f;
    public static final int abc_btn_colored_material = 0x7f060010;
    public static final int abc_btn_default_mtrl_shape = 0x7f060011;
    public static final int abc_btn_radio_material = 0x7f060012;
    public static final int abc_btn_radio_material_anim = 0x7f060013;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f060014;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f060015;
    /**
     * The same padding on five digits keeps _00001 (0x7f060016) ahead of _00012 (0x7f060017), even
     * though the names are compared character by character.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f060016;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f060017;
    public static final int abc_cab_background_internal_bg = 0x7f060018;
    public static final int abc_cab_background_top_material = 0x7f060019;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f06001a;
    public static final int abc_control_background_material = 0x7f06001b;
    public static final int abc_dialog_material_background = 0x7f06001c;
    public static final int abc_edit_text_material = 0x7f06001d;
    public static final int abc_ic_ab_back_material = 0x7f06001e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f06001f;
    public static final int abc_ic_clear_material = 0x7f060020;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060021;
    public static final int abc_ic_go_search_api_material = 0x7f060022;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f060023;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f060024;
    public static final int abc_ic_menu_overflow_material = 0x7f060025;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f060026;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f060027;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f060028;
    public static final int abc_ic_search_api_material = 0x7f060029;
    /**
     * The three abc_ic_star_black sizes take 0x7f06002a to 0x7f06002c. The half variants follow at
     * 0x7f06002d to 0x7f06002f because the 'b' of black sorts before the 'h' of half, so in this
     * block each size's half variant sits three above its full one.
     */
    public static final int abc_ic_star_black_16dp = 0x7f06002a;
    public static final int abc_ic_star_black_36dp = 0x7f06002b;
    public static final int abc_ic_star_black_48dp = 0x7f06002c;
    public static final int abc_ic_star_half_black_16dp = 0x7f06002d;
    public static final int abc_ic_star_half_black_36dp = 0x7f06002e;
    public static final int abc_ic_star_half_black_48dp = 0x7f06002f;
    public static final int abc_ic_voice_search_api_material = 0x7f060030;
    public static final int abc_item_background_holo_dark = 0x7f060031;
    public static final int abc_item_background_holo_light = 0x7f060032;
    public static final int abc_list_divider_material = 0x7f060033;
    public static final int abc_list_divider_mtrl_alpha = 0x7f060034;
    public static final int abc_list_focused_holo = 0x7f060035;
    public static final int abc_list_longpressed_holo = 0x7f060036;
    public static final int abc_list_pressed_holo_dark = 0x7f060037;
    public static final int abc_list_pressed_holo_light = 0x7f060038;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f060039;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f06003a;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f06003b;
    public static final int abc_list_selector_disabled_holo_light = 0x7f06003c;
    public static final int abc_list_selector_holo_dark = 0x7f06003d;
    public static final int abc_list_selector_holo_light = 0x7f06003e;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f06003f;
    public static final int abc_popup_background_mtrl_mult = 0x7f060040;
    public static final int abc_ratingbar_indicator_material = 0x7f060041;
    public static final int abc_ratingbar_material = 0x7f060042;
    public static final int abc_ratingbar_small_material = 0x7f060043;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f060044;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f060045;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f060046;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f060047;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f060048;
    public static final int abc_seekbar_thumb_material = 0x7f060049;
    public static final int abc_seekbar_tick_mark_material = 0x7f06004a;
    public static final int abc_seekbar_track_material = 0x7f06004b;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f06004c;
    public static final int abc_spinner_textfield_background_material = 0x7f06004d;
    public static final int abc_switch_thumb_material = 0x7f06004e;
    public static final int abc_switch_track_mtrl_alpha = 0x7f06004f;
    public static final int abc_tab_indicator_material = 0x7f060050;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f060051;
    public static final int abc_text_cursor_material = 0x7f060052;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f060053;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f060054;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f060055;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f060056;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f060057;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f060058;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f060059;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f06005a;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f06005b;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f06005c;
    public static final int abc_textfield_search_material = 0x7f06005d;
    public static final int abc_vector_test = 0x7f06005e;
    public static final int act_export_icon = 0x7f06005f;
    /**
     * Each value is tied to the entry's place in this sorted list. A resource build that adds a
     * name sorting earlier may therefore move every later id up by one, so an id written to
     * storage can point at a different drawable after an update, while the name stays the same.
     */
    public static final int app_bg = 0x7f060060;
    public static final int arrow_down = 0x7f060061;
    public static final int arrow_down_2 = 0x7f060062;
    /**
     * banner1 to banner3 are consecutive, 0x7f060063 to 0x7f060065, so banner1 + n - 1 gives
     * bannerN for n from 1 to 3. banner_chinese follows at 0x7f060066 because digit characters
     * sort before the underscore.
     */
    public static final int banner1 = 0x7f060063;
    public static final int banner2 = 0x7f060064;
    public static final int banner3 = 0x7f060065;
    public static final int banner_chinese = 0x7f060066;
    public static final int banner_english = 0x7f060067;
    public static final int banner_france = 0x7f060068;
    public static final int banner_germany = 0x7f060069;
    public static final int banner_korea = 0x7f06006a;
    public static final int banner_netherlands = 0x7f06006b;
    public static final int banner_portugal = 0x7f06006c;
    public static final int banner_russia = 0x7f06006d;
    public static final int beisu_select = 0x7f06006e;
    public static final int bg_chat_tag_label = 0x7f06006f;
    public static final int bg_circle_fe6b6b = 0x7f060070;
    public static final int bg_flow_item = 0x7f060071;
    public static final int bg_order_bg_radis = 0x7f060072;
    public static final int bg_order_button = 0x7f060073;
    public static final int bg_order_button_fill = 0x7f060074;
    public static final int bg_yy = 0x7f060075;
    public static final int btn_bg_yy_yellow = 0x7f060076;
    public static final int btn_checkbox_checked_mtrl = 0x7f060077;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f060078;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f060079;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f06007a;
    /**
     * btn_close_3, btn_close_4 and btn_close_5 take 0x7f06007b to 0x7f06007d in order; with
     * single-digit suffixes, numeric and character order are the same here.
     */
    public static final int btn_close_3 = 0x7f06007b;
    public static final int btn_close_4 = 0x7f06007c;
    public static final int btn_close_5 = 0x7f06007d;
    public static final int btn_guanbi = 0x7f06007e;
    public static final int btn_huatong_no_yy = 0x7f06007f;
    public static final int btn_leftslow = 0x7f060080;
    public static final int btn_login_normal = 0x7f060081;
    public static final int btn_login_press = 0x7f060082;
    public static final int btn_normal_press = 0x7f060083;
    public static final int btn_open_vip = 0x7f060084;
    public static final int btn_radio_off_mtrl = 0x7f060085;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f060086;
    public static final int btn_radio_on_mtrl = 0x7f060087;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f060088;
    public static final int btn_rightkuaijin = 0x7f060089;
    public static final int btn_user_denglu = 0x7f06008a;
    public static final int btn_white = 0x7f06008b;
    public static final int btn_wihte_yy = 0x7f06008c;
    public static final int canel_user = 0x7f06008d;
    public static final int cashier_progress_bar_bg = 0x7f06008e;
    public static final int chat_unreadcount = 0x7f06008f;
    public static final int circle_bg = 0x7f060090;
    /**
     * close (0x7f060091), close_01, close_4 and close_ysq (0x7f060094) show the sort rules
     * together: the bare prefix comes first, then suffixes by their first differing character, '0'
     * before '4' before 'y'.
     */
    public static final int close = 0x7f060091;
    public static final int close_01 = 0x7f060092;
    public static final int close_4 = 0x7f060093;
    public static final int close_ysq = 0x7f060094;
    public static final int common_select_title_right = 0x7f060095;
    public static final int common_vip = 0x7f060096;
    public static final int copy_record = 0x7f060097;
    /**
     * The country_ block holds 24 consecutive ids, 0x7f060098 through 0x7f0600af (0xaf - 0x98 + 1
     * = 24). Its order comes only from the spelled names, so position carries no information
     * beyond alphabetical rank.
     */
    public static final int country_aishaniya = 0x7f060098;
    public static final int country_alb = 0x7f060099;
    public static final int country_bajialiy = 0x7f06009a;
    public static final int country_bolan = 0x7f06009b;
    public static final int country_danmai = 0x7f06009c;
    public static final int country_deiguo = 0x7f06009d;
    public static final int country_ey = 0x7f06009e;
    public static final int country_fenlanyu = 0x7f06009f;
    public static final int country_fy = 0x7f0600a0;
    public static final int country_helanyu = 0x7f0600a1;
    public static final int country_hy = 0x7f0600a2;
    public static final int country_jiekeyu = 0x7f0600a3;
    public static final int country_luomaniyayu = 0x7f0600a4;
    public static final int country_ptyy = 0x7f0600a5;
    public static final int country_ruidianyu = 0x7f0600a6;
    public static final int country_ry = 0x7f0600a7;
    public static final int country_siluowenniyayu = 0x7f0600a8;
    public static final int country_taiyu = 0x7f0600a9;
    public static final int country_xibanya = 0x7f0600aa;
    public static final int country_xila = 0x7f0600ab;
    public static final int country_xuliya = 0x7f0600ac;
    public static final int country_yidali = 0x7f0600ad;
    public static final int country_yingyu = 0x7f0600ae;
    public static final int country_yuelanyu = 0x7f0600af;
    public static final int cut_boxing_bk = 0x7f0600b0;
    public static final int cut_btn_bg = 0x7f0600b1;
    public static final int cut_end = 0x7f0600b2;
    public static final int cut_end_sj = 0x7f0600b3;
    public static final int cut_record = 0x7f0600b4;
    public static final int cut_start = 0x7f0600b5;
    public static final int cut_start_sj = 0x7f0600b6;
    public static final int del_icon = 0x7f0600b7;
    public static final int del_pop = 0x7f0600b8;
    public static final int dialog_background = 0x7f0600b9;
    public static final int dialog_bottom_btn_bg_f8f8f8 = 0x7f0600ba;
    public static final int dialog_loading_bg = 0x7f0600bb;
    public static final int divider_recycler = 0x7f0600bc;
    public static final int duihao = 0x7f0600bd;
    /**
     * The 40 emoji_kf ids, 0x7f0600be to 0x7f0600e5, follow the character order of the names, not
     * the numeric order of the suffix. emoji_kf_1 is followed by emoji_kf_10 through emoji_kf_19,
     * and only then by emoji_kf_2. So emoji_kf_1 + (n - 1) does not give emoji_kf_n: for n = 2 it
     * gives 0x7f0600bf, which is emoji_kf_10. A lookup by number has to name each field or go
     * through a table built from them.
     */
    public static final int emoji_kf_1 = 0x7f0600be;
    public static final int emoji_kf_10 = 0x7f0600bf;
    public static final int emoji_kf_11 = 0x7f0600c0;
    public static final int emoji_kf_12 = 0x7f0600c1;
    public static final int emoji_kf_13 = 0x7f0600c2;
    public static final int emoji_kf_14 = 0x7f0600c3;
    public static final int emoji_kf_15 = 0x7f0600c4;
    public static final int emoji_kf_16 = 0x7f0600c5;
    public static final int emoji_kf_17 = 0x7f0600c6;
    public static final int emoji_kf_18 = 0x7f0600c7;
    public static final int emoji_kf_19 = 0x7f0600c8;
    /**
     * emoji_kf_2 is 0x7f0600c9, eleven above emoji_kf_1, because the ten names emoji_kf_10 to
     * emoji_kf_19 sort between them. emoji_kf_3 lands another eleven higher, at 0x7f0600d4.
     */
    public static final int emoji_kf_2 = 0x7f0600c9;
    public static final int emoji_kf_20 = 0x7f0600ca;
    public static final int emoji_kf_21 = 0x7f0600cb;
    public static final int emoji_kf_22 = 0x7f0600cc;
    public static final int emoji_kf_23 = 0x7f0600cd;
    public static final int emoji_kf_24 = 0x7f0600ce;
    public static final int emoji_kf_25 = 0x7f0600cf;
    public static final int emoji_kf_26 = 0x7f0600d0;
    public static final int emoji_kf_27 = 0x7f0600d1;
    public static final int emoji_kf_28 = 0x7f0600d2;
    public static final int emoji_kf_29 = 0x7f0600d3;
    public static final int emoji_kf_3 = 0x7f0600d4;
    public static final int emoji_kf_30 = 0x7f0600d5;
    public static final int emoji_kf_31 = 0x7f0600d6;
    public static final int emoji_kf_32 = 0x7f0600d7;
    public static final int emoji_kf_33 = 0x7f0600d8;
    public static final int emoji_kf_34 = 0x7f0600d9;
    public static final int emoji_kf_35 = 0x7f0600da;
    public static final int emoji_kf_36 = 0x7f0600db;
    public static final int emoji_kf_37 = 0x7f0600dc;
    public static final int emoji_kf_38 = 0x7f0600dd;
    public static final int emoji_kf_39 = 0x7f0600de;
    /**
     * emoji_kf_4 (0x7f0600df) has only emoji_kf_40 between it and emoji_kf_5, since no name from
     * emoji_kf_41 up appears in the list. The step from 4 to 5 is therefore two, not eleven.
     */
    public static final int emoji_kf_4 = 0x7f0600df;
    public static final int emoji_kf_40 = 0x7f0600e0;
    /**
     * No two-digit names come between emoji_kf_5 and emoji_kf_9, so these five are consecutive,
     * 0x7f0600e1 to 0x7f0600e5, and plain offsets work only within this tail.
     */
    public static final int emoji_kf_5 = 0x7f0600e1;
    public static final int emoji_kf_6 = 0x7f0600e2;
    public static final int emoji_kf_7 = 0x7f0600e3;
    public static final int emoji_kf_8 = 0x7f0600e4;
    public static final int emoji_kf_9 = 0x7f0600e5;
    public static final int export_audio = 0x7f0600e6;
    public static final int export_file = 0x7f0600e7;
    public static final int export_record = 0x7f0600e8;
    public static final int file_empty = 0x7f0600e9;
    public static final int file_fragment_title_menu = 0x7f0600ea;
    /**
     * fm_me_24_kf opens the fm_me_ names at 0x7f0600eb because digits sort below lowercase
     * letters, ahead of fm_me_about at 0x7f0600ec.
     */
    public static final int fm_me_24_kf = 0x7f0600eb;
    public static final int fm_me_about = 0x7f0600ec;
    public static final int fm_me_contacts_kf = 0x7f0600ed;
    public static final int fm_me_formats = 0x7f0600ee;
    public static final int fm_me_helper = 0x7f0600ef;
    public static final int fm_me_line = 0x7f0600f0;
    public static final int fm_me_multi_language = 0x7f0600f1;
    public static final int fm_me_no_times = 0x7f0600f2;
    public static final int fm_me_recognition = 0x7f0600f3;
    public static final int fm_me_request = 0x7f0600f4;
    public static final int fm_me_setting = 0x7f0600f5;
    public static final int fm_me_translation_tx = 0x7f0600f6;
    public static final int fm_me_vip = 0x7f0600f7;
    public static final int fm_me_vip_tx = 0x7f0600f8;
    public static final int fm_record_lyj_icon = 0x7f0600f9;
    public static final int fm_record_wbyy_bg = 0x7f0600fa;
    public static final int fm_record_wbyy_icon = 0x7f0600fb;
    public static final int fm_record_yy_fy_bg = 0x7f0600fc;
    public static final int fm_record_yy_tx_bg = 0x7f0600fd;
    public static final int fm_record_yy_tx_icon = 0x7f0600fe;
    public static final int fm_record_yyfy_icon = 0x7f0600ff;
    public static final int fragment_m_bg = 0x7f060100;
    public static final int fragment_me_top = 0x7f060101;
    public static final int fragment_record_item_bg = 0x7f060102;
    /**
     * The bare fragment_record_item_bg (0x7f060102) is a prefix of this name, so it comes first
     * and this name takes the next id, 0x7f060103.
     */
    public static final int fragment_record_item_bg2 = 0x7f060103;
    public static final int fragment_record_top_vip = 0x7f060104;
    public static final int guide_know_bg = 0x7f060105;
    public static final int helper_centre_line = 0x7f060106;
    public static final int ic_icon_user_weixin = 0x7f060107;
    public static final int ic_launcher_background = 0x7f060108;
    public static final int ic_launcher_foreground = 0x7f060109;
    public static final int ic_login_phone = 0x7f06010a;
    public static final int ic_module_launch_bg = 0x7f06010b;
    public static final int ic_module_open_vip_btn_bg = 0x7f06010c;
    public static final int ic_module_vip_top_bg = 0x7f06010d;
    public static final int icon_alipay_pay = 0x7f06010e;
    public static final int icon_back = 0x7f06010f;
    public static final int icon_checkmore = 0x7f060110;
    public static final int icon_common_problem_group_close = 0x7f060111;
    public static final int icon_common_problem_group_open = 0x7f060112;
    public static final int icon_common_problem_search_close = 0x7f060113;
    public static final int icon_cpmmon_problem_child = 0x7f060114;
    public static final int icon_full = 0x7f060115;
    public static final int icon_full_all = 0x7f060116;
    public static final int icon_microphone = 0x7f060117;
    public static final int icon_microphone_blue = 0x7f060118;
    public static final int icon_notification = 0x7f060119;
    public static final int icon_pause = 0x7f06011a;
    public static final int icon_question = 0x7f06011b;
    public static final int icon_recorder = 0x7f06011c;
    public static final int icon_shop_close = 0x7f06011d;
    public static final int icon_start = 0x7f06011e;
    public static final int icon_user_qq = 0x7f06011f;
    public static final int icon_wx_pay = 0x7f060120;
    public static final int icon_yinyuetubiao = 0x7f060121;
    public static final int icon_zhuanhuan = 0x7f060122;
    public static final int image_download_fail_icon = 0x7f060123;
    public static final int img_head01 = 0x7f060124;
    public static final int img_head02 = 0x7f060125;
    public static final int item_file_logo = 0x7f060126;
    public static final int iv_guide_buttom = 0x7f060127;
    public static final int iv_guide_buttom2 = 0x7f060128;
    public static final int iv_guide_del = 0x7f060129;
    public static final int iv_module_voice_break = 0x7f06012a;
    public static final int kf_ask_like_icon_liked = 0x7f06012b;
    public static final int kf_bg_my_label_selected = 0x7f06012c;
    public static final int kf_bg_my_label_unselected = 0x7f06012d;
    public static final int kf_btn_recorder_normal = 0x7f06012e;
    public static final int kf_btn_recorder_press = 0x7f06012f;
    public static final int kf_cancel = 0x7f060130;
    public static final int kf_chat_camera_f = 0x7f060131;
    public static final int kf_chat_camera_t = 0x7f060132;
    public static final int kf_chat_failure_msgs = 0x7f060133;
    public static final int kf_chat_file_download = 0x7f060134;
    public static final int kf_chat_file_icon = 0x7f060135;
    public static final int kf_chat_file_icon_from = 0x7f060136;
    public static final int kf_chat_send_btn_selector = 0x7f060137;
    public static final int kf_chat_tips_bg = 0x7f060138;
    public static final int kf_chat_unreadcount = 0x7f060139;
    public static final int kf_chatfrom_bg_normal = 0x7f06013a;
    /**
     * kf_chatfrom_voice_playing (0x7f06013b) is followed by its _f1 to _f3 names at 0x7f06013c to
     * 0x7f06013e, so frame k is the base id plus k for k from 1 to 3. The kf_chatto_ set below
     * keeps the same spacing from its base at 0x7f060144.
     */
    public static final int kf_chatfrom_voice_playing = 0x7f06013b;
    public static final int kf_chatfrom_voice_playing_f1 = 0x7f06013c;
    public static final int kf_chatfrom_voice_playing_f2 = 0x7f06013d;
    public static final int kf_chatfrom_voice_playing_f3 = 0x7f06013e;
    public static final int kf_chatting_setmode_keyboard_btn = 0x7f06013f;
    public static final int kf_chatting_setmode_keyboard_btn_normal = 0x7f060140;
    public static final int kf_chatting_setmode_keyboard_btn_pressed = 0x7f060141;
    public static final int kf_chatto_bg_normal = 0x7f060142;
    public static final int kf_chatto_bg_normal2 = 0x7f060143;
    public static final int kf_chatto_voice_playing = 0x7f060144;
    public static final int kf_chatto_voice_playing_f1 = 0x7f060145;
    public static final int kf_chatto_voice_playing_f2 = 0x7f060146;
    public static final int kf_chatto_voice_playing_f3 = 0x7f060147;
    public static final int kf_coner_bg = 0x7f060148;
    public static final int kf_d1 = 0x7f060149;
    public static final int kf_d2 = 0x7f06014a;
    public static final int kf_dialog_loading_bg = 0x7f06014b;
    public static final int kf_face_del_ico_dafeult = 0x7f06014c;
    public static final int kf_face_del_ico_pressed = 0x7f06014d;
    public static final int kf_face_del_icon = 0x7f06014e;
    public static final int kf_head_default_local = 0x7f06014f;
    public static final int kf_head_default_robot = 0x7f060150;
    public static final int kf_ic_arrow_left = 0x7f060151;
    public static final int kf_ic_cycle = 0x7f060152;
    public static final int kf_ic_get_app_grey600_36dp = 0x7f060153;
    public static final int kf_ic_launcher = 0x7f060154;
    public static final int kf_icon_chat_emoji_checked = 0x7f060155;
    public static final int kf_icon_chat_emoji_normal = 0x7f060156;
    public static final int kf_icon_chat_file = 0x7f060157;
    public static final int kf_icon_chat_investigate = 0x7f060158;
    public static final int kf_icon_chat_photo = 0x7f060159;
    public static final int kf_icon_chat_pic = 0x7f06015a;
    public static final int kf_icon_chat_question = 0x7f06015b;
    public static final int kf_icon_chat_vedio = 0x7f06015c;
    public static final int kf_icon_chat_voice = 0x7f06015d;
    public static final int kf_icon_chattype_add = 0x7f06015e;
    public static final int kf_icon_main_button = 0x7f06015f;
    public static final int kf_image_download_fail_icon = 0x7f060160;
    public static final int kf_input_bar_bg_active = 0x7f060161;
    public static final int kf_input_bar_bg_normal = 0x7f060162;
    public static final int kf_investigate_cancel_btn = 0x7f060163;
    public static final int kf_investigate_edittext = 0x7f060164;
    public static final int kf_investigate_ok_btn = 0x7f060165;
    public static final int kf_investigate_select = 0x7f060166;
    public static final int kf_investigate_unselect = 0x7f060167;
    public static final int kf_item_viewpager = 0x7f060168;
    public static final int kf_main_background = 0x7f060169;
    public static final int kf_offlinedialog_et_bg = 0x7f06016a;
    public static final int kf_pic_thumb_bg = 0x7f06016b;
    public static final int kf_radiobutton_selector = 0x7f06016c;
    public static final int kf_recorder = 0x7f06016d;
    public static final int kf_robot_useful_blue = 0x7f06016e;
    public static final int kf_robot_useful_grey = 0x7f06016f;
    public static final int kf_robot_useless_blue = 0x7f060170;
    public static final int kf_robot_useless_grey = 0x7f060171;
    public static final int kf_selector_firstmine_text_color = 0x7f060172;
    public static final int kf_selector_select_my_labels = 0x7f060173;
    /**
     * kf_v1 to kf_v7 run from 0x7f060174 to 0x7f06017a, so kf_vN is 0x7f060173 + N for N from 1 to
     * 7.
     */
    public static final int kf_v1 = 0x7f060174;
    public static final int kf_v2 = 0x7f060175;
    public static final int kf_v3 = 0x7f060176;
    public static final int kf_v4 = 0x7f060177;
    public static final int kf_v5 = 0x7f060178;
    public static final int kf_v6 = 0x7f060179;
    public static final int kf_v7 = 0x7f06017a;
    /**
     * The kf_v_anim names sort after kf_v7 because '7' comes before '_'. Each frame is followed by
     * its _left variant, so the plain frames step by two: anim1 is 0x7f06017b, anim2 is 0x7f06017d
     * and anim3 is 0x7f06017f, with each _left at the frame's id plus one.
     */
    public static final int kf_v_anim1 = 0x7f06017b;
    public static final int kf_v_anim1_left = 0x7f06017c;
    public static final int kf_v_anim2 = 0x7f06017d;
    public static final int kf_v_anim2_left = 0x7f06017e;
    public static final int kf_v_anim3 = 0x7f06017f;
    public static final int kf_v_anim3_left = 0x7f060180;
    public static final int kf_voice_to_short = 0x7f060181;
    public static final int line_1 = 0x7f060182;
    public static final int loading01 = 0x7f060183;
    public static final int login_qita = 0x7f060184;
    public static final int login_wx_login_btn = 0x7f060185;
    public static final int main_tab_file_normal = 0x7f060186;
    public static final int main_tab_file_select = 0x7f060187;
    public static final int mangy_manger = 0x7f060188;
    public static final int marker = 0x7f060189;
    public static final int module_detain_bg = 0x7f06018a;
    public static final int module_detain_break = 0x7f06018b;
    public static final int module_detain_btn_bg = 0x7f06018c;
    public static final int module_detain_time_logo = 0x7f06018d;
    public static final int module_detain_top_bg = 0x7f06018e;
    public static final int module_dialog_detain_bg = 0x7f06018f;
    public static final int module_fm_record_top_bg = 0x7f060190;
    public static final int module_me_bg = 0x7f060191;
    public static final int module_me_vip_bg = 0x7f060192;
    public static final int module_open_vip_item_logo = 0x7f060193;
    public static final int module_open_vip_line = 0x7f060194;
    /**
     * module_open_vip_logo_1 to _6 take 0x7f060195 to 0x7f06019a, so logo N is 0x7f060194 + N. A
     * name ending in _10 would sort between _1 and _2 and shift that offset.
     */
    public static final int module_open_vip_logo_1 = 0x7f060195;
    public static final int module_open_vip_logo_2 = 0x7f060196;
    public static final int module_open_vip_logo_3 = 0x7f060197;
    public static final int module_open_vip_logo_4 = 0x7f060198;
    public static final int module_open_vip_logo_5 = 0x7f060199;
    public static final int module_open_vip_logo_6 = 0x7f06019a;
    public static final int module_open_vip_normal = 0x7f06019b;
    public static final int module_open_vip_selected = 0x7f06019c;
    public static final int module_open_vip_top = 0x7f06019d;
    public static final int module_open_vip_zs_top = 0x7f06019e;
    public static final int module_white_break = 0x7f06019f;
    public static final int next_arrow_right = 0x7f0601a0;
    public static final int no_file_to_record = 0x7f0601a1;
    public static final int notification_action_background = 0x7f0601a2;
    /**
     * In the notification_bg family, bare names come before their suffixed forms. notification_bg
     * is 0x7f0601a3; notification_bg_low and its _normal and _pressed forms take 0x7f0601a4 to
     * 0x7f0601a6; notification_bg_normal and notification_bg_normal_pressed follow at 0x7f0601a7
     * and 0x7f0601a8.
     */
    public static final int notification_bg = 0x7f0601a3;
    public static final int notification_bg_low = 0x7f0601a4;
    public static final int notification_bg_low_normal = 0x7f0601a5;
    public static final int notification_bg_low_pressed = 0x7f0601a6;
    public static final int notification_bg_normal = 0x7f0601a7;
    public static final int notification_bg_normal_pressed = 0x7f0601a8;
    public static final int notification_icon_background = 0x7f0601a9;
    public static final int notification_template_icon_bg = 0x7f0601aa;
    public static final int notification_template_icon_low_bg = 0x7f0601ab;
    public static final int notification_tile_bg = 0x7f0601ac;
    public static final int notify_panel_notification_icon_bg = 0x7f0601ad;
    public static final int open_vip_bottom_bg = 0x7f0601ae;
    public static final int open_vip_top_bg = 0x7f0601af;
    public static final int open_vip_top_bottom_bg = 0x7f0601b0;
    public static final int open_vip_top_logo = 0x7f0601b1;
    public static final int other_login = 0x7f0601b2;
    public static final int pause_record = 0x7f0601b3;
    public static final int pic_thumb_bg = 0x7f0601b4;
    public static final int player_position_line = 0x7f0601b5;
    public static final int pop_bg = 0x7f0601b6;
    public static final int pri1 = 0x7f0601b7;
    public static final int pri2 = 0x7f0601b8;
    public static final int progressbar_refresh = 0x7f0601b9;
    public static final int real_tranfer = 0x7f0601ba;
    public static final int real_tranfer_bg = 0x7f0601bb;
    public static final int real_tranfer_bg2 = 0x7f0601bc;
    public static final int real_tranfer_ing_bg = 0x7f0601bd;
    public static final int real_tranfer_tx_bg = 0x7f0601be;
    public static final int record_bt_bg = 0x7f0601bf;
    public static final int record_microphone = 0x7f0601c0;
    public static final int record_real_recog_language_tx_bg = 0x7f0601c1;
    public static final int recorder = 0x7f0601c2;
    public static final int red_del = 0x7f0601c3;
    public static final int rename_dialog_input_bg = 0x7f0601c4;
    public static final int sanjiao_down = 0x7f0601c5;
    public static final int select_cut_text_color = 0x7f0601c6;
    public static final int select_dialog_bottom_left_bg = 0x7f0601c7;
    public static final int select_dialog_bottom_left_f8f8f8bg = 0x7f0601c8;
    public static final int select_dialog_bottom_right_bg = 0x7f0601c9;
    public static final int select_dialog_bottom_right_f8f8f8bg = 0x7f0601ca;
    public static final int select_normal_bg = 0x7f0601cb;
    public static final int select_normal_white_bg = 0x7f0601cc;
    public static final int select_select_all = 0x7f0601cd;
    public static final int select_send_code_bg = 0x7f0601ce;
    /**
     * selected (0x7f0601cf) lands after every select_ name and before every selector_ name. '_'
     * sorts below 'e', and when selected is compared with selector, the 'e' sorts below the 'o'.
     */
    public static final int selected = 0x7f0601cf;
    public static final int selector_cut_btn_bg = 0x7f0601d0;
    public static final int selector_login_bg = 0x7f0601d1;
    public static final int selector_main_tab_file = 0x7f0601d2;
    public static final int selector_main_tab_me = 0x7f0601d3;
    public static final int selector_main_tab_record = 0x7f0601d4;
    public static final int selector_pay_yaer_order = 0x7f0601d5;
    public static final int selector_pay_zs_order = 0x7f0601d6;
    public static final int selector_voice_speak = 0x7f0601d7;
    public static final int send_code_bg = 0x7f0601d8;
    public static final int setting = 0x7f0601d9;
    /**
     * shape_1097ff_bg opens the shape_ names at 0x7f0601da because digits sort below lowercase
     * letters.
     */
    public static final int shape_1097ff_bg = 0x7f0601da;
    public static final int shape_blue_btn = 0x7f0601db;
    public static final int shape_circle_unselected = 0x7f0601dc;
    public static final int shape_contact_customer_service_dialog_bg = 0x7f0601dd;
    public static final int shape_contact_customer_service_dialog_btn_bg = 0x7f0601de;
    public static final int shape_dbdbdb_bg = 0x7f0601df;
    public static final int shape_dialog_bottom_left_f8f8f8 = 0x7f0601e0;
    public static final int shape_dialog_bottom_left_normal = 0x7f0601e1;
    public static final int shape_dialog_bottom_left_press = 0x7f0601e2;
    public static final int shape_dialog_bottom_right_f8f8f8 = 0x7f0601e3;
    public static final int shape_dialog_bottom_right_normal = 0x7f0601e4;
    public static final int shape_dialog_bottom_right_press = 0x7f0601e5;
    public static final int shape_frame_bg = 0x7f0601e6;
    public static final int shape_language_list_zm = 0x7f0601e7;
    public static final int shape_login_normal = 0x7f0601e8;
    public static final int shape_login_press = 0x7f0601e9;
    public static final int shape_privacy_canel = 0x7f0601ea;
    public static final int shape_privacy_confirm = 0x7f0601eb;
    public static final int shape_real_time_tranfer_language_bg = 0x7f0601ec;
    public static final int shape_red_btn = 0x7f0601ed;
    public static final int shape_share_select_type_bg = 0x7f0601ee;
    public static final int shape_share_select_type_bg_press = 0x7f0601ef;
    public static final int shape_voice_tran = 0x7f0601f0;
    public static final int shape_voice_tran_left = 0x7f0601f1;
    public static final int shape_voice_translator_bottom_bg = 0x7f0601f2;
    public static final int shape_white_btn = 0x7f0601f3;
    public static final int share = 0x7f0601f4;
    public static final int share_qq = 0x7f0601f5;
    public static final int share_wx = 0x7f0601f6;
    public static final int shouye_bg = 0x7f0601f7;
    public static final int shouye_line_hexingongn = 0x7f0601f8;
    public static final int sound_play = 0x7f0601f9;
    public static final int start_record = 0x7f0601fa;
    /**
     * tab_me_normal and tab_me_selected (0x7f0601fb, 0x7f0601fc) form a pair, and the tab_record
     * pair takes the next two ids, so within each pair the selected id is the normal id plus one.
     */
    public static final int tab_me_normal = 0x7f0601fb;
    public static final int tab_me_selected = 0x7f0601fc;
    public static final int tab_record_normal = 0x7f0601fd;
    public static final int tab_record_selected = 0x7f0601fe;
    public static final int temp_head = 0x7f0601ff;
    /**
     * The three timelline_dot names are ordered bottom, first, normal by spelling alone
     * (0x7f060200 to 0x7f060202), so bottom gets the lowest of the three ids.
     */
    public static final int timelline_dot_bottom = 0x7f060200;
    public static final int timelline_dot_first = 0x7f060201;
    public static final int timelline_dot_normal = 0x7f060202;
    public static final int title_bar_back = 0x7f060203;
    public static final int tooltip_frame_dark = 0x7f060204;
    public static final int tooltip_frame_light = 0x7f060205;
    public static final int tranfer_voice = 0x7f060206;
    public static final int transale_tx = 0x7f060207;
    public static final int translator_hint_icon = 0x7f060208;
    public static final int unlogin_logo = 0x7f060209;
    /**
     * unselected (0x7f06020a) is a prefix of unselected_white, so it comes first and the white
     * variant takes 0x7f06020b.
     */
    public static final int unselected = 0x7f06020a;
    public static final int unselected_white = 0x7f06020b;
    public static final int up_arrow_left = 0x7f06020c;
    public static final int vip_selected = 0x7f06020d;
    /**
     * vip_year_normal, vip_year_selected, vip_zs_normal and vip_zs_selected occupy 0x7f06020e to
     * 0x7f060211. As with the tab pairs, each selected id is its normal id plus one, while
     * vip_selected just above sits on its own at 0x7f06020d.
     */
    public static final int vip_year_normal = 0x7f06020e;
    public static final int vip_year_selected = 0x7f06020f;
    public static final int vip_zs_normal = 0x7f060210;
    public static final int vip_zs_selected = 0x7f060211;
    public static final int voice_tran_play = 0x7f060212;
    public static final int wait_code_bg = 0x7f060213;
    public static final int wave_view_bg = 0x7f060214;
    /**
     * white_shape_radius (0x7f060215) is a prefix of white_shape_radius2, which therefore takes
     * 0x7f060216.
     */
    public static final int white_shape_radius = 0x7f060215;
    public static final int white_shape_radius2 = 0x7f060216;
    public static final int yangshengqi = 0x7f060217;
    /**
     * This is the highest id in the class. 0x7f060218 - 0x7f060009 + 1 = 0x210 = 528 constants,
     * one per field, with no gaps and no repeats across the whole range.
     */
    public static final int zhuanhuan_one = 0x7f060218;
}
