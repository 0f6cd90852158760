/*
 * Holds the integer IDs under which the app's color resources are registered: one public static
 * final int per color name, so other code can ask Android's Resources for a color without a string
 * key. Nothing here runs. A caller reads a field such as R$color.white and passes it to a lookup
 * like Context.getColor or ContextCompat.getColor, and the platform returns the value defined in
 * the app's resources. Every field shares the 0x7f06 prefix. The class publishes only immutable
 * constants, so there is no mutable state and no call order to respect.
 */
package com.pelsaro.person;

/**
 * Declared final, so nothing can extend it. Each of its 398 fields is a static final int with a
 * constant initializer, so javac copies the literal value into every class that reads it. Changing
 * a number here therefore has no effect on callers that are already compiled until they are
 * rebuilt too.
 */
public final class R$color {
  /**
   * Each value follows Android's resource ID layout 0xPPTTEEEE: a package byte, a type byte, then
   * a 16-bit entry index. Here 0x7f060000 splits into package 0x7f, type 0x06 and entry 0, the
   * lowest entry in the class. The highest is x_recycler_color_text_gray at 0x7f0601b1, entry
   * 0x1b1, which is 433.
   */
  public static final int a_tag_color = 0x7f060000;

  /**
   * An ID is not a color. Passing 0x7f060001 straight to a method that expects an ARGB int, such
   * as View.setBackgroundColor, makes it use the ID's own bits as the color instead of looking up
   * the resource, so resolve the ID through Resources first.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;

  /**
   * Fields come in _dark and _light pairs with separate IDs, 0x7f060001 and 0x7f060002 here.
   * Nothing in this class switches between them by theme, so the caller decides which member of a
   * pair it reads.
   */
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060003;

  public static final int abc_btn_colored_text_material = 0x7f060004;

  public static final int abc_color_highlight_material = 0x7f060005;

  public static final int abc_decor_view_status_guard = 0x7f060006;

  public static final int abc_decor_view_status_guard_light = 0x7f060007;

  public static final int abc_hint_foreground_material_dark = 0x7f060008;

  public static final int abc_hint_foreground_material_light = 0x7f060009;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;

  public static final int abc_primary_text_material_dark = 0x7f06000c;

  public static final int abc_primary_text_material_light = 0x7f06000d;

  /**
   * These four names share a prefix and hold consecutive values 0x0e, 0x0f, 0x10 and 0x11 only
   * because they sort next to each other by name. Code should still name each field rather than
   * add an offset to abc_search_url_text.
   */
  public static final int abc_search_url_text = 0x7f06000e;

  public static final int abc_search_url_text_normal = 0x7f06000f;

  public static final int abc_search_url_text_pressed = 0x7f060010;

  public static final int abc_search_url_text_selected = 0x7f060011;

  public static final int abc_secondary_text_material_dark = 0x7f060012;

  public static final int abc_secondary_text_material_light = 0x7f060013;

  public static final int abc_tint_btn_checkable = 0x7f060014;

  public static final int abc_tint_default = 0x7f060015;

  public static final int abc_tint_edittext = 0x7f060016;

  public static final int abc_tint_seek_thumb = 0x7f060017;

  public static final int abc_tint_spinner = 0x7f060018;

  public static final int abc_tint_switch_track = 0x7f060019;

  public static final int accent_material_dark = 0x7f06001a;

  public static final int accent_material_light = 0x7f06001b;

  /**
   * Declared here, but its value 0x7f060184 gives entry 0x184, which is 388. That places it
   * numerically between top_title_red_theme (0x183) and transparent_hint (0x185) near the end of
   * the class. Source order carries no meaning, because lookups go only by value, so moving a
   * declaration changes nothing.
   */
  public static final int transparent = 0x7f060184;

  public static final int advert_page_bg = 0x7f06001d;

  public static final int advert_page_text = 0x7f06001e;

  public static final int androidx_core_ripple_material_light = 0x7f06001f;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060020;

