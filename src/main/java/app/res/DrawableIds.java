/*
 * Holds a flat table of named int constants with no methods and no mutable state, so callers only
 * ever read its fields. Two kinds of field sit side by side. Those given a literal on their
 * declaration are compile-time constants. The blank finals get their values from the static
 * initializer at the end of the class, which runs once when the class is first initialized. Merged
 * in name order, the abc_ fields form one unbroken run from 2131099657 to 2131099742, so each one
 * is exactly one above the field before it.
 */
package app.res;

/**
 * Declared final and given no methods, it serves only as a namespace for the constants and cannot
 * be subclassed.
 */
public final class DrawableIds {
	/**
	 * A blank final whose value, 2131099657, is set only in the static block, so it is not a
	 * constant expression. Readers fetch it from this class at run time, and it cannot be used as
	 * a switch case label.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	/**
	 * Initialized with a literal, this is a constant variable, so the compiler copies 2131099658
	 * into every class that reads it. Changing the literal here means recompiling those readers as
	 * well.
	 */
	public static final int abc_action_bar_item_background_material = 2131099658;
	public static final int abc_btn_borderless_material;
	public static final int abc_btn_check_material;
	public static final int abc_btn_check_material_anim;
	/**
	 * These two inline entries take 2131099662 and 2131099663. They fill the slot between
	 * abc_btn_check_material_anim, set to 2131099661 in the static block, and
	 * abc_btn_colored_material at 2131099664.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131099662;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131099663;
	public static final int abc_btn_colored_material;
	public static final int abc_btn_default_mtrl_shape;
	public static final int abc_btn_radio_material;
	public static final int abc_btn_radio_material_anim;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131099668;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131099669;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099670;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099671;
	public static final int abc_cab_background_internal_bg;
	public static final int abc_cab_background_top_material;
	public static final int abc_cab_background_top_mtrl_alpha;
	/**
	 * Worked example of the interleave: the three cab background fields above get 2131099672 to
	 * 2131099674 in the static block. This field takes 2131099675 inline, and the next three
	 * resume at 2131099676.
	 */
	public static final int abc_control_background_material = 2131099675;
	public static final int abc_dialog_material_background;
	public static final int abc_edit_text_material;
	public static final int abc_ic_ab_back_material;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131099679;
	public static final int abc_ic_clear_material = 2131099680;
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	public static final int abc_ic_go_search_api_material = 2131099682;
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	public static final int abc_ic_menu_cut_mtrl_alpha;
	public static final int abc_ic_menu_overflow_material = 2131099685;
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	public static final int abc_ic_menu_share_mtrl_alpha;
	/**
	 * From here through abc_list_divider_material, eleven inline values run without a break, from
	 * 2131099689 to 2131099699.
	 */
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
	 * Set to 2131099700 in the static block, this field sits between two inline runs. Dropping its
	 * assignment there would stop the class compiling, because a blank final must be assigned
	 * exactly once.
	 */
	public static final int abc_list_divider_mtrl_alpha;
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
	/**
	 * Five blank finals in a row get 2131099711 through 2131099715 from the static block. That
	 * places them just before the inline scrubber fields starting at 2131099716.
	 */
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	public static final int abc_popup_background_mtrl_mult;
	public static final int abc_ratingbar_indicator_material;
	public static final int abc_ratingbar_material;
	public static final int abc_ratingbar_small_material;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131099716;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099717;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099718;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131099719;
	public static final int abc_scrubber_track_mtrl_alpha = 2131099720;
	public static final int abc_seekbar_thumb_material;
	public static final int abc_seekbar_tick_mark_material;
	public static final int abc_seekbar_track_material;
	public static final int abc_spinner_mtrl_am_alpha;
	public static final int abc_spinner_textfield_background_material;
	public static final int abc_switch_thumb_material;
	public static final int abc_switch_track_mtrl_alpha;
	public static final int abc_tab_indicator_material;
	public static final int abc_tab_indicator_mtrl_alpha = 2131099729;
	public static final int abc_text_cursor_material;
	public static final int abc_text_select_handle_left_mtrl_dark;
	public static final int abc_text_select_handle_left_mtrl_light;
	public static final int abc_text_select_handle_middle_mtrl_dark;
	public static final int abc_text_select_handle_middle_mtrl_light;
	public static final int abc_text_select_handle_right_mtrl_dark;
	public static final int abc_text_select_handle_right_mtrl_light;
	public static final int abc_textfield_activated_mtrl_alpha;
	public static final int abc_textfield_default_mtrl_alpha;
	public static final int abc_textfield_search_activated_mtrl_alpha;
	public static final int abc_textfield_search_default_mtrl_alpha;
	public static final int abc_textfield_search_material;
	/**
	 * Closes the consecutive abc_ run at 2131099742. The next value jumps to 2131099767, so the
	 * numbers are not contiguous across the whole class.
	 */
	public static final int abc_vector_test = 2131099742;
	/**
	 * Four inline values from 2131099767 to 2131099770. The radio fields that follow skip ahead to
	 * 2131099781.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131099767;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131099768;
	public static final int btn_checkbox_unchecked_mtrl = 2131099769;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131099770;
	public static final int btn_radio_off_mtrl = 2131099781;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131099782;
	public static final int btn_radio_on_mtrl = 2131099783;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131099784;
	/**
	 * Twelve consecutive inline values, from 2131100066 for this field to 2131100077 for
	 * notify_panel_notification_icon_bg.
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
	public static final int notify_panel_notification_icon_bg = 2131100077;
	/**
	 * The last two entries, 2131100164 and 2131100165, are the largest values in the class.
	 */
	public static final int tooltip_frame_dark = 2131100164;
	public static final int tooltip_frame_light = 2131100165;

