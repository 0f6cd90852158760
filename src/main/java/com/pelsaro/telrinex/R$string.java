/*
 * Holds the int ids of the app's string resources as public static final fields, one per name,
 * each tagged with the androidx @StringRes annotation so Android lint can flag these ints when
 * they are passed where another kind of resource id is expected. All but two fields are
 * compile-time constants, so any class that reads them has the number copied in when it is
 * compiled. The other two, general_speed_content and speed_backend, are blank finals that the
 * static initializer at the end fills in, so they are read at run time instead. The class keeps no
 * other state and cannot be instantiated.
 */
package com.pelsaro.telrinex;

import androidx.annotation.StringRes;

/**
 * 存放字符串资源
 */
public final class R$string {
  /**
   * This field holds the smallest id in the class, 2131755008, and the last field,
   * you_number_look_me, holds the largest, 2131756338. That range covers 1331 values, but only
   * 1139 fields are declared, so 192 values inside it belong to no field here. Because this field
   * has an initializer it is a constant variable, and compiled callers keep 2131755008 even if it
   * is edited here. Callers only see a new value once they are rebuilt.
   */
  @StringRes
  public static final int Set_free_password_threshold_success = 2131755008;

  /**
   * The abc_ fields fill 2131755009 through 2131755035 with no gaps: 27 names in 27 consecutive
   * ids, starting right after Set_free_password_threshold_success.
   */
  @StringRes
  public static final int abc_action_bar_home_description = 2131755009;

  @StringRes
  public static final int abc_action_bar_up_description = 2131755010;

  @StringRes
  public static final int abc_action_menu_overflow_description = 2131755011;

  @StringRes
  public static final int abc_action_mode_done = 2131755012;

  @StringRes
  public static final int abc_activity_chooser_view_see_all = 2131755013;

  @StringRes
  public static final int abc_activitychooserview_choose_application = 2131755014;

  @StringRes
  public static final int abc_capital_off = 2131755015;

  @StringRes
  public static final int abc_capital_on = 2131755016;

  @StringRes
  public static final int abc_menu_alt_shortcut_label = 2131755017;

  @StringRes
  public static final int abc_menu_ctrl_shortcut_label = 2131755018;

  @StringRes
  public static final int abc_menu_delete_shortcut_label = 2131755019;

  @StringRes
  public static final int abc_menu_enter_shortcut_label = 2131755020;

  @StringRes
  public static final int abc_menu_function_shortcut_label = 2131755021;

  @StringRes
  public static final int abc_menu_meta_shortcut_label = 2131755022;

  @StringRes
  public static final int abc_menu_shift_shortcut_label = 2131755023;

  @StringRes
  public static final int abc_menu_space_shortcut_label = 2131755024;

  @StringRes
  public static final int abc_menu_sym_shortcut_label = 2131755025;

  @StringRes
  public static final int abc_prepend_shortcut_label = 2131755026;

  @StringRes
  public static final int abc_search_hint = 2131755027;

  @StringRes
  public static final int abc_searchview_description_clear = 2131755028;

  @StringRes
  public static final int abc_searchview_description_query = 2131755029;

  @StringRes
  public static final int abc_searchview_description_search = 2131755030;

  @StringRes
  public static final int abc_searchview_description_submit = 2131755031;

  @StringRes
  public static final int abc_searchview_description_voice = 2131755032;

  @StringRes
  public static final int abc_shareactionprovider_share_with = 2131755033;

  @StringRes
  public static final int abc_shareactionprovider_share_with_application = 2131755034;

  @StringRes
  public static final int abc_toolbar_collapse_description = 2131755035;

  /**
   * ablum (2131755036), camera_pop_album (2131755120) and my_album (2131755513) are three separate
   * fields with three separate ids. Using one in place of another looks up a different resource.
   */
  @StringRes
  public static final int ablum = 2131755036;

  @StringRes
  public static final int about = 2131755037;

  @StringRes
  public static final int about_me = 2131755038;

  @StringRes
  public static final int access_server_fail = 2131755039;

  @StringRes
  public static final int accossting_doing = 2131755040;

  /**
   * ralvavel_reply_say (2131755041) and ralvavel_say (2131755042) sit between accossting_doing
   * (2131755040) and action_settings (2131755043). Ids rise in declaration order even where names
   * do not sort alphabetically, so code must not assume that name order and id order agree.
   */
  @StringRes
  public static final int ralvavel_reply_say = 2131755041;

  @StringRes
  public static final int ralvavel_say = 2131755042;

  @StringRes
  public static final int action_settings = 2131755043;

  @StringRes
  public static final int add = 2131755044;

  @StringRes
  public static final int add_comm = 2131755045;

  /**
   * The id steps from 2131755045 (add_comm) to 2131755047 here, and no field in this class holds
   * 2131755046. Adding 1 to an id therefore does not reliably give the next declared field.
   */
  @StringRes
  public static final int add_manger = 2131755047;

  @StringRes
  public static final int advertisement = 2131755049;

  @StringRes
  public static final int afternoon = 2131755050;

  @StringRes
  public static final int age = 2131755051;

  @StringRes
  public static final int agree = 2131755052;

  @StringRes
  public static final int agree_privacy_policy = 2131755053;

  @StringRes
  public static final int album_upload_warning = 2131755054;

  /**
   * The three alipay_ ids are consecutive, 2131755055 to 2131755057. The next field, all_vitality,
   * jumps to 2131755059, so 2131755058 is held by no field here.
   */
  @StringRes
  public static final int alipay_autentisering = 2131755055;

  @StringRes
  public static final int alipay_fail = 2131755056;

  @StringRes
  public static final int alipay_success = 2131755057;

  @StringRes
  public static final int all_vitality = 2131755059;

  @StringRes
  public static final int already_noread = 2131755060;

  @StringRes
  public static final int already_read = 2131755061;

  @StringRes
  public static final int androidx_camera_default_config_provider = 2131755062;

  @StringRes
  public static final int app_name = 2131755063;

  @StringRes
  public static final int appbar_scrolling_view_behavior = 2131755064;

  @StringRes
  public static final int at = 2131755065;

  @StringRes
  public static final int audio = 2131755066;

  /**
   * audio_invite (2131755067), invite_u_to_audio (2131755433), invite_u_to_video (2131755434) and
   * video_invite (2131756302) are four distinct ids. Only the two invite_u_to_ fields are
   * adjacent.
   */
  @StringRes
  public static final int audio_invite = 2131755067;

  @StringRes
  public static final int audio_price = 2131755068;

  /**
   * The audio_router_ trio takes 2131755069, 2131755070 and 2131755071 in the order earpiece,
   * headset, speakerphone. For example, 2131755069 + 2 lands on audio_router_speakerphone, but
   * such offset arithmetic holds only for these values as declared.
   */
  @StringRes
  public static final int audio_router_earpiece = 2131755069;

  @StringRes
  public static final int audio_router_headset = 2131755070;

  @StringRes
  public static final int audio_router_speakerphone = 2131755071;

  @StringRes
  public static final int auth_requirements_detail = 2131755073;

  @StringRes
  public static final int auth_submit = 2131755074;

  @StringRes
  public static final int bank_of_card = 2131755077;

  @StringRes
  public static final int befor_down = 2131755079;

  @StringRes
  public static final int bind = 2131755080;

  @StringRes
  public static final int bind_mobile_warning = 2131755081;

  @StringRes
  public static final int bind_phone = 2131755082;

  @StringRes
  public static final int bind_weixin = 2131755084;

  @StringRes
  public static final int binded = 2131755085;

  @StringRes
  public static final int blacklist = 2131755087;

  @StringRes
  public static final int bottom_sheet_behavior = 2131755088;

  @StringRes
  public static final int brokerage = 2131755090;

  @StringRes
  public static final int btn_open_net = 2131755091;

  @StringRes
  public static final int btn_open_net_cancel = 2131755092;

  @StringRes
  public static final int bug_suggestions = 2131755093;

  /**
   * The call_ fields take 25 consecutive ids, 2131755094 through 2131755118, in declaration order,
   * from call_connect_fail to call_voice_begin.
   */
  @StringRes
  public static final int call_connect_fail = 2131755094;

  @StringRes
  public static final int call_connected = 2131755095;

  @StringRes
  public static final int call_connecting = 2131755096;

  @StringRes
  public static final int call_dialog_timeout_cal = 2131755097;

  @StringRes
  public static final int call_dialog_uid = 2131755098;

  /**
   * call_duration_hour, call_duration_minute and call_duration_second are 2131755099, 2131755100
   * and 2131755101. notify_time_minute (2131755559) and notify_time_second (2131755560) further
   * down are separate ids, so the two sets cannot be swapped for each other.
   */
  @StringRes
  public static final int call_duration_hour = 2131755099;

  @StringRes
  public static final int call_duration_minute = 2131755100;

  @StringRes
  public static final int call_duration_second = 2131755101;

  @StringRes
  public static final int call_error = 2131755102;

  @StringRes
  public static final int call_join_channel_fail = 2131755103;

  @StringRes
  public static final int call_join_channel_warn = 2131755104;

  @StringRes
  public static final int call_now = 2131755105;

  @StringRes
  public static final int call_operate_fail = 2131755106;

  @StringRes
  public static final int call_quality_bad = 2131755107;

  @StringRes
  public static final int call_quality_down = 2131755108;

  @StringRes
  public static final int call_quality_good = 2131755109;

  @StringRes
  public static final int call_quality_unknow = 2131755110;

  @StringRes
  public static final int call_reconnecting = 2131755111;

  @StringRes
  public static final int call_record = 2131755112;

  @StringRes
  public static final int call_timeout = 2131755113;

  @StringRes
  public static final int call_ums_support = 2131755114;

  @StringRes
  public static final int call_user_leave = 2131755115;

  @StringRes
  public static final int call_user_video_muted = 2131755116;

  @StringRes
  public static final int call_user_video_muted_cancel = 2131755117;

  @StringRes
  public static final int call_voice_begin = 2131755118;

  /**
   * The four camera_pop_ ids run from 2131755120 to 2131755123. cancel follows directly at
   * 2131755124, so camera_pop_cancel (2131755122) and cancel are adjacent in value but are
   * different resources.
   */
  @StringRes
  public static final int camera_pop_album = 2131755120;

  @StringRes
  public static final int camera_pop_camera = 2131755121;

  @StringRes
  public static final int camera_pop_cancel = 2131755122;

  @StringRes
  public static final int camera_pop_normal = 2131755123;

  /**
   * cancel (2131755124) and cancle (2131755130) are two distinct fields six ids apart.
   * camera_pop_cancel, crop_cancel, hms_cancel, picture_cancel, upsdk_cancel and upsdk_ota_cancel
   * each have their own id too, so replacing one of these names with another changes which
   * resource is looked up.
   */
  @StringRes
  public static final int cancel = 2131755124;

  @StringRes
  public static final int cancel_account = 2131755125;

  @StringRes
  public static final int cancel_coupon = 2131755126;

  @StringRes
  public static final int cancel_follow = 2131755127;

  @StringRes
  public static final int cancel_forbidden = 2131755128;

  @StringRes
  public static final int cancel_top = 2131755129;

  @StringRes
  public static final int cancle = 2131755130;

  @StringRes
  public static final int card_title = 2131755131;

  @StringRes
  public static final int certif_photo = 2131755132;

  @StringRes
  public static final int certif_requirements = 2131755133;

  @StringRes
  public static final int certification_immediately = 2131755134;

  @StringRes
  public static final int change_another_one = 2131755136;

  @StringRes
  public static final int character_counter_content_description = 2131755139;

  @StringRes
  public static final int character_counter_pattern = 2131755140;