  public static final int background_floating_material_dark = 0x7f060021;

  public static final int background_floating_material_light = 0x7f060022;

  public static final int background_material_dark = 0x7f060023;

  public static final int background_material_light = 0x7f060024;

  /**
   * Suffixes such as dfd9d9 are plain name text. The field's value is the ID 0x7f060025, and
   * nothing in this class ties that suffix to the color the resource actually defines, so read the
   * color from the resources rather than from the name.
   */
  public static final int bg_gray_dfd9d9 = 0x7f060025;

  public static final int bg_red = 0x7f060026;

  public static final int black = 0x7f060027;

  public static final int black_282626 = 0x7f060028;

  public static final int black_333333 = 0x7f060029;

  public static final int black_color = 0x7f06002a;

  public static final int blue_press = 0x7f06002b;

  public static final int blue_release = 0x7f06002c;

  public static final int body_color = 0x7f06002d;

  /**
   * Another field whose position in the source differs from its value: 0x7f060047 is entry 71,
   * between colorPrimaryDark (0x46, 70) and color_373737 (0x48, 72).
   */
  public static final int color_2a2927 = 0x7f060047;

  public static final int bright_foreground_disabled_material_dark = 0x7f06002f;

  public static final int bright_foreground_disabled_material_light = 0x7f060030;

  public static final int bright_foreground_inverse_material_dark = 0x7f060031;

  public static final int bright_foreground_inverse_material_light = 0x7f060032;

  public static final int bright_foreground_material_dark = 0x7f060033;

  public static final int bright_foreground_material_light = 0x7f060034;

  /**
   * Because every field is a constant expression, it can serve as a case label in a switch over an
   * ID, for example case R$color.btn_color. Replacing a field with a non-constant initializer
   * would break such switches at compile time.
   */
  public static final int btn_color = 0x7f060035;

  public static final int btn_commonTxt_color = 0x7f060036;

  public static final int btn_shadow_color = 0x7f060037;

  public static final int btn_text_red = 0x7f060038;

  /**
   * When the resource behind an ID is a color state list, Resources.getColor returns only its
   * default color. Resources.getColorStateList keeps the per-state values, so the lookup method
   * has to match what the resource holds.
   */
  public static final int button_background_color_selector = 0x7f060039;

  public static final int button_material_dark = 0x7f06003a;

  public static final int button_material_light = 0x7f06003b;

  public static final int camera_pop_normal = 0x7f06003c;

  public static final int cancel_button_color = 0x7f06003d;

  public static final int cardview_dark_background = 0x7f06003e;

  public static final int cardview_light_background = 0x7f06003f;

  public static final int cardview_shadow_end_color = 0x7f060040;

  public static final int cardview_shadow_start_color = 0x7f060041;

  public static final int chat_bg = 0x7f060042;

  public static final int chinaums_gray_line = 0x7f060043;

  /**
   * The values here follow an ASCII sort of the names. colorAccent (0x44), colorPrimary (0x45) and
   * colorPrimaryDark (0x46) come before color_2a2927 (0x47) because 'A' (0x41) and 'P' (0x50) sort
   * before '_' (0x5F). Names are case-sensitive, so a reference must match this capitalization
   * exactly.
   */
  public static final int colorAccent = 0x7f060044;

  public static final int colorPrimary = 0x7f060045;

  public static final int colorPrimaryDark = 0x7f060046;

  public static final int color_373737 = 0x7f060048;

  public static final int color_3A99E9 = 0x7f060049;

  public static final int color_3D3E3E = 0x7f06004a;

  public static final int color_5280F6 = 0x7f06004b;

  public static final int color_666666 = 0x7f06004c;

  public static final int color_7ec99e = 0x7f06004d;

  public static final int color_D7D4CF = 0x7f06004e;

  public static final int color_F7F7F7 = 0x7f06004f;

  public static final int color_a1a1a1 = 0x7f060050;

