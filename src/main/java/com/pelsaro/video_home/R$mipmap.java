/*
 * Holds int constants that each name one Android mipmap resource by its 32-bit resource ID. Every
 * value here has 0x7f as its top byte and 0x0d as its second byte, so only the low 16 bits differ
 * between entries. Each field is a static final int set from a constant expression, so the Java
 * compiler copies the value into any class that reads it. A changed value therefore reaches only
 * code recompiled against this class. The class keeps no state, runs no logic and needs no call
 * order.
 */
package com.pelsaro.video_home;

/**
 * The class is final and its constructor at the end is private, so it can neither be subclassed
 * nor instantiated; its constants are the only thing it offers. The low 16 bits rise as the names
 * go down the file, but they skip values (for example 0x0000 is followed by 0x0004). Code should
 * refer to each constant by name and not compute one ID from another by adding offsets.
 */
public final class R$mipmap {
  /**
   * At low bits 0x0000, this is the smallest value in the class, so any range check over these IDs
   * must start here and include it.
   */
  public static final int audio_play_placeholder = 0x7f0d0000;

  /**
   * The low bits jump from 0x0000 to 0x0004 at this entry, so the values 0x7f0d0001 to 0x7f0d0003
   * are not any constant in this class. Adding one to the previous ID does not reach this one.
   */
  public static final int bg_call_dialog = 0x7f0d0004;

  /**
   * The five bg_charm_N constants sit two apart (0x0005, 0x0007, 0x0009, 0x000b, 0x000d), not one.
   * A lookup written as bg_charm_1 + (n - 1) would give 0x7f0d0006 for n = 2, which matches no
   * constant here. Select them by name, for example through a switch or an array literal.
   */
  public static final int bg_charm_1 = 0x7f0d0005;

  public static final int bg_charm_2 = 0x7f0d0007;

  public static final int bg_charm_3 = 0x7f0d0009;

  public static final int bg_charm_4 = 0x7f0d000b;

  public static final int bg_charm_5 = 0x7f0d000d;

  /**
   * 0x0011 follows 0x000d from the bg_charm group, so this entry is not adjacent to the group
   * before it either.
   */
  public static final int bg_chat_list_empty = 0x7f0d0011;

  public static final int bg_fans_empty = 0x7f0d0017;

  /**
   * Like the bg_charm group, bg_fortune_1 to bg_fortune_5 step by two: 0x0018, 0x001a, 0x001c,
   * 0x001e, 0x0020. So bg_fortune_3 is bg_fortune_1 + 4, not + 2. Any index-to-ID mapping has to
   * list the five constants explicitly.
   */
  public static final int bg_fortune_1 = 0x7f0d0018;

  public static final int bg_fortune_2 = 0x7f0d001a;

  public static final int bg_fortune_3 = 0x7f0d001c;

  public static final int bg_fortune_4 = 0x7f0d001e;

  public static final int bg_fortune_5 = 0x7f0d0020;

  /**
   * Unlike the two groups above, bg_gift_combox_1 to bg_gift_combox_5 are contiguous at 0x0022 to
   * 0x0026. Here bg_gift_combox_1 + (n - 1) happens to match for n from 1 to 5 (n = 4 gives
   * 0x0025). This holds only for the current values, which move whenever the set of entries
   * changes.
   */
  public static final int bg_gift_combox_1 = 0x7f0d0022;

  public static final int bg_gift_combox_2 = 0x7f0d0023;

  public static final int bg_gift_combox_3 = 0x7f0d0024;

  public static final int bg_gift_combox_4 = 0x7f0d0025;

  public static final int bg_gift_combox_5 = 0x7f0d0026;

  public static final int bg_group_chat_top = 0x7f0d0028;

  public static final int bg_launcher = 0x7f0d0029;

  public static final int bg_launcher_nv = 0x7f0d002a;

  public static final int bg_member_coming = 0x7f0d002c;

  public static final int bg_noble_member_coming = 0x7f0d002e;

  /**
   * The bg_sign_in and bg_sign_succeed entries run 0x0030 to 0x0036 without gaps, ordered by full
   * name. bg_sign_in_btn (0x0031) therefore comes before bg_sign_in_reality (0x0032), not grouped
   * by any other meaning.
   */
  public static final int bg_sign_in = 0x7f0d0030;

  public static final int bg_sign_in_btn = 0x7f0d0031;

  public static final int bg_sign_in_reality = 0x7f0d0032;

  public static final int bg_sign_in_success = 0x7f0d0033;

  public static final int bg_sign_in_vip = 0x7f0d0034;

  public static final int bg_sign_succeed = 0x7f0d0035;

  public static final int bg_sign_succeed_btn = 0x7f0d0036;

  public static final int bg_thumb = 0x7f0d0038;

  public static final int bg_today_fate = 0x7f0d0039;

  public static final int bg_top_title = 0x7f0d003a;

  public static final int bg_update_version_head = 0x7f0d003b;

  public static final int close_icon_white = 0x7f0d003f;

  public static final int dynamic_play_audio = 0x7f0d0040;

  public static final int dynamic_stop_audio = 0x7f0d0041;

  public static final int icon_accost_redheart = 0x7f0d0046;

  public static final int icon_accost_select = 0x7f0d0047;

  public static final int icon_accost_unselect = 0x7f0d0048;

  public static final int icon_add = 0x7f0d0049;

  public static final int icon_add_album = 0x7f0d004a;

  public static final int icon_again = 0x7f0d004d;

  public static final int icon_again_select = 0x7f0d004e;