  @StringRes
  public static final int charm_or_fortune_level = 2131755142;

  @StringRes
  public static final int chat = 2131755143;

  @StringRes
  public static final int chat_price = 2131755147;

  @StringRes
  public static final int chat_speed_dating = 2131755148;

  @StringRes
  public static final int chat_speed_dating_nv = 2131755149;

  @StringRes
  public static final int chat_up_one = 2131755152;

  @StringRes
  public static final int jallalix_dialog_content = 2131755153;

  @StringRes
  public static final int cheat = 2131755154;

  @StringRes
  public static final int check = 2131755155;

  @StringRes
  public static final int check_response_error = 2131755156;

  @StringRes
  public static final int choice_gift_send = 2131755157;

  @StringRes
  public static final int clear_cache = 2131755159;

  @StringRes
  public static final int clear_cache_success = 2131755160;

  @StringRes
  public static final int clear_message = 2131755161;

  @StringRes
  public static final int click_exchange_wechat = 2131755164;

  @StringRes
  public static final int close = 2131755168;

  @StringRes
  public static final int code_count_down_remind_end = 2131755169;

  @StringRes
  public static final int code_count_down_remind_start = 2131755170;

  @StringRes
  public static final int code_count_down_update_toast_more = 2131755171;

  @StringRes
  public static final int commit = 2131755172;

  @StringRes
  public static final int commit_audit = 2131755173;

  @StringRes
  public static final int commit_word = 2131755174;

  /**
   * common_words (2131755175) and commond_words (2131755176) are adjacent but separate ids.
   * edit_commond_word (2131755256) is a third, unrelated value.
   */
  @StringRes
  public static final int common_words = 2131755175;

  @StringRes
  public static final int commond_words = 2131755176;

  @StringRes
  public static final int complete = 2131755177;

  @StringRes
  public static final int comunication_error = 2131755179;

  /**
   * The confirm fields run from confirm (2131755180) to confirm_to_pay (2131755189). 2131755185,
   * between confirm_delete_this_image and confirm_keep_input_password, belongs to no field here.
   */
  @StringRes
  public static final int confirm = 2131755180;

  @StringRes
  public static final int confirm_cancel_input_password = 2131755181;

  @StringRes
  public static final int confirm_clear_cache = 2131755182;

  @StringRes
  public static final int confirm_clear_message = 2131755183;

  @StringRes
  public static final int confirm_delete_this_image = 2131755184;

  @StringRes
  public static final int confirm_keep_input_password = 2131755186;

  @StringRes
  public static final int confirm_logoff = 2131755187;

  @StringRes
  public static final int confirm_pay = 2131755188;

  @StringRes
  public static final int confirm_to_pay = 2131755189;

  @StringRes
  public static final int connect_error = 2131755190;

  @StringRes
  public static final int connect_internet = 2131755191;

  @StringRes
  public static final int connect_internet_special = 2131755192;

  @StringRes
  public static final int connect_timeout = 2131755193;

  @StringRes
  public static final int connecting = 2131755194;

  @StringRes
  public static final int content_suggestions = 2131755196;

  @StringRes
  public static final int continue_orders = 2131755197;

  @StringRes
  public static final int conversation = 2131755198;

  @StringRes
  public static final int copy = 2131755199;

  @StringRes
  public static final int copy_success = 2131755200;

  @StringRes
  public static final int coupon_amount_txt = 2131755201;

  /**
   * The three coupon_tab_title_ ids are consecutive, in the order enable, expired, used:
   * 2131755202, 2131755203 and 2131755204.
   */
  @StringRes
  public static final int coupon_tab_title_enable = 2131755202;

  @StringRes
  public static final int coupon_tab_title_expired = 2131755203;

  @StringRes
  public static final int coupon_tab_title_used = 2131755204;

  @StringRes
  public static final int create_dynamic_waring = 2131755205;

  @StringRes
  public static final int create_family = 2131755206;

  @StringRes
  public static final int create_family_warring = 2131755207;

  @StringRes
  public static final int crop_cancel = 2131755208;

  @StringRes
  public static final int crop_loding = 2131755209;

  @StringRes
  public static final int crop_submit = 2131755210;

  @StringRes
  public static final int crop_title = 2131755211;

  @StringRes
  public static final int cruel_refused_to = 2131755212;

  @StringRes
  public static final int current_avatar = 2131755214;

  @StringRes
  public static final int default_avatar_bgcolor = 2131755218;

  @StringRes
  public static final int default_pay_type = 2131755219;

  @StringRes
  public static final int define_roundedimageview = 2131755220;

  /**
   * delete is 2131755221 and delete_chat is 2131755223, so 2131755222 is skipped between them.
   * delete_image and delete_text then follow at 2131755224 and 2131755225.
   */
  @StringRes
  public static final int delete = 2131755221;

  @StringRes
  public static final int delete_chat = 2131755223;

  @StringRes
  public static final int delete_image = 2131755224;

  @StringRes
  public static final int delete_text = 2131755225;

  @StringRes
  public static final int device_default_name = 2131755226;

  @StringRes
  public static final int device_item_default_time = 2131755227;

  @StringRes
  public static final int device_other = 2131755228;

  @StringRes
  public static final int device_running = 2131755229;

  @StringRes
  public static final int dialog_ad = 2131755230;

  @StringRes
  public static final int dialog_sex_tip = 2131755231;

  @StringRes
  public static final int dialog_sex_tip_title = 2131755232;

  @StringRes
  public static final int dialog_title_err_net = 2131755233;

  @StringRes
  public static final int diamonds = 2131755234;

  @StringRes
  public static final int diamonds_minute = 2131755235;

  @StringRes
  public static final int dice = 2131755236;

  @StringRes
  public static final int disagree_privacy_policy = 2131755238;

  @StringRes
  public static final int dissemination_pornography_violence = 2131755239;

  /**
   * The five dkplayer_ ids are consecutive, 2131755240 through 2131755244.
   */
  @StringRes
  public static final int dkplayer_continue_play = 2131755240;

  @StringRes
  public static final int dkplayer_lock_tip = 2131755241;

  @StringRes
  public static final int dkplayer_locked = 2131755242;

  @StringRes
  public static final int dkplayer_unlocked = 2131755243;

  @StringRes
  public static final int dkplayer_wifi_tip = 2131755244;

  @StringRes
  public static final int download_seed_first = 2131755245;

  @StringRes
  public static final int duration = 2131755246;

  @StringRes
  public static final int dynamic_reply = 2131755248;

  @StringRes
  public static final int edit = 2131755249;

  @StringRes
  public static final int edit_accossting_noon = 2131755250;

  @StringRes
  public static final int edit_accossting_say = 2131755251;

  @StringRes
  public static final int edit_accossting_text = 2131755252;

  @StringRes
  public static final int edit_ralvavel_say = 2131755253;

  @StringRes
  public static final int edit_avatar = 2131755254;

  @StringRes
  public static final int edit_commond_word = 2131755256;

  @StringRes
  public static final int edit_profile = 2131755258;

  @StringRes
  public static final int edit_reply_accossting = 2131755259;

  @StringRes
  public static final int edit_time_accossting = 2131755260;

  @StringRes
  public static final int edit_verify = 2131755261;

  @StringRes
  public static final int embrace = 2131755262;

  @StringRes
  public static final int empty = 2131755264;

  @StringRes
  public static final int empty_response = 2131755265;

  @StringRes
  public static final int enter_scancode_web_page_title = 2131755267;

  /**
   * The err_ fields take 13 consecutive ids, 2131755268 to 2131755280, and the three error_ fields
   * continue at 2131755281 to 2131755283. Together they form one unbroken run of 16 values.
   */
  @StringRes
  public static final int err_auth_dented = 2131755268;

  @StringRes
  public static final int err_ban = 2131755269;

  @StringRes
  public static final int err_client_uninstall = 2131755270;

  @StringRes
  public static final int err_comm = 2131755271;

  @StringRes
  public static final int err_ok = 2131755272;

  @StringRes
  public static final int err_order_duplicate = 2131755273;

  @StringRes
  public static final int err_order_process = 2131755274;

  @StringRes
  public static final int err_param = 2131755275;

  @StringRes
  public static final int err_pay_fail = 2131755276;

  @StringRes
  public static final int err_sent_fail = 2131755277;

  @StringRes
  public static final int err_unknow = 2131755278;

  @StringRes
  public static final int err_unsupport = 2131755279;

  @StringRes
  public static final int err_user_cancel = 2131755280;

  @StringRes
  public static final int error_get_data_fail = 2131755281;

  @StringRes
  public static final int error_request_fail = 2131755282;

  @StringRes
  public static final int error_request_timeout = 2131755283;

  @StringRes
  public static final int examine = 2131755284;

  @StringRes
  public static final int examine_fail = 2131755285;

  @StringRes
  public static final int examine_success = 2131755286;

  @StringRes
  public static final int exchange_wechat = 2131755289;

  @StringRes
  public static final int exit = 2131755290;

  @StringRes
  public static final int expenditure_diamonds = 2131755291;

  @StringRes
  public static final int experience_suggestions = 2131755292;

  @StringRes
  public static final int fab_transformation_scrim_behavior = 2131755293;

  @StringRes
  public static final int fab_transformation_sheet_behavior = 2131755294;

  /**
   * family (2131755295) and family_kickout (2131755296) are adjacent. create_family (2131755206)
   * and create_family_warring (2131755207) are a separate pair much lower in the range.
   */
  @StringRes
  public static final int family = 2131755295;

  @StringRes
  public static final int family_kickout = 2131755296;

  @StringRes
  public static final int fans = 2131755297;

  @StringRes
  public static final int fate = 2131755298;

  @StringRes
  public static final int feature_suggestions = 2131755299;

  @StringRes
  public static final int fee_setting = 2131755300;

  @StringRes
  public static final int fee_setting_warning = 2131755301;

  @StringRes
  public static final int fee_stay_tip = 2131755302;

  @StringRes
  public static final int feedback = 2131755303;

  @StringRes
  public static final int fetch_again = 2131755304;

  @StringRes
  public static final int find = 2131755305;

  /**
   * findNewVersion (2131755306) and findNewVersion_must (2131755307) are adjacent ids. The update_
   * fields near the end of the class hold unrelated values.
   */
  @StringRes
  public static final int findNewVersion = 2131755306;

  @StringRes
  public static final int findNewVersion_must = 2131755307;

  @StringRes
  public static final int find_big_image = 2131755308;

  @StringRes
  public static final int find_data = 2131755309;

  @StringRes
  public static final int finish = 2131755310;

  @StringRes
  public static final int focus = 2131755311;

  @StringRes
  public static final int follow = 2131755312;

  @StringRes
  public static final int forbidden = 2131755314;

  @StringRes
  public static final int forget_pwd = 2131755315;

  /**
   * The four format_ ids are consecutive, 2131755316 through 2131755319.
   */
  @StringRes
  public static final int format_count_down = 2131755316;

  @StringRes
  public static final int format_full_screen_paycode = 2131755317;

  @StringRes
  public static final int format_num_coupon = 2131755318;

  @StringRes
  public static final int format_password_less_amt = 2131755319;

  @StringRes
  public static final int forward = 2131755320;

  /**
   * Weekday ids follow declaration order, not weekday order: monday 2131755502, tuesday
   * 2131756210, wednesday 2131756316, thursday 2131756156, friday 2131755321, saturday 2131756037,
   * sunday 2131756124. For example, tuesday minus monday is 708, not 1, so turning a day index
   * into an id needs an explicit lookup, not an offset.
   */
  @StringRes
  public static final int friday = 2131755321;