  public static final int color_blue_light_3295E8 = 0x7f060051;

  public static final int color_calldialog_level = 0x7f060052;

  public static final int color_d15964 = 0x7f060053;

  public static final int color_e47f4d = 0x7f060054;

  public static final int color_ffdb02 = 0x7f060055;

  public static final int color_red = 0x7f060059;

  public static final int color_tab_text_select = 0x7f06005a;

  public static final int color_tab_text_unselect = 0x7f06005b;

  public static final int confirm_button_color = 0x7f06005c;

  /**
   * Three fields that differ only in their last word, at 0x5d, 0x5e and 0x5f. Swapping one for
   * another still compiles and simply resolves a different color, so a mix-up shows only at run
   * time.
   */
  public static final int default_circle_indicator_fill_color = 0x7f06005d;

  public static final int default_circle_indicator_page_color = 0x7f06005e;

  public static final int default_circle_indicator_stroke_color = 0x7f06005f;

  public static final int default_pressed_solid_color = 0x7f060060;

  public static final int design_bottom_navigation_shadow_color = 0x7f060061;

  public static final int design_default_color_primary = 0x7f060062;

  public static final int design_default_color_primary_dark = 0x7f060063;

  public static final int design_error = 0x7f060064;

  public static final int design_fab_shadow_end_color = 0x7f060065;

  public static final int design_fab_shadow_mid_color = 0x7f060066;

  public static final int design_fab_shadow_start_color = 0x7f060067;

  public static final int design_fab_stroke_end_inner_color = 0x7f060068;

  public static final int design_fab_stroke_end_outer_color = 0x7f060069;

  public static final int design_fab_stroke_top_inner_color = 0x7f06006a;

  public static final int design_fab_stroke_top_outer_color = 0x7f06006b;

  public static final int design_snackbar_background_color = 0x7f06006c;

  public static final int design_tint_password_toggle = 0x7f06006d;

  public static final int dialog_ani_line_blue = 0x7f06006e;

  public static final int dialog_bg_select_category = 0x7f06006f;

  public static final int dialog_select_category_item_split = 0x7f060070;

  public static final int dialog_select_category_item_split_auth = 0x7f060071;

  public static final int dialog_textcolor_selector = 0x7f060072;

  public static final int dim_foreground_disabled_material_dark = 0x7f060073;

  public static final int dim_foreground_disabled_material_light = 0x7f060074;

  public static final int dim_foreground_material_dark = 0x7f060075;

  public static final int dim_foreground_material_light = 0x7f060076;

  public static final int dkplayer_theme_color_translucent = 0x7f060077;

  /**
   * Numeric suffixes sort as text, not as numbers. emui_color_gray_1 is 0x79, emui_color_gray_10
   * is 0x7a and emui_color_gray_7 is 0x7b, so the 7 gets a higher ID than the 10, and no ordering
   * of these fields matches their numbers.
   */
  public static final int emui_color_gray_1 = 0x7f060079;

  public static final int emui_color_gray_10 = 0x7f06007a;

  public static final int emui_color_gray_7 = 0x7f06007b;

  public static final int end_color = 0x7f06007c;

  public static final int error_color_material_dark = 0x7f06007d;

  public static final int error_color_material_light = 0x7f06007e;

  public static final int foreground_material_dark = 0x7f06007f;

  public static final int foreground_material_light = 0x7f060080;

  public static final int global_color = 0x7f060081;

  public static final int got_it_color = 0x7f060082;

  public static final int gray = 0x7f060083;

  public static final int gray_3c = 0x7f060084;

  public static final int gray_96 = 0x7f060085;

  public static final int gray_999999 = 0x7f060086;

  public static final int gray_aca8a8 = 0x7f060087;

  public static final int gray_b9b4ae = 0x7f060088;

  public static final int gray_c1bdbd = 0x7f060089;

  public static final int gray_dc = 0x7f06008a;

  public static final int gray_dd = 0x7f06008b;

