/*
 * Maps a fixed set of resource names to int identifiers that other code passes wherever an Android
 * resource ID is expected. Every value shares the high 16 bits 0x7f0e and differs only in the low
 * 16 bits, which rise from 0x0000 to 0x03c8 in the order the fields are declared. Most fields are
 * compile-time constants that javac copies into each caller when that caller is compiled. Two are
 * blank finals that the static initializer fills in when the class loads, so callers read them at
 * run time instead. There is no instance state: the class is final and its only constructor is
 * private.
 */
package com.bravatro.assemble;

/**
 * Being final with a private constructor, the class is only a namespace of static ints, so every
 * read goes through the class name, as in R$mipmap.icon_close. In the usual Android resource-ID
 * layout the top byte (0x7f) is the package, the next byte (0x0e) is the type, and the low 16 bits
 * are the entry index. The 968 fields below use entry indices 0x0000 through 0x03c8, and exactly
 * one index in that range, 0x0043, is not used by any field.
 */
public final class R$mipmap {
    /**
     * Entry index 0 still gives a nonzero ID, 0x7f0e0000 (2131623936 in decimal), because the
     * package and type bytes are set. None of the values here is 0, the value Android reserves for
     * "no resource", so each one can be told apart from an unset ID. Every value is also below
     * Integer.MAX_VALUE (2147483647), so all are positive ints, and comparing or sorting them as
     * signed numbers gives the same order as declaration.
     */
    public static final int audio_play_placeholder = 0x7f0e0000;
    /**
     * Each literal is the previous literal plus one. For example, 0x7f0e0001 here follows
     * 0x7f0e0000 on the line above. Because the values are final literals, javac treats them as
     * compile-time constants and embeds the numbers in every class that reads them. Editing a
     * number here therefore changes nothing in a caller until that caller is recompiled as well.
     */
    public static final int bg_aduio_speed_dating = 0x7f0e0001;
    public static final int bg_annual_vip = 0x7f0e0002;
    public static final int bg_blacklist_empty = 0x7f0e0003;
    public static final int bg_call_dialog = 0x7f0e0004;
    /**
     * The charm backgrounds are ordered 1, 11, 2, 22 and so on, not by numeric suffix. bg_charm_1
     * + 1 is 0x7f0e0006, which is bg_charm_11, not bg_charm_2. The single-digit entries sit two
     * apart, so for N from 1 to 5, bg_charm_N = 0x7f0e0005 + 2*(N - 1), and the doubled-digit
     * partner is one above that. For example, N = 4 gives 0x7f0e000b, and bg_charm_44 is
     * 0x7f0e000c. Stepping from bg_charm_1 by (N - 1) lands on a different field from N = 2
     * onward.
     */
    public static final int bg_charm_1 = 0x7f0e0005;
    public static final int bg_charm_11 = 0x7f0e0006;
    public static final int bg_charm_2 = 0x7f0e0007;
    public static final int bg_charm_22 = 0x7f0e0008;
    public static final int bg_charm_3 = 0x7f0e0009;
    public static final int bg_charm_33 = 0x7f0e000a;
    public static final int bg_charm_4 = 0x7f0e000b;
    public static final int bg_charm_44 = 0x7f0e000c;
    public static final int bg_charm_5 = 0x7f0e000d;
    public static final int bg_charm_55 = 0x7f0e000e;
    public static final int bg_chat_audio_left_banner = 0x7f0e000f;
    public static final int bg_chat_default = 0x7f0e0010;
    public static final int bg_chat_list_empty = 0x7f0e0011;
    public static final int bg_chat_video_left_banner = 0x7f0e0012;
    public static final int bg_chatask = 0x7f0e0013;
    public static final int bg_chatask_un = 0x7f0e0014;
    public static final int bg_cover = 0x7f0e0015;
    public static final int bg_dynamic_more = 0x7f0e0016;
    public static final int bg_fans_empty = 0x7f0e0017;
    /**
     * The fortune backgrounds repeat the charm layout one block higher. For N from 1 to 5,
     * bg_fortune_N = 0x7f0e0018 + 2*(N - 1), with the doubled-digit partner one above. For
     * example, N = 5 gives 0x7f0e0020 for bg_fortune_5 and 0x7f0e0021 for bg_fortune_55. The charm
     * and fortune blocks are not adjacent (bg_chat_audio_left_banner through bg_fans_empty sit
     * between them), so no single offset turns a charm ID into the matching fortune ID.
     */
    public static final int bg_fortune_1 = 0x7f0e0018;
    public static final int bg_fortune_11 = 0x7f0e0019;
    public static final int bg_fortune_2 = 0x7f0e001a;
    public static final int bg_fortune_22 = 0x7f0e001b;
    public static final int bg_fortune_3 = 0x7f0e001c;
    public static final int bg_fortune_33 = 0x7f0e001d;
    public static final int bg_fortune_4 = 0x7f0e001e;
    public static final int bg_fortune_44 = 0x7f0e001f;
    public static final int bg_fortune_5 = 0x7f0e0020;
    public static final int bg_fortune_55 = 0x7f0e0021;
    /**
     * These five are contiguous and ordered by suffix, so bg_gift_combox_N = 0x7f0e0022 + (N - 1)
     * for N from 1 to 5. N = 5 gives 0x7f0e0026. N = 6 would give 0x7f0e0027, which is
     * bg_group_chat_patty. An out-of-range index therefore selects an unrelated field instead of
     * failing.
     */
    public static final int bg_gift_combox_1 = 0x7f0e0022;
    public static final int bg_gift_combox_2 = 0x7f0e0023;
    public static final int bg_gift_combox_3 = 0x7f0e0024;
    public static final int bg_gift_combox_4 = 0x7f0e0025;
    public static final int bg_gift_combox_5 = 0x7f0e0026;
    public static final int bg_group_chat_patty = 0x7f0e0027;
    public static final int bg_group_chat_top = 0x7f0e0028;
    public static final int bg_launcher = 0x7f0e0029;
    public static final int bg_launcher_nv = 0x7f0e002a;
    public static final int bg_login = 0x7f0e002b;
    public static final int bg_member_coming = 0x7f0e002c;
    public static final int bg_next = 0x7f0e002d;
    public static final int bg_noble_member_coming = 0x7f0e002e;
    public static final int bg_ranking = 0x7f0e002f;
    public static final int bg_sign_in = 0x7f0e0030;
    public static final int bg_sign_in_btn = 0x7f0e0031;
    public static final int bg_sign_in_reality = 0x7f0e0032;
    public static final int bg_sign_in_success = 0x7f0e0033;
    public static final int bg_sign_in_vip = 0x7f0e0034;
    public static final int bg_sign_succeed = 0x7f0e0035;
    public static final int bg_sign_succeed_btn = 0x7f0e0036;
    public static final int bg_speed_dating = 0x7f0e0037;
    public static final int bg_thumb = 0x7f0e0038;
    public static final int bg_today_fate = 0x7f0e0039;
    public static final int bg_top_title = 0x7f0e003a;
    public static final int bg_update_version_head = 0x7f0e003b;
    public static final int bg_user_card = 0x7f0e003c;
    public static final int bg_user_detail = 0x7f0e003d;
    public static final int bg_video_speed_dating = 0x7f0e003e;
    public static final int close_icon_white = 0x7f0e003f;
    public static final int dynamic_play_audio = 0x7f0e0040;
    public static final int dynamic_stop_audio = 0x7f0e0041;
    public static final int ic_launcher = 0x7f0e0042;
    /**
     * The step from ic_launcher (0x7f0e0042) to icon_accost (0x7f0e0044) is the only place where
     * consecutive declarations differ by two; no field holds 0x7f0e0043. Deriving a value by
     * counting fields is therefore off by one from this line onward. icon_accost is the 68th
     * declared field (index 67) yet has low half 0x44, which is 68. Comparing IDs by range still
     * works, because the order is unchanged.
     */
    public static final int icon_accost = 0x7f0e0044;
    public static final int icon_accost_level = 0x7f0e0045;
    public static final int icon_accost_redheart = 0x7f0e0046;
    public static final int icon_accost_select = 0x7f0e0047;
    public static final int icon_accost_unselect = 0x7f0e0048;
    public static final int icon_add = 0x7f0e0049;
    public static final int icon_add_album = 0x7f0e004a;
    public static final int icon_add_editinfo_video = 0x7f0e004b;
    /**
     * icon_aduio_speed_dating (0x7f0e004c) and icon_audio_speed_dating (0x7f0e006f) are separate
     * fields with different values, not aliases. The same holds for bg_aduio_speed_dating at
     * 0x7f0e0001. Swapping one spelling for the other in a caller compiles but resolves to a
     * different resource.
     */
    public static final int icon_aduio_speed_dating = 0x7f0e004c;
    public static final int icon_again = 0x7f0e004d;
    public static final int icon_again_select = 0x7f0e004e;
    public static final int icon_again_unselect = 0x7f0e004f;
    public static final int icon_age_select = 0x7f0e0050;
    public static final int icon_agreement_select = 0x7f0e0051;
    public static final int icon_agreement_unselect = 0x7f0e0052;
    public static final int icon_alipay = 0x7f0e0053;
    public static final int icon_annual_sign = 0x7f0e0054;
    public static final int icon_appearance = 0x7f0e0055;
    public static final int icon_attachment_avatar_bg = 0x7f0e0056;
    public static final int icon_attachment_success = 0x7f0e0057;
    public static final int icon_atv_common_words = 0x7f0e0058;
    public static final int icon_audio = 0x7f0e0059;
    public static final int icon_audio_bg = 0x7f0e005a;
    public static final int icon_audio_call = 0x7f0e005b;
    public static final int icon_audio_call_now = 0x7f0e005c;
    public static final int icon_audio_change = 0x7f0e005d;
    public static final int icon_audio_fore = 0x7f0e005e;
    public static final int icon_audio_guide_three = 0x7f0e005f;
    public static final int icon_audio_left = 0x7f0e0060;
    public static final int icon_audio_level = 0x7f0e0061;
    public static final int icon_audio_location = 0x7f0e0062;
    /**
     * icon_audio_mute_momal, its _new and _video variants, and icon_audio_mute_select are five
     * consecutive values from 0x7f0e0063 to 0x7f0e0067, followed by icon_audio_mute_select_video.
     * The selected form is not the plain form plus one: 0x7f0e0063 + 1 is the _new variant.
     * Callers toggling between states should name both fields rather than derive one from the
     * other.
     */
    public static final int icon_audio_mute_momal = 0x7f0e0063;
    public static final int icon_audio_mute_momal_new = 0x7f0e0064;
    public static final int icon_audio_mute_momal_video = 0x7f0e0065;
    public static final int icon_audio_mute_select = 0x7f0e0066;
    public static final int icon_audio_mute_select_video = 0x7f0e0067;
    public static final int icon_audio_one = 0x7f0e0068;
    public static final int icon_audio_option = 0x7f0e0069;
    public static final int icon_audio_option_unselect = 0x7f0e006a;
    public static final int icon_audio_picture = 0x7f0e006b;
    public static final int icon_audio_play = 0x7f0e006c;
    public static final int icon_audio_right = 0x7f0e006d;
    public static final int icon_audio_speed_bg = 0x7f0e006e;
    public static final int icon_audio_speed_dating = 0x7f0e006f;
    public static final int icon_audio_speed_level = 0x7f0e0070;
    public static final int icon_audio_three = 0x7f0e0071;
    public static final int icon_audio_two = 0x7f0e0072;
    public static final int icon_audiotag_refresh = 0x7f0e0073;
    public static final int icon_audiotag_start = 0x7f0e0074;
    public static final int icon_auth_audio_chatinput = 0x7f0e0075;
    public static final int icon_auth_bg_white = 0x7f0e0076;
    public static final int icon_auth_call_chatinput = 0x7f0e0077;
    public static final int icon_auth_gift_chatinput = 0x7f0e0078;
    public static final int icon_auth_gift_select = 0x7f0e0079;
    public static final int icon_auth_image_chatinput = 0x7f0e007a;
    public static final int icon_auth_jianpan_chatinput = 0x7f0e007b;
    public static final int icon_auth_zuanshi = 0x7f0e007c;
    public static final int icon_authentication = 0x7f0e007d;
    public static final int icon_authnovideo = 0x7f0e007e;
    public static final int icon_avatar_bg = 0x7f0e007f;
    public static final int icon_avatar_bg_editinfo = 0x7f0e0080;
    public static final int icon_avatar_bg_editinfo_nv = 0x7f0e0081;
    public static final int icon_avatar_center = 0x7f0e0082;
    public static final int icon_avatar_tip_nine = 0x7f0e0083;
    public static final int icon_avatar_tip_no = 0x7f0e0084;
    public static final int icon_avatar_tip_one = 0x7f0e0085;
    /**
     * This field is declared without an initializer, so it is a blank final that the static block
     * must assign exactly once; javac rejects the class if that assignment is removed or repeated.
     * Unlike its neighbours it is not a compile-time constant. It cannot be used as a case label
     * in a switch or as an annotation element value. Each read loads the field from this class at
     * run time, which first triggers the static initializer.
     */
    public static final int icon_back_black;
    /**
     * The literal here resumes at 0x7f0e0087, one above the value the static block gives
     * icon_back_black (0x7f0e0086). The rising sequence therefore continues without a gap across
     * the blank final. If the static block assigned 0x7f0e0087 instead, two fields would share an
     * ID and a caller could not tell them apart.
     */
    public static final int icon_back_person = 0x7f0e0087;
    public static final int icon_back_right = 0x7f0e0088;
    public static final int icon_banded = 0x7f0e0089;
    public static final int icon_baolu = 0x7f0e008a;
    public static final int icon_baolu_nv = 0x7f0e008b;
    public static final int icon_beauty = 0x7f0e008c;
    public static final int icon_bind_mobile_tip = 0x7f0e008d;
    public static final int icon_blue_nan = 0x7f0e008e;
    public static final int icon_blur = 0x7f0e008f;
    /**
     * Most names run alphabetically, but icon_bottom_jallalix_bg (0x7f0e0090) is declared before
     * icon_bottom_end (0x7f0e0091). Values follow declaration order, not name order. A value
     * therefore cannot be worked out from a name's alphabetical rank, and a table built by sorting
     * names would pair names with the wrong IDs.
     */
    public static final int icon_bottom_jallalix_bg = 0x7f0e0090;
    public static final int icon_bottom_end = 0x7f0e0091;
    public static final int icon_bottom_end_ava = 0x7f0e0092;
    public static final int icon_bottom_start = 0x7f0e0093;
    public static final int icon_bottom_start_ava = 0x7f0e0094;
    public static final int icon_boy = 0x7f0e0095;
    public static final int icon_boy_blue = 0x7f0e0096;
    /**
     * icon_boy_nomal (0x7f0e0098) and icon_boy_normal (0x7f0e0099) are distinct fields one apart,
     * not two spellings of the same ID. Which one a caller picks decides which resource it gets.
     */
    public static final int icon_boy_diamonds = 0x7f0e0097;
    public static final int icon_boy_nomal = 0x7f0e0098;
    public static final int icon_boy_normal = 0x7f0e0099;
    public static final int icon_boy_select = 0x7f0e009a;
    /**
     * Each medal tier is a run of three: the base icon, then _medal_bg at base + 1, then _rank at
     * base + 2. Bronze starts at 0x7f0e009b, gold at 0x7f0e0195 and silver at 0x7f0e02d7, so the
     * tiers themselves are far apart. Offsets are usable within one tier (for example, 0x7f0e0195
     * + 2 = 0x7f0e0197 is icon_gold_rank) but not across tiers.
     */
    public static final int icon_bronze = 0x7f0e009b;
    public static final int icon_bronze_medal_bg = 0x7f0e009c;
    public static final int icon_bronze_rank = 0x7f0e009d;
    public static final int icon_busy = 0x7f0e009e;
    public static final int icon_call_answer_audio = 0x7f0e009f;
    public static final int icon_call_answer_video = 0x7f0e00a0;
    public static final int icon_call_audio_chatinput = 0x7f0e00a1;
    public static final int icon_call_change = 0x7f0e00a2;
    public static final int icon_call_chatinput = 0x7f0e00a3;
    public static final int icon_call_record_audio = 0x7f0e00a4;
    public static final int icon_call_record_audio_speed = 0x7f0e00a5;
    public static final int icon_call_record_in = 0x7f0e00a6;
    public static final int icon_call_record_out = 0x7f0e00a7;
    public static final int icon_call_record_video = 0x7f0e00a8;
    public static final int icon_call_reverse = 0x7f0e00a9;
    public static final int icon_call_video_chatinput = 0x7f0e00aa;
    public static final int icon_call_vip = 0x7f0e00ab;
    public static final int icon_camera = 0x7f0e00ac;
    public static final int icon_camera_avatar = 0x7f0e00ad;
    public static final int icon_camera_bottom = 0x7f0e00ae;
    public static final int icon_camera_open = 0x7f0e00af;
    public static final int icon_card_id = 0x7f0e00b0;
    public static final int icon_center_avatar = 0x7f0e00b1;
    public static final int icon_center_avatar_nv = 0x7f0e00b2;
    public static final int icon_center_laba = 0x7f0e00b3;
    public static final int icon_center_yuan = 0x7f0e00b4;
    public static final int icon_change_another_one = 0x7f0e00b5;
    public static final int icon_change_chat_location = 0x7f0e00b6;
    public static final int icon_change_chat_wechat = 0x7f0e00b7;
    public static final int icon_change_location = 0x7f0e00b8;
    public static final int icon_change_wchat = 0x7f0e00b9;
    public static final int icon_charm = 0x7f0e00ba;
    public static final int icon_charm_avatar = 0x7f0e00bb;
    public static final int icon_charm_close = 0x7f0e00bc;
    public static final int icon_charm_frame = 0x7f0e00bd;
    public static final int icon_charm_top = 0x7f0e00be;
    public static final int icon_chat = 0x7f0e00bf;
    public static final int icon_chat_audio_left = 0x7f0e00c0;
    public static final int icon_chat_audio_left_banner_white = 0x7f0e00c1;
    public static final int icon_chat_audio_right = 0x7f0e00c2;
    public static final int icon_chat_bg = 0x7f0e00c3;
    public static final int icon_chat_bottom_content = 0x7f0e00c4;
    public static final int icon_chat_camera = 0x7f0e00c5;
    public static final int icon_chat_card_album = 0x7f0e00c6;
    public static final int icon_chat_card_profile = 0x7f0e00c7;
    public static final int icon_chat_card_tag = 0x7f0e00c8;
    public static final int icon_chat_exechange = 0x7f0e00c9;
    public static final int icon_chat_gift = 0x7f0e00ca;
    public static final int icon_chat_identity = 0x7f0e00cb;
    public static final int icon_chat_image = 0x7f0e00cc;
    public static final int icon_chat_item_right = 0x7f0e00cd;
    public static final int icon_chat_level = 0x7f0e00ce;
    public static final int icon_chat_more = 0x7f0e00cf;
    public static final int icon_chat_picture = 0x7f0e00d0;
    public static final int icon_chat_pipei_yuan = 0x7f0e00d1;
    public static final int icon_chat_red_bao = 0x7f0e00d2;
    public static final int icon_chat_ring_red_bao = 0x7f0e00d3;
    public static final int icon_chat_select = 0x7f0e00d4;
    public static final int icon_chat_throw_ball = 0x7f0e00d5;
    public static final int icon_chat_tip_close = 0x7f0e00d6;
    public static final int icon_chat_top_tip = 0x7f0e00d7;
    public static final int icon_chat_top_xin_bg = 0x7f0e00d8;
    public static final int icon_chat_unselect = 0x7f0e00d9;
    public static final int icon_chat_video = 0x7f0e00da;
    public static final int icon_chat_video_left = 0x7f0e00db;
    public static final int icon_chat_video_left_banner_white = 0x7f0e00dc;
    public static final int icon_chat_video_right = 0x7f0e00dd;
    public static final int icon_chat_voice = 0x7f0e00de;
    public static final int icon_chat_white_back = 0x7f0e00df;
    /**
     * icon_jallalix (0x7f0e00e0) sits between icon_chat_white_back (0x7f0e00df) and
     * icon_circle_avatar_default (0x7f0e00e5), out of alphabetical order. The five icon_jallalix
     * fields fill 0x7f0e00e0 to 0x7f0e00e4 in declaration order. icon_detail_jallalix,
     * icon_guide_jallalix and icon_userdetail_jallalix likewise sit ahead of names that sort
     * before them, so their values must be read from their own lines.
     */
    public static final int icon_jallalix = 0x7f0e00e0;
    public static final int icon_jallalix_bg = 0x7f0e00e1;
    public static final int icon_jallalix_delete = 0x7f0e00e2;
    public static final int icon_jallalix_select = 0x7f0e00e3;
    public static final int icon_jallalix_unselect = 0x7f0e00e4;
    public static final int icon_circle_avatar_default = 0x7f0e00e5;
    public static final int icon_clear_unread = 0x7f0e00e6;
    public static final int icon_close = 0x7f0e00e7;
    public static final int icon_close_redpacket = 0x7f0e00e8;
    public static final int icon_common_more = 0x7f0e00e9;
    public static final int icon_contact_person = 0x7f0e00ea;
    public static final int icon_contrast = 0x7f0e00eb;
    public static final int icon_cover_add = 0x7f0e00ec;
    public static final int icon_cover_camera = 0x7f0e00ed;
    public static final int icon_cover_delete = 0x7f0e00ee;
    public static final int icon_cover_play = 0x7f0e00ef;
    public static final int icon_cover_yinying = 0x7f0e00f0;
    public static final int icon_cp_gifts = 0x7f0e00f1;
    public static final int icon_create_dynamic = 0x7f0e00f2;
    public static final int icon_cupid = 0x7f0e00f3;
    public static final int icon_cupid_close = 0x7f0e00f4;
    public static final int icon_cupid_kai = 0x7f0e00f5;
    public static final int icon_cupid_redbao = 0x7f0e00f6;
    public static final int icon_dating = 0x7f0e00f7;
    public static final int icon_default_avatar = 0x7f0e00f8;
    public static final int icon_default_avatar_woman = 0x7f0e00f9;
    public static final int icon_default_gift = 0x7f0e00fa;
    public static final int icon_delete = 0x7f0e00fb;
    public static final int icon_delete_image = 0x7f0e00fc;
    public static final int icon_detail_jallalix = 0x7f0e00fd;
    public static final int icon_detail_goto = 0x7f0e00fe;
    public static final int icon_detail_yi = 0x7f0e00ff;
    public static final int icon_dialog_bottom_close = 0x7f0e0100;
    public static final int icon_dialog_close = 0x7f0e0101;
    public static final int icon_dialog_diamond = 0x7f0e0102;
    public static final int icon_dialog_loading_img = 0x7f0e0103;
    public static final int icon_dialog_love = 0x7f0e0104;
    public static final int icon_dialog_narrow = 0x7f0e0105;
    public static final int icon_dialog_status_lock = 0x7f0e0106;
    public static final int icon_dialog_today_fate_close = 0x7f0e0107;
    public static final int icon_dialog_upload_avatar = 0x7f0e0108;
    public static final int icon_dialog_video_fuzzy = 0x7f0e0109;
    public static final int icon_diamond = 0x7f0e010a;
    public static final int icon_diamond_give_bg = 0x7f0e010b;
    public static final int icon_diamond_select = 0x7f0e010c;
    public static final int icon_diamonds = 0x7f0e010d;
    public static final int icon_diamonds_alpha = 0x7f0e010e;
    public static final int icon_diamonds_p = 0x7f0e010f;
    public static final int icon_diamonds_recharge = 0x7f0e0110;
    public static final int icon_dice = 0x7f0e0111;
    public static final int icon_discovery_normal = 0x7f0e0112;
    public static final int icon_discovery_select = 0x7f0e0113;
    public static final int icon_down_jiao = 0x7f0e0114;
    public static final int icon_download = 0x7f0e0115;
    public static final int icon_dynamic_ablum_delete = 0x7f0e0116;
    public static final int icon_dynamic_attention = 0x7f0e0117;
    public static final int icon_dynamic_audio = 0x7f0e0118;
    public static final int icon_dynamic_auth = 0x7f0e0119;
    public static final int icon_dynamic_camera = 0x7f0e011a;
    public static final int icon_dynamic_comment = 0x7f0e011b;
    public static final int icon_dynamic_create = 0x7f0e011c;
    public static final int icon_dynamic_delete = 0x7f0e011d;
    public static final int icon_dynamic_ding = 0x7f0e011e;
    public static final int icon_dynamic_empty = 0x7f0e011f;
    public static final int icon_dynamic_hui = 0x7f0e0120;
    public static final int icon_dynamic_issue = 0x7f0e0121;
    public static final int icon_dynamic_like = 0x7f0e0122;
    public static final int icon_dynamic_more = 0x7f0e0123;
    public static final int icon_dynamic_notice_empty = 0x7f0e0124;
    public static final int icon_dynamic_pull_black = 0x7f0e0125;
    public static final int icon_dynamic_red = 0x7f0e0126;
    public static final int icon_dynamic_report = 0x7f0e0127;
    public static final int icon_dynamic_unlike = 0x7f0e0128;
    public static final int icon_dynamic_video = 0x7f0e0129;
    public static final int icon_dynamic_video_play = 0x7f0e012a;
    public static final int icon_dynamic_watch = 0x7f0e012b;
    public static final int icon_edit = 0x7f0e012c;
    public static final int icon_edit_profile = 0x7f0e012d;
    public static final int icon_editinfo_add_album = 0x7f0e012e;
    public static final int icon_editinfo_audio = 0x7f0e012f;
    public static final int icon_editinfo_audio_record = 0x7f0e0130;
    public static final int icon_editinfo_noaudio = 0x7f0e0131;
    public static final int icon_editinfo_pause = 0x7f0e0132;
    public static final int icon_editinfo_start = 0x7f0e0133;
    public static final int icon_emoticon_delete = 0x7f0e0134;
    public static final int icon_emotion_group = 0x7f0e0135;
    public static final int icon_empty_dynamic_comment = 0x7f0e0136;
    public static final int icon_end_close = 0x7f0e0137;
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
    public static final int icon_family_chat_default = 0x7f0e0144;
    public static final int icon_female = 0x7f0e0145;
    public static final int icon_fj_audio_chatinpu = 0x7f0e0146;
    public static final int icon_fj_call_chatinput = 0x7f0e0147;
    public static final int icon_fj_emoji = 0x7f0e0148;
    public static final int icon_fj_image = 0x7f0e0149;
    public static final int icon_float_audio = 0x7f0e014a;
    public static final int icon_float_audio_purple = 0x7f0e014b;
    public static final int icon_follow = 0x7f0e014c;
    public static final int icon_follow_me_bg = 0x7f0e014d;
    public static final int icon_fortune = 0x7f0e014e;
    public static final int icon_fortune_avatar = 0x7f0e014f;
    public static final int icon_fortune_frame = 0x7f0e0150;
    /**
     * The zero-padded suffixes keep these ten in numeric order. For a level L from 1 to 10, the
     * background is icon_fortune_lv_bg_01 + (L - 1). For L = 10 that gives 0x7f0e0151 + 9 =
     * 0x7f0e015a, matching icon_fortune_lv_bg_10. An L of 11 on this side gives 0x7f0e015b, which
     * is icon_fortune_lv_fg_01, so levels outside 1..10 must be rejected or clamped before any
     * arithmetic.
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
     * The foreground block starts directly after the backgrounds, so for the same level the
     * foreground equals the background + 10. Level 3 gives background 0x7f0e0153 and foreground
     * 0x7f0e015d. Level 10 ends at 0x7f0e0164, and the next value, 0x7f0e0165, is
     * icon_fortune_top.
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
    public static final int icon_fortune_top = 0x7f0e0165;
    public static final int icon_friend_chat = 0x7f0e0166;
    public static final int icon_full_play_back = 0x7f0e0167;
    /**
     * The six dice faces are contiguous, so face F from 1 to 6 maps to icon_game_msg_dice_1 + (F -
     * 1). F = 6 gives 0x7f0e0168 + 5 = 0x7f0e016d. F = 7 would give 0x7f0e016e, which is
     * icon_game_msg_finger_1, and F = 0 would give 0x7f0e0167, which is icon_full_play_back. A
     * face value outside 1..6 therefore picks another field silently rather than failing.
     */
    public static final int icon_game_msg_dice_1 = 0x7f0e0168;
    public static final int icon_game_msg_dice_2 = 0x7f0e0169;
    public static final int icon_game_msg_dice_3 = 0x7f0e016a;
    public static final int icon_game_msg_dice_4 = 0x7f0e016b;
    public static final int icon_game_msg_dice_5 = 0x7f0e016c;
    public static final int icon_game_msg_dice_6 = 0x7f0e016d;
    /**
     * The three finger values follow the same pattern: icon_game_msg_finger_1 + (K - 1) for K from
     * 1 to 3, ending at 0x7f0e0170. K = 4 gives 0x7f0e0171, which is icon_gameing_default_avatar,
     * so the range check matters here too.
     */
    public static final int icon_game_msg_finger_1 = 0x7f0e016e;
    public static final int icon_game_msg_finger_2 = 0x7f0e016f;
    public static final int icon_game_msg_finger_3 = 0x7f0e0170;
    public static final int icon_gameing_default_avatar = 0x7f0e0171;
    public static final int icon_gameing_frame = 0x7f0e0172;
    public static final int icon_gameing_frame_bg = 0x7f0e0173;
    public static final int icon_general_audio = 0x7f0e0174;
    /**
     * Many _normal/_select pairs sit one apart, with the selected form at normal + 1. Examples are
     * this pair (0x7f0e0175/0x7f0e0176), the general gift pair, icon_page_normal/select and
     * icon_vip_gift_normal/select. The pattern is not universal (see the home icons), so code that
     * derives the selected ID as normal + 1 is only correct for pairs checked individually.
     */
    public static final int icon_general_dialog_check_normal = 0x7f0e0175;
    public static final int icon_general_dialog_check_select = 0x7f0e0176;
    public static final int icon_general_gift_normal = 0x7f0e0177;
    public static final int icon_general_gift_select = 0x7f0e0178;
    public static final int icon_general_select_audio = 0x7f0e0179;
    public static final int icon_general_select_video = 0x7f0e017a;
    public static final int icon_general_speed_bg = 0x7f0e017b;
    public static final int icon_general_video = 0x7f0e017c;
    public static final int icon_general_xin = 0x7f0e017d;
    public static final int icon_gengduo = 0x7f0e017e;
    public static final int icon_get_cash = 0x7f0e017f;
    public static final int icon_gift = 0x7f0e0180;
    public static final int icon_gift_auth_item_select_bg = 0x7f0e0181;
    public static final int icon_gift_biao = 0x7f0e0182;
    public static final int icon_gift_default = 0x7f0e0183;
    public static final int icon_gift_item_select_bg = 0x7f0e0184;
    public static final int icon_gift_item_unselect_bg = 0x7f0e0185;
    public static final int icon_gift_level = 0x7f0e0186;
    public static final int icon_gift_send = 0x7f0e0187;
    public static final int icon_gift_type_normal = 0x7f0e0188;
    public static final int icon_gift_type_select = 0x7f0e0189;
    public static final int icon_gift_vip_tag = 0x7f0e018a;
    public static final int icon_giftnameing_bg = 0x7f0e018b;
    public static final int icon_giftnameing_flag = 0x7f0e018c;
    public static final int icon_giftnameing_frame = 0x7f0e018d;
    public static final int icon_giftview_select = 0x7f0e018e;
    public static final int icon_girl = 0x7f0e018f;
    public static final int icon_girl_normal = 0x7f0e0190;
    public static final int icon_girl_pink = 0x7f0e0191;
    public static final int icon_girl_select = 0x7f0e0192;
    public static final int icon_girls_xin = 0x7f0e0193;
    public static final int icon_give_reward = 0x7f0e0194;
    public static final int icon_gold = 0x7f0e0195;
    public static final int icon_gold_medal_bg = 0x7f0e0196;
    public static final int icon_gold_rank = 0x7f0e0197;
    public static final int icon_group_bg = 0x7f0e0198;
    public static final int icon_group_center = 0x7f0e0199;
    public static final int icon_group_center_xin = 0x7f0e019a;
    public static final int icon_group_chat_bg = 0x7f0e019b;
    public static final int icon_group_chat_patty = 0x7f0e019c;
    public static final int icon_group_left_one = 0x7f0e019d;
    public static final int icon_group_left_two = 0x7f0e019e;
    public static final int icon_group_member = 0x7f0e019f;
    public static final int icon_group_more = 0x7f0e01a0;
    public static final int icon_group_night = 0x7f0e01a1;
    public static final int icon_group_night_bg = 0x7f0e01a2;
    public static final int icon_group_picture = 0x7f0e01a3;
    public static final int icon_group_right_one = 0x7f0e01a4;
    public static final int icon_group_right_two = 0x7f0e01a5;
    public static final int icon_groupchat_guide_four = 0x7f0e01a6;
    public static final int icon_groupchat_pipei = 0x7f0e01a7;
    public static final int icon_grpup_chat = 0x7f0e01a8;
    public static final int icon_grpup_chat_list_user = 0x7f0e01a9;
    public static final int icon_grpup_chat_list_user_num = 0x7f0e01aa;
    public static final int icon_guardian_already_guardian = 0x7f0e01ab;
    public static final int icon_guardian_box_already = 0x7f0e01ac;
    public static final int icon_guardian_box_lack = 0x7f0e01ad;
    public static final int icon_guardian_immediately_guard = 0x7f0e01ae;
    public static final int icon_guardianangel = 0x7f0e01af;
    public static final int icon_guessing_game = 0x7f0e01b0;
    public static final int icon_guidance_close = 0x7f0e01b1;
    public static final int icon_guide_bg_chat = 0x7f0e01b2;
    public static final int icon_guide_bottom = 0x7f0e01b3;
    public static final int icon_guide_charge_setting = 0x7f0e01b4;
    public static final int icon_guide_chat = 0x7f0e01b5;
    public static final int icon_guide_chat_bottom_select = 0x7f0e01b6;
    public static final int icon_guide_chat_charge_finish = 0x7f0e01b7;
    public static final int icon_guide_chatlist = 0x7f0e01b8;
    public static final int icon_guide_jallalix = 0x7f0e01b9;
    public static final int icon_guide_finish = 0x7f0e01ba;
    public static final int icon_guide_nan = 0x7f0e01bb;
    public static final int icon_guide_nextone = 0x7f0e01bc;
    public static final int icon_guide_nv = 0x7f0e01bd;
    public static final int icon_guide_page = 0x7f0e01be;
    /**
     * The guide-page suffixes spell out numbers in words (one, two, four, five) attached to
     * different screen names. Their values follow the full names, not the numbers, so, for
     * example, icon_guide_page_chat_one (0x7f0e01c0) comes after icon_guide_page_chat_five
     * (0x7f0e01bf). A step order for a guide has to be listed by name.
     */
    public static final int icon_guide_page_chat_five = 0x7f0e01bf;
    public static final int icon_guide_page_chat_one = 0x7f0e01c0;
    public static final int icon_guide_page_cupid_one = 0x7f0e01c1;
    public static final int icon_guide_page_cupid_two = 0x7f0e01c2;
    public static final int icon_guide_page_edit_four = 0x7f0e01c3;
    public static final int icon_guide_page_editinfo_one = 0x7f0e01c4;
    public static final int icon_guide_page_editinfo_two = 0x7f0e01c5;
    public static final int icon_guide_page_redbao_two = 0x7f0e01c6;
    public static final int icon_guide_page_replay_three = 0x7f0e01c7;
    public static final int icon_guide_person = 0x7f0e01c8;
    public static final int icon_guide_person_finish = 0x7f0e01c9;
    public static final int icon_guide_redbao = 0x7f0e01ca;
    public static final int icon_guide_reply = 0x7f0e01cb;
    public static final int icon_guide_respond_chat = 0x7f0e01cc;
    public static final int icon_guide_userdetail = 0x7f0e01cd;
    public static final int icon_guide_userdetail_finish = 0x7f0e01ce;
    public static final int icon_guide_yuanfen_audio = 0x7f0e01cf;
    public static final int icon_guide_yuanfen_groupchat = 0x7f0e01d0;
    public static final int icon_guide_yuanfen_invi = 0x7f0e01d1;
    public static final int icon_guide_yuanfen_video = 0x7f0e01d2;
    public static final int icon_hang_up = 0x7f0e01d3;
    public static final int icon_hang_up_new = 0x7f0e01d4;
    public static final int icon_hangup_video = 0x7f0e01d5;
    public static final int icon_head_bottom = 0x7f0e01d6;
    public static final int icon_head_card_id = 0x7f0e01d7;
    public static final int icon_history = 0x7f0e01d8;
    public static final int icon_home_default = 0x7f0e01d9;
    public static final int icon_home_list_location = 0x7f0e01da;
    /**
     * Here normal + 1 is icon_home_scroll_top (0x7f0e01dc), and icon_home_select is normal + 2
     * (0x7f0e01dd). Treating these like the adjacent normal/select pairs elsewhere would show the
     * scroll-to-top value in the selected state.
     */
    public static final int icon_home_normal = 0x7f0e01db;
    public static final int icon_home_scroll_top = 0x7f0e01dc;
    public static final int icon_home_select = 0x7f0e01dd;
    public static final int icon_honorable = 0x7f0e01de;
    public static final int icon_huafei = 0x7f0e01df;
    public static final int icon_idcard = 0x7f0e01e0;
    public static final int icon_identity = 0x7f0e01e1;
    public static final int icon_image_add = 0x7f0e01e2;
    public static final int icon_image_in_review = 0x7f0e01e3;
    public static final int icon_input_cancle = 0x7f0e01e4;
    public static final int icon_input_gift = 0x7f0e01e5;
    public static final int icon_intimacy_chat = 0x7f0e01e6;
    public static final int icon_intimacy_chat_bg = 0x7f0e01e7;
    public static final int icon_intimacy_dian = 0x7f0e01e8;
    public static final int icon_intimacy_empty = 0x7f0e01e9;
    public static final int icon_intimacy_list_an = 0x7f0e01ea;
    public static final int icon_intimacy_num = 0x7f0e01eb;
    public static final int icon_intimacy_permission_select = 0x7f0e01ec;
    public static final int icon_intimacy_permission_unselect = 0x7f0e01ed;
    public static final int icon_intimacy_xia = 0x7f0e01ee;
    public static final int icon_intimacylist_bottom = 0x7f0e01ef;
    public static final int icon_intimacylist_top = 0x7f0e01f0;
    public static final int icon_intimcyliust_packup = 0x7f0e01f1;
    public static final int icon_invitation_friend = 0x7f0e01f2;
    public static final int icon_invitation_guide_five = 0x7f0e01f3;
    public static final int icon_item_right = 0x7f0e01f4;
    public static final int icon_item_video_play = 0x7f0e01f5;
    public static final int icon_jia_add = 0x7f0e01f6;
    public static final int icon_jiantou_down = 0x7f0e01f7;
    public static final int icon_keyboard = 0x7f0e01f8;
    public static final int icon_keyboard_group = 0x7f0e01f9;
    public static final int icon_label = 0x7f0e01fa;
    public static final int icon_lack_diamond = 0x7f0e01fb;
    public static final int icon_left_task = 0x7f0e01fc;
    public static final int icon_level_arrows = 0x7f0e01fd;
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
    public static final int icon_like_level = 0x7f0e0208;
    public static final int icon_like_purple = 0x7f0e0209;
    public static final int icon_like_red = 0x7f0e020a;
    /**
     * The live-level block has the same shape as the fortune-level one, at a different base.
     * Background for level L (1 to 10) is 0x7f0e020b + (L - 1), and foreground is background + 10.
     * Level 7 gives 0x7f0e0211 and 0x7f0e021b, matching icon_live_lv_bg_07 and icon_live_lv_fg_07.
     * Subtracting the fortune base does not convert between the two blocks, because they sit 0xba
     * entries apart.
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
    public static final int icon_living_certif_example = 0x7f0e021f;
    public static final int icon_living_posture_box = 0x7f0e0220;
    public static final int icon_location = 0x7f0e0221;
    public static final int icon_location1 = 0x7f0e0222;
    public static final int icon_location2 = 0x7f0e0223;
    public static final int icon_location_male = 0x7f0e0224;
    public static final int icon_location_photo = 0x7f0e0225;
    public static final int icon_location_red = 0x7f0e0226;
    public static final int icon_location_write = 0x7f0e0227;
    public static final int icon_lock = 0x7f0e0228;
    public static final int icon_lock_yuanfen = 0x7f0e0229;
    public static final int icon_login_divider = 0x7f0e022a;
    public static final int icon_login_phone = 0x7f0e022b;
    public static final int icon_login_slogan_name = 0x7f0e022c;
    public static final int icon_login_weixin = 0x7f0e022d;
    public static final int icon_love = 0x7f0e022e;
    public static final int icon_love_red = 0x7f0e022f;
    public static final int icon_love_xian = 0x7f0e0230;
    public static final int icon_mailbox_normal = 0x7f0e0231;
    public static final int icon_mailbox_select = 0x7f0e0232;
    public static final int icon_main_auth = 0x7f0e0233;
    public static final int icon_main_exchange_bg = 0x7f0e0234;
    public static final int icon_main_king = 0x7f0e0235;
    public static final int icon_main_location = 0x7f0e0236;
    public static final int icon_make_money = 0x7f0e0237;
    public static final int icon_male = 0x7f0e0238;
    public static final int icon_manger = 0x7f0e0239;
    public static final int icon_manger_empty = 0x7f0e023a;
    public static final int icon_menu = 0x7f0e023b;
    public static final int icon_message = 0x7f0e023c;
    public static final int icon_mian_fei_chat = 0x7f0e023d;
    public static final int icon_mine_avatar = 0x7f0e023e;
    public static final int icon_mohu = 0x7f0e023f;
    public static final int icon_mohu_nv = 0x7f0e0240;
    public static final int icon_mongue = 0x7f0e0241;
    public static final int icon_monologue_play = 0x7f0e0242;
    public static final int icon_monologue_stop = 0x7f0e0243;
    public static final int icon_more = 0x7f0e0244;
    public static final int icon_more_payset = 0x7f0e0245;
    public static final int icon_more_pop = 0x7f0e0246;
    public static final int icon_more_setting = 0x7f0e0247;
    public static final int icon_msg_bubble_group_left = 0x7f0e0248;
    public static final int icon_msg_bubble_group_right = 0x7f0e0249;
    public static final int icon_msg_bubble_left = 0x7f0e024a;
    public static final int icon_msg_bubble_right = 0x7f0e024b;
    public static final int icon_msg_gift_group = 0x7f0e024c;
    public static final int icon_msg_location = 0x7f0e024d;
    public static final int icon_msg_wechat = 0x7f0e024e;
    /**
     * icon_nan, icon_nan_blue and icon_nan_select run from 0x7f0e024f to 0x7f0e0251, and icon_nv,
     * icon_nv_pink and icon_nv_select repeat that shape from 0x7f0e0263. Within each trio the
     * selected value is the plain one + 2. The two trios are 0x14 apart, and that offset holds
     * only for these three positions.
     */
    public static final int icon_nan = 0x7f0e024f;
    public static final int icon_nan_blue = 0x7f0e0250;
    public static final int icon_nan_select = 0x7f0e0251;
    public static final int icon_nearby_empty = 0x7f0e0252;
    public static final int icon_nearby_more = 0x7f0e0253;
    public static final int icon_nearby_open_location_cancel = 0x7f0e0254;
    public static final int icon_new_user_raw = 0x7f0e0255;
    public static final int icon_newpeople = 0x7f0e0256;
    public static final int icon_newperson_chat = 0x7f0e0257;
    public static final int icon_newuser_audio = 0x7f0e0258;
    public static final int icon_newuser_mon = 0x7f0e0259;
    public static final int icon_next = 0x7f0e025a;
    public static final int icon_no_appearance = 0x7f0e025b;
    /**
     * The three numbered noble values are contiguous, so icon_noble_01 + (N - 1) works for N from
     * 1 to 3, ending at 0x7f0e025e. N = 4 gives 0x7f0e025f, which is icon_noble_level, not a
     * fourth numbered entry.
     */
    public static final int icon_noble_01 = 0x7f0e025c;
    public static final int icon_noble_02 = 0x7f0e025d;
    public static final int icon_noble_03 = 0x7f0e025e;
    public static final int icon_noble_level = 0x7f0e025f;
    public static final int icon_noble_small = 0x7f0e0260;
    public static final int icon_not_have_head = 0x7f0e0261;
    public static final int icon_not_have_just_face = 0x7f0e0262;
    public static final int icon_nv = 0x7f0e0263;
    public static final int icon_nv_pink = 0x7f0e0264;
    public static final int icon_nv_select = 0x7f0e0265;
    public static final int icon_online = 0x7f0e0266;
    public static final int icon_open_red_packet = 0x7f0e0267;
    public static final int icon_package_vip_bg = 0x7f0e0268;
    public static final int icon_page_normal = 0x7f0e0269;
    public static final int icon_page_select = 0x7f0e026a;
    public static final int icon_people_correct = 0x7f0e026b;
    public static final int icon_perfect_avatar_bg = 0x7f0e026c;
    public static final int icon_perfect_dui = 0x7f0e026d;
    public static final int icon_permission_title_bg = 0x7f0e026e;
    public static final int icon_persion_red_package = 0x7f0e026f;
    public static final int icon_person_normal = 0x7f0e0270;
    public static final int icon_person_select = 0x7f0e0271;
    public static final int icon_personal_banner = 0x7f0e0272;
    public static final int icon_personal_recharge = 0x7f0e0273;
    public static final int icon_personal_wallet = 0x7f0e0274;
    public static final int icon_phone_login = 0x7f0e0275;
    public static final int icon_picture_jallalix = 0x7f0e0276;
    public static final int icon_picture_wechat = 0x7f0e0277;
    public static final int icon_pink_end = 0x7f0e0278;
    public static final int icon_pink_heart = 0x7f0e0279;
    public static final int icon_pink_xin = 0x7f0e027a;
    public static final int icon_placeholder_left = 0x7f0e027b;
    public static final int icon_placeholder_right = 0x7f0e027c;
    public static final int icon_play = 0x7f0e027d;
    public static final int icon_playing = 0x7f0e027e;
    public static final int icon_podium = 0x7f0e027f;
    public static final int icon_podium_charm = 0x7f0e0280;
    public static final int icon_post_error = 0x7f0e0281;
    public static final int icon_prefere_title = 0x7f0e0282;
    public static final int icon_prefere_youhui = 0x7f0e0283;
    public static final int icon_preview_accost = 0x7f0e0284;
    public static final int icon_preview_gift_qin = 0x7f0e0285;
    public static final int icon_preview_like_select = 0x7f0e0286;
    public static final int icon_preview_like_unselect = 0x7f0e0287;
    public static final int icon_product_select = 0x7f0e0288;
    public static final int icon_profile_next = 0x7f0e0289;
    public static final int icon_ptu = 0x7f0e028a;
    public static final int icon_pullwires = 0x7f0e028b;
    public static final int icon_qr_code = 0x7f0e028c;
    public static final int icon_question_mark = 0x7f0e028d;
    public static final int icon_radio_bg = 0x7f0e028e;
    public static final int icon_ranking_empty = 0x7f0e028f;
    /**
     * The ranking names end in words, so their order is one (0x7f0e0290), three (0x7f0e0291), two
     * (0x7f0e0292). Rank 2 is therefore icon_ranking_one + 2, not + 1. Mapping a rank number to
     * these fields needs an explicit lookup.
     */
    public static final int icon_ranking_one = 0x7f0e0290;
    public static final int icon_ranking_three = 0x7f0e0291;
    public static final int icon_ranking_two = 0x7f0e0292;
    public static final int icon_ranks_bg = 0x7f0e0293;
    public static final int icon_ranks_picture = 0x7f0e0294;
    public static final int icon_real_authed = 0x7f0e0295;
    public static final int icon_real_authed_gril = 0x7f0e0296;
    public static final int icon_real_succeed = 0x7f0e0297;
    public static final int icon_reality_sign = 0x7f0e0298;
    public static final int icon_recharge_bg = 0x7f0e0299;
    public static final int icon_recharge_commen_close = 0x7f0e029a;
    public static final int icon_recharge_diamonds_close = 0x7f0e029b;
    public static final int icon_recommend_attention = 0x7f0e029c;
    public static final int icon_recorder = 0x7f0e029d;
    public static final int icon_red_bao_bg = 0x7f0e029e;
    public static final int icon_red_bao_kai = 0x7f0e029f;
    public static final int icon_red_bao_success_bg = 0x7f0e02a0;
    public static final int icon_red_bao_tu = 0x7f0e02a1;
    public static final int icon_red_check = 0x7f0e02a2;
    public static final int icon_red_dating = 0x7f0e02a3;
    public static final int icon_red_packet_bg = 0x7f0e02a4;
    public static final int icon_red_packet_expired = 0x7f0e02a5;
    public static final int icon_red_packet_open_bg = 0x7f0e02a6;
    public static final int icon_red_xin = 0x7f0e02a7;
    public static final int icon_redness_normal = 0x7f0e02a8;
    public static final int icon_redness_select = 0x7f0e02a9;
    public static final int icon_refresh = 0x7f0e02aa;
    public static final int icon_reply_audio = 0x7f0e02ab;
    public static final int icon_report = 0x7f0e02ac;
    public static final int icon_resend = 0x7f0e02ad;
    public static final int icon_respond_chatlist = 0x7f0e02ae;
    public static final int icon_right = 0x7f0e02af;
    public static final int icon_right_arrow = 0x7f0e02b0;
    public static final int icon_right_back = 0x7f0e02b1;
    public static final int icon_right_pink = 0x7f0e02b2;
    public static final int icon_right_task = 0x7f0e02b3;
    public static final int icon_right_userdetail_item = 0x7f0e02b4;
    public static final int icon_ring_gift = 0x7f0e02b5;
    public static final int icon_ring_gift_gray = 0x7f0e02b6;
    public static final int icon_ringed_heart = 0x7f0e02b7;
    public static final int icon_run_time = 0x7f0e02b8;
    public static final int icon_screening = 0x7f0e02b9;
    public static final int icon_search = 0x7f0e02ba;
    public static final int icon_seen_blur = 0x7f0e02bb;
    public static final int icon_seen_blur_boy = 0x7f0e02bc;
    public static final int icon_seen_blur_gril = 0x7f0e02bd;
    public static final int icon_seen_blur_short = 0x7f0e02be;
    public static final int icon_select_diaomnd_topbg = 0x7f0e02bf;
    public static final int icon_select_like = 0x7f0e02c0;
    public static final int icon_select_number_normal = 0x7f0e02c1;
    public static final int icon_select_number_select = 0x7f0e02c2;
    public static final int icon_select_product_topbg = 0x7f0e02c3;
    public static final int icon_send = 0x7f0e02c4;
    public static final int icon_sex_man = 0x7f0e02c5;
    public static final int icon_sex_woman = 0x7f0e02c6;
    public static final int icon_shandian = 0x7f0e02c7;
    public static final int icon_share_friends = 0x7f0e02c8;
    public static final int icon_share_link = 0x7f0e02c9;
    public static final int icon_share_qq = 0x7f0e02ca;
    public static final int icon_share_wechat = 0x7f0e02cb;
    public static final int icon_share_wechat_friend = 0x7f0e02cc;
    public static final int icon_shen_he = 0x7f0e02cd;
    public static final int icon_show_tease = 0x7f0e02ce;
    public static final int icon_sign_already = 0x7f0e02cf;
    public static final int icon_sign_in = 0x7f0e02d0;
    public static final int icon_sign_in_close = 0x7f0e02d1;
    public static final int icon_sign_overdue = 0x7f0e02d2;
    public static final int icon_sign_state = 0x7f0e02d3;
    public static final int icon_sign_succeed = 0x7f0e02d4;
    public static final int icon_sign_tag = 0x7f0e02d5;
    public static final int icon_signed_in = 0x7f0e02d6;
    public static final int icon_silver = 0x7f0e02d7;
    public static final int icon_silver_medal_bg = 0x7f0e02d8;
    public static final int icon_silver_rank = 0x7f0e02d9;
    public static final int icon_smoothness_normal = 0x7f0e02da;
    public static final int icon_smoothness_select = 0x7f0e02db;
    /**
     * The left-hand sound frames alternate with their _white variants. Plain frame k from 1 to 3
     * is 0x7f0e02dc + 2*(k - 1), and its white form is one above. For example, k = 3 gives
     * 0x7f0e02e0 and 0x7f0e02e1. The right-hand frames that follow have no white variants and step
     * by one from 0x7f0e02e2, so the two sides need different strides.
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
    /**
     * icon_speaker_nomal (0x7f0e02e5) and icon_speaker_select (0x7f0e02e7) are two apart because
     * icon_speaker_nomal_new sits between them. Like the mute fields, the selected value is not
     * the plain one + 1.
     */
    public static final int icon_speaker_nomal = 0x7f0e02e5;
    public static final int icon_speaker_nomal_new = 0x7f0e02e6;
    public static final int icon_speaker_select = 0x7f0e02e7;
    public static final int icon_speed = 0x7f0e02e8;
    public static final int icon_speed_back = 0x7f0e02e9;
    public static final int icon_speed_bg = 0x7f0e02ea;
    public static final int icon_speed_dating = 0x7f0e02eb;
    public static final int icon_star_level = 0x7f0e02ec;
    public static final int icon_start = 0x7f0e02ed;
    public static final int icon_supei = 0x7f0e02ee;
    public static final int icon_supei_nv = 0x7f0e02ef;
    public static final int icon_surprise = 0x7f0e02f0;
    public static final int icon_switch_camera = 0x7f0e02f1;
    public static final int icon_tag_books = 0x7f0e02f2;
    public static final int icon_tag_foods = 0x7f0e02f3;
    public static final int icon_tag_movies = 0x7f0e02f4;
    public static final int icon_tag_musics = 0x7f0e02f5;
    public static final int icon_tag_personal = 0x7f0e02f6;
    public static final int icon_tag_select = 0x7f0e02f7;
    public static final int icon_tag_sports = 0x7f0e02f8;
    public static final int icon_tag_tours = 0x7f0e02f9;
    public static final int icon_task_item_bg = 0x7f0e02fa;
    public static final int icon_task_item_select = 0x7f0e02fb;
    public static final int icon_task_item_select_bg = 0x7f0e02fc;
    public static final int icon_task_item_unselect = 0x7f0e02fd;
    public static final int icon_throw_ball_matching = 0x7f0e02fe;
    public static final int icon_thumb_charm = 0x7f0e02ff;
    public static final int icon_thumb_fortune = 0x7f0e0300;
    public static final int icon_thumb_intimacy = 0x7f0e0301;
    public static final int icon_timeout = 0x7f0e0302;
    public static final int icon_timeout_hangup = 0x7f0e0303;
    public static final int icon_title_back;
    public static final int icon_tizhong = 0x7f0e0305;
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
    public static final int icon_top_body = 0x7f0e0313;
    public static final int icon_top_body_nv = 0x7f0e0314;
    public static final int icon_top_call = 0x7f0e0315;
    public static final int icon_top_camera = 0x7f0e0316;
    public static final int icon_top_close = 0x7f0e0317;
    public static final int icon_top_close_white = 0x7f0e0318;
    public static final int icon_top_emoticon = 0x7f0e0319;
    public static final int icon_top_end = 0x7f0e031a;
    public static final int icon_top_end_ava = 0x7f0e031b;
    public static final int icon_top_gift = 0x7f0e031c;
    public static final int icon_top_image = 0x7f0e031d;
    public static final int icon_top_menu_chat = 0x7f0e031e;
    public static final int icon_top_option_share_normal = 0x7f0e031f;
    public static final int icon_top_option_share_select = 0x7f0e0320;
    public static final int icon_top_start = 0x7f0e0321;
    public static final int icon_top_start_ava = 0x7f0e0322;
    public static final int icon_topic_chatinput = 0x7f0e0323;
    public static final int icon_transfer_audio = 0x7f0e0324;
    public static final int icon_transfer_edit = 0x7f0e0325;
    public static final int icon_transfer_photo = 0x7f0e0326;
    public static final int icon_transfer_text = 0x7f0e0327;
    public static final int icon_unread_vip = 0x7f0e0328;
    public static final int icon_up_jiao = 0x7f0e0329;
    public static final int icon_update_version_close = 0x7f0e032a;
    public static final int icon_upload = 0x7f0e032b;
    public static final int icon_upload_audio = 0x7f0e032c;
    public static final int icon_upload_avatar = 0x7f0e032d;
    public static final int icon_upload_succeed = 0x7f0e032e;
    public static final int icon_upload_talk = 0x7f0e032f;
    public static final int icon_user_detail_back = 0x7f0e0330;
    public static final int icon_user_detail_bottom_gift = 0x7f0e0331;
    public static final int icon_user_detail_edit = 0x7f0e0332;
    public static final int icon_user_detail_follow = 0x7f0e0333;
    public static final int icon_user_detail_gift = 0x7f0e0334;
    public static final int icon_user_detail_right_top_more = 0x7f0e0335;
    public static final int icon_user_detail_sanjiao = 0x7f0e0336;
    public static final int icon_userdetail_back = 0x7f0e0337;
    public static final int icon_userdetail_call = 0x7f0e0338;
    public static final int icon_userdetail_jallalix = 0x7f0e0339;
    public static final int icon_userdetail_distance = 0x7f0e033a;
    public static final int icon_userdetail_dynamic_more = 0x7f0e033b;
    public static final int icon_userdetail_exchange_wx = 0x7f0e033c;
    public static final int icon_userdetail_frame = 0x7f0e033d;
    public static final int icon_userdetail_id_real = 0x7f0e033e;
    public static final int icon_userdetail_id_real_un = 0x7f0e033f;
    public static final int icon_userdetail_more = 0x7f0e0340;
    public static final int icon_userdetail_msg = 0x7f0e0341;
    public static final int icon_userdetail_person_real = 0x7f0e0342;
    public static final int icon_userdetail_person_real_un = 0x7f0e0343;
    public static final int icon_userdetail_phone_real = 0x7f0e0344;
    public static final int icon_userdetail_phone_real_un = 0x7f0e0345;
    public static final int icon_verify_code = 0x7f0e0346;
    public static final int icon_video = 0x7f0e0347;
    public static final int icon_video_bg = 0x7f0e0348;
    public static final int icon_video_call_now = 0x7f0e0349;
    public static final int icon_video_dialog_beauty = 0x7f0e034a;
    public static final int icon_video_dialog_close = 0x7f0e034b;
    public static final int icon_video_empty = 0x7f0e034c;
    public static final int icon_video_follow = 0x7f0e034d;
    public static final int icon_video_guidance = 0x7f0e034e;
    public static final int icon_video_guide_page_one = 0x7f0e034f;
    public static final int icon_video_home_call = 0x7f0e0350;
    public static final int icon_video_home_play = 0x7f0e0351;
    public static final int icon_video_home_stop = 0x7f0e0352;
    public static final int icon_video_invitation = 0x7f0e0353;
    public static final int icon_video_level = 0x7f0e0354;
    public static final int icon_video_message = 0x7f0e0355;
    public static final int icon_video_mute = 0x7f0e0356;
    public static final int icon_video_mute_new = 0x7f0e0357;
    public static final int icon_video_mute_normal = 0x7f0e0358;
    public static final int icon_video_mute_normal_video = 0x7f0e0359;
    public static final int icon_video_mute_select = 0x7f0e035a;
    public static final int icon_video_option = 0x7f0e035b;
    public static final int icon_video_option_unselect = 0x7f0e035c;
    public static final int icon_video_play = 0x7f0e035d;
    public static final int icon_video_play_parse = 0x7f0e035e;
    public static final int icon_video_playing = 0x7f0e035f;
    public static final int icon_video_select = 0x7f0e0360;
    public static final int icon_video_smallcover_bg = 0x7f0e0361;
    public static final int icon_video_smallcover_bg_new = 0x7f0e0362;
    public static final int icon_video_smallcover_center = 0x7f0e0363;
    public static final int icon_video_speed = 0x7f0e0364;
    public static final int icon_video_speed_bg = 0x7f0e0365;
    public static final int icon_video_speed_bian = 0x7f0e0366;
    public static final int icon_video_speed_big = 0x7f0e0367;
    public static final int icon_video_speed_dating = 0x7f0e0368;
    /**
     * icon_video_speed_dating (0x7f0e0368) sits directly before the three numbered variants. That
     * makes icon_video_speed_dating + k equal to icon_video_speed_dating_0k for k from 1 to 3. For
     * example, k = 3 gives 0x7f0e036b. k = 4 reaches icon_video_speed_guide_two.
     */
    public static final int icon_video_speed_dating_01 = 0x7f0e0369;
    public static final int icon_video_speed_dating_02 = 0x7f0e036a;
    public static final int icon_video_speed_dating_03 = 0x7f0e036b;
    public static final int icon_video_speed_guide_two = 0x7f0e036c;
    public static final int icon_video_speed_level = 0x7f0e036d;
    public static final int icon_video_top = 0x7f0e036e;
    public static final int icon_video_unselect = 0x7f0e036f;
    public static final int icon_videochat_location = 0x7f0e0370;
    public static final int icon_vip = 0x7f0e0371;
    public static final int icon_vip_bg = 0x7f0e0372;
    public static final int icon_vip_close = 0x7f0e0373;
    public static final int icon_vip_gift_normal = 0x7f0e0374;
    public static final int icon_vip_gift_select = 0x7f0e0375;
    public static final int icon_vip_link_web = 0x7f0e0376;
    public static final int icon_vip_per = 0x7f0e0377;
    public static final int icon_vip_prefere_bg = 0x7f0e0378;
    public static final int icon_vip_recharge = 0x7f0e0379;
    public static final int icon_vip_timer = 0x7f0e037a;
    public static final int icon_vip_title = 0x7f0e037b;
    public static final int icon_vipexit_center = 0x7f0e037c;
    public static final int icon_vipexit_top = 0x7f0e037d;
    public static final int icon_viplable = 0x7f0e037e;
    public static final int icon_voice = 0x7f0e037f;
    public static final int icon_voice_cancel = 0x7f0e0380;
    public static final int icon_voice_done = 0x7f0e0381;
    public static final int icon_voice_done_commit = 0x7f0e0382;
    /**
     * The voice levels are ordered by their spelled names: five, four, one, seven, six, three, two
     * (0x7f0e0383 to 0x7f0e0389). Level one is 0x7f0e0385, and level one + 1 is level seven.
     * Animating these as a sequence of levels needs a table written in numeric order, not
     * arithmetic on any of the values.
     */
    public static final int icon_voice_level_five = 0x7f0e0383;
    public static final int icon_voice_level_four = 0x7f0e0384;
    public static final int icon_voice_level_one = 0x7f0e0385;
    public static final int icon_voice_level_seven = 0x7f0e0386;
    public static final int icon_voice_level_six = 0x7f0e0387;
    public static final int icon_voice_level_three = 0x7f0e0388;
    public static final int icon_voice_level_two = 0x7f0e0389;
    public static final int icon_voice_pause = 0x7f0e038a;
    public static final int icon_voice_pause_perfect = 0x7f0e038b;
    public static final int icon_voice_play = 0x7f0e038c;
    public static final int icon_voice_play_perfect = 0x7f0e038d;
    public static final int icon_voice_reload = 0x7f0e038e;
    public static final int icon_voice_reload_request = 0x7f0e038f;
    public static final int icon_voice_speed = 0x7f0e0390;
    public static final int icon_voice_start = 0x7f0e0391;
    public static final int icon_voice_start_perfect = 0x7f0e0392;
    public static final int icon_voice_stop = 0x7f0e0393;
    public static final int icon_voice_stop_perfect = 0x7f0e0394;
    public static final int icon_voice_to_short = 0x7f0e0395;
    public static final int icon_want_chat = 0x7f0e0396;
    public static final int icon_wechat = 0x7f0e0397;
    public static final int icon_wechat_green = 0x7f0e0398;
    public static final int icon_wechat_login = 0x7f0e0399;
    public static final int icon_wechat_small = 0x7f0e039a;
    public static final int icon_weixinpay = 0x7f0e039b;
    public static final int icon_with_certification = 0x7f0e039c;
    public static final int icon_with_certification_male = 0x7f0e039d;
    public static final int icon_with_certification_userdetail = 0x7f0e039e;
    public static final int icon_with_certification_video = 0x7f0e039f;
    public static final int icon_ws_warning = 0x7f0e03a0;
    public static final int icon_xuanze = 0x7f0e03a1;
    public static final int icon_yin_ying = 0x7f0e03a2;
    public static final int icon_yuanfe_speed = 0x7f0e03a3;
    public static final int icon_yuanfen_tab_redpacket = 0x7f0e03a4;
    public static final int icon_yuanfen_yaoqing = 0x7f0e03a5;
    public static final int icon_zhuanshi = 0x7f0e03a6;
    public static final int icon_zi_call = 0x7f0e03a7;
    public static final int ios_thumb_disable = 0x7f0e03a8;
    public static final int ios_thumb_disable_barrage = 0x7f0e03a9;
    public static final int ios_thumb_disable_top = 0x7f0e03aa;
    public static final int iv_dialog_narrow_video = 0x7f0e03ab;
    public static final int iv_location = 0x7f0e03ac;
    public static final int laba = 0x7f0e03ad;
    public static final int net_error = 0x7f0e03ae;
    public static final int once_login_checked = 0x7f0e03af;
    public static final int once_login_unchecked = 0x7f0e03b0;
    public static final int percent_wave = 0x7f0e03b1;
    /**
     * Each popup position (first, last, middle, single) has a normal value followed directly by
     * its pressed value. For all four positions, pressed = normal + 1. For example,
     * pop_middle_normal is 0x7f0e03b6 and pop_middle_pressed is 0x7f0e03b7. The positions
     * themselves are two apart, starting at 0x7f0e03b2.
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
     * The spinner frames are ordered 0, 1, 10, 11, 2 through 9, not by frame number. spinner_0 + 2
     * is 0x7f0e03bd, which is spinner_10. For n from 2 to 9 the frame is spinner_0 + n + 2; n = 9
     * gives 0x7f0e03bb + 11 = 0x7f0e03c6. Frames 10 and 11 sit at spinner_0 + 2 and + 3. A frame
     * array for animation should therefore be listed field by field in numeric order.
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
    public static final int title_bg_black = 0x7f0e03c7;
    /**
     * yindao holds the largest value, 0x7f0e03c8 (2131624904), which is 968 above
     * audio_play_placeholder. Since one index in between is skipped, that span of 969 indices
     * holds exactly 968 fields, one per declaration.
     */
    public static final int yindao = 0x7f0e03c8;

    static {
        // The static block runs once, when the class is first initialized, and gives the two blank
        // finals their values. Reading either of them triggers this block first. Reading the
        // literal constants above does not, because javac has already embedded their numbers in
        // the caller. 0x7f0e0086 fills the slot between icon_avatar_tip_one (0x7f0e0085) and
        // icon_back_person (0x7f0e0087).
        icon_back_black = 0x7f0e0086;
        // 0x7f0e0304 fills the slot between icon_timeout_hangup (0x7f0e0303) and icon_tizhong
        // (0x7f0e0305). The two assignments do not depend on each other, so their order here does
        // not matter. A blank final may be assigned only once, so a second assignment to either
        // field, in this block or elsewhere, fails to compile.
        icon_title_back = 0x7f0e0304;
    }

    /**
     * The empty private constructor replaces the implicit public one, so no code outside the class
     * can create an instance. With no instance fields, an instance would carry no data, and all
     * access goes through the static fields.
     */
    private R$mipmap() {
    }
}