  @StringRes
  public static final int friend = 2131755322;

  /**
   * This is a blank final with no initializer, so the Java rules require the static block below to
   * assign it exactly once. It is not a constant variable: other classes read it at run time,
   * reading it triggers initialization of this class, and it cannot be used as a switch case label
   * or an annotation element value, because both of those need constant expressions.
   */
  @StringRes
  public static final int general_speed_content;

  /**
   * get_user_info_fail holds 2131755328, one above the 2131755327 that the static block gives
   * general_speed_content. Ascending order therefore holds across the blank final as well.
   */
  @StringRes
  public static final int get_user_info_fail = 2131755328;

  @StringRes
  public static final int get_verification_code_fail = 2131755329;

  @StringRes
  public static final int get_voice_dialog_accept_fail = 2131755330;

  @StringRes
  public static final int get_voice_dialog_fail = 2131755331;

  @StringRes
  public static final int get_voice_dialog_wait = 2131755332;

  @StringRes
  public static final int gift = 2131755333;

  @StringRes
  public static final int gift_send = 2131755339;

  @StringRes
  public static final int gift_tip = 2131755340;

  @StringRes
  public static final int give = 2131755341;

  @StringRes
  public static final int give_up_pay = 2131755342;

  @StringRes
  public static final int give_up_pay_title = 2131755343;

  @StringRes
  public static final int giveup = 2131755344;

  @StringRes
  public static final int good_luck = 2131755347;

  @StringRes
  public static final int got_it = 2131755348;

  @StringRes
  public static final int gotochat = 2131755351;

  @StringRes
  public static final int group_gift_replace = 2131755352;

  @StringRes
  public static final int group_gift_send = 2131755353;

  @StringRes
  public static final int group_gift_send_select = 2131755354;

  @StringRes
  public static final int guard_become = 2131755356;

  @StringRes
  public static final int guessing_game = 2131755357;

  @StringRes
  public static final int had_problem_contact_online_service = 2131755358;

  @StringRes
  public static final int had_problem_to_auth = 2131755359;

  @StringRes
  public static final int have_try = 2131755362;

  @StringRes
  public static final int help_center = 2131755365;

  @StringRes
  public static final int hi_everybody = 2131755366;

  /**
   * The hide_ fields take ten consecutive ids, 2131755367 to 2131755376.
   * hide_bottom_view_on_scroll_behavior sits at 2131755368 inside that run because ids follow
   * declaration order.
   */
  @StringRes
  public static final int hide_access_record = 2131755367;

  @StringRes
  public static final int hide_bottom_view_on_scroll_behavior = 2131755368;

  @StringRes
  public static final int hide_cupid = 2131755369;

  @StringRes
  public static final int hide_distance = 2131755370;

  @StringRes
  public static final int hide_guardian = 2131755371;

  @StringRes
  public static final int hide_living_enter = 2131755372;

  @StringRes
  public static final int hide_my_gift = 2131755373;

  @StringRes
  public static final int hide_my_guard = 2131755374;

  @StringRes
  public static final int hide_rich_charm = 2131755375;

  @StringRes
  public static final int hide_throw_ball = 2131755376;

  @StringRes
  public static final int high_beaty = 2131755377;

  /**
   * The hms_ fields take 30 consecutive ids, 2131755378 to 2131755407. hms_cancel (2131755384) and
   * hms_confirm (2131755388) are distinct from cancel and confirm.
   */
  @StringRes
  public static final int hms_abort = 2131755378;

  @StringRes
  public static final int hms_abort_message = 2131755379;

  @StringRes
  public static final int hms_base_google = 2131755380;

  @StringRes
  public static final int hms_base_vmall = 2131755381;

  @StringRes
  public static final int hms_bindfaildlg_message = 2131755382;

  @StringRes
  public static final int hms_bindfaildlg_title = 2131755383;

  @StringRes
  public static final int hms_cancel = 2131755384;

  @StringRes
  public static final int hms_check_failure = 2131755385;

  @StringRes
  public static final int hms_check_no_update = 2131755386;

  @StringRes
  public static final int hms_checking = 2131755387;

  @StringRes
  public static final int hms_confirm = 2131755388;

  @StringRes
  public static final int hms_download_failure = 2131755389;

  @StringRes
  public static final int hms_download_no_space = 2131755390;

  @StringRes
  public static final int hms_download_retry = 2131755391;

  @StringRes
  public static final int hms_downloading = 2131755392;

  @StringRes
  public static final int hms_downloading_loading = 2131755393;

  @StringRes
  public static final int hms_downloading_new = 2131755394;

  @StringRes
  public static final int hms_gamebox_name = 2131755395;

  @StringRes
  public static final int hms_install = 2131755396;

  @StringRes
  public static final int hms_install_message = 2131755397;

  @StringRes
  public static final int hms_push_channel = 2131755398;

  @StringRes
  public static final int hms_push_google = 2131755399;

  @StringRes
  public static final int hms_push_vmall = 2131755400;

  @StringRes
  public static final int hms_retry = 2131755401;

  @StringRes
  public static final int hms_update = 2131755402;

  @StringRes
  public static final int hms_update_continue = 2131755403;

  @StringRes
  public static final int hms_update_message = 2131755404;

  @StringRes
  public static final int hms_update_message_new = 2131755405;

  @StringRes
  public static final int hms_update_nettype = 2131755406;

  @StringRes
  public static final int hms_update_title = 2131755407;

  @StringRes
  public static final int home_page_bind_card = 2131755408;

  @StringRes
  public static final int home_page_detail = 2131755409;

  @StringRes
  public static final int home_page_devices = 2131755410;

  @StringRes
  public static final int hot_topic = 2131755411;

  @StringRes
  public static final int how_upgrade_charm = 2131755412;

  @StringRes
  public static final int how_upgrade_charm_wring = 2131755413;

  @StringRes
  public static final int i_love_you = 2131755414;

  @StringRes
  public static final int id_number_is_wrong = 2131755415;

  @StringRes
  public static final int image = 2131755417;

  @StringRes
  public static final int immediately_chat = 2131755419;

  @StringRes
  public static final int increase_success_probability = 2131755423;

  @StringRes
  public static final int innerconfig_error = 2131755424;

  @StringRes
  public static final int input_password = 2131755425;

  @StringRes
  public static final int input_username = 2131755426;

  @StringRes
  public static final int input_wechat = 2131755427;

  @StringRes
  public static final int install_tile = 2131755428;

  @StringRes
  public static final int intimacy = 2131755429;

  @StringRes
  public static final int invitation_code_error = 2131755431;

  /**
   * invite_u_to_audio and invite_u_to_video are consecutive, 2131755433 and 2131755434.
   * invite_video_call follows at 2131755435.
   */
  @StringRes
  public static final int invite_u_to_audio = 2131755433;

  @StringRes
  public static final int invite_u_to_video = 2131755434;

  @StringRes
  public static final int invite_video_call = 2131755435;

  @StringRes
  public static final int is_follow_other = 2131755436;

  @StringRes
  public static final int label_version = 2131755438;

  @StringRes
  public static final int last_page = 2131755439;

  @StringRes
  public static final int last_refresh = 2131755440;

  @StringRes
  public static final int launcher_permissions_reminder = 2131755441;

  @StringRes
  public static final int li_ji_jin_ru = 2131755443;

  /**
   * The library_roundedimageview_ fields take nine consecutive ids, 2131755446 through 2131755454.
   * define_roundedimageview, at 2131755220, is not part of that run.
   */
  @StringRes
  public static final int library_roundedimageview_author = 2131755446;

  @StringRes
  public static final int library_roundedimageview_authorWebsite = 2131755447;

  @StringRes
  public static final int library_roundedimageview_isOpenSource = 2131755448;

  @StringRes
  public static final int library_roundedimageview_libraryDescription = 2131755449;

  @StringRes
  public static final int library_roundedimageview_libraryName = 2131755450;

  @StringRes
  public static final int library_roundedimageview_libraryVersion = 2131755451;

  @StringRes
  public static final int library_roundedimageview_libraryWebsite = 2131755452;

  @StringRes
  public static final int library_roundedimageview_licenseId = 2131755453;

  @StringRes
  public static final int library_roundedimageview_repositoryLink = 2131755454;

  @StringRes
  public static final int lightening = 2131755455;

  @StringRes
  public static final int like_follow = 2131755456;

  @StringRes
  public static final int ling_qu = 2131755458;

  @StringRes
  public static final int ling_qu_succeed = 2131755459;

  @StringRes
  public static final int live = 2131755460;

  @StringRes
  public static final int living_certif = 2131755461;

  @StringRes
  public static final int loading = 2131755462;

  @StringRes
  public static final int loadingError = 2131755463;

  @StringRes
  public static final int loading_finish = 2131755464;

  /**
   * The seven location_ ids are consecutive, 2131755465 through 2131755471. login starts right
   * after, at 2131755472.
   */
  @StringRes
  public static final int location_GPS_disable_confirmBt = 2131755465;

  @StringRes
  public static final int location_GPS_disable_prompt = 2131755466;

  @StringRes
  public static final int location_GPS_disable_title = 2131755467;

  @StringRes
  public static final int location_get_fail_prompt = 2131755468;

  @StringRes
  public static final int location_get_fail_prompt_select = 2131755469;

  @StringRes
  public static final int location_get_fail_title = 2131755470;

  @StringRes
  public static final int location_not_empty = 2131755471;

  /**
   * The login fields are not contiguous. 2131755473, 2131755478 and 2131755482 fall between them
   * and belong to no field here, ending with logining at 2131755484.
   */
  @StringRes
  public static final int login = 2131755472;

  @StringRes
  public static final int login_btn = 2131755474;

  @StringRes
  public static final int login_express_agreement = 2131755475;

  @StringRes
  public static final int login_fail = 2131755476;

  @StringRes
  public static final int login_forget_password = 2131755477;

  @StringRes
  public static final int login_password_hint = 2131755479;

  @StringRes
  public static final int login_register = 2131755480;

  @StringRes
  public static final int login_tip = 2131755481;

  @StringRes
  public static final int login_username_hint = 2131755483;

  @StringRes
  public static final int logining = 2131755484;

  @StringRes
  public static final int logout = 2131755485;

  @StringRes
  public static final int makes_you_popular_because_real = 2131755487;

  @StringRes
  public static final int male_open_system_notice_tip = 2131755488;

  @StringRes
  public static final int match_now = 2131755489;

  @StringRes
  public static final int meanwhile_pull_black = 2131755490;

  @StringRes
  public static final int members_list = 2131755491;

  @StringRes
  public static final int merchantId_empty_prompt = 2131755492;

  @StringRes
  public static final int merchantUserId_empty_prompt = 2131755493;

  @StringRes
  public static final int message = 2131755494;

  @StringRes
  public static final int message_husholder = 2131755495;

  @StringRes
  public static final int micro_channel_installed = 2131755496;

  @StringRes
  public static final int miss_you = 2131755497;

  @StringRes
  public static final int mobile_empty_prompt = 2131755498;

  @StringRes
  public static final int mobile_error_prompt = 2131755499;

  @StringRes
  public static final int modify_phone_number = 2131755500;

  @StringRes
  public static final int modify_phone_number_success = 2131755501;

  @StringRes
  public static final int monday = 2131755502;

  @StringRes
  public static final int monologue_count_edit_chat = 2131755504;

  /**
   * Time-of-day ids do not follow the order of the day. afternoon is 2131755050, morning
   * 2131755508, night 2131755540 and noon 2131755552, so afternoon has the smallest value of the
   * four.
   */
  @StringRes
  public static final int morning = 2131755508;

  @StringRes
  public static final int move_up_cancel = 2131755509;