  public static final int icon_again_unselect = 0x7f0d004f;

  public static final int icon_alipay = 0x7f0d0053;

  public static final int icon_appearance = 0x7f0d0055;

  public static final int icon_atv_common_words = 0x7f0d0058;

  public static final int icon_audio = 0x7f0d0059;

  public static final int icon_audio_call = 0x7f0d005b;

  public static final int icon_audio_fore = 0x7f0d005e;

  public static final int icon_audio_left = 0x7f0d0060;

  public static final int icon_audio_location = 0x7f0d0062;

  public static final int icon_audio_mute_momal = 0x7f0d0063;

  public static final int icon_audio_mute_momal_new = 0x7f0d0064;

  public static final int icon_audio_mute_momal_video = 0x7f0d0065;

  public static final int icon_audio_mute_select = 0x7f0d0066;

  public static final int icon_audio_mute_select_video = 0x7f0d0067;

  /**
   * The three word-numbered entries icon_audio_one, icon_audio_three and icon_audio_two are
   * ordered by spelling, not by the number they name. Their values are 0x0068, 0x0071 and 0x0072,
   * so one is not even adjacent to the other two. Code that steps through them must name each one.
   */
  public static final int icon_audio_one = 0x7f0d0068;

  public static final int icon_audio_option = 0x7f0d0069;

  public static final int icon_audio_option_unselect = 0x7f0d006a;

  public static final int icon_audio_play = 0x7f0d006c;

  public static final int icon_audio_right = 0x7f0d006d;

  public static final int icon_audio_speed_bg = 0x7f0d006e;

  public static final int icon_audio_three = 0x7f0d0071;

  public static final int icon_audio_two = 0x7f0d0072;

  public static final int icon_auth_audio_chatinput = 0x7f0d0075;

  public static final int icon_auth_bg_white = 0x7f0d0076;

  public static final int icon_auth_call_chatinput = 0x7f0d0077;

  public static final int icon_auth_gift_chatinput = 0x7f0d0078;

  public static final int icon_auth_gift_select = 0x7f0d0079;

  public static final int icon_auth_image_chatinput = 0x7f0d007a;

  public static final int icon_auth_jianpan_chatinput = 0x7f0d007b;

  public static final int icon_auth_zuanshi = 0x7f0d007c;

  public static final int icon_authnovideo = 0x7f0d007e;

  public static final int icon_avatar_bg = 0x7f0d007f;

  public static final int icon_avatar_center = 0x7f0d0082;

  public static final int icon_back_black = 0x7f0d0086;

  public static final int icon_back_right = 0x7f0d0088;

  public static final int icon_banded = 0x7f0d0089;

  public static final int icon_beauty = 0x7f0d008c;

  /**
   * This entry holds 0x0090 and sits before icon_bottom_end at 0x0091, even though its name would
   * sort after it. The numeric order of IDs is therefore not guaranteed to match the alphabetical
   * order of names, and neither order should be relied on.
   */
  public static final int icon_bottom_jallalix_bg = 0x7f0d0090;

  public static final int icon_bottom_end = 0x7f0d0091;

  public static final int icon_bottom_end_ava = 0x7f0d0092;

  public static final int icon_bottom_start = 0x7f0d0093;

  public static final int icon_bottom_start_ava = 0x7f0d0094;

  public static final int icon_boy = 0x7f0d0095;

  public static final int icon_boy_blue = 0x7f0d0096;

  public static final int icon_boy_diamonds = 0x7f0d0097;

  public static final int icon_bronze_medal_bg = 0x7f0d009c;

  public static final int icon_busy = 0x7f0d009e;

  public static final int icon_call_answer_audio = 0x7f0d009f;

  public static final int icon_call_answer_video = 0x7f0d00a0;

  public static final int icon_call_audio_chatinput = 0x7f0d00a1;

  public static final int icon_call_change = 0x7f0d00a2;

  public static final int icon_call_chatinput = 0x7f0d00a3;

  public static final int icon_call_record_in = 0x7f0d00a6;

  public static final int icon_call_record_out = 0x7f0d00a7;

  public static final int icon_call_reverse = 0x7f0d00a9;

  public static final int icon_call_video_chatinput = 0x7f0d00aa;

  public static final int icon_call_vip = 0x7f0d00ab;

  public static final int icon_camera_open = 0x7f0d00af;

  public static final int icon_center_laba = 0x7f0d00b3;

  public static final int icon_center_yuan = 0x7f0d00b4;

  public static final int icon_change_another_one = 0x7f0d00b5;

  public static final int icon_charm_close = 0x7f0d00bc;

  public static final int icon_charm_frame = 0x7f0d00bd;

  public static final int icon_chat = 0x7f0d00bf;

  public static final int icon_chat_bottom_content = 0x7f0d00c4;

  public static final int icon_chat_camera = 0x7f0d00c5;

  public static final int icon_chat_exechange = 0x7f0d00c9;

  public static final int icon_chat_gift = 0x7f0d00ca;

  public static final int icon_chat_identity = 0x7f0d00cb;

  public static final int icon_chat_image = 0x7f0d00cc;

  public static final int icon_chat_picture = 0x7f0d00d0;

  public static final int icon_chat_pipei_yuan = 0x7f0d00d1;

  public static final int icon_chat_red_bao = 0x7f0d00d2;

  public static final int icon_chat_top_tip = 0x7f0d00d7;

  public static final int icon_chat_voice = 0x7f0d00de;