  public static final int gray_eef2f5 = 0x7f06008c;

  public static final int gray_f7f3f2 = 0x7f06008d;

  public static final int help_bg_color = 0x7f06008e;

  public static final int highlighted_text_material_dark = 0x7f06008f;

  public static final int highlighted_text_material_light = 0x7f060090;

  /**
   * Each base name is followed by its _select variant: bg1 at 0x91, bg1_select at 0x92, bg2 at
   * 0x93, and so on to bg3_select at 0x96. The variant's ID equals base plus one only through name
   * sorting, so look up the _select field by name.
   */
  public static final int home_page_bg1 = 0x7f060091;

  public static final int home_page_bg1_select = 0x7f060092;

  public static final int home_page_bg2 = 0x7f060093;

  public static final int home_page_bg2_select = 0x7f060094;

  public static final int home_page_bg3 = 0x7f060095;

  public static final int home_page_bg3_select = 0x7f060096;

  public static final int isb_selector_tick_marks_color = 0x7f060097;

  public static final int isb_selector_tick_texts_color = 0x7f060098;

  /**
   * The level fields are ordered by the spelling of the level word, not by its number: eight (0x99
   * to 0x9b), five, four, nine, one, seven, six, ten, three, then two (0xc5 to 0xc6). Deriving one
   * level's ID from another by arithmetic gives the wrong color. Only eight, nine and ten have a
   * _center_color field; the other seven levels have just start and end, so code that loops over
   * levels must allow for the extra field.
   */
  public static final int level_eight_center_color = 0x7f060099;

  public static final int level_eight_end_color = 0x7f06009a;

  public static final int level_eight_start_color = 0x7f06009b;

  public static final int level_five_end_color = 0x7f06009c;

  public static final int level_five_start_color = 0x7f06009d;

  public static final int level_four_end_color = 0x7f06009e;

  public static final int level_four_start_color = 0x7f06009f;

  public static final int level_nine_center_color = 0x7f0600b7;

  public static final int level_nine_end_color = 0x7f0600b8;

  public static final int level_nine_start_color = 0x7f0600b9;

  public static final int level_one_end_color = 0x7f0600ba;

  public static final int level_one_start_color = 0x7f0600bb;

  public static final int level_seven_end_color = 0x7f0600bc;

  public static final int level_seven_start_color = 0x7f0600bd;

  public static final int level_six_end_color = 0x7f0600be;

  public static final int level_six_start_color = 0x7f0600bf;

  /**
   * Within one level the fields sort as center, end, start (0xc0, 0xc1, 0xc2 for ten), so the
   * middle ID here is the end color, not the start.
   */
  public static final int level_ten_center_color = 0x7f0600c0;

  public static final int level_ten_end_color = 0x7f0600c1;

  public static final int level_ten_start_color = 0x7f0600c2;

  public static final int level_three_end_color = 0x7f0600c3;

  public static final int level_three_start_color = 0x7f0600c4;

  public static final int level_two_end_color = 0x7f0600c5;

  public static final int level_two_start_color = 0x7f0600c6;

  public static final int lightgreen = 0x7f0600c7;

  public static final int lineColor = 0x7f0600c8;

  public static final int line_bg_blue_theme = 0x7f0600c9;

  public static final int line_color = 0x7f0600ca;

  public static final int login_bg = 0x7f0600cb;

  public static final int login_registration_black_default = 0x7f0600cc;

  public static final int mainColor = 0x7f0600cd;

  public static final int main_button_bg_end = 0x7f0600ce;

  public static final int main_button_bg_end_press = 0x7f0600cf;

  public static final int main_button_bg_start = 0x7f0600d0;

  public static final int main_button_bg_start_press = 0x7f0600d1;

  public static final int main_end_color = 0x7f0600d2;

  public static final int main_start_color = 0x7f0600d3;

  public static final int main_unselect_end_color = 0x7f0600d4;