  @StringRes
  public static final int move_up_cancel_recording = 2131755510;

  @StringRes
  public static final int mtrl_chip_close_icon_content_description = 2131755511;

  @StringRes
  public static final int mutual_follow_good_friend = 2131755512;

  @StringRes
  public static final int my_album = 2131755513;

  @StringRes
  public static final int my_diamond_number = 2131755514;

  @StringRes
  public static final int my_location = 2131755516;

  @StringRes
  public static final int my_wechat = 2131755518;

  @StringRes
  public static final int need_complete_anchor_authentication = 2131755522;

  /**
   * The net_ fields take seven consecutive ids, from net_request_error (2131755523) to
   * net_unable_prompt (2131755529).
   */
  @StringRes
  public static final int net_request_error = 2131755523;

  @StringRes
  public static final int net_unable = 2131755524;

  @StringRes
  public static final int net_unable_open_net_success = 2131755525;

  @StringRes
  public static final int net_unable_open_netsetting = 2131755526;

  @StringRes
  public static final int net_unable_open_netsetting_onpage = 2131755527;

  @StringRes
  public static final int net_unable_opening_net = 2131755528;

  @StringRes
  public static final int net_unable_prompt = 2131755529;

  @StringRes
  public static final int new_notification = 2131755530;

  @StringRes
  public static final int new_user_desc = 2131755531;

  @StringRes
  public static final int news_steward_content = 2131755532;

  @StringRes
  public static final int news_steward_setting = 2131755533;

  @StringRes
  public static final int news_steward_textone = 2131755534;

  @StringRes
  public static final int next_no_warn = 2131755535;

  @StringRes
  public static final int next_time = 2131755536;

  @StringRes
  public static final int nickname = 2131755537;

  @StringRes
  public static final int nickname_not_null = 2131755539;

  @StringRes
  public static final int night = 2131755540;

  @StringRes
  public static final int no_blacklist = 2131755541;

  @StringRes
  public static final int no_call_record = 2131755542;

  @StringRes
  public static final int no_chat_list_empty = 2131755543;

  @StringRes
  public static final int no_data = 2131755544;

  @StringRes
  public static final int no_groups = 2131755545;

  @StringRes
  public static final int no_less_8 = 2131755546;

  @StringRes
  public static final int no_period = 2131755547;

  @StringRes
  public static final int no_permissions = 2131755548;

  @StringRes
  public static final int noble_setting = 2131755550;

  @StringRes
  public static final int nonage = 2131755551;

  @StringRes
  public static final int noon = 2131755552;

  @StringRes
  public static final int notification_setting = 2131755553;

  /**
   * The notify_ fields take seven consecutive ids, 2131755555 to 2131755561. notification_setting
   * sits just before them at 2131755553, with 2131755554 between held by no field here.
   */
  @StringRes
  public static final int notify_down = 2131755555;

  @StringRes
  public static final int notify_down_fail = 2131755556;

  @StringRes
  public static final int notify_down_install = 2131755557;

  @StringRes
  public static final int notify_down_success = 2131755558;

  @StringRes
  public static final int notify_time_minute = 2131755559;

  @StringRes
  public static final int notify_time_second = 2131755560;

  @StringRes
  public static final int notify_you_have_new_message = 2131755561;

  @StringRes
  public static final int offline_nfc_prompt = 2131755562;

  @StringRes
  public static final int offline_pay_prompt = 2131755563;

  @StringRes
  public static final int old_jallalix = 2131755564;

  @StringRes
  public static final int on_date = 2131755565;

  @StringRes
  public static final int one_whole_life = 2131755566;

  @StringRes
  public static final int open = 2131755567;

  @StringRes
  public static final int open_nfc_prompt = 2131755570;

  @StringRes
  public static final int open_permission = 2131755571;

  @StringRes
  public static final int open_permission_tip = 2131755572;

  @StringRes
  public static final int open_start = 2131755573;

  @StringRes
  public static final int open_top = 2131755574;

  @StringRes
  public static final int open_yuanfen_assistant = 2131755575;

  @StringRes
  public static final int operate_too_fast = 2131755576;

  @StringRes
  public static final int opposite_side_close_camera = 2131755577;

  @StringRes
  public static final int order_amount = 2131755578;

  @StringRes
  public static final int order_amount_install = 2131755579;

  @StringRes
  public static final int order_number = 2131755580;

  @StringRes
  public static final int organization_confirm = 2131755581;

  @StringRes
  public static final int other_login_way = 2131755582;

  @StringRes
  public static final int other_report_type = 2131755583;

  @StringRes
  public static final int other_suggestions = 2131755584;

  @StringRes
  public static final int p2p_chat_tip = 2131755585;

  @StringRes
  public static final int package_size = 2131755586;

  @StringRes
  public static final int page_pay_read_default_num = 2131755587;

  @StringRes
  public static final int page_pay_text_title = 2131755588;

  @StringRes
  public static final int page_pay_title = 2131755589;

  @StringRes
  public static final int param_cancel = 2131755590;

  @StringRes
  public static final int param_cancel_risk_block = 2131755591;

  @StringRes
  public static final int param_fault = 2131755592;

  @StringRes
  public static final int param_success = 2131755593;

  @StringRes
  public static final int params_empty_prompt = 2131755594;

  @StringRes
  public static final int password_input = 2131755595;

  @StringRes
  public static final int password_toggle_content_description = 2131755596;

  /**
   * The four path_password_ ids are consecutive, 2131755597 through 2131755600, directly after
   * password_toggle_content_description at 2131755596.
   */
  @StringRes
  public static final int path_password_eye = 2131755597;

  @StringRes
  public static final int path_password_eye_mask_strike_through = 2131755598;

  @StringRes
  public static final int path_password_eye_mask_visible = 2131755599;

  @StringRes
  public static final int path_password_strike_through = 2131755600;

  /**
   * The pay_ fields take 18 consecutive ids, 2131755601 through 2131755618, from pay_again to
   * pay_way.
   */
  @StringRes
  public static final int pay_again = 2131755601;

  @StringRes
  public static final int pay_amount = 2131755602;

  @StringRes
  public static final int pay_code = 2131755603;

  @StringRes
  public static final int pay_code_order_state_paying_loading_title = 2131755604;

  @StringRes
  public static final int pay_code_update_err_default_title = 2131755605;

  @StringRes
  public static final int pay_code_used_dialog_dialog_return = 2131755606;

  @StringRes
  public static final int pay_code_used_dialog_pay_again = 2131755607;

  @StringRes
  public static final int pay_code_used_dialog_title = 2131755608;

  @StringRes
  public static final int pay_query = 2131755609;

  @StringRes
  public static final int pay_remind = 2131755610;

  @StringRes
  public static final int pay_result_tip = 2131755611;

  @StringRes
  public static final int pay_success_dialog_finish = 2131755612;

  @StringRes
  public static final int pay_success_dialog_no_receipt = 2131755613;

  @StringRes
  public static final int pay_success_dialog_pay_again = 2131755614;

  @StringRes
  public static final int pay_success_dialog_title = 2131755615;

  @StringRes
  public static final int pay_success_online_dialog_return = 2131755616;

  @StringRes
  public static final int pay_success_online_dialog_title = 2131755617;

  @StringRes
  public static final int pay_way = 2131755618;

  @StringRes
  public static final int perfect = 2131755620;

  @StringRes
  public static final int perfect_information = 2131755621;

  @StringRes
  public static final int perfectin_formation_finsh = 2131755622;

  @StringRes
  public static final int perfectin_formation_name = 2131755623;

  @StringRes
  public static final int permission_denied = 2131755624;

  @StringRes
  public static final int permissions_request = 2131755625;

  @StringRes
  public static final int permissions_request_explain = 2131755626;

  @StringRes
  public static final int permit_manger = 2131755627;

  @StringRes
  public static final int person = 2131755629;

  @StringRes
  public static final int person_number = 2131755636;

  @StringRes
  public static final int phone_isweixinavilible = 2131755639;

  @StringRes
  public static final int phone_login = 2131755640;

  @StringRes
  public static final int phone_number = 2131755642;

  @StringRes
  public static final int phone_number_length_error = 2131755643;

  @StringRes
  public static final int phone_number_not_null = 2131755644;

  @StringRes
  public static final int photo = 2131755645;

  /**
   * The picture_ fields take 61 consecutive ids, 2131755646 through 2131755706. picture_cancel,
   * picture_confirm and picture_gif_tag here are separate from cancel, confirm and ucrop_gif_tag.
   */
  @StringRes
  public static final int picture_all_audio = 2131755646;

  @StringRes
  public static final int picture_audio = 2131755647;

  @StringRes
  public static final int picture_audio_empty = 2131755648;

  @StringRes
  public static final int picture_audio_error = 2131755649;

  @StringRes
  public static final int picture_camera = 2131755650;

  @StringRes
  public static final int picture_camera_roll = 2131755651;

  @StringRes
  public static final int picture_camera_roll_num = 2131755652;

  @StringRes
  public static final int picture_cancel = 2131755653;

  @StringRes
  public static final int picture_choose_limit_seconds = 2131755654;

  @StringRes
  public static final int picture_choose_max_seconds = 2131755655;

  @StringRes
  public static final int picture_choose_min_seconds = 2131755656;

  @StringRes
  public static final int picture_completed = 2131755657;

  @StringRes
  public static final int picture_confirm = 2131755658;

  @StringRes
  public static final int picture_data_exception = 2131755659;

  @StringRes
  public static final int picture_data_null = 2131755660;

  @StringRes
  public static final int picture_done = 2131755661;

  @StringRes
  public static final int picture_done_front_num = 2131755662;

  @StringRes
  public static final int picture_empty = 2131755663;

  @StringRes
  public static final int picture_empty_audio_title = 2131755664;

  @StringRes
  public static final int picture_empty_title = 2131755665;

  @StringRes
  public static final int picture_error = 2131755666;

  @StringRes
  public static final int picture_gif_tag = 2131755667;

  @StringRes
  public static final int picture_go_setting = 2131755668;

  @StringRes
  public static final int picture_jurisdiction = 2131755669;

  @StringRes
  public static final int picture_know = 2131755670;

  @StringRes
  public static final int picture_long_chart = 2131755671;

  @StringRes
  public static final int picture_message_audio_max_num = 2131755672;

  @StringRes
  public static final int picture_message_max_num = 2131755673;

  @StringRes
  public static final int picture_message_video_max_num = 2131755674;

  @StringRes
  public static final int picture_min_img_num = 2131755675;

  @StringRes
  public static final int picture_min_video_num = 2131755676;

  @StringRes
  public static final int picture_not_crop_data = 2131755677;

  @StringRes
  public static final int picture_original_image = 2131755678;

  @StringRes
  public static final int picture_pause_audio = 2131755679;

  @StringRes
  public static final int picture_photo_camera = 2131755680;

  @StringRes
  public static final int picture_photo_pictures = 2131755681;

  @StringRes
  public static final int picture_photo_recording = 2131755682;

  @StringRes
  public static final int picture_photograph = 2131755683;

  @StringRes
  public static final int picture_play_audio = 2131755684;

  @StringRes
  public static final int picture_please = 2131755685;

  @StringRes
  public static final int picture_please_select = 2131755686;

  @StringRes
  public static final int picture_preview = 2131755687;

  @StringRes
  public static final int picture_preview_image_num = 2131755688;

  @StringRes
  public static final int picture_preview_num = 2131755689;

  @StringRes
  public static final int picture_prompt = 2131755690;

  @StringRes
  public static final int picture_prompt_content = 2131755691;

  @StringRes
  public static final int picture_quit_audio = 2131755692;

