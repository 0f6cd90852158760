/*
 * Gives each named string resource a fixed int id through 1148 public static final fields, and has
 * a private constructor so the holder is never instantiated. Nothing here runs or changes state.
 * Other code only reads the fields, and the values are of the kind Android calls such as
 * Context.getString(int) accept. Values climb from 2131755008 on the first field to 2131756338 on
 * the last, and each is larger than the one above it, so no two fields share an id. Because every
 * field is a compile-time constant, reading one requires no prior call and does not trigger class
 * initialization.
 */
package com.pelsaro.friendship;

/**
 * The '$' is part of this class's own simple name, which Java permits in identifiers, so Java
 * source refers to the class as R$string in full. Being final, it cannot be subclassed. It holds
 * only static members, so it works purely as a namespace for the ids below.
 */
public final class R$string {
  /**
   * This is the lowest value in the list and the only field whose name starts with a capital
   * letter. In hex, 2131755008 is 0x7F100000: 127 × 16777216 = 2130706432, plus 0x10 × 65536 =
   * 1048576. Under Android's 0xPPTTEEEE id layout, that is package byte 0x7F, type byte 0x10 and
   * entry 0. Subtracting 2131755008 from any field below therefore gives its entry offset.
   */
  public static final int Set_free_password_threshold_success = 2131755008;

  /**
   * These 27 fields, from abc_action_bar_home_description to abc_toolbar_collapse_description,
   * take every value from 2131755009 to 2131755035 without a gap: 2131755035 − 2131755009 + 1 =
   * 27. Inside this run, the next field's value is exactly one more than the previous one.
   */
  public static final int abc_action_bar_home_description = 2131755009;

  public static final int abc_action_bar_up_description = 2131755010;

  public static final int abc_action_menu_overflow_description = 2131755011;

  public static final int abc_action_mode_done = 2131755012;

  public static final int abc_activity_chooser_view_see_all = 2131755013;

  public static final int abc_activitychooserview_choose_application = 2131755014;

  public static final int abc_capital_off = 2131755015;

  public static final int abc_capital_on = 2131755016;

  public static final int abc_menu_alt_shortcut_label = 2131755017;

  public static final int abc_menu_ctrl_shortcut_label = 2131755018;

  public static final int abc_menu_delete_shortcut_label = 2131755019;

  public static final int abc_menu_enter_shortcut_label = 2131755020;

  public static final int abc_menu_function_shortcut_label = 2131755021;

  public static final int abc_menu_meta_shortcut_label = 2131755022;

  public static final int abc_menu_shift_shortcut_label = 2131755023;

  public static final int abc_menu_space_shortcut_label = 2131755024;

  public static final int abc_menu_sym_shortcut_label = 2131755025;

  public static final int abc_prepend_shortcut_label = 2131755026;

  public static final int abc_search_hint = 2131755027;

  public static final int abc_searchview_description_clear = 2131755028;

  public static final int abc_searchview_description_query = 2131755029;

  public static final int abc_searchview_description_search = 2131755030;

  public static final int abc_searchview_description_submit = 2131755031;

  public static final int abc_searchview_description_voice = 2131755032;

  public static final int abc_shareactionprovider_share_with = 2131755033;

  public static final int abc_shareactionprovider_share_with_application = 2131755034;

  public static final int abc_toolbar_collapse_description = 2131755035;

  /**
   * One past the last abc_ value (2131755035), so the first 29 fields together cover 2131755008
   * through 2131755036, with each step exactly 1. The entry offset here is 36, or 0x24, giving the
   * full id 0x7F100024.
   */
  public static final int ablum = 2131755036;

  public static final int about = 2131755037;

  public static final int about_me = 2131755038;

  public static final int access_server_fail = 2131755039;

  public static final int accossting_doing = 2131755040;

  /**
   * The two ralvavel_ fields, 2131755041 and 2131755042, sit between accossting_doing (2131755040)
   * and action_settings (2131755043). The list is ordered by value, not alphabetically by name, so
   * a name search cannot assume alphabetical placement.
   */
  public static final int ralvavel_reply_say = 2131755041;

  public static final int ralvavel_say = 2131755042;

  public static final int action_settings = 2131755043;

  public static final int add = 2131755044;

  /**
   * The next field, add_manger, is 2131755047, two more than this field's 2131755045. That is the
   * first step in the list larger than 1, because fields 1 through 38 hold 2131755008 through
   * 2131755045 exactly. One field's id must therefore never be computed by adding to a
   * neighbour's; read each field by name.
   */
  public static final int add_comm = 2131755045;

  public static final int add_manger = 2131755047;

  public static final int advertisement = 2131755049;

  public static final int afternoon = 2131755050;

  public static final int age = 2131755051;

  public static final int agree = 2131755052;

  public static final int agree_privacy_policy = 2131755053;

  public static final int album_upload_warning = 2131755054;

  /**
   * The three alipay_ fields hold the consecutive values 2131755055, 2131755056 and 2131755057.
   * They appear in the same relative order as their names suggest, but that adjacency is only a
   * fact of these numbers and nothing in the class enforces it.
   */
  public static final int alipay_autentisering = 2131755055;

  public static final int alipay_fail = 2131755056;

  public static final int alipay_success = 2131755057;

  public static final int all_vitality = 2131755059;

  public static final int already_noread = 2131755060;

  public static final int already_read = 2131755061;

  public static final int androidx_camera_default_config_provider = 2131755062;

  /**
   * The offset here is 2131755063 − 2131755008 = 55, or 0x37, so the id in hex is 0x7F100037. As a
   * static final int set from a literal, the value is a compile-time constant, so javac copies
   * 2131755063 into every class that reads app_name. A reader compiled against a different value
   * keeps that old number until it is recompiled.
   */
  public static final int app_name = 2131755063;

  public static final int appbar_scrolling_view_behavior = 2131755064;

  public static final int at = 2131755065;

  public static final int audio = 2131755066;

  public static final int audio_invite = 2131755067;

  public static final int audio_price = 2131755068;

  public static final int audio_router_earpiece = 2131755069;

  public static final int audio_router_headset = 2131755070;

  public static final int audio_router_speakerphone = 2131755071;

  public static final int auth_requirements_detail = 2131755073;

  public static final int auth_submit = 2131755074;

  public static final int bank_of_card = 2131755077;

  public static final int befor_down = 2131755079;

  public static final int bind = 2131755080;

  public static final int bind_mobile_warning = 2131755081;

  public static final int bind_phone = 2131755082;

  public static final int bind_weixin = 2131755084;

  public static final int binded = 2131755085;

  public static final int blacklist = 2131755087;

  public static final int bottom_sheet_behavior = 2131755088;

  public static final int brokerage = 2131755090;

  public static final int btn_open_net = 2131755091;

  public static final int btn_open_net_cancel = 2131755092;

  public static final int bug_suggestions = 2131755093;

  /**
   * These 25 call_ fields, from call_connect_fail to call_voice_begin, cover 2131755094 through
   * 2131755118 with no gap: 2131755118 − 2131755094 + 1 = 25. They also follow bug_suggestions
   * (2131755093) directly.
   */
  public static final int call_connect_fail = 2131755094;

  public static final int call_connected = 2131755095;

  public static final int call_connecting = 2131755096;

  public static final int call_dialog_timeout_cal = 2131755097;

  public static final int call_dialog_uid = 2131755098;

  /**
   * The call_duration_hour, call_duration_minute and call_duration_second fields hold 2131755099,
   * 2131755100 and 2131755101. Adding 1 to the hour id gives the minute id only because of these
   * particular numbers, so code that picks a unit should name the field it wants.
   */
  public static final int call_duration_hour = 2131755099;

  public static final int call_duration_minute = 2131755100;

  public static final int call_duration_second = 2131755101;

  public static final int call_error = 2131755102;

  public static final int call_join_channel_fail = 2131755103;

  public static final int call_join_channel_warn = 2131755104;

  public static final int call_now = 2131755105;

  public static final int call_operate_fail = 2131755106;

  public static final int call_quality_bad = 2131755107;

  public static final int call_quality_down = 2131755108;

  public static final int call_quality_good = 2131755109;

  public static final int call_quality_unknow = 2131755110;

  public static final int call_reconnecting = 2131755111;

  public static final int call_record = 2131755112;

  public static final int call_timeout = 2131755113;

  public static final int call_ums_support = 2131755114;

  public static final int call_user_leave = 2131755115;

  public static final int call_user_video_muted = 2131755116;

  public static final int call_user_video_muted_cancel = 2131755117;

  public static final int call_voice_begin = 2131755118;

  /**
   * The four camera_pop_ fields are consecutive, at 2131755120 through 2131755123. The step from
   * call_voice_begin (2131755118) to camera_pop_album is 2, not 1.
   */
  public static final int camera_pop_album = 2131755120;

  public static final int camera_pop_camera = 2131755121;

  public static final int camera_pop_cancel = 2131755122;

  public static final int camera_pop_normal = 2131755123;

  /**
   * This field (2131755124) and cancle (2131755130) are separate fields six entries apart. Java
   * matches field names exactly, so using one in place of the other compiles without complaint and
   * selects a different resource.
   */
  public static final int cancel = 2131755124;

  public static final int cancel_account = 2131755125;

  public static final int cancel_coupon = 2131755126;

  public static final int cancel_follow = 2131755127;

  public static final int cancel_forbidden = 2131755128;

  public static final int cancel_top = 2131755129;

  /**
   * The cancle field, at 2131755130, is distinct from cancel at 2131755124. Being a constant, its
   * number is fixed into each reading class at compile time, as with every field here.
   */
  public static final int cancle = 2131755130;