  public static final int main_unselect_start_color = 0x7f0600d5;

  public static final int material_blue_grey_800 = 0x7f0600d6;

  public static final int material_blue_grey_900 = 0x7f0600d7;

  public static final int material_blue_grey_950 = 0x7f0600d8;

  public static final int material_deep_teal_200 = 0x7f0600d9;

  public static final int material_deep_teal_500 = 0x7f0600da;

  public static final int material_grey_100 = 0x7f0600db;

  public static final int material_grey_300 = 0x7f0600dc;

  public static final int material_grey_50 = 0x7f0600dd;

  public static final int material_grey_600 = 0x7f0600de;

  public static final int material_grey_800 = 0x7f0600df;

  public static final int material_grey_850 = 0x7f0600e0;

  public static final int material_grey_900 = 0x7f0600e1;

  /**
   * The seven mn_ fields take consecutive entries 0xe2 to 0xe8. This is again a product of name
   * sorting, not a grouping the code can rely on.
   */
  public static final int mn_colorDialogProgressBarBgColor = 0x7f0600e2;

  public static final int mn_colorDialogProgressBarColor = 0x7f0600e3;

  public static final int mn_colorDialogProgressBarProgressColor = 0x7f0600e4;

  public static final int mn_colorDialogTextColor = 0x7f0600e5;

  public static final int mn_colorDialogTrans = 0x7f0600e6;

  public static final int mn_colorDialogViewBg = 0x7f0600e7;

  public static final int mn_colorDialogWindowBg = 0x7f0600e8;

  public static final int msg_dot_bg = 0x7f0600e9;

  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600ea;

  public static final int mtrl_bottom_nav_item_tint = 0x7f0600eb;

  public static final int mtrl_btn_bg_color_disabled = 0x7f0600ec;

  public static final int mtrl_btn_bg_color_selector = 0x7f0600ed;

  public static final int mtrl_btn_ripple_color = 0x7f0600ee;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0600ef;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600f0;

  public static final int mtrl_btn_text_color_disabled = 0x7f0600f1;

  public static final int mtrl_btn_text_color_selector = 0x7f0600f2;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0600f3;

  public static final int mtrl_chip_background_color = 0x7f0600f4;

  public static final int mtrl_chip_close_icon_tint = 0x7f0600f5;

  public static final int mtrl_chip_ripple_color = 0x7f0600f6;

  public static final int mtrl_chip_text_color = 0x7f0600f7;

  public static final int mtrl_fab_ripple_color = 0x7f0600f8;

  public static final int mtrl_scrim_color = 0x7f0600f9;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0600fa;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0600fb;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0600fc;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0600fd;

  public static final int mtrl_tabs_ripple_color = 0x7f0600fe;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0600ff;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060100;

  public static final int mtrl_textinput_disabled_color = 0x7f060101;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060102;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060103;

  public static final int notification_action_color_filter = 0x7f060104;

  public static final int notification_icon_bg_color = 0x7f060105;

  public static final int notification_material_background_media_default_color = 0x7f060106;

  public static final int orange_ea5a18 = 0x7f060109;

  public static final int orange_ff4127 = 0x7f06010a;

  public static final int orange_ff6125 = 0x7f06010b;

  public static final int orange_ff7711 = 0x7f06010c;

  public static final int other_color = 0x7f06010d;

  public static final int pay_settings_color_textcolor_blue = 0x7f06010e;

  public static final int perfect_hit_color = 0x7f06010f;

  public static final int perfect_title_color = 0x7f060111;

  /**
   * A name that is a prefix of another sorts first. picture_color_20 is 0x113 and
   * picture_color_20c064 is 0x114, and picture_color_e (0x123) precedes picture_color_e0ff6100
   * (0x124). Short suffixes such as 4d or e are kept as they stand and say nothing about the
   * resource's value.
   */
  public static final int picture_color_20 = 0x7f060113;

  public static final int picture_color_20c064 = 0x7f060114;

