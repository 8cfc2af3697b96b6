/*
 * Maps each drawable name to a fixed int value, one public static final int field per name. The
 * fields are declared in alphabetical order of name and their values strictly rise in that same
 * order, so no two fields share a value. Every value keeps the same upper 16 bits, 0x7f07, and
 * only the low half varies, from 0x0006 up to 0x011a. The class holds no state and has no
 * behaviour; it only carries these numbers.
 */
package com.alveren.common;

/**
 * Each field is a constant variable, so javac copies its value into every class that reads it, and
 * a changed value here reaches other classes only once they are recompiled. Being constant
 * expressions, the fields can also serve as switch case labels. Final with a private constructor,
 * the class can be neither subclassed nor instantiated from outside.
 */
public final class R$drawable {

	/**
	 * The lowest value in the class. As a decimal int, 0x7f070006 is 0x7f07 * 65536 + 6 =
	 * 2131165184 + 6 = 2131165190, which is positive because the top bit is clear. The same holds
	 * for every other field here.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

	public static final int abc_action_bar_item_background_material = 0x7f070007;

	public static final int abc_btn_borderless_material = 0x7f070008;

	public static final int abc_btn_check_material = 0x7f070009;

	public static final int abc_btn_check_material_anim = 0x7f07000a;

	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

	public static final int abc_btn_colored_material = 0x7f07000d;

	public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

	public static final int abc_btn_radio_material = 0x7f07000f;

	public static final int abc_btn_radio_material_anim = 0x7f070010;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

	public static final int abc_cab_background_internal_bg = 0x7f070015;

	public static final int abc_cab_background_top_material = 0x7f070016;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

	public static final int abc_control_background_material = 0x7f070018;

	public static final int abc_dialog_material_background = 0x7f070019;

	public static final int abc_edit_text_material = 0x7f07001a;

	public static final int abc_ic_ab_back_material = 0x7f07001b;

	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

	public static final int abc_ic_clear_material = 0x7f07001d;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

	public static final int abc_ic_go_search_api_material = 0x7f07001f;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

	public static final int abc_ic_menu_overflow_material = 0x7f070022;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

	public static final int abc_ic_search_api_material = 0x7f070026;

	public static final int abc_ic_star_black_16dp = 0x7f070027;

	public static final int abc_ic_star_black_36dp = 0x7f070028;

	public static final int abc_ic_star_black_48dp = 0x7f070029;

	public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

	public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

	public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

	public static final int abc_ic_voice_search_api_material = 0x7f07002d;

	public static final int abc_item_background_holo_dark = 0x7f07002e;

	public static final int abc_item_background_holo_light = 0x7f07002f;

	public static final int abc_list_divider_material = 0x7f070030;

	public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

	public static final int abc_list_focused_holo = 0x7f070032;

	public static final int abc_list_longpressed_holo = 0x7f070033;

	public static final int abc_list_pressed_holo_dark = 0x7f070034;

	public static final int abc_list_pressed_holo_light = 0x7f070035;

	public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

	public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

	public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

	public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

	public static final int abc_list_selector_holo_dark = 0x7f07003a;

	public static final int abc_list_selector_holo_light = 0x7f07003b;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

	public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

	public static final int abc_ratingbar_indicator_material = 0x7f07003e;

	public static final int abc_ratingbar_material = 0x7f07003f;

	public static final int abc_ratingbar_small_material = 0x7f070040;

	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

	public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

	public static final int abc_seekbar_thumb_material = 0x7f070046;

	public static final int abc_seekbar_tick_mark_material = 0x7f070047;

	public static final int abc_seekbar_track_material = 0x7f070048;

	public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

	public static final int abc_spinner_textfield_background_material = 0x7f07004a;

	public static final int abc_switch_thumb_material = 0x7f07004b;

	public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

	public static final int abc_tab_indicator_material = 0x7f07004d;

	public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

	public static final int abc_text_cursor_material = 0x7f07004f;

	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

	public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

	public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

	public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

	public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

	public static final int abc_textfield_search_material = 0x7f07005a;

	/**
	 * The last abc_ field. The abc_ run so far climbs by exactly one per field, from 0x7f070006 to
	 * 0x7f07005b.
	 */
	public static final int abc_vector_test = 0x7f07005b;

	/**
	 * No field takes the five values 0x7f07005c through 0x7f070060. A field's value therefore
	 * cannot be computed from its position in the list and must be read from its own declaration.
	 */
	public static final int avd_hide_password = 0x7f070061;

	public static final int avd_show_password = 0x7f070062;

	/**
	 * The three values 0x7f070063 through 0x7f070065 are skipped before this field. The btn_ run
	 * that starts here then climbs by one for eight fields, up to 0x7f07006d.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7f070066;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070067;

	public static final int btn_checkbox_unchecked_mtrl = 0x7f070068;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070069;

	public static final int btn_radio_off_mtrl = 0x7f07006a;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07006b;

	public static final int btn_radio_on_mtrl = 0x7f07006c;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006d;

	/**
	 * Ten values, 0x7f07006e through 0x7f070077, are unused before this field. The design_ fields
	 * that follow run on without a break to 0x7f07007e.
	 */
	public static final int default_label_bg = 0x7f070078;

	public static final int design_bottom_navigation_item_background = 0x7f070079;