  public static final int icon_chat_white_back = 0x7f0d00df;

  /**
   * As with the entry at 0x0090, these two names sit between icon_chat_white_back (0x00df) and
   * icon_circle_avatar_default (0x00e5) by value, not by name. Read their IDs from the fields, not
   * from their position in the list.
   */
  public static final int icon_jallalix_select = 0x7f0d00e3;

  public static final int icon_jallalix_unselect = 0x7f0d00e4;

  public static final int icon_circle_avatar_default = 0x7f0d00e5;

  public static final int icon_close = 0x7f0d00e7;

  public static final int icon_close_redpacket = 0x7f0d00e8;

  public static final int icon_common_more = 0x7f0d00e9;

  public static final int icon_contrast = 0x7f0d00eb;

  public static final int icon_cover_yinying = 0x7f0d00f0;

  public static final int icon_cupid_close = 0x7f0d00f4;

  public static final int icon_cupid_kai = 0x7f0d00f5;

  public static final int icon_dating = 0x7f0d00f7;

  public static final int icon_default_avatar = 0x7f0d00f8;

  public static final int icon_default_avatar_woman = 0x7f0d00f9;

  public static final int icon_default_gift = 0x7f0d00fa;

  public static final int icon_delete_image = 0x7f0d00fc;

  public static final int icon_dialog_bottom_close = 0x7f0d0100;

  public static final int icon_dialog_close = 0x7f0d0101;

  public static final int icon_dialog_diamond = 0x7f0d0102;

  public static final int icon_dialog_loading_img = 0x7f0d0103;

  public static final int icon_dialog_love = 0x7f0d0104;

  public static final int icon_dialog_narrow = 0x7f0d0105;

  public static final int icon_dialog_status_lock = 0x7f0d0106;

  public static final int icon_dialog_today_fate_close = 0x7f0d0107;

  public static final int icon_dialog_video_fuzzy = 0x7f0d0109;

  public static final int icon_diamond = 0x7f0d010a;

  public static final int icon_diamond_give_bg = 0x7f0d010b;

  public static final int icon_diamond_select = 0x7f0d010c;

  public static final int icon_diamonds = 0x7f0d010d;

  public static final int icon_diamonds_alpha = 0x7f0d010e;

  public static final int icon_diamonds_p = 0x7f0d010f;

  public static final int icon_diamonds_recharge = 0x7f0d0110;

  public static final int icon_dice = 0x7f0d0111;

  public static final int icon_down_jiao = 0x7f0d0114;

  public static final int icon_dynamic_comment = 0x7f0d011b;

  public static final int icon_dynamic_like = 0x7f0d0122;

  public static final int icon_dynamic_more = 0x7f0d0123;

  public static final int icon_dynamic_unlike = 0x7f0d0128;

  public static final int icon_emoticon_delete = 0x7f0d0134;

  public static final int icon_emotion_group = 0x7f0d0135;

  public static final int icon_exchange_location = 0x7f0d0138;

  public static final int icon_exchange_wechat = 0x7f0d0139;

  public static final int icon_exit = 0x7f0d013a;

  public static final int icon_exit_msg_bg = 0x7f0d013b;

  public static final int icon_exit_nv = 0x7f0d013c;

  public static final int icon_exit_unread_chat_bg = 0x7f0d013d;

  public static final int icon_expression = 0x7f0d013e;

  public static final int icon_extension_audio = 0x7f0d013f;

  public static final int icon_extension_camera = 0x7f0d0140;

  public static final int icon_extension_gift = 0x7f0d0141;

  public static final int icon_extension_image = 0x7f0d0142;

  public static final int icon_extension_video = 0x7f0d0143;

  public static final int icon_fj_audio_chatinpu = 0x7f0d0146;

  public static final int icon_fj_call_chatinput = 0x7f0d0147;

  public static final int icon_fj_emoji = 0x7f0d0148;

  public static final int icon_fj_image = 0x7f0d0149;

  public static final int icon_float_audio = 0x7f0d014a;

  public static final int icon_float_audio_purple = 0x7f0d014b;

  public static final int icon_follow = 0x7f0d014c;

  public static final int icon_fortune_frame = 0x7f0d0150;

  /**
   * icon_fortune_lv_bg_01 to _10 are contiguous at 0x0151 to 0x015a. The zero-padded suffix keeps
   * spelling order equal to numeric order. The matching _fg_ entries follow at 0x015b to 0x0164,
   * so with the current values fg_NN equals bg_NN + 10 (bg_03 at 0x0153, fg_03 at 0x015d). That
   * relation is a consequence of the current entry set, not a rule the class enforces.
   */
  public static final int icon_fortune_lv_bg_01 = 0x7f0d0151;

  public static final int icon_fortune_lv_bg_02 = 0x7f0d0152;

  public static final int icon_fortune_lv_bg_03 = 0x7f0d0153;

  public static final int icon_fortune_lv_bg_04 = 0x7f0d0154;

  public static final int icon_fortune_lv_bg_05 = 0x7f0d0155;

  public static final int icon_fortune_lv_bg_06 = 0x7f0d0156;

  public static final int icon_fortune_lv_bg_07 = 0x7f0d0157;

  public static final int icon_fortune_lv_bg_08 = 0x7f0d0158;

  public static final int icon_fortune_lv_bg_09 = 0x7f0d0159;

  public static final int icon_fortune_lv_bg_10 = 0x7f0d015a;

  public static final int icon_fortune_lv_fg_01 = 0x7f0d015b;

  public static final int icon_fortune_lv_fg_02 = 0x7f0d015c;

