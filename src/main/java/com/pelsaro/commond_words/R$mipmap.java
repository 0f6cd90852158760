/*
 * Holds a fixed table of named int constants, such as bg_launcher or icon_close, that other code
 * reads as compile-time values. The class has no state or behaviour beyond these fields. Nothing
 * is computed and no call order matters, because every value is set in its own declaration. Read
 * top to bottom, each value is strictly greater than the one before it, so no two names share a
 * number. Each field is a static final int with a literal initializer, so code that reads one
 * copies the number into its own compiled form instead of reading this class at run time.
 */
package com.pelsaro.commond_words;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated from
 * outside, so every use goes through the static fields. The dollar sign is a legal Java identifier
 * character, so references must spell the name exactly as R$mipmap.
 */
public final class R$mipmap {
    /**
     * Every field here is a constant variable in the Java sense: a static final primitive with a
     * constant initializer. It can therefore serve as a case label in a switch. A class that reads
     * it stores the literal 2131623936 rather than a field reference, so changing a value here
     * reaches other classes only after they are recompiled too.
     */
    public static final int audio_play_placeholder = 2131623936;
    /**
     * Values are not always consecutive. This one is 2131623940, four above the entry before it.
     * One identifier should not be derived by adding an offset to another; each name has to be
     * read directly.
     */
    public static final int bg_call_dialog = 2131623940;
    /**
     * The five charm backgrounds step by two: 2131623941, 2131623943, 2131623945, 2131623947 and
     * 2131623949. Level n currently equals 2131623939 + 2n, so n = 3 gives 2131623945, which is
     * bg_charm_3. Naming each field keeps the mapping right even if the spacing changes.
     */
    public static final int bg_charm_1 = 2131623941;
    public static final int bg_charm_2 = 2131623943;
    public static final int bg_charm_3 = 2131623945;
    public static final int bg_charm_4 = 2131623947;
    public static final int bg_charm_5 = 2131623949;
    /**
     * The empty-list backgrounds here and below (bg_chat_list_empty, bg_fans_empty,
     * icon_intimacy_empty, icon_manger_empty, icon_ranking_empty) are separate values, not one
     * shared constant. Swapping one for another still compiles but shows a different image.
     */
    public static final int bg_chat_list_empty = 2131623953;
    public static final int bg_fans_empty = 2131623959;
    /**
     * The fortune backgrounds follow the same step-of-two pattern as the charm set, from
     * 2131623960 to 2131623968. Level n equals 2131623958 + 2n, so n = 5 gives 2131623968.
     */
    public static final int bg_fortune_1 = 2131623960;
    public static final int bg_fortune_2 = 2131623962;
    public static final int bg_fortune_3 = 2131623964;
    public static final int bg_fortune_4 = 2131623966;
    public static final int bg_fortune_5 = 2131623968;
    /**
     * Unlike the charm and fortune sets, these five are consecutive. Number n equals 2131623969 +
     * n, so bg_gift_combox_4 is 2131623973.
     */
    public static final int bg_gift_combox_1 = 2131623970;
    public static final int bg_gift_combox_2 = 2131623971;
    public static final int bg_gift_combox_3 = 2131623972;
    public static final int bg_gift_combox_4 = 2131623973;
    public static final int bg_gift_combox_5 = 2131623974;
    public static final int bg_group_chat_top = 2131623976;
    public static final int bg_launcher = 2131623977;
    public static final int bg_launcher_nv = 2131623978;
    public static final int bg_member_coming = 2131623980;
    public static final int bg_noble_member_coming = 2131623982;
    /**
     * The sign-in group runs from 2131623984 to 2131623990. bg_sign_in and bg_sign_succeed, and
     * their _btn variants, are four distinct values rather than aliases of one another.
     */
    public static final int bg_sign_in = 2131623984;
    public static final int bg_sign_in_btn = 2131623985;
    public static final int bg_sign_in_reality = 2131623986;
    public static final int bg_sign_in_success = 2131623987;
    public static final int bg_sign_in_vip = 2131623988;
    public static final int bg_sign_succeed = 2131623989;
    public static final int bg_sign_succeed_btn = 2131623990;
    public static final int bg_thumb = 2131623992;
    public static final int bg_today_fate = 2131623993;
    public static final int bg_top_title = 2131623994;
    public static final int bg_update_version_head = 2131623995;
    /**
     * The jump from 2131623995 to 2131623999 shows again that neighbours in this listing can be
     * more than one apart.
     */
    public static final int close_icon_white = 2131623999;
    public static final int dynamic_play_audio = 2131624000;
    public static final int dynamic_stop_audio = 2131624001;
    /**
     * The accost trio sits at 2131624006, 2131624007 and 2131624008. The selected and unselected
     * states are separate constants, so toggling code has to name both.
     */
    public static final int icon_accost_redheart = 2131624006;
    public static final int icon_accost_select = 2131624007;
    public static final int icon_accost_unselect = 2131624008;
    public static final int icon_add = 2131624009;
    public static final int icon_add_album = 2131624010;
    public static final int icon_again = 2131624013;
    public static final int icon_again_select = 2131624014;
    public static final int icon_again_unselect = 2131624015;
    public static final int icon_alipay = 2131624019;
    public static final int icon_appearance = 2131624021;
    public static final int icon_atv_common_words = 2131624024;
    public static final int icon_audio = 2131624025;
    public static final int icon_audio_call = 2131624027;
    public static final int icon_audio_fore = 2131624030;
    public static final int icon_audio_left = 2131624032;
    public static final int icon_audio_location = 2131624034;
    /**
     * The mute names with suffixes _new and _video are each their own constant, from 2131624035 to
     * 2131624039. A view switching between normal and selected must pair the matching suffixes
     * itself, because nothing here links them.
     */
    public static final int icon_audio_mute_momal = 2131624035;
    public static final int icon_audio_mute_momal_new = 2131624036;
    public static final int icon_audio_mute_momal_video = 2131624037;
    public static final int icon_audio_mute_select = 2131624038;
    public static final int icon_audio_mute_select_video = 2131624039;
    /**
     * These three follow the spelled word, not the number: icon_audio_one is 2131624040,
     * icon_audio_three is 2131624049 and icon_audio_two is 2131624050. So two sits above three,
     * and any index-to-frame table has to list them explicitly.
     */
    public static final int icon_audio_one = 2131624040;
    public static final int icon_audio_option = 2131624041;
    public static final int icon_audio_option_unselect = 2131624042;
    public static final int icon_audio_play = 2131624044;
    public static final int icon_audio_right = 2131624045;
    public static final int icon_audio_speed_bg = 2131624046;
    public static final int icon_audio_three = 2131624049;
    public static final int icon_audio_two = 2131624050;
    public static final int icon_auth_audio_chatinput = 2131624053;
    public static final int icon_auth_bg_white = 2131624054;
    public static final int icon_auth_call_chatinput = 2131624055;
    public static final int icon_auth_gift_chatinput = 2131624056;
    public static final int icon_auth_gift_select = 2131624057;
    public static final int icon_auth_image_chatinput = 2131624058;
    public static final int icon_auth_jianpan_chatinput = 2131624059;
    public static final int icon_auth_zuanshi = 2131624060;
    public static final int icon_authnovideo = 2131624062;
    public static final int icon_avatar_bg = 2131624063;
    public static final int icon_avatar_center = 2131624066;
    public static final int icon_back_black = 2131624070;
    public static final int icon_back_right = 2131624072;
    public static final int icon_banded = 2131624073;
    public static final int icon_beauty = 2131624076;
    /**
     * The listing follows value order, and the names are not strictly alphabetical. This entry,
     * 2131624080, comes ahead of icon_bottom_end at 2131624081, so a search that assumes
     * alphabetical order can miss names.
     */
    public static final int icon_bottom_jallalix_bg = 2131624080;
    public static final int icon_bottom_end = 2131624081;
    public static final int icon_bottom_end_ava = 2131624082;
    public static final int icon_bottom_start = 2131624083;
    public static final int icon_bottom_start_ava = 2131624084;
    public static final int icon_boy = 2131624085;
    public static final int icon_boy_blue = 2131624086;
    public static final int icon_boy_diamonds = 2131624087;
    /**
     * The three medal backgrounds are far apart: bronze is 2131624092, gold 2131624342 and silver
     * 2131624664. A rank-to-medal choice has to reference each name rather than count from one
     * value.
     */
    public static final int icon_bronze_medal_bg = 2131624092;
    public static final int icon_busy = 2131624094;
    public static final int icon_call_answer_audio = 2131624095;
    public static final int icon_call_answer_video = 2131624096;
    public static final int icon_call_audio_chatinput = 2131624097;
    public static final int icon_call_change = 2131624098;
    public static final int icon_call_chatinput = 2131624099;
    public static final int icon_call_record_in = 2131624102;
    public static final int icon_call_record_out = 2131624103;
    /**
     * icon_call_reverse at 2131624105 and icon_call_change at 2131624098 are different constants
     * even though both names describe a call-view action. Each must be used where its own name is
     * meant.
     */
    public static final int icon_call_reverse = 2131624105;
    public static final int icon_call_video_chatinput = 2131624106;
    public static final int icon_call_vip = 2131624107;
    public static final int icon_camera_open = 2131624111;
    public static final int icon_center_laba = 2131624115;
    public static final int icon_center_yuan = 2131624116;
    public static final int icon_change_another_one = 2131624117;
    public static final int icon_charm_close = 2131624124;
    public static final int icon_charm_frame = 2131624125;
    public static final int icon_chat = 2131624127;
    public static final int icon_chat_bottom_content = 2131624132;
    public static final int icon_chat_camera = 2131624133;
    public static final int icon_chat_exechange = 2131624137;
    public static final int icon_chat_gift = 2131624138;
    public static final int icon_chat_identity = 2131624139;
    public static final int icon_chat_image = 2131624140;
    public static final int icon_chat_picture = 2131624144;
    public static final int icon_chat_pipei_yuan = 2131624145;
    public static final int icon_chat_red_bao = 2131624146;
    public static final int icon_chat_top_tip = 2131624151;
    public static final int icon_chat_voice = 2131624158;
    public static final int icon_chat_white_back = 2131624159;
    /**
     * This pair, 2131624163 and 2131624164, sits between icon_chat_white_back and
     * icon_circle_avatar_default. It is another case where position in the listing does not match
     * alphabetical order.
     */
    public static final int icon_jallalix_select = 2131624163;
    public static final int icon_jallalix_unselect = 2131624164;
    public static final int icon_circle_avatar_default = 2131624165;
    public static final int icon_close = 2131624167;
    public static final int icon_close_redpacket = 2131624168;
    public static final int icon_common_more = 2131624169;
    public static final int icon_contrast = 2131624171;
    public static final int icon_cover_yinying = 2131624176;
    public static final int icon_cupid_close = 2131624180;
    public static final int icon_cupid_kai = 2131624181;
    public static final int icon_dating = 2131624183;
    /**
     * The default avatar and its _woman variant are adjacent, 2131624184 and 2131624185. A
     * gender-based choice between them must test for the variant itself. icon_default_gift at
     * 2131624186 differs from icon_gift_default at 2131624323, so those two similar names are not
     * interchangeable.
     */
    public static final int icon_default_avatar = 2131624184;
    public static final int icon_default_avatar_woman = 2131624185;
    public static final int icon_default_gift = 2131624186;
    public static final int icon_delete_image = 2131624188;
    public static final int icon_dialog_bottom_close = 2131624192;
    public static final int icon_dialog_close = 2131624193;
    public static final int icon_dialog_diamond = 2131624194;
    public static final int icon_dialog_loading_img = 2131624195;
    public static final int icon_dialog_love = 2131624196;
    public static final int icon_dialog_narrow = 2131624197;
    public static final int icon_dialog_status_lock = 2131624198;
    public static final int icon_dialog_today_fate_close = 2131624199;
    public static final int icon_dialog_video_fuzzy = 2131624201;
    /**
     * icon_diamond (2131624202), icon_diamonds (2131624205) and icon_zhuanshi (2131624870) are
     * three distinct values. Choosing the wrong one compiles without complaint.
     */
    public static final int icon_diamond = 2131624202;
    public static final int icon_diamond_give_bg = 2131624203;
    public static final int icon_diamond_select = 2131624204;
    public static final int icon_diamonds = 2131624205;
    public static final int icon_diamonds_alpha = 2131624206;
    public static final int icon_diamonds_p = 2131624207;
    public static final int icon_diamonds_recharge = 2131624208;
    public static final int icon_dice = 2131624209;
    public static final int icon_down_jiao = 2131624212;
    public static final int icon_dynamic_comment = 2131624219;
    public static final int icon_dynamic_like = 2131624226;
    public static final int icon_dynamic_more = 2131624227;
    public static final int icon_dynamic_unlike = 2131624232;
    public static final int icon_emoticon_delete = 2131624244;
    public static final int icon_emotion_group = 2131624245;
    public static final int icon_exchange_location = 2131624248;
    public static final int icon_exchange_wechat = 2131624249;
    public static final int icon_exit = 2131624250;
    public static final int icon_exit_msg_bg = 2131624251;
    public static final int icon_exit_nv = 2131624252;
    public static final int icon_exit_unread_chat_bg = 2131624253;
    public static final int icon_expression = 2131624254;
    public static final int icon_extension_audio = 2131624255;
    public static final int icon_extension_camera = 2131624256;
    public static final int icon_extension_gift = 2131624257;
    public static final int icon_extension_image = 2131624258;
    public static final int icon_extension_video = 2131624259;
    public static final int icon_fj_audio_chatinpu = 2131624262;
    public static final int icon_fj_call_chatinput = 2131624263;
    public static final int icon_fj_emoji = 2131624264;
    public static final int icon_fj_image = 2131624265;
    public static final int icon_float_audio = 2131624266;
    public static final int icon_float_audio_purple = 2131624267;
    public static final int icon_follow = 2131624268;
    public static final int icon_fortune_frame = 2131624272;
    /**
     * The two-digit suffixes keep levels 01 to 10 in numeric order, so the backgrounds are
     * consecutive. bg_NN equals 2131624272 + NN, so NN = 10 gives 2131624282. The foregrounds
     * follow straight after: fg_NN equals 2131624282 + NN, so fg_01 is 2131624283.
     */
    public static final int icon_fortune_lv_bg_01 = 2131624273;
    public static final int icon_fortune_lv_bg_02 = 2131624274;
    public static final int icon_fortune_lv_bg_03 = 2131624275;
    public static final int icon_fortune_lv_bg_04 = 2131624276;
    public static final int icon_fortune_lv_bg_05 = 2131624277;
    public static final int icon_fortune_lv_bg_06 = 2131624278;
    public static final int icon_fortune_lv_bg_07 = 2131624279;
    public static final int icon_fortune_lv_bg_08 = 2131624280;
    public static final int icon_fortune_lv_bg_09 = 2131624281;
    public static final int icon_fortune_lv_bg_10 = 2131624282;
    public static final int icon_fortune_lv_fg_01 = 2131624283;
    public static final int icon_fortune_lv_fg_02 = 2131624284;
    public static final int icon_fortune_lv_fg_03 = 2131624285;
    public static final int icon_fortune_lv_fg_04 = 2131624286;
    public static final int icon_fortune_lv_fg_05 = 2131624287;
    public static final int icon_fortune_lv_fg_06 = 2131624288;
    public static final int icon_fortune_lv_fg_07 = 2131624289;
    public static final int icon_fortune_lv_fg_08 = 2131624290;
    public static final int icon_fortune_lv_fg_09 = 2131624291;
    public static final int icon_fortune_lv_fg_10 = 2131624292;
    /**
     * The six dice faces are consecutive, and face f equals 2131624295 + f, so f = 6 gives
     * 2131624301. The three finger entries after them follow the same way from 2131624302, so
     * icon_game_msg_finger_n equals 2131624301 + n.
     */
    public static final int icon_game_msg_dice_1 = 2131624296;
    public static final int icon_game_msg_dice_2 = 2131624297;
    public static final int icon_game_msg_dice_3 = 2131624298;
    public static final int icon_game_msg_dice_4 = 2131624299;
    public static final int icon_game_msg_dice_5 = 2131624300;
    public static final int icon_game_msg_dice_6 = 2131624301;
    public static final int icon_game_msg_finger_1 = 2131624302;
    public static final int icon_game_msg_finger_2 = 2131624303;
    public static final int icon_game_msg_finger_3 = 2131624304;
    public static final int icon_gameing_default_avatar = 2131624305;
    public static final int icon_gameing_frame = 2131624306;
    public static final int icon_gameing_frame_bg = 2131624307;
    public static final int icon_general_dialog_check_normal = 2131624309;
    public static final int icon_general_dialog_check_select = 2131624310;
    public static final int icon_general_gift_normal = 2131624311;
    public static final int icon_general_gift_select = 2131624312;
    public static final int icon_gengduo = 2131624318;
    public static final int icon_get_cash = 2131624319;
    public static final int icon_gift_auth_item_select_bg = 2131624321;
    public static final int icon_gift_default = 2131624323;
    public static final int icon_gift_item_select_bg = 2131624324;
    public static final int icon_gift_item_unselect_bg = 2131624325;
    public static final int icon_gift_send = 2131624327;
    public static final int icon_gift_type_normal = 2131624328;
    public static final int icon_gift_type_select = 2131624329;
    public static final int icon_gift_vip_tag = 2131624330;
    public static final int icon_giftnameing_bg = 2131624331;
    public static final int icon_giftnameing_flag = 2131624332;
    public static final int icon_giftview_select = 2131624334;
    public static final int icon_girl = 2131624335;
    public static final int icon_girl_pink = 2131624337;
    public static final int icon_girls_xin = 2131624339;
    public static final int icon_gold_medal_bg = 2131624342;
    public static final int icon_group_center = 2131624345;
    public static final int icon_group_center_xin = 2131624346;
    public static final int icon_group_left_one = 2131624349;
    public static final int icon_group_left_two = 2131624350;
    public static final int icon_group_night = 2131624353;
    public static final int icon_group_night_bg = 2131624354;
    public static final int icon_group_right_one = 2131624356;
    public static final int icon_group_right_two = 2131624357;
    public static final int icon_guardianangel = 2131624367;
    public static final int icon_guessing_game = 2131624368;
    public static final int icon_guidance_close = 2131624369;
    public static final int icon_guide_chat_charge_finish = 2131624375;
    public static final int icon_guide_finish = 2131624378;
    public static final int icon_guide_nextone = 2131624380;
    public static final int icon_guide_page = 2131624382;
    /**
     * icon_hang_up, icon_hang_up_new and icon_hangup_video are three separate constants. Both
     * spellings exist as distinct names, so a reference must match the one it means.
     */
    public static final int icon_hang_up = 2131624403;
    public static final int icon_hang_up_new = 2131624404;
    public static final int icon_hangup_video = 2131624405;
    public static final int icon_history = 2131624408;
    public static final int icon_home_default = 2131624409;
    public static final int icon_home_scroll_top = 2131624412;
    public static final int icon_honorable = 2131624414;
    public static final int icon_huafei = 2131624415;
    public static final int icon_identity = 2131624417;
    public static final int icon_image_add = 2131624418;
    public static final int icon_image_in_review = 2131624419;
    public static final int icon_input_cancle = 2131624420;
    public static final int icon_input_gift = 2131624421;
    public static final int icon_intimacy_chat = 2131624422;
    public static final int icon_intimacy_empty = 2131624425;
    public static final int icon_item_right = 2131624436;
    public static final int icon_jia_add = 2131624438;
    public static final int icon_jiantou_down = 2131624439;
    public static final int icon_keyboard = 2131624440;
    public static final int icon_keyboard_group = 2131624441;
    public static final int icon_label = 2131624442;
    public static final int icon_lack_diamond = 2131624443;
    public static final int icon_left_task = 2131624444;
    public static final int icon_level_bg = 2131624446;
    public static final int icon_level_bg2 = 2131624447;
    public static final int icon_level_bg3 = 2131624448;
    public static final int icon_level_diamond = 2131624449;
    public static final int icon_level_icon = 2131624450;
    public static final int icon_level_icon2 = 2131624451;
    public static final int icon_lightening_normal = 2131624452;
    public static final int icon_lightening_select = 2131624453;
    public static final int icon_liji_kaitong = 2131624454;
    public static final int icon_like_red = 2131624458;
    /**
     * As with the fortune levels, the two-digit suffixes make these runs consecutive. bg_NN equals
     * 2131624458 + NN (01 gives 2131624459, 10 gives 2131624468), and fg_NN equals 2131624468 + NN
     * (01 gives 2131624469, 10 gives 2131624478).
     */
    public static final int icon_live_lv_bg_01 = 2131624459;
    public static final int icon_live_lv_bg_02 = 2131624460;
    public static final int icon_live_lv_bg_03 = 2131624461;
    public static final int icon_live_lv_bg_04 = 2131624462;
    public static final int icon_live_lv_bg_05 = 2131624463;
    public static final int icon_live_lv_bg_06 = 2131624464;
    public static final int icon_live_lv_bg_07 = 2131624465;
    public static final int icon_live_lv_bg_08 = 2131624466;
    public static final int icon_live_lv_bg_09 = 2131624467;
    public static final int icon_live_lv_bg_10 = 2131624468;
    public static final int icon_live_lv_fg_01 = 2131624469;
    public static final int icon_live_lv_fg_02 = 2131624470;
    public static final int icon_live_lv_fg_03 = 2131624471;
    public static final int icon_live_lv_fg_04 = 2131624472;
    public static final int icon_live_lv_fg_05 = 2131624473;
    public static final int icon_live_lv_fg_06 = 2131624474;
    public static final int icon_live_lv_fg_07 = 2131624475;
    public static final int icon_live_lv_fg_08 = 2131624476;
    public static final int icon_live_lv_fg_09 = 2131624477;
    public static final int icon_live_lv_fg_10 = 2131624478;
    public static final int icon_location = 2131624481;
    public static final int icon_location1 = 2131624482;
    public static final int icon_location2 = 2131624483;
    public static final int icon_location_male = 2131624484;
    public static final int icon_location_photo = 2131624485;
    public static final int icon_location_red = 2131624486;
    public static final int icon_location_write = 2131624487;
    public static final int icon_login_phone = 2131624491;
    public static final int icon_love = 2131624494;
    public static final int icon_love_red = 2131624495;
    public static final int icon_love_xian = 2131624496;
    public static final int icon_main_auth = 2131624499;
    public static final int icon_main_location = 2131624502;
    public static final int icon_make_money = 2131624503;
    public static final int icon_manger = 2131624505;
    public static final int icon_manger_empty = 2131624506;
    public static final int icon_menu = 2131624507;
    public static final int icon_message = 2131624508;
    public static final int icon_mian_fei_chat = 2131624509;
    public static final int icon_mine_avatar = 2131624510;
    public static final int icon_mongue = 2131624513;
    public static final int icon_more_payset = 2131624517;
    public static final int icon_more_setting = 2131624519;
    public static final int icon_msg_bubble_group_left = 2131624520;
    public static final int icon_msg_bubble_group_right = 2131624521;
    public static final int icon_msg_bubble_left = 2131624522;
    public static final int icon_msg_bubble_right = 2131624523;
    public static final int icon_nan_blue = 2131624528;
    public static final int icon_nearby_open_location_cancel = 2131624532;
    public static final int icon_new_user_raw = 2131624533;
    public static final int icon_newuser_audio = 2131624536;
    public static final int icon_newuser_mon = 2131624537;
    public static final int icon_no_appearance = 2131624539;
    /**
     * The three noble entries are consecutive: icon_noble_0n equals 2131624539 + n, so
     * icon_noble_02 is 2131624541.
     */
    public static final int icon_noble_01 = 2131624540;
    public static final int icon_noble_02 = 2131624541;
    public static final int icon_noble_03 = 2131624542;
    public static final int icon_noble_level = 2131624543;
    public static final int icon_noble_small = 2131624544;
    public static final int icon_nv_pink = 2131624548;
    public static final int icon_online = 2131624550;
    public static final int icon_open_red_packet = 2131624551;
    public static final int icon_package_vip_bg = 2131624552;
    public static final int icon_permission_title_bg = 2131624558;
    public static final int icon_picture_jallalix = 2131624566;
    public static final int icon_picture_wechat = 2131624567;
    public static final int icon_pink_heart = 2131624569;
    public static final int icon_pink_xin = 2131624570;
    public static final int icon_prefere_title = 2131624578;
    public static final int icon_prefere_youhui = 2131624579;
    public static final int icon_preview_gift_qin = 2131624581;
    public static final int icon_preview_like_select = 2131624582;
    public static final int icon_preview_like_unselect = 2131624583;
    public static final int icon_product_select = 2131624584;
    public static final int icon_question_mark = 2131624589;
    public static final int icon_ranking_empty = 2131624591;
    /**
     * Ranks follow the spelled word here too: one is 2131624592, three is 2131624593 and two is
     * 2131624594. Rank 2 therefore has the highest value of the three, and a rank lookup must map
     * each number to its name.
     */
    public static final int icon_ranking_one = 2131624592;
    public static final int icon_ranking_three = 2131624593;
    public static final int icon_ranking_two = 2131624594;
    public static final int icon_real_authed = 2131624597;
    public static final int icon_real_authed_gril = 2131624598;
    public static final int icon_recharge_bg = 2131624601;
    public static final int icon_recharge_commen_close = 2131624602;
    public static final int icon_recharge_diamonds_close = 2131624603;
    public static final int icon_recorder = 2131624605;
    public static final int icon_red_bao_bg = 2131624606;
    public static final int icon_red_bao_kai = 2131624607;
    public static final int icon_red_bao_success_bg = 2131624608;
    public static final int icon_red_dating = 2131624611;
    public static final int icon_red_packet_bg = 2131624612;
    public static final int icon_red_packet_expired = 2131624613;
    public static final int icon_red_packet_open_bg = 2131624614;
    public static final int icon_red_xin = 2131624615;
    public static final int icon_redness_normal = 2131624616;
    public static final int icon_redness_select = 2131624617;
    public static final int icon_reply_audio = 2131624619;
    public static final int icon_report = 2131624620;
    public static final int icon_resend = 2131624621;
    public static final int icon_right = 2131624623;
    public static final int icon_right_pink = 2131624626;
    public static final int icon_right_task = 2131624627;
    public static final int icon_search = 2131624634;
    public static final int icon_select_diaomnd_topbg = 2131624639;
    public static final int icon_select_number_normal = 2131624641;
    public static final int icon_select_number_select = 2131624642;
    public static final int icon_select_product_topbg = 2131624643;
    public static final int icon_send = 2131624644;
    public static final int icon_shandian = 2131624647;
    public static final int icon_show_tease = 2131624654;
    /**
     * The sign-state entries, from 2131624655 to 2131624661, are each separate. Code showing a
     * sign status chooses among already, overdue, succeed and the rest by name, since no value
     * encodes the state.
     */
    public static final int icon_sign_already = 2131624655;
    public static final int icon_sign_in = 2131624656;
    public static final int icon_sign_in_close = 2131624657;
    public static final int icon_sign_overdue = 2131624658;
    public static final int icon_sign_state = 2131624659;
    public static final int icon_sign_succeed = 2131624660;
    public static final int icon_sign_tag = 2131624661;
    public static final int icon_silver_medal_bg = 2131624664;
    public static final int icon_smoothness_normal = 2131624666;
    public static final int icon_smoothness_select = 2131624667;
    /**
     * Left and white variants alternate. icon_sound_left_n equals 2131624666 + 2n (n = 2 gives
     * 2131624670), and its _white partner is one higher. The right set has no white variants, so
     * icon_sound_right_n equals 2131624673 + n, and n = 3 gives 2131624676.
     */
    public static final int icon_sound_left_1 = 2131624668;
    public static final int icon_sound_left_1_white = 2131624669;
    public static final int icon_sound_left_2 = 2131624670;
    public static final int icon_sound_left_2_white = 2131624671;
    public static final int icon_sound_left_3 = 2131624672;
    public static final int icon_sound_left_3_white = 2131624673;
    public static final int icon_sound_right_1 = 2131624674;
    public static final int icon_sound_right_2 = 2131624675;
    public static final int icon_sound_right_3 = 2131624676;
    /**
     * The speaker trio mirrors the mute sets above: two normal variants and one selected, from
     * 2131624677 to 2131624679. Pairing a normal variant with the selected one is left to the
     * calling code.
     */
    public static final int icon_speaker_nomal = 2131624677;
    public static final int icon_speaker_nomal_new = 2131624678;
    public static final int icon_speaker_select = 2131624679;
    public static final int icon_speed_back = 2131624681;
    public static final int icon_speed_bg = 2131624682;
    public static final int icon_speed_dating = 2131624683;
    public static final int icon_start = 2131624685;
    public static final int icon_switch_camera = 2131624689;
    public static final int icon_tag_books = 2131624690;
    public static final int icon_tag_foods = 2131624691;
    public static final int icon_tag_movies = 2131624692;
    public static final int icon_tag_musics = 2131624693;
    public static final int icon_tag_personal = 2131624694;
    public static final int icon_tag_sports = 2131624696;
    public static final int icon_tag_tours = 2131624697;
    public static final int icon_task_item_bg = 2131624698;
    public static final int icon_task_item_select = 2131624699;
    public static final int icon_task_item_select_bg = 2131624700;
    public static final int icon_task_item_unselect = 2131624701;
    public static final int icon_thumb_charm = 2131624703;
    public static final int icon_thumb_fortune = 2131624704;
    public static final int icon_timeout = 2131624706;
    public static final int icon_timeout_hangup = 2131624707;
    public static final int icon_title_back = 2131624708;
    public static final int icon_toady_yuanfen = 2131624710;
    public static final int icon_tochat = 2131624711;
    public static final int icon_tochat_new = 2131624712;
    public static final int icon_today_fate = 2131624713;
    public static final int icon_today_fate_location = 2131624714;
    public static final int icon_today_fate_normal = 2131624715;
    public static final int icon_today_fate_select = 2131624716;
    public static final int icon_today_fate_sex = 2131624717;
    public static final int icon_today_fate_unselect = 2131624718;
    public static final int icon_today_select = 2131624719;
    public static final int icon_todetails = 2131624720;
    public static final int icon_top_add = 2131624721;
    public static final int icon_top_bg = 2131624722;
    public static final int icon_top_call = 2131624725;
    public static final int icon_top_camera = 2131624726;
    public static final int icon_top_close = 2131624727;
    public static final int icon_top_close_white = 2131624728;
    public static final int icon_top_emoticon = 2131624729;
    public static final int icon_top_end = 2131624730;
    public static final int icon_top_end_ava = 2131624731;
    public static final int icon_top_gift = 2131624732;
    public static final int icon_top_image = 2131624733;
    public static final int icon_top_start = 2131624737;
    public static final int icon_top_start_ava = 2131624738;
    public static final int icon_topic_chatinput = 2131624739;
    public static final int icon_up_jiao = 2131624745;
    public static final int icon_update_version_close = 2131624746;
    public static final int icon_upload_avatar = 2131624749;
    public static final int icon_userdetail_distance = 2131624762;
    public static final int icon_userdetail_frame = 2131624765;
    public static final int icon_verify_code = 2131624774;
    public static final int icon_video = 2131624775;
    public static final int icon_video_dialog_beauty = 2131624778;
    public static final int icon_video_dialog_close = 2131624779;
    /**
     * The five video mute variants are consecutive, from 2131624790 to 2131624794. Like the audio
     * mute set, each suffix is a separate name with nothing tying normal to selected.
     */
    public static final int icon_video_mute = 2131624790;
    public static final int icon_video_mute_new = 2131624791;
    public static final int icon_video_mute_normal = 2131624792;
    public static final int icon_video_mute_normal_video = 2131624793;
    public static final int icon_video_mute_select = 2131624794;
    /**
     * The video option pair, 2131624795 and 2131624796, matches the audio option pair at
     * 2131624041 and 2131624042 by name pattern only. The two pairs share no value.
     */
    public static final int icon_video_option = 2131624795;
    public static final int icon_video_option_unselect = 2131624796;
    public static final int icon_video_smallcover_bg = 2131624801;
    public static final int icon_video_smallcover_bg_new = 2131624802;
    public static final int icon_video_smallcover_center = 2131624803;
    public static final int icon_video_speed = 2131624804;
    public static final int icon_videochat_location = 2131624816;
    public static final int icon_vip = 2131624817;
    public static final int icon_vip_bg = 2131624818;
    public static final int icon_vip_close = 2131624819;
    public static final int icon_vip_gift_normal = 2131624820;
    public static final int icon_vip_gift_select = 2131624821;
    public static final int icon_vip_link_web = 2131624822;
    public static final int icon_vip_prefere_bg = 2131624824;
    public static final int icon_vip_recharge = 2131624825;
    public static final int icon_vip_timer = 2131624826;
    public static final int icon_vip_title = 2131624827;
    public static final int icon_vipexit_center = 2131624828;
    public static final int icon_vipexit_top = 2131624829;
    public static final int icon_voice = 2131624831;
    public static final int icon_voice_cancel = 2131624832;
    public static final int icon_voice_done = 2131624833;
    /**
     * The seven voice levels are ordered by the spelled word: five 2131624835, four 2131624836,
     * one 2131624837, seven 2131624838, six 2131624839, three 2131624840, two 2131624841. An
     * animation stepping levels 1 to 7 therefore needs an explicit array such as one, two, three
     * and so on, not value order.
     */
    public static final int icon_voice_level_five = 2131624835;
    public static final int icon_voice_level_four = 2131624836;
    public static final int icon_voice_level_one = 2131624837;
    public static final int icon_voice_level_seven = 2131624838;
    public static final int icon_voice_level_six = 2131624839;
    public static final int icon_voice_level_three = 2131624840;
    public static final int icon_voice_level_two = 2131624841;
    public static final int icon_voice_pause = 2131624842;
    public static final int icon_voice_play = 2131624844;
    public static final int icon_voice_reload = 2131624846;
    public static final int icon_voice_start = 2131624849;
    public static final int icon_voice_stop = 2131624851;
    public static final int icon_voice_to_short = 2131624853;
    public static final int icon_wechat = 2131624855;
    public static final int icon_weixinpay = 2131624859;
    public static final int icon_with_certification = 2131624860;
    public static final int icon_with_certification_male = 2131624861;
    public static final int icon_with_certification_video = 2131624863;
    public static final int icon_ws_warning = 2131624864;
    public static final int icon_xuanze = 2131624865;
    public static final int icon_yin_ying = 2131624866;
    public static final int icon_yuanfen_tab_redpacket = 2131624868;
    public static final int icon_zhuanshi = 2131624870;
    /**
     * The three thumb-disable entries are consecutive, from 2131624872 to 2131624874. Each suffix
     * is a separate name.
     */
    public static final int ios_thumb_disable = 2131624872;
    public static final int ios_thumb_disable_barrage = 2131624873;
    public static final int ios_thumb_disable_top = 2131624874;
    public static final int iv_dialog_narrow_video = 2131624875;
    public static final int laba = 2131624877;
    public static final int net_error = 2131624878;
    public static final int percent_wave = 2131624881;
    /**
     * Each pop position has a normal and a pressed entry, and the pressed value is always the
     * normal value plus one: first 2131624882/2131624883, last 2131624884/2131624885, middle
     * 2131624886/2131624887, single 2131624888/2131624889.
     */
    public static final int pop_first_normal = 2131624882;
    public static final int pop_first_pressed = 2131624883;
    public static final int pop_last_normal = 2131624884;
    public static final int pop_last_pressed = 2131624885;
    public static final int pop_middle_normal = 2131624886;
    public static final int pop_middle_pressed = 2131624887;
    public static final int pop_single_normal = 2131624888;
    public static final int pop_single_pressed = 2131624889;
    public static final int refresh = 2131624890;
    /**
     * The spinner frames follow string order, so spinner_10 (2131624893) and spinner_11
     * (2131624894) fall between spinner_1 (2131624892) and spinner_2 (2131624895). For n from 2 to
     * 9 the value is 2131624893 + n, so spinner_9 is 2131624902. Stepping frames 0 to 11 in
     * numeric order needs an explicit list.
     */
    public static final int spinner_0 = 2131624891;
    public static final int spinner_1 = 2131624892;
    public static final int spinner_10 = 2131624893;
    public static final int spinner_11 = 2131624894;
    public static final int spinner_2 = 2131624895;
    public static final int spinner_3 = 2131624896;
    public static final int spinner_4 = 2131624897;
    public static final int spinner_5 = 2131624898;
    public static final int spinner_6 = 2131624899;
    public static final int spinner_7 = 2131624900;
    public static final int spinner_8 = 2131624901;
    public static final int spinner_9 = 2131624902;
    /**
     * This is the largest value in the table. All values lie between 2131623936 and 2131624903,
     * well below Integer.MAX_VALUE (2147483647), so each fits as a positive int.
     */
    public static final int title_bg_black = 2131624903;

    /**
     * The empty private constructor exists only to block instantiation from outside. Nothing in
     * this class calls it, and an instance would carry no state, since every field is static.
     */
    private R$mipmap() {}
}