	static {
		// Assigns each blank final declared above, in declaration order, and each value fills a
		// gap left between the inline constants. Readers that touch one of these fields trigger
		// class initialization first, so they see the assigned value rather than zero.
		abc_ab_share_pack_mtrl_alpha = 2131099657;
		abc_btn_borderless_material = 2131099659;
		abc_btn_check_material = 2131099660;
		abc_btn_check_material_anim = 2131099661;
		abc_btn_colored_material = 2131099664;
		abc_btn_default_mtrl_shape = 2131099665;
		abc_btn_radio_material = 2131099666;
		abc_btn_radio_material_anim = 2131099667;
		abc_cab_background_internal_bg = 2131099672;
		abc_cab_background_top_material = 2131099673;
		abc_cab_background_top_mtrl_alpha = 2131099674;
		abc_dialog_material_background = 2131099676;
		abc_edit_text_material = 2131099677;
		abc_ic_ab_back_material = 2131099678;
		abc_ic_commit_search_api_mtrl_alpha = 2131099681;
		abc_ic_menu_copy_mtrl_am_alpha = 2131099683;
		abc_ic_menu_cut_mtrl_alpha = 2131099684;
		abc_ic_menu_paste_mtrl_am_alpha = 2131099686;
		abc_ic_menu_selectall_mtrl_alpha = 2131099687;
		abc_ic_menu_share_mtrl_alpha = 2131099688;
		abc_list_divider_mtrl_alpha = 2131099700;
		abc_menu_hardkey_panel_mtrl_mult = 2131099711;
		abc_popup_background_mtrl_mult = 2131099712;
		abc_ratingbar_indicator_material = 2131099713;
		abc_ratingbar_material = 2131099714;
		abc_ratingbar_small_material = 2131099715;
		abc_seekbar_thumb_material = 2131099721;
		abc_seekbar_tick_mark_material = 2131099722;
		abc_seekbar_track_material = 2131099723;
		abc_spinner_mtrl_am_alpha = 2131099724;
		abc_spinner_textfield_background_material = 2131099725;
		abc_switch_thumb_material = 2131099726;
		abc_switch_track_mtrl_alpha = 2131099727;
		abc_tab_indicator_material = 2131099728;
		abc_text_cursor_material = 2131099730;
		abc_text_select_handle_left_mtrl_dark = 2131099731;
		abc_text_select_handle_left_mtrl_light = 2131099732;
		abc_text_select_handle_middle_mtrl_dark = 2131099733;
		abc_text_select_handle_middle_mtrl_light = 2131099734;
		abc_text_select_handle_right_mtrl_dark = 2131099735;
		abc_text_select_handle_right_mtrl_light = 2131099736;
		abc_textfield_activated_mtrl_alpha = 2131099737;
		abc_textfield_default_mtrl_alpha = 2131099738;
		abc_textfield_search_activated_mtrl_alpha = 2131099739;
		abc_textfield_search_default_mtrl_alpha = 2131099740;
		// Its value, 2131099741, sits one below the inline 2131099742 of abc_vector_test, closing
		// the run with no gap.
		abc_textfield_search_material = 2131099741;
	}
}
