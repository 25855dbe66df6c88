/*
 * Holds 344 named int constants and no methods or mutable state. Each field is a public static
 * final int set from a literal, so javac treats it as a compile-time constant and copies the
 * number into every class that reads it; a changed value reaches those classes only when they are
 * recompiled too. Values all begin with 0x7f06 and rise strictly from 0x7f060002 to 0x7f06016e in
 * the same order as the ASCII order of the names, so no two fields share a value. Runs of names
 * with a common prefix get consecutive values, while between some runs values are skipped.
 */
package unnamed;

/**
 * Being final, the class cannot be subclassed, and with no constructor declared Java supplies a
 * public no-argument one; an instance would hold nothing, since every member is static, so the
 * constants are read through the class name. Every value lies above zero and below
 * Integer.MAX_VALUE (0x7fffffff) because the top bit of 0x7f06 is clear, so signed and unsigned
 * comparisons of any two of them agree.
 */
public final class DimensionResourceIds {
  /**
   * The 78 abc_ fields run without a break from 0x7f060002 to 0x7f06004f (0x4f - 0x02 + 1 = 78),
   * so within this run a field's value is 0x7f060002 plus its position:
   * abc_button_inset_horizontal_material, the nineteenth field and so position 18, is 0x7f060002 +
   * 0x12 = 0x7f060014.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f060002;

  public static final int abc_action_bar_content_inset_with_nav = 0x7f060003;

  public static final int abc_action_bar_default_height_material = 0x7f060004;

  public static final int abc_action_bar_default_padding_end_material = 0x7f060005;

  public static final int abc_action_bar_default_padding_start_material = 0x7f060006;

  public static final int abc_action_bar_elevation_material = 0x7f060007;

  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060008;

  public static final int abc_action_bar_overflow_padding_end_material = 0x7f060009;

  public static final int abc_action_bar_overflow_padding_start_material = 0x7f06000a;

  public static final int abc_action_bar_stacked_max_height = 0x7f06000b;

  public static final int abc_action_bar_stacked_tab_max_width = 0x7f06000c;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06000d;

  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06000e;

  public static final int abc_action_button_min_height_material = 0x7f06000f;

  public static final int abc_action_button_min_width_material = 0x7f060010;

  public static final int abc_action_button_min_width_overflow_material = 0x7f060011;

  public static final int abc_alert_dialog_button_bar_height = 0x7f060012;

  public static final int abc_alert_dialog_button_dimen = 0x7f060013;

  public static final int abc_button_inset_horizontal_material = 0x7f060014;

  public static final int abc_button_inset_vertical_material = 0x7f060015;

  public static final int abc_button_padding_horizontal_material = 0x7f060016;

  public static final int abc_button_padding_vertical_material = 0x7f060017;

  public static final int abc_cascading_menus_min_smallest_width = 0x7f060018;

  public static final int abc_config_prefDialogWidth = 0x7f060019;

  public static final int abc_control_corner_material = 0x7f06001a;

  public static final int abc_control_inset_material = 0x7f06001b;

  public static final int abc_control_padding_material = 0x7f06001c;

  public static final int abc_dialog_corner_radius_material = 0x7f06001d;

  public static final int abc_dialog_fixed_height_major = 0x7f06001e;

  public static final int abc_dialog_fixed_height_minor = 0x7f06001f;

  public static final int abc_dialog_fixed_width_major = 0x7f060020;

  public static final int abc_dialog_fixed_width_minor = 0x7f060021;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f060022;

  public static final int abc_dialog_list_padding_top_no_title = 0x7f060023;

  public static final int abc_dialog_min_width_major = 0x7f060024;

  public static final int abc_dialog_min_width_minor = 0x7f060025;

  public static final int abc_dialog_padding_material = 0x7f060026;

  public static final int abc_dialog_padding_top_material = 0x7f060027;

  public static final int abc_dialog_title_divider_material = 0x7f060028;

  public static final int abc_disabled_alpha_material_dark = 0x7f060029;

  public static final int abc_disabled_alpha_material_light = 0x7f06002a;

  public static final int abc_dropdownitem_icon_width = 0x7f06002b;

  public static final int abc_dropdownitem_text_padding_left = 0x7f06002c;

  public static final int abc_dropdownitem_text_padding_right = 0x7f06002d;

  public static final int abc_edit_text_inset_bottom_material = 0x7f06002e;

  public static final int abc_edit_text_inset_horizontal_material = 0x7f06002f;

  public static final int abc_edit_text_inset_top_material = 0x7f060030;

  public static final int abc_floating_window_z = 0x7f060031;

  /**
   * The three list item heights come out as large (0x7f060033 minus one, 0x7f060032), plain
   * (0x7f060033) and small (0x7f060034) because after height_ the letters l, m and s decide the
   * order, not any notion of size.
   */
  public static final int abc_list_item_height_large_material = 0x7f060032;