  public static final int picture_color_394a3e = 0x7f060115;

  public static final int picture_color_4d = 0x7f060116;

  public static final int picture_color_4e4d4e = 0x7f060117;

  public static final int picture_color_529BeA = 0x7f060118;

  public static final int picture_color_53575e = 0x7f060119;

  public static final int picture_color_70 = 0x7f06011a;

  public static final int picture_color_80 = 0x7f06011b;

  public static final int picture_color_9b = 0x7f06011c;

  public static final int picture_color_a83 = 0x7f06011d;

  public static final int picture_color_aab2bd = 0x7f06011e;

  public static final int picture_color_ba3 = 0x7f06011f;

  public static final int picture_color_bfe85d = 0x7f060120;

  public static final int picture_color_black = 0x7f060121;

  public static final int picture_color_blue = 0x7f060122;

  public static final int picture_color_e = 0x7f060123;

  public static final int picture_color_e0ff6100 = 0x7f060124;

  public static final int picture_color_eb = 0x7f060125;

  public static final int picture_color_ec = 0x7f060126;

  public static final int picture_color_f0 = 0x7f060127;

  public static final int picture_color_f2 = 0x7f060128;

  public static final int picture_color_fa = 0x7f060129;

  public static final int picture_color_fa632d = 0x7f06012a;

  public static final int picture_color_ff572e = 0x7f06012b;

  public static final int picture_color_ffd042 = 0x7f06012c;

  public static final int picture_color_ffe85d = 0x7f06012d;

  public static final int picture_color_grey = 0x7f06012e;

  public static final int picture_color_grey_3e = 0x7f06012f;

  public static final int picture_color_half_grey = 0x7f060130;

  public static final int picture_color_half_white = 0x7f060131;

  public static final int picture_color_light_grey = 0x7f060132;

  public static final int picture_color_transparent = 0x7f060133;

  public static final int picture_color_transparent_e0db = 0x7f060134;

  public static final int picture_color_transparent_white = 0x7f060135;

  public static final int picture_color_white = 0x7f060136;

  public static final int picture_list_text_color = 0x7f060137;

  public static final int picture_preview_text_color = 0x7f060138;

  public static final int primary_dark_material_dark = 0x7f06013a;

  public static final int primary_dark_material_light = 0x7f06013b;

  public static final int primary_material_dark = 0x7f06013c;

  public static final int primary_material_light = 0x7f06013d;

  public static final int primary_text_default_material_dark = 0x7f06013e;

  public static final int primary_text_default_material_light = 0x7f06013f;

  public static final int primary_text_disabled_material_dark = 0x7f060140;

  public static final int primary_text_disabled_material_light = 0x7f060141;

  public static final int prl_text_color = 0x7f060142;

  public static final int progress_bg_dialog = 0x7f060143;

  public static final int progress_end = 0x7f060144;

  public static final int progress_gray = 0x7f060145;

  public static final int progress_start = 0x7f060146;

  public static final int progress_start_dialog = 0x7f060147;

  /**
   * The 19 public_color_ fields run without a break from 0x148 to 0x15a, since 0x15a minus 0x148
   * is 0x12, or 18, plus one.
   */
  public static final int public_color_blue_black = 0x7f060148;

  public static final int public_color_blue_light_one = 0x7f060149;

  public static final int public_color_dark_gray = 0x7f06014a;

  public static final int public_color_gray_layout_bg = 0x7f06014b;

  public static final int public_color_gray_layout_bg_one = 0x7f06014c;

  public static final int public_color_gray_line = 0x7f06014d;

  public static final int public_color_layout_bg = 0x7f06014e;

  public static final int public_color_light_gray = 0x7f06014f;

  public static final int public_color_money_orange = 0x7f060150;

  public static final int public_color_textcolor_about_black = 0x7f060151;

  public static final int public_color_textcolor_dark_blue = 0x7f060152;

  public static final int public_color_textcolor_darkblue_one = 0x7f060153;

