/*
 * Holds int identifiers for drawable resources of the Android package, one public static final
 * constant per drawable name, so code can pass a named constant wherever the platform's resource
 * APIs take a drawable ID. No method runs and no state changes: the class only exposes values, and
 * every value here shares the same upper 16 bits, 0x7F08, under Android's package-type-entry
 * resource ID layout. The fields are compile-time constants, so classes that read them copy the
 * number into their own code when they compile, and a changed value only reaches them once they
 * are recompiled.
 */
package com.garmelio.lame;

/**
 * Declared final with a private constructor, so it serves only as a namespace of constants: it
 * cannot be subclassed or instantiated, and all access is through static field reads such as
 * R$drawable.abc_ic_clear_material.
 */
public final class R$drawable {
    /**
     * Private and empty, so nothing outside the class can create an instance through normal code,
     * and nothing in the class needs one.
     */
    private R$drawable() {
    }

    /**
     * The first ID worked through: 2131230789 minus 0x7F080000 (2131230720) leaves 69, or 0x45, as
     * the entry part. The next constants step by one, to 0x46, 0x47 and so on, and names and
     * numbers ascend together through this listing.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230789;
    public static final int abc_action_bar_item_background_material = 2131230790;
    public static final int abc_btn_borderless_material = 2131230791;
    public static final int abc_btn_check_material = 2131230792;
    public static final int abc_btn_check_material_anim = 2131230793;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230794;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230795;
    public static final int abc_btn_colored_material = 2131230796;
    public static final int abc_btn_default_mtrl_shape = 2131230797;
    public static final int abc_btn_radio_material = 2131230798;
    public static final int abc_btn_radio_material_anim = 2131230799;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230800;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230801;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230802;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230803;
    public static final int abc_cab_background_internal_bg = 2131230804;
    public static final int abc_cab_background_top_material = 2131230805;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230806;
    public static final int abc_control_background_material = 2131230807;
    public static final int abc_dialog_material_background = 2131230808;
    public static final int abc_edit_text_material = 2131230809;
    public static final int abc_ic_ab_back_material = 2131230810;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230811;
    public static final int abc_ic_clear_material = 2131230812;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230813;
    public static final int abc_ic_go_search_api_material = 2131230814;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230815;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230816;
    public static final int abc_ic_menu_overflow_material = 2131230817;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230818;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230819;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230820;
    public static final int abc_ic_search_api_material = 2131230821;
    public static final int abc_ic_voice_search_api_material = 2131230822;
    public static final int abc_item_background_holo_dark = 2131230823;
    public static final int abc_item_background_holo_light = 2131230824;
    public static final int abc_list_divider_material = 2131230825;
    public static final int abc_list_divider_mtrl_alpha = 2131230826;
    public static final int abc_list_focused_holo = 2131230827;
    public static final int abc_list_longpressed_holo = 2131230828;
    public static final int abc_list_pressed_holo_dark = 2131230829;
    public static final int abc_list_pressed_holo_light = 2131230830;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230831;
    public static final int abc_list_selector_background_transition_holo_light = 2131230832;
    public static final int abc_list_selector_disabled_holo_dark = 2131230833;
    public static final int abc_list_selector_disabled_holo_light = 2131230834;
    public static final int abc_list_selector_holo_dark = 2131230835;
    public static final int abc_list_selector_holo_light = 2131230836;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230837;
    public static final int abc_popup_background_mtrl_mult = 2131230838;
    public static final int abc_ratingbar_indicator_material = 2131230839;
    public static final int abc_ratingbar_material = 2131230840;
    public static final int abc_ratingbar_small_material = 2131230841;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230842;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230843;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230844;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230845;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230846;
    public static final int abc_seekbar_thumb_material = 2131230847;
    public static final int abc_seekbar_tick_mark_material = 2131230848;
    public static final int abc_seekbar_track_material = 2131230849;
    public static final int abc_spinner_mtrl_am_alpha = 2131230850;
    public static final int abc_spinner_textfield_background_material = 2131230851;
    public static final int abc_star_black_48dp = 2131230852;
    public static final int abc_star_half_black_48dp = 2131230853;
    public static final int abc_switch_thumb_material = 2131230854;
    public static final int abc_switch_track_mtrl_alpha = 2131230855;
    public static final int abc_tab_indicator_material = 2131230856;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230857;
    public static final int abc_text_cursor_material = 2131230858;
    public static final int abc_text_select_handle_left_mtrl = 2131230859;
    public static final int abc_text_select_handle_middle_mtrl = 2131230860;
    public static final int abc_text_select_handle_right_mtrl = 2131230861;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230862;
    public static final int abc_textfield_default_mtrl_alpha = 2131230863;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230864;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230865;
    public static final int abc_textfield_search_material = 2131230866;
    public static final int abc_vector_test = 2131230867;
    /**
     * Numbering jumps here from 2131230867 to 2131230874, a step of seven, so the entry parts are
     * not contiguous. Code must refer to each constant by name and never derive one ID by adding
     * an offset to another.
     */
    public static final int avd_hide_password = 2131230874;
    public static final int avd_show_password = 2131230875;
    /**
     * Another wide jump, from 2131230875 to 2131231067, 192 apart, so neither a field's position
     * in this list nor arithmetic on its value can stand in for the field name.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231067;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231068;
    public static final int btn_checkbox_unchecked_mtrl = 2131231069;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231070;
    public static final int btn_radio_off_mtrl = 2131231071;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231072;
    public static final int btn_radio_on_mtrl = 2131231073;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231074;
    /**
     * The values carry no type beyond the shared 0x7F08 prefix and the fields have no annotation,
     * so passing one of these IDs where a string, layout or color ID is expected still compiles.
     * Only the field name tells what kind of resource it is.
     */
    public static final int design_fab_background = 2131231111;
    public static final int design_ic_visibility = 2131231112;
    public static final int design_ic_visibility_off = 2131231113;
    public static final int design_password_eye = 2131231114;
    public static final int design_snackbar_background = 2131231115;
    /**
     * Alphabetically adjacent names need not have close IDs: ic_clock_black_24dp at 2131231451 and
     * ic_keyboard_black_24dp at 2131231524 are 73 apart.
     */
    public static final int ic_clock_black_24dp = 2131231451;
    public static final int ic_keyboard_black_24dp = 2131231524;
    public static final int ic_mtrl_checked_circle = 2131231582;
    public static final int ic_mtrl_chip_checked_black = 2131231583;
    public static final int ic_mtrl_chip_checked_circle = 2131231584;
    public static final int ic_mtrl_chip_close_circle = 2131231585;
    /**
     * material_cursor_drawable and the nine material_ic_ constants after it form one unbroken run,
     * 2131231743 through 2131231752: ten IDs for ten fields.
     */
    public static final int material_cursor_drawable = 2131231743;
    public static final int material_ic_calendar_black_24dp = 2131231744;
    public static final int material_ic_clear_black_24dp = 2131231745;
    public static final int material_ic_edit_black_24dp = 2131231746;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231747;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231748;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231749;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231750;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231751;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231752;
    public static final int mtrl_dialog_background = 2131231764;
    public static final int mtrl_dropdown_arrow = 2131231765;
    public static final int mtrl_ic_arrow_drop_down = 2131231766;
    public static final int mtrl_ic_arrow_drop_up = 2131231767;
    public static final int mtrl_ic_cancel = 2131231768;
    /**
     * mtrl_ic_cancel is 2131231768 and mtrl_ic_error is 2131231772, a gap of four. A loop over
     * that numeric range would reach values that match no field in this class.
     */
    public static final int mtrl_ic_error = 2131231772;
    public static final int mtrl_navigation_bar_item_background = 2131231774;
    public static final int mtrl_popupmenu_background = 2131231775;
    public static final int mtrl_tabs_default_indicator = 2131231789;
    public static final int navigation_empty_icon = 2131231790;
    /**
     * The notification constants from here to notify_panel_notification_icon_bg also run unbroken,
     * 2131231792 through 2131231803, twelve IDs for twelve fields. Runs like this do not change
     * the rule that each ID is looked up by its own name.
     */
    public static final int notification_action_background = 2131231792;
    public static final int notification_bg = 2131231793;
    public static final int notification_bg_low = 2131231794;
    public static final int notification_bg_low_normal = 2131231795;
    public static final int notification_bg_low_pressed = 2131231796;
    public static final int notification_bg_normal = 2131231797;
    public static final int notification_bg_normal_pressed = 2131231798;
    public static final int notification_icon_background = 2131231799;
    public static final int notification_template_icon_bg = 2131231800;
    public static final int notification_template_icon_low_bg = 2131231801;
    public static final int notification_tile_bg = 2131231802;
    public static final int notify_panel_notification_icon_bg = 2131231803;
    /**
     * The last IDs worked through: 2131232000 minus 2131230720 leaves 1280, or 0x500, so the entry
     * parts in this class span 0x45 through 0x500 while the 0x7F08 prefix stays fixed.
     */
    public static final int tooltip_frame_dark = 2131231999;
    public static final int tooltip_frame_light = 2131232000;
}
