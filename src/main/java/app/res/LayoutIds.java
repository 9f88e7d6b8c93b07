/*
 * Uses the same table layout for a second group of named int constants. Inline literals are
 * compile-time constants copied into readers, and the blank finals get their values from the
 * static block at the bottom. Merged in name order, the fields from abc_action_bar_title_item to
 * abc_tooltip cover 2131361792 through 2131361819 with no gaps.
 */
package app.res;

public final class LayoutIds {
	/**
	 * Set to 2131361792 in the static block, this is the lowest value in the class. It is not a
	 * constant expression, so it cannot serve as a switch case label.
	 */
	public static final int abc_action_bar_title_item;
	public static final int abc_action_bar_up_container = 2131361793;
	public static final int abc_action_menu_item_layout;
	public static final int abc_action_menu_layout;
	public static final int abc_action_mode_bar = 2131361796;
	public static final int abc_action_mode_close_item_material;
	public static final int abc_activity_chooser_view = 2131361798;
	public static final int abc_activity_chooser_view_list_item = 2131361799;
	public static final int abc_alert_dialog_button_bar_material = 2131361800;
	public static final int abc_alert_dialog_material = 2131361801;
	public static final int abc_alert_dialog_title_material = 2131361802;
	public static final int abc_cascading_menu_item_layout;
	public static final int abc_dialog_title_material;
	public static final int abc_expanded_menu_layout;
	public static final int abc_list_menu_item_checkbox;
	public static final int abc_list_menu_item_icon;
	public static final int abc_list_menu_item_layout;
	public static final int abc_list_menu_item_radio;
	public static final int abc_popup_menu_header_item_layout;
	public static final int abc_popup_menu_item_layout;
	public static final int abc_screen_content_include = 2131361812;
	public static final int abc_screen_simple;
	public static final int abc_screen_simple_overlay_action_mode;
	public static final int abc_screen_toolbar;
	public static final int abc_search_dropdown_item_icons_2line;
	public static final int abc_search_view;
	public static final int abc_select_dialog_material = 2131361818;
	public static final int abc_tooltip;
	/**
	 * The values jump here from abc_tooltip at 2131361819 to 2131361840. The notification run that
	 * follows covers 2131361917 to 2131361922.
	 */
	public static final int custom_dialog = 2131361840;
	public static final int notification_action = 2131361917;
	public static final int notification_action_tombstone = 2131361918;
	public static final int notification_template_custom_big = 2131361919;
	public static final int notification_template_icon_group = 2131361920;
	public static final int notification_template_part_chronometer = 2131361921;
	public static final int notification_template_part_time = 2131361922;
	/**
	 * Three inline values from 2131361924 to 2131361926, skipping 2131361923, which no field here
	 * holds. The last field then takes 2131361927 from the static block.
	 */
	public static final int select_dialog_item_material = 2131361924;
	public static final int select_dialog_multichoice_material = 2131361925;
	public static final int select_dialog_singlechoice_material = 2131361926;
	public static final int support_simple_spinner_dropdown_item;

	static {
		// Assigns all twenty blank finals exactly once as the class initializes. Leaving one out,
		// or assigning one twice, stops the class compiling.
		abc_action_bar_title_item = 2131361792;
		abc_action_menu_item_layout = 2131361794;
		abc_action_menu_layout = 2131361795;
		abc_action_mode_close_item_material = 2131361797;
		abc_cascading_menu_item_layout = 2131361803;
		abc_dialog_title_material = 2131361804;
		abc_expanded_menu_layout = 2131361805;
		abc_list_menu_item_checkbox = 2131361806;
		abc_list_menu_item_icon = 2131361807;
		abc_list_menu_item_layout = 2131361808;
		abc_list_menu_item_radio = 2131361809;
		abc_popup_menu_header_item_layout = 2131361810;
		abc_popup_menu_item_layout = 2131361811;
		abc_screen_simple = 2131361813;
		abc_screen_simple_overlay_action_mode = 2131361814;
		abc_screen_toolbar = 2131361815;
		abc_search_dropdown_item_icons_2line = 2131361816;
		abc_search_view = 2131361817;
		abc_tooltip = 2131361819;
		support_simple_spinner_dropdown_item = 2131361927;
	}
}