  public static final int abc_list_item_height_material = 0x7f060033;

  public static final int abc_list_item_height_small_material = 0x7f060034;

  public static final int abc_list_item_padding_horizontal_material = 0x7f060035;

  public static final int abc_panel_menu_list_width = 0x7f060036;

  public static final int abc_progress_bar_height_material = 0x7f060037;

  public static final int abc_search_view_preferred_height = 0x7f060038;

  public static final int abc_search_view_preferred_width = 0x7f060039;

  public static final int abc_seekbar_track_background_height_material = 0x7f06003a;

  public static final int abc_seekbar_track_progress_height_material = 0x7f06003b;

  public static final int abc_select_dialog_padding_start_material = 0x7f06003c;

  public static final int abc_switch_padding = 0x7f06003d;

  /**
   * The text size names sort by plain character order, not by any number inside them, which is why
   * body_1 (0x3e) and body_2 (0x3f) precede button (0x40) and caption (0x41), and display_1
   * through display_4 then take 0x42 to 0x45 in a row.
   */
  public static final int abc_text_size_body_1_material = 0x7f06003e;

  public static final int abc_text_size_body_2_material = 0x7f06003f;

  public static final int abc_text_size_button_material = 0x7f060040;

  public static final int abc_text_size_caption_material = 0x7f060041;

  public static final int abc_text_size_display_1_material = 0x7f060042;

  public static final int abc_text_size_display_2_material = 0x7f060043;

  public static final int abc_text_size_display_3_material = 0x7f060044;

  public static final int abc_text_size_display_4_material = 0x7f060045;

  public static final int abc_text_size_headline_material = 0x7f060046;

  public static final int abc_text_size_large_material = 0x7f060047;

  public static final int abc_text_size_medium_material = 0x7f060048;

  public static final int abc_text_size_menu_header_material = 0x7f060049;

  public static final int abc_text_size_menu_material = 0x7f06004a;

  public static final int abc_text_size_small_material = 0x7f06004b;

  public static final int abc_text_size_subhead_material = 0x7f06004c;

  public static final int abc_text_size_subtitle_material_toolbar = 0x7f06004d;

  /**
   * A name that is a prefix of another sorts first, so abc_text_size_title_material takes
   * 0x7f06004e and the longer abc_text_size_title_material_toolbar on the next line takes
   * 0x7f06004f.
   */
  public static final int abc_text_size_title_material = 0x7f06004e;

  public static final int abc_text_size_title_material_toolbar = 0x7f06004f;

  /**
   * action_bar_size (0x7f060050) and appcompat_dialog_background_inset (0x7f060051) continue
   * directly after the last abc_ value 0x7f06004f, since names starting "ac" and "ap" both sort
   * after "ab".
   */
  public static final int action_bar_size = 0x7f060050;

  public static final int appcompat_dialog_background_inset = 0x7f060051;