  public static final int card_title = 2131755131;

  public static final int certif_photo = 2131755132;

  public static final int certif_requirements = 2131755133;

  public static final int certification_immediately = 2131755134;

  public static final int change_another_one = 2131755136;

  /**
   * The two character_counter_ fields are consecutive, 2131755139 and 2131755140. The next field,
   * charm_or_fortune_level, is 2131755142, a step of 2.
   */
  public static final int character_counter_content_description = 2131755139;

  public static final int character_counter_pattern = 2131755140;

  public static final int charm_or_fortune_level = 2131755142;

  public static final int chat = 2131755143;

  public static final int chat_price = 2131755147;

  public static final int chat_speed_dating = 2131755148;

  public static final int chat_speed_dating_nv = 2131755149;

  public static final int chat_up_one = 2131755152;

  /**
   * At 2131755153 this field sits between chat_up_one (2131755152) and cheat (2131755154), not in
   * alphabetical position. This is more evidence that only the value, not the name, fixes where a
   * field falls in the list.
   */
  public static final int jallalix_dialog_content = 2131755153;

  public static final int cheat = 2131755154;

  public static final int check = 2131755155;

  public static final int check_response_error = 2131755156;

  public static final int choice_gift_send = 2131755157;

  public static final int clear_cache = 2131755159;

  public static final int clear_cache_success = 2131755160;

  public static final int clear_message = 2131755161;

  public static final int click_exchange_wechat = 2131755164;

  public static final int close = 2131755168;

  public static final int code_count_down_remind_end = 2131755169;

  public static final int code_count_down_remind_start = 2131755170;

  public static final int code_count_down_update_toast_more = 2131755171;

  public static final int commit = 2131755172;

  public static final int commit_audit = 2131755173;

  public static final int commit_word = 2131755174;

  public static final int common_words = 2131755175;

  public static final int commond_words = 2131755176;

  public static final int complete = 2131755177;

  public static final int comunication_error = 2131755179;

  /**
   * The offset is 2131755180 − 2131755008 = 172, or 0xAC, giving 0x7F1000AC. Because the field is
   * a constant expression, it can serve as a case label in a switch over an int id. Two labels
   * with equal values would not compile, and that cannot happen among these fields because their
   * values are strictly increasing.
   */
  public static final int confirm = 2131755180;

  public static final int confirm_cancel_input_password = 2131755181;

  public static final int confirm_clear_cache = 2131755182;

  public static final int confirm_clear_message = 2131755183;

  public static final int confirm_delete_this_image = 2131755184;

  public static final int confirm_keep_input_password = 2131755186;

  public static final int confirm_logoff = 2131755187;

  public static final int confirm_pay = 2131755188;

  public static final int confirm_to_pay = 2131755189;

  public static final int connect_error = 2131755190;

  public static final int connect_internet = 2131755191;

  public static final int connect_internet_special = 2131755192;

  public static final int connect_timeout = 2131755193;

  public static final int connecting = 2131755194;

  public static final int content_suggestions = 2131755196;

  public static final int continue_orders = 2131755197;

  public static final int conversation = 2131755198;

  public static final int copy = 2131755199;

  public static final int copy_success = 2131755200;

  public static final int coupon_amount_txt = 2131755201;

  public static final int coupon_tab_title_enable = 2131755202;

  public static final int coupon_tab_title_expired = 2131755203;

  public static final int coupon_tab_title_used = 2131755204;

  public static final int create_dynamic_waring = 2131755205;

  public static final int create_family = 2131755206;

  public static final int create_family_warring = 2131755207;

  public static final int crop_cancel = 2131755208;

  public static final int crop_loding = 2131755209;

  public static final int crop_submit = 2131755210;

  public static final int crop_title = 2131755211;

  public static final int cruel_refused_to = 2131755212;

  public static final int current_avatar = 2131755214;

  /**
   * The value 2131755218 carries the same 0x10 type byte as every other field in this class, so it
   * identifies a string-type resource whatever its name says. The type comes from the number, not
   * the field name.
   */
  public static final int default_avatar_bgcolor = 2131755218;

  public static final int default_pay_type = 2131755219;

  /**
   * This field is 2131755220. The nine library_roundedimageview_ fields are consecutive at
   * 2131755446 through 2131755454, well away from it, because fields with a shared name fragment
   * are not placed together by value.
   */
  public static final int define_roundedimageview = 2131755220;

  public static final int delete = 2131755221;

  public static final int delete_chat = 2131755223;

  public static final int delete_image = 2131755224;

  public static final int delete_text = 2131755225;

  public static final int device_default_name = 2131755226;

  public static final int device_item_default_time = 2131755227;

  public static final int device_other = 2131755228;

  public static final int device_running = 2131755229;

  /**
   * The four dialog_ fields run from 2131755230 to 2131755233 with no gap, and diamonds
   * (2131755234) follows directly.
   */
  public static final int dialog_ad = 2131755230;

  public static final int dialog_sex_tip = 2131755231;

  public static final int dialog_sex_tip_title = 2131755232;

  public static final int dialog_title_err_net = 2131755233;

  public static final int diamonds = 2131755234;

  public static final int diamonds_minute = 2131755235;

  public static final int dice = 2131755236;

  public static final int disagree_privacy_policy = 2131755238;

  public static final int dissemination_pornography_violence = 2131755239;

  /**
   * The five dkplayer_ fields cover 2131755240 through 2131755244 consecutively.
   * download_seed_first continues the run at 2131755245.
   */
  public static final int dkplayer_continue_play = 2131755240;

  public static final int dkplayer_lock_tip = 2131755241;

  public static final int dkplayer_locked = 2131755242;

  public static final int dkplayer_unlocked = 2131755243;

  public static final int dkplayer_wifi_tip = 2131755244;

  public static final int download_seed_first = 2131755245;

  public static final int duration = 2131755246;

  public static final int dynamic_reply = 2131755248;

  public static final int edit = 2131755249;

  public static final int edit_accossting_noon = 2131755250;

  public static final int edit_accossting_say = 2131755251;

  public static final int edit_accossting_text = 2131755252;

  public static final int edit_ralvavel_say = 2131755253;

  public static final int edit_avatar = 2131755254;

  public static final int edit_commond_word = 2131755256;

  public static final int edit_profile = 2131755258;

  public static final int edit_reply_accossting = 2131755259;

  public static final int edit_time_accossting = 2131755260;

  public static final int edit_verify = 2131755261;

  public static final int embrace = 2131755262;

  public static final int empty = 2131755264;

  public static final int empty_response = 2131755265;

  public static final int empty_text = 2131755266;

  public static final int enter_scancode_web_page_title = 2131755267;

  /**
   * This field begins an unbroken run of 16 fields: 13 err_ fields at 2131755268 through
   * 2131755280, then three error_ fields at 2131755281 through 2131755283. From err_auth_dented to
   * error_request_timeout, each field is exactly 1 above the previous one.
   */
  public static final int err_auth_dented = 2131755268;

  public static final int err_ban = 2131755269;

  public static final int err_client_uninstall = 2131755270;

  public static final int err_comm = 2131755271;

  /**
   * No field here, err_ok included, has the value 0, because every value is at least 2131755008.
   * Android treats 0 as the absence of a resource, so a caller can use 0 as a "no string" marker
   * without it clashing with any id in this class.
   */
  public static final int err_ok = 2131755272;

  public static final int err_order_duplicate = 2131755273;

  public static final int err_order_process = 2131755274;

  public static final int err_param = 2131755275;

  public static final int err_pay_fail = 2131755276;

  public static final int err_sent_fail = 2131755277;

  public static final int err_unknow = 2131755278;

  public static final int err_unsupport = 2131755279;

  public static final int err_user_cancel = 2131755280;

  public static final int error_get_data_fail = 2131755281;

  public static final int error_request_fail = 2131755282;

  public static final int error_request_timeout = 2131755283;

  public static final int examine = 2131755284;

  public static final int examine_fail = 2131755285;

  public static final int examine_success = 2131755286;

  public static final int exchange_wechat = 2131755289;

  public static final int exit = 2131755290;

  public static final int expenditure_diamonds = 2131755291;

  public static final int experience_suggestions = 2131755292;

  public static final int fab_transformation_scrim_behavior = 2131755293;

  public static final int fab_transformation_sheet_behavior = 2131755294;

  public static final int family = 2131755295;

  public static final int family_kickout = 2131755296;

  public static final int fans = 2131755297;

  public static final int fate = 2131755298;

  public static final int feature_suggestions = 2131755299;

  public static final int fee_setting = 2131755300;

  public static final int fee_setting_warning = 2131755301;

  public static final int fee_stay_tip = 2131755302;

  public static final int feedback = 2131755303;

  public static final int fetch_again = 2131755304;

  public static final int find = 2131755305;

  /**
   * Java field names are case-sensitive, so findNewVersion (2131755306) and findNewVersion_must
   * (2131755307) are two separate consecutive fields. A field spelled with different capitals
   * would be a different name and would not resolve to either of them.
   */
  public static final int findNewVersion = 2131755306;

  public static final int findNewVersion_must = 2131755307;

  public static final int find_big_image = 2131755308;

  public static final int find_data = 2131755309;

  public static final int finish = 2131755310;

  public static final int focus = 2131755311;

  public static final int follow = 2131755312;

  public static final int follow_me = 2131755313;

  public static final int forbidden = 2131755314;

  public static final int forget_pwd = 2131755315;

  public static final int format_count_down = 2131755316;

  public static final int format_full_screen_paycode = 2131755317;

