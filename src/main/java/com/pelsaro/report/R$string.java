/*
 * Gives each named string key a fixed int value, held in one final class that has only static
 * fields and cannot be instantiated. Every value has the upper half 0x7f10, and the values climb
 * with declaration order from 0x7f100000 to 0x7f100532, so no two fields share a value. The
 * sequence skips values in many places, so a field's value cannot be worked out from its
 * neighbours. Most fields are compile-time constants that javac copies into any class that uses
 * them. Four are blank finals that the static initializer at the end assigns; they are read at run
 * time, and reading one triggers this class's initialization.
 */
package com.pelsaro.report;

/**
 * Final with only a private constructor, so the class is only a namespace for static int fields.
 * Callers compiled against the initialized constants keep the copied number. A changed value here
 * reaches them only when they are recompiled too.
 */
public final class R$string {
  /**
   * Lowest value in the table. Its low 16 bits are 0x0000, and every later field raises them, up
   * to 0x0532 for the last field.
   */
  public static final int Set_free_password_threshold_success = 0x7f100000;

  public static final int abc_action_bar_home_description = 0x7f100001;

  public static final int abc_action_bar_up_description = 0x7f100002;

  public static final int abc_action_menu_overflow_description = 0x7f100003;

  public static final int abc_action_mode_done = 0x7f100004;

  public static final int abc_activity_chooser_view_see_all = 0x7f100005;

  public static final int abc_activitychooserview_choose_application = 0x7f100006;

  public static final int abc_capital_off = 0x7f100007;

  public static final int abc_capital_on = 0x7f100008;

  public static final int abc_menu_alt_shortcut_label = 0x7f100009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f10000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f10000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f10000c;

  public static final int abc_menu_function_shortcut_label = 0x7f10000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f10000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f10000f;

  public static final int abc_menu_space_shortcut_label = 0x7f100010;

  public static final int abc_menu_sym_shortcut_label = 0x7f100011;

  public static final int abc_prepend_shortcut_label = 0x7f100012;

  public static final int abc_search_hint = 0x7f100013;

  public static final int abc_searchview_description_clear = 0x7f100014;

  public static final int abc_searchview_description_query = 0x7f100015;

  public static final int abc_searchview_description_search = 0x7f100016;

  public static final int abc_searchview_description_submit = 0x7f100017;

  public static final int abc_searchview_description_voice = 0x7f100018;

  public static final int abc_shareactionprovider_share_with = 0x7f100019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f10001a;

  public static final int abc_toolbar_collapse_description = 0x7f10001b;

  public static final int ablum = 0x7f10001c;

  public static final int about = 0x7f10001d;

  public static final int about_me = 0x7f10001e;

  /**
   * Blank final: it has no initializer here, and the static block assigns it 0x7f10001f. That
   * makes it a plain static field rather than a constant variable. javac does not inline it into
   * other classes; code reads it at run time, and the first such read initializes R$string. It
   * also cannot serve as a switch case label or an annotation element value, which need
   * compile-time constants. Its value still sits between the 0x7f10001e above and the 0x7f100020
   * below.
   */
  public static final int access_server_fail;

  /**
   * 0x7f100020 is exactly one above the 0x7f10001f that the static block gives access_server_fail,
   * so the rising order holds across both kinds of field.
   */
  public static final int accossting_doing = 0x7f100020;

  public static final int ralvavel_reply_say = 0x7f100021;

  public static final int ralvavel_say = 0x7f100022;

  public static final int action_settings = 0x7f100023;

  public static final int add = 0x7f100024;

  public static final int add_comm = 0x7f100025;

  /**
   * Jumps by 2 from add_comm's 0x7f100025. No field in this class holds 0x7f100026, so stepping by
   * one from a known value can land on a number nothing here names.
   */
  public static final int add_manger = 0x7f100027;

  /**
   * Another step of 2, from 0x7f100027 to 0x7f100029. Two adjacent skips in a row mean neighbours
   * in source order are not neighbours in value.
   */
  public static final int advertisement = 0x7f100029;

  public static final int afternoon = 0x7f10002a;

  public static final int age = 0x7f10002b;

  public static final int agree = 0x7f10002c;

  public static final int agree_privacy_policy = 0x7f10002d;

  public static final int album_upload_warning = 0x7f10002e;

  public static final int alipay_autentisering = 0x7f10002f;

  public static final int alipay_fail = 0x7f100030;

  public static final int alipay_success = 0x7f100031;

  /**
   * Rises 2 from alipay_success (0x7f100031 to 0x7f100033).
   */
  public static final int all_vitality = 0x7f100033;

  public static final int already_noread = 0x7f100034;

  public static final int already_read = 0x7f100035;

  public static final int androidx_camera_default_config_provider = 0x7f100036;

  public static final int app_name = 0x7f100037;

  public static final int appbar_scrolling_view_behavior = 0x7f100038;

  public static final int at = 0x7f100039;

  public static final int audio = 0x7f10003a;

  public static final int audio_invite = 0x7f10003b;

  public static final int audio_price = 0x7f10003c;

  public static final int audio_router_earpiece = 0x7f10003d;

  public static final int audio_router_headset = 0x7f10003e;

  public static final int audio_router_speakerphone = 0x7f10003f;

  /**
   * Skips from 0x7f10003f to 0x7f100041, a difference of 2.
   */
  public static final int auth_requirements_detail = 0x7f100041;

  public static final int auth_submit = 0x7f100042;

  /**
   * Moves from auth_submit's 0x7f100042 to 0x7f100045, a jump of 3, so two values in between
   * belong to no field here.
   */
  public static final int bank_of_card = 0x7f100045;

  /**
   * Steps 2 above bank_of_card: 0x7f100045 to 0x7f100047.
   */
  public static final int befor_down = 0x7f100047;

  public static final int bind = 0x7f100048;

  public static final int bind_mobile_warning = 0x7f100049;

  public static final int bind_phone = 0x7f10004a;

  /**
   * bind_phone is 0x7f10004a and this is 0x7f10004c, a difference of 2.
   */
  public static final int bind_weixin = 0x7f10004c;

  public static final int binded = 0x7f10004d;

  /**
   * From binded at 0x7f10004d up to 0x7f10004f, again a step of 2.
   */
  public static final int blacklist = 0x7f10004f;

  public static final int bottom_sheet_behavior = 0x7f100050;

  /**
   * Jumps 2 from bottom_sheet_behavior's 0x7f100050.
   */
  public static final int brokerage = 0x7f100052;

  public static final int btn_open_net = 0x7f100053;

  public static final int btn_open_net_cancel = 0x7f100054;

  public static final int bug_suggestions = 0x7f100055;

  public static final int call_connect_fail = 0x7f100056;

  public static final int call_connected = 0x7f100057;

  public static final int call_connecting = 0x7f100058;

  public static final int call_dialog_timeout_cal = 0x7f100059;

  public static final int call_dialog_uid = 0x7f10005a;

  public static final int call_duration_hour = 0x7f10005b;

  public static final int call_duration_minute = 0x7f10005c;

  public static final int call_duration_second = 0x7f10005d;

  public static final int call_error = 0x7f10005e;

  public static final int call_join_channel_fail = 0x7f10005f;

  public static final int call_join_channel_warn = 0x7f100060;

  public static final int call_now = 0x7f100061;

  public static final int call_operate_fail = 0x7f100062;

  public static final int call_quality_bad = 0x7f100063;

  public static final int call_quality_down = 0x7f100064;

  public static final int call_quality_good = 0x7f100065;

  public static final int call_quality_unknow = 0x7f100066;

  public static final int call_reconnecting = 0x7f100067;

  public static final int call_record = 0x7f100068;

  public static final int call_timeout = 0x7f100069;

  public static final int call_ums_support = 0x7f10006a;

  public static final int call_user_leave = 0x7f10006b;

  public static final int call_user_video_muted = 0x7f10006c;

  public static final int call_user_video_muted_cancel = 0x7f10006d;

  public static final int call_voice_begin = 0x7f10006e;

  /**
   * call_voice_begin ends at 0x7f10006e, and this field starts at 0x7f100070, so 0x7f10006f is
   * held by nothing in this class.
   */
  public static final int camera_pop_album = 0x7f100070;

  public static final int camera_pop_camera = 0x7f100071;

  public static final int camera_pop_cancel = 0x7f100072;

  public static final int camera_pop_normal = 0x7f100073;

  public static final int cancel = 0x7f100074;

  public static final int cancel_account = 0x7f100075;

  public static final int cancel_coupon = 0x7f100076;

  public static final int cancel_follow = 0x7f100077;

  public static final int cancel_forbidden = 0x7f100078;

  public static final int cancel_top = 0x7f100079;

  public static final int cancle = 0x7f10007a;

  public static final int card_title = 0x7f10007b;

  public static final int certif_photo = 0x7f10007c;

  public static final int certif_requirements = 0x7f10007d;

  public static final int certification_immediately = 0x7f10007e;

  /**
   * 0x7f10007e to 0x7f100080: a step of 2 across the 0x7f ... 0x80 low-byte boundary. The values
   * are compared as whole ints, so the byte boundary needs no special handling.
   */
  public static final int change_another_one = 0x7f100080;

  /**
   * From 0x7f100080 to 0x7f100083, a jump of 3.
   */
  public static final int character_counter_content_description = 0x7f100083;

  public static final int character_counter_pattern = 0x7f100084;

  /**
   * Step of 2 above character_counter_pattern (0x7f100084 to 0x7f100086).
   */
  public static final int charm_or_fortune_level = 0x7f100086;

  public static final int chat = 0x7f100087;

  /**
   * chat holds 0x7f100087, and this holds 0x7f10008b: a difference of 4, the widest so far.
   */
  public static final int chat_price = 0x7f10008b;

  public static final int chat_speed_dating = 0x7f10008c;

  public static final int chat_speed_dating_nv = 0x7f10008d;

  /**
   * Rises 3, from 0x7f10008d to 0x7f100090.
   */
  public static final int chat_up_one = 0x7f100090;

  public static final int jallalix_dialog_content = 0x7f100091;

  public static final int cheat = 0x7f100092;

  public static final int check = 0x7f100093;

  public static final int check_response_error = 0x7f100094;

  public static final int choice_gift_send = 0x7f100095;

  /**
   * Step of 2: choice_gift_send is 0x7f100095 and this is 0x7f100097.
   */
  public static final int clear_cache = 0x7f100097;

  public static final int clear_cache_success = 0x7f100098;

  public static final int clear_message = 0x7f100099;

  /**
   * From clear_message at 0x7f100099 to 0x7f10009c, a jump of 3.
   */
  public static final int click_exchange_wechat = 0x7f10009c;