  public static final int icon_fortune_lv_fg_03 = 0x7f0d015d;

  public static final int icon_fortune_lv_fg_04 = 0x7f0d015e;

  public static final int icon_fortune_lv_fg_05 = 0x7f0d015f;

  public static final int icon_fortune_lv_fg_06 = 0x7f0d0160;

  public static final int icon_fortune_lv_fg_07 = 0x7f0d0161;

  public static final int icon_fortune_lv_fg_08 = 0x7f0d0162;

  public static final int icon_fortune_lv_fg_09 = 0x7f0d0163;

  public static final int icon_fortune_lv_fg_10 = 0x7f0d0164;

  /**
   * icon_game_msg_dice_1 to _6 are contiguous at 0x0168 to 0x016d. So for n from 1 to 6, dice_1 +
   * (n - 1) gives dice_n with today's values; for example n = 4 gives 0x016b. A value of n outside
   * 1..6 would land on a finger entry (n = 7 gives 0x016e) or beyond, not an error.
   */
  public static final int icon_game_msg_dice_1 = 0x7f0d0168;

  public static final int icon_game_msg_dice_2 = 0x7f0d0169;

  public static final int icon_game_msg_dice_3 = 0x7f0d016a;

  public static final int icon_game_msg_dice_4 = 0x7f0d016b;

  public static final int icon_game_msg_dice_5 = 0x7f0d016c;

  public static final int icon_game_msg_dice_6 = 0x7f0d016d;

  /**
   * icon_game_msg_finger_1 to _3 follow the dice group directly at 0x016e to 0x0170. Arithmetic
   * that overruns the dice range silently returns one of these IDs instead.
   */
  public static final int icon_game_msg_finger_1 = 0x7f0d016e;

  public static final int icon_game_msg_finger_2 = 0x7f0d016f;

  public static final int icon_game_msg_finger_3 = 0x7f0d0170;

  public static final int icon_gameing_default_avatar = 0x7f0d0171;

  public static final int icon_gameing_frame = 0x7f0d0172;

  public static final int icon_gameing_frame_bg = 0x7f0d0173;

  public static final int icon_general_dialog_check_normal = 0x7f0d0175;

  public static final int icon_general_dialog_check_select = 0x7f0d0176;

  public static final int icon_general_gift_normal = 0x7f0d0177;

  public static final int icon_general_gift_select = 0x7f0d0178;

  public static final int icon_gengduo = 0x7f0d017e;

  public static final int icon_get_cash = 0x7f0d017f;

  public static final int icon_gift_auth_item_select_bg = 0x7f0d0181;

  public static final int icon_gift_default = 0x7f0d0183;

  public static final int icon_gift_item_select_bg = 0x7f0d0184;

  public static final int icon_gift_item_unselect_bg = 0x7f0d0185;

  public static final int icon_gift_send = 0x7f0d0187;

  public static final int icon_gift_type_normal = 0x7f0d0188;

  public static final int icon_gift_type_select = 0x7f0d0189;

  public static final int icon_gift_vip_tag = 0x7f0d018a;

  public static final int icon_giftnameing_bg = 0x7f0d018b;

  public static final int icon_giftnameing_flag = 0x7f0d018c;

  public static final int icon_giftview_select = 0x7f0d018e;

  public static final int icon_girl = 0x7f0d018f;

  public static final int icon_girl_pink = 0x7f0d0191;

  public static final int icon_girls_xin = 0x7f0d0193;

  public static final int icon_gold_medal_bg = 0x7f0d0196;

  public static final int icon_group_center = 0x7f0d0199;

  public static final int icon_group_center_xin = 0x7f0d019a;

  public static final int icon_group_left_one = 0x7f0d019d;

  public static final int icon_group_left_two = 0x7f0d019e;

  public static final int icon_group_night = 0x7f0d01a1;

  public static final int icon_group_night_bg = 0x7f0d01a2;

  public static final int icon_group_right_one = 0x7f0d01a4;

  public static final int icon_group_right_two = 0x7f0d01a5;

  public static final int icon_guardianangel = 0x7f0d01af;

  public static final int icon_guessing_game = 0x7f0d01b0;

  public static final int icon_guidance_close = 0x7f0d01b1;

  public static final int icon_guide_chat_charge_finish = 0x7f0d01b7;

  public static final int icon_guide_finish = 0x7f0d01ba;

  public static final int icon_guide_nextone = 0x7f0d01bc;

  public static final int icon_guide_page = 0x7f0d01be;

  public static final int icon_hang_up = 0x7f0d01d3;

  public static final int icon_hang_up_new = 0x7f0d01d4;

  public static final int icon_hangup_video = 0x7f0d01d5;

  public static final int icon_history = 0x7f0d01d8;

  public static final int icon_home_default = 0x7f0d01d9;

  public static final int icon_home_scroll_top = 0x7f0d01dc;

  public static final int icon_honorable = 0x7f0d01de;

  public static final int icon_huafei = 0x7f0d01df;

  public static final int icon_identity = 0x7f0d01e1;

  public static final int icon_image_add = 0x7f0d01e2;

  public static final int icon_image_in_review = 0x7f0d01e3;

  public static final int icon_input_cancle = 0x7f0d01e4;

  public static final int icon_input_gift = 0x7f0d01e5;

  public static final int icon_intimacy_chat = 0x7f0d01e6;

  public static final int icon_intimacy_empty = 0x7f0d01e9;

  public static final int icon_item_right = 0x7f0d01f4;