  public static final int format_num_coupon = 2131755318;

  public static final int format_password_less_amt = 2131755319;

  public static final int forward = 2131755320;

  /**
   * The weekday fields are spread across the list: friday 2131755321, monday 2131755502, saturday
   * 2131756037, sunday 2131756124, thursday 2131756156, tuesday 2131756210, wednesday 2131756316.
   * Their numeric order is not week order, so turning a day number into one of these ids needs an
   * explicit mapping, not arithmetic.
   */
  public static final int friday = 2131755321;

  public static final int friend = 2131755322;

  public static final int friend_ship_follow_me = 2131755323;

  public static final int friend_ship_me_follow = 2131755325;

  public static final int friend_voice_text = 2131755326;

  public static final int get_user_info_fail = 2131755328;

  public static final int get_verification_code_fail = 2131755329;

  public static final int get_voice_dialog_accept_fail = 2131755330;

  public static final int get_voice_dialog_fail = 2131755331;

  public static final int get_voice_dialog_wait = 2131755332;

  /**
   * Here the value is 2131755333, and gift_send is 2131755339, a step of 6. Most runs with a
   * shared prefix in this class move by 1, but this one does not.
   */
  public static final int gift = 2131755333;

  public static final int gift_send = 2131755339;

  public static final int gift_tip = 2131755340;

  public static final int give = 2131755341;

  public static final int give_up_pay = 2131755342;

  public static final int give_up_pay_title = 2131755343;

  public static final int giveup = 2131755344;

  public static final int good_luck = 2131755347;

  public static final int got_it = 2131755348;

  public static final int gotochat = 2131755351;

  public static final int group_gift_replace = 2131755352;

  public static final int group_gift_send = 2131755353;

  public static final int group_gift_send_select = 2131755354;

  public static final int guard_become = 2131755356;

  public static final int guessing_game = 2131755357;

  public static final int had_problem_contact_online_service = 2131755358;

  public static final int had_problem_to_auth = 2131755359;

  public static final int have_try = 2131755362;

  public static final int help_center = 2131755365;

  public static final int hi_everybody = 2131755366;

  public static final int hide_access_record = 2131755367;

  public static final int hide_bottom_view_on_scroll_behavior = 2131755368;

  public static final int hide_cupid = 2131755369;

  public static final int hide_distance = 2131755370;

  public static final int hide_guardian = 2131755371;

  public static final int hide_living_enter = 2131755372;

  public static final int hide_my_gift = 2131755373;

  public static final int hide_my_guard = 2131755374;

  public static final int hide_rich_charm = 2131755375;

  public static final int hide_throw_ball = 2131755376;

  public static final int high_beaty = 2131755377;

  /**
   * These 30 hms_ fields cover 2131755378 through 2131755407 without a gap: 2131755407 −
   * 2131755378 + 1 = 30. home_page_bind_card continues at 2131755408. The first, hms_abort, has
   * offset 370, or 0x172, giving 0x7F100172.
   */
  public static final int hms_abort = 2131755378;

  public static final int hms_abort_message = 2131755379;

  public static final int hms_base_google = 2131755380;

  public static final int hms_base_vmall = 2131755381;

  public static final int hms_bindfaildlg_message = 2131755382;

  public static final int hms_bindfaildlg_title = 2131755383;

  public static final int hms_cancel = 2131755384;

  public static final int hms_check_failure = 2131755385;

  public static final int hms_check_no_update = 2131755386;

  public static final int hms_checking = 2131755387;

  public static final int hms_confirm = 2131755388;

  public static final int hms_download_failure = 2131755389;

  public static final int hms_download_no_space = 2131755390;

  public static final int hms_download_retry = 2131755391;

  public static final int hms_downloading = 2131755392;

  public static final int hms_downloading_loading = 2131755393;

  public static final int hms_downloading_new = 2131755394;

  public static final int hms_gamebox_name = 2131755395;

  public static final int hms_install = 2131755396;

  public static final int hms_install_message = 2131755397;

  public static final int hms_push_channel = 2131755398;

  public static final int hms_push_google = 2131755399;

  public static final int hms_push_vmall = 2131755400;

  public static final int hms_retry = 2131755401;

  public static final int hms_update = 2131755402;

  public static final int hms_update_continue = 2131755403;

  public static final int hms_update_message = 2131755404;

  public static final int hms_update_message_new = 2131755405;

  public static final int hms_update_nettype = 2131755406;

  public static final int hms_update_title = 2131755407;

  public static final int home_page_bind_card = 2131755408;

  public static final int home_page_detail = 2131755409;

  public static final int home_page_devices = 2131755410;

  public static final int hot_topic = 2131755411;

  public static final int how_upgrade_charm = 2131755412;

  public static final int how_upgrade_charm_wring = 2131755413;

  public static final int i_love_you = 2131755414;

  public static final int id_number_is_wrong = 2131755415;

  public static final int image = 2131755417;

  public static final int immediately_chat = 2131755419;

  public static final int increase_success_probability = 2131755423;

  public static final int innerconfig_error = 2131755424;

  public static final int input_password = 2131755425;

  public static final int input_username = 2131755426;

  public static final int input_wechat = 2131755427;

  public static final int install_tile = 2131755428;

  public static final int intimacy = 2131755429;

  public static final int invitation_code_error = 2131755431;

  public static final int invite_u_to_audio = 2131755433;

  public static final int invite_u_to_video = 2131755434;

  public static final int invite_video_call = 2131755435;

  public static final int is_follow_other = 2131755436;

  public static final int label_version = 2131755438;

  public static final int last_page = 2131755439;

  public static final int last_refresh = 2131755440;

  public static final int launcher_permissions_reminder = 2131755441;

  public static final int li_ji_jin_ru = 2131755443;

  /**
   * The nine library_roundedimageview_ fields take 2131755446 through 2131755454 consecutively,
   * starting 3 above li_ji_jin_ru (2131755443). Together they form one of the contiguous runs of
   * this class.
   */
  public static final int library_roundedimageview_author = 2131755446;

  public static final int library_roundedimageview_authorWebsite = 2131755447;

  public static final int library_roundedimageview_isOpenSource = 2131755448;

  public static final int library_roundedimageview_libraryDescription = 2131755449;

  public static final int library_roundedimageview_libraryName = 2131755450;

  public static final int library_roundedimageview_libraryVersion = 2131755451;

  public static final int library_roundedimageview_libraryWebsite = 2131755452;

  public static final int library_roundedimageview_licenseId = 2131755453;

  public static final int library_roundedimageview_repositoryLink = 2131755454;

  public static final int lightening = 2131755455;

  public static final int like_follow = 2131755456;

  public static final int ling_qu = 2131755458;

  public static final int ling_qu_succeed = 2131755459;

  public static final int live = 2131755460;

  public static final int living_certif = 2131755461;

  public static final int loading = 2131755462;

  public static final int loadingError = 2131755463;

  public static final int loading_finish = 2131755464;

  /**
   * The seven location_ fields cover 2131755465 through 2131755471 with no gap, and login follows
   * one step later at 2131755472.
   */
  public static final int location_GPS_disable_confirmBt = 2131755465;

  public static final int location_GPS_disable_prompt = 2131755466;

  public static final int location_GPS_disable_title = 2131755467;

  public static final int location_get_fail_prompt = 2131755468;

  public static final int location_get_fail_prompt_select = 2131755469;

  public static final int location_get_fail_title = 2131755470;

  public static final int location_not_empty = 2131755471;

  public static final int login = 2131755472;

  public static final int login_btn = 2131755474;

  public static final int login_express_agreement = 2131755475;

  public static final int login_fail = 2131755476;

  public static final int login_forget_password = 2131755477;

  public static final int login_password_hint = 2131755479;

  public static final int login_register = 2131755480;

  public static final int login_tip = 2131755481;

  public static final int login_username_hint = 2131755483;

  public static final int logining = 2131755484;

  public static final int logout = 2131755485;

  public static final int makes_you_popular_because_real = 2131755487;

  public static final int male_open_system_notice_tip = 2131755488;

  public static final int match_now = 2131755489;

  public static final int meanwhile_pull_black = 2131755490;

  public static final int members_list = 2131755491;

  public static final int merchantId_empty_prompt = 2131755492;

  public static final int merchantUserId_empty_prompt = 2131755493;

  public static final int message = 2131755494;

  public static final int message_husholder = 2131755495;

  public static final int micro_channel_installed = 2131755496;

  public static final int miss_you = 2131755497;

  public static final int mobile_empty_prompt = 2131755498;

  public static final int mobile_error_prompt = 2131755499;

  public static final int modify_phone_number = 2131755500;

  public static final int modify_phone_number_success = 2131755501;

  /**
   * Despite adjacent weekdays, tuesday (2131756210) minus this field's 2131755502 is 708. That
   * confirms one day's id cannot be derived from another's.
   */
  public static final int monday = 2131755502;

  public static final int monologue_count_edit_chat = 2131755504;

  /**
   * The time-of-day fields are morning 2131755508, noon 2131755552, night 2131755540 and afternoon
   * 2131755050. night is lower than noon and afternoon is the lowest of the four, so their values
   * do not follow the order of a day.
   */
  public static final int morning = 2131755508;

  public static final int move_up_cancel = 2131755509;

  public static final int move_up_cancel_recording = 2131755510;

  public static final int mtrl_chip_close_icon_content_description = 2131755511;

  public static final int mutual_follow_good_friend = 2131755512;

  public static final int my_album = 2131755513;

  public static final int my_diamond_number = 2131755514;

  public static final int my_location = 2131755516;

  public static final int my_wechat = 2131755518;