  /**
   * Jumps 4, from 0x7f10009c to 0x7f1000a0, so three values in between map to no field here.
   */
  public static final int close = 0x7f1000a0;

  public static final int code_count_down_remind_end = 0x7f1000a1;

  public static final int code_count_down_remind_start = 0x7f1000a2;

  public static final int code_count_down_update_toast_more = 0x7f1000a3;

  public static final int commit = 0x7f1000a4;

  public static final int commit_audit = 0x7f1000a5;

  public static final int commit_word = 0x7f1000a6;

  public static final int common_words = 0x7f1000a7;

  public static final int commond_words = 0x7f1000a8;

  public static final int complete = 0x7f1000a9;

  /**
   * complete is 0x7f1000a9; this one skips 0x7f1000aa and takes 0x7f1000ab.
   */
  public static final int comunication_error = 0x7f1000ab;

  public static final int confirm = 0x7f1000ac;

  public static final int confirm_cancel_input_password = 0x7f1000ad;

  public static final int confirm_clear_cache = 0x7f1000ae;

  public static final int confirm_clear_message = 0x7f1000af;

  public static final int confirm_delete_this_image = 0x7f1000b0;

  /**
   * From 0x7f1000b0 to 0x7f1000b2, a step of 2.
   */
  public static final int confirm_keep_input_password = 0x7f1000b2;

  public static final int confirm_logoff = 0x7f1000b3;

  public static final int confirm_pay = 0x7f1000b4;

  public static final int confirm_to_pay = 0x7f1000b5;

  public static final int connect_error = 0x7f1000b6;

  public static final int connect_internet = 0x7f1000b7;

  public static final int connect_internet_special = 0x7f1000b8;

  public static final int connect_timeout = 0x7f1000b9;

  public static final int connecting = 0x7f1000ba;

  /**
   * connecting holds 0x7f1000ba; this skips one value to 0x7f1000bc.
   */
  public static final int content_suggestions = 0x7f1000bc;

  public static final int continue_orders = 0x7f1000bd;

  public static final int conversation = 0x7f1000be;

  public static final int copy = 0x7f1000bf;

  public static final int copy_success = 0x7f1000c0;

  public static final int coupon_amount_txt = 0x7f1000c1;

  public static final int coupon_tab_title_enable = 0x7f1000c2;

  public static final int coupon_tab_title_expired = 0x7f1000c3;

  public static final int coupon_tab_title_used = 0x7f1000c4;

  public static final int create_dynamic_waring = 0x7f1000c5;

  public static final int create_family = 0x7f1000c6;

  public static final int create_family_warring = 0x7f1000c7;

  public static final int crop_cancel = 0x7f1000c8;

  public static final int crop_loding = 0x7f1000c9;

  public static final int crop_submit = 0x7f1000ca;

  public static final int crop_title = 0x7f1000cb;

  public static final int cruel_refused_to = 0x7f1000cc;

  /**
   * Moves 2 above cruel_refused_to (0x7f1000cc to 0x7f1000ce).
   */
  public static final int current_avatar = 0x7f1000ce;

  /**
   * A jump of 4, from current_avatar's 0x7f1000ce to 0x7f1000d2.
   */
  public static final int default_avatar_bgcolor = 0x7f1000d2;

  public static final int default_pay_type = 0x7f1000d3;

  public static final int define_roundedimageview = 0x7f1000d4;

  public static final int delete = 0x7f1000d5;

  /**
   * Step of 2 from delete (0x7f1000d5 to 0x7f1000d7).
   */
  public static final int delete_chat = 0x7f1000d7;

  public static final int delete_image = 0x7f1000d8;

  public static final int delete_text = 0x7f1000d9;

  public static final int device_default_name = 0x7f1000da;

  public static final int device_item_default_time = 0x7f1000db;

  public static final int device_other = 0x7f1000dc;

  public static final int device_running = 0x7f1000dd;

  public static final int dialog_ad = 0x7f1000de;

  public static final int dialog_sex_tip = 0x7f1000df;

  public static final int dialog_sex_tip_title = 0x7f1000e0;

  public static final int dialog_title_err_net = 0x7f1000e1;

  public static final int diamonds = 0x7f1000e2;

  public static final int diamonds_minute = 0x7f1000e3;

  public static final int dice = 0x7f1000e4;

  /**
   * dice is 0x7f1000e4 and this is 0x7f1000e6, a difference of 2.
   */
  public static final int disagree_privacy_policy = 0x7f1000e6;

  public static final int dissemination_pornography_violence = 0x7f1000e7;

  public static final int dkplayer_continue_play = 0x7f1000e8;

  public static final int dkplayer_lock_tip = 0x7f1000e9;

  public static final int dkplayer_locked = 0x7f1000ea;

  public static final int dkplayer_unlocked = 0x7f1000eb;

  public static final int dkplayer_wifi_tip = 0x7f1000ec;

  public static final int download_seed_first = 0x7f1000ed;

  public static final int duration = 0x7f1000ee;

  /**
   * duration holds 0x7f1000ee; this jumps past 0x7f1000ef to 0x7f1000f0.
   */
  public static final int dynamic_reply = 0x7f1000f0;

  public static final int edit = 0x7f1000f1;

  public static final int edit_accossting_noon = 0x7f1000f2;

  public static final int edit_accossting_say = 0x7f1000f3;

  public static final int edit_accossting_text = 0x7f1000f4;

  public static final int edit_ralvavel_say = 0x7f1000f5;

  public static final int edit_avatar = 0x7f1000f6;

  /**
   * Step of 2 above edit_avatar: 0x7f1000f6 to 0x7f1000f8.
   */
  public static final int edit_commond_word = 0x7f1000f8;

  /**
   * Another step of 2, 0x7f1000f8 to 0x7f1000fa. Sorting these fields by name or by value gives
   * the same order around here, but the numbers still are not consecutive.
   */
  public static final int edit_profile = 0x7f1000fa;

  public static final int edit_reply_accossting = 0x7f1000fb;

  public static final int edit_time_accossting = 0x7f1000fc;

  public static final int edit_verify = 0x7f1000fd;

  public static final int embrace = 0x7f1000fe;

  /**
   * From embrace at 0x7f1000fe to 0x7f100100, crossing into a new low byte with a step of 2.
   */
  public static final int empty = 0x7f100100;

  public static final int empty_response = 0x7f100101;

  /**
   * empty_response is 0x7f100101 and this is 0x7f100103, a step of 2.
   */
  public static final int enter_scancode_web_page_title = 0x7f100103;

  public static final int err_auth_dented = 0x7f100104;

  public static final int err_ban = 0x7f100105;

  public static final int err_client_uninstall = 0x7f100106;

  public static final int err_comm = 0x7f100107;

  public static final int err_ok = 0x7f100108;

  public static final int err_order_duplicate = 0x7f100109;

  public static final int err_order_process = 0x7f10010a;

  public static final int err_param = 0x7f10010b;

  public static final int err_pay_fail = 0x7f10010c;

  public static final int err_sent_fail = 0x7f10010d;

  public static final int err_unknow = 0x7f10010e;

  public static final int err_unsupport = 0x7f10010f;

  public static final int err_user_cancel = 0x7f100110;

  public static final int error_get_data_fail = 0x7f100111;

  public static final int error_request_fail = 0x7f100112;

  public static final int error_request_timeout = 0x7f100113;

  public static final int examine = 0x7f100114;

  public static final int examine_fail = 0x7f100115;

  public static final int examine_success = 0x7f100116;

  /**
   * A jump of 3 above examine_success (0x7f100116 to 0x7f100119).
   */
  public static final int exchange_wechat = 0x7f100119;

  public static final int exit = 0x7f10011a;

  public static final int expenditure_diamonds = 0x7f10011b;

  public static final int experience_suggestions = 0x7f10011c;

  public static final int fab_transformation_scrim_behavior = 0x7f10011d;

  public static final int fab_transformation_sheet_behavior = 0x7f10011e;

  public static final int family = 0x7f10011f;

  public static final int family_kickout = 0x7f100120;

  public static final int fans = 0x7f100121;

  public static final int fate = 0x7f100122;

  public static final int feature_suggestions = 0x7f100123;

  public static final int fee_setting = 0x7f100124;

  public static final int fee_setting_warning = 0x7f100125;

  public static final int fee_stay_tip = 0x7f100126;

  public static final int feedback = 0x7f100127;

  public static final int fetch_again = 0x7f100128;

  public static final int find = 0x7f100129;

  public static final int findNewVersion = 0x7f10012a;

  public static final int findNewVersion_must = 0x7f10012b;

  public static final int find_big_image = 0x7f10012c;

  public static final int find_data = 0x7f10012d;

  public static final int finish = 0x7f10012e;

  public static final int focus = 0x7f10012f;

  public static final int follow = 0x7f100130;

  /**
   * Step of 2: follow is 0x7f100130 and this is 0x7f100132.
   */
  public static final int forbidden = 0x7f100132;

  public static final int forget_pwd = 0x7f100133;

  public static final int format_count_down = 0x7f100134;

  public static final int format_full_screen_paycode = 0x7f100135;

  public static final int format_num_coupon = 0x7f100136;

  public static final int format_password_less_amt = 0x7f100137;

  public static final int forward = 0x7f100138;

  public static final int friday = 0x7f100139;

  public static final int friend = 0x7f10013a;

  /**
   * A jump of 6, from friend's 0x7f10013a to 0x7f100140, so five values in between name no field
   * here.
   */
  public static final int get_user_info_fail = 0x7f100140;

  public static final int get_verification_code_fail = 0x7f100141;

  public static final int get_voice_dialog_accept_fail = 0x7f100142;

  public static final int get_voice_dialog_fail = 0x7f100143;

  public static final int get_voice_dialog_wait = 0x7f100144;

  public static final int gift = 0x7f100145;

  /**
   * Jumps 6 as well: gift is 0x7f100145, and this is 0x7f10014b.
   */
  public static final int gift_send = 0x7f10014b;

  public static final int gift_tip = 0x7f10014c;

  public static final int give = 0x7f10014d;

  public static final int give_up_pay = 0x7f10014e;

  public static final int give_up_pay_title = 0x7f10014f;

  public static final int giveup = 0x7f100150;

  /**
   * From giveup at 0x7f100150 up to 0x7f100153, a difference of 3.
   */
  public static final int good_luck = 0x7f100153;

  public static final int got_it = 0x7f100154;

  /**
   * Step of 3 above got_it (0x7f100154 to 0x7f100157).
   */
  public static final int gotochat = 0x7f100157;

  public static final int group_gift_replace = 0x7f100158;

  public static final int group_gift_send = 0x7f100159;

