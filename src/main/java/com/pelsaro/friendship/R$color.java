/*
 * Holds int constants that name color resources by ID, one public static final field per color, in
 * a final class whose only constructor is private, so the class is never instantiated and exists
 * only to carry these values. A caller reads a field such as R$color.white and passes the number
 * to the Android resource system, which looks up the actual color or color state list. No field
 * holds an ARGB value itself. The fields share no mutable state and need no call order, since each
 * is a compile-time constant. Down the list the names rise in character-code order and the IDs
 * rise with them.
 */
package com.pelsaro.friendship;

/**
 * Because the type is final and its constructor is private, it can be neither subclassed nor
 * instantiated, so every use is a static field read. Each field is a static final int set from a
 * literal, so Java treats it as a constant variable and copies its value into every class that
 * reads it at compile time. Editing a number here leaves stale copies in any class that is not
 * rebuilt together with this one.
 */
public final class R$color {
    /**
     * This is the lowest ID in the list. In hex, 2131099648 is 0x7F060000. Android packs a
     * resource ID as the package in the top byte, the type in the next byte and the entry in the
     * low two bytes, so this field is entry 0 under 0x7F06. The last field, 2131100081, is
     * 0x7F0601B1. Every value between them keeps the same 0x7F06 prefix, because the whole span is
     * only 433, far below 65536.
     */
    public static final int a_tag_color = 2131099648;
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    /**
     * IDs are not consecutive here: accent_material_light above is 2131099675 and this field is
     * 2131099677, a step of 2. Code must never derive one color's ID by adding an offset to
     * another's; always read the named field instead.
     */
    public static final int advert_page_bg = 2131099677;
    public static final int advert_page_text = 2131099678;
    public static final int androidx_core_ripple_material_light = 2131099679;
    public static final int androidx_core_secondary_text_default_material_light = 2131099680;
    public static final int background_floating_material_dark = 2131099681;
    public static final int background_floating_material_light = 2131099682;
    public static final int background_material_dark = 2131099683;
    public static final int background_material_light = 2131099684;
    /**
     * The hex-looking suffix dfd9d9 is only part of the identifier. The field holds the resource
     * ID 2131099685, and the color actually drawn is whatever the resource table resolves for that
     * ID. Nothing about the rendered color can be read off this line, and changing a color means
     * changing the resource, not this number.
     */
    public static final int bg_gray_dfd9d9 = 2131099685;
    public static final int bg_red = 2131099686;
    public static final int black = 2131099687;
    public static final int black_282626 = 2131099688;
    public static final int black_333333 = 2131099689;
    public static final int black_color = 2131099690;
    public static final int blue_press = 2131099691;
    public static final int blue_release = 2131099692;
    public static final int body_color = 2131099693;
    /**
     * body_color just above is 2131099693 and this field is 2131099695, which is offsets 0x2D and
     * 0x2F from the 0x7F060000 base. That is another step of 2 between neighbouring names, so
     * neighbours in the list are not one apart in value.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099695;
    public static final int bright_foreground_disabled_material_light = 2131099696;
    public static final int bright_foreground_inverse_material_dark = 2131099697;
    public static final int bright_foreground_inverse_material_light = 2131099698;
    public static final int bright_foreground_material_dark = 2131099699;
    public static final int bright_foreground_material_light = 2131099700;
    public static final int btn_color = 2131099701;
    public static final int btn_commonTxt_color = 2131099702;
    public static final int btn_shadow_color = 2131099703;
    public static final int btn_text_red = 2131099704;
    /**
     * Whether an ID resolves to a single color or to a color state list depends on the resource it
     * names, not on this int. The same int type carries both kinds, so the caller has to use the
     * matching Resources lookup, getColor or getColorStateList, for the resource behind the ID.
     */
    public static final int button_background_color_selector = 2131099705;
    public static final int button_material_dark = 2131099706;
    public static final int button_material_light = 2131099707;
    public static final int camera_pop_normal = 2131099708;
    public static final int cancel_button_color = 2131099709;
    public static final int cardview_dark_background = 2131099710;
    public static final int cardview_light_background = 2131099711;
    public static final int cardview_shadow_end_color = 2131099712;
    public static final int cardview_shadow_start_color = 2131099713;
    public static final int chat_bg = 2131099714;
    public static final int chinaums_gray_line = 2131099715;
    /**
     * Names with a capital letter after "color" sort ahead of names continuing with an underscore,
     * because 'A' (65) and 'P' (80) come before '_' (95) in character codes. That is why
     * colorAccent, colorPrimary and colorPrimaryDark sit between chinaums_gray_line and
     * color_2a2927. Their IDs, 2131099716 to 2131099718, fall between those neighbours' 2131099715
     * and 2131099719.
     */
    public static final int colorAccent = 2131099716;
    public static final int colorPrimary = 2131099717;
    public static final int colorPrimaryDark = 2131099718;
    public static final int color_2a2927 = 2131099719;
    public static final int color_373737 = 2131099720;
    public static final int color_3A99E9 = 2131099721;
    public static final int color_3D3E3E = 2131099722;
    public static final int color_5280F6 = 2131099723;
    public static final int color_666666 = 2131099724;
    public static final int color_7ec99e = 2131099725;
    public static final int color_D7D4CF = 2131099726;
    public static final int color_F7F7F7 = 2131099727;
    public static final int color_a1a1a1 = 2131099728;
    public static final int color_blue_light_3295E8 = 2131099729;
    public static final int color_calldialog_level = 2131099730;
    public static final int color_d15964 = 2131099731;
    public static final int color_e47f4d = 2131099732;
    public static final int color_ffdb02 = 2131099733;
    /**
     * From color_ffdb02 at 2131099733 to this field at 2131099737 the ID jumps by 4, that is from
     * offset 0x55 to 0x59 above the base. The names remain adjacent in sort order despite the
     * jump.
     */
    public static final int color_red = 2131099737;
    public static final int color_tab_text_select = 2131099738;
    public static final int color_tab_text_unselect = 2131099739;
    public static final int confirm_button_color = 2131099740;
    public static final int default_circle_indicator_fill_color = 2131099741;
    public static final int default_circle_indicator_page_color = 2131099742;
    public static final int default_circle_indicator_stroke_color = 2131099743;
    public static final int default_pressed_solid_color = 2131099744;
    public static final int design_bottom_navigation_shadow_color = 2131099745;
    public static final int design_default_color_primary = 2131099746;
    public static final int design_default_color_primary_dark = 2131099747;
    public static final int design_error = 2131099748;
    public static final int design_fab_shadow_end_color = 2131099749;
    public static final int design_fab_shadow_mid_color = 2131099750;
    public static final int design_fab_shadow_start_color = 2131099751;
    public static final int design_fab_stroke_end_inner_color = 2131099752;
    public static final int design_fab_stroke_end_outer_color = 2131099753;
    public static final int design_fab_stroke_top_inner_color = 2131099754;
    public static final int design_fab_stroke_top_outer_color = 2131099755;
    public static final int design_snackbar_background_color = 2131099756;
    public static final int design_tint_password_toggle = 2131099757;
    public static final int dialog_ani_line_blue = 2131099758;
    public static final int dialog_bg_select_category = 2131099759;
    public static final int dialog_select_category_item_split = 2131099760;
    public static final int dialog_select_category_item_split_auth = 2131099761;
    public static final int dialog_textcolor_selector = 2131099762;
    public static final int dim_foreground_disabled_material_dark = 2131099763;
    public static final int dim_foreground_disabled_material_light = 2131099764;
    public static final int dim_foreground_material_dark = 2131099765;
    public static final int dim_foreground_material_light = 2131099766;
    /**
     * This field is 2131099767 and emui_color_gray_1 below is 2131099769. That is a step of 2
     * again, so any table or array keyed on these IDs must not assume a dense range.
     */
    public static final int dkplayer_theme_color_translucent = 2131099767;
    public static final int emui_color_gray_1 = 2131099769;
    public static final int emui_color_gray_10 = 2131099770;
    public static final int emui_color_gray_7 = 2131099771;
    public static final int end_color = 2131099772;
    public static final int error_color_material_dark = 2131099773;
    public static final int error_color_material_light = 2131099774;
    public static final int foreground_material_dark = 2131099775;
    public static final int foreground_material_light = 2131099776;
    public static final int global_color = 2131099777;
    public static final int got_it_color = 2131099778;
    public static final int gray = 2131099779;
    public static final int gray_3c = 2131099780;
    public static final int gray_96 = 2131099781;
    public static final int gray_999999 = 2131099782;
    public static final int gray_aca8a8 = 2131099783;
    public static final int gray_b9b4ae = 2131099784;
    public static final int gray_c1bdbd = 2131099785;
    public static final int gray_dc = 2131099786;
    public static final int gray_dd = 2131099787;
    public static final int gray_eef2f5 = 2131099788;
    public static final int gray_f7f3f2 = 2131099789;
    public static final int help_bg_color = 2131099790;
    public static final int highlighted_text_material_dark = 2131099791;
    public static final int highlighted_text_material_light = 2131099792;
    public static final int home_page_bg1 = 2131099793;
    public static final int home_page_bg1_select = 2131099794;
    public static final int home_page_bg2 = 2131099795;
    public static final int home_page_bg2_select = 2131099796;
    public static final int home_page_bg3 = 2131099797;
    public static final int home_page_bg3_select = 2131099798;
    public static final int isb_selector_tick_marks_color = 2131099799;
    public static final int isb_selector_tick_texts_color = 2131099800;
    public static final int level_eight_center_color = 2131099801;
    public static final int level_eight_end_color = 2131099802;
    public static final int level_eight_start_color = 2131099803;
    public static final int level_five_end_color = 2131099804;
    public static final int level_five_start_color = 2131099805;
    public static final int level_four_end_color = 2131099806;
    public static final int level_four_start_color = 2131099807;
    /**
     * This is the widest jump in the list. level_four_start_color above is 2131099807 (offset
     * 0x9F) and this field is 2131099831 (offset 0xB7), 24 apart, although the two names are
     * neighbours here. The start, center and end fields of each level are tied together only by
     * their names. Nothing in the numbers links them, so pick them by name.
     */
    public static final int level_nine_center_color = 2131099831;
    public static final int level_nine_end_color = 2131099832;
    public static final int level_nine_start_color = 2131099833;
    public static final int level_one_end_color = 2131099834;
    public static final int level_one_start_color = 2131099835;
    public static final int level_seven_end_color = 2131099836;
    public static final int level_seven_start_color = 2131099837;
    public static final int level_six_end_color = 2131099838;
    public static final int level_six_start_color = 2131099839;
    public static final int level_ten_center_color = 2131099840;
    public static final int level_ten_end_color = 2131099841;
    public static final int level_ten_start_color = 2131099842;
    public static final int level_three_end_color = 2131099843;
    public static final int level_three_start_color = 2131099844;
    public static final int level_two_end_color = 2131099845;
    public static final int level_two_start_color = 2131099846;
    public static final int lightgreen = 2131099847;
    public static final int lineColor = 2131099848;
    public static final int line_bg_blue_theme = 2131099849;
    public static final int line_color = 2131099850;
    public static final int login_bg = 2131099851;
    public static final int login_registration_black_default = 2131099852;
    public static final int mainColor = 2131099853;
    public static final int main_button_bg_end = 2131099854;
    public static final int main_button_bg_end_press = 2131099855;
    public static final int main_button_bg_start = 2131099856;
    public static final int main_button_bg_start_press = 2131099857;
    public static final int main_end_color = 2131099858;
    public static final int main_start_color = 2131099859;
    public static final int main_unselect_end_color = 2131099860;
    public static final int main_unselect_start_color = 2131099861;
    public static final int material_blue_grey_800 = 2131099862;
    public static final int material_blue_grey_900 = 2131099863;
    public static final int material_blue_grey_950 = 2131099864;
    public static final int material_deep_teal_200 = 2131099865;
    public static final int material_deep_teal_500 = 2131099866;
    public static final int material_grey_100 = 2131099867;
    public static final int material_grey_300 = 2131099868;
    public static final int material_grey_50 = 2131099869;
    public static final int material_grey_600 = 2131099870;
    public static final int material_grey_800 = 2131099871;
    public static final int material_grey_850 = 2131099872;
    public static final int material_grey_900 = 2131099873;
    public static final int mn_colorDialogProgressBarBgColor = 2131099874;
    public static final int mn_colorDialogProgressBarColor = 2131099875;
    public static final int mn_colorDialogProgressBarProgressColor = 2131099876;
    public static final int mn_colorDialogTextColor = 2131099877;
    public static final int mn_colorDialogTrans = 2131099878;
    public static final int mn_colorDialogViewBg = 2131099879;
    public static final int mn_colorDialogWindowBg = 2131099880;
    public static final int msg_dot_bg = 2131099881;
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099882;
    public static final int mtrl_bottom_nav_item_tint = 2131099883;
    public static final int mtrl_btn_bg_color_disabled = 2131099884;
    public static final int mtrl_btn_bg_color_selector = 2131099885;
    public static final int mtrl_btn_ripple_color = 2131099886;
    public static final int mtrl_btn_stroke_color_selector = 2131099887;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099888;
    public static final int mtrl_btn_text_color_disabled = 2131099889;
    public static final int mtrl_btn_text_color_selector = 2131099890;
    public static final int mtrl_btn_transparent_bg_color = 2131099891;
    public static final int mtrl_chip_background_color = 2131099892;
    public static final int mtrl_chip_close_icon_tint = 2131099893;
    public static final int mtrl_chip_ripple_color = 2131099894;
    public static final int mtrl_chip_text_color = 2131099895;
    public static final int mtrl_fab_ripple_color = 2131099896;
    public static final int mtrl_scrim_color = 2131099897;
    public static final int mtrl_tabs_colored_ripple_color = 2131099898;
    public static final int mtrl_tabs_icon_color_selector = 2131099899;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099900;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099901;
    public static final int mtrl_tabs_ripple_color = 2131099902;
    public static final int mtrl_text_btn_text_color_selector = 2131099903;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099904;
    public static final int mtrl_textinput_disabled_color = 2131099905;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099906;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099907;
    public static final int notification_action_color_filter = 2131099908;
    public static final int notification_icon_bg_color = 2131099909;
    public static final int notification_material_background_media_default_color = 2131099910;
    /**
     * The ID goes from 2131099910 to 2131099913, a step of 3. This field sits at offset 265, or
     * 0x109, so its full ID 0x7F060109 is among the first whose entry part needs more than one
     * byte. The package and type prefix 0x7F06 stays unchanged.
     */
    public static final int orange_ea5a18 = 2131099913;
    public static final int orange_ff4127 = 2131099914;
    public static final int orange_ff6125 = 2131099915;
    public static final int orange_ff7711 = 2131099916;
    public static final int other_color = 2131099917;
    public static final int pay_settings_color_textcolor_blue = 2131099918;
    public static final int perfect_hit_color = 2131099919;
    /**
     * perfect_hit_color is 2131099919 and this field is 2131099921, one more step of 2 between
     * adjacent names.
     */
    public static final int perfect_title_color = 2131099921;
    public static final int picture_color_20 = 2131099923;
    public static final int picture_color_20c064 = 2131099924;
    public static final int picture_color_394a3e = 2131099925;
    public static final int picture_color_4d = 2131099926;
    public static final int picture_color_4e4d4e = 2131099927;
    /**
     * The mixed case in 529BeA is part of the identifier and Java names are case-sensitive, so it
     * must be written exactly. Ordering still follows character codes: "52" sorts after "4e"
     * because '5' exceeds '4', and before "53" because '2' is below '3'. This matches 2131099927 <
     * 2131099928 < 2131099929.
     */
    public static final int picture_color_529BeA = 2131099928;
    public static final int picture_color_53575e = 2131099929;
    public static final int picture_color_70 = 2131099930;
    public static final int picture_color_80 = 2131099931;
    public static final int picture_color_9b = 2131099932;
    public static final int picture_color_a83 = 2131099933;
    public static final int picture_color_aab2bd = 2131099934;
    public static final int picture_color_ba3 = 2131099935;
    public static final int picture_color_bfe85d = 2131099936;
    public static final int picture_color_black = 2131099937;
    public static final int picture_color_blue = 2131099938;
    public static final int picture_color_e = 2131099939;
    /**
     * The eight-character suffix e0ff6100 is still just a name. The field's value, 2131099940, is
     * offset 292 (0x124) in the same 0x7F06 range as every other field.
     */
    public static final int picture_color_e0ff6100 = 2131099940;
    public static final int picture_color_eb = 2131099941;
    public static final int picture_color_ec = 2131099942;
    public static final int picture_color_f0 = 2131099943;
    public static final int picture_color_f2 = 2131099944;
    public static final int picture_color_fa = 2131099945;
    public static final int picture_color_fa632d = 2131099946;
    public static final int picture_color_ff572e = 2131099947;
    public static final int picture_color_ffd042 = 2131099948;
    public static final int picture_color_ffe85d = 2131099949;
    public static final int picture_color_grey = 2131099950;
    public static final int picture_color_grey_3e = 2131099951;
    public static final int picture_color_half_grey = 2131099952;
    public static final int picture_color_half_white = 2131099953;
    public static final int picture_color_light_grey = 2131099954;
    public static final int picture_color_transparent = 2131099955;
    public static final int picture_color_transparent_e0db = 2131099956;
    public static final int picture_color_transparent_white = 2131099957;
    public static final int picture_color_white = 2131099958;
    public static final int picture_list_text_color = 2131099959;
    public static final int picture_preview_text_color = 2131099960;
    /**
     * picture_preview_text_color is 2131099960 and this field is 2131099962, a step of 2 where the
     * names move from picture_ to primary_.
     */
    public static final int primary_dark_material_dark = 2131099962;
    public static final int primary_dark_material_light = 2131099963;
    public static final int primary_material_dark = 2131099964;
    public static final int primary_material_light = 2131099965;
    public static final int primary_text_default_material_dark = 2131099966;
    public static final int primary_text_default_material_light = 2131099967;
    public static final int primary_text_disabled_material_dark = 2131099968;
    public static final int primary_text_disabled_material_light = 2131099969;
    public static final int prl_text_color = 2131099970;
    public static final int progress_bg_dialog = 2131099971;
    public static final int progress_end = 2131099972;
    public static final int progress_gray = 2131099973;
    public static final int progress_start = 2131099974;
    public static final int progress_start_dialog = 2131099975;
    public static final int public_color_blue_black = 2131099976;
    public static final int public_color_blue_light_one = 2131099977;
    public static final int public_color_dark_gray = 2131099978;
    public static final int public_color_gray_layout_bg = 2131099979;
    public static final int public_color_gray_layout_bg_one = 2131099980;
    public static final int public_color_gray_line = 2131099981;
    public static final int public_color_layout_bg = 2131099982;
    public static final int public_color_light_gray = 2131099983;
    public static final int public_color_money_orange = 2131099984;
    public static final int public_color_textcolor_about_black = 2131099985;
    public static final int public_color_textcolor_dark_blue = 2131099986;
    public static final int public_color_textcolor_darkblue_one = 2131099987;
    public static final int public_color_textcolor_darkblue_two = 2131099988;
    public static final int public_color_textcolor_gray = 2131099989;
    public static final int public_color_textcolor_gray_four = 2131099990;
    public static final int public_color_textcolor_gray_one = 2131099991;
    public static final int public_color_textcolor_gray_three = 2131099992;
    public static final int public_color_textcolor_gray_two = 2131099993;
    public static final int public_color_textcolor_url_blue = 2131099994;
    public static final int radar_scanner_avatar_border_color = 2131099995;
    public static final int recharge_item_product_nomal = 2131099996;
    public static final int recharge_item_product_slected = 2131099997;
    /**
     * red_EE5964 sorts before red_color because 'E' (69) precedes 'c' (99) in character codes. Its
     * ID, 2131099998, is exactly one below red_color's 2131099999.
     */
    public static final int red_EE5964 = 2131099998;
    public static final int red_color = 2131099999;
    /**
     * red_color is 2131099999 and this field is 2131100000. The decimal rollover carries no
     * meaning: in hex the step is just 0x7F06015F to 0x7F060160, offset 352.
     */
    public static final int red_ed2d32 = 2131100000;
    public static final int red_ed3137 = 2131100001;
    public static final int red_press = 2131100002;
    public static final int red_release = 2131100003;
    public static final int result_false_color = 2131100004;
    public static final int result_ok_color = 2131100005;
    public static final int result_phone_color = 2131100006;
    public static final int ripple_material_dark = 2131100007;
    public static final int ripple_material_light = 2131100008;
    public static final int secondary_end_color = 2131100009;
    public static final int secondary_start_color = 2131100010;
    public static final int secondary_text_default_material_dark = 2131100011;
    public static final int secondary_text_default_material_light = 2131100012;
    public static final int secondary_text_disabled_material_dark = 2131100013;
    public static final int secondary_text_disabled_material_light = 2131100014;
    public static final int splite_color = 2131100015;
    public static final int start_color = 2131100016;
    public static final int switch_thumb_disabled_material_dark = 2131100017;
    public static final int switch_thumb_disabled_material_light = 2131100018;
    public static final int switch_thumb_material_dark = 2131100019;
    public static final int switch_thumb_material_light = 2131100020;
    public static final int switch_thumb_normal_material_dark = 2131100021;
    public static final int switch_thumb_normal_material_light = 2131100022;
    /**
     * textColor and textcolor_blue differ only by case and by the suffix. They coexist because
     * Java identifiers are case-sensitive, and textColor sorts first since 'C' (67) precedes 'c'
     * (99). A mistyped case compiles against the other field without error, so check the exact
     * spelling.
     */
    public static final int textColor = 2131100023;
    public static final int textcolor_blue = 2131100024;
    public static final int tinge_text_color = 2131100025;
    public static final int title_background_color = 2131100026;
    public static final int title_color = 2131100027;
    public static final int title_color_red = 2131100028;
    public static final int title_right_text_color = 2131100029;
    public static final int title_text_color = 2131100030;
    public static final int toast_text_color = 2131100031;
    public static final int tooltip_background_dark = 2131100032;
    public static final int tooltip_background_light = 2131100033;
    public static final int top_title_blue_theme = 2131100034;
    public static final int top_title_red_theme = 2131100035;
    public static final int transparent = 2131100036;
    public static final int transparent_hint = 2131100037;
    public static final int ucrop_color_active_aspect_ratio = 2131100038;
    public static final int ucrop_color_active_controls_color = 2131100039;
    public static final int ucrop_color_ba3 = 2131100040;
    public static final int ucrop_color_black = 2131100041;
    public static final int ucrop_color_blaze_orange = 2131100042;
    public static final int ucrop_color_crop_background = 2131100043;
    public static final int ucrop_color_default_crop_frame = 2131100044;
    public static final int ucrop_color_default_crop_grid = 2131100045;
    public static final int ucrop_color_default_dimmed = 2131100046;
    public static final int ucrop_color_default_logo = 2131100047;
    public static final int ucrop_color_ebony_clay = 2131100048;
    public static final int ucrop_color_ec = 2131100049;
    public static final int ucrop_color_heather = 2131100050;
    public static final int ucrop_color_inactive_aspect_ratio = 2131100051;
    public static final int ucrop_color_inactive_controls_color = 2131100052;
    public static final int ucrop_color_progress_wheel_line = 2131100053;
    public static final int ucrop_color_statusbar = 2131100054;
    public static final int ucrop_color_toolbar = 2131100055;
    public static final int ucrop_color_toolbar_widget = 2131100056;
    public static final int ucrop_color_white = 2131100057;
    public static final int ucrop_color_widget = 2131100058;
    public static final int ucrop_color_widget_active = 2131100059;
    public static final int ucrop_color_widget_background = 2131100060;
    public static final int ucrop_color_widget_rotate_angle = 2131100061;
    public static final int ucrop_color_widget_rotate_mid_line = 2131100062;
    public static final int ucrop_color_widget_text = 2131100063;
    public static final int ucrop_scale_text_view_selector = 2131100064;
    /**
     * un_select_jallalix comes before unionpay_main_bg_blue_theme because '_' (95) precedes 'i'
     * (105) in character codes. This matches 2131100065 < 2131100066.
     */
    public static final int un_select_jallalix = 2131100065;
    public static final int unionpay_main_bg_blue_theme = 2131100066;
    public static final int unionpay_main_bg_red_theme = 2131100067;
    public static final int unselectTxt = 2131100068;
    public static final int upsdk_blue_text_007dff = 2131100069;
    public static final int upsdk_category_button_select_pressed = 2131100070;
    public static final int upsdk_white = 2131100071;
    public static final int user_transparent = 2131100072;
    /**
     * user_transparent is 2131100072 and this field is 2131100074, offset 426 (0x7F0601AA),
     * another step of 2.
     */
    public static final int white = 2131100074;
    public static final int white_f5 = 2131100075;
    public static final int white_normal = 2131100076;
    public static final int white_transparent = 2131100077;
    public static final int x_recycler_color_loading_color1 = 2131100078;
    public static final int x_recycler_color_loading_color2 = 2131100079;
    public static final int x_recycler_color_loading_color3 = 2131100080;
    /**
     * This is the highest ID here: 2131100081, which is 0x7F0601B1, entry 433 under the 0x7F06
     * prefix. Any range check that treats these IDs as a block must use the real extremes,
     * 2131099648 and this value, and still expect gaps inside.
     */
    public static final int x_recycler_color_text_gray = 2131100081;

    /**
     * This is the only constructor declared, and it is private, so no code outside this class can
     * write new R$color(). Together with final on the class, this keeps the type a pure holder of
     * constants.
     */
    private R$color() {
    }
}
