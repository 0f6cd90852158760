/*
 * Holds a fixed table of named int identifiers, one public static final field per image entry,
 * which other code reads by name instead of by number. Most fields are initialised where they are
 * declared, which makes them constant expressions that javac copies into every class that reads
 * them. A change to one of those values only reaches a reader after that reader is recompiled.
 * Seven fields are blank finals filled in by the static initializer at the end, so readers load
 * those from this class once it is initialised. There is no mutable state, and no method needs to
 * be called.
 */
package com.bravatro.giftanim;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated and
 * serves only as a namespace for the static fields. The dollar sign is a legal identifier
 * character, so the class name stands as written.
 */
public final class R$mipmap {
    /**
     * Empty and private, so no instance can be created from outside; every member is static, so an
     * instance would carry nothing.
     */
    private R$mipmap() {
    }

    /**
     * Each value is an id to be compared or passed along, not a count or index. No arithmetic
     * relation between neighbouring names can be assumed, as the examples below show.
     */
    public static final int audio_play_placeholder = 2131623936;
    /**
     * The numbered charm backgrounds are spaced two apart, not one: bg_charm_1 plus 1 gives
     * 2131623942, which matches no field here, while bg_charm_2 is 2131623943. Code that picks a
     * charm background by level therefore has to map the level to a field explicitly instead of
     * offsetting from bg_charm_1.
     */
    public static final int bg_charm_1 = 2131623941;
    public static final int bg_charm_2 = 2131623943;
    public static final int bg_charm_3 = 2131623945;
    public static final int bg_charm_4 = 2131623947;
    public static final int bg_charm_5 = 2131623949;
    public static final int bg_fans_empty = 2131623959;
    /**
     * The fortune backgrounds use the same step of two, from 2131623960 for bg_fortune_1 to
     * 2131623968 for bg_fortune_5, so the same explicit mapping applies.
     */
    public static final int bg_fortune_1 = 2131623960;
    public static final int bg_fortune_2 = 2131623962;
    public static final int bg_fortune_3 = 2131623964;
    public static final int bg_fortune_4 = 2131623966;
    public static final int bg_fortune_5 = 2131623968;
    /**
     * Blank final with no initializer; Java requires it to be assigned exactly once before the
     * class finishes initialising, and the static block at the end does that. Because it is not a
     * constant expression, it cannot be used as a case label in a switch statement, unlike the
     * initialised fields.
     */
    public static final int bg_gift_combox_1;
    public static final int bg_gift_combox_2;
    public static final int bg_gift_combox_3;
    public static final int bg_gift_combox_4;
    public static final int bg_gift_combox_5;
    /**
     * Initialised constants resume here. Apart from the blank finals, the values increase down the
     * list.
     */
    public static final int bg_update_version_head = 2131623995;
    public static final int close_icon_white = 2131623999;
    public static final int icon_accost_redheart = 2131624006;
    public static final int icon_add = 2131624009;
    public static final int icon_again = 2131624013;
    public static final int icon_again_select = 2131624014;
    public static final int icon_again_unselect = 2131624015;
    public static final int icon_atv_common_words = 2131624024;
    public static final int icon_audio = 2131624025;
    public static final int icon_audio_call = 2131624027;
    public static final int icon_audio_fore = 2131624030;
    public static final int icon_audio_location = 2131624034;
    public static final int icon_audio_one = 2131624040;
    public static final int icon_audio_option = 2131624041;
    public static final int icon_audio_option_unselect = 2131624042;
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
    public static final int icon_avatar_center = 2131624066;
    public static final int icon_back_black = 2131624070;
    public static final int icon_back_right = 2131624072;
    public static final int icon_bottom_end = 2131624081;
    public static final int icon_bottom_end_ava = 2131624082;
    public static final int icon_bottom_start = 2131624083;
    public static final int icon_bottom_start_ava = 2131624084;
    public static final int icon_busy = 2131624094;
    public static final int icon_call_audio_chatinput = 2131624097;
    public static final int icon_call_chatinput = 2131624099;
    public static final int icon_call_reverse = 2131624105;
    public static final int icon_call_video_chatinput = 2131624106;
    public static final int icon_camera_open = 2131624111;
    public static final int icon_center_yuan = 2131624116;
    public static final int icon_chat = 2131624127;
    public static final int icon_chat_camera = 2131624133;
    public static final int icon_chat_exechange = 2131624137;
    public static final int icon_chat_gift = 2131624138;
    public static final int icon_chat_identity = 2131624139;
    public static final int icon_chat_image = 2131624140;
    public static final int icon_chat_picture = 2131624144;
    public static final int icon_chat_pipei_yuan = 2131624145;
    public static final int icon_chat_red_bao = 2131624146;
    public static final int icon_chat_voice = 2131624158;
    /**
     * icon_jallalix_select and icon_jallalix_unselect sit one apart, at 2131624163 and 2131624164,
     * like the other select and unselect pairs in this table.
     */
    public static final int icon_jallalix_select = 2131624163;
    public static final int icon_jallalix_unselect = 2131624164;
    public static final int icon_circle_avatar_default = 2131624165;
    public static final int icon_close = 2131624167;
    public static final int icon_common_more = 2131624169;
    public static final int icon_cupid_close = 2131624180;
    public static final int icon_cupid_kai = 2131624181;
    public static final int icon_dating = 2131624183;
    /**
     * Blank final like the combo backgrounds. Its value, 2131624184, is set in the static block
     * and falls just below icon_default_avatar_woman (2131624185), while icon_default_gift takes
     * 2131624186, so the three default images are adjacent.
     */
    public static final int icon_default_avatar;
    public static final int icon_default_gift;
    public static final int icon_default_avatar_woman = 2131624185;
    public static final int icon_dialog_bottom_close = 2131624192;
    public static final int icon_dialog_close = 2131624193;
    public static final int icon_diamond = 2131624202;
    public static final int icon_diamonds = 2131624205;
    public static final int icon_diamonds_alpha = 2131624206;
    public static final int icon_diamonds_p = 2131624207;
    public static final int icon_down_jiao = 2131624212;
    public static final int icon_emoticon_delete = 2131624244;
    public static final int icon_emotion_group = 2131624245;
    public static final int icon_exchange_location = 2131624248;
    public static final int icon_exchange_wechat = 2131624249;
    public static final int icon_exit = 2131624250;
    public static final int icon_exit_nv = 2131624252;
    public static final int icon_expression = 2131624254;
    public static final int icon_fj_audio_chatinpu = 2131624262;
    public static final int icon_fj_call_chatinput = 2131624263;
    public static final int icon_fj_emoji = 2131624264;
    public static final int icon_fj_image = 2131624265;
    /**
     * The ten fortune level backgrounds run without gaps from 2131624273 to 2131624282, and the
     * ten foregrounds continue straight on from 2131624283. Background n and foreground n are
     * therefore ten apart for every level; for level 3 they are 2131624275 and 2131624285.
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
     * The general dialog check images and the general gift images each pair normal with select one
     * id apart: 2131624309 with 2131624310, and 2131624311 with 2131624312.
     */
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
    public static final int icon_gift_type_normal = 2131624328;
    public static final int icon_gift_type_select = 2131624329;
    public static final int icon_gift_vip_tag = 2131624330;
    public static final int icon_giftview_select = 2131624334;
    public static final int icon_girl = 2131624335;
    public static final int icon_group_center = 2131624345;
    public static final int icon_group_center_xin = 2131624346;
    public static final int icon_group_left_one = 2131624349;
    public static final int icon_group_left_two = 2131624350;
    public static final int icon_group_night = 2131624353;
    public static final int icon_group_night_bg = 2131624354;
    public static final int icon_group_right_one = 2131624356;
    public static final int icon_group_right_two = 2131624357;
    public static final int icon_guide_page = 2131624382;
    public static final int icon_history = 2131624408;
    public static final int icon_home_scroll_top = 2131624412;
    public static final int icon_identity = 2131624417;
    public static final int icon_image_in_review = 2131624419;
    public static final int icon_input_gift = 2131624421;
    public static final int icon_intimacy_chat = 2131624422;
    public static final int icon_keyboard = 2131624440;
    public static final int icon_keyboard_group = 2131624441;
    public static final int icon_label = 2131624442;
    public static final int icon_left_task = 2131624444;
    public static final int icon_level_bg = 2131624446;
    public static final int icon_level_bg2 = 2131624447;
    public static final int icon_level_bg3 = 2131624448;
    public static final int icon_level_icon = 2131624450;
    public static final int icon_level_icon2 = 2131624451;
    public static final int icon_liji_kaitong = 2131624454;
    public static final int icon_like_red = 2131624458;
    /**
     * The live level sets repeat that layout: backgrounds 2131624459 to 2131624468 and foregrounds
     * 2131624469 to 2131624478, again ten apart per level.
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
    public static final int icon_main_auth = 2131624499;
    public static final int icon_make_money = 2131624503;
    public static final int icon_message = 2131624508;
    public static final int icon_mian_fei_chat = 2131624509;
    public static final int icon_mine_avatar = 2131624510;
    public static final int icon_mongue = 2131624513;
    public static final int icon_more_setting = 2131624519;
    public static final int icon_nan_blue = 2131624528;
    /**
     * Noble entries 01 to 03 are consecutive and are followed directly by icon_noble_level and
     * icon_noble_small. Adding 3 to icon_noble_01 therefore lands on icon_noble_level
     * (2131624543), not on a fourth numbered entry.
     */
    public static final int icon_noble_01 = 2131624540;
    public static final int icon_noble_02 = 2131624541;
    public static final int icon_noble_03 = 2131624542;
    public static final int icon_noble_level = 2131624543;
    public static final int icon_noble_small = 2131624544;
    public static final int icon_nv_pink = 2131624548;
    public static final int icon_online = 2131624550;
    public static final int icon_permission_title_bg = 2131624558;
    public static final int icon_pink_xin = 2131624570;
    public static final int icon_prefere_title = 2131624578;
    public static final int icon_prefere_youhui = 2131624579;
    public static final int icon_real_authed = 2131624597;
    public static final int icon_recorder = 2131624605;
    public static final int icon_red_bao_bg = 2131624606;
    public static final int icon_red_bao_kai = 2131624607;
    public static final int icon_red_bao_success_bg = 2131624608;
    public static final int icon_red_dating = 2131624611;
    public static final int icon_red_xin = 2131624615;
    public static final int icon_right = 2131624623;
    public static final int icon_right_pink = 2131624626;
    public static final int icon_right_task = 2131624627;
    public static final int icon_search = 2131624634;
    public static final int icon_select_number_normal = 2131624641;
    public static final int icon_select_number_select = 2131624642;
    public static final int icon_send = 2131624644;
    public static final int icon_shandian = 2131624647;
    /**
     * Left sound frames interleave with their white variants, so plain frame n is
     * icon_sound_left_1 plus 2(n-1): frame 3 is 2131624668 + 4 = 2131624672. The right frames
     * below have no white variants and are consecutive.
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
    public static final int icon_speed_back = 2131624681;
    public static final int icon_speed_bg = 2131624682;
    public static final int icon_start = 2131624685;
    public static final int icon_task_item_bg = 2131624698;
    public static final int icon_task_item_select = 2131624699;
    public static final int icon_task_item_select_bg = 2131624700;
    public static final int icon_task_item_unselect = 2131624701;
    public static final int icon_title_back = 2131624708;
    public static final int icon_toady_yuanfen = 2131624710;
    public static final int icon_tochat = 2131624711;
    public static final int icon_tochat_new = 2131624712;
    public static final int icon_today_select = 2131624719;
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
    public static final int icon_video = 2131624775;
    public static final int icon_video_option = 2131624795;
    public static final int icon_video_option_unselect = 2131624796;
    public static final int icon_video_speed = 2131624804;
    public static final int icon_vip = 2131624817;
    public static final int icon_vip_gift_normal = 2131624820;
    public static final int icon_vip_gift_select = 2131624821;
    public static final int icon_vip_prefere_bg = 2131624824;
    public static final int icon_voice = 2131624831;
    public static final int icon_voice_cancel = 2131624832;
    /**
     * The voice level fields are ordered by the spelled-out word, not by the number, so the ids do
     * not follow the level. For example, icon_voice_level_one is 2131624837 and
     * icon_voice_level_two is 2131624841. Code stepping through levels one to seven needs an
     * explicit lookup.
     */
    public static final int icon_voice_level_five = 2131624835;
    public static final int icon_voice_level_four = 2131624836;
    public static final int icon_voice_level_one = 2131624837;
    public static final int icon_voice_level_seven = 2131624838;
    public static final int icon_voice_level_six = 2131624839;
    public static final int icon_voice_level_three = 2131624840;
    public static final int icon_voice_level_two = 2131624841;
    public static final int icon_voice_to_short = 2131624853;
    public static final int icon_wechat = 2131624855;
    public static final int icon_with_certification = 2131624860;
    public static final int icon_with_certification_male = 2131624861;
    public static final int icon_xuanze = 2131624865;
    public static final int icon_yin_ying = 2131624866;
    public static final int icon_zhuanshi = 2131624870;
    public static final int ios_thumb_disable_barrage = 2131624873;
    public static final int ios_thumb_disable_top = 2131624874;
    public static final int net_error = 2131624878;
    public static final int percent_wave = 2131624881;
    /**
     * Popup backgrounds come in normal and pressed pairs one apart, such as 2131624882 and
     * 2131624883 for the first position.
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
     * Spinner frames are ordered as strings, so spinner_10 and spinner_11 come right after
     * spinner_1: spinner_1 is 2131624892 but spinner_2 is 2131624895. An animation that added the
     * frame number to spinner_0 would land on spinner_10 for frame 2 and play the frames out of
     * sequence.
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
     * Last entry and the highest id in the table, 2131624903.
     */
    public static final int title_bg_black = 2131624903;

    // Assigned here rather than inline so these ids are not compile-time constants
    static {
        // Runs once when the class is initialised, which completes before another class can read
        // these seven fields, so such readers see the assigned values and not the default 0. The
        // five combo backgrounds are consecutive, 2131623970 to 2131623974, unlike the charm and
        // fortune sets with their step of two.
        bg_gift_combox_1 = 2131623970;
        bg_gift_combox_2 = 2131623971;
        bg_gift_combox_3 = 2131623972;
        bg_gift_combox_4 = 2131623973;
        bg_gift_combox_5 = 2131623974;
        // The two default images assigned here are read from this class at run time, so a changed
        // value reaches callers without recompiling them, unlike the inline constants above.
        icon_default_avatar = 2131624184;
        icon_default_gift = 2131624186;
    }
}