	public static final int design_fab_background = 0x7f07007a;

	public static final int design_ic_visibility = 0x7f07007b;

	public static final int design_ic_visibility_off = 0x7f07007c;

	public static final int design_password_eye = 0x7f07007d;

	public static final int design_snackbar_background = 0x7f07007e;

	/**
	 * The widest gap in the middle of the list. The 29 values from 0x7f07007f through 0x7f07009b
	 * are not assigned to any field here.
	 */
	public static final int ic_arrow_drop_down_white_24dp = 0x7f07009c;

	public static final int ic_calendar_black_24dp = 0x7f07009d;

	public static final int ic_check_white_18dp = 0x7f07009e;

	public static final int ic_clear_black_24dp = 0x7f07009f;

	public static final int ic_edit_black_24dp = 0x7f0700a0;

	public static final int ic_empty_dracula = 0x7f0700a1;

	public static final int ic_empty_zhihu = 0x7f0700a2;

	public static final int ic_gif = 0x7f0700a3;

	public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0700a4;

	public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0700a5;

	/**
	 * Only 0x7f0700a6 is skipped here, between ic_keyboard_arrow_right_black_24dp and this field.
	 * The run then continues unbroken to 0x7f0700b0.
	 */
	public static final int ic_menu_arrow_down_black_24dp = 0x7f0700a7;

	public static final int ic_menu_arrow_up_black_24dp = 0x7f0700a8;

	public static final int ic_mtrl_checked_circle = 0x7f0700a9;

	public static final int ic_mtrl_chip_checked_black = 0x7f0700aa;

	public static final int ic_mtrl_chip_checked_circle = 0x7f0700ab;

	public static final int ic_mtrl_chip_close_circle = 0x7f0700ac;

	public static final int ic_photo_camera_white_24dp = 0x7f0700ad;

	public static final int ic_play_circle_outline_white_48dp = 0x7f0700ae;

	public static final int ic_preview_radio_off = 0x7f0700af;

	public static final int ic_preview_radio_on = 0x7f0700b0;

	/**
	 * Fifteen values, 0x7f0700b1 through 0x7f0700bf, are skipped before this field. Two more,
	 * 0x7f0700c1 and 0x7f0700c2, are skipped after it, before mtrl_dialog_background.
	 */
	public static final int loading = 0x7f0700c0;

	public static final int mtrl_dialog_background = 0x7f0700c3;

	public static final int mtrl_dropdown_arrow = 0x7f0700c4;

	public static final int mtrl_ic_arrow_drop_down = 0x7f0700c5;

	public static final int mtrl_ic_arrow_drop_up = 0x7f0700c6;

	public static final int mtrl_ic_cancel = 0x7f0700c7;

	public static final int mtrl_ic_error = 0x7f0700c8;

	public static final int mtrl_popupmenu_background = 0x7f0700c9;

	public static final int mtrl_popupmenu_background_dark = 0x7f0700ca;

	public static final int mtrl_tabs_default_indicator = 0x7f0700cb;

	/**
	 * The last field in the unbroken run that starts at 0x7f0700c3. The next field jumps over the
	 * three values 0x7f0700cd through 0x7f0700cf.
	 */
	public static final int multi_state_view_btn = 0x7f0700cc;

	public static final int navigation_empty_icon = 0x7f0700d0;

	/**
	 * Only 0x7f0700d1 is unused between navigation_empty_icon and this field. From here the
	 * notification-related fields run on by one up to 0x7f0700dd.
	 */
	public static final int notification_action_background = 0x7f0700d2;

	public static final int notification_bg = 0x7f0700d3;

	public static final int notification_bg_low = 0x7f0700d4;

	public static final int notification_bg_low_normal = 0x7f0700d5;

	public static final int notification_bg_low_pressed = 0x7f0700d6;

	public static final int notification_bg_normal = 0x7f0700d7;

	public static final int notification_bg_normal_pressed = 0x7f0700d8;

	public static final int notification_icon_background = 0x7f0700d9;

	public static final int notification_template_icon_bg = 0x7f0700da;

	public static final int notification_template_icon_low_bg = 0x7f0700db;

	public static final int notification_tile_bg = 0x7f0700dc;

	public static final int notify_panel_notification_icon_bg = 0x7f0700dd;

	/**
	 * Thirteen values, 0x7f0700de through 0x7f0700ea, lie unused before this field.
	 */
	public static final int selector_pickerview_btn = 0x7f0700eb;

	/**
	 * Eight values, 0x7f0700ec through 0x7f0700f3, are skipped here.
	 */
	public static final int test_custom_background = 0x7f0700f4;

	/**
	 * Five values, 0x7f0700f5 through 0x7f0700f9, are skipped. This field and tooltip_frame_light
	 * are then consecutive.
	 */
	public static final int tooltip_frame_dark = 0x7f0700fa;

	public static final int tooltip_frame_light = 0x7f0700fb;

	/**
	 * The highest value in the class and the end of the largest gap, the 30 values 0x7f0700fc
	 * through 0x7f070119. In decimal it is 2131165184 + 282 = 2131165466.
	 */
	public static final int white_corner_ridus_bg = 0x7f07011a;

	/**
	 * Never called inside the class, so no instance is ever created. The empty body is enough,
	 * since the fields are static and need no setup per instance.
	 */
	private R$drawable() {
	}
}