  /**
   * The cardview_ values start at 0x7f060056 rather than at 0x7f060052 right after the previous
   * field, so here position and value stop moving together: this field sits at position 80 but
   * 0x56 - 0x02 = 84, an offset of 4. Because values rise by at least one per field, that offset
   * never shrinks for any later field.
   */
  public static final int cardview_compat_inset_shadow = 0x7f060056;

  public static final int cardview_default_elevation = 0x7f060057;

  public static final int cardview_default_radius = 0x7f060058;

  /**
   * Seven compat_ fields fill 0x7f060059 to 0x7f06005f with no break, continuing straight from the
   * last cardview_ value 0x7f060058.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f060059;

  public static final int compat_button_inset_vertical_material = 0x7f06005a;

  public static final int compat_button_padding_horizontal_material = 0x7f06005b;

  public static final int compat_button_padding_vertical_material = 0x7f06005c;

  public static final int compat_control_corner_material = 0x7f06005d;

  public static final int compat_notification_large_icon_max_height = 0x7f06005e;

  public static final int compat_notification_large_icon_max_width = 0x7f06005f;

  /**
   * default_dimension alone takes 0x7f060060, between the compat_ run ending at 0x5f and the
   * design_ run starting at 0x61.
   */
  public static final int default_dimension = 0x7f060060;

  /**
   * The 46 design_ fields run without a break from 0x7f060061 to 0x7f06008e (0x8e - 0x61 + 1 =
   * 46). Related names sit next to each other only because they share a prefix:
   * design_fab_size_mini is 0x7f060073 and design_fab_size_normal is 0x7f060074.
   */
  public static final int design_appbar_elevation = 0x7f060061;

  public static final int design_bottom_navigation_active_item_max_width = 0x7f060062;

  public static final int design_bottom_navigation_active_item_min_width = 0x7f060063;

  public static final int design_bottom_navigation_active_text_size = 0x7f060064;

  public static final int design_bottom_navigation_elevation = 0x7f060065;

  public static final int design_bottom_navigation_height = 0x7f060066;

  public static final int design_bottom_navigation_icon_size = 0x7f060067;

  public static final int design_bottom_navigation_item_max_width = 0x7f060068;

  public static final int design_bottom_navigation_item_min_width = 0x7f060069;

  public static final int design_bottom_navigation_margin = 0x7f06006a;

  public static final int design_bottom_navigation_shadow_height = 0x7f06006b;

  public static final int design_bottom_navigation_text_size = 0x7f06006c;

  public static final int design_bottom_sheet_elevation = 0x7f06006d;

  public static final int design_bottom_sheet_modal_elevation = 0x7f06006e;

  public static final int design_bottom_sheet_peek_height_min = 0x7f06006f;

  public static final int design_fab_border_width = 0x7f060070;

  public static final int design_fab_elevation = 0x7f060071;

  public static final int design_fab_image_size = 0x7f060072;

  public static final int design_fab_size_mini = 0x7f060073;

  public static final int design_fab_size_normal = 0x7f060074;

  public static final int design_fab_translation_z_hovered_focused = 0x7f060075;

  public static final int design_fab_translation_z_pressed = 0x7f060076;

  public static final int design_navigation_elevation = 0x7f060077;

  public static final int design_navigation_icon_padding = 0x7f060078;

  public static final int design_navigation_icon_size = 0x7f060079;

  public static final int design_navigation_item_horizontal_padding = 0x7f06007a;

  public static final int design_navigation_item_icon_padding = 0x7f06007b;

  public static final int design_navigation_max_width = 0x7f06007c;

  public static final int design_navigation_padding_bottom = 0x7f06007d;

  public static final int design_navigation_separator_vertical_padding = 0x7f06007e;

  public static final int design_snackbar_action_inline_max_width = 0x7f06007f;

  public static final int design_snackbar_action_text_color_alpha = 0x7f060080;

  public static final int design_snackbar_background_corner_radius = 0x7f060081;

  public static final int design_snackbar_elevation = 0x7f060082;

