/*
 * Holds a fixed table of named int constants, one per identifier, in a final class that cannot be
 * instantiated. Every field is a static final int set from a literal, which makes it a
 * compile-time constant: code that reads one gets the number copied into its own compiled form.
 * The table has no state, no methods and no call order to respect. Names run in character-code
 * order, so uppercase comes before lowercase and "_10" before "_2". Checked down the whole list,
 * each value is larger than the one above it, so all are distinct. The values have gaps, so a
 * caller can only look one up by name and never work it out from another.
 */
package com.braletia.chatinput;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and the fields are read statically as R$id.name. Because each field is a constant
 * variable, reading one does not even trigger initialization of this class.
 */
public final class R$id {
    /**
     * The uppercase group BLOCK through TRIANGLE is listed first because uppercase letters have
     * lower character codes than lowercase ones. BLOCK, BOTH and BOTTOM take three consecutive
     * values, 2131296258 to 2131296260.
     */
    public static final int BLOCK = 2131296258;
    public static final int BOTH = 2131296259;
    public static final int BOTTOM = 2131296260;
    /**
     * LEFT is 17 above BOTTOM (2131296277 − 2131296260). Neighbouring names therefore do not imply
     * neighbouring values, and no id should be computed as another id plus an offset.
     */
    public static final int LEFT = 2131296277;
    public static final int NONE = 2131296280;
    public static final int NORMAL = 2131296281;
    public static final int RIGHT = 2131296282;
    public static final int SELECT = 2131296285;
    public static final int TOP = 2131296290;
    public static final int TRIANGLE = 2131296291;
    /**
     * This field takes 2131296297. The custom-action run that follows starts at the very next
     * value, 2131296298.
     */
    public static final int accessibility_action_clickable_span = 2131296297;
    /**
     * The 32 fields accessibility_custom_action_0 through _31 hold the 32 consecutive values
     * 2131296298 to 2131296329. They are assigned in string order of their names, not numeric
     * order of their suffixes, so only _0 and _1 sit at base + suffix.
     */
    public static final int accessibility_custom_action_0 = 2131296298;
    public static final int accessibility_custom_action_1 = 2131296299;
    /**
     * Here _10 gets 2131296300, which is base + 2. A loop that computed
     * accessibility_custom_action_N as 2131296298 + N would reach this field when asking for N =
     * 2.
     */
    public static final int accessibility_custom_action_10 = 2131296300;
    public static final int accessibility_custom_action_11 = 2131296301;
    public static final int accessibility_custom_action_12 = 2131296302;
    public static final int accessibility_custom_action_13 = 2131296303;
    public static final int accessibility_custom_action_14 = 2131296304;
    public static final int accessibility_custom_action_15 = 2131296305;
    public static final int accessibility_custom_action_16 = 2131296306;
    public static final int accessibility_custom_action_17 = 2131296307;
    public static final int accessibility_custom_action_18 = 2131296308;
    public static final int accessibility_custom_action_19 = 2131296309;
    /**
     * Here _2 is 2131296310, base + 12, because "_2" sorts after "_10" through "_19". The suffix
     * is a label only, and each field must be referenced by its own name.
     */
    public static final int accessibility_custom_action_2 = 2131296310;
    public static final int accessibility_custom_action_20 = 2131296311;
    public static final int accessibility_custom_action_21 = 2131296312;
    public static final int accessibility_custom_action_22 = 2131296313;
    public static final int accessibility_custom_action_23 = 2131296314;
    public static final int accessibility_custom_action_24 = 2131296315;
    public static final int accessibility_custom_action_25 = 2131296316;
    public static final int accessibility_custom_action_26 = 2131296317;
    public static final int accessibility_custom_action_27 = 2131296318;
    public static final int accessibility_custom_action_28 = 2131296319;
    public static final int accessibility_custom_action_29 = 2131296320;
    /**
     * Here _3 lands at 2131296321, base + 23, right after _29. It follows the same string-order
     * rule, with "_3" sorting after "_20" to "_29".
     */
    public static final int accessibility_custom_action_3 = 2131296321;
    public static final int accessibility_custom_action_30 = 2131296322;
    public static final int accessibility_custom_action_31 = 2131296323;
    public static final int accessibility_custom_action_4 = 2131296324;
    public static final int accessibility_custom_action_5 = 2131296325;
    public static final int accessibility_custom_action_6 = 2131296326;
    public static final int accessibility_custom_action_7 = 2131296327;
    public static final int accessibility_custom_action_8 = 2131296328;
    /**
     * Here _9 closes the run at 2131296329, base + 31, the largest of the 32 values. It comes last
     * because "9" is the highest suffix digit.
     */
    public static final int accessibility_custom_action_9 = 2131296329;
    /**
     * action0 sorts before action_bar because '0' (code 48) is lower than '_' (code 95). Its
     * value, 2131296332, leaves a gap of 3 after the custom-action run.
     */
    public static final int action0 = 2131296332;
    public static final int action_bar = 2131296333;
    public static final int action_bar_activity_content = 2131296334;
    public static final int action_bar_container = 2131296335;
    public static final int action_bar_root = 2131296336;
    public static final int action_bar_spinner = 2131296337;
    public static final int action_bar_subtitle = 2131296338;
    public static final int action_bar_title = 2131296339;
    public static final int action_container = 2131296340;
    public static final int action_context_bar = 2131296341;
    public static final int action_divider = 2131296342;
    public static final int action_image = 2131296343;
    public static final int action_menu_divider = 2131296344;
    public static final int action_menu_presenter = 2131296345;
    public static final int action_mode_bar = 2131296346;
    public static final int action_mode_bar_stub = 2131296347;
    public static final int action_mode_close_button = 2131296348;
    public static final int action_text = 2131296349;
    public static final int actions = 2131296350;
    public static final int activity_chooser_view_content = 2131296351;
    /**
     * Every value is distinct and a compile-time constant, so several of these fields can serve
     * together as case labels in one switch without a duplicate-label compile error.
     */
    public static final int add = 2131296352;
    public static final int alertTitle = 2131296354;
    public static final int all_et_content_container = 2131296357;
    public static final int async = 2131296365;
    public static final int atv_common_words = 2131296369;
    public static final int atv_useful_expressions = 2131296375;
    public static final int atv_useful_expressions_more = 2131296376;
    public static final int auto = 2131296393;
    public static final int bevel = 2131296399;
    public static final int bl_tr = 2131296402;
    public static final int blocking = 2131296403;
    /**
     * This lowercase bottom is a separate field from BOTTOM, since Java names are case-sensitive.
     * Its value is 2131296404, 144 above BOTTOM's 2131296260, so mixing up the two still compiles
     * but refers to a different id.
     */
    public static final int bottom = 2131296404;
    public static final int bottom_top = 2131296408;
    public static final int br_tl = 2131296409;
    public static final int btn_camera_pop_album = 2131296412;
    public static final int btn_camera_pop_camera = 2131296413;
    public static final int btn_camera_pop_cancel = 2131296414;
    public static final int btn_camera_pop_normal = 2131296415;
    public static final int btn_top_left = 2131296423;
    public static final int btn_top_right = 2131296424;
    public static final int btn_update_down_install = 2131296425;
    public static final int btn_update_tip_ignore = 2131296426;
    public static final int btn_update_tip_update = 2131296427;
    public static final int btn_voice = 2131296428;
    public static final int buttonPanel = 2131296429;
    public static final int cancel_action = 2131296433;
    public static final int category_header = 2131296437;
    /**
     * center, centerCrop and centerInside hold the three consecutive values 2131296440 to
     * 2131296442.
     */
    public static final int center = 2131296440;
    public static final int centerCrop = 2131296441;
    public static final int centerInside = 2131296442;
    public static final int chat = 2131296448;
    public static final int checkbox = 2131296451;
    public static final int checked = 2131296452;
    public static final int chronometer = 2131296453;
    public static final int circularProgressBar = 2131296454;
    public static final int clipview = 2131296468;
    public static final int container = 2131296471;
    public static final int content = 2131296472;
    public static final int contentPanel = 2131296473;
    public static final int coordinator = 2131296479;
    public static final int cpi = 2131296482;
    public static final int custom = 2131296485;
    public static final int customPanel = 2131296486;
    public static final int decor_content_parent = 2131296491;
    public static final int default_activity_button = 2131296492;
    public static final int design_bottom_sheet = 2131296502;
    public static final int design_menu_item_action_area = 2131296503;
    public static final int design_menu_item_action_area_stub = 2131296504;
    public static final int design_menu_item_text = 2131296505;
    public static final int design_navigation_view = 2131296506;
    public static final int dialog_button = 2131296507;
    public static final int dialog_view_bg = 2131296508;
    public static final int dialog_window_background = 2131296509;
    public static final int disposable = 2131296514;
    public static final int dynamic = 2131296517;
    public static final int edit_query = 2131296519;
    public static final int el_emoticon_panel = 2131296520;
    public static final int end = 2131296522;
    public static final int end_padder = 2131296523;
    /**
     * et_content, 2131296528, is followed by a gap of 13 before expand_activities_button at
     * 2131296541.
     */
    public static final int et_content = 2131296528;
    public static final int expand_activities_button = 2131296541;
    public static final int expanded_menu = 2131296542;
    public static final int fill = 2131296544;
    public static final int filled = 2131296550;
    /**
     * The six fit fields from fitBottomStart to fitXY take the consecutive values 2131296552 to
     * 2131296557. fixed comes right after them at 2131296557 + 1.
     */
    public static final int fitBottomStart = 2131296552;
    public static final int fitCenter = 2131296553;
    public static final int fitEnd = 2131296554;
    public static final int fitStart = 2131296555;
    public static final int fitXY = 2131296556;
    public static final int fixed = 2131296557;
    public static final int focusCrop = 2131296568;
    public static final int forever = 2131296574;
    public static final int ghost_view = 2131296577;
    public static final int ghost_view_holder = 2131296578;
    public static final int glide_custom_view_target_tag = 2131296581;
    public static final int gone = 2131296582;
    public static final int group = 2131296583;
    public static final int group_divider = 2131296584;
    public static final int gv_more_panel = 2131296586;
    public static final int home = 2131296592;
    public static final int horizontalProgressBar = 2131296594;
    public static final int icon = 2131296601;
    public static final int icon_group = 2131296602;
    public static final int image = 2131296605;
    public static final int imageStatus = 2131296606;
    public static final int img_icon = 2131296620;
    public static final int img_push_notify_avatar = 2131296623;
    public static final int incompressible = 2131296626;
    public static final int info = 2131296629;
    public static final int invisible = 2131296630;
    public static final int italic = 2131296632;
    public static final int item_touch_helper_previous_elevation = 2131296633;
    /**
     * ivLeftShow sorts ahead of all the iv_ fields because 'L' (76) is lower than '_' (95). Its
     * value, 2131296638, sits 55 below iv_call's 2131296693.
     */
    public static final int ivLeftShow = 2131296638;
    public static final int iv_call = 2131296693;
    public static final int iv_call_audio = 2131296694;
    public static final int iv_call_video = 2131296695;
    public static final int iv_camera = 2131296696;
    public static final int iv_emoticon = 2131296734;
    public static final int iv_exchange_location = 2131296738;
    public static final int iv_exchange_wechat = 2131296739;
    public static final int iv_gift = 2131296749;
    public static final int iv_head = 2131296759;
    public static final int iv_image = 2131296766;
    public static final int iv_record = 2131296832;
    public static final int iv_red_bao = 2131296834;
    public static final int iv_show_bottom = 2131296851;
    public static final int iv_tab_bottom_icon = 2131296871;
    public static final int iv_tab_icon = 2131296872;
    public static final int iv_top_left = 2131296893;
    public static final int iv_top_right = 2131296894;
    public static final int iv_voice = 2131296916;
    public static final int iv_voice_level = 2131296917;
    public static final int keyboard_layout = 2131296928;
    public static final int labeled = 2131296929;
    public static final int largeLabel = 2131296930;
    public static final int layout_custom_toast = 2131296933;
    public static final int layout_title = 2131296936;
    /**
     * left (2131296938) and LEFT (2131296277) are distinct constants 661 apart. Only the case of
     * the name tells them apart.
     */
    public static final int left = 2131296938;
    public static final int left_right = 2131296940;
    public static final int line = 2131296942;
    public static final int line1 = 2131296943;
    public static final int line3 = 2131296944;
    public static final int listMode = 2131296945;
    public static final int list_item = 2131296946;
    public static final int live = 2131296947;
    public static final int ll_content = 2131296968;
    public static final int ll_input = 2131296991;
    public static final int ll_tap = 2131297023;
    public static final int ll_top = 2131297029;
    public static final int ll_voice = 2131297038;
    public static final int masked = 2131297052;
    public static final int media_actions = 2131297058;
    public static final int message = 2131297063;
    public static final int mini = 2131297066;
    public static final int mini_content_protection = 2131297067;
    public static final int miter = 2131297069;
    public static final int mtrl_child_content_container = 2131297072;
    public static final int mtrl_internal_children_alpha_tag = 2131297073;
    public static final int multiply = 2131297075;
    public static final int navigation_header_container = 2131297079;
    /**
     * none is 2131297083 while NONE is 2131296280. As with the other case pairs, the wrong
     * spelling compiles silently.
     */
    public static final int none = 2131297083;
    /**
     * normal (2131297084) follows none by exactly 1, while NORMAL (2131296281) follows NONE by
     * exactly 1. The two case groups keep the same alphabetical neighbours but sit 803 apart.
     */
    public static final int normal = 2131297084;
    public static final int notification_background = 2131297086;
    public static final int notification_main_column = 2131297087;
    public static final int notification_main_column_container = 2131297088;
    /**
     * off and on take 2131297090 and 2131297091, and the run continues without a gap through
     * parent_matrix at 2131297098.
     */
    public static final int off = 2131297090;
    public static final int on = 2131297091;
    public static final int outline = 2131297092;
    public static final int oval = 2131297093;
    public static final int packed = 2131297094;
    public static final int parallax = 2131297095;
    public static final int parent = 2131297096;
    public static final int parentPanel = 2131297097;
    public static final int parent_matrix = 2131297098;
    public static final int percent = 2131297103;
    public static final int pgb_update_down = 2131297104;
    public static final int pgb_update_notification = 2131297105;
    public static final int pin = 2131297119;
    public static final int progress_circular = 2131297139;
    public static final int progress_horizontal = 2131297140;
    public static final int progress_wheel = 2131297142;
    public static final int radio = 2131297158;
    public static final int rectangle = 2131297161;
    /**
     * right, 2131297177, opens four consecutive values through right_side at 2131297180. The
     * uppercase RIGHT stays far below at 2131296282.
     */
    public static final int right = 2131297177;
    public static final int right_icon = 2131297178;
    public static final int right_left = 2131297179;
    public static final int right_side = 2131297180;
    public static final int ring = 2131297182;
    public static final int rl_bottom = 2131297201;
    public static final int rl_useful_expressions_container = 2131297306;
    public static final int rootview = 2131297324;
    public static final int round = 2131297326;
    public static final int rtv_msg_tip = 2131297328;
    public static final int rv_useful_expressions = 2131297346;
    public static final int save_non_transition_alpha = 2131297348;
    public static final int save_overlay_view = 2131297349;
    public static final int sb_barrage_switch = 2131297350;
    public static final int screen = 2131297374;
    public static final int scrollIndicatorDown = 2131297376;
    public static final int scrollIndicatorUp = 2131297377;
    public static final int scrollView = 2131297378;
    public static final int scrollable = 2131297380;
    public static final int search_badge = 2131297381;
    public static final int search_bar = 2131297382;
    public static final int search_button = 2131297383;
    public static final int search_close_btn = 2131297384;
    public static final int search_edit_frame = 2131297385;
    public static final int search_go_btn = 2131297386;
    public static final int search_mag_icon = 2131297387;
    public static final int search_plate = 2131297388;
    public static final int search_src_text = 2131297389;
    public static final int search_voice_btn = 2131297390;
    public static final int select_dialog_listview = 2131297393;
    public static final int selected = 2131297394;
    public static final int service = 2131297396;
    public static final int shortcut = 2131297401;
    public static final int smallLabel = 2131297409;
    public static final int snackbar_action = 2131297411;
    public static final int snackbar_text = 2131297412;
    public static final int spacer = 2131297416;
    public static final int spinnerImageView = 2131297419;
    public static final int split_action_bar = 2131297420;
    public static final int spread = 2131297421;
    public static final int spread_inside = 2131297422;
    public static final int src_atop = 2131297424;
    public static final int src_in = 2131297425;
    public static final int src_over = 2131297426;
    public static final int src_pic = 2131297427;
    public static final int start = 2131297435;
    public static final int status_bar_latest_event_content = 2131297440;
    public static final int status_bar_view = 2131297441;
    public static final int statusbarutil_fake_status_bar_view = 2131297443;
    public static final int statusbarutil_translucent_view = 2131297444;
    public static final int stretch = 2131297447;
    public static final int submenuarrow = 2131297449;
    public static final int submit_area = 2131297450;
    public static final int tabMode = 2131297496;
    /**
     * The tag_ fields run from 2131297497 to 2131297510 without a break.
     * tag_window_insets_animation_callback then takes 2131297512, skipping 2131297511.
     */
    public static final int tag_accessibility_actions = 2131297497;
    public static final int tag_accessibility_clickable_spans = 2131297498;
    public static final int tag_accessibility_heading = 2131297499;
    public static final int tag_accessibility_pane_title = 2131297500;
    public static final int tag_on_apply_window_listener = 2131297503;
    public static final int tag_on_receive_content_listener = 2131297504;
    public static final int tag_on_receive_content_mime_types = 2131297505;
    public static final int tag_screen_reader_focusable = 2131297506;
    public static final int tag_state_description = 2131297507;
    public static final int tag_transition_group = 2131297508;
    public static final int tag_unhandled_key_event_manager = 2131297509;
    public static final int tag_unhandled_key_listeners = 2131297510;
    public static final int tag_window_insets_animation_callback = 2131297512;
    /**
     * text and text2 are consecutive, 2131297515 and 2131297516. The text_ names come after
     * textSpacerNoTitle because 'S' (83) sorts before '_' (95).
     */
    public static final int text = 2131297515;
    public static final int text2 = 2131297516;
    public static final int textSpacerNoButtons = 2131297517;
    public static final int textSpacerNoTitle = 2131297518;
    public static final int text_input_password_toggle = 2131297520;
    public static final int textinput_counter = 2131297524;
    public static final int textinput_error = 2131297525;
    public static final int textinput_helper_text = 2131297526;
    public static final int tfl_tag_view = 2131297529;
    public static final int time = 2131297535;
    public static final int title = 2131297537;
    public static final int titleDividerNoCustom = 2131297538;
    public static final int title_template = 2131297540;
    public static final int tl_br = 2131297544;
    public static final int toastBackgroundView = 2131297549;
    /**
     * top (2131297553) and TOP (2131296290) are another case pair. The lowercase form begins the
     * run top, topPanel, top_bottom at 2131297553 to 2131297555.
     */
    public static final int top = 2131297553;
    public static final int topPanel = 2131297554;
    public static final int top_bottom = 2131297555;
    public static final int touch_outside = 2131297561;
    public static final int tr_bl = 2131297562;
    public static final int transition_current_scene = 2131297563;
    public static final int transition_layout_save = 2131297564;
    public static final int transition_position = 2131297565;
    public static final int transition_scene_layoutid_cache = 2131297566;
    public static final int transition_transform = 2131297567;
    /**
     * tvShow and tvShowToast sort before every tv_ field for the same uppercase-before-underscore
     * reason. tv_cancel follows at 2131297642, 68 higher.
     */
    public static final int tvShow = 2131297573;
    public static final int tvShowToast = 2131297574;
    public static final int tv_cancel = 2131297642;
    public static final int tv_commit = 2131297657;
    public static final int tv_confirm = 2131297661;
    public static final int tv_content = 2131297663;
    public static final int tv_dialog_tip = 2131297689;
    public static final int tv_item = 2131297785;
    public static final int tv_package_size = 2131297856;
    public static final int tv_send = 2131297928;
    public static final int tv_show = 2131297947;
    public static final int tv_tab_title = 2131297977;
    public static final int tv_time = 2131297983;
    public static final int tv_title = 2131297989;
    public static final int tv_update_time = 2131298013;
    public static final int tv_version = 2131298026;
    public static final int txt_download_name = 2131298056;
    /**
     * txt_push_notify_desc through txt_update_tip_title hold the 11 consecutive values 2131298063
     * to 2131298073, with txt_toast_message and txt_top_center in between.
     */
    public static final int txt_push_notify_desc = 2131298063;
    public static final int txt_push_notify_title = 2131298064;
    public static final int txt_toast_message = 2131298065;
    public static final int txt_top_center = 2131298066;
    public static final int txt_update_down_speed = 2131298067;
    public static final int txt_update_down_time = 2131298068;
    public static final int txt_update_down_title = 2131298069;
    public static final int txt_update_notification_remaining_time = 2131298070;
    public static final int txt_update_notification_speed = 2131298071;
    public static final int txt_update_tip_feature = 2131298072;
    public static final int txt_update_tip_title = 2131298073;
    public static final int uel_useful_expressions_panel = 2131298083;
    public static final int unchecked = 2131298084;
    public static final int uniform = 2131298085;
    public static final int unlabeled = 2131298086;
    public static final int up = 2131298087;
    /**
     * The names upate_operator and upate_state must be used with exactly this spelling. Any other
     * spelling is a different identifier and fails to compile.
     */
    public static final int upate_operator = 2131298088;
    public static final int upate_state = 2131298089;
    public static final int view_line = 2131298142;
    public static final int view_line_split = 2131298145;
    public static final int view_offset_helper = 2131298147;
    public static final int view_top_left = 2131298159;
    public static final int view_top_right = 2131298161;
    public static final int visible = 2131298171;
    public static final int vp_emoticon = 2131298176;
    public static final int widget_photo_pager = 2131298180;
    public static final int wrap = 2131298184;
    /**
     * wrap_content is the last and largest value, 2131298185. Its span from BLOCK is 1927
     * (2131298185 − 2131296258), yet the class holds only 363 fields, so most integers in that
     * range belong to none of them. It still sits 16185462 below Integer.MAX_VALUE, so every
     * literal is a valid int without an L suffix.
     */
    public static final int wrap_content = 2131298185;

    /**
     * The empty private constructor is the only constructor. It stops the default public one from
     * being created, so code outside the class cannot write new R$id().
     */
    private R$id() {
    }
}