  @StringRes
  public static final int picture_record_video = 2131755693;

  @StringRes
  public static final int picture_recording_time_is_short = 2131755694;

  @StringRes
  public static final int picture_rule = 2131755695;

  @StringRes
  public static final int picture_save_error = 2131755696;

  @StringRes
  public static final int picture_save_success = 2131755697;

  @StringRes
  public static final int picture_select = 2131755698;

  @StringRes
  public static final int picture_send = 2131755699;

  @StringRes
  public static final int picture_send_num = 2131755700;

  @StringRes
  public static final int picture_stop_audio = 2131755701;

  @StringRes
  public static final int picture_take_picture = 2131755702;

  @StringRes
  public static final int picture_tape = 2131755703;

  @StringRes
  public static final int picture_video_error = 2131755704;

  @StringRes
  public static final int picture_video_toast = 2131755705;

  @StringRes
  public static final int picture_warning = 2131755706;

  /**
   * The please_ fields run from 2131755707 to 2131755732. 2131755713, 2131755715 and 2131755717
   * fall between please_input_id_number and please_input_verification_code and belong to no field
   * here.
   */
  @StringRes
  public static final int please_ralvavel = 2131755707;

  @StringRes
  public static final int please_add_in_detail = 2131755708;

  @StringRes
  public static final int please_add_real_person = 2131755709;

  @StringRes
  public static final int please_check_sex = 2131755710;

  @StringRes
  public static final int please_edit_monologue = 2131755711;

  @StringRes
  public static final int please_input_id_number = 2131755712;

  @StringRes
  public static final int please_input_name = 2131755714;

  @StringRes
  public static final int please_input_phone_number = 2131755716;

  @StringRes
  public static final int please_input_verification_code = 2131755718;

  @StringRes
  public static final int please_select_age = 2131755719;

  @StringRes
  public static final int please_select_agreement = 2131755720;

  @StringRes
  public static final int please_select_gift = 2131755721;

  @StringRes
  public static final int please_select_hold_identity_authentication_avatar = 2131755722;

  @StringRes
  public static final int please_select_identity_authentication_avatar = 2131755723;

  @StringRes
  public static final int please_select_min_one_image = 2131755724;

  @StringRes
  public static final int please_select_report_image = 2131755725;

  @StringRes
  public static final int please_select_report_reason = 2131755726;

  @StringRes
  public static final int please_send_verification_code = 2131755727;

  @StringRes
  public static final int please_start_camera_permission = 2131755728;

  @StringRes
  public static final int please_start_voice_permission = 2131755729;

  @StringRes
  public static final int please_wait = 2131755730;

  @StringRes
  public static final int please_write_report_explain = 2131755731;

  @StringRes
  public static final int please_you_ralvavel = 2131755732;

  /**
   * The digits in the pos_pay_status_ names are part of the names only; the ids are consecutive.
   * pos_pay_status_0000 is 2131755733 and pos_pay_status_1000 is 2131755734, so a suffix number
   * cannot be turned into an id by arithmetic.
   */
  @StringRes
  public static final int pos_pay_status_0000 = 2131755733;

  @StringRes
  public static final int pos_pay_status_1000 = 2131755734;

  @StringRes
  public static final int pos_pay_status_1011 = 2131755735;

  @StringRes
  public static final int pos_pay_status_1019 = 2131755736;

  @StringRes
  public static final int pos_pwd_display_yiqianbao = 2131755737;

  /**
   * The ppplugin_ fields are the largest prefix group: 218 names filling 2131755738 through
   * 2131755955 with no gaps, ending with ppplugin_yes_prompt.
   */
  @StringRes
  public static final int ppplugin_accountpay_prompt = 2131755738;

  @StringRes
  public static final int ppplugin_accountpay_prompt_unable = 2131755739;

  @StringRes
  public static final int ppplugin_add_card_input_prompt = 2131755740;

  @StringRes
  public static final int ppplugin_add_card_input_wrong_prompt = 2131755741;

  @StringRes
  public static final int ppplugin_add_card_num_prompt = 2131755742;

  @StringRes
  public static final int ppplugin_add_card_supportcard_credit = 2131755743;

  @StringRes
  public static final int ppplugin_add_card_supportcard_debit = 2131755744;

  @StringRes
  public static final int ppplugin_add_card_supportcard_prepaid = 2131755745;

  @StringRes
  public static final int ppplugin_add_card_supportcard_prompt = 2131755746;

  @StringRes
  public static final int ppplugin_add_card_username_hint = 2131755747;

  @StringRes
  public static final int ppplugin_add_cardnum_title = 2131755748;

  @StringRes
  public static final int ppplugin_addcard_card_hint = 2131755749;

  @StringRes
  public static final int ppplugin_addcard_cardnum_hint = 2131755750;

  @StringRes
  public static final int ppplugin_addcard_keepcard_prompt = 2131755751;

  @StringRes
  public static final int ppplugin_addcard_notice_prompt = 2131755752;

  @StringRes
  public static final int ppplugin_bindcard_add_prompt = 2131755753;

  @StringRes
  public static final int ppplugin_bindcard_empty_prompt = 2131755754;

  @StringRes
  public static final int ppplugin_bindcard_success_prompt = 2131755755;

  @StringRes
  public static final int ppplugin_bindphone_prompt = 2131755756;

  @StringRes
  public static final int ppplugin_brackets_prompt_left = 2131755757;

  @StringRes
  public static final int ppplugin_brackets_prompt_right = 2131755758;

  @StringRes
  public static final int ppplugin_card_notfit_name_prompt = 2131755759;

  @StringRes
  public static final int ppplugin_card_notfit_name_prompt_beijing_bank = 2131755760;

  @StringRes
  public static final int ppplugin_cardinfo_card_prompt_after = 2131755761;

  @StringRes
  public static final int ppplugin_cardinfo_card_prompt_front = 2131755762;

  @StringRes
  public static final int ppplugin_cardname_empty_prompt = 2131755763;

  @StringRes
  public static final int ppplugin_cardphonenum_empty_prompt = 2131755764;

  @StringRes
  public static final int ppplugin_cardphonenum_error_prompt = 2131755765;

  @StringRes
  public static final int ppplugin_cardtail_prompt = 2131755766;

  @StringRes
  public static final int ppplugin_certno_empty_prompt = 2131755767;

  @StringRes
  public static final int ppplugin_certno_error_prompt = 2131755768;

  @StringRes
  public static final int ppplugin_checkcard_fail_prompt = 2131755769;

  @StringRes
  public static final int ppplugin_codepage_title = 2131755770;

  @StringRes
  public static final int ppplugin_confirm_pwd_empty_prompt = 2131755771;

  @StringRes
  public static final int ppplugin_confirm_pwd_hint = 2131755772;

  @StringRes
  public static final int ppplugin_confirm_pwd_length_prompt = 2131755773;

  @StringRes
  public static final int ppplugin_confirm_pwd_prompt = 2131755774;

  @StringRes
  public static final int ppplugin_cvn2_empty_prompt = 2131755775;

  @StringRes
  public static final int ppplugin_cvn2_length_error_prompt = 2131755776;

  @StringRes
  public static final int ppplugin_device_delete_prompt = 2131755777;

  @StringRes
  public static final int ppplugin_dialog_amount = 2131755778;

  @StringRes
  public static final int ppplugin_dialog_amount_description = 2131755779;

  @StringRes
  public static final int ppplugin_dialog_animation_click_title = 2131755780;

  @StringRes
  public static final int ppplugin_dialog_animation_click_title_desc = 2131755781;

  @StringRes
  public static final int ppplugin_dialog_animation_click_title_end = 2131755782;

  @StringRes
  public static final int ppplugin_dialog_animation_click_title_start = 2131755783;

  @StringRes
  public static final int ppplugin_dialog_animation_title = 2131755784;

  @StringRes
  public static final int ppplugin_dialog_card = 2131755785;

  @StringRes
  public static final int ppplugin_dialog_count_down = 2131755786;

  @StringRes
  public static final int ppplugin_dialog_count_down_display = 2131755787;

  @StringRes
  public static final int ppplugin_dialog_not_parkcard_hint = 2131755788;

  @StringRes
  public static final int ppplugin_dialog_pay = 2131755789;

  @StringRes
  public static final int ppplugin_dialog_purse_app_not_installed_yiqianbao = 2131755790;

  @StringRes
  public static final int ppplugin_dialog_purse_bankcode_error = 2131755791;

  @StringRes
  public static final int ppplugin_dialog_purse_not_get_pwdinfo_yiqianbao = 2131755792;

  @StringRes
  public static final int ppplugin_dialog_purse_not_right_yiqianbao = 2131755793;

  @StringRes
  public static final int ppplugin_dialog_title = 2131755794;

  @StringRes
  public static final int ppplugin_disable_coupon_prompt = 2131755795;

  @StringRes
  public static final int ppplugin_firstvisit_no_network_prompt = 2131755796;

  @StringRes
  public static final int ppplugin_fittable_bankcardlist_title = 2131755797;

  @StringRes
  public static final int ppplugin_flag_dollar = 2131755798;

  @StringRes
  public static final int ppplugin_flag_rmb = 2131755799;

  @StringRes
  public static final int ppplugin_forget_password_prompt = 2131755800;

  @StringRes
  public static final int ppplugin_forget_pos_password_prompt = 2131755801;

  @StringRes
  public static final int ppplugin_forgetpwd_prompt = 2131755802;

  @StringRes
  public static final int ppplugin_get_prompt = 2131755803;

  @StringRes
  public static final int ppplugin_get_smsverify_fail = 2131755804;

  @StringRes
  public static final int ppplugin_get_smsverify_ok = 2131755805;

  @StringRes
  public static final int ppplugin_getsmscode_ok_prompt = 2131755806;

  @StringRes
  public static final int ppplugin_getstringcode_error_prompt = 2131755807;

  @StringRes
  public static final int ppplugin_giveup_pay_prompt = 2131755808;

  @StringRes
  public static final int ppplugin_gotoset_network_prompt = 2131755809;

  @StringRes
  public static final int ppplugin_idverify_new_register = 2131755810;

  @StringRes
  public static final int ppplugin_idverify_title = 2131755811;

  @StringRes
  public static final int ppplugin_if_giveup_app_or_bindcard_prompt = 2131755812;

  @StringRes
  public static final int ppplugin_if_giveup_app_prompt = 2131755813;

  @StringRes
  public static final int ppplugin_if_giveup_bindcard = 2131755814;

  @StringRes
  public static final int ppplugin_if_giveup_pay = 2131755815;

  @StringRes
  public static final int ppplugin_if_giveup_pay_prompt = 2131755816;

  @StringRes
  public static final int ppplugin_input_agreement_and_read_check_prompt = 2131755817;

  @StringRes
  public static final int ppplugin_input_agreement_check_prompt = 2131755818;

  @StringRes
  public static final int ppplugin_input_agreement_link_prompt = 2131755819;

  @StringRes
  public static final int ppplugin_input_agreement_link_prompt_customer_equity = 2131755820;

  @StringRes
  public static final int ppplugin_input_agreement_link_prompt_qmf_account_pay = 2131755821;

  @StringRes
  public static final int ppplugin_input_agreement_link_prompt_ums_private = 2131755822;

  @StringRes
  public static final int ppplugin_input_bankcard_mobile_hint = 2131755823;

  @StringRes
  public static final int ppplugin_input_cardinfo_cardcvn2_input_prompt = 2131755824;

  @StringRes
  public static final int ppplugin_input_cardinfo_cardcvn2_prompt = 2131755825;

  @StringRes
  public static final int ppplugin_input_cardinfo_cardpwd_hint = 2131755826;