  public static final int design_snackbar_extra_spacing_horizontal = 0x7f060083;

  public static final int design_snackbar_max_width = 0x7f060084;

  public static final int design_snackbar_min_width = 0x7f060085;

  public static final int design_snackbar_padding_horizontal = 0x7f060086;

  public static final int design_snackbar_padding_vertical = 0x7f060087;

  public static final int design_snackbar_padding_vertical_2lines = 0x7f060088;

  public static final int design_snackbar_text_size = 0x7f060089;

  public static final int design_tab_max_width = 0x7f06008a;

  public static final int design_tab_scrollable_min_width = 0x7f06008b;

  public static final int design_tab_text_size = 0x7f06008c;

  public static final int design_tab_text_size_2line = 0x7f06008d;

  public static final int design_textinput_caption_translate_y = 0x7f06008e;

  /**
   * These two share their name endings with abc_disabled_alpha_material_dark and
   * abc_disabled_alpha_material_light (0x7f060029 and 0x7f06002a) yet hold 0x7f06008f and
   * 0x7f060090, so a comparison or switch on one pair's numbers never matches the other pair.
   */
  public static final int disabled_alpha_material_dark = 0x7f06008f;

  public static final int disabled_alpha_material_light = 0x7f060090;

  /**
   * The fastscroll_ run starts at 0x7f060094 rather than right after the last disabled_ value
   * 0x7f060090, so the offset between position and value grows here from 4 to 7: position 139
   * against 0x94 - 0x02 = 146.
   */
  public static final int fastscroll_default_thickness = 0x7f060094;

  public static final int fastscroll_margin = 0x7f060095;

  public static final int fastscroll_minimum_range = 0x7f060096;

  /**
   * The highlight_, hint_ and item_touch_helper_ runs follow with no break from 0x7f060097 to
   * 0x7f0600a0, ten values for ten fields, keeping the offset of 7 reached at fastscroll_.
   */
  public static final int highlight_alpha_material_colored = 0x7f060097;

  public static final int highlight_alpha_material_dark = 0x7f060098;

  public static final int highlight_alpha_material_light = 0x7f060099;

  /**
   * hint_alpha sorts before hint_pressed because 'a' precedes 'p', so the two plain alphas take
   * 0x7f06009a and 0x7f06009b and the pressed pair 0x7f06009c and 0x7f06009d; dark precedes light
   * inside each pair for the same reason.
   */
  public static final int hint_alpha_material_dark = 0x7f06009a;

  public static final int hint_alpha_material_light = 0x7f06009b;

  public static final int hint_pressed_alpha_material_dark = 0x7f06009c;

  public static final int hint_pressed_alpha_material_light = 0x7f06009d;

  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f06009e;

  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f06009f;

  public static final int item_touch_helper_swipe_escape_velocity = 0x7f0600a0;

  /**
   * The material_ run starts at 0x7f0600a2 rather than at 0x7f0600a1 right after
   * item_touch_helper_swipe_escape_velocity, raising the offset to 8 (position 152 against 0xa2 -
   * 0x02 = 160), and then fills 0x7f0600a2 to 0x7f0600a6 for its five fields.
   */
  public static final int material_emphasis_disabled = 0x7f0600a2;

  public static final int material_emphasis_high_type = 0x7f0600a3;

  public static final int material_emphasis_medium = 0x7f0600a4;

  public static final int material_text_view_test_line_height = 0x7f0600a5;

  public static final int material_text_view_test_line_height_override = 0x7f0600a6;