  public static final int need_complete_anchor_authentication = 2131755522;

  public static final int net_request_error = 2131755523;

  public static final int net_unable = 2131755524;

  public static final int net_unable_open_net_success = 2131755525;

  public static final int net_unable_open_netsetting = 2131755526;

  public static final int net_unable_open_netsetting_onpage = 2131755527;

  public static final int net_unable_opening_net = 2131755528;

  public static final int net_unable_prompt = 2131755529;

  public static final int new_notification = 2131755530;

  public static final int new_user_desc = 2131755531;

  public static final int news_steward_content = 2131755532;

  public static final int news_steward_setting = 2131755533;

  public static final int news_steward_textone = 2131755534;

  public static final int next_no_warn = 2131755535;

  public static final int next_time = 2131755536;

  public static final int nickname = 2131755537;

  public static final int nickname_not_null = 2131755539;

  /**
   * This field's value, 2131755540, is 12 below noon's 2131755552 even though the name night comes
   * before noon. It is one more reminder that order in this list is by value.
   */
  public static final int night = 2131755540;

  public static final int no_blacklist = 2131755541;

  public static final int no_call_record = 2131755542;

  public static final int no_chat_list_empty = 2131755543;

  public static final int no_data = 2131755544;

  public static final int no_groups = 2131755545;

  public static final int no_less_8 = 2131755546;

  public static final int no_period = 2131755547;

  public static final int no_permissions = 2131755548;

  public static final int noble_setting = 2131755550;

  public static final int nonage = 2131755551;

  public static final int noon = 2131755552;

  public static final int notification_setting = 2131755553;

  public static final int notify_down = 2131755555;

  public static final int notify_down_fail = 2131755556;

  public static final int notify_down_install = 2131755557;

  public static final int notify_down_success = 2131755558;

  public static final int notify_time_minute = 2131755559;

  public static final int notify_time_second = 2131755560;

  public static final int notify_you_have_new_message = 2131755561;

  public static final int offline_nfc_prompt = 2131755562;

  public static final int offline_pay_prompt = 2131755563;

  public static final int old_jallalix = 2131755564;

  public static final int on_date = 2131755565;

  public static final int one_whole_life = 2131755566;

  public static final int open = 2131755567;

  public static final int open_membersship = 2131755568;

  public static final int open_membersship_follow_me = 2131755569;

  public static final int open_nfc_prompt = 2131755570;

  public static final int open_permission = 2131755571;

  public static final int open_permission_tip = 2131755572;

  public static final int open_start = 2131755573;

  public static final int open_top = 2131755574;

  public static final int open_yuanfen_assistant = 2131755575;

  public static final int operate_too_fast = 2131755576;

  public static final int opposite_side_close_camera = 2131755577;

  public static final int order_amount = 2131755578;

  public static final int order_amount_install = 2131755579;

  public static final int order_number = 2131755580;

  public static final int organization_confirm = 2131755581;

  public static final int other_login_way = 2131755582;

  public static final int other_report_type = 2131755583;

  public static final int other_suggestions = 2131755584;

  public static final int p2p_chat_tip = 2131755585;

  public static final int package_size = 2131755586;

  public static final int page_pay_read_default_num = 2131755587;

  public static final int page_pay_text_title = 2131755588;

  public static final int page_pay_title = 2131755589;

  public static final int param_cancel = 2131755590;

  public static final int param_cancel_risk_block = 2131755591;

  public static final int param_fault = 2131755592;

  public static final int param_success = 2131755593;

  public static final int params_empty_prompt = 2131755594;

  public static final int password_input = 2131755595;

  public static final int password_toggle_content_description = 2131755596;

  /**
   * The four path_password_ fields are consecutive, at 2131755597 through 2131755600.
   * password_toggle_content_description sits just before them at 2131755596, so the run has five
   * fields if that one is counted.
   */
  public static final int path_password_eye = 2131755597;

  public static final int path_password_eye_mask_strike_through = 2131755598;

  public static final int path_password_eye_mask_visible = 2131755599;

  public static final int path_password_strike_through = 2131755600;

  public static final int pay_again = 2131755601;

  public static final int pay_amount = 2131755602;

  public static final int pay_code = 2131755603;

  public static final int pay_code_order_state_paying_loading_title = 2131755604;

  public static final int pay_code_update_err_default_title = 2131755605;

  public static final int pay_code_used_dialog_dialog_return = 2131755606;

  public static final int pay_code_used_dialog_pay_again = 2131755607;

  public static final int pay_code_used_dialog_title = 2131755608;

  public static final int pay_query = 2131755609;

  public static final int pay_remind = 2131755610;

  public static final int pay_result_tip = 2131755611;

  public static final int pay_success_dialog_finish = 2131755612;

  public static final int pay_success_dialog_no_receipt = 2131755613;

  public static final int pay_success_dialog_pay_again = 2131755614;

  public static final int pay_success_dialog_title = 2131755615;

  public static final int pay_success_online_dialog_return = 2131755616;

  public static final int pay_success_online_dialog_title = 2131755617;

  public static final int pay_way = 2131755618;

  public static final int perfect = 2131755620;

  public static final int perfect_information = 2131755621;

  public static final int perfectin_formation_finsh = 2131755622;

  public static final int perfectin_formation_name = 2131755623;

  public static final int permission_denied = 2131755624;

  public static final int permissions_request = 2131755625;

  public static final int permissions_request_explain = 2131755626;

  public static final int permit_manger = 2131755627;

  /**
   * This field is 2131755629, and person_number is 2131755636, a step of 7. The values in between
   * belong to no field in this class, so no field lies numerically between these two.
   */
  public static final int person = 2131755629;

  public static final int person_number = 2131755636;

  public static final int phone_isweixinavilible = 2131755639;

  public static final int phone_login = 2131755640;

  /**
   * Each field is public and static, so reflection can read it with
   * R$string.class.getField("phone_number").getInt(null), which returns 2131755642. A misspelled
   * name there fails at run time with NoSuchFieldException rather than at compile time, as a
   * direct field reference would.
   */
  public static final int phone_number = 2131755642;

  public static final int phone_number_length_error = 2131755643;

  public static final int phone_number_not_null = 2131755644;

  public static final int photo = 2131755645;

  /**
   * These 61 picture_ fields cover 2131755646 through 2131755706 without a gap: 2131755706 −
   * 2131755646 + 1 = 61. That makes this the second-longest contiguous run of one prefix in the
   * class.
   */
  public static final int picture_all_audio = 2131755646;

  public static final int picture_audio = 2131755647;

  public static final int picture_audio_empty = 2131755648;

  public static final int picture_audio_error = 2131755649;

  public static final int picture_camera = 2131755650;

  public static final int picture_camera_roll = 2131755651;

  public static final int picture_camera_roll_num = 2131755652;

  public static final int picture_cancel = 2131755653;

  public static final int picture_choose_limit_seconds = 2131755654;

  public static final int picture_choose_max_seconds = 2131755655;

  public static final int picture_choose_min_seconds = 2131755656;

  public static final int picture_completed = 2131755657;

  public static final int picture_confirm = 2131755658;

  public static final int picture_data_exception = 2131755659;

  public static final int picture_data_null = 2131755660;

  public static final int picture_done = 2131755661;

  public static final int picture_done_front_num = 2131755662;

  public static final int picture_empty = 2131755663;

  public static final int picture_empty_audio_title = 2131755664;

  public static final int picture_empty_title = 2131755665;

  public static final int picture_error = 2131755666;

  public static final int picture_gif_tag = 2131755667;

  public static final int picture_go_setting = 2131755668;

  public static final int picture_jurisdiction = 2131755669;

  public static final int picture_know = 2131755670;

  public static final int picture_long_chart = 2131755671;

  public static final int picture_message_audio_max_num = 2131755672;

  public static final int picture_message_max_num = 2131755673;

  public static final int picture_message_video_max_num = 2131755674;

  public static final int picture_min_img_num = 2131755675;

  public static final int picture_min_video_num = 2131755676;

  public static final int picture_not_crop_data = 2131755677;

  public static final int picture_original_image = 2131755678;

  public static final int picture_pause_audio = 2131755679;

  public static final int picture_photo_camera = 2131755680;

  public static final int picture_photo_pictures = 2131755681;

  public static final int picture_photo_recording = 2131755682;

  public static final int picture_photograph = 2131755683;

  public static final int picture_play_audio = 2131755684;

  public static final int picture_please = 2131755685;

  public static final int picture_please_select = 2131755686;

  public static final int picture_preview = 2131755687;

  public static final int picture_preview_image_num = 2131755688;

  public static final int picture_preview_num = 2131755689;

  public static final int picture_prompt = 2131755690;

  public static final int picture_prompt_content = 2131755691;

  public static final int picture_quit_audio = 2131755692;

  public static final int picture_record_video = 2131755693;

  public static final int picture_recording_time_is_short = 2131755694;

  public static final int picture_rule = 2131755695;

  public static final int picture_save_error = 2131755696;

  public static final int picture_save_success = 2131755697;

  public static final int picture_select = 2131755698;

  public static final int picture_send = 2131755699;

  public static final int picture_send_num = 2131755700;

  public static final int picture_stop_audio = 2131755701;

  public static final int picture_take_picture = 2131755702;

  public static final int picture_tape = 2131755703;

  public static final int picture_video_error = 2131755704;

  public static final int picture_video_toast = 2131755705;

  public static final int picture_warning = 2131755706;

  /**
   * At 2131755707 this field sits before please_add_in_detail (2131755708), although please_add
   * would come first alphabetically. Name order and value order differ here, as they do at the
   * ralvavel_ and jallalix_ fields.
   */
  public static final int please_ralvavel = 2131755707;