  public static final int icon_jia_add = 0x7f0d01f6;

  public static final int icon_jiantou_down = 0x7f0d01f7;

  public static final int icon_keyboard = 0x7f0d01f8;

  public static final int icon_keyboard_group = 0x7f0d01f9;

  public static final int icon_label = 0x7f0d01fa;

  public static final int icon_lack_diamond = 0x7f0d01fb;

  public static final int icon_left_task = 0x7f0d01fc;

  /**
   * icon_level_bg, icon_level_bg2 and icon_level_bg3 sit at 0x01fe, 0x01ff and 0x0200. The first
   * has no digit suffix, so mapping a level number to these IDs needs a special case for the
   * unsuffixed name.
   */
  public static final int icon_level_bg = 0x7f0d01fe;

  public static final int icon_level_bg2 = 0x7f0d01ff;

  public static final int icon_level_bg3 = 0x7f0d0200;

  public static final int icon_level_diamond = 0x7f0d0201;

  public static final int icon_level_icon = 0x7f0d0202;

  public static final int icon_level_icon2 = 0x7f0d0203;

  public static final int icon_lightening_normal = 0x7f0d0204;

  public static final int icon_lightening_select = 0x7f0d0205;

  public static final int icon_liji_kaitong = 0x7f0d0206;

  public static final int icon_like_red = 0x7f0d020a;

  /**
   * icon_live_lv_bg_01 to _10 occupy 0x020b to 0x0214 and the _fg_ set occupies 0x0215 to 0x021e.
   * With these values, fg_NN = bg_NN + 10, the same shape as the fortune level group (bg_10 at
   * 0x0214, fg_10 at 0x021e). The two families are otherwise unrelated in value.
   */
  public static final int icon_live_lv_bg_01 = 0x7f0d020b;

  public static final int icon_live_lv_bg_02 = 0x7f0d020c;

  public static final int icon_live_lv_bg_03 = 0x7f0d020d;

  public static final int icon_live_lv_bg_04 = 0x7f0d020e;

  public static final int icon_live_lv_bg_05 = 0x7f0d020f;

  public static final int icon_live_lv_bg_06 = 0x7f0d0210;

  public static final int icon_live_lv_bg_07 = 0x7f0d0211;

  public static final int icon_live_lv_bg_08 = 0x7f0d0212;

  public static final int icon_live_lv_bg_09 = 0x7f0d0213;

  public static final int icon_live_lv_bg_10 = 0x7f0d0214;

  public static final int icon_live_lv_fg_01 = 0x7f0d0215;

  public static final int icon_live_lv_fg_02 = 0x7f0d0216;

  public static final int icon_live_lv_fg_03 = 0x7f0d0217;

  public static final int icon_live_lv_fg_04 = 0x7f0d0218;

  public static final int icon_live_lv_fg_05 = 0x7f0d0219;

  public static final int icon_live_lv_fg_06 = 0x7f0d021a;

  public static final int icon_live_lv_fg_07 = 0x7f0d021b;

  public static final int icon_live_lv_fg_08 = 0x7f0d021c;

  public static final int icon_live_lv_fg_09 = 0x7f0d021d;

  public static final int icon_live_lv_fg_10 = 0x7f0d021e;

  /**
   * icon_location, icon_location1 and icon_location2 are 0x0221, 0x0222 and 0x0223. The unsuffixed
   * name takes the lowest value, so a suffix of N maps to icon_location + N only while these three
   * stay adjacent.
   */
  public static final int icon_location = 0x7f0d0221;

  public static final int icon_location1 = 0x7f0d0222;

  public static final int icon_location2 = 0x7f0d0223;

  public static final int icon_location_male = 0x7f0d0224;

  public static final int icon_location_photo = 0x7f0d0225;

  public static final int icon_location_red = 0x7f0d0226;

  public static final int icon_location_write = 0x7f0d0227;

  public static final int icon_login_phone = 0x7f0d022b;

  public static final int icon_love = 0x7f0d022e;

  public static final int icon_love_red = 0x7f0d022f;

  public static final int icon_love_xian = 0x7f0d0230;

  public static final int icon_main_auth = 0x7f0d0233;

  public static final int icon_main_location = 0x7f0d0236;

  public static final int icon_make_money = 0x7f0d0237;

  public static final int icon_manger = 0x7f0d0239;

  public static final int icon_manger_empty = 0x7f0d023a;

  public static final int icon_menu = 0x7f0d023b;

  public static final int icon_message = 0x7f0d023c;

  public static final int icon_mian_fei_chat = 0x7f0d023d;

  public static final int icon_mine_avatar = 0x7f0d023e;

  public static final int icon_mongue = 0x7f0d0241;

  public static final int icon_more_payset = 0x7f0d0245;

  public static final int icon_more_setting = 0x7f0d0247;

  public static final int icon_msg_bubble_group_left = 0x7f0d0248;

  public static final int icon_msg_bubble_group_right = 0x7f0d0249;

  public static final int icon_msg_bubble_left = 0x7f0d024a;

  public static final int icon_msg_bubble_right = 0x7f0d024b;

  public static final int icon_nan_blue = 0x7f0d0250;

  public static final int icon_nearby_open_location_cancel = 0x7f0d0254;

  public static final int icon_new_user_raw = 0x7f0d0255;

  public static final int icon_newuser_audio = 0x7f0d0258;

  public static final int icon_newuser_mon = 0x7f0d0259;

  public static final int icon_no_appearance = 0x7f0d025b;