  /**
   * The 163 mtrl_ fields run without a break from 0x7f0600ab to 0x7f06014d (333 - 171 + 1 = 163 in
   * decimal), so inside this run a field's value is 0x7f0600ab plus its place in the run:
   * mtrl_btn_z, 38 fields after this one, is 0x7f0600ab + 0x26 = 0x7f0600d1.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0600ab;

  public static final int mtrl_alert_dialog_background_inset_end = 0x7f0600ac;

  public static final int mtrl_alert_dialog_background_inset_start = 0x7f0600ad;

  public static final int mtrl_alert_dialog_background_inset_top = 0x7f0600ae;

  public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0600af;

  public static final int mtrl_badge_horizontal_edge_offset = 0x7f0600b0;

  public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0600b1;

  public static final int mtrl_badge_radius = 0x7f0600b2;

  public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0600b3;

  public static final int mtrl_badge_text_size = 0x7f0600b4;

  public static final int mtrl_badge_with_text_radius = 0x7f0600b5;

  /**
   * Upper-case letters sort before the underscore in ASCII ('O' is 79, '_' is 95), so
   * mtrl_bottomappbar_fabOffsetEndMode takes 0x7f0600b6 ahead of
   * mtrl_bottomappbar_fab_bottom_margin at 0x7f0600b7.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0600b6;

  public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0600b7;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0600b8;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0600b9;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0600ba;

  public static final int mtrl_bottomappbar_height = 0x7f0600bb;

  /**
   * The 22 mtrl_btn_ fields take 0x7f0600bc through 0x7f0600d1; their suffixes are ordered by
   * characters alone, so mtrl_btn_z comes last at 0x7f0600d1 while mtrl_btn_disabled_z sits early
   * at 0x7f0600bf.
   */
  public static final int mtrl_btn_corner_radius = 0x7f0600bc;

  public static final int mtrl_btn_dialog_btn_min_width = 0x7f0600bd;

  public static final int mtrl_btn_disabled_elevation = 0x7f0600be;

  public static final int mtrl_btn_disabled_z = 0x7f0600bf;

  public static final int mtrl_btn_elevation = 0x7f0600c0;

  public static final int mtrl_btn_focused_z = 0x7f0600c1;

  public static final int mtrl_btn_hovered_z = 0x7f0600c2;

  public static final int mtrl_btn_icon_btn_padding_left = 0x7f0600c3;

  public static final int mtrl_btn_icon_padding = 0x7f0600c4;

  public static final int mtrl_btn_inset = 0x7f0600c5;

  public static final int mtrl_btn_letter_spacing = 0x7f0600c6;

  public static final int mtrl_btn_padding_bottom = 0x7f0600c7;

  public static final int mtrl_btn_padding_left = 0x7f0600c8;

  public static final int mtrl_btn_padding_right = 0x7f0600c9;

  public static final int mtrl_btn_padding_top = 0x7f0600ca;

  public static final int mtrl_btn_pressed_z = 0x7f0600cb;

  public static final int mtrl_btn_stroke_size = 0x7f0600cc;

  public static final int mtrl_btn_text_btn_icon_padding = 0x7f0600cd;

  public static final int mtrl_btn_text_btn_padding_left = 0x7f0600ce;

  public static final int mtrl_btn_text_btn_padding_right = 0x7f0600cf;

  public static final int mtrl_btn_text_size = 0x7f0600d0;

  public static final int mtrl_btn_z = 0x7f0600d1;

  /**
   * The 41 mtrl_calendar_ fields occupy 0x7f0600d2 to 0x7f0600fa; the day_ entries (0xd6 to 0xdb)
   * and the year_ entries (0xf6 to 0xfa) each form a block only because they share longer
   * prefixes.
   */
  public static final int mtrl_calendar_action_height = 0x7f0600d2;

  public static final int mtrl_calendar_action_padding = 0x7f0600d3;

  public static final int mtrl_calendar_bottom_padding = 0x7f0600d4;

  public static final int mtrl_calendar_content_padding = 0x7f0600d5;

  public static final int mtrl_calendar_day_corner = 0x7f0600d6;

  public static final int mtrl_calendar_day_height = 0x7f0600d7;

  public static final int mtrl_calendar_day_horizontal_padding = 0x7f0600d8;