  public static final int public_color_textcolor_darkblue_two = 0x7f060154;

  public static final int public_color_textcolor_gray = 0x7f060155;

  public static final int public_color_textcolor_gray_four = 0x7f060156;

  public static final int public_color_textcolor_gray_one = 0x7f060157;

  public static final int public_color_textcolor_gray_three = 0x7f060158;

  public static final int public_color_textcolor_gray_two = 0x7f060159;

  public static final int public_color_textcolor_url_blue = 0x7f06015a;

  public static final int radar_scanner_avatar_border_color = 0x7f06015b;

  public static final int recharge_item_product_nomal = 0x7f06015c;

  public static final int recharge_item_product_slected = 0x7f06015d;

  public static final int red_EE5964 = 0x7f06015e;

  public static final int red_color = 0x7f06015f;

  public static final int red_ed2d32 = 0x7f060160;

  public static final int red_ed3137 = 0x7f060161;

  public static final int red_press = 0x7f060162;

  public static final int red_release = 0x7f060163;

  public static final int result_false_color = 0x7f060164;

  public static final int result_ok_color = 0x7f060165;

  public static final int result_phone_color = 0x7f060166;

  public static final int ripple_material_dark = 0x7f060167;

  public static final int ripple_material_light = 0x7f060168;

  public static final int secondary_end_color = 0x7f060169;

  public static final int secondary_start_color = 0x7f06016a;

  public static final int secondary_text_default_material_dark = 0x7f06016b;

  public static final int secondary_text_default_material_light = 0x7f06016c;

  public static final int secondary_text_disabled_material_dark = 0x7f06016d;

  public static final int secondary_text_disabled_material_light = 0x7f06016e;

  public static final int splite_color = 0x7f06016f;

  public static final int start_color = 0x7f060170;

  public static final int switch_thumb_disabled_material_dark = 0x7f060171;

  public static final int switch_thumb_disabled_material_light = 0x7f060172;

  public static final int switch_thumb_material_dark = 0x7f060173;

  public static final int switch_thumb_material_light = 0x7f060174;

  public static final int switch_thumb_normal_material_dark = 0x7f060175;

  public static final int switch_thumb_normal_material_light = 0x7f060176;

  /**
   * textColor (0x177) and textcolor_blue (0x178) differ in the case of one letter. 'C' (0x43)
   * sorts before 'c' (0x63), which is why textColor gets the lower ID, and a reference that gets
   * the case wrong names a different field or fails to compile.
   */
  public static final int textColor = 0x7f060177;

  public static final int textcolor_blue = 0x7f060178;

  public static final int tinge_text_color = 0x7f060179;

  public static final int title_background_color = 0x7f06017a;

  public static final int title_color = 0x7f06017b;

  public static final int title_color_red = 0x7f06017c;

  public static final int title_right_text_color = 0x7f06017d;

  public static final int title_text_color = 0x7f06017e;

  public static final int toast_text_color = 0x7f06017f;

  public static final int tooltip_background_dark = 0x7f060180;

  public static final int tooltip_background_light = 0x7f060181;

  /**
   * The blue_theme and red_theme fields, here and in the unionpay_main_bg pair, are separate IDs,
   * 0x182 and 0x183 in this pair. Choosing a theme means choosing which field to read, because the
   * class holds no current-theme switch.
   */
  public static final int top_title_blue_theme = 0x7f060182;

  public static final int top_title_red_theme = 0x7f060183;

  public static final int transparent_hint = 0x7f060185;

  /**
   * The 26 ucrop_color_ fields occupy entries 0x186 to 0x19f with no break (0x19 apart, plus one).
   * ucrop_scale_text_view_selector follows at 0x1a0 because "_s" sorts after "_c".
   */
  public static final int ucrop_color_active_aspect_ratio = 0x7f060186;

  public static final int ucrop_color_active_controls_color = 0x7f060187;