  public static final int group_gift_send_select = 0x7f10015a;

  /**
   * group_gift_send_select holds 0x7f10015a; this skips to 0x7f10015c.
   */
  public static final int guard_become = 0x7f10015c;

  public static final int guessing_game = 0x7f10015d;

  public static final int had_problem_contact_online_service = 0x7f10015e;

  public static final int had_problem_to_auth = 0x7f10015f;

  /**
   * Rises 3 from had_problem_to_auth (0x7f10015f to 0x7f100162).
   */
  public static final int have_try = 0x7f100162;

  /**
   * Another rise of 3, 0x7f100162 to 0x7f100165. Two such skips back to back show that the gap
   * size varies from place to place.
   */
  public static final int help_center = 0x7f100165;

  public static final int hi_everybody = 0x7f100166;

  public static final int hide_access_record = 0x7f100167;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f100168;

  public static final int hide_cupid = 0x7f100169;

  public static final int hide_distance = 0x7f10016a;

  public static final int hide_guardian = 0x7f10016b;

  public static final int hide_living_enter = 0x7f10016c;

  public static final int hide_my_gift = 0x7f10016d;

  public static final int hide_my_guard = 0x7f10016e;

  public static final int hide_rich_charm = 0x7f10016f;

  public static final int hide_throw_ball = 0x7f100170;

  public static final int high_beaty = 0x7f100171;

  public static final int hms_abort = 0x7f100172;

  public static final int hms_abort_message = 0x7f100173;

  public static final int hms_base_google = 0x7f100174;

  public static final int hms_base_vmall = 0x7f100175;

  public static final int hms_bindfaildlg_message = 0x7f100176;

  public static final int hms_bindfaildlg_title = 0x7f100177;

  public static final int hms_cancel = 0x7f100178;

  public static final int hms_check_failure = 0x7f100179;

  public static final int hms_check_no_update = 0x7f10017a;

  public static final int hms_checking = 0x7f10017b;

  public static final int hms_confirm = 0x7f10017c;

  public static final int hms_download_failure = 0x7f10017d;

  public static final int hms_download_no_space = 0x7f10017e;

  public static final int hms_download_retry = 0x7f10017f;

  public static final int hms_downloading = 0x7f100180;

  public static final int hms_downloading_loading = 0x7f100181;

  public static final int hms_downloading_new = 0x7f100182;

  public static final int hms_gamebox_name = 0x7f100183;

  public static final int hms_install = 0x7f100184;

  public static final int hms_install_message = 0x7f100185;

  public static final int hms_push_channel = 0x7f100186;

  public static final int hms_push_google = 0x7f100187;

  public static final int hms_push_vmall = 0x7f100188;

  public static final int hms_retry = 0x7f100189;

  public static final int hms_update = 0x7f10018a;

  public static final int hms_update_continue = 0x7f10018b;

  public static final int hms_update_message = 0x7f10018c;

  public static final int hms_update_message_new = 0x7f10018d;

  public static final int hms_update_nettype = 0x7f10018e;

  public static final int hms_update_title = 0x7f10018f;

  public static final int home_page_bind_card = 0x7f100190;

  public static final int home_page_detail = 0x7f100191;

  public static final int home_page_devices = 0x7f100192;

  public static final int hot_topic = 0x7f100193;

  public static final int how_upgrade_charm = 0x7f100194;

  public static final int how_upgrade_charm_wring = 0x7f100195;

  public static final int i_love_you = 0x7f100196;

  public static final int id_number_is_wrong = 0x7f100197;

  /**
   * id_number_is_wrong is 0x7f100197 and this is 0x7f100199, a step of 2.
   */
  public static final int image = 0x7f100199;

  /**
   * Step of 2 again, from 0x7f100199 to 0x7f10019b.
   */
  public static final int immediately_chat = 0x7f10019b;

  /**
   * A jump of 4 above immediately_chat (0x7f10019b to 0x7f10019f).
   */
  public static final int increase_success_probability = 0x7f10019f;

  public static final int innerconfig_error = 0x7f1001a0;

  public static final int input_password = 0x7f1001a1;

  public static final int input_username = 0x7f1001a2;

  public static final int input_wechat = 0x7f1001a3;

  public static final int install_tile = 0x7f1001a4;

  public static final int intimacy = 0x7f1001a5;

  /**
   * intimacy holds 0x7f1001a5; this takes 0x7f1001a7.
   */
  public static final int invitation_code_error = 0x7f1001a7;

  /**
   * Step of 2 from invitation_code_error (0x7f1001a7 to 0x7f1001a9).
   */
  public static final int invite_u_to_audio = 0x7f1001a9;

  public static final int invite_u_to_video = 0x7f1001aa;

  public static final int invite_video_call = 0x7f1001ab;

  public static final int is_follow_other = 0x7f1001ac;

  /**
   * From is_follow_other at 0x7f1001ac to 0x7f1001ae, a difference of 2.
   */
  public static final int label_version = 0x7f1001ae;

  public static final int last_page = 0x7f1001af;

  public static final int last_refresh = 0x7f1001b0;

  public static final int launcher_permissions_reminder = 0x7f1001b1;

  /**
   * Step of 2 above launcher_permissions_reminder: 0x7f1001b1 to 0x7f1001b3.
   */
  public static final int li_ji_jin_ru = 0x7f1001b3;

  /**
   * Jumps 3 from 0x7f1001b3 to 0x7f1001b6. The run of library_ fields that starts here then rises
   * by exactly one each, up to 0x7f1001be.
   */
  public static final int library_roundedimageview_author = 0x7f1001b6;

  public static final int library_roundedimageview_authorWebsite = 0x7f1001b7;

  public static final int library_roundedimageview_isOpenSource = 0x7f1001b8;

  public static final int library_roundedimageview_libraryDescription = 0x7f1001b9;

  public static final int library_roundedimageview_libraryName = 0x7f1001ba;

  public static final int library_roundedimageview_libraryVersion = 0x7f1001bb;

  public static final int library_roundedimageview_libraryWebsite = 0x7f1001bc;

  public static final int library_roundedimageview_licenseId = 0x7f1001bd;

  public static final int library_roundedimageview_repositoryLink = 0x7f1001be;

  public static final int lightening = 0x7f1001bf;

  public static final int like_follow = 0x7f1001c0;

  /**
   * like_follow is 0x7f1001c0 and this is 0x7f1001c2, a step of 2.
   */
  public static final int ling_qu = 0x7f1001c2;

  public static final int ling_qu_succeed = 0x7f1001c3;

  public static final int live = 0x7f1001c4;

  public static final int living_certif = 0x7f1001c5;

  /**
   * Second blank final. The static block assigns it 0x7f1001c6, so it is read at run time rather
   * than copied into callers, and a read initializes this class. Its neighbours are living_certif
   * at 0x7f1001c5 and loadingError at 0x7f1001c7, so its value fits the rising order exactly.
   */
  public static final int loading;

  /**
   * 0x7f1001c7, one above the 0x7f1001c6 that the static block stores in loading. Both names exist
   * side by side with distinct values, so the two must not be swapped.
   */
  public static final int loadingError = 0x7f1001c7;

  public static final int loading_finish = 0x7f1001c8;

  public static final int location_GPS_disable_confirmBt = 0x7f1001c9;

  public static final int location_GPS_disable_prompt = 0x7f1001ca;

  public static final int location_GPS_disable_title = 0x7f1001cb;

  public static final int location_get_fail_prompt = 0x7f1001cc;

  public static final int location_get_fail_prompt_select = 0x7f1001cd;

  public static final int location_get_fail_title = 0x7f1001ce;

  public static final int location_not_empty = 0x7f1001cf;

  public static final int login = 0x7f1001d0;

  /**
   * Skips one value above login (0x7f1001d0 to 0x7f1001d2).
   */
  public static final int login_btn = 0x7f1001d2;

  public static final int login_express_agreement = 0x7f1001d3;

  public static final int login_fail = 0x7f1001d4;

  public static final int login_forget_password = 0x7f1001d5;

  /**
   * From login_forget_password at 0x7f1001d5 to 0x7f1001d7, a step of 2.
   */
  public static final int login_password_hint = 0x7f1001d7;

  public static final int login_register = 0x7f1001d8;

  public static final int login_tip = 0x7f1001d9;

  /**
   * login_tip is 0x7f1001d9 and this is 0x7f1001db.
   */
  public static final int login_username_hint = 0x7f1001db;

  public static final int logining = 0x7f1001dc;

  public static final int logout = 0x7f1001dd;

  /**
   * Step of 2 above logout: 0x7f1001dd to 0x7f1001df.
   */
  public static final int makes_you_popular_because_real = 0x7f1001df;

  public static final int male_open_system_notice_tip = 0x7f1001e0;

  public static final int match_now = 0x7f1001e1;

  public static final int meanwhile_pull_black = 0x7f1001e2;

  public static final int members_list = 0x7f1001e3;

  public static final int merchantId_empty_prompt = 0x7f1001e4;

  public static final int merchantUserId_empty_prompt = 0x7f1001e5;

  public static final int message = 0x7f1001e6;

  public static final int message_husholder = 0x7f1001e7;

  public static final int micro_channel_installed = 0x7f1001e8;

  public static final int miss_you = 0x7f1001e9;

  public static final int mobile_empty_prompt = 0x7f1001ea;

  public static final int mobile_error_prompt = 0x7f1001eb;

  public static final int modify_phone_number = 0x7f1001ec;

  public static final int modify_phone_number_success = 0x7f1001ed;

  public static final int monday = 0x7f1001ee;

  /**
   * monday holds 0x7f1001ee; this one is 0x7f1001f0.
   */
  public static final int monologue_count_edit_chat = 0x7f1001f0;

  /**
   * A jump of 4, from monologue_count_edit_chat's 0x7f1001f0 to 0x7f1001f4.
   */
  public static final int morning = 0x7f1001f4;

  public static final int move_up_cancel = 0x7f1001f5;

  public static final int move_up_cancel_recording = 0x7f1001f6;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1001f7;

  public static final int mutual_follow_good_friend = 0x7f1001f8;

  public static final int my_album = 0x7f1001f9;

  public static final int my_diamond_number = 0x7f1001fa;

  /**
   * Step of 2 from my_diamond_number (0x7f1001fa to 0x7f1001fc).
   */
  public static final int my_location = 0x7f1001fc;

  /**
   * Another step of 2, 0x7f1001fc to 0x7f1001fe.
   */
  public static final int my_wechat = 0x7f1001fe;

  /**
   * A jump of 4, from my_wechat at 0x7f1001fe to 0x7f100202.
   */
  public static final int need_complete_anchor_authentication = 0x7f100202;