  /**
   * icon_noble_01 to _03 are contiguous at 0x025c to 0x025e, with zero-padded suffixes keeping
   * spelling and numeric order the same.
   */
  public static final int icon_noble_01 = 0x7f0d025c;

  public static final int icon_noble_02 = 0x7f0d025d;

  public static final int icon_noble_03 = 0x7f0d025e;

  public static final int icon_noble_level = 0x7f0d025f;

  public static final int icon_noble_small = 0x7f0d0260;

  public static final int icon_nv_pink = 0x7f0d0264;

  public static final int icon_online = 0x7f0d0266;

  public static final int icon_open_red_packet = 0x7f0d0267;

  public static final int icon_package_vip_bg = 0x7f0d0268;

  public static final int icon_permission_title_bg = 0x7f0d026e;

  public static final int icon_picture_jallalix = 0x7f0d0276;

  public static final int icon_picture_wechat = 0x7f0d0277;

  public static final int icon_pink_heart = 0x7f0d0279;

  public static final int icon_pink_xin = 0x7f0d027a;

  public static final int icon_prefere_title = 0x7f0d0282;

  public static final int icon_prefere_youhui = 0x7f0d0283;

  public static final int icon_preview_gift_qin = 0x7f0d0285;

  public static final int icon_preview_like_select = 0x7f0d0286;

  public static final int icon_preview_like_unselect = 0x7f0d0287;

  public static final int icon_product_select = 0x7f0d0288;

  public static final int icon_question_mark = 0x7f0d028d;

  public static final int icon_ranking_empty = 0x7f0d028f;

  /**
   * The ranking entries use word suffixes sorted by spelling. one is 0x0290, three is 0x0291 and
   * two is 0x0292. So ranking_one + 1 gives the constant named three, not two. Map rank numbers to
   * these names one by one.
   */
  public static final int icon_ranking_one = 0x7f0d0290;

  public static final int icon_ranking_three = 0x7f0d0291;

  public static final int icon_ranking_two = 0x7f0d0292;

  public static final int icon_real_authed = 0x7f0d0295;

  public static final int icon_real_authed_gril = 0x7f0d0296;

  public static final int icon_recharge_bg = 0x7f0d0299;

  public static final int icon_recharge_commen_close = 0x7f0d029a;

  public static final int icon_recharge_diamonds_close = 0x7f0d029b;

  public static final int icon_recorder = 0x7f0d029d;

  public static final int icon_red_bao_bg = 0x7f0d029e;

  public static final int icon_red_bao_kai = 0x7f0d029f;

  public static final int icon_red_bao_success_bg = 0x7f0d02a0;

  public static final int icon_red_dating = 0x7f0d02a3;

  public static final int icon_red_packet_bg = 0x7f0d02a4;

  public static final int icon_red_packet_expired = 0x7f0d02a5;

  public static final int icon_red_packet_open_bg = 0x7f0d02a6;

  public static final int icon_red_xin = 0x7f0d02a7;

  public static final int icon_redness_normal = 0x7f0d02a8;

  public static final int icon_redness_select = 0x7f0d02a9;

  public static final int icon_reply_audio = 0x7f0d02ab;

  public static final int icon_report = 0x7f0d02ac;

  public static final int icon_resend = 0x7f0d02ad;

  public static final int icon_right = 0x7f0d02af;

  public static final int icon_right_pink = 0x7f0d02b2;

  public static final int icon_right_task = 0x7f0d02b3;

  public static final int icon_search = 0x7f0d02ba;

  public static final int icon_select_diaomnd_topbg = 0x7f0d02bf;

  public static final int icon_select_number_normal = 0x7f0d02c1;

  public static final int icon_select_number_select = 0x7f0d02c2;

  public static final int icon_select_product_topbg = 0x7f0d02c3;

  public static final int icon_send = 0x7f0d02c4;

  public static final int icon_shandian = 0x7f0d02c7;

  public static final int icon_show_tease = 0x7f0d02ce;

  public static final int icon_sign_already = 0x7f0d02cf;

  public static final int icon_sign_in = 0x7f0d02d0;

  public static final int icon_sign_in_close = 0x7f0d02d1;

  public static final int icon_sign_overdue = 0x7f0d02d2;

  public static final int icon_sign_state = 0x7f0d02d3;

  public static final int icon_sign_succeed = 0x7f0d02d4;

  public static final int icon_sign_tag = 0x7f0d02d5;

  public static final int icon_silver_medal_bg = 0x7f0d02d8;

  public static final int icon_smoothness_normal = 0x7f0d02da;

  public static final int icon_smoothness_select = 0x7f0d02db;

  /**
   * The left sound frames interleave with their _white variants. left_1 is 0x02dc, left_1_white
   * 0x02dd, left_2 0x02de, and so on to left_3_white at 0x02e1. Plain left frames step by two and
   * the white ones follow each at +1.
   */
  public static final int icon_sound_left_1 = 0x7f0d02dc;

  public static final int icon_sound_left_1_white = 0x7f0d02dd;

  public static final int icon_sound_left_2 = 0x7f0d02de;

  public static final int icon_sound_left_2_white = 0x7f0d02df;

  public static final int icon_sound_left_3 = 0x7f0d02e0;

  public static final int icon_sound_left_3_white = 0x7f0d02e1;

  /**
   * icon_sound_right_1 to _3 have no _white variants and are contiguous at 0x02e2 to 0x02e4. This
   * is a different step from the left frames above, so one formula cannot serve both sides.
   */
  public static final int icon_sound_right_1 = 0x7f0d02e2;