  public static final int please_add_in_detail = 2131755708;

  public static final int please_add_real_person = 2131755709;

  public static final int please_check_sex = 2131755710;

  public static final int please_edit_monologue = 2131755711;

  public static final int please_input_id_number = 2131755712;

  public static final int please_input_name = 2131755714;

  public static final int please_input_phone_number = 2131755716;

  public static final int please_input_verification_code = 2131755718;

  public static final int please_select_age = 2131755719;

  public static final int please_select_agreement = 2131755720;

  public static final int please_select_gift = 2131755721;

  public static final int please_select_hold_identity_authentication_avatar = 2131755722;

  public static final int please_select_identity_authentication_avatar = 2131755723;

  public static final int please_select_min_one_image = 2131755724;

  public static final int please_select_report_image = 2131755725;

  public static final int please_select_report_reason = 2131755726;

  public static final int please_send_verification_code = 2131755727;

  public static final int please_start_camera_permission = 2131755728;

  public static final int please_start_voice_permission = 2131755729;

  public static final int please_wait = 2131755730;

  public static final int please_write_report_explain = 2131755731;

  public static final int please_you_ralvavel = 2131755732;

  /**
   * The digits in the four pos_pay_status_ names are only part of the names. The values are the
   * consecutive 2131755733 through 2131755736, so pos_pay_status_1011 is 2131755735, not
   * 2131755008 + 1011. A status code cannot be turned into one of these ids by arithmetic.
   */
  public static final int pos_pay_status_0000 = 2131755733;

  public static final int pos_pay_status_1000 = 2131755734;

  public static final int pos_pay_status_1011 = 2131755735;

  public static final int pos_pay_status_1019 = 2131755736;

  public static final int pos_pwd_display_yiqianbao = 2131755737;

  /**
   * This starts the longest unbroken run in the class: 218 ppplugin_ fields holding every value
   * from 2131755738 to 2131755955 exactly once, since 2131755955 − 2131755738 + 1 = 218. For
   * example, ppplugin_brackets_prompt_left, the 20th of them, is 2131755738 + 19 = 2131755757.
   */
  public static final int ppplugin_accountpay_prompt = 2131755738;

  public static final int ppplugin_accountpay_prompt_unable = 2131755739;

  public static final int ppplugin_add_card_input_prompt = 2131755740;

  public static final int ppplugin_add_card_input_wrong_prompt = 2131755741;

  public static final int ppplugin_add_card_num_prompt = 2131755742;

  public static final int ppplugin_add_card_supportcard_credit = 2131755743;

  public static final int ppplugin_add_card_supportcard_debit = 2131755744;

  public static final int ppplugin_add_card_supportcard_prepaid = 2131755745;

  public static final int ppplugin_add_card_supportcard_prompt = 2131755746;

  public static final int ppplugin_add_card_username_hint = 2131755747;

  public static final int ppplugin_add_cardnum_title = 2131755748;

  public static final int ppplugin_addcard_card_hint = 2131755749;

  public static final int ppplugin_addcard_cardnum_hint = 2131755750;

  public static final int ppplugin_addcard_keepcard_prompt = 2131755751;

  public static final int ppplugin_addcard_notice_prompt = 2131755752;

  public static final int ppplugin_bindcard_add_prompt = 2131755753;

  public static final int ppplugin_bindcard_empty_prompt = 2131755754;

  public static final int ppplugin_bindcard_success_prompt = 2131755755;

  public static final int ppplugin_bindphone_prompt = 2131755756;

  /**
   * The left and right bracket fields are consecutive, at 2131755757 and 2131755758. The left one
   * has the lower value only because of these numbers, not because of any rule in this class.
   */
  public static final int ppplugin_brackets_prompt_left = 2131755757;

  public static final int ppplugin_brackets_prompt_right = 2131755758;

  public static final int ppplugin_card_notfit_name_prompt = 2131755759;

  public static final int ppplugin_card_notfit_name_prompt_beijing_bank = 2131755760;

  public static final int ppplugin_cardinfo_card_prompt_after = 2131755761;

  public static final int ppplugin_cardinfo_card_prompt_front = 2131755762;

  public static final int ppplugin_cardname_empty_prompt = 2131755763;

  public static final int ppplugin_cardphonenum_empty_prompt = 2131755764;

  public static final int ppplugin_cardphonenum_error_prompt = 2131755765;

  public static final int ppplugin_cardtail_prompt = 2131755766;

  public static final int ppplugin_certno_empty_prompt = 2131755767;

  public static final int ppplugin_certno_error_prompt = 2131755768;

  public static final int ppplugin_checkcard_fail_prompt = 2131755769;

  public static final int ppplugin_codepage_title = 2131755770;

  public static final int ppplugin_confirm_pwd_empty_prompt = 2131755771;

  public static final int ppplugin_confirm_pwd_hint = 2131755772;

  public static final int ppplugin_confirm_pwd_length_prompt = 2131755773;

  public static final int ppplugin_confirm_pwd_prompt = 2131755774;

  public static final int ppplugin_cvn2_empty_prompt = 2131755775;

  public static final int ppplugin_cvn2_length_error_prompt = 2131755776;

  public static final int ppplugin_device_delete_prompt = 2131755777;

  public static final int ppplugin_dialog_amount = 2131755778;

  public static final int ppplugin_dialog_amount_description = 2131755779;

  public static final int ppplugin_dialog_animation_click_title = 2131755780;

  public static final int ppplugin_dialog_animation_click_title_desc = 2131755781;

  public static final int ppplugin_dialog_animation_click_title_end = 2131755782;

  public static final int ppplugin_dialog_animation_click_title_start = 2131755783;

  public static final int ppplugin_dialog_animation_title = 2131755784;

  public static final int ppplugin_dialog_card = 2131755785;

  public static final int ppplugin_dialog_count_down = 2131755786;

  public static final int ppplugin_dialog_count_down_display = 2131755787;

  public static final int ppplugin_dialog_not_parkcard_hint = 2131755788;

  public static final int ppplugin_dialog_pay = 2131755789;

  public static final int ppplugin_dialog_purse_app_not_installed_yiqianbao = 2131755790;

  public static final int ppplugin_dialog_purse_bankcode_error = 2131755791;

  public static final int ppplugin_dialog_purse_not_get_pwdinfo_yiqianbao = 2131755792;

  public static final int ppplugin_dialog_purse_not_right_yiqianbao = 2131755793;

  public static final int ppplugin_dialog_title = 2131755794;

  public static final int ppplugin_disable_coupon_prompt = 2131755795;

  public static final int ppplugin_firstvisit_no_network_prompt = 2131755796;

  public static final int ppplugin_fittable_bankcardlist_title = 2131755797;

  /**
   * The two ppplugin_flag_ fields are 2131755798 and 2131755799. Like every field here, each is a
   * constant, so code comparing an id with either one can use ==.
   */
  public static final int ppplugin_flag_dollar = 2131755798;

  public static final int ppplugin_flag_rmb = 2131755799;

  public static final int ppplugin_forget_password_prompt = 2131755800;

  public static final int ppplugin_forget_pos_password_prompt = 2131755801;

  public static final int ppplugin_forgetpwd_prompt = 2131755802;

  public static final int ppplugin_get_prompt = 2131755803;

  public static final int ppplugin_get_smsverify_fail = 2131755804;

  public static final int ppplugin_get_smsverify_ok = 2131755805;

  public static final int ppplugin_getsmscode_ok_prompt = 2131755806;

  public static final int ppplugin_getstringcode_error_prompt = 2131755807;

  public static final int ppplugin_giveup_pay_prompt = 2131755808;

  public static final int ppplugin_gotoset_network_prompt = 2131755809;

  public static final int ppplugin_idverify_new_register = 2131755810;

  public static final int ppplugin_idverify_title = 2131755811;

  public static final int ppplugin_if_giveup_app_or_bindcard_prompt = 2131755812;

  public static final int ppplugin_if_giveup_app_prompt = 2131755813;

  public static final int ppplugin_if_giveup_bindcard = 2131755814;

  public static final int ppplugin_if_giveup_pay = 2131755815;

  public static final int ppplugin_if_giveup_pay_prompt = 2131755816;

  public static final int ppplugin_input_agreement_and_read_check_prompt = 2131755817;

  public static final int ppplugin_input_agreement_check_prompt = 2131755818;

  public static final int ppplugin_input_agreement_link_prompt = 2131755819;

  public static final int ppplugin_input_agreement_link_prompt_customer_equity = 2131755820;

  public static final int ppplugin_input_agreement_link_prompt_qmf_account_pay = 2131755821;

  public static final int ppplugin_input_agreement_link_prompt_ums_private = 2131755822;

  public static final int ppplugin_input_bankcard_mobile_hint = 2131755823;

  public static final int ppplugin_input_cardinfo_cardcvn2_input_prompt = 2131755824;

  public static final int ppplugin_input_cardinfo_cardcvn2_prompt = 2131755825;

  public static final int ppplugin_input_cardinfo_cardpwd_hint = 2131755826;

  public static final int ppplugin_input_cardinfo_cardpwd_prompt = 2131755827;

  public static final int ppplugin_input_cardinfo_cardtype_prompt = 2131755828;

  public static final int ppplugin_input_cardinfo_certid_hint = 2131755829;

  public static final int ppplugin_input_cardinfo_certid_prompt = 2131755830;

  public static final int ppplugin_input_cardinfo_phonenum_hint = 2131755831;

  public static final int ppplugin_input_cardinfo_phonenum_prompt = 2131755832;