  @StringRes
  public static final int ppplugin_input_cardinfo_cardpwd_prompt = 2131755827;

  @StringRes
  public static final int ppplugin_input_cardinfo_cardtype_prompt = 2131755828;

  @StringRes
  public static final int ppplugin_input_cardinfo_certid_hint = 2131755829;

  @StringRes
  public static final int ppplugin_input_cardinfo_certid_prompt = 2131755830;

  @StringRes
  public static final int ppplugin_input_cardinfo_phonenum_hint = 2131755831;

  @StringRes
  public static final int ppplugin_input_cardinfo_phonenum_prompt = 2131755832;

  @StringRes
  public static final int ppplugin_input_cardinfo_title = 2131755833;

  @StringRes
  public static final int ppplugin_input_cardinfo_username_hint = 2131755834;

  @StringRes
  public static final int ppplugin_input_cardinfo_username_prompt = 2131755835;

  @StringRes
  public static final int ppplugin_input_cardinfo_validatetime_hint = 2131755836;

  @StringRes
  public static final int ppplugin_input_cardinfo_validatetime_month_prompt = 2131755837;

  @StringRes
  public static final int ppplugin_input_cardinfo_validatetime_prompt = 2131755838;

  @StringRes
  public static final int ppplugin_input_cardinfo_validatetime_year_prompt = 2131755839;

  @StringRes
  public static final int ppplugin_input_quickpayagreement_link_prompt = 2131755840;

  @StringRes
  public static final int ppplugin_input_smscode_title = 2131755841;

  @StringRes
  public static final int ppplugin_inputcard_service_activation_hint = 2131755842;

  @StringRes
  public static final int ppplugin_inputcard_service_activation_huaxia_hint = 2131755843;

  @StringRes
  public static final int ppplugin_inputcard_service_activation_url = 2131755844;

  @StringRes
  public static final int ppplugin_inputcardinfo_error_prompt = 2131755845;

  @StringRes
  public static final int ppplugin_inputpaypwd_pos_prompt = 2131755846;

  @StringRes
  public static final int ppplugin_inputpaypwd_prompt = 2131755847;

  @StringRes
  public static final int ppplugin_inputpwddialog_accbalance_prompt = 2131755848;

  @StringRes
  public static final int ppplugin_inputpwddialog_coupon_prompt = 2131755849;

  @StringRes
  public static final int ppplugin_inputpwddialog_title_prompt = 2131755850;

  @StringRes
  public static final int ppplugin_inputpwddialog_title_pwd = 2131755851;

  @StringRes
  public static final int ppplugin_inputpwddialog_title_pwd_yiqianbao = 2131755852;

  @StringRes
  public static final int ppplugin_inputpwddialog_title_verify = 2131755853;

  @StringRes
  public static final int ppplugin_inputpwddialog_update_seed_prompt = 2131755854;

  @StringRes
  public static final int ppplugin_microfreepwd_amount_prompt = 2131755855;

  @StringRes
  public static final int ppplugin_microfreepwd_pay_prompt = 2131755856;

  @StringRes
  public static final int ppplugin_microfreepwd_prompt = 2131755857;

  @StringRes
  public static final int ppplugin_microfreepwd_switchoff = 2131755858;

  @StringRes
  public static final int ppplugin_microfreepwd_switchon = 2131755859;

  @StringRes
  public static final int ppplugin_microfreepwd_use_prompt = 2131755860;

  @StringRes
  public static final int ppplugin_microfreepwd_use_prompt_left = 2131755861;

  @StringRes
  public static final int ppplugin_microfreepwd_use_prompt_right = 2131755862;

  @StringRes
  public static final int ppplugin_modifypaypwd_ok = 2131755863;

  @StringRes
  public static final int ppplugin_modifypwd_confirm_empty = 2131755864;

  @StringRes
  public static final int ppplugin_modifypwd_confirm_inputwrong = 2131755865;

  @StringRes
  public static final int ppplugin_modifypwd_new_empty = 2131755866;

  @StringRes
  public static final int ppplugin_modifypwd_new_hint = 2131755867;

  @StringRes
  public static final int ppplugin_modifypwd_new_inputwrong = 2131755868;

  @StringRes
  public static final int ppplugin_modifypwd_old_empty = 2131755869;

  @StringRes
  public static final int ppplugin_modifypwd_old_hint = 2131755870;

  @StringRes
  public static final int ppplugin_modifypwd_old_inputwrong = 2131755871;

  @StringRes
  public static final int ppplugin_modifypwd_prompt = 2131755872;

  @StringRes
  public static final int ppplugin_network_exception_prompt = 2131755873;

  @StringRes
  public static final int ppplugin_new_pwd_prompt = 2131755874;

  @StringRes
  public static final int ppplugin_next_prompt = 2131755875;

  @StringRes
  public static final int ppplugin_no_network_prompt = 2131755876;

  @StringRes
  public static final int ppplugin_no_prompt = 2131755877;

  @StringRes
  public static final int ppplugin_no_supportcard_list = 2131755878;

  @StringRes
  public static final int ppplugin_not_open_function_prompt = 2131755879;

  @StringRes
  public static final int ppplugin_not_support_the_card = 2131755880;

  @StringRes
  public static final int ppplugin_not_supportcard_prompt = 2131755881;

  @StringRes
  public static final int ppplugin_notcheck_protocal_prompt = 2131755882;

  @StringRes
  public static final int ppplugin_notdeal_network_prompt = 2131755883;

  @StringRes
  public static final int ppplugin_old_pwd_prompt = 2131755884;

  @StringRes
  public static final int ppplugin_onlinepay_timeout_prompt = 2131755885;

  @StringRes
  public static final int ppplugin_password_empty_prompt = 2131755886;

  @StringRes
  public static final int ppplugin_password_fail_prompt = 2131755887;

  @StringRes
  public static final int ppplugin_password_input_hint = 2131755888;

  @StringRes
  public static final int ppplugin_password_input_hint_yiqianbao = 2131755889;

  @StringRes
  public static final int ppplugin_password_prompt = 2131755890;

  @StringRes
  public static final int ppplugin_pay_page_title = 2131755891;

  @StringRes
  public static final int ppplugin_pay_rightnow_prompt = 2131755892;

  @StringRes
  public static final int ppplugin_payhelp_end_title = 2131755893;

  /**
   * Inside the ppplugin_payhelp_ run, passage n has id 2131755893 + n and passage_title n has id
   * 2131755900 + n, for n from 1 to 7. For example, ppplugin_payhelp_passage_title4 is 2131755904.
   * This spacing holds only for the values as declared.
   */
  @StringRes
  public static final int ppplugin_payhelp_passage1 = 2131755894;

  @StringRes
  public static final int ppplugin_payhelp_passage2 = 2131755895;

  @StringRes
  public static final int ppplugin_payhelp_passage3 = 2131755896;

  @StringRes
  public static final int ppplugin_payhelp_passage4 = 2131755897;

  @StringRes
  public static final int ppplugin_payhelp_passage5 = 2131755898;

  @StringRes
  public static final int ppplugin_payhelp_passage6 = 2131755899;

  @StringRes
  public static final int ppplugin_payhelp_passage7 = 2131755900;

  @StringRes
  public static final int ppplugin_payhelp_passage_title1 = 2131755901;

  @StringRes
  public static final int ppplugin_payhelp_passage_title2 = 2131755902;

  @StringRes
  public static final int ppplugin_payhelp_passage_title3 = 2131755903;

  @StringRes
  public static final int ppplugin_payhelp_passage_title4 = 2131755904;

  @StringRes
  public static final int ppplugin_payhelp_passage_title5 = 2131755905;

  @StringRes
  public static final int ppplugin_payhelp_passage_title6 = 2131755906;

  @StringRes
  public static final int ppplugin_payhelp_passage_title7 = 2131755907;

  @StringRes
  public static final int ppplugin_payhelp_title = 2131755908;

  @StringRes
  public static final int ppplugin_paypwd_empty_prompt = 2131755909;

  @StringRes
  public static final int ppplugin_paypwd_format_error_prompt = 2131755910;

  @StringRes
  public static final int ppplugin_paysetting_title = 2131755911;

  @StringRes
  public static final int ppplugin_pw_text_newdevice_prompt = 2131755912;

  @StringRes
  public static final int ppplugin_pw_text_prompt = 2131755913;

  @StringRes
  public static final int ppplugin_pw_text_prompt_yiqianbao = 2131755914;

  @StringRes
  public static final int ppplugin_pwd_empty_prompt = 2131755915;

  @StringRes
  public static final int ppplugin_pwd_length_error_prompt = 2131755916;

  @StringRes
  public static final int ppplugin_qmf_idcard_realname_title = 2131755917;

  @StringRes
  public static final int ppplugin_query_supportcard_prompt = 2131755918;

  @StringRes
  public static final int ppplugin_quick_pay_dialog_title = 2131755919;

  @StringRes
  public static final int ppplugin_quickpay_agreement_prompt = 2131755920;

  @StringRes
  public static final int ppplugin_re_get_prompt = 2131755921;

  @StringRes
  public static final int ppplugin_real_name_prompt = 2131755922;

  @StringRes
  public static final int ppplugin_realname_empty_prompt = 2131755923;

  @StringRes
  public static final int ppplugin_register_or_real_success_prompt = 2131755924;

  @StringRes
  public static final int ppplugin_remove_bindcard_ok = 2131755925;

  @StringRes
  public static final int ppplugin_remove_bindcard_prompt = 2131755926;

  @StringRes
  public static final int ppplugin_remove_bindcard_prompt_title = 2131755927;

  @StringRes
  public static final int ppplugin_request_cardname_empty_hint = 2131755928;

  @StringRes
  public static final int ppplugin_resetpaypwd_ok = 2131755929;

  @StringRes
  public static final int ppplugin_save_userinfo_prompt = 2131755930;

  @StringRes
  public static final int ppplugin_select_bankcard_title = 2131755931;

  @StringRes
  public static final int ppplugin_select_coupon_expired_prompt = 2131755932;

  @StringRes
  public static final int ppplugin_select_coupon_title = 2131755933;

  @StringRes
  public static final int ppplugin_select_coupon_unused_prompt = 2131755934;

  @StringRes
  public static final int ppplugin_select_coupon_used_prompt = 2131755935;

  @StringRes
  public static final int ppplugin_session_timeout_prompt = 2131755936;

  @StringRes
  public static final int ppplugin_set_password_title = 2131755937;

  @StringRes
  public static final int ppplugin_set_pwd_hint = 2131755938;

  @StringRes
  public static final int ppplugin_set_pwd_prompt = 2131755939;

  @StringRes
  public static final int ppplugin_setting_prompt = 2131755940;

  @StringRes
  public static final int ppplugin_sms_vertify_code_toast = 2131755941;

  @StringRes
  public static final int ppplugin_smsphone_prompt_left = 2131755942;

  @StringRes
  public static final int ppplugin_smsphone_prompt_right = 2131755943;

  @StringRes
  public static final int ppplugin_smsverify_length_error = 2131755944;

  @StringRes
  public static final int ppplugin_smsverify_prompt = 2131755945;

  @StringRes
  public static final int ppplugin_supportbank_name_prompt = 2131755946;

  @StringRes
  public static final int ppplugin_toast_dialog_pay_content = 2131755947;

  @StringRes
  public static final int ppplugin_toast_dialog_send_content = 2131755948;

  @StringRes
  public static final int ppplugin_update_card_list = 2131755949;

  @StringRes
  public static final int ppplugin_user_agreement_prompt = 2131755950;

  @StringRes
  public static final int ppplugin_validtime_empty_prompt = 2131755951;