  public static final int net_request_error = 0x7f100203;

  public static final int net_unable = 0x7f100204;

  public static final int net_unable_open_net_success = 0x7f100205;

  public static final int net_unable_open_netsetting = 0x7f100206;

  public static final int net_unable_open_netsetting_onpage = 0x7f100207;

  public static final int net_unable_opening_net = 0x7f100208;

  public static final int net_unable_prompt = 0x7f100209;

  public static final int new_notification = 0x7f10020a;

  public static final int new_user_desc = 0x7f10020b;

  public static final int news_steward_content = 0x7f10020c;

  public static final int news_steward_setting = 0x7f10020d;

  public static final int news_steward_textone = 0x7f10020e;

  public static final int next_no_warn = 0x7f10020f;

  public static final int next_time = 0x7f100210;

  public static final int nickname = 0x7f100211;

  /**
   * nickname is 0x7f100211 and this is 0x7f100213, a difference of 2.
   */
  public static final int nickname_not_null = 0x7f100213;

  public static final int night = 0x7f100214;

  public static final int no_blacklist = 0x7f100215;

  public static final int no_call_record = 0x7f100216;

  public static final int no_chat_list_empty = 0x7f100217;

  public static final int no_data = 0x7f100218;

  public static final int no_groups = 0x7f100219;

  public static final int no_less_8 = 0x7f10021a;

  public static final int no_period = 0x7f10021b;

  public static final int no_permissions = 0x7f10021c;

  /**
   * Step of 2 above no_permissions: 0x7f10021c to 0x7f10021e.
   */
  public static final int noble_setting = 0x7f10021e;

  public static final int nonage = 0x7f10021f;

  public static final int noon = 0x7f100220;

  public static final int notification_setting = 0x7f100221;

  /**
   * From notification_setting at 0x7f100221 to 0x7f100223.
   */
  public static final int notify_down = 0x7f100223;

  public static final int notify_down_fail = 0x7f100224;

  public static final int notify_down_install = 0x7f100225;

  public static final int notify_down_success = 0x7f100226;

  public static final int notify_time_minute = 0x7f100227;

  public static final int notify_time_second = 0x7f100228;

  public static final int notify_you_have_new_message = 0x7f100229;

  public static final int offline_nfc_prompt = 0x7f10022a;

  public static final int offline_pay_prompt = 0x7f10022b;

  public static final int old_jallalix = 0x7f10022c;

  public static final int on_date = 0x7f10022d;

  public static final int one_whole_life = 0x7f10022e;

  public static final int open = 0x7f10022f;

  /**
   * open holds 0x7f10022f; this jumps 3 to 0x7f100232.
   */
  public static final int open_nfc_prompt = 0x7f100232;

  public static final int open_permission = 0x7f100233;

  public static final int open_permission_tip = 0x7f100234;

  public static final int open_start = 0x7f100235;

  public static final int open_top = 0x7f100236;

  public static final int open_yuanfen_assistant = 0x7f100237;

  public static final int operate_too_fast = 0x7f100238;

  public static final int opposite_side_close_camera = 0x7f100239;

  public static final int order_amount = 0x7f10023a;

  public static final int order_amount_install = 0x7f10023b;

  public static final int order_number = 0x7f10023c;

  public static final int organization_confirm = 0x7f10023d;

  public static final int other_login_way = 0x7f10023e;

  public static final int other_report_type = 0x7f10023f;

  public static final int other_suggestions = 0x7f100240;

  public static final int p2p_chat_tip = 0x7f100241;

  public static final int package_size = 0x7f100242;

  public static final int page_pay_read_default_num = 0x7f100243;

  public static final int page_pay_text_title = 0x7f100244;

  public static final int page_pay_title = 0x7f100245;

  public static final int param_cancel = 0x7f100246;

  public static final int param_cancel_risk_block = 0x7f100247;

  public static final int param_fault = 0x7f100248;

  public static final int param_success = 0x7f100249;

  public static final int params_empty_prompt = 0x7f10024a;

  public static final int password_input = 0x7f10024b;

  public static final int password_toggle_content_description = 0x7f10024c;

  public static final int path_password_eye = 0x7f10024d;

  public static final int path_password_eye_mask_strike_through = 0x7f10024e;

  public static final int path_password_eye_mask_visible = 0x7f10024f;

  public static final int path_password_strike_through = 0x7f100250;

  public static final int pay_again = 0x7f100251;

  public static final int pay_amount = 0x7f100252;

  public static final int pay_code = 0x7f100253;

  public static final int pay_code_order_state_paying_loading_title = 0x7f100254;

  public static final int pay_code_update_err_default_title = 0x7f100255;

  public static final int pay_code_used_dialog_dialog_return = 0x7f100256;

  public static final int pay_code_used_dialog_pay_again = 0x7f100257;

  public static final int pay_code_used_dialog_title = 0x7f100258;

  public static final int pay_query = 0x7f100259;

  public static final int pay_remind = 0x7f10025a;

  public static final int pay_result_tip = 0x7f10025b;

  public static final int pay_success_dialog_finish = 0x7f10025c;

  public static final int pay_success_dialog_no_receipt = 0x7f10025d;

  public static final int pay_success_dialog_pay_again = 0x7f10025e;

  public static final int pay_success_dialog_title = 0x7f10025f;

  public static final int pay_success_online_dialog_return = 0x7f100260;

  public static final int pay_success_online_dialog_title = 0x7f100261;

  public static final int pay_way = 0x7f100262;

  /**
   * Step of 2 above pay_way (0x7f100262 to 0x7f100264).
   */
  public static final int perfect = 0x7f100264;

  public static final int perfect_information = 0x7f100265;

  public static final int perfectin_formation_finsh = 0x7f100266;

  public static final int perfectin_formation_name = 0x7f100267;

  public static final int permission_denied = 0x7f100268;

  public static final int permissions_request = 0x7f100269;

  public static final int permissions_request_explain = 0x7f10026a;

  public static final int permit_manger = 0x7f10026b;

  /**
   * permit_manger is 0x7f10026b and this is 0x7f10026d.
   */
  public static final int person = 0x7f10026d;

  /**
   * A jump of 7, from person's 0x7f10026d to 0x7f100274, so six values in between name no field in
   * this class.
   */
  public static final int person_number = 0x7f100274;

  /**
   * Rises 3, from 0x7f100274 to 0x7f100277.
   */
  public static final int phone_isweixinavilible = 0x7f100277;

  public static final int phone_login = 0x7f100278;

  /**
   * Step of 2 above phone_login: 0x7f100278 to 0x7f10027a.
   */
  public static final int phone_number = 0x7f10027a;

  public static final int phone_number_length_error = 0x7f10027b;

  public static final int phone_number_not_null = 0x7f10027c;

  public static final int photo = 0x7f10027d;

  public static final int picture_all_audio = 0x7f10027e;

  public static final int picture_audio = 0x7f10027f;

  public static final int picture_audio_empty = 0x7f100280;

  public static final int picture_audio_error = 0x7f100281;

  public static final int picture_camera = 0x7f100282;

  public static final int picture_camera_roll = 0x7f100283;

  public static final int picture_camera_roll_num = 0x7f100284;

  public static final int picture_cancel = 0x7f100285;

  public static final int picture_choose_limit_seconds = 0x7f100286;

  public static final int picture_choose_max_seconds = 0x7f100287;

  public static final int picture_choose_min_seconds = 0x7f100288;

  public static final int picture_completed = 0x7f100289;

  public static final int picture_confirm = 0x7f10028a;

  public static final int picture_data_exception = 0x7f10028b;

  public static final int picture_data_null = 0x7f10028c;

  public static final int picture_done = 0x7f10028d;

  public static final int picture_done_front_num = 0x7f10028e;

  public static final int picture_empty = 0x7f10028f;

  public static final int picture_empty_audio_title = 0x7f100290;

  public static final int picture_empty_title = 0x7f100291;

  public static final int picture_error = 0x7f100292;

  public static final int picture_gif_tag = 0x7f100293;

  public static final int picture_go_setting = 0x7f100294;

  public static final int picture_jurisdiction = 0x7f100295;

  public static final int picture_know = 0x7f100296;

  public static final int picture_long_chart = 0x7f100297;

  public static final int picture_message_audio_max_num = 0x7f100298;

  public static final int picture_message_max_num = 0x7f100299;

  public static final int picture_message_video_max_num = 0x7f10029a;

  public static final int picture_min_img_num = 0x7f10029b;

  public static final int picture_min_video_num = 0x7f10029c;

  public static final int picture_not_crop_data = 0x7f10029d;

  public static final int picture_original_image = 0x7f10029e;

  public static final int picture_pause_audio = 0x7f10029f;

  public static final int picture_photo_camera = 0x7f1002a0;

  public static final int picture_photo_pictures = 0x7f1002a1;

  public static final int picture_photo_recording = 0x7f1002a2;

  public static final int picture_photograph = 0x7f1002a3;

  public static final int picture_play_audio = 0x7f1002a4;

  public static final int picture_please = 0x7f1002a5;

  public static final int picture_please_select = 0x7f1002a6;

  public static final int picture_preview = 0x7f1002a7;

  public static final int picture_preview_image_num = 0x7f1002a8;

  public static final int picture_preview_num = 0x7f1002a9;

  public static final int picture_prompt = 0x7f1002aa;

  public static final int picture_prompt_content = 0x7f1002ab;

  public static final int picture_quit_audio = 0x7f1002ac;

  public static final int picture_record_video = 0x7f1002ad;

  public static final int picture_recording_time_is_short = 0x7f1002ae;

  public static final int picture_rule = 0x7f1002af;

  public static final int picture_save_error = 0x7f1002b0;

  public static final int picture_save_success = 0x7f1002b1;

  public static final int picture_select = 0x7f1002b2;

  public static final int picture_send = 0x7f1002b3;

  public static final int picture_send_num = 0x7f1002b4;

  public static final int picture_stop_audio = 0x7f1002b5;

  public static final int picture_take_picture = 0x7f1002b6;

  public static final int picture_tape = 0x7f1002b7;

  public static final int picture_video_error = 0x7f1002b8;

  public static final int picture_video_toast = 0x7f1002b9;

  public static final int picture_warning = 0x7f1002ba;

  public static final int please_ralvavel = 0x7f1002bb;

  public static final int please_add_in_detail = 0x7f1002bc;

  public static final int please_add_real_person = 0x7f1002bd;

  public static final int please_check_sex = 0x7f1002be;

  public static final int please_edit_monologue = 0x7f1002bf;

  public static final int please_input_id_number = 0x7f1002c0;

  /**
   * please_input_id_number holds 0x7f1002c0; this one is 0x7f1002c2.
   */
  public static final int please_input_name = 0x7f1002c2;