  public static final int icon_sound_right_2 = 0x7f0d02e3;

  public static final int icon_sound_right_3 = 0x7f0d02e4;

  public static final int icon_speaker_nomal = 0x7f0d02e5;

  public static final int icon_speaker_nomal_new = 0x7f0d02e6;

  public static final int icon_speaker_select = 0x7f0d02e7;

  public static final int icon_speed_back = 0x7f0d02e9;

  public static final int icon_speed_bg = 0x7f0d02ea;

  public static final int icon_speed_dating = 0x7f0d02eb;

  public static final int icon_start = 0x7f0d02ed;

  public static final int icon_switch_camera = 0x7f0d02f1;

  public static final int icon_tag_books = 0x7f0d02f2;

  public static final int icon_tag_foods = 0x7f0d02f3;

  public static final int icon_tag_movies = 0x7f0d02f4;

  public static final int icon_tag_musics = 0x7f0d02f5;

  public static final int icon_tag_personal = 0x7f0d02f6;

  public static final int icon_tag_sports = 0x7f0d02f8;

  public static final int icon_tag_tours = 0x7f0d02f9;

  public static final int icon_task_item_bg = 0x7f0d02fa;

  public static final int icon_task_item_select = 0x7f0d02fb;

  public static final int icon_task_item_select_bg = 0x7f0d02fc;

  public static final int icon_task_item_unselect = 0x7f0d02fd;

  public static final int icon_thumb_charm = 0x7f0d02ff;

  public static final int icon_thumb_fortune = 0x7f0d0300;

  public static final int icon_timeout = 0x7f0d0302;

  public static final int icon_timeout_hangup = 0x7f0d0303;

  public static final int icon_title_back = 0x7f0d0304;

  public static final int icon_toady_yuanfen = 0x7f0d0306;

  public static final int icon_tochat = 0x7f0d0307;

  public static final int icon_tochat_new = 0x7f0d0308;

  public static final int icon_today_fate = 0x7f0d0309;

  public static final int icon_today_fate_location = 0x7f0d030a;

  public static final int icon_today_fate_normal = 0x7f0d030b;

  public static final int icon_today_fate_select = 0x7f0d030c;

  public static final int icon_today_fate_sex = 0x7f0d030d;

  public static final int icon_today_fate_unselect = 0x7f0d030e;

  public static final int icon_today_select = 0x7f0d030f;

  public static final int icon_todetails = 0x7f0d0310;

  public static final int icon_top_add = 0x7f0d0311;

  public static final int icon_top_bg = 0x7f0d0312;

  public static final int icon_top_call = 0x7f0d0315;

  public static final int icon_top_camera = 0x7f0d0316;

  public static final int icon_top_close = 0x7f0d0317;

  public static final int icon_top_close_white = 0x7f0d0318;

  public static final int icon_top_emoticon = 0x7f0d0319;

  public static final int icon_top_end = 0x7f0d031a;

  public static final int icon_top_end_ava = 0x7f0d031b;

  public static final int icon_top_gift = 0x7f0d031c;

  public static final int icon_top_image = 0x7f0d031d;

  public static final int icon_top_start = 0x7f0d0321;

  public static final int icon_top_start_ava = 0x7f0d0322;

  public static final int icon_topic_chatinput = 0x7f0d0323;

  public static final int icon_up_jiao = 0x7f0d0329;

  public static final int icon_update_version_close = 0x7f0d032a;

  public static final int icon_upload_avatar = 0x7f0d032d;

  public static final int icon_userdetail_distance = 0x7f0d033a;

  public static final int icon_userdetail_frame = 0x7f0d033d;

  public static final int icon_verify_code = 0x7f0d0346;

  public static final int icon_video = 0x7f0d0347;

  public static final int icon_video_dialog_beauty = 0x7f0d034a;

  public static final int icon_video_dialog_close = 0x7f0d034b;

  public static final int icon_video_follow = 0x7f0d034d;

  public static final int icon_video_home_call = 0x7f0d0350;

  public static final int icon_video_home_play = 0x7f0d0351;

  public static final int icon_video_home_stop = 0x7f0d0352;

  public static final int icon_video_invitation = 0x7f0d0353;

  public static final int icon_video_message = 0x7f0d0355;

  public static final int icon_video_mute = 0x7f0d0356;

  public static final int icon_video_mute_new = 0x7f0d0357;

  public static final int icon_video_mute_normal = 0x7f0d0358;

  public static final int icon_video_mute_normal_video = 0x7f0d0359;

  public static final int icon_video_mute_select = 0x7f0d035a;

  public static final int icon_video_option = 0x7f0d035b;

  public static final int icon_video_option_unselect = 0x7f0d035c;

  public static final int icon_video_play = 0x7f0d035d;

  public static final int icon_video_play_parse = 0x7f0d035e;

  public static final int icon_video_smallcover_bg = 0x7f0d0361;

  public static final int icon_video_smallcover_bg_new = 0x7f0d0362;

  public static final int icon_video_smallcover_center = 0x7f0d0363;

  public static final int icon_video_speed = 0x7f0d0364;

  public static final int icon_videochat_location = 0x7f0d0370;

  public static final int icon_vip = 0x7f0d0371;

  public static final int icon_vip_bg = 0x7f0d0372;

  public static final int icon_vip_close = 0x7f0d0373;

  public static final int icon_vip_gift_normal = 0x7f0d0374;

  public static final int icon_vip_gift_select = 0x7f0d0375;