  @StringRes
  public static final int ppplugin_verify_prompt = 2131755952;

  @StringRes
  public static final int ppplugin_verifycode_empty_prompt = 2131755953;

  @StringRes
  public static final int ppplugin_webview_title_coupon = 2131755954;

  @StringRes
  public static final int ppplugin_yes_prompt = 2131755955;

  @StringRes
  public static final int preferential = 2131755956;

  @StringRes
  public static final int press_again_exit = 2131755957;

  @StringRes
  public static final int press_record = 2131755958;

  @StringRes
  public static final int press_recording = 2131755959;

  @StringRes
  public static final int preview_gift_unsvga = 2131755960;

  @StringRes
  public static final int privacy_policy = 2131755961;

  @StringRes
  public static final int privacy_setting = 2131755962;

  @StringRes
  public static final int private_message = 2131755963;

  @StringRes
  public static final int pull_black = 2131755964;

  @StringRes
  public static final int push_cat_body = 2131755965;

  @StringRes
  public static final int push_cat_head = 2131755966;

  @StringRes
  public static final int qq_uninstalled = 2131755967;

  @StringRes
  public static final int qr_invalid = 2131755968;

  @StringRes
  public static final int qrcode_pay = 2131755969;

  @StringRes
  public static final int quick_pay_merchant_order_id_used_title = 2131755970;

  @StringRes
  public static final int quick_pay_merchant_order_info = 2131755971;

  @StringRes
  public static final int quick_pay_orderid_null = 2131755972;

  @StringRes
  public static final int quick_pay_password_input_hint = 2131755973;

  @StringRes
  public static final int quick_pay_success = 2131755974;

  /**
   * The six rationale_ ids are consecutive, 2131755975 through 2131755980.
   */
  @StringRes
  public static final int rationale_ask = 2131755975;

  @StringRes
  public static final int rationale_ask_again = 2131755976;

  @StringRes
  public static final int rationale_audio = 2131755977;

  @StringRes
  public static final int rationale_location = 2131755978;

  @StringRes
  public static final int rationale_record_video = 2131755979;

  @StringRes
  public static final int rationale_settings_dialog_camera = 2131755980;

  /**
   * re_input is 2131755981 and the next field, recall, jumps to 2131755994, so the 12 values
   * between them belong to no field in this class.
   */
  @StringRes
  public static final int re_input = 2131755981;

  @StringRes
  public static final int recall = 2131755994;

  @StringRes
  public static final int receive_notification = 2131755995;

  @StringRes
  public static final int recertification = 2131755996;

  @StringRes
  public static final int rechange_vip = 2131755998;

  @StringRes
  public static final int record_error = 2131756000;

  @StringRes
  public static final int record_request_permission = 2131756001;

  @StringRes
  public static final int record_to_short = 2131756002;

  @StringRes
  public static final int redeemed = 2131756003;

  @StringRes
  public static final int redness = 2131756004;

  /**
   * The five refresh_header_ ids are consecutive, 2131756005 to 2131756009. They are distinct from
   * the srl_header_ ids declared later.
   */
  @StringRes
  public static final int refresh_header_failed = 2131756005;

  @StringRes
  public static final int refresh_header_finish = 2131756006;

  @StringRes
  public static final int refresh_header_pulldown = 2131756007;

  @StringRes
  public static final int refresh_header_refreshing = 2131756008;

  @StringRes
  public static final int refresh_header_release = 2131756009;

  @StringRes
  public static final int register_or_login_express_agreement = 2131756010;

  @StringRes
  public static final int release_cancel = 2131756011;

  @StringRes
  public static final int release_cancel_recording = 2131756012;

  @StringRes
  public static final int release_end = 2131756013;

  @StringRes
  public static final int release_finsh_recording = 2131756014;

  @StringRes
  public static final int release_loading = 2131756015;

  @StringRes
  public static final int relieve = 2131756016;

  @StringRes
  public static final int reminder = 2131756017;

  @StringRes
  public static final int remote_audio_mute = 2131756018;

  @StringRes
  public static final int remote_audio_mute_cancle = 2131756019;

  @StringRes
  public static final int remove_black_list = 2131756020;

  @StringRes
  public static final int reply_ralvavel_photo = 2131756021;

  @StringRes
  public static final int reply_ralvavel_say = 2131756022;

  @StringRes
  public static final int report = 2131756023;

  @StringRes
  public static final int report_explain = 2131756024;

  @StringRes
  public static final int report_explain_must_fill = 2131756025;

  @StringRes
  public static final int report_image = 2131756026;

  @StringRes
  public static final int report_info_image = 2131756027;

  @StringRes
  public static final int report_info_phone = 2131756028;

  @StringRes
  public static final int resend = 2131756029;

  @StringRes
  public static final int result_page_title = 2131756033;

  @StringRes
  public static final int return_qmf = 2131756034;

  @StringRes
  public static final int risk_block_title = 2131756035;

  @StringRes
  public static final int saturday = 2131756037;

  @StringRes
  public static final int save = 2131756038;

  @StringRes
  public static final int scancode_update_title = 2131756039;

  @StringRes
  public static final int scancode_web_page_title_result = 2131756040;

  @StringRes
  public static final int scancode_web_page_title_startpay = 2131756041;

  @StringRes
  public static final int score_value_not_zero = 2131756042;

  @StringRes
  public static final int screenshots_and_photos_of_related_questions = 2131756044;

  @StringRes
  public static final int sdk_load_fail = 2131756045;

  @StringRes
  public static final int sdk_loading = 2131756046;

  @StringRes
  public static final int search = 2131756047;

  @StringRes
  public static final int search_menu_title = 2131756048;

  @StringRes
  public static final int seed_due_error_info = 2131756049;

  @StringRes
  public static final int seed_due_pos_error_info = 2131756050;

  @StringRes
  public static final int select_feedback_type = 2131756051;

  @StringRes
  public static final int select_gift_previewing = 2131756052;

  @StringRes
  public static final int select_pay_amount_above = 2131756053;

  @StringRes
  public static final int select_pay_type = 2131756054;

  @StringRes
  public static final int select_pay_type_dialog_confirm = 2131756055;

  @StringRes
  public static final int select_pay_type_dialog_text = 2131756056;

  @StringRes
  public static final int select_report_reason = 2131756057;

  @StringRes
  public static final int send_gift = 2131756058;

  @StringRes
  public static final int send_gift_easy_success = 2131756060;

  @StringRes
  public static final int send_verification_code = 2131756062;

  @StringRes
  public static final int send_verification_code_success = 2131756063;

  @StringRes
  public static final int server_exception = 2131756064;

  @StringRes
  public static final int service_name = 2131756065;

  @StringRes
  public static final int service_tel = 2131756066;

  @StringRes
  public static final int session_timeout = 2131756067;

  @StringRes
  public static final int set_password_tips = 2131756068;

  @StringRes
  public static final int set_top = 2131756069;

  @StringRes
  public static final int setting = 2131756070;

  @StringRes
  public static final int setting_feedback = 2131756072;

  @StringRes
  public static final int setting_per_content_location = 2131756074;

  @StringRes
  public static final int setting_per_content_phone = 2131756075;

  @StringRes
  public static final int setting_permission_location = 2131756076;

  @StringRes
  public static final int setting_permission_phone = 2131756077;

  @StringRes
  public static final int sex = 2131756078;

  @StringRes
  public static final int sex_select_no_edit = 2131756081;

  @StringRes
  public static final int shake_notification = 2131756082;

  @StringRes
  public static final int share_cancel = 2131756083;

  @StringRes
  public static final int share_refused = 2131756084;

  @StringRes
  public static final int share_success = 2131756085;

  @StringRes
  public static final int sign_empty_prompt = 2131756086;

  @StringRes
  public static final int sign_success = 2131756087;

  @StringRes
  public static final int simple_privacy_policy = 2131756088;

  @StringRes
  public static final int simple_user_policy = 2131756089;

  @StringRes
  public static final int smoothness = 2131756090;

  /**
   * This is the second blank final, assigned 2131756091 in the static block. That value sits
   * between smoothness (2131756090) and speed_num (2131756093), leaving 2131756092 held by no
   * field. Like general_speed_content, it is read at run time and cannot serve as a switch case
   * label.
   */
  @StringRes
  public static final int speed_backend;

  @StringRes
  public static final int speed_num = 2131756093;

  @StringRes
  public static final int speed_ta = 2131756094;

  /**
   * The srl_ fields take 17 consecutive ids, 2131756095 through 2131756111. The footer names hold
   * 2131756097 to 2131756103 and the header names hold 2131756104 to 2131756111.
   */
  @StringRes
  public static final int srl_component_falsify = 2131756095;

  @StringRes
  public static final int srl_content_empty = 2131756096;

  @StringRes
  public static final int srl_footer_failed = 2131756097;

  @StringRes
  public static final int srl_footer_finish = 2131756098;

  @StringRes
  public static final int srl_footer_loading = 2131756099;

  @StringRes
  public static final int srl_footer_nothing = 2131756100;

  @StringRes
  public static final int srl_footer_pulling = 2131756101;

  @StringRes
  public static final int srl_footer_refreshing = 2131756102;

  @StringRes
  public static final int srl_footer_release = 2131756103;

  @StringRes
  public static final int srl_header_failed = 2131756104;

  @StringRes
  public static final int srl_header_finish = 2131756105;

  @StringRes
  public static final int srl_header_loading = 2131756106;

  @StringRes
  public static final int srl_header_pulling = 2131756107;

  @StringRes
  public static final int srl_header_refreshing = 2131756108;

  @StringRes
  public static final int srl_header_release = 2131756109;

  @StringRes
  public static final int srl_header_secondary = 2131756110;

  @StringRes
  public static final int srl_header_update = 2131756111;

  @StringRes
  public static final int start_notification_authority = 2131756112;

  @StringRes
  public static final int start_upload = 2131756113;

  @StringRes
  public static final int startup_downing = 2131756114;

  @StringRes
  public static final int statuecode_empty_prompt = 2131756115;

  @StringRes
  public static final int statuecode_error_prompt = 2131756116;

  @StringRes
  public static final int status_bar_notification_info_overflow = 2131756117;

  @StringRes
  public static final int stopUpGrade = 2131756119;

  @StringRes
  public static final int sunday = 2131756124;

  @StringRes
  public static final int switch_nfc_pay = 2131756126;

  @StringRes
  public static final int switch_scancode_pay = 2131756127;

  @StringRes
  public static final int system_default_channel = 2131756128;

  @StringRes
  public static final int take_photo = 2131756139;

  @StringRes
  public static final int take_photo_again = 2131756140;

  @StringRes
  public static final int teenager_setting = 2131756141;

  @StringRes
  public static final int teenagers_status_title = 2131756142;

  @StringRes
  public static final int tel_number_ums = 2131756143;

  @StringRes
  public static final int text_add_bank_card = 2131756144;

  @StringRes
  public static final int text_cancel_input_password = 2131756145;

  @StringRes
  public static final int text_download_seed_success = 2131756146;

  @StringRes
  public static final int text_nfc_download_seed = 2131756147;

  @StringRes
  public static final int text_nfc_pay_01 = 2131756148;

  @StringRes
  public static final int text_nfc_pay_02 = 2131756149;

  @StringRes
  public static final int text_no_more_coupon = 2131756150;

  @StringRes
  public static final int text_no_more_history_coupon = 2131756151;

  @StringRes
  public static final int text_not_select_coupon = 2131756152;

  @StringRes
  public static final int text_save = 2131756153;

  @StringRes
  public static final int text_send = 2131756154;

  @StringRes
  public static final int text_tips_input_password = 2131756155;