  /**
   * Step of 2 again: 0x7f1002c2 to 0x7f1002c4.
   */
  public static final int please_input_phone_number = 0x7f1002c4;

  /**
   * A third step of 2 in a row, 0x7f1002c4 to 0x7f1002c6. Each please_input_ field sits on an even
   * value here, but nothing in the class relies on that.
   */
  public static final int please_input_verification_code = 0x7f1002c6;

  public static final int please_select_age = 0x7f1002c7;

  public static final int please_select_agreement = 0x7f1002c8;

  public static final int please_select_gift = 0x7f1002c9;

  public static final int please_select_hold_identity_authentication_avatar = 0x7f1002ca;

  public static final int please_select_identity_authentication_avatar = 0x7f1002cb;

  public static final int please_select_min_one_image = 0x7f1002cc;

  public static final int please_select_report_image = 0x7f1002cd;

  /**
   * Third blank final. The static block sets it to 0x7f1002ce, between please_select_report_image
   * at 0x7f1002cd and please_send_verification_code at 0x7f1002cf. Like the other blank finals, it
   * is not a constant expression: it cannot be a case label, and it stays in the table at run time
   * instead of being inlined.
   */
  public static final int please_select_report_reason;

  /**
   * Exactly one above the 0x7f1002ce held by please_select_report_reason, so the blank final
   * leaves no hole in this run.
   */
  public static final int please_send_verification_code = 0x7f1002cf;

  public static final int please_start_camera_permission = 0x7f1002d0;

  public static final int please_start_voice_permission = 0x7f1002d1;

  public static final int please_wait = 0x7f1002d2;

  public static final int please_write_report_explain = 0x7f1002d3;

  public static final int please_you_ralvavel = 0x7f1002d4;

  /**
   * The digits in this name and the three that follow are part of the identifiers only. They have
   * no arithmetic tie to the values, which simply continue the sequence: 0x7f1002d5, 0x7f1002d6,
   * 0x7f1002d7, 0x7f1002d8.
   */
  public static final int pos_pay_status_0000 = 0x7f1002d5;

  public static final int pos_pay_status_1000 = 0x7f1002d6;

  public static final int pos_pay_status_1011 = 0x7f1002d7;

  public static final int pos_pay_status_1019 = 0x7f1002d8;

  public static final int pos_pwd_display_yiqianbao = 0x7f1002d9;

  /**
   * A run of ppplugin_ fields starts here. Each one in the run sits exactly one above the one
   * before, from 0x7f1002da up to 0x7f1003b3 at ppplugin_yes_prompt, so this stretch holds no
   * skips.
   */
  public static final int ppplugin_accountpay_prompt = 0x7f1002da;

  public static final int ppplugin_accountpay_prompt_unable = 0x7f1002db;

  public static final int ppplugin_add_card_input_prompt = 0x7f1002dc;

  public static final int ppplugin_add_card_input_wrong_prompt = 0x7f1002dd;

  public static final int ppplugin_add_card_num_prompt = 0x7f1002de;

  public static final int ppplugin_add_card_supportcard_credit = 0x7f1002df;

  public static final int ppplugin_add_card_supportcard_debit = 0x7f1002e0;

  public static final int ppplugin_add_card_supportcard_prepaid = 0x7f1002e1;

  public static final int ppplugin_add_card_supportcard_prompt = 0x7f1002e2;

  public static final int ppplugin_add_card_username_hint = 0x7f1002e3;

  public static final int ppplugin_add_cardnum_title = 0x7f1002e4;

  public static final int ppplugin_addcard_card_hint = 0x7f1002e5;

  public static final int ppplugin_addcard_cardnum_hint = 0x7f1002e6;

  public static final int ppplugin_addcard_keepcard_prompt = 0x7f1002e7;

  public static final int ppplugin_addcard_notice_prompt = 0x7f1002e8;

  public static final int ppplugin_bindcard_add_prompt = 0x7f1002e9;

  public static final int ppplugin_bindcard_empty_prompt = 0x7f1002ea;

  public static final int ppplugin_bindcard_success_prompt = 0x7f1002eb;

  public static final int ppplugin_bindphone_prompt = 0x7f1002ec;

  public static final int ppplugin_brackets_prompt_left = 0x7f1002ed;

  public static final int ppplugin_brackets_prompt_right = 0x7f1002ee;

  public static final int ppplugin_card_notfit_name_prompt = 0x7f1002ef;

  public static final int ppplugin_card_notfit_name_prompt_beijing_bank = 0x7f1002f0;

  public static final int ppplugin_cardinfo_card_prompt_after = 0x7f1002f1;

  public static final int ppplugin_cardinfo_card_prompt_front = 0x7f1002f2;

  public static final int ppplugin_cardname_empty_prompt = 0x7f1002f3;

  public static final int ppplugin_cardphonenum_empty_prompt = 0x7f1002f4;

  public static final int ppplugin_cardphonenum_error_prompt = 0x7f1002f5;

  public static final int ppplugin_cardtail_prompt = 0x7f1002f6;

  public static final int ppplugin_certno_empty_prompt = 0x7f1002f7;

  public static final int ppplugin_certno_error_prompt = 0x7f1002f8;

  public static final int ppplugin_checkcard_fail_prompt = 0x7f1002f9;

  public static final int ppplugin_codepage_title = 0x7f1002fa;

  public static final int ppplugin_confirm_pwd_empty_prompt = 0x7f1002fb;

  public static final int ppplugin_confirm_pwd_hint = 0x7f1002fc;

  public static final int ppplugin_confirm_pwd_length_prompt = 0x7f1002fd;

  public static final int ppplugin_confirm_pwd_prompt = 0x7f1002fe;

  public static final int ppplugin_cvn2_empty_prompt = 0x7f1002ff;

  public static final int ppplugin_cvn2_length_error_prompt = 0x7f100300;

  public static final int ppplugin_device_delete_prompt = 0x7f100301;

  public static final int ppplugin_dialog_amount = 0x7f100302;

  public static final int ppplugin_dialog_amount_description = 0x7f100303;

  public static final int ppplugin_dialog_animation_click_title = 0x7f100304;

  public static final int ppplugin_dialog_animation_click_title_desc = 0x7f100305;

  public static final int ppplugin_dialog_animation_click_title_end = 0x7f100306;

  public static final int ppplugin_dialog_animation_click_title_start = 0x7f100307;

  public static final int ppplugin_dialog_animation_title = 0x7f100308;

  public static final int ppplugin_dialog_card = 0x7f100309;

  public static final int ppplugin_dialog_count_down = 0x7f10030a;

  public static final int ppplugin_dialog_count_down_display = 0x7f10030b;

  public static final int ppplugin_dialog_not_parkcard_hint = 0x7f10030c;

  public static final int ppplugin_dialog_pay = 0x7f10030d;

  public static final int ppplugin_dialog_purse_app_not_installed_yiqianbao = 0x7f10030e;

  public static final int ppplugin_dialog_purse_bankcode_error = 0x7f10030f;

  public static final int ppplugin_dialog_purse_not_get_pwdinfo_yiqianbao = 0x7f100310;

  public static final int ppplugin_dialog_purse_not_right_yiqianbao = 0x7f100311;

  public static final int ppplugin_dialog_title = 0x7f100312;

  public static final int ppplugin_disable_coupon_prompt = 0x7f100313;

  public static final int ppplugin_firstvisit_no_network_prompt = 0x7f100314;

  public static final int ppplugin_fittable_bankcardlist_title = 0x7f100315;

  public static final int ppplugin_flag_dollar = 0x7f100316;

  public static final int ppplugin_flag_rmb = 0x7f100317;

  public static final int ppplugin_forget_password_prompt = 0x7f100318;

  public static final int ppplugin_forget_pos_password_prompt = 0x7f100319;

  public static final int ppplugin_forgetpwd_prompt = 0x7f10031a;

  public static final int ppplugin_get_prompt = 0x7f10031b;

  public static final int ppplugin_get_smsverify_fail = 0x7f10031c;

  public static final int ppplugin_get_smsverify_ok = 0x7f10031d;

  public static final int ppplugin_getsmscode_ok_prompt = 0x7f10031e;

  public static final int ppplugin_getstringcode_error_prompt = 0x7f10031f;

  public static final int ppplugin_giveup_pay_prompt = 0x7f100320;

  public static final int ppplugin_gotoset_network_prompt = 0x7f100321;

  public static final int ppplugin_idverify_new_register = 0x7f100322;

  public static final int ppplugin_idverify_title = 0x7f100323;

  public static final int ppplugin_if_giveup_app_or_bindcard_prompt = 0x7f100324;

  public static final int ppplugin_if_giveup_app_prompt = 0x7f100325;

  public static final int ppplugin_if_giveup_bindcard = 0x7f100326;

  public static final int ppplugin_if_giveup_pay = 0x7f100327;

  public static final int ppplugin_if_giveup_pay_prompt = 0x7f100328;

  public static final int ppplugin_input_agreement_and_read_check_prompt = 0x7f100329;

  public static final int ppplugin_input_agreement_check_prompt = 0x7f10032a;

  public static final int ppplugin_input_agreement_link_prompt = 0x7f10032b;

  public static final int ppplugin_input_agreement_link_prompt_customer_equity = 0x7f10032c;

  public static final int ppplugin_input_agreement_link_prompt_qmf_account_pay = 0x7f10032d;

  public static final int ppplugin_input_agreement_link_prompt_ums_private = 0x7f10032e;

  public static final int ppplugin_input_bankcard_mobile_hint = 0x7f10032f;

  public static final int ppplugin_input_cardinfo_cardcvn2_input_prompt = 0x7f100330;

  public static final int ppplugin_input_cardinfo_cardcvn2_prompt = 0x7f100331;

  public static final int ppplugin_input_cardinfo_cardpwd_hint = 0x7f100332;

  public static final int ppplugin_input_cardinfo_cardpwd_prompt = 0x7f100333;

  public static final int ppplugin_input_cardinfo_cardtype_prompt = 0x7f100334;

  public static final int ppplugin_input_cardinfo_certid_hint = 0x7f100335;

  public static final int ppplugin_input_cardinfo_certid_prompt = 0x7f100336;

  public static final int ppplugin_input_cardinfo_phonenum_hint = 0x7f100337;

  public static final int ppplugin_input_cardinfo_phonenum_prompt = 0x7f100338;

  public static final int ppplugin_input_cardinfo_title = 0x7f100339;

  public static final int ppplugin_input_cardinfo_username_hint = 0x7f10033a;

  public static final int ppplugin_input_cardinfo_username_prompt = 0x7f10033b;