  public static final int icon_vip_link_web = 0x7f0d0376;

  public static final int icon_vip_prefere_bg = 0x7f0d0378;

  public static final int icon_vip_recharge = 0x7f0d0379;

  public static final int icon_vip_timer = 0x7f0d037a;

  public static final int icon_vip_title = 0x7f0d037b;

  public static final int icon_vipexit_center = 0x7f0d037c;

  public static final int icon_vipexit_top = 0x7f0d037d;

  public static final int icon_voice = 0x7f0d037f;

  public static final int icon_voice_cancel = 0x7f0d0380;

  public static final int icon_voice_done = 0x7f0d0381;

  /**
   * The seven icon_voice_level_ entries are ordered by spelling of the word suffix, not by level.
   * five 0x0383, four 0x0384, one 0x0385, seven 0x0386, six 0x0387, three 0x0388, two 0x0389. For
   * example, level one plus one lands on seven. A level-to-ID table must list each constant
   * explicitly.
   */
  public static final int icon_voice_level_five = 0x7f0d0383;

  public static final int icon_voice_level_four = 0x7f0d0384;

  public static final int icon_voice_level_one = 0x7f0d0385;

  public static final int icon_voice_level_seven = 0x7f0d0386;

  public static final int icon_voice_level_six = 0x7f0d0387;

  public static final int icon_voice_level_three = 0x7f0d0388;

  public static final int icon_voice_level_two = 0x7f0d0389;

  public static final int icon_voice_pause = 0x7f0d038a;

  public static final int icon_voice_play = 0x7f0d038c;

  public static final int icon_voice_reload = 0x7f0d038e;

  public static final int icon_voice_start = 0x7f0d0391;

  public static final int icon_voice_stop = 0x7f0d0393;

  public static final int icon_voice_to_short = 0x7f0d0395;

  public static final int icon_wechat = 0x7f0d0397;

  public static final int icon_weixinpay = 0x7f0d039b;

  public static final int icon_with_certification = 0x7f0d039c;

  public static final int icon_with_certification_male = 0x7f0d039d;

  public static final int icon_with_certification_video = 0x7f0d039f;

  public static final int icon_ws_warning = 0x7f0d03a0;

  public static final int icon_xuanze = 0x7f0d03a1;

  public static final int icon_yin_ying = 0x7f0d03a2;

  public static final int icon_yuanfen_tab_redpacket = 0x7f0d03a4;

  public static final int icon_zhuanshi = 0x7f0d03a6;

  public static final int ios_thumb_disable = 0x7f0d03a8;

  public static final int ios_thumb_disable_barrage = 0x7f0d03a9;

  public static final int ios_thumb_disable_top = 0x7f0d03aa;

  public static final int iv_dialog_narrow_video = 0x7f0d03ab;

  public static final int laba = 0x7f0d03ad;

  public static final int net_error = 0x7f0d03ae;

  public static final int percent_wave = 0x7f0d03b1;

  /**
   * The pop_ entries come in normal/pressed pairs, each pressed one at normal + 1: first
   * 0x03b2/0x03b3, last 0x03b4/0x03b5, middle 0x03b6/0x03b7, single 0x03b8/0x03b9. The pairs
   * themselves follow spelling order (first, last, middle, single), not any layout order.
   */
  public static final int pop_first_normal = 0x7f0d03b2;

  public static final int pop_first_pressed = 0x7f0d03b3;

  public static final int pop_last_normal = 0x7f0d03b4;

  public static final int pop_last_pressed = 0x7f0d03b5;

  public static final int pop_middle_normal = 0x7f0d03b6;

  public static final int pop_middle_pressed = 0x7f0d03b7;

  public static final int pop_single_normal = 0x7f0d03b8;

  public static final int pop_single_pressed = 0x7f0d03b9;

  public static final int refresh = 0x7f0d03ba;

  /**
   * The twelve spinner_ entries have unpadded numeric suffixes and are sorted as strings. 0 is
   * 0x03bb, 1 is 0x03bc, 10 is 0x03bd, 11 is 0x03be, then 2 to 9 run from 0x03bf to 0x03c6. So
   * spinner_0 + n equals spinner_n only for n = 0 and 1; for n = 2 it gives spinner_10. Build
   * frame sequences from the named constants.
   */
  public static final int spinner_0 = 0x7f0d03bb;

  public static final int spinner_1 = 0x7f0d03bc;

  public static final int spinner_10 = 0x7f0d03bd;

  public static final int spinner_11 = 0x7f0d03be;

  public static final int spinner_2 = 0x7f0d03bf;

  public static final int spinner_3 = 0x7f0d03c0;

  public static final int spinner_4 = 0x7f0d03c1;

  public static final int spinner_5 = 0x7f0d03c2;

  public static final int spinner_6 = 0x7f0d03c3;

  public static final int spinner_7 = 0x7f0d03c4;

  public static final int spinner_8 = 0x7f0d03c5;

  public static final int spinner_9 = 0x7f0d03c6;

  /**
   * At 0x03c7 this is the largest value in the class. Together with the first entry it bounds
   * every ID here to 0x7f0d0000 through 0x7f0d03c7, though many values inside that range are not
   * constants of this class.
   */
  public static final int title_bg_black = 0x7f0d03c7;

  /**
   * The private, empty constructor blocks instantiation from outside; being final, the class also
   * cannot be subclassed to reach it. All access goes through the static fields, whose values are
   * inlined at compile time as noted above.
   */
  private R$mipmap() {}
}