  @StringRes
  public static final int thursday = 2131756156;

  /**
   * time_am (2131756157) and time_pm (2131756158) are adjacent ids.
   */
  @StringRes
  public static final int time_am = 2131756157;

  @StringRes
  public static final int time_pm = 2131756158;

  @StringRes
  public static final int timer_count_down_str_tail = 2131756159;

  @StringRes
  public static final int tips = 2131756160;

  @StringRes
  public static final int tips_amount_free_pwd = 2131756161;

  @StringRes
  public static final int tips_bank_phone_number = 2131756162;

  @StringRes
  public static final int tips_input_password = 2131756163;

  @StringRes
  public static final int tips_install_alipay = 2131756164;

  @StringRes
  public static final int tips_nfc = 2131756165;

  @StringRes
  public static final int tips_nfc_has_downloaded = 2131756166;

  @StringRes
  public static final int tips_qr_code = 2131756167;

  @StringRes
  public static final int title_activity_activity_pay_result = 2131756169;

  @StringRes
  public static final int title_activity_activity_select_install = 2131756170;

  @StringRes
  public static final int title_coupon = 2131756177;

  @StringRes
  public static final int title_desc = 2131756179;

  @StringRes
  public static final int title_dialog_disconnect_network = 2131756180;

  @StringRes
  public static final int title_mobile_pay = 2131756186;

  @StringRes
  public static final int title_nfc_pay = 2131756190;

  @StringRes
  public static final int title_one_touch_chat = 2131756192;

  @StringRes
  public static final int title_settings_dialog = 2131756197;

  @StringRes
  public static final int to_detail_policy = 2131756200;

  @StringRes
  public static final int to_setting = 2131756201;

  @StringRes
  public static final int toast_dialog_no_bindcard = 2131756202;

  @StringRes
  public static final int toast_dialog_no_bindcard_poshint = 2131756203;

  @StringRes
  public static final int toast_dialog_view_pay_content = 2131756204;

  @StringRes
  public static final int today_content = 2131756205;

  @StringRes
  public static final int token_empty_prompt = 2131756206;

  @StringRes
  public static final int total = 2131756207;

  @StringRes
  public static final int trade_password_error = 2131756208;

  @StringRes
  public static final int tuesday = 2131756210;

  /**
   * The ucrop_ fields take nine consecutive ids, 2131756211 through 2131756219. ucrop_gif_tag
   * (2131756213) is a different resource from picture_gif_tag (2131755667).
   */
  @StringRes
  public static final int ucrop_crop = 2131756211;

  @StringRes
  public static final int ucrop_error_input_data_is_absent = 2131756212;

  @StringRes
  public static final int ucrop_gif_tag = 2131756213;

  @StringRes
  public static final int ucrop_label_edit_photo = 2131756214;

  @StringRes
  public static final int ucrop_label_original = 2131756215;

  @StringRes
  public static final int ucrop_menu_crop = 2131756216;

  @StringRes
  public static final int ucrop_mutate_exception_hint = 2131756217;

  @StringRes
  public static final int ucrop_rotate = 2131756218;

  @StringRes
  public static final int ucrop_scale = 2131756219;

  /**
   * unbind, upGrade and updateContent take 2131756221 to 2131756223. The ten update_ fields then
   * continue without a gap from 2131756224 to 2131756233.
   */
  @StringRes
  public static final int unbind = 2131756221;

  @StringRes
  public static final int upGrade = 2131756222;

  @StringRes
  public static final int updateContent = 2131756223;

  @StringRes
  public static final int update_description = 2131756224;

  @StringRes
  public static final int update_down_success = 2131756225;

  @StringRes
  public static final int update_fail = 2131756226;

  @StringRes
  public static final int update_ignore = 2131756227;

  @StringRes
  public static final int update_install = 2131756228;

  @StringRes
  public static final int update_now = 2131756229;

  @StringRes
  public static final int update_time = 2131756230;

  @StringRes
  public static final int update_title = 2131756231;

  @StringRes
  public static final int update_title_default = 2131756232;

  @StringRes
  public static final int update_title_down = 2131756233;

  /**
   * The upload_ fields have gaps: 2131756238, 2131756246 and 2131756247 are held by no field here,
   * between upload_fail at 2131756237 and upload_voice_tip_audio at 2131756251.
   */
  @StringRes
  public static final int upload_fail = 2131756237;

  @StringRes
  public static final int upload_photo = 2131756239;

  @StringRes
  public static final int upload_photo_warning = 2131756240;

  @StringRes
  public static final int upload_success = 2131756241;

  @StringRes
  public static final int upload_talk = 2131756242;

  @StringRes
  public static final int upload_text = 2131756243;

  @StringRes
  public static final int upload_text_audio = 2131756244;

  @StringRes
  public static final int upload_text_monologue = 2131756245;

  @StringRes
  public static final int upload_voice = 2131756248;

  @StringRes
  public static final int upload_voice_audio = 2131756249;

  @StringRes
  public static final int upload_voice_tip = 2131756250;

  @StringRes
  public static final int upload_voice_tip_audio = 2131756251;

  /**
   * The upsdk_ fields take 24 consecutive ids, 2131756252 through 2131756275. upsdk_cancel and
   * upsdk_ota_cancel are two separate values within the run.
   */
  @StringRes
  public static final int upsdk_app_dl_installing = 2131756252;

  @StringRes
  public static final int upsdk_app_download_info_new = 2131756253;

  @StringRes
  public static final int upsdk_app_size = 2131756254;

  @StringRes
  public static final int upsdk_app_version = 2131756255;

  @StringRes
  public static final int upsdk_cancel = 2131756256;

  @StringRes
  public static final int upsdk_checking_update_prompt = 2131756257;

  @StringRes
  public static final int upsdk_choice_update = 2131756258;

  @StringRes
  public static final int upsdk_connect_server_fail_prompt_toast = 2131756259;

  @StringRes
  public static final int upsdk_detail = 2131756260;

  @StringRes
  public static final int upsdk_getting_message_fail_prompt_toast = 2131756261;

  @StringRes
  public static final int upsdk_install = 2131756262;

  @StringRes
  public static final int upsdk_no_available_network_prompt_toast = 2131756263;

  @StringRes
  public static final int upsdk_ota_app_name = 2131756264;

  @StringRes
  public static final int upsdk_ota_cancel = 2131756265;

  @StringRes
  public static final int upsdk_ota_force_cancel_new = 2131756266;

  @StringRes
  public static final int upsdk_ota_notify_updatebtn = 2131756267;

  @StringRes
  public static final int upsdk_ota_title = 2131756268;

  @StringRes
  public static final int upsdk_storage_utils = 2131756269;

  @StringRes
  public static final int upsdk_store_url = 2131756270;

  @StringRes
  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131756271;

  @StringRes
  public static final int upsdk_third_app_dl_install_failed = 2131756272;

  @StringRes
  public static final int upsdk_third_app_dl_sure_cancel_download = 2131756273;

  @StringRes
  public static final int upsdk_update_check_no_new_version = 2131756274;

  @StringRes
  public static final int upsdk_updating = 2131756275;

  @StringRes
  public static final int user_agreement = 2131756276;

  @StringRes
  public static final int user_note = 2131756280;

  @StringRes
  public static final int user_seal_account = 2131756282;

  @StringRes
  public static final int verification_code_not_null = 2131756289;

  @StringRes
  public static final int version_name = 2131756290;

  @StringRes
  public static final int version_no = 2131756291;

  @StringRes
  public static final int video = 2131756292;

  @StringRes
  public static final int video_audio_in_chating = 2131756293;

  @StringRes
  public static final int video_audio_using = 2131756294;

  /**
   * The seven video_chat_ ids are consecutive, 2131756295 through 2131756301.
   */
  @StringRes
  public static final int video_chat_accetp_wait = 2131756295;

  @StringRes
  public static final int video_chat_confirm_close = 2131756296;

  @StringRes
  public static final int video_chat_confirm_hangup = 2131756297;

  @StringRes
  public static final int video_chat_in_dialoging = 2131756298;

  @StringRes
  public static final int video_chat_perform_question = 2131756299;

  @StringRes
  public static final int video_chat_perform_result = 2131756300;

  @StringRes
  public static final int video_chat_sit_chating = 2131756301;

  @StringRes
  public static final int video_invite = 2131756302;

  @StringRes
  public static final int video_price = 2131756304;

  @StringRes
  public static final int video_speed = 2131756305;

  @StringRes
  public static final int videochat_camera_isused = 2131756306;

  @StringRes
  public static final int voice_notification = 2131756307;

  @StringRes
  public static final int waiting_other_party_join = 2131756308;

  @StringRes
  public static final int warm_tip = 2131756311;

  @StringRes
  public static final int webview_not_load_finish = 2131756313;

  @StringRes
  public static final int wechat_no_installed = 2131756314;

  @StringRes
  public static final int wechat_not_empty = 2131756315;

  @StringRes
  public static final int wednesday = 2131756316;

  @StringRes
  public static final int who_cares_about_you = 2131756317;

  @StringRes
  public static final int wholeheartedly = 2131756318;

  @StringRes
  public static final int why_need_realnameauth = 2131756319;

  @StringRes
  public static final int why_need_realnameauth_introduce_live = 2131756320;

  @StringRes
  public static final int why_need_realnameauth_introduce_nolive = 2131756321;

  /**
   * The five ws_connect_tip_ ids are consecutive, 2131756322 through 2131756326.
   */
  @StringRes
  public static final int ws_connect_tip_net_bad = 2131756322;

  @StringRes
  public static final int ws_connect_tip_net_too_bad = 2131756323;

  @StringRes
  public static final int ws_connect_tip_net_unable = 2131756324;

  @StringRes
  public static final int ws_connect_tip_net_wobble = 2131756325;

  @StringRes
  public static final int ws_connect_tip_reconnect = 2131756326;

  /**
   * The wxpay_ ids, 2131756327 to 2131756330, are followed without a gap by the five x_recycler_
   * ids, 2131756331 to 2131756335.
   */
  @StringRes
  public static final int wxpay_cancel = 2131756327;

  @StringRes
  public static final int wxpay_fail = 2131756328;

  @StringRes
  public static final int wxpay_process = 2131756329;

  @StringRes
  public static final int wxpay_success = 2131756330;

  @StringRes
  public static final int x_recycler_click_load_more = 2131756331;

  @StringRes
  public static final int x_recycler_data_empty = 2131756332;

  @StringRes
  public static final int x_recycler_load_error = 2131756333;

  @StringRes
  public static final int x_recycler_load_more_message = 2131756334;

  @StringRes
  public static final int x_recycler_more_not = 2131756335;

  @StringRes
  public static final int yesterday = 2131756336;

  @StringRes
  public static final int you_close_camera = 2131756337;

  /**
   * This is the last and largest id in the class, 2131756338. Every value here stays below
   * Integer.MAX_VALUE (2147483647), so all ids are positive ints.
   */
  @StringRes
  public static final int you_number_look_me = 2131756338;

  static {
    // This assignment runs once, when the class is initialized. It is required: without it the
    // blank final is not definitely assigned and the class does not compile, and a second
    // assignment is also a compile error. Constant fields are read without initializing the class,
    // so only reads of this field or speed_backend trigger this block.
    general_speed_content = 2131755327;
    // Neither assignment reads the other field, so their order within the block does not matter.
    // The value 2131756091 keeps speed_backend in ascending order with its neighbours in the
    // declaration list.
    speed_backend = 2131756091;
  }

  /**
   * The private constructor, together with the final class, means this type is never instantiated
   * or subclassed from outside; it is used only through its static fields.
   */
  private R$string() {
  }
}