  public static final int ppplugin_input_cardinfo_validatetime_hint = 0x7f10033c;

  public static final int ppplugin_input_cardinfo_validatetime_month_prompt = 0x7f10033d;

  public static final int ppplugin_input_cardinfo_validatetime_prompt = 0x7f10033e;

  public static final int ppplugin_input_cardinfo_validatetime_year_prompt = 0x7f10033f;

  public static final int ppplugin_input_quickpayagreement_link_prompt = 0x7f100340;

  public static final int ppplugin_input_smscode_title = 0x7f100341;

  public static final int ppplugin_inputcard_service_activation_hint = 0x7f100342;

  public static final int ppplugin_inputcard_service_activation_huaxia_hint = 0x7f100343;

  public static final int ppplugin_inputcard_service_activation_url = 0x7f100344;

  public static final int ppplugin_inputcardinfo_error_prompt = 0x7f100345;

  public static final int ppplugin_inputpaypwd_pos_prompt = 0x7f100346;

  public static final int ppplugin_inputpaypwd_prompt = 0x7f100347;

  public static final int ppplugin_inputpwddialog_accbalance_prompt = 0x7f100348;

  public static final int ppplugin_inputpwddialog_coupon_prompt = 0x7f100349;

  public static final int ppplugin_inputpwddialog_title_prompt = 0x7f10034a;

  public static final int ppplugin_inputpwddialog_title_pwd = 0x7f10034b;

  public static final int ppplugin_inputpwddialog_title_pwd_yiqianbao = 0x7f10034c;

  public static final int ppplugin_inputpwddialog_title_verify = 0x7f10034d;

  public static final int ppplugin_inputpwddialog_update_seed_prompt = 0x7f10034e;

  public static final int ppplugin_microfreepwd_amount_prompt = 0x7f10034f;

  public static final int ppplugin_microfreepwd_pay_prompt = 0x7f100350;

  public static final int ppplugin_microfreepwd_prompt = 0x7f100351;

  public static final int ppplugin_microfreepwd_switchoff = 0x7f100352;

  public static final int ppplugin_microfreepwd_switchon = 0x7f100353;

  public static final int ppplugin_microfreepwd_use_prompt = 0x7f100354;

  public static final int ppplugin_microfreepwd_use_prompt_left = 0x7f100355;

  public static final int ppplugin_microfreepwd_use_prompt_right = 0x7f100356;

  public static final int ppplugin_modifypaypwd_ok = 0x7f100357;

  public static final int ppplugin_modifypwd_confirm_empty = 0x7f100358;

  public static final int ppplugin_modifypwd_confirm_inputwrong = 0x7f100359;

  public static final int ppplugin_modifypwd_new_empty = 0x7f10035a;

  public static final int ppplugin_modifypwd_new_hint = 0x7f10035b;

  public static final int ppplugin_modifypwd_new_inputwrong = 0x7f10035c;

  public static final int ppplugin_modifypwd_old_empty = 0x7f10035d;

  public static final int ppplugin_modifypwd_old_hint = 0x7f10035e;

  public static final int ppplugin_modifypwd_old_inputwrong = 0x7f10035f;

  public static final int ppplugin_modifypwd_prompt = 0x7f100360;

  public static final int ppplugin_network_exception_prompt = 0x7f100361;

  public static final int ppplugin_new_pwd_prompt = 0x7f100362;

  public static final int ppplugin_next_prompt = 0x7f100363;

  public static final int ppplugin_no_network_prompt = 0x7f100364;

  public static final int ppplugin_no_prompt = 0x7f100365;

  public static final int ppplugin_no_supportcard_list = 0x7f100366;

  public static final int ppplugin_not_open_function_prompt = 0x7f100367;

  public static final int ppplugin_not_support_the_card = 0x7f100368;

  public static final int ppplugin_not_supportcard_prompt = 0x7f100369;

  public static final int ppplugin_notcheck_protocal_prompt = 0x7f10036a;

  public static final int ppplugin_notdeal_network_prompt = 0x7f10036b;

  public static final int ppplugin_old_pwd_prompt = 0x7f10036c;

  public static final int ppplugin_onlinepay_timeout_prompt = 0x7f10036d;

  public static final int ppplugin_password_empty_prompt = 0x7f10036e;

  public static final int ppplugin_password_fail_prompt = 0x7f10036f;

  public static final int ppplugin_password_input_hint = 0x7f100370;

  public static final int ppplugin_password_input_hint_yiqianbao = 0x7f100371;

  public static final int ppplugin_password_prompt = 0x7f100372;

  public static final int ppplugin_pay_page_title = 0x7f100373;

  public static final int ppplugin_pay_rightnow_prompt = 0x7f100374;

  public static final int ppplugin_payhelp_end_title = 0x7f100375;

  public static final int ppplugin_payhelp_passage1 = 0x7f100376;

  public static final int ppplugin_payhelp_passage2 = 0x7f100377;

  public static final int ppplugin_payhelp_passage3 = 0x7f100378;

  public static final int ppplugin_payhelp_passage4 = 0x7f100379;

  public static final int ppplugin_payhelp_passage5 = 0x7f10037a;

  public static final int ppplugin_payhelp_passage6 = 0x7f10037b;

  public static final int ppplugin_payhelp_passage7 = 0x7f10037c;

  public static final int ppplugin_payhelp_passage_title1 = 0x7f10037d;

  public static final int ppplugin_payhelp_passage_title2 = 0x7f10037e;

  public static final int ppplugin_payhelp_passage_title3 = 0x7f10037f;

  public static final int ppplugin_payhelp_passage_title4 = 0x7f100380;

  public static final int ppplugin_payhelp_passage_title5 = 0x7f100381;

  public static final int ppplugin_payhelp_passage_title6 = 0x7f100382;

  public static final int ppplugin_payhelp_passage_title7 = 0x7f100383;

  public static final int ppplugin_payhelp_title = 0x7f100384;

  public static final int ppplugin_paypwd_empty_prompt = 0x7f100385;

  public static final int ppplugin_paypwd_format_error_prompt = 0x7f100386;

  public static final int ppplugin_paysetting_title = 0x7f100387;

  public static final int ppplugin_pw_text_newdevice_prompt = 0x7f100388;

  public static final int ppplugin_pw_text_prompt = 0x7f100389;

  public static final int ppplugin_pw_text_prompt_yiqianbao = 0x7f10038a;

  public static final int ppplugin_pwd_empty_prompt = 0x7f10038b;

  public static final int ppplugin_pwd_length_error_prompt = 0x7f10038c;

  public static final int ppplugin_qmf_idcard_realname_title = 0x7f10038d;

  public static final int ppplugin_query_supportcard_prompt = 0x7f10038e;

  public static final int ppplugin_quick_pay_dialog_title = 0x7f10038f;

  public static final int ppplugin_quickpay_agreement_prompt = 0x7f100390;

  public static final int ppplugin_re_get_prompt = 0x7f100391;

  public static final int ppplugin_real_name_prompt = 0x7f100392;

  public static final int ppplugin_realname_empty_prompt = 0x7f100393;

  public static final int ppplugin_register_or_real_success_prompt = 0x7f100394;

  public static final int ppplugin_remove_bindcard_ok = 0x7f100395;

  public static final int ppplugin_remove_bindcard_prompt = 0x7f100396;

  public static final int ppplugin_remove_bindcard_prompt_title = 0x7f100397;

  public static final int ppplugin_request_cardname_empty_hint = 0x7f100398;

  public static final int ppplugin_resetpaypwd_ok = 0x7f100399;

  public static final int ppplugin_save_userinfo_prompt = 0x7f10039a;

  public static final int ppplugin_select_bankcard_title = 0x7f10039b;

  public static final int ppplugin_select_coupon_expired_prompt = 0x7f10039c;

  public static final int ppplugin_select_coupon_title = 0x7f10039d;

  public static final int ppplugin_select_coupon_unused_prompt = 0x7f10039e;

  public static final int ppplugin_select_coupon_used_prompt = 0x7f10039f;

  public static final int ppplugin_session_timeout_prompt = 0x7f1003a0;

  public static final int ppplugin_set_password_title = 0x7f1003a1;

  public static final int ppplugin_set_pwd_hint = 0x7f1003a2;

  public static final int ppplugin_set_pwd_prompt = 0x7f1003a3;

  public static final int ppplugin_setting_prompt = 0x7f1003a4;

  public static final int ppplugin_sms_vertify_code_toast = 0x7f1003a5;

  public static final int ppplugin_smsphone_prompt_left = 0x7f1003a6;

  public static final int ppplugin_smsphone_prompt_right = 0x7f1003a7;

  public static final int ppplugin_smsverify_length_error = 0x7f1003a8;

  public static final int ppplugin_smsverify_prompt = 0x7f1003a9;

  public static final int ppplugin_supportbank_name_prompt = 0x7f1003aa;

  public static final int ppplugin_toast_dialog_pay_content = 0x7f1003ab;

  public static final int ppplugin_toast_dialog_send_content = 0x7f1003ac;

  public static final int ppplugin_update_card_list = 0x7f1003ad;

  public static final int ppplugin_user_agreement_prompt = 0x7f1003ae;

  public static final int ppplugin_validtime_empty_prompt = 0x7f1003af;

  public static final int ppplugin_verify_prompt = 0x7f1003b0;

  public static final int ppplugin_verifycode_empty_prompt = 0x7f1003b1;

  public static final int ppplugin_webview_title_coupon = 0x7f1003b2;

  /**
   * Last field of that unbroken run: 0x7f1003b3 minus 0x7f1002da is 0xd9 = 217, so 218 consecutive
   * values cover 218 fields.
   */
  public static final int ppplugin_yes_prompt = 0x7f1003b3;

  public static final int preferential = 0x7f1003b4;

  public static final int press_again_exit = 0x7f1003b5;

  public static final int press_record = 0x7f1003b6;

  public static final int press_recording = 0x7f1003b7;

  public static final int preview_gift_unsvga = 0x7f1003b8;

  public static final int privacy_policy = 0x7f1003b9;

  public static final int privacy_setting = 0x7f1003ba;

  public static final int private_message = 0x7f1003bb;

  public static final int pull_black = 0x7f1003bc;

  public static final int push_cat_body = 0x7f1003bd;

  public static final int push_cat_head = 0x7f1003be;

  public static final int qq_uninstalled = 0x7f1003bf;

  public static final int qr_invalid = 0x7f1003c0;

  public static final int qrcode_pay = 0x7f1003c1;

  public static final int quick_pay_merchant_order_id_used_title = 0x7f1003c2;

  public static final int quick_pay_merchant_order_info = 0x7f1003c3;

