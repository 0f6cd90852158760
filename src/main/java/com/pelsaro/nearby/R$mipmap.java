/*
 * Holds one compile-time int constant per image resource, each an Android resource ID that
 * resource lookups accept in place of a file name. The class is only a table. No method reads or
 * combines the values, there is no state beyond the constants, and nothing has to run first,
 * because static final int fields with literal initialisers are fixed at compile time. Java copies
 * such constants into every class that reads them, so a changed value here reaches a caller only
 * after that caller is recompiled.
 */
package com.pelsaro.nearby;

/**
 * The class is final and has only a private constructor, so it can't be subclassed or
 * instantiated, and every access is static. The dollar sign is an ordinary Java identifier
 * character here. That makes this a top-level class with that full name, not a member nested in a
 * class R, and code reaches it by the name R$mipmap as written.
 */
public final class R$mipmap {
  /**
   * Every value shares the upper 16 bits 0x7f0e. In Android's resource ID layout the top byte is
   * the package and the next byte is the resource type, which leaves the low 16 bits as the entry
   * index, here 0x0000. Read down the file, the IDs strictly rise, so no two names share a value.
   * Each one is a constant expression, so any of them can serve as a distinct case label in a
   * switch without a duplicate-label error.
   */
  public static final int audio_play_placeholder = 0x7f0e0000;
  /**
   * Entry indices are not contiguous. audio_play_placeholder is 0x7f0e0000 and this one is
   * 0x7f0e0004, so adding 1 to one ID does not give the next declared name. Look up each image by
   * its own constant.
   */
  public static final int bg_call_dialog = 0x7f0e0004;
  /**
   * The five charm backgrounds step by two: 0x05, 0x07, 0x09, 0x0b, 0x0d. So bg_charm_1 + 1 is
   * 0x7f0e0006, which matches none of these names. To choose a background for a level n, map n to
   * the named constant, for example with an array of bg_charm_1 through bg_charm_5 indexed by n -
   * 1, rather than adding n to a base.
   */
  public static final int bg_charm_1 = 0x7f0e0005;
  public static final int bg_charm_2 = 0x7f0e0007;
  public static final int bg_charm_3 = 0x7f0e0009;
  public static final int bg_charm_4 = 0x7f0e000b;
  public static final int bg_charm_5 = 0x7f0e000d;
  public static final int bg_chat_list_empty = 0x7f0e0011;
  public static final int bg_fans_empty = 0x7f0e0017;
  /**
   * These use the same two-step spacing as the charm set. Fortune level 3 is 0x7f0e001c, which is
   * bg_fortune_1 + 4, not bg_fortune_1 + 2.
   */
  public static final int bg_fortune_1 = 0x7f0e0018;
  public static final int bg_fortune_2 = 0x7f0e001a;
  public static final int bg_fortune_3 = 0x7f0e001c;
  public static final int bg_fortune_4 = 0x7f0e001e;
  public static final int bg_fortune_5 = 0x7f0e0020;
  /**
   * Unlike the charm and fortune sets, these five are consecutive, 0x22 to 0x26. With these
   * literals, bg_gift_combox_1 + (n - 1) equals bg_gift_combox_n for n from 1 to 5. Each value is
   * still a separate literal, and nothing in the class ties the five together.
   */
  public static final int bg_gift_combox_1 = 0x7f0e0022;
  public static final int bg_gift_combox_2 = 0x7f0e0023;
  public static final int bg_gift_combox_3 = 0x7f0e0024;
  public static final int bg_gift_combox_4 = 0x7f0e0025;
  public static final int bg_gift_combox_5 = 0x7f0e0026;
  public static final int bg_group_chat_top = 0x7f0e0028;
  public static final int bg_launcher = 0x7f0e0029;
  public static final int bg_launcher_nv = 0x7f0e002a;
  public static final int bg_member_coming = 0x7f0e002c;
  public static final int bg_noble_member_coming = 0x7f0e002e;
  public static final int bg_sign_in = 0x7f0e0030;
  public static final int bg_sign_in_btn = 0x7f0e0031;
  public static final int bg_sign_in_reality = 0x7f0e0032;
  public static final int bg_sign_in_success = 0x7f0e0033;
  public static final int bg_sign_in_vip = 0x7f0e0034;
  public static final int bg_sign_succeed = 0x7f0e0035;
  public static final int bg_sign_succeed_btn = 0x7f0e0036;
  public static final int bg_thumb = 0x7f0e0038;
  public static final int bg_today_fate = 0x7f0e0039;
  public static final int bg_top_title = 0x7f0e003a;
  public static final int bg_update_version_head = 0x7f0e003b;
  public static final int close_icon_white = 0x7f0e003f;
  public static final int dynamic_play_audio = 0x7f0e0040;
  public static final int dynamic_stop_audio = 0x7f0e0041;
  public static final int icon_accost_redheart = 0x7f0e0046;
  public static final int icon_accost_select = 0x7f0e0047;
  public static final int icon_accost_unselect = 0x7f0e0048;
  public static final int icon_add = 0x7f0e0049;
  public static final int icon_add_album = 0x7f0e004a;
  public static final int icon_again = 0x7f0e004d;
  public static final int icon_again_select = 0x7f0e004e;
  public static final int icon_again_unselect = 0x7f0e004f;
  public static final int icon_alipay = 0x7f0e0053;
  public static final int icon_appearance = 0x7f0e0055;
  public static final int icon_atv_common_words = 0x7f0e0058;
  public static final int icon_audio = 0x7f0e0059;
  public static final int icon_audio_call = 0x7f0e005b;
  public static final int icon_audio_fore = 0x7f0e005e;
  public static final int icon_audio_left = 0x7f0e0060;
  public static final int icon_audio_location = 0x7f0e0062;
  public static final int icon_audio_mute_momal = 0x7f0e0063;
  public static final int icon_audio_mute_momal_new = 0x7f0e0064;
  public static final int icon_audio_mute_momal_video = 0x7f0e0065;
  public static final int icon_audio_mute_select = 0x7f0e0066;
  public static final int icon_audio_mute_select_video = 0x7f0e0067;
  /**
   * icon_audio_one, icon_audio_two and icon_audio_three are spread across the block at 0x68, 0x72
   * and 0x71, so by ID three comes before two. A sequence of these frames has to list the names in
   * the wanted order, not sort or count by ID.
   */
  public static final int icon_audio_one = 0x7f0e0068;
  public static final int icon_audio_option = 0x7f0e0069;
  public static final int icon_audio_option_unselect = 0x7f0e006a;
  public static final int icon_audio_play = 0x7f0e006c;
  public static final int icon_audio_right = 0x7f0e006d;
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
  public static final int icon_authnovideo = 0x7f0e007e;
  public static final int icon_avatar_bg = 0x7f0e007f;
  public static final int icon_avatar_center = 0x7f0e0082;
  public static final int icon_back_black = 0x7f0e0086;
  public static final int icon_back_right = 0x7f0e0088;
  public static final int icon_banded = 0x7f0e0089;
  public static final int icon_beauty = 0x7f0e008c;
  public static final int icon_bottom_jallalix_bg = 0x7f0e0090;
  public static final int icon_bottom_end = 0x7f0e0091;
  public static final int icon_bottom_end_ava = 0x7f0e0092;
  public static final int icon_bottom_start = 0x7f0e0093;
  public static final int icon_bottom_start_ava = 0x7f0e0094;
  public static final int icon_boy = 0x7f0e0095;
  public static final int icon_boy_blue = 0x7f0e0096;
  public static final int icon_boy_diamonds = 0x7f0e0097;
  public static final int icon_bronze_medal_bg = 0x7f0e009c;
  public static final int icon_busy = 0x7f0e009e;
  public static final int icon_call_answer_audio = 0x7f0e009f;
  public static final int icon_call_answer_video = 0x7f0e00a0;
  public static final int icon_call_audio_chatinput = 0x7f0e00a1;
  public static final int icon_call_change = 0x7f0e00a2;
  public static final int icon_call_chatinput = 0x7f0e00a3;
  public static final int icon_call_record_in = 0x7f0e00a6;
  public static final int icon_call_record_out = 0x7f0e00a7;
  public static final int icon_call_reverse = 0x7f0e00a9;
  public static final int icon_call_video_chatinput = 0x7f0e00aa;
  public static final int icon_call_vip = 0x7f0e00ab;
  public static final int icon_camera_open = 0x7f0e00af;
  public static final int icon_center_laba = 0x7f0e00b3;
  public static final int icon_center_yuan = 0x7f0e00b4;
  public static final int icon_change_another_one = 0x7f0e00b5;
  public static final int icon_charm_close = 0x7f0e00bc;
  public static final int icon_charm_frame = 0x7f0e00bd;
  public static final int icon_chat = 0x7f0e00bf;
  public static final int icon_chat_bottom_content = 0x7f0e00c4;
  public static final int icon_chat_camera = 0x7f0e00c5;
  public static final int icon_chat_exechange = 0x7f0e00c9;
  public static final int icon_chat_gift = 0x7f0e00ca;
  public static final int icon_chat_identity = 0x7f0e00cb;
  public static final int icon_chat_image = 0x7f0e00cc;
  public static final int icon_chat_picture = 0x7f0e00d0;
  public static final int icon_chat_pipei_yuan = 0x7f0e00d1;
  public static final int icon_chat_red_bao = 0x7f0e00d2;
  public static final int icon_chat_top_tip = 0x7f0e00d7;
  public static final int icon_chat_voice = 0x7f0e00de;
  public static final int icon_chat_white_back = 0x7f0e00df;
  public static final int icon_jallalix_select = 0x7f0e00e3;
  public static final int icon_jallalix_unselect = 0x7f0e00e4;
  public static final int icon_circle_avatar_default = 0x7f0e00e5;
  public static final int icon_close = 0x7f0e00e7;
  public static final int icon_close_redpacket = 0x7f0e00e8;
  public static final int icon_common_more = 0x7f0e00e9;
  public static final int icon_contrast = 0x7f0e00eb;
  public static final int icon_cover_yinying = 0x7f0e00f0;
  public static final int icon_cupid = 0x7f0e00f3;
  public static final int icon_cupid_close = 0x7f0e00f4;
  public static final int icon_cupid_kai = 0x7f0e00f5;
  public static final int icon_dating = 0x7f0e00f7;
  /**
   * icon_default_avatar and its _woman variant sit next to each other at 0xf8 and 0xf9. Other
   * default-avatar images lie elsewhere under their own name stems: icon_circle_avatar_default at
   * 0xe5 and icon_gameing_default_avatar at 0x171. Finding a default image therefore means going
   * by name, not by ID range.
   */
  public static final int icon_default_avatar = 0x7f0e00f8;
  public static final int icon_default_avatar_woman = 0x7f0e00f9;
  public static final int icon_default_gift = 0x7f0e00fa;
  public static final int icon_delete_image = 0x7f0e00fc;
  public static final int icon_dialog_bottom_close = 0x7f0e0100;
  public static final int icon_dialog_close = 0x7f0e0101;
  public static final int icon_dialog_diamond = 0x7f0e0102;
  public static final int icon_dialog_loading_img = 0x7f0e0103;
  public static final int icon_dialog_love = 0x7f0e0104;
  public static final int icon_dialog_narrow = 0x7f0e0105;
  public static final int icon_dialog_status_lock = 0x7f0e0106;
  public static final int icon_dialog_today_fate_close = 0x7f0e0107;
  public static final int icon_dialog_video_fuzzy = 0x7f0e0109;
  public static final int icon_diamond = 0x7f0e010a;
  public static final int icon_diamond_give_bg = 0x7f0e010b;
  public static final int icon_diamond_select = 0x7f0e010c;
  public static final int icon_diamonds = 0x7f0e010d;
  public static final int icon_diamonds_alpha = 0x7f0e010e;
  public static final int icon_diamonds_p = 0x7f0e010f;
  public static final int icon_diamonds_recharge = 0x7f0e0110;
  public static final int icon_dice = 0x7f0e0111;
  public static final int icon_down_jiao = 0x7f0e0114;
  public static final int icon_dynamic_comment = 0x7f0e011b;
  public static final int icon_dynamic_like = 0x7f0e0122;
  public static final int icon_dynamic_more = 0x7f0e0123;
  public static final int icon_dynamic_unlike = 0x7f0e0128;
  public static final int icon_emoticon_delete = 0x7f0e0134;
  public static final int icon_emotion_group = 0x7f0e0135;
  public static final int icon_exchange_location = 0x7f0e0138;
  public static final int icon_exchange_wechat = 0x7f0e0139;
  public static final int icon_exit = 0x7f0e013a;
  public static final int icon_exit_msg_bg = 0x7f0e013b;
  public static final int icon_exit_nv = 0x7f0e013c;
  public static final int icon_exit_unread_chat_bg = 0x7f0e013d;
  public static final int icon_expression = 0x7f0e013e;
  public static final int icon_extension_audio = 0x7f0e013f;
  public static final int icon_extension_camera = 0x7f0e0140;
  public static final int icon_extension_gift = 0x7f0e0141;
  public static final int icon_extension_image = 0x7f0e0142;
  public static final int icon_extension_video = 0x7f0e0143;
  public static final int icon_fj_audio_chatinpu = 0x7f0e0146;
  public static final int icon_fj_call_chatinput = 0x7f0e0147;
  public static final int icon_fj_emoji = 0x7f0e0148;
  public static final int icon_fj_image = 0x7f0e0149;
  public static final int icon_float_audio = 0x7f0e014a;
  public static final int icon_float_audio_purple = 0x7f0e014b;
  public static final int icon_follow = 0x7f0e014c;
  public static final int icon_fortune_frame = 0x7f0e0150;
  /**
   * The ten fortune level backgrounds run from 0x151 to 0x15a with no gaps, and the ten
   * foregrounds follow at 0x15b to 0x164. With these literals, each fg_nn equals its bg_nn plus
   * 10; for level 4, 0x154 + 10 = 0x15e. The two-digit suffix keeps name order the same as level
   * order for levels 1 to 10. Nothing here limits a level to that range, and bg_01 + 10 already
   * lands on fg_01.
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
  /**
   * The six dice faces are consecutive, from icon_game_msg_dice_1 at 0x168 to dice_6 at 0x16d, and
   * the three finger images follow directly at 0x16e. A face of 7 computed as dice_1 + 6 would
   * therefore return icon_game_msg_finger_1 instead of failing. Indexing through the named
   * constants keeps a lookup inside the six faces.
   */
  public static final int icon_game_msg_dice_1 = 0x7f0e0168;
  public static final int icon_game_msg_dice_2 = 0x7f0e0169;
  public static final int icon_game_msg_dice_3 = 0x7f0e016a;
  public static final int icon_game_msg_dice_4 = 0x7f0e016b;
  public static final int icon_game_msg_dice_5 = 0x7f0e016c;
  public static final int icon_game_msg_dice_6 = 0x7f0e016d;
  public static final int icon_game_msg_finger_1 = 0x7f0e016e;
  public static final int icon_game_msg_finger_2 = 0x7f0e016f;
  public static final int icon_game_msg_finger_3 = 0x7f0e0170;
  public static final int icon_gameing_default_avatar = 0x7f0e0171;
  public static final int icon_gameing_frame = 0x7f0e0172;
  public static final int icon_gameing_frame_bg = 0x7f0e0173;
  /**
   * Two-state images here are separate constants. For these two pairs the states are one apart:
   * 0x175/0x176 and 0x177/0x178. Suffix order varies between pairs, though. icon_again_select
   * (0x4e) comes before icon_again_unselect (0x4f), while in the pop_ set pressed follows normal.
   * A state toggle should hold both constants rather than add or subtract one.
   */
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
  public static final int icon_gift_send = 0x7f0e0187;
  public static final int icon_gift_type_normal = 0x7f0e0188;
  public static final int icon_gift_type_select = 0x7f0e0189;
  public static final int icon_gift_vip_tag = 0x7f0e018a;
  public static final int icon_giftnameing_bg = 0x7f0e018b;
  public static final int icon_giftnameing_flag = 0x7f0e018c;
  public static final int icon_giftview_select = 0x7f0e018e;
  public static final int icon_girl = 0x7f0e018f;
  public static final int icon_girl_pink = 0x7f0e0191;
  public static final int icon_girls_xin = 0x7f0e0193;
  public static final int icon_gold_medal_bg = 0x7f0e0196;
  public static final int icon_group_center = 0x7f0e0199;
  public static final int icon_group_center_xin = 0x7f0e019a;
  public static final int icon_group_left_one = 0x7f0e019d;
  public static final int icon_group_left_two = 0x7f0e019e;
  public static final int icon_group_night = 0x7f0e01a1;
  public static final int icon_group_night_bg = 0x7f0e01a2;
  public static final int icon_group_right_one = 0x7f0e01a4;
  public static final int icon_group_right_two = 0x7f0e01a5;
  public static final int icon_guardianangel = 0x7f0e01af;
  public static final int icon_guessing_game = 0x7f0e01b0;
  public static final int icon_guidance_close = 0x7f0e01b1;
  public static final int icon_guide_chat_charge_finish = 0x7f0e01b7;
  public static final int icon_guide_finish = 0x7f0e01ba;
  public static final int icon_guide_nextone = 0x7f0e01bc;
  public static final int icon_guide_page = 0x7f0e01be;
  public static final int icon_hang_up = 0x7f0e01d3;
  public static final int icon_hang_up_new = 0x7f0e01d4;
  public static final int icon_hangup_video = 0x7f0e01d5;
  public static final int icon_history = 0x7f0e01d8;
  public static final int icon_home_default = 0x7f0e01d9;
  public static final int icon_home_list_location = 0x7f0e01da;
  public static final int icon_home_scroll_top = 0x7f0e01dc;
  public static final int icon_honorable = 0x7f0e01de;
  public static final int icon_huafei = 0x7f0e01df;
  public static final int icon_idcard = 0x7f0e01e0;
  public static final int icon_identity = 0x7f0e01e1;
  public static final int icon_image_add = 0x7f0e01e2;
  public static final int icon_image_in_review = 0x7f0e01e3;
  public static final int icon_input_cancle = 0x7f0e01e4;
  public static final int icon_input_gift = 0x7f0e01e5;
  public static final int icon_intimacy_chat = 0x7f0e01e6;
  public static final int icon_intimacy_empty = 0x7f0e01e9;
  public static final int icon_item_right = 0x7f0e01f4;
  public static final int icon_jia_add = 0x7f0e01f6;
  public static final int icon_jiantou_down = 0x7f0e01f7;
  public static final int icon_keyboard = 0x7f0e01f8;
  public static final int icon_keyboard_group = 0x7f0e01f9;
  public static final int icon_label = 0x7f0e01fa;
  public static final int icon_lack_diamond = 0x7f0e01fb;
  public static final int icon_left_task = 0x7f0e01fc;
  public static final int icon_level_bg = 0x7f0e01fe;
  public static final int icon_level_bg2 = 0x7f0e01ff;
  public static final int icon_level_bg3 = 0x7f0e0200;
  public static final int icon_level_diamond = 0x7f0e0201;
  public static final int icon_level_icon = 0x7f0e0202;
  public static final int icon_level_icon2 = 0x7f0e0203;
  public static final int icon_lightening_normal = 0x7f0e0204;
  public static final int icon_lightening_select = 0x7f0e0205;
  public static final int icon_liji_kaitong = 0x7f0e0206;
  public static final int icon_like = 0x7f0e0207;
  public static final int icon_like_purple = 0x7f0e0209;
  public static final int icon_like_red = 0x7f0e020a;
  /**
   * This set has the same shape as the fortune level set: backgrounds at 0x20b to 0x214 and
   * foregrounds at 0x215 to 0x21e, with fg again equal to bg + 10 for matching levels. The two
   * sets are unrelated in value. Live level 1 is 0x20b while fortune level 1 is 0x151, so neither
   * can be derived from the other.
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
  public static final int icon_login_phone = 0x7f0e022b;
  public static final int icon_love = 0x7f0e022e;
  public static final int icon_love_red = 0x7f0e022f;
  public static final int icon_love_xian = 0x7f0e0230;
  public static final int icon_main_auth = 0x7f0e0233;
  public static final int icon_main_king = 0x7f0e0235;
  public static final int icon_main_location = 0x7f0e0236;
  public static final int icon_make_money = 0x7f0e0237;
  public static final int icon_manger = 0x7f0e0239;
  public static final int icon_manger_empty = 0x7f0e023a;
  public static final int icon_menu = 0x7f0e023b;
  public static final int icon_message = 0x7f0e023c;
  public static final int icon_mian_fei_chat = 0x7f0e023d;
  public static final int icon_mine_avatar = 0x7f0e023e;
  public static final int icon_mongue = 0x7f0e0241;
  public static final int icon_more_payset = 0x7f0e0245;
  public static final int icon_more_setting = 0x7f0e0247;
  public static final int icon_msg_bubble_group_left = 0x7f0e0248;
  public static final int icon_msg_bubble_group_right = 0x7f0e0249;
  public static final int icon_msg_bubble_left = 0x7f0e024a;
  public static final int icon_msg_bubble_right = 0x7f0e024b;
  public static final int icon_nan_blue = 0x7f0e0250;
  public static final int icon_nearby_empty = 0x7f0e0252;
  public static final int icon_nearby_more = 0x7f0e0253;
  public static final int icon_nearby_open_location_cancel = 0x7f0e0254;
  public static final int icon_new_user_raw = 0x7f0e0255;
  public static final int icon_newpeople = 0x7f0e0256;
  public static final int icon_newuser_audio = 0x7f0e0258;
  public static final int icon_newuser_mon = 0x7f0e0259;
  public static final int icon_no_appearance = 0x7f0e025b;
  /**
   * The three noble images are consecutive at 0x25c to 0x25e, and icon_noble_level follows at
   * 0x25f. So icon_noble_01 + 3 gives icon_noble_level, not a fourth noble image.
   */
  public static final int icon_noble_01 = 0x7f0e025c;
  public static final int icon_noble_02 = 0x7f0e025d;
  public static final int icon_noble_03 = 0x7f0e025e;
  public static final int icon_noble_level = 0x7f0e025f;
  public static final int icon_noble_small = 0x7f0e0260;
  public static final int icon_nv_pink = 0x7f0e0264;
  public static final int icon_online = 0x7f0e0266;
  public static final int icon_open_red_packet = 0x7f0e0267;
  public static final int icon_package_vip_bg = 0x7f0e0268;
  public static final int icon_permission_title_bg = 0x7f0e026e;
  public static final int icon_picture_jallalix = 0x7f0e0276;
  public static final int icon_picture_wechat = 0x7f0e0277;
  public static final int icon_pink_heart = 0x7f0e0279;
  public static final int icon_pink_xin = 0x7f0e027a;
  public static final int icon_prefere_title = 0x7f0e0282;
  public static final int icon_prefere_youhui = 0x7f0e0283;
  public static final int icon_preview_gift_qin = 0x7f0e0285;
  public static final int icon_preview_like_select = 0x7f0e0286;
  public static final int icon_preview_like_unselect = 0x7f0e0287;
  public static final int icon_product_select = 0x7f0e0288;
  public static final int icon_question_mark = 0x7f0e028d;
  public static final int icon_ranking_empty = 0x7f0e028f;
  /**
   * By ID these run one (0x290), three (0x291), two (0x292). Ordering the three by ID gives one,
   * three, two, so rank order has to come from the names.
   */
  public static final int icon_ranking_one = 0x7f0e0290;
  public static final int icon_ranking_three = 0x7f0e0291;
  public static final int icon_ranking_two = 0x7f0e0292;
  public static final int icon_real_authed = 0x7f0e0295;
  public static final int icon_real_authed_gril = 0x7f0e0296;
  public static final int icon_recharge_bg = 0x7f0e0299;
  public static final int icon_recharge_commen_close = 0x7f0e029a;
  public static final int icon_recharge_diamonds_close = 0x7f0e029b;
  public static final int icon_recorder = 0x7f0e029d;
  public static final int icon_red_bao_bg = 0x7f0e029e;
  public static final int icon_red_bao_kai = 0x7f0e029f;
  public static final int icon_red_bao_success_bg = 0x7f0e02a0;
  public static final int icon_red_dating = 0x7f0e02a3;
  public static final int icon_red_packet_bg = 0x7f0e02a4;
  public static final int icon_red_packet_expired = 0x7f0e02a5;
  public static final int icon_red_packet_open_bg = 0x7f0e02a6;
  public static final int icon_red_xin = 0x7f0e02a7;
  public static final int icon_redness_normal = 0x7f0e02a8;
  public static final int icon_redness_select = 0x7f0e02a9;
  public static final int icon_reply_audio = 0x7f0e02ab;
  public static final int icon_report = 0x7f0e02ac;
  public static final int icon_resend = 0x7f0e02ad;
  public static final int icon_right = 0x7f0e02af;
  public static final int icon_right_pink = 0x7f0e02b2;
  public static final int icon_right_task = 0x7f0e02b3;
  public static final int icon_ringed_heart = 0x7f0e02b7;
  public static final int icon_search = 0x7f0e02ba;
  public static final int icon_select_diaomnd_topbg = 0x7f0e02bf;
  public static final int icon_select_number_normal = 0x7f0e02c1;
  public static final int icon_select_number_select = 0x7f0e02c2;
  public static final int icon_select_product_topbg = 0x7f0e02c3;
  public static final int icon_send = 0x7f0e02c4;
  public static final int icon_sex_man = 0x7f0e02c5;
  public static final int icon_sex_woman = 0x7f0e02c6;
  public static final int icon_shandian = 0x7f0e02c7;
  public static final int icon_show_tease = 0x7f0e02ce;
  public static final int icon_sign_already = 0x7f0e02cf;
  public static final int icon_sign_in = 0x7f0e02d0;
  public static final int icon_sign_in_close = 0x7f0e02d1;
  public static final int icon_sign_overdue = 0x7f0e02d2;
  public static final int icon_sign_state = 0x7f0e02d3;
  public static final int icon_sign_succeed = 0x7f0e02d4;
  public static final int icon_sign_tag = 0x7f0e02d5;
  public static final int icon_silver_medal_bg = 0x7f0e02d8;
  public static final int icon_smoothness_normal = 0x7f0e02da;
  public static final int icon_smoothness_select = 0x7f0e02db;
  /**
   * Each left sound frame is followed by its white variant: 0x2dc/0x2dd, 0x2de/0x2df, 0x2e0/0x2e1.
   * Consecutive left frames therefore differ by 2, while the right frames at 0x2e2 to 0x2e4 differ
   * by 1. A frame-stepping rule that works for one side gives wrong images on the other.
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
  public static final int icon_speaker_nomal = 0x7f0e02e5;
  public static final int icon_speaker_nomal_new = 0x7f0e02e6;
  public static final int icon_speaker_select = 0x7f0e02e7;
  public static final int icon_speed_back = 0x7f0e02e9;
  public static final int icon_speed_bg = 0x7f0e02ea;
  public static final int icon_speed_dating = 0x7f0e02eb;
  public static final int icon_start = 0x7f0e02ed;
  public static final int icon_switch_camera = 0x7f0e02f1;
  /**
   * The seven tag icons span 0x2f2 to 0x2f9 but skip 0x2f7 between icon_tag_personal and
   * icon_tag_sports. Stepping by one from icon_tag_books to icon_tag_tours would visit eight IDs
   * for seven names, and one of those IDs is not declared in this class.
   */
  public static final int icon_tag_books = 0x7f0e02f2;
  public static final int icon_tag_foods = 0x7f0e02f3;
  public static final int icon_tag_movies = 0x7f0e02f4;
  public static final int icon_tag_musics = 0x7f0e02f5;
  public static final int icon_tag_personal = 0x7f0e02f6;
  public static final int icon_tag_sports = 0x7f0e02f8;
  public static final int icon_tag_tours = 0x7f0e02f9;
  public static final int icon_task_item_bg = 0x7f0e02fa;
  public static final int icon_task_item_select = 0x7f0e02fb;
  public static final int icon_task_item_select_bg = 0x7f0e02fc;
  public static final int icon_task_item_unselect = 0x7f0e02fd;
  public static final int icon_thumb_charm = 0x7f0e02ff;
  public static final int icon_thumb_fortune = 0x7f0e0300;
  public static final int icon_timeout = 0x7f0e0302;
  public static final int icon_timeout_hangup = 0x7f0e0303;
  public static final int icon_title_back = 0x7f0e0304;
  public static final int icon_toady_yuanfen = 0x7f0e0306;
  public static final int icon_tochat = 0x7f0e0307;
  public static final int icon_tochat_new = 0x7f0e0308;
  public static final int icon_today_fate = 0x7f0e0309;
  public static final int icon_today_fate_location = 0x7f0e030a;
  public static final int icon_today_fate_normal = 0x7f0e030b;
  public static final int icon_today_fate_select = 0x7f0e030c;
  public static final int icon_today_fate_sex = 0x7f0e030d;
  public static final int icon_today_fate_unselect = 0x7f0e030e;
  public static final int icon_today_select = 0x7f0e030f;
  public static final int icon_todetails = 0x7f0e0310;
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
  public static final int icon_update_version_close = 0x7f0e032a;
  public static final int icon_upload_avatar = 0x7f0e032d;
  public static final int icon_userdetail_distance = 0x7f0e033a;
  public static final int icon_userdetail_frame = 0x7f0e033d;
  public static final int icon_verify_code = 0x7f0e0346;
  public static final int icon_video = 0x7f0e0347;
  public static final int icon_video_dialog_beauty = 0x7f0e034a;
  public static final int icon_video_dialog_close = 0x7f0e034b;
  public static final int icon_video_mute = 0x7f0e0356;
  public static final int icon_video_mute_new = 0x7f0e0357;
  public static final int icon_video_mute_normal = 0x7f0e0358;
  public static final int icon_video_mute_normal_video = 0x7f0e0359;
  public static final int icon_video_mute_select = 0x7f0e035a;
  public static final int icon_video_option = 0x7f0e035b;
  public static final int icon_video_option_unselect = 0x7f0e035c;
  public static final int icon_video_smallcover_bg = 0x7f0e0361;
  public static final int icon_video_smallcover_bg_new = 0x7f0e0362;
  public static final int icon_video_smallcover_center = 0x7f0e0363;
  public static final int icon_video_speed = 0x7f0e0364;
  public static final int icon_videochat_location = 0x7f0e0370;
  public static final int icon_vip = 0x7f0e0371;
  public static final int icon_vip_bg = 0x7f0e0372;
  public static final int icon_vip_close = 0x7f0e0373;
  public static final int icon_vip_gift_normal = 0x7f0e0374;
  public static final int icon_vip_gift_select = 0x7f0e0375;
  public static final int icon_vip_link_web = 0x7f0e0376;
  public static final int icon_vip_prefere_bg = 0x7f0e0378;
  public static final int icon_vip_recharge = 0x7f0e0379;
  public static final int icon_vip_timer = 0x7f0e037a;
  public static final int icon_vip_title = 0x7f0e037b;
  public static final int icon_vipexit_center = 0x7f0e037c;
  public static final int icon_vipexit_top = 0x7f0e037d;
  public static final int icon_voice = 0x7f0e037f;
  public static final int icon_voice_cancel = 0x7f0e0380;
  public static final int icon_voice_done = 0x7f0e0381;
  /**
   * The seven voice level images are named by spelled-out numbers, and by ID they run five
   * (0x383), four (0x384), one (0x385), seven (0x386), six (0x387), three (0x388), two (0x389).
   * Mapping a level from 1 to 7 onto an image needs an explicit table from level to constant.
   * Counting up by one from icon_voice_level_one would give seven for level 2.
   */
  public static final int icon_voice_level_five = 0x7f0e0383;
  public static final int icon_voice_level_four = 0x7f0e0384;
  public static final int icon_voice_level_one = 0x7f0e0385;
  public static final int icon_voice_level_seven = 0x7f0e0386;
  public static final int icon_voice_level_six = 0x7f0e0387;
  public static final int icon_voice_level_three = 0x7f0e0388;
  public static final int icon_voice_level_two = 0x7f0e0389;
  public static final int icon_voice_pause = 0x7f0e038a;
  public static final int icon_voice_play = 0x7f0e038c;
  public static final int icon_voice_reload = 0x7f0e038e;
  public static final int icon_voice_start = 0x7f0e0391;
  public static final int icon_voice_stop = 0x7f0e0393;
  public static final int icon_voice_to_short = 0x7f0e0395;
  public static final int icon_wechat = 0x7f0e0397;
  public static final int icon_weixinpay = 0x7f0e039b;
  public static final int icon_with_certification = 0x7f0e039c;
  public static final int icon_with_certification_male = 0x7f0e039d;
  public static final int icon_with_certification_video = 0x7f0e039f;
  public static final int icon_ws_warning = 0x7f0e03a0;
  public static final int icon_xuanze = 0x7f0e03a1;
  public static final int icon_yin_ying = 0x7f0e03a2;
  public static final int icon_yuanfen_tab_redpacket = 0x7f0e03a4;
  public static final int icon_zhuanshi = 0x7f0e03a6;
  public static final int ios_thumb_disable = 0x7f0e03a8;
  public static final int ios_thumb_disable_barrage = 0x7f0e03a9;
  public static final int ios_thumb_disable_top = 0x7f0e03aa;
  public static final int iv_dialog_narrow_video = 0x7f0e03ab;
  public static final int laba = 0x7f0e03ad;
  public static final int net_error = 0x7f0e03ae;
  public static final int percent_wave = 0x7f0e03b1;
  /**
   * Each pop_ image comes as a normal/pressed pair one apart: first 0x3b2/0x3b3, last 0x3b4/0x3b5,
   * middle 0x3b6/0x3b7, single 0x3b8/0x3b9. The roles follow name order, not the order items
   * appear in a list, so choosing a background by position means picking the constant by role.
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
   * The twelve spinner frames are numbered 0 to 11, but their IDs follow string order: spinner_0
   * 0x3bb, spinner_1 0x3bc, spinner_10 0x3bd, spinner_11 0x3be, then spinner_2 0x3bf up to
   * spinner_9 0x3c6. Stepping from spinner_0 one ID per frame would play 0, 1, 10, 11, 2 through
   * 9, so a frame sequence has to list the names in numeric order.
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
   * This is the highest entry index in the class, 0x03c7. The class declares 557 names across the
   * 968 index slots from 0x0000 to 0x03c7, so the number of constants cannot be read from the last
   * ID.
   */
  public static final int title_bg_black = 0x7f0e03c7;

  /**
   * The constructor is private and empty, so no code outside the class can create an instance. The
   * class itself creates none, which leaves the constants reachable only statically.
   */
  private R$mipmap() {
  }
}