  public static final int mtrl_calendar_day_today_stroke = 0x7f0600d9;

  public static final int mtrl_calendar_day_vertical_padding = 0x7f0600da;

  public static final int mtrl_calendar_day_width = 0x7f0600db;

  public static final int mtrl_calendar_days_of_week_height = 0x7f0600dc;

  public static final int mtrl_calendar_dialog_background_inset = 0x7f0600dd;

  public static final int mtrl_calendar_header_content_padding = 0x7f0600de;

  public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0600df;

  public static final int mtrl_calendar_header_divider_thickness = 0x7f0600e0;

  public static final int mtrl_calendar_header_height = 0x7f0600e1;

  public static final int mtrl_calendar_header_height_fullscreen = 0x7f0600e2;

  public static final int mtrl_calendar_header_selection_line_height = 0x7f0600e3;

  public static final int mtrl_calendar_header_text_padding = 0x7f0600e4;

  public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0600e5;

  public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0600e6;

  public static final int mtrl_calendar_landscape_header_width = 0x7f0600e7;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0600e8;

  public static final int mtrl_calendar_month_horizontal_padding = 0x7f0600e9;

  public static final int mtrl_calendar_month_vertical_padding = 0x7f0600ea;

  public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0600eb;

  public static final int mtrl_calendar_navigation_height = 0x7f0600ec;

  public static final int mtrl_calendar_navigation_top_padding = 0x7f0600ed;

  public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0600ee;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0600ef;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0600f0;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0600f1;

  public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0600f2;

  public static final int mtrl_calendar_text_input_padding_top = 0x7f0600f3;

  public static final int mtrl_calendar_title_baseline_to_top = 0x7f0600f4;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0600f5;

  public static final int mtrl_calendar_year_corner = 0x7f0600f6;

  public static final int mtrl_calendar_year_height = 0x7f0600f7;

  public static final int mtrl_calendar_year_horizontal_padding = 0x7f0600f8;

  public static final int mtrl_calendar_year_vertical_padding = 0x7f0600f9;

  public static final int mtrl_calendar_year_width = 0x7f0600fa;

  public static final int mtrl_card_checked_icon_margin = 0x7f0600fb;

  public static final int mtrl_card_checked_icon_size = 0x7f0600fc;

  public static final int mtrl_card_corner_radius = 0x7f0600fd;

  public static final int mtrl_card_dragged_z = 0x7f0600fe;

  public static final int mtrl_card_elevation = 0x7f0600ff;

  public static final int mtrl_card_spacing = 0x7f060100;

  public static final int mtrl_chip_pressed_translation_z = 0x7f060101;

  public static final int mtrl_chip_text_size = 0x7f060102;

  public static final int mtrl_edittext_rectangle_top_offset = 0x7f060103;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f060104;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f060105;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f060106;

  public static final int mtrl_extended_fab_bottom_padding = 0x7f060107;

  public static final int mtrl_extended_fab_corner_radius = 0x7f060108;

  public static final int mtrl_extended_fab_disabled_elevation = 0x7f060109;

  public static final int mtrl_extended_fab_disabled_translation_z = 0x7f06010a;

  public static final int mtrl_extended_fab_elevation = 0x7f06010b;

  public static final int mtrl_extended_fab_end_padding = 0x7f06010c;

  public static final int mtrl_extended_fab_end_padding_icon = 0x7f06010d;

  public static final int mtrl_extended_fab_icon_size = 0x7f06010e;

  public static final int mtrl_extended_fab_icon_text_spacing = 0x7f06010f;

  public static final int mtrl_extended_fab_min_height = 0x7f060110;

  public static final int mtrl_extended_fab_min_width = 0x7f060111;

  public static final int mtrl_extended_fab_start_padding = 0x7f060112;

  public static final int mtrl_extended_fab_start_padding_icon = 0x7f060113;

  public static final int mtrl_extended_fab_top_padding = 0x7f060114;