  public static final int quick_pay_orderid_null = 0x7f1003c4;

  public static final int quick_pay_password_input_hint = 0x7f1003c5;

  public static final int quick_pay_success = 0x7f1003c6;

  public static final int rationale_ask = 0x7f1003c7;

  public static final int rationale_ask_again = 0x7f1003c8;

  public static final int rationale_audio = 0x7f1003c9;

  public static final int rationale_location = 0x7f1003ca;

  public static final int rationale_record_video = 0x7f1003cb;

  public static final int rationale_settings_dialog_camera = 0x7f1003cc;

  public static final int re_input = 0x7f1003cd;

  /**
   * A jump of 13, from re_input's 0x7f1003cd to 0x7f1003da: the widest step in the class. Twelve
   * values in between are held by no field here.
   */
  public static final int recall = 0x7f1003da;

  public static final int receive_notification = 0x7f1003db;

  public static final int recertification = 0x7f1003dc;

  /**
   * recertification holds 0x7f1003dc; this skips to 0x7f1003de.
   */
  public static final int rechange_vip = 0x7f1003de;

  /**
   * Step of 2 above rechange_vip: 0x7f1003de to 0x7f1003e0.
   */
  public static final int record_error = 0x7f1003e0;

  public static final int record_request_permission = 0x7f1003e1;

  public static final int record_to_short = 0x7f1003e2;

  public static final int redeemed = 0x7f1003e3;

  public static final int redness = 0x7f1003e4;

  public static final int refresh_header_failed = 0x7f1003e5;

  public static final int refresh_header_finish = 0x7f1003e6;

  public static final int refresh_header_pulldown = 0x7f1003e7;

  public static final int refresh_header_refreshing = 0x7f1003e8;

  public static final int refresh_header_release = 0x7f1003e9;

  public static final int register_or_login_express_agreement = 0x7f1003ea;

  public static final int release_cancel = 0x7f1003eb;

  public static final int release_cancel_recording = 0x7f1003ec;

  public static final int release_end = 0x7f1003ed;

  public static final int release_finsh_recording = 0x7f1003ee;

  public static final int release_loading = 0x7f1003ef;

  public static final int relieve = 0x7f1003f0;

  public static final int reminder = 0x7f1003f1;

  public static final int remote_audio_mute = 0x7f1003f2;

  public static final int remote_audio_mute_cancle = 0x7f1003f3;

  public static final int remove_black_list = 0x7f1003f4;

  public static final int reply_ralvavel_photo = 0x7f1003f5;

  public static final int reply_ralvavel_say = 0x7f1003f6;

  public static final int report = 0x7f1003f7;

  public static final int report_explain = 0x7f1003f8;

  public static final int report_explain_must_fill = 0x7f1003f9;

  public static final int report_image = 0x7f1003fa;

  public static final int report_info_image = 0x7f1003fb;

  public static final int report_info_phone = 0x7f1003fc;

  public static final int resend = 0x7f1003fd;

  /**
   * A jump of 4, from resend at 0x7f1003fd to 0x7f100401, crossing into the 0x04xx low range.
   */
  public static final int result_page_title = 0x7f100401;

  public static final int return_qmf = 0x7f100402;

  public static final int risk_block_title = 0x7f100403;

  /**
   * risk_block_title is 0x7f100403 and this is 0x7f100405.
   */
  public static final int saturday = 0x7f100405;

  public static final int save = 0x7f100406;

  public static final int scancode_update_title = 0x7f100407;

  public static final int scancode_web_page_title_result = 0x7f100408;

  public static final int scancode_web_page_title_startpay = 0x7f100409;

  public static final int score_value_not_zero = 0x7f10040a;

  /**
   * Step of 2 above score_value_not_zero (0x7f10040a to 0x7f10040c).
   */
  public static final int screenshots_and_photos_of_related_questions = 0x7f10040c;

  public static final int sdk_load_fail = 0x7f10040d;

  public static final int sdk_loading = 0x7f10040e;

  public static final int search = 0x7f10040f;

  public static final int search_menu_title = 0x7f100410;

  public static final int seed_due_error_info = 0x7f100411;

  public static final int seed_due_pos_error_info = 0x7f100412;

  public static final int select_feedback_type = 0x7f100413;

  public static final int select_gift_previewing = 0x7f100414;

  public static final int select_pay_amount_above = 0x7f100415;

  public static final int select_pay_type = 0x7f100416;

  public static final int select_pay_type_dialog_confirm = 0x7f100417;

  public static final int select_pay_type_dialog_text = 0x7f100418;

  public static final int select_report_reason = 0x7f100419;

  public static final int send_gift = 0x7f10041a;

  /**
   * send_gift holds 0x7f10041a; this one is 0x7f10041c.
   */
  public static final int send_gift_easy_success = 0x7f10041c;

  /**
   * Another step of 2, 0x7f10041c to 0x7f10041e.
   */
  public static final int send_verification_code = 0x7f10041e;

  public static final int send_verification_code_success = 0x7f10041f;

  public static final int server_exception = 0x7f100420;

  public static final int service_name = 0x7f100421;

  public static final int service_tel = 0x7f100422;

  public static final int session_timeout = 0x7f100423;

  public static final int set_password_tips = 0x7f100424;

  public static final int set_top = 0x7f100425;

  public static final int setting = 0x7f100426;

  /**
   * Step of 2 from setting (0x7f100426 to 0x7f100428).
   */
  public static final int setting_feedback = 0x7f100428;

  /**
   * Step of 2 again, 0x7f100428 to 0x7f10042a.
   */
  public static final int setting_per_content_location = 0x7f10042a;

  public static final int setting_per_content_phone = 0x7f10042b;

  public static final int setting_permission_location = 0x7f10042c;

  public static final int setting_permission_phone = 0x7f10042d;

  public static final int sex = 0x7f10042e;

  /**
   * sex is 0x7f10042e; this jumps 3 to 0x7f100431.
   */
  public static final int sex_select_no_edit = 0x7f100431;

  public static final int shake_notification = 0x7f100432;

  public static final int share_cancel = 0x7f100433;

  public static final int share_refused = 0x7f100434;

  public static final int share_success = 0x7f100435;

  public static final int sign_empty_prompt = 0x7f100436;

  public static final int sign_success = 0x7f100437;

  public static final int simple_privacy_policy = 0x7f100438;

  public static final int simple_user_policy = 0x7f100439;

  public static final int smoothness = 0x7f10043a;

  /**
   * A jump of 4 above smoothness, 0x7f10043a to 0x7f10043e.
   */
  public static final int speed_ta = 0x7f10043e;

  public static final int srl_component_falsify = 0x7f10043f;

  public static final int srl_content_empty = 0x7f100440;

  public static final int srl_footer_failed = 0x7f100441;

  public static final int srl_footer_finish = 0x7f100442;

  public static final int srl_footer_loading = 0x7f100443;

  public static final int srl_footer_nothing = 0x7f100444;

  public static final int srl_footer_pulling = 0x7f100445;

  public static final int srl_footer_refreshing = 0x7f100446;

  public static final int srl_footer_release = 0x7f100447;

  public static final int srl_header_failed = 0x7f100448;

  public static final int srl_header_finish = 0x7f100449;

  public static final int srl_header_loading = 0x7f10044a;

  public static final int srl_header_pulling = 0x7f10044b;

  public static final int srl_header_refreshing = 0x7f10044c;

  public static final int srl_header_release = 0x7f10044d;

  public static final int srl_header_secondary = 0x7f10044e;

  public static final int srl_header_update = 0x7f10044f;

  public static final int start_notification_authority = 0x7f100450;

  public static final int start_upload = 0x7f100451;

  public static final int startup_downing = 0x7f100452;

  public static final int statuecode_empty_prompt = 0x7f100453;

  public static final int statuecode_error_prompt = 0x7f100454;

  public static final int status_bar_notification_info_overflow = 0x7f100455;

  /**
   * status_bar_notification_info_overflow holds 0x7f100455; this is 0x7f100457.
   */
  public static final int stopUpGrade = 0x7f100457;

  /**
   * A jump of 5, from stopUpGrade's 0x7f100457 to 0x7f10045c.
   */
  public static final int sunday = 0x7f10045c;

  /**
   * Step of 2 above sunday: 0x7f10045c to 0x7f10045e.
   */
  public static final int switch_nfc_pay = 0x7f10045e;

  public static final int switch_scancode_pay = 0x7f10045f;

  public static final int system_default_channel = 0x7f100460;

  /**
   * A jump of 11, from system_default_channel at 0x7f100460 to 0x7f10046b. Ten values in between
   * map to no field in this class.
   */
  public static final int take_photo = 0x7f10046b;

  public static final int take_photo_again = 0x7f10046c;

  public static final int teenager_setting = 0x7f10046d;

  public static final int teenagers_status_title = 0x7f10046e;

  public static final int tel_number_ums = 0x7f10046f;

  public static final int text_add_bank_card = 0x7f100470;

  public static final int text_cancel_input_password = 0x7f100471;

  public static final int text_download_seed_success = 0x7f100472;

  public static final int text_nfc_download_seed = 0x7f100473;

  public static final int text_nfc_pay_01 = 0x7f100474;

  public static final int text_nfc_pay_02 = 0x7f100475;

  public static final int text_no_more_coupon = 0x7f100476;

  public static final int text_no_more_history_coupon = 0x7f100477;

  public static final int text_not_select_coupon = 0x7f100478;

  public static final int text_save = 0x7f100479;

  public static final int text_send = 0x7f10047a;

  public static final int text_tips_input_password = 0x7f10047b;

  public static final int thursday = 0x7f10047c;

  public static final int time_am = 0x7f10047d;

  public static final int time_pm = 0x7f10047e;

  public static final int timer_count_down_str_tail = 0x7f10047f;

  public static final int tips = 0x7f100480;

  public static final int tips_amount_free_pwd = 0x7f100481;

  public static final int tips_bank_phone_number = 0x7f100482;

  public static final int tips_input_password = 0x7f100483;

  public static final int tips_install_alipay = 0x7f100484;

  public static final int tips_nfc = 0x7f100485;

  public static final int tips_nfc_has_downloaded = 0x7f100486;

  public static final int tips_qr_code = 0x7f100487;

  /**
   * tips_qr_code is 0x7f100487 and this is 0x7f100489.
   */
  public static final int title_activity_activity_pay_result = 0x7f100489;

  public static final int title_activity_activity_select_install = 0x7f10048a;

  /**
   * A jump of 7, from 0x7f10048a to 0x7f100491.
   */
  public static final int title_coupon = 0x7f100491;

  /**
   * Step of 2 above title_coupon: 0x7f100491 to 0x7f100493.
   */
  public static final int title_desc = 0x7f100493;