  public static final int ppplugin_input_cardinfo_title = 2131755833;

  public static final int ppplugin_input_cardinfo_username_hint = 2131755834;

  public static final int ppplugin_input_cardinfo_username_prompt = 2131755835;

  public static final int ppplugin_input_cardinfo_validatetime_hint = 2131755836;

  public static final int ppplugin_input_cardinfo_validatetime_month_prompt = 2131755837;

  public static final int ppplugin_input_cardinfo_validatetime_prompt = 2131755838;

  public static final int ppplugin_input_cardinfo_validatetime_year_prompt = 2131755839;

  public static final int ppplugin_input_quickpayagreement_link_prompt = 2131755840;

  public static final int ppplugin_input_smscode_title = 2131755841;

  public static final int ppplugin_inputcard_service_activation_hint = 2131755842;

  public static final int ppplugin_inputcard_service_activation_huaxia_hint = 2131755843;

  public static final int ppplugin_inputcard_service_activation_url = 2131755844;

  public static final int ppplugin_inputcardinfo_error_prompt = 2131755845;

  public static final int ppplugin_inputpaypwd_pos_prompt = 2131755846;

  public static final int ppplugin_inputpaypwd_prompt = 2131755847;

  public static final int ppplugin_inputpwddialog_accbalance_prompt = 2131755848;

  public static final int ppplugin_inputpwddialog_coupon_prompt = 2131755849;

  public static final int ppplugin_inputpwddialog_title_prompt = 2131755850;

  public static final int ppplugin_inputpwddialog_title_pwd = 2131755851;

  public static final int ppplugin_inputpwddialog_title_pwd_yiqianbao = 2131755852;

  public static final int ppplugin_inputpwddialog_title_verify = 2131755853;

  public static final int ppplugin_inputpwddialog_update_seed_prompt = 2131755854;

  public static final int ppplugin_microfreepwd_amount_prompt = 2131755855;

  public static final int ppplugin_microfreepwd_pay_prompt = 2131755856;

  public static final int ppplugin_microfreepwd_prompt = 2131755857;

  public static final int ppplugin_microfreepwd_switchoff = 2131755858;

  public static final int ppplugin_microfreepwd_switchon = 2131755859;

  public static final int ppplugin_microfreepwd_use_prompt = 2131755860;

  /**
   * The left and right ppplugin_microfreepwd_use_prompt fields sit at 2131755861 and 2131755862,
   * right after ppplugin_microfreepwd_use_prompt at 2131755860. The three form a consecutive trio.
   */
  public static final int ppplugin_microfreepwd_use_prompt_left = 2131755861;

  public static final int ppplugin_microfreepwd_use_prompt_right = 2131755862;

  public static final int ppplugin_modifypaypwd_ok = 2131755863;

  public static final int ppplugin_modifypwd_confirm_empty = 2131755864;

  public static final int ppplugin_modifypwd_confirm_inputwrong = 2131755865;

  public static final int ppplugin_modifypwd_new_empty = 2131755866;

  public static final int ppplugin_modifypwd_new_hint = 2131755867;

  public static final int ppplugin_modifypwd_new_inputwrong = 2131755868;

  public static final int ppplugin_modifypwd_old_empty = 2131755869;

  public static final int ppplugin_modifypwd_old_hint = 2131755870;

  public static final int ppplugin_modifypwd_old_inputwrong = 2131755871;

  public static final int ppplugin_modifypwd_prompt = 2131755872;

  public static final int ppplugin_network_exception_prompt = 2131755873;

  public static final int ppplugin_new_pwd_prompt = 2131755874;

  public static final int ppplugin_next_prompt = 2131755875;

  public static final int ppplugin_no_network_prompt = 2131755876;

  public static final int ppplugin_no_prompt = 2131755877;

  public static final int ppplugin_no_supportcard_list = 2131755878;

  public static final int ppplugin_not_open_function_prompt = 2131755879;

  public static final int ppplugin_not_support_the_card = 2131755880;

  public static final int ppplugin_not_supportcard_prompt = 2131755881;

  public static final int ppplugin_notcheck_protocal_prompt = 2131755882;

  public static final int ppplugin_notdeal_network_prompt = 2131755883;

  public static final int ppplugin_old_pwd_prompt = 2131755884;

  public static final int ppplugin_onlinepay_timeout_prompt = 2131755885;

  public static final int ppplugin_password_empty_prompt = 2131755886;

  public static final int ppplugin_password_fail_prompt = 2131755887;

  public static final int ppplugin_password_input_hint = 2131755888;

  public static final int ppplugin_password_input_hint_yiqianbao = 2131755889;

  public static final int ppplugin_password_prompt = 2131755890;

  public static final int ppplugin_pay_page_title = 2131755891;

  public static final int ppplugin_pay_rightnow_prompt = 2131755892;

  public static final int ppplugin_payhelp_end_title = 2131755893;

  /**
   * The seven ppplugin_payhelp_passage fields hold 2131755894 through 2131755900, and the seven
   * passage_title fields hold 2131755901 through 2131755907. Each title is exactly 7 above the
   * passage with the same digit: passage3 is 2131755896 and title3 is 2131755903.
   */
  public static final int ppplugin_payhelp_passage1 = 2131755894;

  public static final int ppplugin_payhelp_passage2 = 2131755895;

  public static final int ppplugin_payhelp_passage3 = 2131755896;

  public static final int ppplugin_payhelp_passage4 = 2131755897;

  public static final int ppplugin_payhelp_passage5 = 2131755898;

  public static final int ppplugin_payhelp_passage6 = 2131755899;

  public static final int ppplugin_payhelp_passage7 = 2131755900;

  /**
   * title1, at 2131755901, follows passage7 (2131755900) directly. A loop over passages and titles
   * by number would therefore need both starting ids: 2131755894 + n − 1 for passage n and
   * 2131755901 + n − 1 for title n, valid only for n from 1 to 7.
   */
  public static final int ppplugin_payhelp_passage_title1 = 2131755901;

  public static final int ppplugin_payhelp_passage_title2 = 2131755902;

  public static final int ppplugin_payhelp_passage_title3 = 2131755903;

  public static final int ppplugin_payhelp_passage_title4 = 2131755904;

  public static final int ppplugin_payhelp_passage_title5 = 2131755905;

  public static final int ppplugin_payhelp_passage_title6 = 2131755906;

  public static final int ppplugin_payhelp_passage_title7 = 2131755907;

  public static final int ppplugin_payhelp_title = 2131755908;

  public static final int ppplugin_paypwd_empty_prompt = 2131755909;

  public static final int ppplugin_paypwd_format_error_prompt = 2131755910;

  public static final int ppplugin_paysetting_title = 2131755911;

  public static final int ppplugin_pw_text_newdevice_prompt = 2131755912;

  public static final int ppplugin_pw_text_prompt = 2131755913;

  public static final int ppplugin_pw_text_prompt_yiqianbao = 2131755914;

  public static final int ppplugin_pwd_empty_prompt = 2131755915;

  public static final int ppplugin_pwd_length_error_prompt = 2131755916;

  public static final int ppplugin_qmf_idcard_realname_title = 2131755917;

  public static final int ppplugin_query_supportcard_prompt = 2131755918;

  public static final int ppplugin_quick_pay_dialog_title = 2131755919;

  public static final int ppplugin_quickpay_agreement_prompt = 2131755920;

  public static final int ppplugin_re_get_prompt = 2131755921;

  public static final int ppplugin_real_name_prompt = 2131755922;

  public static final int ppplugin_realname_empty_prompt = 2131755923;

  public static final int ppplugin_register_or_real_success_prompt = 2131755924;

  public static final int ppplugin_remove_bindcard_ok = 2131755925;

  public static final int ppplugin_remove_bindcard_prompt = 2131755926;

  public static final int ppplugin_remove_bindcard_prompt_title = 2131755927;

  public static final int ppplugin_request_cardname_empty_hint = 2131755928;

  public static final int ppplugin_resetpaypwd_ok = 2131755929;

  public static final int ppplugin_save_userinfo_prompt = 2131755930;

  public static final int ppplugin_select_bankcard_title = 2131755931;

  public static final int ppplugin_select_coupon_expired_prompt = 2131755932;

  public static final int ppplugin_select_coupon_title = 2131755933;

  public static final int ppplugin_select_coupon_unused_prompt = 2131755934;

  public static final int ppplugin_select_coupon_used_prompt = 2131755935;

  public static final int ppplugin_session_timeout_prompt = 2131755936;

  public static final int ppplugin_set_password_title = 2131755937;

  public static final int ppplugin_set_pwd_hint = 2131755938;

  public static final int ppplugin_set_pwd_prompt = 2131755939;

  public static final int ppplugin_setting_prompt = 2131755940;

  public static final int ppplugin_sms_vertify_code_toast = 2131755941;

  /**
   * The left and right smsphone fields are 2131755942 and 2131755943, consecutive values inside
   * the ppplugin_ run.
   */
  public static final int ppplugin_smsphone_prompt_left = 2131755942;

  public static final int ppplugin_smsphone_prompt_right = 2131755943;

  public static final int ppplugin_smsverify_length_error = 2131755944;

  public static final int ppplugin_smsverify_prompt = 2131755945;

  public static final int ppplugin_supportbank_name_prompt = 2131755946;

  public static final int ppplugin_toast_dialog_pay_content = 2131755947;

  public static final int ppplugin_toast_dialog_send_content = 2131755948;

  public static final int ppplugin_update_card_list = 2131755949;

  public static final int ppplugin_user_agreement_prompt = 2131755950;