  public static final int mtrl_extended_fab_translation_z_base = 0x7f060115;

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f060116;

  public static final int mtrl_extended_fab_translation_z_pressed = 0x7f060117;

  public static final int mtrl_fab_elevation = 0x7f060118;

  public static final int mtrl_fab_min_touch_target = 0x7f060119;

  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f06011a;

  public static final int mtrl_fab_translation_z_pressed = 0x7f06011b;

  /**
   * The high and low ripple alphas are split apart by mtrl_large_touch_target at 0x7f060120, since
   * "large" sorts before "low": mtrl_high_ripple_ takes 0x7f06011c to 0x7f06011f and
   * mtrl_low_ripple_ takes 0x7f060121 to 0x7f060124.
   */
  public static final int mtrl_high_ripple_default_alpha = 0x7f06011c;

  public static final int mtrl_high_ripple_focused_alpha = 0x7f06011d;

  public static final int mtrl_high_ripple_hovered_alpha = 0x7f06011e;

  public static final int mtrl_high_ripple_pressed_alpha = 0x7f06011f;

  public static final int mtrl_large_touch_target = 0x7f060120;

  public static final int mtrl_low_ripple_default_alpha = 0x7f060121;

  public static final int mtrl_low_ripple_focused_alpha = 0x7f060122;

  public static final int mtrl_low_ripple_hovered_alpha = 0x7f060123;

  public static final int mtrl_low_ripple_pressed_alpha = 0x7f060124;

  public static final int mtrl_min_touch_target_size = 0x7f060125;

  /**
   * mtrl_navigation_elevation (0x7f060126) is a different value from design_navigation_elevation
   * (0x7f060077), and the mtrl_navigation_item_ paddings likewise differ from the
   * design_navigation_item_ ones, so a number from one family cannot stand in for its counterpart
   * in the other.
   */
  public static final int mtrl_navigation_elevation = 0x7f060126;

  public static final int mtrl_navigation_item_horizontal_padding = 0x7f060127;

  public static final int mtrl_navigation_item_icon_padding = 0x7f060128;

  public static final int mtrl_navigation_item_icon_size = 0x7f060129;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f06012a;

  public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f06012b;

  public static final int mtrl_shape_corner_size_large_component = 0x7f06012c;

  public static final int mtrl_shape_corner_size_medium_component = 0x7f06012d;

  public static final int mtrl_shape_corner_size_small_component = 0x7f06012e;

  public static final int mtrl_slider_halo_radius = 0x7f06012f;

  public static final int mtrl_slider_label_padding = 0x7f060130;

  public static final int mtrl_slider_label_radius = 0x7f060131;

  public static final int mtrl_slider_label_square_side = 0x7f060132;

  public static final int mtrl_slider_thumb_elevation = 0x7f060133;

  public static final int mtrl_slider_thumb_radius = 0x7f060134;

  public static final int mtrl_slider_track_height = 0x7f060135;

  public static final int mtrl_slider_track_side_padding = 0x7f060136;

  public static final int mtrl_slider_track_top = 0x7f060137;

  public static final int mtrl_slider_widget_height = 0x7f060138;

  /**
   * mtrl_snackbar_action_text_color_alpha is 0x7f060139, not the 0x7f060080 held by
   * design_snackbar_action_text_color_alpha; the same holds for the two background_corner_radius
   * fields, 0x7f06013a against 0x7f060081.
   */
  public static final int mtrl_snackbar_action_text_color_alpha = 0x7f060139;

  public static final int mtrl_snackbar_background_corner_radius = 0x7f06013a;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f06013b;

  public static final int mtrl_snackbar_margin = 0x7f06013c;

  public static final int mtrl_switch_thumb_elevation = 0x7f06013d;

  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f06013e;

  public static final int mtrl_textinput_box_corner_radius_small = 0x7f06013f;

  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f060140;

  public static final int mtrl_textinput_box_stroke_width_default = 0x7f060141;

  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f060142;

