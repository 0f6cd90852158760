/*
 * Holds named int constants, one per image resource, so other code can name each image by a field
 * instead of a raw number. Every value shares the upper half 0x7f0e, and the lower half rises
 * strictly down the list with no repeats, so each field is a distinct key. The type has no state
 * or behaviour beyond these constants, so callers only read them and no call order matters.
 */
package com.ali.login;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated and serves only as a namespace for the fields below. Each field is a static final
 * int set from a literal, which makes it a compile-time constant. Java copies such a value into
 * every class that reads it, so a changed value here reaches those classes only when they are
 * rebuilt too.
 */
public final class R$mipmap {
  /**
   * Although the low half of this value is zero, the full value 0x7f0e0000 is not 0. A check of an
   * id against 0 therefore still treats this field as set.
   */
  public static final int audio_play_placeholder = 0x7f0e0000;
  /**
   * The five charm backgrounds step by 2, from 0x7f0e0005 to 0x7f0e000d, not by 1. For example,
   * bg_charm_1 + 1 gives 0x7f0e0006, which matches no field in this class, so map a charm number
   * to its field through an explicit table.
   */
  public static final int bg_charm_1 = 0x7f0e0005;
  public static final int bg_charm_2 = 0x7f0e0007;
  public static final int bg_charm_3 = 0x7f0e0009;
  public static final int bg_charm_4 = 0x7f0e000b;
  public static final int bg_charm_5 = 0x7f0e000d;
  public static final int bg_fans_empty = 0x7f0e0017;
  /**
   * bg_fortune_1 to bg_fortune_5 also step by 2, from 0x7f0e0018 to 0x7f0e0020. So bg_fortune_1 +
   * 1 is 0x7f0e0019, which is not bg_fortune_2 (0x7f0e001a).
   */
  public static final int bg_fortune_1 = 0x7f0e0018;
  public static final int bg_fortune_2 = 0x7f0e001a;
  public static final int bg_fortune_3 = 0x7f0e001c;
  public static final int bg_fortune_4 = 0x7f0e001e;
  public static final int bg_fortune_5 = 0x7f0e0020;
  public static final int bg_update_version_head = 0x7f0e003b;
  public static final int close_icon_white = 0x7f0e003f;
  public static final int icon_accost_redheart = 0x7f0e0046;
  public static final int icon_add = 0x7f0e0049;
  public static final int icon_again = 0x7f0e004d;
  public static final int icon_again_select = 0x7f0e004e;
  public static final int icon_again_unselect = 0x7f0e004f;
  public static final int icon_atv_common_words = 0x7f0e0058;
  public static final int icon_audio = 0x7f0e0059;
  public static final int icon_audio_call = 0x7f0e005b;
  public static final int icon_audio_fore = 0x7f0e005e;
  public static final int icon_audio_location = 0x7f0e0062;
  public static final int icon_audio_one = 0x7f0e0068;
  public static final int icon_audio_option = 0x7f0e0069;
  public static final int icon_audio_option_unselect = 0x7f0e006a;
  public static final int icon_audio_speed_bg = 0x7f0e006e;
  public static final int icon_audio_three = 0x7f0e0071;
  public static final int icon_audio_two = 0x7f0e0072;
  public static final int icon_auth_audio_chatinput = 0x7f0e0075;
  public static final int icon_auth_bg_white = 0x7f0e0076;
  public static final int icon_auth_call_chatinput = 0x7f0e0077;
  public static final int icon_auth_gift_chatinput = 0x7f0e0078;
  public static final int icon_auth_gift_select = 0x7f0e0079;
  public static final int icon_auth_image_chatinput = 0x7f0e007a;
  public static final int icon_auth_jianpan_chatinput = 0x7f0e007b;
  public static final int icon_auth_zuanshi = 0x7f0e007c;
  public static final int icon_avatar_center = 0x7f0e0082;
  public static final int icon_back_black = 0x7f0e0086;
  public static final int icon_back_right = 0x7f0e0088;
  public static final int icon_bottom_end = 0x7f0e0091;
  public static final int icon_bottom_end_ava = 0x7f0e0092;
  public static final int icon_bottom_start = 0x7f0e0093;
  public static final int icon_bottom_start_ava = 0x7f0e0094;
  public static final int icon_busy = 0x7f0e009e;
  public static final int icon_call_audio_chatinput = 0x7f0e00a1;
  public static final int icon_call_chatinput = 0x7f0e00a3;
  public static final int icon_call_reverse = 0x7f0e00a9;
  public static final int icon_call_video_chatinput = 0x7f0e00aa;
  public static final int icon_camera_open = 0x7f0e00af;
  public static final int icon_center_yuan = 0x7f0e00b4;
  public static final int icon_chat = 0x7f0e00bf;
  public static final int icon_chat_camera = 0x7f0e00c5;
  public static final int icon_chat_exechange = 0x7f0e00c9;
  public static final int icon_chat_gift = 0x7f0e00ca;
  public static final int icon_chat_identity = 0x7f0e00cb;
  public static final int icon_chat_image = 0x7f0e00cc;
  public static final int icon_chat_picture = 0x7f0e00d0;
  public static final int icon_chat_pipei_yuan = 0x7f0e00d1;
  public static final int icon_chat_red_bao = 0x7f0e00d2;
  public static final int icon_chat_voice = 0x7f0e00de;
  /**
   * This name sits out of alphabetical order among the icon_c entries, yet its value 0x7f0e00e3
   * still falls between icon_chat_voice (0x7f0e00de) and icon_circle_avatar_default (0x7f0e00e5).
   * The list therefore stays in rising numeric order, so when checking for clashing values,
   * compare by value, not by name.
   */
  public static final int icon_jallalix_select = 0x7f0e00e3;
  public static final int icon_jallalix_unselect = 0x7f0e00e4;
  public static final int icon_circle_avatar_default = 0x7f0e00e5;
  public static final int icon_close = 0x7f0e00e7;
  public static final int icon_common_more = 0x7f0e00e9;
  public static final int icon_cupid_close = 0x7f0e00f4;
  public static final int icon_cupid_kai = 0x7f0e00f5;
  public static final int icon_dating = 0x7f0e00f7;
  public static final int icon_default_avatar = 0x7f0e00f8;
  public static final int icon_default_avatar_woman = 0x7f0e00f9;
  public static final int icon_dialog_bottom_close = 0x7f0e0100;
  public static final int icon_dialog_close = 0x7f0e0101;
  public static final int icon_diamond = 0x7f0e010a;
  public static final int icon_diamonds = 0x7f0e010d;
  public static final int icon_diamonds_alpha = 0x7f0e010e;
  public static final int icon_diamonds_p = 0x7f0e010f;
  public static final int icon_down_jiao = 0x7f0e0114;
  public static final int icon_emoticon_delete = 0x7f0e0134;
  public static final int icon_emotion_group = 0x7f0e0135;
  public static final int icon_exchange_location = 0x7f0e0138;
  public static final int icon_exchange_wechat = 0x7f0e0139;
  public static final int icon_exit = 0x7f0e013a;
  public static final int icon_exit_nv = 0x7f0e013c;
  public static final int icon_expression = 0x7f0e013e;
  public static final int icon_fj_audio_chatinpu = 0x7f0e0146;
  public static final int icon_fj_call_chatinput = 0x7f0e0147;
  public static final int icon_fj_emoji = 0x7f0e0148;
  public static final int icon_fj_image = 0x7f0e0149;
  /**
   * icon_fortune_lv_bg_01 to _10 are contiguous, from 0x7f0e0151 to 0x7f0e015a, and the fg set
   * follows straight on from 0x7f0e015b. For a level n in 1..10, bg is 0x7f0e0150 + n and fg is
   * that bg + 10; level 3, for example, gives 0x7f0e0153 and 0x7f0e015d. A level outside 1..10
   * lands on some other field or on no field at all.
   */
  public static final int icon_fortune_lv_bg_01 = 0x7f0e0151;
  public static final int icon_fortune_lv_bg_02 = 0x7f0e0152;
  public static final int icon_fortune_lv_bg_03 = 0x7f0e0153;
  public static final int icon_fortune_lv_bg_04 = 0x7f0e0154;
  public static final int icon_fortune_lv_bg_05 = 0x7f0e0155;
  public static final int icon_fortune_lv_bg_06 = 0x7f0e0156;
  public static final int icon_fortune_lv_bg_07 = 0x7f0e0157;
  public static final int icon_fortune_lv_bg_08 = 0x7f0e0158;
  public static final int icon_fortune_lv_bg_09 = 0x7f0e0159;
  public static final int icon_fortune_lv_bg_10 = 0x7f0e015a;
  /**
   * The fg run ends at 0x7f0e0164, and the next field, icon_general_dialog_check_normal, jumps to
   * 0x7f0e0175. So fg_10 + 1 gives 0x7f0e0165, which is not a key of this class.
   */
  public static final int icon_fortune_lv_fg_01 = 0x7f0e015b;
  public static final int icon_fortune_lv_fg_02 = 0x7f0e015c;
  public static final int icon_fortune_lv_fg_03 = 0x7f0e015d;
  public static final int icon_fortune_lv_fg_04 = 0x7f0e015e;
  public static final int icon_fortune_lv_fg_05 = 0x7f0e015f;
  public static final int icon_fortune_lv_fg_06 = 0x7f0e0160;
  public static final int icon_fortune_lv_fg_07 = 0x7f0e0161;
  public static final int icon_fortune_lv_fg_08 = 0x7f0e0162;
  public static final int icon_fortune_lv_fg_09 = 0x7f0e0163;
  public static final int icon_fortune_lv_fg_10 = 0x7f0e0164;
  public static final int icon_general_dialog_check_normal = 0x7f0e0175;
  public static final int icon_general_dialog_check_select = 0x7f0e0176;
  public static final int icon_general_gift_normal = 0x7f0e0177;
  public static final int icon_general_gift_select = 0x7f0e0178;
  public static final int icon_gengduo = 0x7f0e017e;
  public static final int icon_get_cash = 0x7f0e017f;
  public static final int icon_gift_auth_item_select_bg = 0x7f0e0181;
  public static final int icon_gift_default = 0x7f0e0183;
  public static final int icon_gift_item_select_bg = 0x7f0e0184;
  public static final int icon_gift_item_unselect_bg = 0x7f0e0185;
  public static final int icon_gift_type_normal = 0x7f0e0188;
  public static final int icon_gift_type_select = 0x7f0e0189;
  public static final int icon_gift_vip_tag = 0x7f0e018a;
  public static final int icon_giftview_select = 0x7f0e018e;
  public static final int icon_girl = 0x7f0e018f;
  public static final int icon_group_center = 0x7f0e0199;
  public static final int icon_group_center_xin = 0x7f0e019a;
  public static final int icon_group_left_one = 0x7f0e019d;
  public static final int icon_group_left_two = 0x7f0e019e;
  public static final int icon_group_night = 0x7f0e01a1;
  public static final int icon_group_night_bg = 0x7f0e01a2;
  public static final int icon_group_right_one = 0x7f0e01a4;
  public static final int icon_group_right_two = 0x7f0e01a5;
  public static final int icon_guide_page = 0x7f0e01be;
  public static final int icon_history = 0x7f0e01d8;
  public static final int icon_home_scroll_top = 0x7f0e01dc;
  public static final int icon_identity = 0x7f0e01e1;
  public static final int icon_image_in_review = 0x7f0e01e3;
  public static final int icon_input_gift = 0x7f0e01e5;
  public static final int icon_intimacy_chat = 0x7f0e01e6;
  public static final int icon_keyboard = 0x7f0e01f8;
  public static final int icon_keyboard_group = 0x7f0e01f9;
  public static final int icon_label = 0x7f0e01fa;
  public static final int icon_left_task = 0x7f0e01fc;
  public static final int icon_level_bg = 0x7f0e01fe;
  public static final int icon_level_bg2 = 0x7f0e01ff;
  public static final int icon_level_bg3 = 0x7f0e0200;
  public static final int icon_level_icon = 0x7f0e0202;
  public static final int icon_level_icon2 = 0x7f0e0203;
  public static final int icon_liji_kaitong = 0x7f0e0206;
  public static final int icon_like_red = 0x7f0e020a;
  /**
   * These follow the same shape as the fortune level sets: bg_01..10 run from 0x7f0e020b to
   * 0x7f0e0214, and fg_01..10 run on from 0x7f0e0215 to 0x7f0e021e. So the fg value for a level is
   * its bg value plus 10; level 10, for example, gives 0x7f0e0214 and 0x7f0e021e.
   */
  public static final int icon_live_lv_bg_01 = 0x7f0e020b;
  public static final int icon_live_lv_bg_02 = 0x7f0e020c;
  public static final int icon_live_lv_bg_03 = 0x7f0e020d;
  public static final int icon_live_lv_bg_04 = 0x7f0e020e;
  public static final int icon_live_lv_bg_05 = 0x7f0e020f;
  public static final int icon_live_lv_bg_06 = 0x7f0e0210;
  public static final int icon_live_lv_bg_07 = 0x7f0e0211;
  public static final int icon_live_lv_bg_08 = 0x7f0e0212;
  public static final int icon_live_lv_bg_09 = 0x7f0e0213;
  public static final int icon_live_lv_bg_10 = 0x7f0e0214;
  public static final int icon_live_lv_fg_01 = 0x7f0e0215;
  public static final int icon_live_lv_fg_02 = 0x7f0e0216;
  public static final int icon_live_lv_fg_03 = 0x7f0e0217;
  public static final int icon_live_lv_fg_04 = 0x7f0e0218;
  public static final int icon_live_lv_fg_05 = 0x7f0e0219;
  public static final int icon_live_lv_fg_06 = 0x7f0e021a;
  public static final int icon_live_lv_fg_07 = 0x7f0e021b;
  public static final int icon_live_lv_fg_08 = 0x7f0e021c;
  public static final int icon_live_lv_fg_09 = 0x7f0e021d;
  public static final int icon_live_lv_fg_10 = 0x7f0e021e;
  public static final int icon_location = 0x7f0e0221;
  public static final int icon_location1 = 0x7f0e0222;
  public static final int icon_location2 = 0x7f0e0223;
  public static final int icon_location_male = 0x7f0e0224;
  public static final int icon_location_photo = 0x7f0e0225;
  public static final int icon_location_red = 0x7f0e0226;
  public static final int icon_location_write = 0x7f0e0227;
  public static final int icon_main_auth = 0x7f0e0233;
  public static final int icon_make_money = 0x7f0e0237;
  public static final int icon_message = 0x7f0e023c;
  public static final int icon_mian_fei_chat = 0x7f0e023d;
  public static final int icon_mine_avatar = 0x7f0e023e;
  public static final int icon_mongue = 0x7f0e0241;
  public static final int icon_more_setting = 0x7f0e0247;
  public static final int icon_nan_blue = 0x7f0e0250;
  /**
   * The noble icons 01 to 03 are contiguous, from 0x7f0e025c to 0x7f0e025e. icon_noble_level and
   * icon_noble_small follow directly at 0x7f0e025f and 0x7f0e0260, so stepping past 03 gives a
   * valid but different field rather than an invalid value.
   */
  public static final int icon_noble_01 = 0x7f0e025c;
  public static final int icon_noble_02 = 0x7f0e025d;
  public static final int icon_noble_03 = 0x7f0e025e;
  public static final int icon_noble_level = 0x7f0e025f;
  public static final int icon_noble_small = 0x7f0e0260;
  public static final int icon_nv_pink = 0x7f0e0264;
  public static final int icon_online = 0x7f0e0266;
  public static final int icon_permission_title_bg = 0x7f0e026e;
  public static final int icon_phone_login = 0x7f0e0275;
  public static final int icon_pink_xin = 0x7f0e027a;
  public static final int icon_prefere_title = 0x7f0e0282;
  public static final int icon_prefere_youhui = 0x7f0e0283;
  public static final int icon_real_authed = 0x7f0e0295;
  public static final int icon_recorder = 0x7f0e029d;
  public static final int icon_red_bao_bg = 0x7f0e029e;
  public static final int icon_red_bao_kai = 0x7f0e029f;
  public static final int icon_red_bao_success_bg = 0x7f0e02a0;
  public static final int icon_red_dating = 0x7f0e02a3;
  public static final int icon_red_xin = 0x7f0e02a7;
  public static final int icon_right = 0x7f0e02af;
  public static final int icon_right_pink = 0x7f0e02b2;
  public static final int icon_right_task = 0x7f0e02b3;
  public static final int icon_search = 0x7f0e02ba;
  public static final int icon_select_number_normal = 0x7f0e02c1;
  public static final int icon_select_number_select = 0x7f0e02c2;
  public static final int icon_send = 0x7f0e02c4;
  public static final int icon_shandian = 0x7f0e02c7;
  /**
   * The plain left sound frames alternate with their white variants. Plain frames therefore step
   * by 2 (0x7f0e02dc, 0x7f0e02de, 0x7f0e02e0), and white frames also step by 2, starting from
   * 0x7f0e02dd. The right frames 1..3 step by 1 from 0x7f0e02e2, so a frame index needs a separate
   * table for each side.
   */
  public static final int icon_sound_left_1 = 0x7f0e02dc;
  public static final int icon_sound_left_1_white = 0x7f0e02dd;
  public static final int icon_sound_left_2 = 0x7f0e02de;
  public static final int icon_sound_left_2_white = 0x7f0e02df;
  public static final int icon_sound_left_3 = 0x7f0e02e0;
  public static final int icon_sound_left_3_white = 0x7f0e02e1;
  public static final int icon_sound_right_1 = 0x7f0e02e2;
  public static final int icon_sound_right_2 = 0x7f0e02e3;
  public static final int icon_sound_right_3 = 0x7f0e02e4;
  public static final int icon_speed_back = 0x7f0e02e9;
  public static final int icon_speed_bg = 0x7f0e02ea;
  public static final int icon_start = 0x7f0e02ed;
  public static final int icon_task_item_bg = 0x7f0e02fa;
  public static final int icon_task_item_select = 0x7f0e02fb;
  public static final int icon_task_item_select_bg = 0x7f0e02fc;
  public static final int icon_task_item_unselect = 0x7f0e02fd;
  public static final int icon_title_back = 0x7f0e0304;
  public static final int icon_toady_yuanfen = 0x7f0e0306;
  public static final int icon_tochat = 0x7f0e0307;
  public static final int icon_tochat_new = 0x7f0e0308;
  public static final int icon_today_select = 0x7f0e030f;
  public static final int icon_top_add = 0x7f0e0311;
  public static final int icon_top_bg = 0x7f0e0312;
  public static final int icon_top_call = 0x7f0e0315;
  public static final int icon_top_camera = 0x7f0e0316;
  public static final int icon_top_close = 0x7f0e0317;
  public static final int icon_top_close_white = 0x7f0e0318;
  public static final int icon_top_emoticon = 0x7f0e0319;
  public static final int icon_top_end = 0x7f0e031a;
  public static final int icon_top_end_ava = 0x7f0e031b;
  public static final int icon_top_gift = 0x7f0e031c;
  public static final int icon_top_image = 0x7f0e031d;
  public static final int icon_top_start = 0x7f0e0321;
  public static final int icon_top_start_ava = 0x7f0e0322;
  public static final int icon_topic_chatinput = 0x7f0e0323;
  public static final int icon_up_jiao = 0x7f0e0329;
  public static final int icon_video = 0x7f0e0347;
  public static final int icon_video_option = 0x7f0e035b;
  public static final int icon_video_option_unselect = 0x7f0e035c;
  public static final int icon_video_speed = 0x7f0e0364;
  public static final int icon_vip = 0x7f0e0371;
  public static final int icon_vip_gift_normal = 0x7f0e0374;
  public static final int icon_vip_gift_select = 0x7f0e0375;
  public static final int icon_vip_prefere_bg = 0x7f0e0378;
  public static final int icon_voice = 0x7f0e037f;
  public static final int icon_voice_cancel = 0x7f0e0380;
  /**
   * The seven voice-level values follow the alphabetical order of the spelled-out level words, not
   * the levels themselves: five is 0x7f0e0383, four 0x7f0e0384, one 0x7f0e0385, seven 0x7f0e0386,
   * six 0x7f0e0387, three 0x7f0e0388 and two 0x7f0e0389. A level must go through an explicit
   * mapping. Adding level - 1 to icon_voice_level_one gives 0x7f0e0386 for level 2, which is the
   * seven field.
   */
  public static final int icon_voice_level_five = 0x7f0e0383;
  public static final int icon_voice_level_four = 0x7f0e0384;
  public static final int icon_voice_level_one = 0x7f0e0385;
  public static final int icon_voice_level_seven = 0x7f0e0386;
  public static final int icon_voice_level_six = 0x7f0e0387;
  public static final int icon_voice_level_three = 0x7f0e0388;
  public static final int icon_voice_level_two = 0x7f0e0389;
  public static final int icon_voice_to_short = 0x7f0e0395;
  public static final int icon_wechat = 0x7f0e0397;
  public static final int icon_wechat_login = 0x7f0e0399;
  public static final int icon_with_certification = 0x7f0e039c;
  public static final int icon_with_certification_male = 0x7f0e039d;
  public static final int icon_xuanze = 0x7f0e03a1;
  public static final int icon_yin_ying = 0x7f0e03a2;
  public static final int icon_zhuanshi = 0x7f0e03a6;
  public static final int ios_thumb_disable_barrage = 0x7f0e03a9;
  public static final int ios_thumb_disable_top = 0x7f0e03aa;
  public static final int net_error = 0x7f0e03ae;
  public static final int percent_wave = 0x7f0e03b1;
  /**
   * Each pop_ shape has a normal field and a pressed field on adjacent values, with normal first;
   * for example, pop_first_normal is 0x7f0e03b2 and pop_first_pressed is 0x7f0e03b3. The four
   * pairs run first, last, middle, single, ending at 0x7f0e03b9.
   */
  public static final int pop_first_normal = 0x7f0e03b2;
  public static final int pop_first_pressed = 0x7f0e03b3;
  public static final int pop_last_normal = 0x7f0e03b4;
  public static final int pop_last_pressed = 0x7f0e03b5;
  public static final int pop_middle_normal = 0x7f0e03b6;
  public static final int pop_middle_pressed = 0x7f0e03b7;
  public static final int pop_single_normal = 0x7f0e03b8;
  public static final int pop_single_pressed = 0x7f0e03b9;
  public static final int refresh = 0x7f0e03ba;
  /**
   * The twelve spinner values follow the text order of the names, so spinner_10 and spinner_11 sit
   * between spinner_1 and spinner_2. spinner_0 is 0x7f0e03bb, spinner_1 is 0x7f0e03bc, spinner_10
   * is 0x7f0e03bd and spinner_2 is 0x7f0e03bf. Adding a frame number to spinner_0 goes wrong from
   * frame 2 on, since spinner_0 + 2 gives 0x7f0e03bd, which is spinner_10. Build any frame
   * sequence from the named fields in the numeric order of their suffixes.
   */
  public static final int spinner_0 = 0x7f0e03bb;
  public static final int spinner_1 = 0x7f0e03bc;
  public static final int spinner_10 = 0x7f0e03bd;
  public static final int spinner_11 = 0x7f0e03be;
  public static final int spinner_2 = 0x7f0e03bf;
  public static final int spinner_3 = 0x7f0e03c0;
  public static final int spinner_4 = 0x7f0e03c1;
  public static final int spinner_5 = 0x7f0e03c2;
  public static final int spinner_6 = 0x7f0e03c3;
  public static final int spinner_7 = 0x7f0e03c4;
  public static final int spinner_8 = 0x7f0e03c5;
  public static final int spinner_9 = 0x7f0e03c6;
  /**
   * This is the highest value in the list, 0x7f0e03c7. The lower half of every field lies in
   * 0x0000..0x03c7, so all of them fit in 16 bits under the shared 0x7f0e upper half.
   */
  public static final int title_bg_black = 0x7f0e03c7;

  /**
   * This is the only constructor and it is private and empty, so no code outside the class can
   * create an instance. All access goes through the static fields.
   */
  private R$mipmap() {}
}
