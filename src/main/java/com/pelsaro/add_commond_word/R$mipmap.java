/*
 * Maps each mipmap image name to a fixed int resource ID, so code can refer to icons, backgrounds
 * and animation frames by a Java name instead of a raw number. Each value is 0x7f0e followed by a
 * 16-bit entry index. Down the listing the values strictly increase, with gaps, so no two names
 * share an ID. Every field except icon_back_black is a compile-time constant that callers copy
 * into their own code; icon_back_black is blank in its declaration and set in the static
 * initializer when the class is initialized. The class holds no mutable state and cannot be
 * instantiated.
 */
package com.pelsaro.add_commond_word;

/**
 * Declared final, with only static fields and a private constructor, so nothing can subclass it or
 * create an instance. It acts only as a holder of named IDs, and reading a field never needs an
 * object.
 */
public final class R$mipmap {
  /**
   * Android packs a resource ID as a package byte, a type byte and a 16-bit entry index. Here 0x7f
   * is the package byte, 0x0e is the type byte shared by every entry in this table, and 0x0000 is
   * the index. As an int this value is 2131623936. It is positive because the top bit is clear,
   * and since every entry starts with 0x7f, a check such as id > 0 holds for all of them.
   */
  public static final int audio_play_placeholder = 0x7f0e0000; // mipmap/audio_play_placeholder
  /**
   * The index jumps from 0x0000 on the line above to 0x0004 here. IDs therefore cannot be found by
   * counting fields from the first one; each image has to be reached through its own constant.
   */
  public static final int bg_call_dialog = 0x7f0e0004; // mipmap/bg_call_dialog
  /**
   * The five bg_charm entries step by two: 0x0005, 0x0007, 0x0009, 0x000b and 0x000d. Arithmetic
   * such as bg_charm_1 + (n - 1) gives 0x0006 for n = 2, which is not bg_charm_2. Mapping a level
   * to its image therefore has to name each field, for example in a switch or an int array built
   * from these constants.
   */
  public static final int bg_charm_1 = 0x7f0e0005; // mipmap/bg_charm_1
  public static final int bg_charm_2 = 0x7f0e0007; // mipmap/bg_charm_2
  public static final int bg_charm_3 = 0x7f0e0009; // mipmap/bg_charm_3
  public static final int bg_charm_4 = 0x7f0e000b; // mipmap/bg_charm_4
  public static final int bg_charm_5 = 0x7f0e000d; // mipmap/bg_charm_5
  public static final int bg_chat_list_empty = 0x7f0e0011; // mipmap/bg_chat_list_empty
  public static final int bg_fans_empty = 0x7f0e0017; // mipmap/bg_fans_empty
  /**
   * The bg_fortune entries also step by two, from 0x0018 for level 1 to 0x0020 for level 5. The
   * same rule holds as for bg_charm: index n is not bg_fortune_1 plus n minus one.
   */
  public static final int bg_fortune_1 = 0x7f0e0018; // mipmap/bg_fortune_1
  public static final int bg_fortune_2 = 0x7f0e001a; // mipmap/bg_fortune_2
  public static final int bg_fortune_3 = 0x7f0e001c; // mipmap/bg_fortune_3
  public static final int bg_fortune_4 = 0x7f0e001e; // mipmap/bg_fortune_4
  public static final int bg_fortune_5 = 0x7f0e0020; // mipmap/bg_fortune_5
  /**
   * Unlike bg_charm and bg_fortune, the five bg_gift_combox entries are consecutive, 0x0022
   * through 0x0026. In this table bg_gift_combox_1 + 4 equals bg_gift_combox_5, but that equality
   * rests only on the values written here. A table with an entry placed between them would
   * silently break any code that computes the offset.
   */
  public static final int bg_gift_combox_1 = 0x7f0e0022; // mipmap/bg_gift_combox_1
  public static final int bg_gift_combox_2 = 0x7f0e0023; // mipmap/bg_gift_combox_2
  public static final int bg_gift_combox_3 = 0x7f0e0024; // mipmap/bg_gift_combox_3
  public static final int bg_gift_combox_4 = 0x7f0e0025; // mipmap/bg_gift_combox_4
  public static final int bg_gift_combox_5 = 0x7f0e0026; // mipmap/bg_gift_combox_5
  public static final int bg_group_chat_top = 0x7f0e0028; // mipmap/bg_group_chat_top
  public static final int bg_launcher = 0x7f0e0029; // mipmap/bg_launcher
  public static final int bg_launcher_nv = 0x7f0e002a; // mipmap/bg_launcher_nv
  public static final int bg_member_coming = 0x7f0e002c; // mipmap/bg_member_coming
  public static final int bg_noble_member_coming = 0x7f0e002e; // mipmap/bg_noble_member_coming
  public static final int bg_sign_in = 0x7f0e0030; // mipmap/bg_sign_in
  public static final int bg_sign_in_btn = 0x7f0e0031; // mipmap/bg_sign_in_btn
  public static final int bg_sign_in_reality = 0x7f0e0032; // mipmap/bg_sign_in_reality
  public static final int bg_sign_in_success = 0x7f0e0033; // mipmap/bg_sign_in_success
  public static final int bg_sign_in_vip = 0x7f0e0034; // mipmap/bg_sign_in_vip
  public static final int bg_sign_succeed = 0x7f0e0035; // mipmap/bg_sign_succeed
  public static final int bg_sign_succeed_btn = 0x7f0e0036; // mipmap/bg_sign_succeed_btn
  public static final int bg_thumb = 0x7f0e0038; // mipmap/bg_thumb
  public static final int bg_today_fate = 0x7f0e0039; // mipmap/bg_today_fate
  public static final int bg_top_title = 0x7f0e003a; // mipmap/bg_top_title
  public static final int bg_update_version_head = 0x7f0e003b; // mipmap/bg_update_version_head
  public static final int close_icon_white = 0x7f0e003f; // mipmap/close_icon_white
  public static final int dynamic_play_audio = 0x7f0e0040; // mipmap/dynamic_play_audio
  public static final int dynamic_stop_audio = 0x7f0e0041; // mipmap/dynamic_stop_audio
  /**
   * The accost select and unselect images sit next to each other (0x0047 and 0x0048), with the
   * red-heart variant just before them. Adjacency of such pairs is not a rule of this table; see
   * the today_fate pair further down.
   */
  public static final int icon_accost_redheart = 0x7f0e0046; // mipmap/icon_accost_redheart
  public static final int icon_accost_select = 0x7f0e0047; // mipmap/icon_accost_select
  public static final int icon_accost_unselect = 0x7f0e0048; // mipmap/icon_accost_unselect
  public static final int icon_add = 0x7f0e0049; // mipmap/icon_add
  public static final int icon_add_album = 0x7f0e004a; // mipmap/icon_add_album
  public static final int icon_again = 0x7f0e004d; // mipmap/icon_again
  public static final int icon_again_select = 0x7f0e004e; // mipmap/icon_again_select
  public static final int icon_again_unselect = 0x7f0e004f; // mipmap/icon_again_unselect
  public static final int icon_alipay = 0x7f0e0053; // mipmap/icon_alipay
  public static final int icon_appearance = 0x7f0e0055; // mipmap/icon_appearance
  public static final int icon_atv_common_words = 0x7f0e0058; // mipmap/icon_atv_common_words
  public static final int icon_audio = 0x7f0e0059; // mipmap/icon_audio
  public static final int icon_audio_call = 0x7f0e005b; // mipmap/icon_audio_call
  public static final int icon_audio_fore = 0x7f0e005e; // mipmap/icon_audio_fore
  public static final int icon_audio_left = 0x7f0e0060; // mipmap/icon_audio_left
  public static final int icon_audio_location = 0x7f0e0062; // mipmap/icon_audio_location
  public static final int icon_audio_mute_momal = 0x7f0e0063; // mipmap/icon_audio_mute_momal
  public static final int icon_audio_mute_momal_new = 0x7f0e0064; // mipmap/icon_audio_mute_momal_new
  public static final int icon_audio_mute_momal_video = 0x7f0e0065; // mipmap/icon_audio_mute_momal_video
  public static final int icon_audio_mute_select = 0x7f0e0066; // mipmap/icon_audio_mute_select
  public static final int icon_audio_mute_select_video = 0x7f0e0067; // mipmap/icon_audio_mute_select_video
  /**
   * icon_audio_one, icon_audio_three and icon_audio_two have IDs 0x0068, 0x0071 and 0x0072.
   * Sorting these by value gives one, three, two rather than the numeric order of their names.
   * Code that cycles through them as frames or steps must list the constants in the order it
   * wants.
   */
  public static final int icon_audio_one = 0x7f0e0068; // mipmap/icon_audio_one
  public static final int icon_audio_option = 0x7f0e0069; // mipmap/icon_audio_option
  public static final int icon_audio_option_unselect = 0x7f0e006a; // mipmap/icon_audio_option_unselect
  public static final int icon_audio_play = 0x7f0e006c; // mipmap/icon_audio_play
  public static final int icon_audio_right = 0x7f0e006d; // mipmap/icon_audio_right
  public static final int icon_audio_speed_bg = 0x7f0e006e; // mipmap/icon_audio_speed_bg
  public static final int icon_audio_three = 0x7f0e0071; // mipmap/icon_audio_three
  public static final int icon_audio_two = 0x7f0e0072; // mipmap/icon_audio_two
  public static final int icon_auth_audio_chatinput = 0x7f0e0075; // mipmap/icon_auth_audio_chatinput
  public static final int icon_auth_bg_white = 0x7f0e0076; // mipmap/icon_auth_bg_white
  public static final int icon_auth_call_chatinput = 0x7f0e0077; // mipmap/icon_auth_call_chatinput
  public static final int icon_auth_gift_chatinput = 0x7f0e0078; // mipmap/icon_auth_gift_chatinput
  public static final int icon_auth_gift_select = 0x7f0e0079; // mipmap/icon_auth_gift_select
  public static final int icon_auth_image_chatinput = 0x7f0e007a; // mipmap/icon_auth_image_chatinput
  public static final int icon_auth_jianpan_chatinput = 0x7f0e007b; // mipmap/icon_auth_jianpan_chatinput
  public static final int icon_auth_zuanshi = 0x7f0e007c; // mipmap/icon_auth_zuanshi
  public static final int icon_authnovideo = 0x7f0e007e; // mipmap/icon_authnovideo
  public static final int icon_avatar_bg = 0x7f0e007f; // mipmap/icon_avatar_bg
  public static final int icon_avatar_center = 0x7f0e0082; // mipmap/icon_avatar_center
  /**
   * Blank final, so this is the one field in the table that is not a compile-time constant; its
   * value, 0x7f0e0086, is assigned in the static initializer. As a result it cannot be used as a
   * switch case label or an annotation value. A caller reads it from this class at run time
   * instead of having the number copied in, and that read triggers initialization of this class.
   */
  public static final int icon_back_black; // mipmap/icon_back_black
  /**
   * icon_back_right is 0x0088 and icon_avatar_center above is 0x0082. The 0x0086 given to
   * icon_back_black in the static block falls between them, so the listing keeps its increasing
   * order even with that one value set elsewhere.
   */
  public static final int icon_back_right = 0x7f0e0088; // mipmap/icon_back_right
  public static final int icon_banded = 0x7f0e0089; // mipmap/icon_banded
  public static final int icon_beauty = 0x7f0e008c; // mipmap/icon_beauty
  public static final int icon_bottom_jallalix_bg = 0x7f0e0090; // mipmap/icon_bottom_jallalix_bg
  public static final int icon_bottom_end = 0x7f0e0091; // mipmap/icon_bottom_end
  public static final int icon_bottom_end_ava = 0x7f0e0092; // mipmap/icon_bottom_end_ava
  public static final int icon_bottom_start = 0x7f0e0093; // mipmap/icon_bottom_start
  public static final int icon_bottom_start_ava = 0x7f0e0094; // mipmap/icon_bottom_start_ava
  public static final int icon_boy = 0x7f0e0095; // mipmap/icon_boy
  public static final int icon_boy_blue = 0x7f0e0096; // mipmap/icon_boy_blue
  public static final int icon_boy_diamonds = 0x7f0e0097; // mipmap/icon_boy_diamonds
  public static final int icon_bronze_medal_bg = 0x7f0e009c; // mipmap/icon_bronze_medal_bg
  public static final int icon_busy = 0x7f0e009e; // mipmap/icon_busy
  public static final int icon_call_answer_audio = 0x7f0e009f; // mipmap/icon_call_answer_audio
  public static final int icon_call_answer_video = 0x7f0e00a0; // mipmap/icon_call_answer_video
  public static final int icon_call_audio_chatinput = 0x7f0e00a1; // mipmap/icon_call_audio_chatinput
  public static final int icon_call_change = 0x7f0e00a2; // mipmap/icon_call_change
  public static final int icon_call_chatinput = 0x7f0e00a3; // mipmap/icon_call_chatinput
  public static final int icon_call_record_in = 0x7f0e00a6; // mipmap/icon_call_record_in
  public static final int icon_call_record_out = 0x7f0e00a7; // mipmap/icon_call_record_out
  public static final int icon_call_reverse = 0x7f0e00a9; // mipmap/icon_call_reverse
  public static final int icon_call_video_chatinput = 0x7f0e00aa; // mipmap/icon_call_video_chatinput
  public static final int icon_call_vip = 0x7f0e00ab; // mipmap/icon_call_vip
  public static final int icon_camera_open = 0x7f0e00af; // mipmap/icon_camera_open
  public static final int icon_center_laba = 0x7f0e00b3; // mipmap/icon_center_laba
  public static final int icon_center_yuan = 0x7f0e00b4; // mipmap/icon_center_yuan
  public static final int icon_change_another_one = 0x7f0e00b5; // mipmap/icon_change_another_one
  public static final int icon_charm_close = 0x7f0e00bc; // mipmap/icon_charm_close
  public static final int icon_charm_frame = 0x7f0e00bd; // mipmap/icon_charm_frame
  public static final int icon_chat = 0x7f0e00bf; // mipmap/icon_chat
  public static final int icon_chat_bottom_content = 0x7f0e00c4; // mipmap/icon_chat_bottom_content
  public static final int icon_chat_camera = 0x7f0e00c5; // mipmap/icon_chat_camera
  public static final int icon_chat_exechange = 0x7f0e00c9; // mipmap/icon_chat_exechange
  public static final int icon_chat_gift = 0x7f0e00ca; // mipmap/icon_chat_gift
  public static final int icon_chat_identity = 0x7f0e00cb; // mipmap/icon_chat_identity
  public static final int icon_chat_image = 0x7f0e00cc; // mipmap/icon_chat_image
  public static final int icon_chat_picture = 0x7f0e00d0; // mipmap/icon_chat_picture
  public static final int icon_chat_pipei_yuan = 0x7f0e00d1; // mipmap/icon_chat_pipei_yuan
  public static final int icon_chat_red_bao = 0x7f0e00d2; // mipmap/icon_chat_red_bao
  public static final int icon_chat_top_tip = 0x7f0e00d7; // mipmap/icon_chat_top_tip
  public static final int icon_chat_voice = 0x7f0e00de; // mipmap/icon_chat_voice
  public static final int icon_chat_white_back = 0x7f0e00df; // mipmap/icon_chat_white_back
  /**
   * This entry breaks alphabetical order (it sits among icon_chat and icon_circle names) but
   * follows value order. 0x00e3 comes after icon_chat_white_back at 0x00df and before
   * icon_circle_avatar_default at 0x00e5. The listing is ordered by ID, not by name, so a new
   * field should be placed by its value.
   */
  public static final int icon_jallalix_select = 0x7f0e00e3; // mipmap/icon_jallalix_select
  public static final int icon_jallalix_unselect = 0x7f0e00e4; // mipmap/icon_jallalix_unselect
  public static final int icon_circle_avatar_default = 0x7f0e00e5; // mipmap/icon_circle_avatar_default
  public static final int icon_close = 0x7f0e00e7; // mipmap/icon_close
  public static final int icon_close_redpacket = 0x7f0e00e8; // mipmap/icon_close_redpacket
  public static final int icon_common_more = 0x7f0e00e9; // mipmap/icon_common_more
  public static final int icon_contrast = 0x7f0e00eb; // mipmap/icon_contrast
  public static final int icon_cover_yinying = 0x7f0e00f0; // mipmap/icon_cover_yinying
  public static final int icon_cupid_close = 0x7f0e00f4; // mipmap/icon_cupid_close
  public static final int icon_cupid_kai = 0x7f0e00f5; // mipmap/icon_cupid_kai
  public static final int icon_dating = 0x7f0e00f7; // mipmap/icon_dating
  public static final int icon_default_avatar = 0x7f0e00f8; // mipmap/icon_default_avatar
  public static final int icon_default_avatar_woman = 0x7f0e00f9; // mipmap/icon_default_avatar_woman
  public static final int icon_default_gift = 0x7f0e00fa; // mipmap/icon_default_gift
  public static final int icon_delete_image = 0x7f0e00fc; // mipmap/icon_delete_image
  public static final int icon_dialog_bottom_close = 0x7f0e0100; // mipmap/icon_dialog_bottom_close
  public static final int icon_dialog_close = 0x7f0e0101; // mipmap/icon_dialog_close
  public static final int icon_dialog_diamond = 0x7f0e0102; // mipmap/icon_dialog_diamond
  public static final int icon_dialog_loading_img = 0x7f0e0103; // mipmap/icon_dialog_loading_img
  public static final int icon_dialog_love = 0x7f0e0104; // mipmap/icon_dialog_love
  public static final int icon_dialog_narrow = 0x7f0e0105; // mipmap/icon_dialog_narrow
  public static final int icon_dialog_status_lock = 0x7f0e0106; // mipmap/icon_dialog_status_lock
  public static final int icon_dialog_today_fate_close = 0x7f0e0107; // mipmap/icon_dialog_today_fate_close
  public static final int icon_dialog_video_fuzzy = 0x7f0e0109; // mipmap/icon_dialog_video_fuzzy
  public static final int icon_diamond = 0x7f0e010a; // mipmap/icon_diamond
  public static final int icon_diamond_give_bg = 0x7f0e010b; // mipmap/icon_diamond_give_bg
  public static final int icon_diamond_select = 0x7f0e010c; // mipmap/icon_diamond_select
  public static final int icon_diamonds = 0x7f0e010d; // mipmap/icon_diamonds
  public static final int icon_diamonds_alpha = 0x7f0e010e; // mipmap/icon_diamonds_alpha
  public static final int icon_diamonds_p = 0x7f0e010f; // mipmap/icon_diamonds_p
  public static final int icon_diamonds_recharge = 0x7f0e0110; // mipmap/icon_diamonds_recharge
  public static final int icon_dice = 0x7f0e0111; // mipmap/icon_dice
  public static final int icon_down_jiao = 0x7f0e0114; // mipmap/icon_down_jiao
  public static final int icon_dynamic_comment = 0x7f0e011b; // mipmap/icon_dynamic_comment
  public static final int icon_dynamic_like = 0x7f0e0122; // mipmap/icon_dynamic_like
  public static final int icon_dynamic_more = 0x7f0e0123; // mipmap/icon_dynamic_more
  public static final int icon_dynamic_unlike = 0x7f0e0128; // mipmap/icon_dynamic_unlike
  public static final int icon_emoticon_delete = 0x7f0e0134; // mipmap/icon_emoticon_delete
  public static final int icon_emotion_group = 0x7f0e0135; // mipmap/icon_emotion_group
  public static final int icon_exchange_location = 0x7f0e0138; // mipmap/icon_exchange_location
  public static final int icon_exchange_wechat = 0x7f0e0139; // mipmap/icon_exchange_wechat
  /**
   * icon_exit is 0x013a and icon_exit_nv is 0x013c; icon_exit_msg_bg takes 0x013b between them. A
   * base ID plus one does not give its suffixed variant, so the two must be chosen by name, for
   * example in a ternary on whichever condition selects the variant.
   */
  public static final int icon_exit = 0x7f0e013a; // mipmap/icon_exit
  public static final int icon_exit_msg_bg = 0x7f0e013b; // mipmap/icon_exit_msg_bg
  public static final int icon_exit_nv = 0x7f0e013c; // mipmap/icon_exit_nv
  public static final int icon_exit_unread_chat_bg = 0x7f0e013d; // mipmap/icon_exit_unread_chat_bg
  public static final int icon_expression = 0x7f0e013e; // mipmap/icon_expression
  public static final int icon_extension_audio = 0x7f0e013f; // mipmap/icon_extension_audio
  public static final int icon_extension_camera = 0x7f0e0140; // mipmap/icon_extension_camera
  public static final int icon_extension_gift = 0x7f0e0141; // mipmap/icon_extension_gift
  public static final int icon_extension_image = 0x7f0e0142; // mipmap/icon_extension_image
  public static final int icon_extension_video = 0x7f0e0143; // mipmap/icon_extension_video
  public static final int icon_fj_audio_chatinpu = 0x7f0e0146; // mipmap/icon_fj_audio_chatinpu
  public static final int icon_fj_call_chatinput = 0x7f0e0147; // mipmap/icon_fj_call_chatinput
  public static final int icon_fj_emoji = 0x7f0e0148; // mipmap/icon_fj_emoji
  public static final int icon_fj_image = 0x7f0e0149; // mipmap/icon_fj_image
  public static final int icon_float_audio = 0x7f0e014a; // mipmap/icon_float_audio
  public static final int icon_float_audio_purple = 0x7f0e014b; // mipmap/icon_float_audio_purple
  public static final int icon_follow = 0x7f0e014c; // mipmap/icon_follow
  public static final int icon_fortune_frame = 0x7f0e0150; // mipmap/icon_fortune_frame
  /**
   * The ten fortune level backgrounds are consecutive, 0x0151 for _01 through 0x015a for _10. In
   * this table the background for level n (1 to 10) equals icon_fortune_lv_bg_01 + (n - 1); for n
   * = 10 that is 0x0151 + 9 = 0x015a. Level 0 or 11 would land on a different image rather than
   * fail.
   */
  public static final int icon_fortune_lv_bg_01 = 0x7f0e0151; // mipmap/icon_fortune_lv_bg_01
  public static final int icon_fortune_lv_bg_02 = 0x7f0e0152; // mipmap/icon_fortune_lv_bg_02
  public static final int icon_fortune_lv_bg_03 = 0x7f0e0153; // mipmap/icon_fortune_lv_bg_03
  public static final int icon_fortune_lv_bg_04 = 0x7f0e0154; // mipmap/icon_fortune_lv_bg_04
  public static final int icon_fortune_lv_bg_05 = 0x7f0e0155; // mipmap/icon_fortune_lv_bg_05
  public static final int icon_fortune_lv_bg_06 = 0x7f0e0156; // mipmap/icon_fortune_lv_bg_06
  public static final int icon_fortune_lv_bg_07 = 0x7f0e0157; // mipmap/icon_fortune_lv_bg_07
  public static final int icon_fortune_lv_bg_08 = 0x7f0e0158; // mipmap/icon_fortune_lv_bg_08
  public static final int icon_fortune_lv_bg_09 = 0x7f0e0159; // mipmap/icon_fortune_lv_bg_09
  public static final int icon_fortune_lv_bg_10 = 0x7f0e015a; // mipmap/icon_fortune_lv_bg_10
  /**
   * The ten fortune foregrounds follow straight on, 0x015b through 0x0164. So in this table
   * foreground n equals background n plus 10: for level 3, 0x0153 + 10 = 0x015d, which is
   * icon_fortune_lv_fg_03. Any code that relies on this offset depends on both runs staying
   * unbroken.
   */
  public static final int icon_fortune_lv_fg_01 = 0x7f0e015b; // mipmap/icon_fortune_lv_fg_01
  public static final int icon_fortune_lv_fg_02 = 0x7f0e015c; // mipmap/icon_fortune_lv_fg_02
  public static final int icon_fortune_lv_fg_03 = 0x7f0e015d; // mipmap/icon_fortune_lv_fg_03
  public static final int icon_fortune_lv_fg_04 = 0x7f0e015e; // mipmap/icon_fortune_lv_fg_04
  public static final int icon_fortune_lv_fg_05 = 0x7f0e015f; // mipmap/icon_fortune_lv_fg_05
  public static final int icon_fortune_lv_fg_06 = 0x7f0e0160; // mipmap/icon_fortune_lv_fg_06
  public static final int icon_fortune_lv_fg_07 = 0x7f0e0161; // mipmap/icon_fortune_lv_fg_07
  public static final int icon_fortune_lv_fg_08 = 0x7f0e0162; // mipmap/icon_fortune_lv_fg_08
  public static final int icon_fortune_lv_fg_09 = 0x7f0e0163; // mipmap/icon_fortune_lv_fg_09
  public static final int icon_fortune_lv_fg_10 = 0x7f0e0164; // mipmap/icon_fortune_lv_fg_10
  /**
   * The six dice faces are consecutive, 0x0168 through 0x016d. A roll r from 1 to 6 maps to
   * icon_game_msg_dice_1 + (r - 1); for r = 6 that gives 0x0168 + 5 = 0x016d. A roll of 0 would
   * give 0x0167, which is not in this table, and 7 would give 0x016e, which is
   * icon_game_msg_finger_1.
   */
  public static final int icon_game_msg_dice_1 = 0x7f0e0168; // mipmap/icon_game_msg_dice_1
  public static final int icon_game_msg_dice_2 = 0x7f0e0169; // mipmap/icon_game_msg_dice_2
  public static final int icon_game_msg_dice_3 = 0x7f0e016a; // mipmap/icon_game_msg_dice_3
  public static final int icon_game_msg_dice_4 = 0x7f0e016b; // mipmap/icon_game_msg_dice_4
  public static final int icon_game_msg_dice_5 = 0x7f0e016c; // mipmap/icon_game_msg_dice_5
  public static final int icon_game_msg_dice_6 = 0x7f0e016d; // mipmap/icon_game_msg_dice_6
  /**
   * The three finger images continue the run, 0x016e to 0x0170, directly after the dice. An index
   * check on each range is what keeps a value meant for one set from reaching the other: one past
   * the last die is the first finger.
   */
  public static final int icon_game_msg_finger_1 = 0x7f0e016e; // mipmap/icon_game_msg_finger_1
  public static final int icon_game_msg_finger_2 = 0x7f0e016f; // mipmap/icon_game_msg_finger_2
  public static final int icon_game_msg_finger_3 = 0x7f0e0170; // mipmap/icon_game_msg_finger_3
  public static final int icon_gameing_default_avatar = 0x7f0e0171; // mipmap/icon_gameing_default_avatar
  public static final int icon_gameing_frame = 0x7f0e0172; // mipmap/icon_gameing_frame
  public static final int icon_gameing_frame_bg = 0x7f0e0173; // mipmap/icon_gameing_frame_bg
  /**
   * Normal and select variants of the dialog check box and of the general gift image are adjacent
   * (0x0175/0x0176 and 0x0177/0x0178). A two-state view can pick between each pair by name.
   */
  public static final int icon_general_dialog_check_normal = 0x7f0e0175; // mipmap/icon_general_dialog_check_normal
  public static final int icon_general_dialog_check_select = 0x7f0e0176; // mipmap/icon_general_dialog_check_select
  public static final int icon_general_gift_normal = 0x7f0e0177; // mipmap/icon_general_gift_normal
  public static final int icon_general_gift_select = 0x7f0e0178; // mipmap/icon_general_gift_select
  public static final int icon_gengduo = 0x7f0e017e; // mipmap/icon_gengduo
  public static final int icon_get_cash = 0x7f0e017f; // mipmap/icon_get_cash
  public static final int icon_gift_auth_item_select_bg = 0x7f0e0181; // mipmap/icon_gift_auth_item_select_bg
  public static final int icon_gift_default = 0x7f0e0183; // mipmap/icon_gift_default
  public static final int icon_gift_item_select_bg = 0x7f0e0184; // mipmap/icon_gift_item_select_bg
  public static final int icon_gift_item_unselect_bg = 0x7f0e0185; // mipmap/icon_gift_item_unselect_bg
  public static final int icon_gift_send = 0x7f0e0187; // mipmap/icon_gift_send
  public static final int icon_gift_type_normal = 0x7f0e0188; // mipmap/icon_gift_type_normal
  public static final int icon_gift_type_select = 0x7f0e0189; // mipmap/icon_gift_type_select
  public static final int icon_gift_vip_tag = 0x7f0e018a; // mipmap/icon_gift_vip_tag
  public static final int icon_giftnameing_bg = 0x7f0e018b; // mipmap/icon_giftnameing_bg
  public static final int icon_giftnameing_flag = 0x7f0e018c; // mipmap/icon_giftnameing_flag
  public static final int icon_giftview_select = 0x7f0e018e; // mipmap/icon_giftview_select
  public static final int icon_girl = 0x7f0e018f; // mipmap/icon_girl
  public static final int icon_girl_pink = 0x7f0e0191; // mipmap/icon_girl_pink
  public static final int icon_girls_xin = 0x7f0e0193; // mipmap/icon_girls_xin
  /**
   * The medal backgrounds are far apart: bronze at 0x009c, gold here at 0x0196 and silver at
   * 0x02d8. Their order by value follows their names, not their rank. A rank-to-medal lookup must
   * list all three constants explicitly.
   */
  public static final int icon_gold_medal_bg = 0x7f0e0196; // mipmap/icon_gold_medal_bg
  public static final int icon_group_center = 0x7f0e0199; // mipmap/icon_group_center
  public static final int icon_group_center_xin = 0x7f0e019a; // mipmap/icon_group_center_xin
  public static final int icon_group_left_one = 0x7f0e019d; // mipmap/icon_group_left_one
  public static final int icon_group_left_two = 0x7f0e019e; // mipmap/icon_group_left_two
  public static final int icon_group_night = 0x7f0e01a1; // mipmap/icon_group_night
  public static final int icon_group_night_bg = 0x7f0e01a2; // mipmap/icon_group_night_bg
  public static final int icon_group_right_one = 0x7f0e01a4; // mipmap/icon_group_right_one
  public static final int icon_group_right_two = 0x7f0e01a5; // mipmap/icon_group_right_two
  public static final int icon_guardianangel = 0x7f0e01af; // mipmap/icon_guardianangel
  public static final int icon_guessing_game = 0x7f0e01b0; // mipmap/icon_guessing_game
  public static final int icon_guidance_close = 0x7f0e01b1; // mipmap/icon_guidance_close
  public static final int icon_guide_chat_charge_finish = 0x7f0e01b7; // mipmap/icon_guide_chat_charge_finish
  public static final int icon_guide_finish = 0x7f0e01ba; // mipmap/icon_guide_finish
  public static final int icon_guide_nextone = 0x7f0e01bc; // mipmap/icon_guide_nextone
  public static final int icon_guide_page = 0x7f0e01be; // mipmap/icon_guide_page
  public static final int icon_hang_up = 0x7f0e01d3; // mipmap/icon_hang_up
  public static final int icon_hang_up_new = 0x7f0e01d4; // mipmap/icon_hang_up_new
  public static final int icon_hangup_video = 0x7f0e01d5; // mipmap/icon_hangup_video
  public static final int icon_history = 0x7f0e01d8; // mipmap/icon_history
  public static final int icon_home_default = 0x7f0e01d9; // mipmap/icon_home_default
  public static final int icon_home_scroll_top = 0x7f0e01dc; // mipmap/icon_home_scroll_top
  public static final int icon_honorable = 0x7f0e01de; // mipmap/icon_honorable
  public static final int icon_huafei = 0x7f0e01df; // mipmap/icon_huafei
  public static final int icon_identity = 0x7f0e01e1; // mipmap/icon_identity
  public static final int icon_image_add = 0x7f0e01e2; // mipmap/icon_image_add
  public static final int icon_image_in_review = 0x7f0e01e3; // mipmap/icon_image_in_review
  public static final int icon_input_cancle = 0x7f0e01e4; // mipmap/icon_input_cancle
  public static final int icon_input_gift = 0x7f0e01e5; // mipmap/icon_input_gift
  public static final int icon_intimacy_chat = 0x7f0e01e6; // mipmap/icon_intimacy_chat
  public static final int icon_intimacy_empty = 0x7f0e01e9; // mipmap/icon_intimacy_empty
  public static final int icon_item_right = 0x7f0e01f4; // mipmap/icon_item_right
  public static final int icon_jia_add = 0x7f0e01f6; // mipmap/icon_jia_add
  public static final int icon_jiantou_down = 0x7f0e01f7; // mipmap/icon_jiantou_down
  public static final int icon_keyboard = 0x7f0e01f8; // mipmap/icon_keyboard
  public static final int icon_keyboard_group = 0x7f0e01f9; // mipmap/icon_keyboard_group
  public static final int icon_label = 0x7f0e01fa; // mipmap/icon_label
  public static final int icon_lack_diamond = 0x7f0e01fb; // mipmap/icon_lack_diamond
  public static final int icon_left_task = 0x7f0e01fc; // mipmap/icon_left_task
  /**
   * icon_level_bg, bg2 and bg3 run 0x01fe to 0x0200, then icon_level_diamond at 0x0201, then
   * icon_level_icon and icon2 at 0x0202 and 0x0203. The two groups touch, so stepping one past the
   * last background lands on the diamond image.
   */
  public static final int icon_level_bg = 0x7f0e01fe; // mipmap/icon_level_bg
  public static final int icon_level_bg2 = 0x7f0e01ff; // mipmap/icon_level_bg2
  public static final int icon_level_bg3 = 0x7f0e0200; // mipmap/icon_level_bg3
  public static final int icon_level_diamond = 0x7f0e0201; // mipmap/icon_level_diamond
  public static final int icon_level_icon = 0x7f0e0202; // mipmap/icon_level_icon
  public static final int icon_level_icon2 = 0x7f0e0203; // mipmap/icon_level_icon2
  public static final int icon_lightening_normal = 0x7f0e0204; // mipmap/icon_lightening_normal
  public static final int icon_lightening_select = 0x7f0e0205; // mipmap/icon_lightening_select
  public static final int icon_liji_kaitong = 0x7f0e0206; // mipmap/icon_liji_kaitong
  public static final int icon_like_red = 0x7f0e020a; // mipmap/icon_like_red
  /**
   * The ten live level backgrounds run 0x020b to 0x0214, one per level. As with the fortune set,
   * level n from 1 to 10 maps to icon_live_lv_bg_01 + (n - 1) for the values written here.
   */
  public static final int icon_live_lv_bg_01 = 0x7f0e020b; // mipmap/icon_live_lv_bg_01
  public static final int icon_live_lv_bg_02 = 0x7f0e020c; // mipmap/icon_live_lv_bg_02
  public static final int icon_live_lv_bg_03 = 0x7f0e020d; // mipmap/icon_live_lv_bg_03
  public static final int icon_live_lv_bg_04 = 0x7f0e020e; // mipmap/icon_live_lv_bg_04
  public static final int icon_live_lv_bg_05 = 0x7f0e020f; // mipmap/icon_live_lv_bg_05
  public static final int icon_live_lv_bg_06 = 0x7f0e0210; // mipmap/icon_live_lv_bg_06
  public static final int icon_live_lv_bg_07 = 0x7f0e0211; // mipmap/icon_live_lv_bg_07
  public static final int icon_live_lv_bg_08 = 0x7f0e0212; // mipmap/icon_live_lv_bg_08
  public static final int icon_live_lv_bg_09 = 0x7f0e0213; // mipmap/icon_live_lv_bg_09
  public static final int icon_live_lv_bg_10 = 0x7f0e0214; // mipmap/icon_live_lv_bg_10
  /**
   * The live foregrounds run 0x0215 to 0x021e, so foreground n is background n plus 10. For level
   * 1 that is 0x020b + 10 = 0x0215. This is the same offset as the fortune set, although the two
   * sets are otherwise independent.
   */
  public static final int icon_live_lv_fg_01 = 0x7f0e0215; // mipmap/icon_live_lv_fg_01
  public static final int icon_live_lv_fg_02 = 0x7f0e0216; // mipmap/icon_live_lv_fg_02
  public static final int icon_live_lv_fg_03 = 0x7f0e0217; // mipmap/icon_live_lv_fg_03
  public static final int icon_live_lv_fg_04 = 0x7f0e0218; // mipmap/icon_live_lv_fg_04
  public static final int icon_live_lv_fg_05 = 0x7f0e0219; // mipmap/icon_live_lv_fg_05
  public static final int icon_live_lv_fg_06 = 0x7f0e021a; // mipmap/icon_live_lv_fg_06
  public static final int icon_live_lv_fg_07 = 0x7f0e021b; // mipmap/icon_live_lv_fg_07
  public static final int icon_live_lv_fg_08 = 0x7f0e021c; // mipmap/icon_live_lv_fg_08
  public static final int icon_live_lv_fg_09 = 0x7f0e021d; // mipmap/icon_live_lv_fg_09
  public static final int icon_live_lv_fg_10 = 0x7f0e021e; // mipmap/icon_live_lv_fg_10
  public static final int icon_location = 0x7f0e0221; // mipmap/icon_location
  public static final int icon_location1 = 0x7f0e0222; // mipmap/icon_location1
  public static final int icon_location2 = 0x7f0e0223; // mipmap/icon_location2
  public static final int icon_location_male = 0x7f0e0224; // mipmap/icon_location_male
  public static final int icon_location_photo = 0x7f0e0225; // mipmap/icon_location_photo
  public static final int icon_location_red = 0x7f0e0226; // mipmap/icon_location_red
  public static final int icon_location_write = 0x7f0e0227; // mipmap/icon_location_write
  public static final int icon_login_phone = 0x7f0e022b; // mipmap/icon_login_phone
  public static final int icon_love = 0x7f0e022e; // mipmap/icon_love
  public static final int icon_love_red = 0x7f0e022f; // mipmap/icon_love_red
  public static final int icon_love_xian = 0x7f0e0230; // mipmap/icon_love_xian
  public static final int icon_main_auth = 0x7f0e0233; // mipmap/icon_main_auth
  public static final int icon_main_location = 0x7f0e0236; // mipmap/icon_main_location
  public static final int icon_make_money = 0x7f0e0237; // mipmap/icon_make_money
  public static final int icon_manger = 0x7f0e0239; // mipmap/icon_manger
  public static final int icon_manger_empty = 0x7f0e023a; // mipmap/icon_manger_empty
  public static final int icon_menu = 0x7f0e023b; // mipmap/icon_menu
  public static final int icon_message = 0x7f0e023c; // mipmap/icon_message
  public static final int icon_mian_fei_chat = 0x7f0e023d; // mipmap/icon_mian_fei_chat
  public static final int icon_mine_avatar = 0x7f0e023e; // mipmap/icon_mine_avatar
  public static final int icon_mongue = 0x7f0e0241; // mipmap/icon_mongue
  public static final int icon_more_payset = 0x7f0e0245; // mipmap/icon_more_payset
  public static final int icon_more_setting = 0x7f0e0247; // mipmap/icon_more_setting
  public static final int icon_msg_bubble_group_left = 0x7f0e0248; // mipmap/icon_msg_bubble_group_left
  public static final int icon_msg_bubble_group_right = 0x7f0e0249; // mipmap/icon_msg_bubble_group_right
  public static final int icon_msg_bubble_left = 0x7f0e024a; // mipmap/icon_msg_bubble_left
  public static final int icon_msg_bubble_right = 0x7f0e024b; // mipmap/icon_msg_bubble_right
  public static final int icon_nan_blue = 0x7f0e0250; // mipmap/icon_nan_blue
  public static final int icon_nearby_open_location_cancel = 0x7f0e0254; // mipmap/icon_nearby_open_location_cancel
  public static final int icon_new_user_raw = 0x7f0e0255; // mipmap/icon_new_user_raw
  public static final int icon_newuser_audio = 0x7f0e0258; // mipmap/icon_newuser_audio
  public static final int icon_newuser_mon = 0x7f0e0259; // mipmap/icon_newuser_mon
  public static final int icon_no_appearance = 0x7f0e025b; // mipmap/icon_no_appearance
  /**
   * The three noble images are consecutive, 0x025c to 0x025e. icon_noble_level and
   * icon_noble_small follow at 0x025f and 0x0260, so an index past 3 still yields a valid but
   * unrelated image instead of an error.
   */
  public static final int icon_noble_01 = 0x7f0e025c; // mipmap/icon_noble_01
  public static final int icon_noble_02 = 0x7f0e025d; // mipmap/icon_noble_02
  public static final int icon_noble_03 = 0x7f0e025e; // mipmap/icon_noble_03
  public static final int icon_noble_level = 0x7f0e025f; // mipmap/icon_noble_level
  public static final int icon_noble_small = 0x7f0e0260; // mipmap/icon_noble_small
  public static final int icon_nv_pink = 0x7f0e0264; // mipmap/icon_nv_pink
  public static final int icon_online = 0x7f0e0266; // mipmap/icon_online
  public static final int icon_open_red_packet = 0x7f0e0267; // mipmap/icon_open_red_packet
  public static final int icon_package_vip_bg = 0x7f0e0268; // mipmap/icon_package_vip_bg
  public static final int icon_permission_title_bg = 0x7f0e026e; // mipmap/icon_permission_title_bg
  public static final int icon_picture_jallalix = 0x7f0e0276; // mipmap/icon_picture_jallalix
  public static final int icon_picture_wechat = 0x7f0e0277; // mipmap/icon_picture_wechat
  public static final int icon_pink_heart = 0x7f0e0279; // mipmap/icon_pink_heart
  public static final int icon_pink_xin = 0x7f0e027a; // mipmap/icon_pink_xin
  public static final int icon_prefere_title = 0x7f0e0282; // mipmap/icon_prefere_title
  public static final int icon_prefere_youhui = 0x7f0e0283; // mipmap/icon_prefere_youhui
  public static final int icon_preview_gift_qin = 0x7f0e0285; // mipmap/icon_preview_gift_qin
  public static final int icon_preview_like_select = 0x7f0e0286; // mipmap/icon_preview_like_select
  public static final int icon_preview_like_unselect = 0x7f0e0287; // mipmap/icon_preview_like_unselect
  public static final int icon_product_select = 0x7f0e0288; // mipmap/icon_product_select
  public static final int icon_question_mark = 0x7f0e028d; // mipmap/icon_question_mark
  public static final int icon_ranking_empty = 0x7f0e028f; // mipmap/icon_ranking_empty
  /**
   * icon_ranking_one, three and two take 0x0290, 0x0291 and 0x0292, in alphabetical name order. A
   * ranking of 2 computed as icon_ranking_one + 1 would show the third-place image. Mapping ranks
   * needs each constant named.
   */
  public static final int icon_ranking_one = 0x7f0e0290; // mipmap/icon_ranking_one
  public static final int icon_ranking_three = 0x7f0e0291; // mipmap/icon_ranking_three
  public static final int icon_ranking_two = 0x7f0e0292; // mipmap/icon_ranking_two
  public static final int icon_real_authed = 0x7f0e0295; // mipmap/icon_real_authed
  public static final int icon_real_authed_gril = 0x7f0e0296; // mipmap/icon_real_authed_gril
  public static final int icon_recharge_bg = 0x7f0e0299; // mipmap/icon_recharge_bg
  public static final int icon_recharge_commen_close = 0x7f0e029a; // mipmap/icon_recharge_commen_close
  public static final int icon_recharge_diamonds_close = 0x7f0e029b; // mipmap/icon_recharge_diamonds_close
  public static final int icon_recorder = 0x7f0e029d; // mipmap/icon_recorder
  public static final int icon_red_bao_bg = 0x7f0e029e; // mipmap/icon_red_bao_bg
  public static final int icon_red_bao_kai = 0x7f0e029f; // mipmap/icon_red_bao_kai
  public static final int icon_red_bao_success_bg = 0x7f0e02a0; // mipmap/icon_red_bao_success_bg
  public static final int icon_red_dating = 0x7f0e02a3; // mipmap/icon_red_dating
  public static final int icon_red_packet_bg = 0x7f0e02a4; // mipmap/icon_red_packet_bg
  public static final int icon_red_packet_expired = 0x7f0e02a5; // mipmap/icon_red_packet_expired
  public static final int icon_red_packet_open_bg = 0x7f0e02a6; // mipmap/icon_red_packet_open_bg
  public static final int icon_red_xin = 0x7f0e02a7; // mipmap/icon_red_xin
  public static final int icon_redness_normal = 0x7f0e02a8; // mipmap/icon_redness_normal
  public static final int icon_redness_select = 0x7f0e02a9; // mipmap/icon_redness_select
  public static final int icon_reply_audio = 0x7f0e02ab; // mipmap/icon_reply_audio
  public static final int icon_report = 0x7f0e02ac; // mipmap/icon_report
  public static final int icon_resend = 0x7f0e02ad; // mipmap/icon_resend
  public static final int icon_right = 0x7f0e02af; // mipmap/icon_right
  public static final int icon_right_pink = 0x7f0e02b2; // mipmap/icon_right_pink
  public static final int icon_right_task = 0x7f0e02b3; // mipmap/icon_right_task
  public static final int icon_search = 0x7f0e02ba; // mipmap/icon_search
  public static final int icon_select_diaomnd_topbg = 0x7f0e02bf; // mipmap/icon_select_diaomnd_topbg
  public static final int icon_select_number_normal = 0x7f0e02c1; // mipmap/icon_select_number_normal
  public static final int icon_select_number_select = 0x7f0e02c2; // mipmap/icon_select_number_select
  public static final int icon_select_product_topbg = 0x7f0e02c3; // mipmap/icon_select_product_topbg
  public static final int icon_send = 0x7f0e02c4; // mipmap/icon_send
  public static final int icon_shandian = 0x7f0e02c7; // mipmap/icon_shandian
  public static final int icon_show_tease = 0x7f0e02ce; // mipmap/icon_show_tease
  public static final int icon_sign_already = 0x7f0e02cf; // mipmap/icon_sign_already
  public static final int icon_sign_in = 0x7f0e02d0; // mipmap/icon_sign_in
  public static final int icon_sign_in_close = 0x7f0e02d1; // mipmap/icon_sign_in_close
  public static final int icon_sign_overdue = 0x7f0e02d2; // mipmap/icon_sign_overdue
  public static final int icon_sign_state = 0x7f0e02d3; // mipmap/icon_sign_state
  public static final int icon_sign_succeed = 0x7f0e02d4; // mipmap/icon_sign_succeed
  public static final int icon_sign_tag = 0x7f0e02d5; // mipmap/icon_sign_tag
  public static final int icon_silver_medal_bg = 0x7f0e02d8; // mipmap/icon_silver_medal_bg
  public static final int icon_smoothness_normal = 0x7f0e02da; // mipmap/icon_smoothness_normal
  public static final int icon_smoothness_select = 0x7f0e02db; // mipmap/icon_smoothness_select
  /**
   * The left sound frames interleave with their white variants: left_1 is 0x02dc, left_1_white
   * 0x02dd, left_2 0x02de, and so on. Frame n of one colour is therefore two apart from frame n +
   * 1. An animation list should take every field by name rather than stepping by one.
   */
  public static final int icon_sound_left_1 = 0x7f0e02dc; // mipmap/icon_sound_left_1
  public static final int icon_sound_left_1_white = 0x7f0e02dd; // mipmap/icon_sound_left_1_white
  public static final int icon_sound_left_2 = 0x7f0e02de; // mipmap/icon_sound_left_2
  public static final int icon_sound_left_2_white = 0x7f0e02df; // mipmap/icon_sound_left_2_white
  public static final int icon_sound_left_3 = 0x7f0e02e0; // mipmap/icon_sound_left_3
  public static final int icon_sound_left_3_white = 0x7f0e02e1; // mipmap/icon_sound_left_3_white
  /**
   * The right sound frames have no white variants and are consecutive, 0x02e2 to 0x02e4. So unlike
   * the left set, right_1 + 1 is right_2 in this table.
   */
  public static final int icon_sound_right_1 = 0x7f0e02e2; // mipmap/icon_sound_right_1
  public static final int icon_sound_right_2 = 0x7f0e02e3; // mipmap/icon_sound_right_2
  public static final int icon_sound_right_3 = 0x7f0e02e4; // mipmap/icon_sound_right_3
  public static final int icon_speaker_nomal = 0x7f0e02e5; // mipmap/icon_speaker_nomal
  public static final int icon_speaker_nomal_new = 0x7f0e02e6; // mipmap/icon_speaker_nomal_new
  public static final int icon_speaker_select = 0x7f0e02e7; // mipmap/icon_speaker_select
  public static final int icon_speed_back = 0x7f0e02e9; // mipmap/icon_speed_back
  public static final int icon_speed_bg = 0x7f0e02ea; // mipmap/icon_speed_bg
  public static final int icon_speed_dating = 0x7f0e02eb; // mipmap/icon_speed_dating
  public static final int icon_start = 0x7f0e02ed; // mipmap/icon_start
  public static final int icon_switch_camera = 0x7f0e02f1; // mipmap/icon_switch_camera
  public static final int icon_tag_books = 0x7f0e02f2; // mipmap/icon_tag_books
  public static final int icon_tag_foods = 0x7f0e02f3; // mipmap/icon_tag_foods
  public static final int icon_tag_movies = 0x7f0e02f4; // mipmap/icon_tag_movies
  public static final int icon_tag_musics = 0x7f0e02f5; // mipmap/icon_tag_musics
  public static final int icon_tag_personal = 0x7f0e02f6; // mipmap/icon_tag_personal
  public static final int icon_tag_sports = 0x7f0e02f8; // mipmap/icon_tag_sports
  public static final int icon_tag_tours = 0x7f0e02f9; // mipmap/icon_tag_tours
  public static final int icon_task_item_bg = 0x7f0e02fa; // mipmap/icon_task_item_bg
  public static final int icon_task_item_select = 0x7f0e02fb; // mipmap/icon_task_item_select
  public static final int icon_task_item_select_bg = 0x7f0e02fc; // mipmap/icon_task_item_select_bg
  public static final int icon_task_item_unselect = 0x7f0e02fd; // mipmap/icon_task_item_unselect
  public static final int icon_thumb_charm = 0x7f0e02ff; // mipmap/icon_thumb_charm
  public static final int icon_thumb_fortune = 0x7f0e0300; // mipmap/icon_thumb_fortune
  public static final int icon_timeout = 0x7f0e0302; // mipmap/icon_timeout
  public static final int icon_timeout_hangup = 0x7f0e0303; // mipmap/icon_timeout_hangup
  public static final int icon_title_back = 0x7f0e0304; // mipmap/icon_title_back
  public static final int icon_toady_yuanfen = 0x7f0e0306; // mipmap/icon_toady_yuanfen
  public static final int icon_tochat = 0x7f0e0307; // mipmap/icon_tochat
  public static final int icon_tochat_new = 0x7f0e0308; // mipmap/icon_tochat_new
  public static final int icon_today_fate = 0x7f0e0309; // mipmap/icon_today_fate
  public static final int icon_today_fate_location = 0x7f0e030a; // mipmap/icon_today_fate_location
  public static final int icon_today_fate_normal = 0x7f0e030b; // mipmap/icon_today_fate_normal
  /**
   * The today_fate pair is not adjacent: icon_today_fate_select is 0x030c, icon_today_fate_sex
   * takes 0x030d, and icon_today_fate_unselect is 0x030e. A toggle that uses select + 1 for the
   * unselected state would show the wrong image. There is also a separate icon_today_fate_normal
   * at 0x030b.
   */
  public static final int icon_today_fate_select = 0x7f0e030c; // mipmap/icon_today_fate_select
  public static final int icon_today_fate_sex = 0x7f0e030d; // mipmap/icon_today_fate_sex
  public static final int icon_today_fate_unselect = 0x7f0e030e; // mipmap/icon_today_fate_unselect
  public static final int icon_today_select = 0x7f0e030f; // mipmap/icon_today_select
  public static final int icon_todetails = 0x7f0e0310; // mipmap/icon_todetails
  public static final int icon_top_add = 0x7f0e0311; // mipmap/icon_top_add
  public static final int icon_top_bg = 0x7f0e0312; // mipmap/icon_top_bg
  public static final int icon_top_call = 0x7f0e0315; // mipmap/icon_top_call
  public static final int icon_top_camera = 0x7f0e0316; // mipmap/icon_top_camera
  public static final int icon_top_close = 0x7f0e0317; // mipmap/icon_top_close
  public static final int icon_top_close_white = 0x7f0e0318; // mipmap/icon_top_close_white
  public static final int icon_top_emoticon = 0x7f0e0319; // mipmap/icon_top_emoticon
  public static final int icon_top_end = 0x7f0e031a; // mipmap/icon_top_end
  public static final int icon_top_end_ava = 0x7f0e031b; // mipmap/icon_top_end_ava
  public static final int icon_top_gift = 0x7f0e031c; // mipmap/icon_top_gift
  public static final int icon_top_image = 0x7f0e031d; // mipmap/icon_top_image
  public static final int icon_top_start = 0x7f0e0321; // mipmap/icon_top_start
  public static final int icon_top_start_ava = 0x7f0e0322; // mipmap/icon_top_start_ava
  public static final int icon_topic_chatinput = 0x7f0e0323; // mipmap/icon_topic_chatinput
  public static final int icon_up_jiao = 0x7f0e0329; // mipmap/icon_up_jiao
  public static final int icon_update_version_close = 0x7f0e032a; // mipmap/icon_update_version_close
  public static final int icon_upload_avatar = 0x7f0e032d; // mipmap/icon_upload_avatar
  public static final int icon_userdetail_distance = 0x7f0e033a; // mipmap/icon_userdetail_distance
  public static final int icon_userdetail_frame = 0x7f0e033d; // mipmap/icon_userdetail_frame
  public static final int icon_verify_code = 0x7f0e0346; // mipmap/icon_verify_code
  public static final int icon_video = 0x7f0e0347; // mipmap/icon_video
  public static final int icon_video_dialog_beauty = 0x7f0e034a; // mipmap/icon_video_dialog_beauty
  public static final int icon_video_dialog_close = 0x7f0e034b; // mipmap/icon_video_dialog_close
  public static final int icon_video_mute = 0x7f0e0356; // mipmap/icon_video_mute
  public static final int icon_video_mute_new = 0x7f0e0357; // mipmap/icon_video_mute_new
  public static final int icon_video_mute_normal = 0x7f0e0358; // mipmap/icon_video_mute_normal
  public static final int icon_video_mute_normal_video = 0x7f0e0359; // mipmap/icon_video_mute_normal_video
  public static final int icon_video_mute_select = 0x7f0e035a; // mipmap/icon_video_mute_select
  public static final int icon_video_option = 0x7f0e035b; // mipmap/icon_video_option
  public static final int icon_video_option_unselect = 0x7f0e035c; // mipmap/icon_video_option_unselect
  public static final int icon_video_smallcover_bg = 0x7f0e0361; // mipmap/icon_video_smallcover_bg
  public static final int icon_video_smallcover_bg_new = 0x7f0e0362; // mipmap/icon_video_smallcover_bg_new
  public static final int icon_video_smallcover_center = 0x7f0e0363; // mipmap/icon_video_smallcover_center
  public static final int icon_video_speed = 0x7f0e0364; // mipmap/icon_video_speed
  public static final int icon_videochat_location = 0x7f0e0370; // mipmap/icon_videochat_location
  public static final int icon_vip = 0x7f0e0371; // mipmap/icon_vip
  public static final int icon_vip_bg = 0x7f0e0372; // mipmap/icon_vip_bg
  public static final int icon_vip_close = 0x7f0e0373; // mipmap/icon_vip_close
  public static final int icon_vip_gift_normal = 0x7f0e0374; // mipmap/icon_vip_gift_normal
  public static final int icon_vip_gift_select = 0x7f0e0375; // mipmap/icon_vip_gift_select
  public static final int icon_vip_link_web = 0x7f0e0376; // mipmap/icon_vip_link_web
  public static final int icon_vip_prefere_bg = 0x7f0e0378; // mipmap/icon_vip_prefere_bg
  public static final int icon_vip_recharge = 0x7f0e0379; // mipmap/icon_vip_recharge
  public static final int icon_vip_timer = 0x7f0e037a; // mipmap/icon_vip_timer
  public static final int icon_vip_title = 0x7f0e037b; // mipmap/icon_vip_title
  public static final int icon_vipexit_center = 0x7f0e037c; // mipmap/icon_vipexit_center
  public static final int icon_vipexit_top = 0x7f0e037d; // mipmap/icon_vipexit_top
  public static final int icon_voice = 0x7f0e037f; // mipmap/icon_voice
  public static final int icon_voice_cancel = 0x7f0e0380; // mipmap/icon_voice_cancel
  public static final int icon_voice_done = 0x7f0e0381; // mipmap/icon_voice_done
  /**
   * The seven voice level images are ordered by name, not by level: five 0x0383, four 0x0384, one
   * 0x0385, seven 0x0386, six 0x0387, three 0x0388, two 0x0389. Mapping a measured level to an
   * image therefore has to go through an explicit table, for example an array indexed by level and
   * filled with these constants in numeric order.
   */
  public static final int icon_voice_level_five = 0x7f0e0383; // mipmap/icon_voice_level_five
  public static final int icon_voice_level_four = 0x7f0e0384; // mipmap/icon_voice_level_four
  public static final int icon_voice_level_one = 0x7f0e0385; // mipmap/icon_voice_level_one
  public static final int icon_voice_level_seven = 0x7f0e0386; // mipmap/icon_voice_level_seven
  public static final int icon_voice_level_six = 0x7f0e0387; // mipmap/icon_voice_level_six
  public static final int icon_voice_level_three = 0x7f0e0388; // mipmap/icon_voice_level_three
  public static final int icon_voice_level_two = 0x7f0e0389; // mipmap/icon_voice_level_two
  public static final int icon_voice_pause = 0x7f0e038a; // mipmap/icon_voice_pause
  public static final int icon_voice_play = 0x7f0e038c; // mipmap/icon_voice_play
  public static final int icon_voice_reload = 0x7f0e038e; // mipmap/icon_voice_reload
  public static final int icon_voice_start = 0x7f0e0391; // mipmap/icon_voice_start
  public static final int icon_voice_stop = 0x7f0e0393; // mipmap/icon_voice_stop
  public static final int icon_voice_to_short = 0x7f0e0395; // mipmap/icon_voice_to_short
  public static final int icon_wechat = 0x7f0e0397; // mipmap/icon_wechat
  public static final int icon_weixinpay = 0x7f0e039b; // mipmap/icon_weixinpay
  public static final int icon_with_certification = 0x7f0e039c; // mipmap/icon_with_certification
  public static final int icon_with_certification_male = 0x7f0e039d; // mipmap/icon_with_certification_male
  public static final int icon_with_certification_video = 0x7f0e039f; // mipmap/icon_with_certification_video
  public static final int icon_ws_warning = 0x7f0e03a0; // mipmap/icon_ws_warning
  public static final int icon_xuanze = 0x7f0e03a1; // mipmap/icon_xuanze
  public static final int icon_yin_ying = 0x7f0e03a2; // mipmap/icon_yin_ying
  public static final int icon_yuanfen_tab_redpacket = 0x7f0e03a4; // mipmap/icon_yuanfen_tab_redpacket
  public static final int icon_zhuanshi = 0x7f0e03a6; // mipmap/icon_zhuanshi
  public static final int ios_thumb_disable = 0x7f0e03a8; // mipmap/ios_thumb_disable
  public static final int ios_thumb_disable_barrage = 0x7f0e03a9; // mipmap/ios_thumb_disable_barrage
  public static final int ios_thumb_disable_top = 0x7f0e03aa; // mipmap/ios_thumb_disable_top
  public static final int iv_dialog_narrow_video = 0x7f0e03ab; // mipmap/iv_dialog_narrow_video
  public static final int laba = 0x7f0e03ad; // mipmap/laba
  public static final int net_error = 0x7f0e03ae; // mipmap/net_error
  public static final int percent_wave = 0x7f0e03b1; // mipmap/percent_wave
  /**
   * The pop images come in normal/pressed pairs, each pressed one directly after its normal one.
   * The positions first, last, middle and single appear in name order from 0x03b2 to 0x03b9. A
   * state list or selector for one position uses the two adjacent constants of that position.
   */
  public static final int pop_first_normal = 0x7f0e03b2; // mipmap/pop_first_normal
  public static final int pop_first_pressed = 0x7f0e03b3; // mipmap/pop_first_pressed
  public static final int pop_last_normal = 0x7f0e03b4; // mipmap/pop_last_normal
  public static final int pop_last_pressed = 0x7f0e03b5; // mipmap/pop_last_pressed
  public static final int pop_middle_normal = 0x7f0e03b6; // mipmap/pop_middle_normal
  public static final int pop_middle_pressed = 0x7f0e03b7; // mipmap/pop_middle_pressed
  public static final int pop_single_normal = 0x7f0e03b8; // mipmap/pop_single_normal
  public static final int pop_single_pressed = 0x7f0e03b9; // mipmap/pop_single_pressed
  public static final int refresh = 0x7f0e03ba; // mipmap/refresh
  /**
   * Animation frames spinner_0 to spinner_11 are ordered by name as text. By value the sequence is
   * 0, 1, 10, 11, 2, 3, …, 9: spinner_1 is 0x03bc, spinner_10 is 0x03bd and spinner_2 is 0x03bf.
   * Playing frames in value order would jump from 1 to 10.
   */
  public static final int spinner_0 = 0x7f0e03bb; // mipmap/spinner_0
  public static final int spinner_1 = 0x7f0e03bc; // mipmap/spinner_1
  /**
   * Because spinner_10 and spinner_11 sit here, spinner_0 + n gives frame n only for n = 0 and n =
   * 1. For n = 2 it gives 0x03bd, which is spinner_10. A frame array should list the twelve
   * constants by their numeric suffix.
   */
  public static final int spinner_10 = 0x7f0e03bd; // mipmap/spinner_10
  public static final int spinner_11 = 0x7f0e03be; // mipmap/spinner_11
  public static final int spinner_2 = 0x7f0e03bf; // mipmap/spinner_2
  public static final int spinner_3 = 0x7f0e03c0; // mipmap/spinner_3
  public static final int spinner_4 = 0x7f0e03c1; // mipmap/spinner_4
  public static final int spinner_5 = 0x7f0e03c2; // mipmap/spinner_5
  public static final int spinner_6 = 0x7f0e03c3; // mipmap/spinner_6
  public static final int spinner_7 = 0x7f0e03c4; // mipmap/spinner_7
  public static final int spinner_8 = 0x7f0e03c5; // mipmap/spinner_8
  public static final int spinner_9 = 0x7f0e03c6; // mipmap/spinner_9
  /**
   * Last and highest entry at index 0x03c7. The increasing order of the listing ends here, so a
   * new mipmap with a larger index would go after this line.
   */
  public static final int title_bg_black = 0x7f0e03c7; // mipmap/title_bg_black

  static {
    // Runs once, when this class is initialized, and sets the blank final declared with
    // icon_back_black. Until then no code outside this class can observe the field. Because it is
    // assigned here and not in the declaration, callers read 0x7f0e0086 from this class each time
    // instead of having it copied in, and it cannot serve where Java needs a constant expression.
    icon_back_black = 0x7f0e0086;
  }

  /**
   * Private and empty, so no other class can construct an instance. All access goes through the
   * static fields.
   */
  private R$mipmap() {}
}