  public static final int mtrl_textinput_counter_margin_start = 0x7f060143;

  public static final int mtrl_textinput_end_icon_margin_start = 0x7f060144;

  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f060145;

  public static final int mtrl_textinput_start_icon_margin_end = 0x7f060146;

  public static final int mtrl_toolbar_default_height = 0x7f060147;

  /**
   * The five mtrl_tooltip_ fields (0x7f060148 to 0x7f06014c) and the plain tooltip_ fields at the
   * end (0x7f060167 to 0x7f06016e) are separate runs with unrelated values, because the mtrl_
   * prefix sorts them far apart.
   */
  public static final int mtrl_tooltip_arrowSize = 0x7f060148;

  public static final int mtrl_tooltip_cornerSize = 0x7f060149;

  public static final int mtrl_tooltip_minHeight = 0x7f06014a;

  public static final int mtrl_tooltip_minWidth = 0x7f06014b;

  public static final int mtrl_tooltip_padding = 0x7f06014c;

  /**
   * This field closes the mtrl_ run at 0x7f06014d; the next field, notification_action_icon_size,
   * is 0x7f060150, three above it rather than one.
   */
  public static final int mtrl_transition_shared_axis_slide_distance = 0x7f06014d;

  /**
   * The 15 notification_ fields run without a break from 0x7f060150 to 0x7f06015e.
   * notification_large_icon_height (0x7f060154) precedes notification_large_icon_width
   * (0x7f060155) only because 'h' precedes 'w'.
   */
  public static final int notification_action_icon_size = 0x7f060150;

  public static final int notification_action_text_size = 0x7f060151;

  public static final int notification_big_circle_margin = 0x7f060152;

  public static final int notification_content_margin_start = 0x7f060153;

  public static final int notification_large_icon_height = 0x7f060154;

  public static final int notification_large_icon_width = 0x7f060155;

  public static final int notification_main_column_padding_top = 0x7f060156;

  public static final int notification_media_narrow_margin = 0x7f060157;

  public static final int notification_right_icon_size = 0x7f060158;

  public static final int notification_right_side_padding_top = 0x7f060159;

  public static final int notification_small_icon_background_padding = 0x7f06015a;

  public static final int notification_small_icon_size_as_large = 0x7f06015b;

  public static final int notification_subtext_size = 0x7f06015c;

  public static final int notification_top_pad = 0x7f06015d;

  public static final int notification_top_pad_large_text = 0x7f06015e;

  /**
   * test_mtrl_calendar_day_cornerSize sorts after the notification_ run and before the tooltip_
   * run by its leading "te", and takes the single value 0x7f060161, far from the mtrl_calendar_
   * run at 0x7f0600d2 to 0x7f0600fa.
   */
  public static final int test_mtrl_calendar_day_cornerSize = 0x7f060161;

  /**
   * The eight tooltip_ fields run without a break from 0x7f060167 to 0x7f06016e and hold the
   * largest values here; the last one sits at position 343, giving a final offset of 0x16e - 0x02
   * - 343 = 21, which matches 365 values in the span less 344 fields.
   */
  public static final int tooltip_corner_radius = 0x7f060167;

  public static final int tooltip_horizontal_padding = 0x7f060168;

  public static final int tooltip_margin = 0x7f060169;

  public static final int tooltip_precise_anchor_extra_offset = 0x7f06016a;

  public static final int tooltip_precise_anchor_threshold = 0x7f06016b;

  public static final int tooltip_vertical_padding = 0x7f06016c;

  public static final int tooltip_y_offset_non_touch = 0x7f06016d;

  /**
   * tooltip_y_offset_non_touch (0x7f06016d) comes before this field because 'n' precedes 't'; this
   * field closes the ascending sequence, so any value above 0x7f06016e or below 0x7f060002 matches
   * no field in this class.
   */
  public static final int tooltip_y_offset_touch = 0x7f06016e;
}