  public static final int ppplugin_validtime_empty_prompt = 2131755951;

  public static final int ppplugin_verify_prompt = 2131755952;

  public static final int ppplugin_verifycode_empty_prompt = 2131755953;

  public static final int ppplugin_webview_title_coupon = 2131755954;

  public static final int ppplugin_yes_prompt = 2131755955;

  /**
   * At 2131755956 this field is one above ppplugin_yes_prompt (2131755955), the last value of the
   * ppplugin_ run. No field with another prefix breaks into that run.
   */
  public static final int preferential = 2131755956;

  public static final int press_again_exit = 2131755957;

  public static final int press_record = 2131755958;

  public static final int press_recording = 2131755959;

  public static final int preview_gift_unsvga = 2131755960;

  public static final int privacy_policy = 2131755961;

  public static final int privacy_setting = 2131755962;

  public static final int private_message = 2131755963;

  public static final int pull_black = 2131755964;

  public static final int push_cat_body = 2131755965;

  public static final int push_cat_head = 2131755966;

  public static final int qq_uninstalled = 2131755967;

  public static final int qr_invalid = 2131755968;

  public static final int qrcode_pay = 2131755969;

  public static final int quick_pay_merchant_order_id_used_title = 2131755970;

  public static final int quick_pay_merchant_order_info = 2131755971;

  public static final int quick_pay_orderid_null = 2131755972;

  public static final int quick_pay_password_input_hint = 2131755973;

  public static final int quick_pay_success = 2131755974;

  /**
   * The six rationale_ fields cover 2131755975 through 2131755980 consecutively, and re_input
   * follows at 2131755981.
   */
  public static final int rationale_ask = 2131755975;

  public static final int rationale_ask_again = 2131755976;

  public static final int rationale_audio = 2131755977;

  public static final int rationale_location = 2131755978;

  public static final int rationale_record_video = 2131755979;

  public static final int rationale_settings_dialog_camera = 2131755980;

  public static final int re_input = 2131755981;

  /**
   * This field's value, 2131755994, is 13 above re_input's 2131755981, the largest step between
   * neighbouring fields so far in the list. No field of this class holds a value in between.
   */
  public static final int recall = 2131755994;

  public static final int receive_notification = 2131755995;

  public static final int recertification = 2131755996;

  public static final int rechange_vip = 2131755998;

  public static final int recommend_voice_text = 2131755999;

  public static final int record_error = 2131756000;

  public static final int record_request_permission = 2131756001;

  public static final int record_to_short = 2131756002;

  public static final int redeemed = 2131756003;

  public static final int redness = 2131756004;

  /**
   * The five refresh_header_ fields (2131756005 through 2131756009) and the seven srl_header_
   * fields (2131756104 through 2131756110, among the srl_ run) are separate ids. A field from one
   * group never equals a field from the other, even where the words after the prefix match.
   */
  public static final int refresh_header_failed = 2131756005;

  public static final int refresh_header_finish = 2131756006;

  public static final int refresh_header_pulldown = 2131756007;

  public static final int refresh_header_refreshing = 2131756008;

  public static final int refresh_header_release = 2131756009;

  public static final int register_or_login_express_agreement = 2131756010;

  public static final int release_cancel = 2131756011;

  public static final int release_cancel_recording = 2131756012;

  public static final int release_end = 2131756013;

  public static final int release_finsh_recording = 2131756014;

  public static final int release_loading = 2131756015;

  public static final int relieve = 2131756016;

  public static final int reminder = 2131756017;

  public static final int remote_audio_mute = 2131756018;

  public static final int remote_audio_mute_cancle = 2131756019;

  public static final int remove_black_list = 2131756020;

  public static final int reply_ralvavel_photo = 2131756021;

  public static final int reply_ralvavel_say = 2131756022;

  public static final int report = 2131756023;

  public static final int report_explain = 2131756024;

  public static final int report_explain_must_fill = 2131756025;

  public static final int report_image = 2131756026;

  public static final int report_info_image = 2131756027;

  public static final int report_info_phone = 2131756028;

  public static final int resend = 2131756029;

  public static final int result_page_title = 2131756033;

  public static final int return_qmf = 2131756034;

  public static final int risk_block_title = 2131756035;

  public static final int saturday = 2131756037;

  public static final int save = 2131756038;

  public static final int scancode_update_title = 2131756039;

  public static final int scancode_web_page_title_result = 2131756040;

  public static final int scancode_web_page_title_startpay = 2131756041;

  public static final int score_value_not_zero = 2131756042;

  public static final int screenshots_and_photos_of_related_questions = 2131756044;

  public static final int sdk_load_fail = 2131756045;

  public static final int sdk_loading = 2131756046;

  public static final int search = 2131756047;

  public static final int search_menu_title = 2131756048;

  public static final int seed_due_error_info = 2131756049;

  public static final int seed_due_pos_error_info = 2131756050;

  public static final int select_feedback_type = 2131756051;

  public static final int select_gift_previewing = 2131756052;

  public static final int select_pay_amount_above = 2131756053;

  public static final int select_pay_type = 2131756054;

  public static final int select_pay_type_dialog_confirm = 2131756055;

  public static final int select_pay_type_dialog_text = 2131756056;

  public static final int select_report_reason = 2131756057;

  public static final int send_gift = 2131756058;

  public static final int send_gift_easy_success = 2131756060;

  public static final int send_verification_code = 2131756062;

  public static final int send_verification_code_success = 2131756063;

  public static final int server_exception = 2131756064;

  public static final int service_name = 2131756065;

  public static final int service_tel = 2131756066;

  public static final int session_timeout = 2131756067;

  public static final int set_password_tips = 2131756068;

  public static final int set_top = 2131756069;

  public static final int setting = 2131756070;

  public static final int setting_feedback = 2131756072;

  public static final int setting_per_content_location = 2131756074;

  public static final int setting_per_content_phone = 2131756075;

  public static final int setting_permission_location = 2131756076;

  public static final int setting_permission_phone = 2131756077;

  public static final int sex = 2131756078;

  public static final int sex_select_no_edit = 2131756081;

  public static final int shake_notification = 2131756082;

  public static final int share_cancel = 2131756083;

  public static final int share_refused = 2131756084;

  public static final int share_success = 2131756085;

  public static final int sign_empty_prompt = 2131756086;

  public static final int sign_success = 2131756087;

  public static final int simple_privacy_policy = 2131756088;

  public static final int simple_user_policy = 2131756089;

  public static final int smoothness = 2131756090;

  public static final int speed_ta = 2131756094;

  /**
   * These 17 srl_ fields, from srl_component_falsify to srl_header_update, take every value from
   * 2131756095 to 2131756111, since 2131756111 − 2131756095 + 1 = 17.
   */
  public static final int srl_component_falsify = 2131756095;

  public static final int srl_content_empty = 2131756096;

  public static final int srl_footer_failed = 2131756097;

  public static final int srl_footer_finish = 2131756098;

  public static final int srl_footer_loading = 2131756099;

  public static final int srl_footer_nothing = 2131756100;

  public static final int srl_footer_pulling = 2131756101;

  public static final int srl_footer_refreshing = 2131756102;

  public static final int srl_footer_release = 2131756103;

  public static final int srl_header_failed = 2131756104;

  public static final int srl_header_finish = 2131756105;

  public static final int srl_header_loading = 2131756106;

  public static final int srl_header_pulling = 2131756107;

  public static final int srl_header_refreshing = 2131756108;

  public static final int srl_header_release = 2131756109;

  public static final int srl_header_secondary = 2131756110;

  public static final int srl_header_update = 2131756111;

  public static final int start_notification_authority = 2131756112;

  public static final int start_upload = 2131756113;

  public static final int startup_downing = 2131756114;

  public static final int statuecode_empty_prompt = 2131756115;

  public static final int statuecode_error_prompt = 2131756116;

  public static final int status_bar_notification_info_overflow = 2131756117;

  public static final int stopUpGrade = 2131756119;

  public static final int str_accost = 2131756120;

  public static final int str_tochat = 2131756121;

  public static final int str_yetaccost_jallalix_yi = 2131756122;

  /**
   * sunday is 2131756124, lower than thursday (2131756156) and tuesday (2131756210) but higher
   * than saturday (2131756037). Sorting the weekday ids numerically gives friday, monday,
   * saturday, sunday, thursday, tuesday, wednesday.
   */
  public static final int sunday = 2131756124;

  public static final int switch_nfc_pay = 2131756126;

  public static final int switch_scancode_pay = 2131756127;

  public static final int system_default_channel = 2131756128;

  public static final int take_photo = 2131756139;

  public static final int take_photo_again = 2131756140;

  public static final int teenager_setting = 2131756141;

  public static final int teenagers_status_title = 2131756142;

  public static final int tel_number_ums = 2131756143;

  public static final int text_add_bank_card = 2131756144;

  public static final int text_cancel_input_password = 2131756145;

  public static final int text_download_seed_success = 2131756146;

  public static final int text_nfc_download_seed = 2131756147;

  public static final int text_nfc_pay_01 = 2131756148;

  public static final int text_nfc_pay_02 = 2131756149;

  public static final int text_no_more_coupon = 2131756150;

  public static final int text_no_more_history_coupon = 2131756151;

  public static final int text_not_select_coupon = 2131756152;

  public static final int text_save = 2131756153;

  public static final int text_send = 2131756154;

  public static final int text_tips_input_password = 2131756155;

  /**
   * Here the value is 2131756156, the fifth of the seven weekday ids in numeric order, though
   * Thursday is the fourth day counted from Monday.
   */
  public static final int thursday = 2131756156;