  public static final int title_dialog_disconnect_network = 0x7f100494;

  /**
   * A jump of 6, from title_dialog_disconnect_network's 0x7f100494 to 0x7f10049a.
   */
  public static final int title_mobile_pay = 0x7f10049a;

  /**
   * A jump of 4, 0x7f10049a to 0x7f10049e.
   */
  public static final int title_nfc_pay = 0x7f10049e;

  /**
   * Step of 2 from title_nfc_pay (0x7f10049e to 0x7f1004a0).
   */
  public static final int title_one_touch_chat = 0x7f1004a0;

  /**
   * A jump of 5, 0x7f1004a0 to 0x7f1004a5. The title_ fields are spread with uneven steps of 7, 2,
   * 6, 4, 2 and 5, so their order in source says nothing about their spacing.
   */
  public static final int title_settings_dialog = 0x7f1004a5;

  /**
   * Rises 3 above title_settings_dialog: 0x7f1004a5 to 0x7f1004a8.
   */
  public static final int to_detail_policy = 0x7f1004a8;

  public static final int to_setting = 0x7f1004a9;

  public static final int toast_dialog_no_bindcard = 0x7f1004aa;

  public static final int toast_dialog_no_bindcard_poshint = 0x7f1004ab;

  public static final int toast_dialog_view_pay_content = 0x7f1004ac;

  public static final int today_content = 0x7f1004ad;

  public static final int token_empty_prompt = 0x7f1004ae;

  public static final int total = 0x7f1004af;

  public static final int trade_password_error = 0x7f1004b0;

  /**
   * trade_password_error is 0x7f1004b0 and this is 0x7f1004b2.
   */
  public static final int tuesday = 0x7f1004b2;

  public static final int ucrop_crop = 0x7f1004b3;

  public static final int ucrop_error_input_data_is_absent = 0x7f1004b4;

  public static final int ucrop_gif_tag = 0x7f1004b5;

  public static final int ucrop_label_edit_photo = 0x7f1004b6;

  public static final int ucrop_label_original = 0x7f1004b7;

  public static final int ucrop_menu_crop = 0x7f1004b8;

  public static final int ucrop_mutate_exception_hint = 0x7f1004b9;

  public static final int ucrop_rotate = 0x7f1004ba;

  public static final int ucrop_scale = 0x7f1004bb;

  /**
   * Step of 2 above ucrop_scale: 0x7f1004bb to 0x7f1004bd.
   */
  public static final int unbind = 0x7f1004bd;

  public static final int upGrade = 0x7f1004be;

  public static final int updateContent = 0x7f1004bf;

  public static final int update_description = 0x7f1004c0;

  public static final int update_down_success = 0x7f1004c1;

  public static final int update_fail = 0x7f1004c2;

  public static final int update_ignore = 0x7f1004c3;

  public static final int update_install = 0x7f1004c4;

  public static final int update_now = 0x7f1004c5;

  public static final int update_time = 0x7f1004c6;

  public static final int update_title = 0x7f1004c7;

  public static final int update_title_default = 0x7f1004c8;

  public static final int update_title_down = 0x7f1004c9;

  /**
   * Fourth and last blank final. The static block gives it 0x7f1004cd, a jump of 4 from
   * update_title_down's 0x7f1004c9. It is not a compile-time constant, so it is read from this
   * class at run time and cannot appear in a case label or annotation.
   */
  public static final int upload_fail;

  /**
   * 0x7f1004cf, two above the 0x7f1004cd that the static block assigns to upload_fail, so one
   * value between them belongs to no field.
   */
  public static final int upload_photo = 0x7f1004cf;

  public static final int upload_photo_warning = 0x7f1004d0;

  public static final int upload_success = 0x7f1004d1;

  public static final int upload_talk = 0x7f1004d2;

  public static final int upload_text = 0x7f1004d3;

  public static final int upload_text_audio = 0x7f1004d4;

  public static final int upload_text_monologue = 0x7f1004d5;

  /**
   * A jump of 3 above upload_text_monologue (0x7f1004d5 to 0x7f1004d8).
   */
  public static final int upload_voice = 0x7f1004d8;

  public static final int upload_voice_audio = 0x7f1004d9;

  public static final int upload_voice_tip = 0x7f1004da;

  public static final int upload_voice_tip_audio = 0x7f1004db;

  /**
   * The upsdk_ run that starts here rises by exactly one per field, from 0x7f1004dc to 0x7f1004f3.
   */
  public static final int upsdk_app_dl_installing = 0x7f1004dc;

  public static final int upsdk_app_download_info_new = 0x7f1004dd;

  public static final int upsdk_app_size = 0x7f1004de;

  public static final int upsdk_app_version = 0x7f1004df;

  public static final int upsdk_cancel = 0x7f1004e0;

  public static final int upsdk_checking_update_prompt = 0x7f1004e1;

  public static final int upsdk_choice_update = 0x7f1004e2;

  public static final int upsdk_connect_server_fail_prompt_toast = 0x7f1004e3;

  public static final int upsdk_detail = 0x7f1004e4;

  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f1004e5;

  public static final int upsdk_install = 0x7f1004e6;

  public static final int upsdk_no_available_network_prompt_toast = 0x7f1004e7;

  public static final int upsdk_ota_app_name = 0x7f1004e8;

  public static final int upsdk_ota_cancel = 0x7f1004e9;

  public static final int upsdk_ota_force_cancel_new = 0x7f1004ea;

  public static final int upsdk_ota_notify_updatebtn = 0x7f1004eb;

  public static final int upsdk_ota_title = 0x7f1004ec;

  public static final int upsdk_storage_utils = 0x7f1004ed;

  public static final int upsdk_store_url = 0x7f1004ee;

  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f1004ef;

  public static final int upsdk_third_app_dl_install_failed = 0x7f1004f0;

  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f1004f1;

  public static final int upsdk_update_check_no_new_version = 0x7f1004f2;

  public static final int upsdk_updating = 0x7f1004f3;

  public static final int user_agreement = 0x7f1004f4;

  /**
   * A jump of 4, from user_agreement at 0x7f1004f4 to 0x7f1004f8.
   */
  public static final int user_note = 0x7f1004f8;

  /**
   * Step of 2 above user_note: 0x7f1004f8 to 0x7f1004fa.
   */
  public static final int user_seal_account = 0x7f1004fa;

  /**
   * A jump of 7, from user_seal_account's 0x7f1004fa to 0x7f100501.
   */
  public static final int verification_code_not_null = 0x7f100501;

  public static final int version_name = 0x7f100502;

  public static final int version_no = 0x7f100503;

  public static final int video = 0x7f100504;

  public static final int video_audio_in_chating = 0x7f100505;

  public static final int video_audio_using = 0x7f100506;

  public static final int video_chat_accetp_wait = 0x7f100507;

  public static final int video_chat_confirm_close = 0x7f100508;

  public static final int video_chat_confirm_hangup = 0x7f100509;

  public static final int video_chat_in_dialoging = 0x7f10050a;

  public static final int video_chat_perform_question = 0x7f10050b;

  public static final int video_chat_perform_result = 0x7f10050c;

  public static final int video_chat_sit_chating = 0x7f10050d;

  public static final int video_invite = 0x7f10050e;

  /**
   * video_invite is 0x7f10050e; this skips to 0x7f100510.
   */
  public static final int video_price = 0x7f100510;

  public static final int video_speed = 0x7f100511;

  public static final int videochat_camera_isused = 0x7f100512;

  public static final int voice_notification = 0x7f100513;

  public static final int waiting_other_party_join = 0x7f100514;

  /**
   * A jump of 3 above waiting_other_party_join: 0x7f100514 to 0x7f100517.
   */
  public static final int warm_tip = 0x7f100517;

  /**
   * Step of 2, 0x7f100517 to 0x7f100519.
   */
  public static final int webview_not_load_finish = 0x7f100519;

  public static final int wechat_no_installed = 0x7f10051a;

  public static final int wechat_not_empty = 0x7f10051b;

  public static final int wednesday = 0x7f10051c;

  public static final int who_cares_about_you = 0x7f10051d;

  public static final int wholeheartedly = 0x7f10051e;

  public static final int why_need_realnameauth = 0x7f10051f;

  public static final int why_need_realnameauth_introduce_live = 0x7f100520;

  public static final int why_need_realnameauth_introduce_nolive = 0x7f100521;

  public static final int ws_connect_tip_net_bad = 0x7f100522;

  public static final int ws_connect_tip_net_too_bad = 0x7f100523;

  public static final int ws_connect_tip_net_unable = 0x7f100524;

  public static final int ws_connect_tip_net_wobble = 0x7f100525;

  public static final int ws_connect_tip_reconnect = 0x7f100526;

  public static final int wxpay_cancel = 0x7f100527;

  public static final int wxpay_fail = 0x7f100528;

  public static final int wxpay_process = 0x7f100529;

  public static final int wxpay_success = 0x7f10052a;

  public static final int x_recycler_click_load_more = 0x7f10052b;

  public static final int x_recycler_data_empty = 0x7f10052c;

  public static final int x_recycler_load_error = 0x7f10052d;

  public static final int x_recycler_load_more_message = 0x7f10052e;

  public static final int x_recycler_more_not = 0x7f10052f;

  public static final int yesterday = 0x7f100530;

  public static final int you_close_camera = 0x7f100531;

  /**
   * Highest value, 0x7f100532, whose low part 0x532 is 1330. The class declares 1136 fields, so
   * 195 of the 1331 values from 0x7f100000 up to here are held by no field. A value inside the
   * range is therefore not proof that a matching name exists.
   */
  public static final int you_number_look_me = 0x7f100532;

  static {
    // Each blank final must be assigned exactly once here, or the class fails to compile. This
    // block runs once, when the class is initialized, and that happens the first time code reads
    // one of these four fields. Reading an inlined constant does not trigger it.
    access_server_fail = 0x7f10001f;
    // Gives loading 0x7f1001c6, which keeps it between living_certif (0x7f1001c5) and loadingError
    // (0x7f1001c7) in the rising order.
    loading = 0x7f1001c6;
    // Gives please_select_report_reason 0x7f1002ce, one above please_select_report_image and one
    // below please_send_verification_code.
    please_select_report_reason = 0x7f1002ce;
    // Gives upload_fail 0x7f1004cd. It is the only static-block value that is not one above its
    // source-order predecessor: update_title_down holds 0x7f1004c9.
    upload_fail = 0x7f1004cd;
  }

  /**
   * Private, so no code outside this class can create an instance. Together with the final class,
   * this leaves the static fields as the class's only use.
   */
  private R$string() {}
}