  public static final int ucrop_color_ba3 = 0x7f060188;

  public static final int ucrop_color_black = 0x7f060189;

  public static final int ucrop_color_blaze_orange = 0x7f06018a;

  public static final int ucrop_color_crop_background = 0x7f06018b;

  public static final int ucrop_color_default_crop_frame = 0x7f06018c;

  public static final int ucrop_color_default_crop_grid = 0x7f06018d;

  public static final int ucrop_color_default_dimmed = 0x7f06018e;

  public static final int ucrop_color_default_logo = 0x7f06018f;

  public static final int ucrop_color_ebony_clay = 0x7f060190;

  public static final int ucrop_color_ec = 0x7f060191;

  public static final int ucrop_color_heather = 0x7f060192;

  public static final int ucrop_color_inactive_aspect_ratio = 0x7f060193;

  public static final int ucrop_color_inactive_controls_color = 0x7f060194;

  public static final int ucrop_color_progress_wheel_line = 0x7f060195;

  public static final int ucrop_color_statusbar = 0x7f060196;

  public static final int ucrop_color_toolbar = 0x7f060197;

  public static final int ucrop_color_toolbar_widget = 0x7f060198;

  public static final int ucrop_color_white = 0x7f060199;

  public static final int ucrop_color_widget = 0x7f06019a;

  public static final int ucrop_color_widget_active = 0x7f06019b;

  public static final int ucrop_color_widget_background = 0x7f06019c;

  public static final int ucrop_color_widget_rotate_angle = 0x7f06019d;

  public static final int ucrop_color_widget_rotate_mid_line = 0x7f06019e;

  public static final int ucrop_color_widget_text = 0x7f06019f;

  /**
   * The _selector ending is part of the name only. Whether the resource is a single color or a
   * state list is decided by the resource definition, which decides between getColor and
   * getColorStateList as noted above.
   */
  public static final int ucrop_scale_text_view_selector = 0x7f0601a0;

  public static final int unionpay_main_bg_blue_theme = 0x7f0601a2;

  public static final int unionpay_main_bg_red_theme = 0x7f0601a3;

  /**
   * One of several mixed-case names (unselectTxt, btn_commonTxt_color, mainColor) alongside
   * snake_case ones. Java treats each spelling as a distinct identifier, so renaming one breaks
   * every reference to it.
   */
  public static final int unselectTxt = 0x7f0601a4;

  public static final int upsdk_blue_text_007dff = 0x7f0601a5;

  public static final int upsdk_category_button_select_pressed = 0x7f0601a6;

  public static final int upsdk_white = 0x7f0601a7;

  public static final int user_transparent = 0x7f0601a8;

  /**
   * white (0x1aa), white_f5 (0x1ab), white_normal (0x1ac) and white_transparent (0x1ad) are
   * consecutive by name sort. Like every other field, white is only an ID, never the color value
   * itself.
   */
  public static final int white = 0x7f0601aa;

  public static final int white_f5 = 0x7f0601ab;

  public static final int white_normal = 0x7f0601ac;

  public static final int white_transparent = 0x7f0601ad;

  /**
   * With single-digit suffixes, text order and numeric order agree, so loading_color1 to
   * loading_color3 take 0x1ae, 0x1af and 0x1b0 in numeric order, unlike the emui_color_gray fields
   * above.
   */
  public static final int x_recycler_color_loading_color1 = 0x7f0601ae;

  public static final int x_recycler_color_loading_color2 = 0x7f0601af;

  public static final int x_recycler_color_loading_color3 = 0x7f0601b0;

  /**
   * The values come from the build, and this class gives no guarantee they stay the same once
   * resources change. Never store these numbers in preferences or files or compare them across
   * builds; store the name or the resolved color instead.
   */
  public static final int x_recycler_color_text_gray = 0x7f0601b1;

  /**
   * Private and empty, so no instance can be made from outside. All use goes through the static
   * fields, which need no object.
   */
  private R$color() {}
}