  /**
   * time_am and time_pm are consecutive, at 2131756157 and 2131756158, and directly follow
   * thursday's 2131756156.
   */
  public static final int time_am = 2131756157;

  public static final int time_pm = 2131756158;

  public static final int timer_count_down_str_tail = 2131756159;

  public static final int tips = 2131756160;

  public static final int tips_amount_free_pwd = 2131756161;

  public static final int tips_bank_phone_number = 2131756162;

  public static final int tips_input_password = 2131756163;

  public static final int tips_install_alipay = 2131756164;

  public static final int tips_nfc = 2131756165;

  public static final int tips_nfc_has_downloaded = 2131756166;

  public static final int tips_qr_code = 2131756167;

  public static final int title_activity_activity_pay_result = 2131756169;

  public static final int title_activity_activity_select_install = 2131756170;

  public static final int title_chat = 2131756173;

  public static final int title_coupon = 2131756177;

  public static final int title_desc = 2131756179;

  public static final int title_dialog_disconnect_network = 2131756180;

  public static final int title_mobile_pay = 2131756186;

  public static final int title_nfc_pay = 2131756190;

  public static final int title_one_touch_chat = 2131756192;

  public static final int title_settings_dialog = 2131756197;

  public static final int to_detail_policy = 2131756200;

  public static final int to_setting = 2131756201;

  public static final int toast_dialog_no_bindcard = 2131756202;

  public static final int toast_dialog_no_bindcard_poshint = 2131756203;

  public static final int toast_dialog_view_pay_content = 2131756204;

  public static final int today_content = 2131756205;

  public static final int token_empty_prompt = 2131756206;

  public static final int total = 2131756207;

  public static final int trade_password_error = 2131756208;

  /**
   * The value 2131756210 exceeds wednesday's only by reading order, not by any weekday arithmetic:
   * wednesday is 2131756316, 106 higher.
   */
  public static final int tuesday = 2131756210;

  /**
   * The nine ucrop_ fields cover 2131756211 through 2131756219 without a gap, starting one above
   * tuesday.
   */
  public static final int ucrop_crop = 2131756211;

  public static final int ucrop_error_input_data_is_absent = 2131756212;

  public static final int ucrop_gif_tag = 2131756213;

  public static final int ucrop_label_edit_photo = 2131756214;

  public static final int ucrop_label_original = 2131756215;

  public static final int ucrop_menu_crop = 2131756216;

  public static final int ucrop_mutate_exception_hint = 2131756217;

  public static final int ucrop_rotate = 2131756218;

  public static final int ucrop_scale = 2131756219;

  public static final int unbind = 2131756221;

  /**
   * This field (2131756222) begins a consecutive run of 12 fields through update_title_down
   * (2131756233): upGrade, updateContent, then ten update_ fields. The mixed-case names are
   * separate identifiers from any lower-case spelling.
   */
  public static final int upGrade = 2131756222;

  public static final int updateContent = 2131756223;

  public static final int update_description = 2131756224;

  public static final int update_down_success = 2131756225;

  public static final int update_fail = 2131756226;

  public static final int update_ignore = 2131756227;

  public static final int update_install = 2131756228;

  public static final int update_now = 2131756229;

  public static final int update_time = 2131756230;

  public static final int update_title = 2131756231;

  public static final int update_title_default = 2131756232;

  public static final int update_title_down = 2131756233;

  public static final int upload_fail = 2131756237;

  public static final int upload_photo = 2131756239;

  public static final int upload_photo_warning = 2131756240;

  public static final int upload_success = 2131756241;

  public static final int upload_talk = 2131756242;

  public static final int upload_text = 2131756243;

  public static final int upload_text_audio = 2131756244;

  public static final int upload_text_monologue = 2131756245;

  public static final int upload_voice = 2131756248;

  public static final int upload_voice_audio = 2131756249;

  public static final int upload_voice_tip = 2131756250;

  public static final int upload_voice_tip_audio = 2131756251;

  /**
   * These 24 upsdk_ fields cover 2131756252 through 2131756275 with no gap: 2131756275 −
   * 2131756252 + 1 = 24. user_agreement continues at 2131756276.
   */
  public static final int upsdk_app_dl_installing = 2131756252;

  public static final int upsdk_app_download_info_new = 2131756253;

  public static final int upsdk_app_size = 2131756254;

  public static final int upsdk_app_version = 2131756255;

  public static final int upsdk_cancel = 2131756256;

  public static final int upsdk_checking_update_prompt = 2131756257;

  public static final int upsdk_choice_update = 2131756258;

  public static final int upsdk_connect_server_fail_prompt_toast = 2131756259;

  public static final int upsdk_detail = 2131756260;

  public static final int upsdk_getting_message_fail_prompt_toast = 2131756261;

  public static final int upsdk_install = 2131756262;

  public static final int upsdk_no_available_network_prompt_toast = 2131756263;

  public static final int upsdk_ota_app_name = 2131756264;

  public static final int upsdk_ota_cancel = 2131756265;

  public static final int upsdk_ota_force_cancel_new = 2131756266;

  public static final int upsdk_ota_notify_updatebtn = 2131756267;

  public static final int upsdk_ota_title = 2131756268;

  public static final int upsdk_storage_utils = 2131756269;

  public static final int upsdk_store_url = 2131756270;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131756271;

  public static final int upsdk_third_app_dl_install_failed = 2131756272;

  public static final int upsdk_third_app_dl_sure_cancel_download = 2131756273;

  public static final int upsdk_update_check_no_new_version = 2131756274;

  public static final int upsdk_updating = 2131756275;

  public static final int user_agreement = 2131756276;

  public static final int user_note = 2131756280;

  public static final int user_seal_account = 2131756282;

  /**
   * The value 2131756289 is 7 above user_seal_account (2131756282), and user_seal_account is
   * itself 2 above user_note (2131756280). The steps near the end of the list vary in the same way
   * as elsewhere.
   */
  public static final int verification_code_not_null = 2131756289;

  public static final int version_name = 2131756290;

  public static final int version_no = 2131756291;

  public static final int video = 2131756292;

  public static final int video_audio_in_chating = 2131756293;

  public static final int video_audio_using = 2131756294;

  public static final int video_chat_accetp_wait = 2131756295;

  public static final int video_chat_confirm_close = 2131756296;

  public static final int video_chat_confirm_hangup = 2131756297;

  public static final int video_chat_in_dialoging = 2131756298;

  public static final int video_chat_perform_question = 2131756299;

  public static final int video_chat_perform_result = 2131756300;

  public static final int video_chat_sit_chating = 2131756301;

  public static final int video_invite = 2131756302;

  public static final int video_price = 2131756304;

  public static final int video_speed = 2131756305;

  public static final int videochat_camera_isused = 2131756306;

  public static final int voice_notification = 2131756307;

  public static final int waiting_other_party_join = 2131756308;

  public static final int warm_tip = 2131756311;

  public static final int webview_not_load_finish = 2131756313;

  public static final int wechat_no_installed = 2131756314;

  public static final int wechat_not_empty = 2131756315;

  /**
   * wednesday's value, 2131756316, is the highest of the seven weekday ids. It is 995 above
   * friday's 2131755321, the lowest of them.
   */
  public static final int wednesday = 2131756316;

  public static final int who_cares_about_you = 2131756317;

  public static final int wholeheartedly = 2131756318;

  public static final int why_need_realnameauth = 2131756319;

  public static final int why_need_realnameauth_introduce_live = 2131756320;

  public static final int why_need_realnameauth_introduce_nolive = 2131756321;

  /**
   * From this field to the last one in the class, 17 fields take every value from 2131756322 to
   * 2131756338 without a gap: five ws_connect_tip_ fields, four wxpay_ fields, five x_recycler_
   * fields, then yesterday, you_close_camera and you_number_look_me.
   */
  public static final int ws_connect_tip_net_bad = 2131756322;

  public static final int ws_connect_tip_net_too_bad = 2131756323;

  public static final int ws_connect_tip_net_unable = 2131756324;

  public static final int ws_connect_tip_net_wobble = 2131756325;

  public static final int ws_connect_tip_reconnect = 2131756326;

  /**
   * The four wxpay_ fields are consecutive, at 2131756327 through 2131756330. They continue the
   * run that the ws_connect_tip_ fields begin at 2131756322.
   */
  public static final int wxpay_cancel = 2131756327;

  public static final int wxpay_fail = 2131756328;

  public static final int wxpay_process = 2131756329;

  public static final int wxpay_success = 2131756330;

  /**
   * The five x_recycler_ fields hold 2131756331 through 2131756335, one above the last wxpay_
   * value.
   */
  public static final int x_recycler_click_load_more = 2131756331;

  public static final int x_recycler_data_empty = 2131756332;

  public static final int x_recycler_load_error = 2131756333;

  public static final int x_recycler_load_more_message = 2131756334;

  public static final int x_recycler_more_not = 2131756335;

  public static final int yesterday = 2131756336;

  public static final int you_close_camera = 2131756337;

  /**
   * This is the highest value in the class. Its offset is 2131756338 − 2131755008 = 1330, or
   * 0x532, so the id is 0x7F100532. Because 1148 fields span 1331 possible offsets, an offset is
   * not a field's position and cannot index an array of these fields. The value lies 15727309
   * below Integer.MAX_VALUE, so adding more than that to it overflows to a negative int.
   */
  public static final int you_number_look_me = 2131756338;

  /**
   * Being private, the constructor stops other classes from creating an instance with new
   * R$string(). That matters little in use, because every member is static and is read through the
   * class name.
   */
  private R$string() {}
}
