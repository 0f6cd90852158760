/*
 * Holds a table of named int identifiers, one public static final field each. Each value is a
 * hexadecimal literal sharing the upper sixteen bits 0x7F09. Values rise strictly in declaration
 * order, so no two fields share a value. Most fields get their literal in the declaration, which
 * makes them compile-time constants that javac copies into any class that reads them. Twelve
 * fields are left blank and assigned once in the static initializer, so other classes read those
 * at run time, and the first such read runs this class's initialization. The class keeps no
 * mutable state and exposes no methods, so call order never matters.
 */
package com.pelsaro.login;

/**
 * Being final with only a private constructor, the class can be neither extended nor instantiated
 * elsewhere, so its fields are reached only by static access such as R$id.tv_title. The '$' is a
 * legal identifier character in Java, so this is an ordinary top-level class despite the name.
 */
public final class R$id {
   /**
    * First value in the table: 0x7F090001 is 2131296257 in decimal (0x7F090000 is 127 × 16777216 +
    * 9 × 65536 = 2131296256, plus 1). That decimal form is what a plain int printout of this field
    * shows.
    */
   public static final int Accordion = 0x7F090001;
   /**
    * Value 0x7F090002 follows Accordion's 0x7F090001. Being a literal initializer, it is a
    * constant variable, so it may serve as a switch case label or annotation element, unlike the
    * twelve fields assigned in the static block.
    */
   public static final int BLOCK = 0x7F090002;
   public static final int BOTH = 0x7F090003;
   /**
    * BOTTOM (0x7F090004) and the lowercase bottom (0x7F090094) are separate fields because Java
    * identifiers are case-sensitive; a change to one leaves the other's value untouched.
    */
   public static final int BOTTOM = 0x7F090004;
   /**
    * Background2Foreground is 0x7F090005 while the mirror-named Foreground2Background is
    * 0x7F090011, so swapping the two words in a name lands on a different, unrelated value.
    */
   public static final int Background2Foreground = 0x7F090005;
   public static final int Backward = 0x7F090006;
   /**
    * CubeIn is 0x7F090008 right after Backward's 0x7F090006; no field here holds 0x7F090007.
    * Values are not contiguous, so an id can never be reached by adding an offset to a neighbour's
    * value.
    */
   public static final int CubeIn = 0x7F090008;
   public static final int Default = 0x7F090009;
   public static final int DepthPage = 0x7F09000A;
   /**
    * Fade at 0x7F09000C follows DepthPage at 0x7F09000A, another step of two. Code that loops from
    * one field's value to another would hit numbers that no field here names.
    */
   public static final int Fade = 0x7F09000C;
   public static final int FixedBehind = 0x7F09000D;
   public static final int FixedFront = 0x7F09000E;
   public static final int FlipHorizontal = 0x7F09000F;
   public static final int FlipPage = 0x7F090010;
   /**
    * Value 0x7F090011, the reverse-named partner of Background2Foreground (0x7F090005); the two
    * differ by 12.
    */
   public static final int Foreground2Background = 0x7F090011;
   public static final int Forward = 0x7F090012;
   /**
    * Full is 0x7F090013 and Half is 0x7F090014, adjacent by value only; nothing in the class
    * relates one to the other.
    */
   public static final int Full = 0x7F090013;
   public static final int Half = 0x7F090014;
   /**
    * LEFT (0x7F090015) is distinct from lowercase left (0x7F0902AA); the gap between them is
    * 0x295, or 661.
    */
   public static final int LEFT = 0x7F090015;
   /**
    * MatchLayout is 0x7F090017, two above LEFT's 0x7F090015; 0x7F090016 is skipped.
    */
   public static final int MatchLayout = 0x7F090017;
   /**
    * NONE here is 0x7F090018, while lowercase none further down is 0x7F09033B; picking the wrong
    * case yields a different id with no compile error, since both compile.
    */
   public static final int NONE = 0x7F090018;
   /**
    * NORMAL (0x7F090019) versus normal (0x7F09033C): same word, different case, values 803 apart.
    */
   public static final int NORMAL = 0x7F090019;
   public static final int RIGHT = 0x7F09001A;
   public static final int RotateDown = 0x7F09001B;
   public static final int RotateUp = 0x7F09001C;
   public static final int SELECT = 0x7F09001D;
   /**
    * Scale at 0x7F090020 follows SELECT at 0x7F09001D, skipping 0x1E and 0x1F.
    */
   public static final int Scale = 0x7F090020;
   public static final int Stack = 0x7F090021;
   /**
    * TOP (0x7F090022) and lowercase top (0x7F090511) are unrelated fields despite the shared word.
    */
   public static final int TOP = 0x7F090022;
   public static final int TRIANGLE = 0x7F090023;
   public static final int Tablet = 0x7F090024;
   public static final int Translate = 0x7F090025;
   public static final int ZoomIn = 0x7F090026;
   public static final int ZoomOut = 0x7F090027;
   public static final int ZoomOutSlide = 0x7F090028;
   /**
    * Value 0x7F090029 sits immediately before the thirty-two accessibility_custom_action_N fields,
    * which start at 0x7F09002A.
    */
   public static final int accessibility_action_clickable_span = 0x7F090029;
   /**
    * The thirty-two accessibility_custom_action_N fields fill 0x7F09002A to 0x7F090049 without
    * gaps (0x49 − 0x2A + 1 = 32), but in text order, not numeric order: _0 is 0x2A, _1 is 0x2B,
    * _10 is 0x2C, and _2 only comes at 0x36. So the value for N is not _0's value plus N.
    */
   public static final int accessibility_custom_action_0 = 0x7F09002A;
   public static final int accessibility_custom_action_1 = 0x7F09002B;
   /**
    * _10 gets 0x7F09002C, directly after _1, because "10" sorts before "2" as text; adding 10 to
    * _0's 0x7F09002A would give 0x7F090034, which is _18.
    */
   public static final int accessibility_custom_action_10 = 0x7F09002C;
   public static final int accessibility_custom_action_11 = 0x7F09002D;
   public static final int accessibility_custom_action_12 = 0x7F09002E;
   public static final int accessibility_custom_action_13 = 0x7F09002F;
   public static final int accessibility_custom_action_14 = 0x7F090030;
   public static final int accessibility_custom_action_15 = 0x7F090031;
   public static final int accessibility_custom_action_16 = 0x7F090032;
   public static final int accessibility_custom_action_17 = 0x7F090033;
   public static final int accessibility_custom_action_18 = 0x7F090034;
   public static final int accessibility_custom_action_19 = 0x7F090035;
   /**
    * _2 is 0x7F090036, coming after _19 at 0x7F090035, confirming the text-order layout of this
    * group.
    */
   public static final int accessibility_custom_action_2 = 0x7F090036;
   public static final int accessibility_custom_action_20 = 0x7F090037;
   public static final int accessibility_custom_action_21 = 0x7F090038;
   public static final int accessibility_custom_action_22 = 0x7F090039;
   public static final int accessibility_custom_action_23 = 0x7F09003A;
   public static final int accessibility_custom_action_24 = 0x7F09003B;
   public static final int accessibility_custom_action_25 = 0x7F09003C;
   public static final int accessibility_custom_action_26 = 0x7F09003D;
   public static final int accessibility_custom_action_27 = 0x7F09003E;
   public static final int accessibility_custom_action_28 = 0x7F09003F;
   public static final int accessibility_custom_action_29 = 0x7F090040;
   /**
    * _3 is 0x7F090041, after _29 at 0x7F090040; the pattern repeats for each leading digit.
    */
   public static final int accessibility_custom_action_3 = 0x7F090041;
   public static final int accessibility_custom_action_30 = 0x7F090042;
   /**
    * _31 at 0x7F090043 is the highest suffix but not the highest value; _9 at 0x7F090049 closes
    * the group.
    */
   public static final int accessibility_custom_action_31 = 0x7F090043;
   public static final int accessibility_custom_action_4 = 0x7F090044;
   public static final int accessibility_custom_action_5 = 0x7F090045;
   public static final int accessibility_custom_action_6 = 0x7F090046;
   public static final int accessibility_custom_action_7 = 0x7F090047;
   public static final int accessibility_custom_action_8 = 0x7F090048;
   public static final int accessibility_custom_action_9 = 0x7F090049;
   /**
    * First value after the accessibility group: 0x7F09004A, one past _9's 0x7F090049.
    */
   public static final int acl_container = 0x7F09004A;
   public static final int action = 0x7F09004B;
   public static final int action0 = 0x7F09004C;
   public static final int action_bar = 0x7F09004D;
   public static final int action_bar_activity_content = 0x7F09004E;
   public static final int action_bar_container = 0x7F09004F;
   public static final int action_bar_root = 0x7F090050;
   public static final int action_bar_spinner = 0x7F090051;
   public static final int action_bar_subtitle = 0x7F090052;
   public static final int action_bar_title = 0x7F090053;
   public static final int action_container = 0x7F090054;
   public static final int action_context_bar = 0x7F090055;
   public static final int action_divider = 0x7F090056;
   public static final int action_image = 0x7F090057;
   public static final int action_menu_divider = 0x7F090058;
   public static final int action_menu_presenter = 0x7F090059;
   public static final int action_mode_bar = 0x7F09005A;
   public static final int action_mode_bar_stub = 0x7F09005B;
   public static final int action_mode_close_button = 0x7F09005C;
   public static final int action_text = 0x7F09005D;
   public static final int actions = 0x7F09005E;
   public static final int activity_chooser_view_content = 0x7F09005F;
   /**
    * add is 0x7F090060, and the next three fields step to 0x61, 0x62 and then 0x65, so runs of
    * adjacent values can end without warning.
    */
   public static final int add = 0x7F090060;
   public static final int aiv_avatar = 0x7F090061;
   public static final int alertTitle = 0x7F090062;
   public static final int all_et_content_container = 0x7F090065;
   public static final int allsize_textview = 0x7F090067;
   public static final int always = 0x7F090068;
   public static final int ansenLinearLayout_container = 0x7F090069;
   public static final int appsize_textview = 0x7F09006B;
   public static final int arl_svga_container = 0x7F09006C;
   public static final int async = 0x7F09006D;
   /**
    * The atv_ fields run without gaps from 0x7F09006F to 0x7F090079, eleven values for eleven
    * fields; atv_age follows async at 0x7F09006D, skipping 0x6E.
    */
   public static final int atv_age = 0x7F09006F;
   public static final int atv_center = 0x7F090070;
   public static final int atv_common_words = 0x7F090071;
   public static final int atv_contribute = 0x7F090072;
   public static final int atv_left = 0x7F090073;
   public static final int atv_name = 0x7F090074;
   public static final int atv_right = 0x7F090075;
   public static final int atv_time = 0x7F090076;
   public static final int atv_useful_expressions = 0x7F090077;
   public static final int atv_useful_expressions_more = 0x7F090078;
   public static final int atv_vip = 0x7F090079;
   /**
    * The fifteen authsdk_ fields occupy 0x7F09007A to 0x7F090088 with no gaps (0x88 − 0x7A + 1 =
    * 15), so inserting a field into this run would require shifting its neighbours' literals to
    * keep the table strictly ascending.
    */
   public static final int authsdk_back_btn = 0x7F09007A;
   public static final int authsdk_checkbox_view = 0x7F09007B;
   public static final int authsdk_iv_loading = 0x7F09007C;
   public static final int authsdk_lly_loading = 0x7F09007D;
   public static final int authsdk_login_view = 0x7F09007E;
   public static final int authsdk_logorl_view = 0x7F09007F;
   public static final int authsdk_nologobg_view = 0x7F090080;
   public static final int authsdk_number_view = 0x7F090081;
   public static final int authsdk_progressBar = 0x7F090082;
   public static final int authsdk_protocol_view = 0x7F090083;
   public static final int authsdk_switch_view = 0x7F090084;
   public static final int authsdk_title_rl = 0x7F090085;
   public static final int authsdk_title_tv = 0x7F090086;
   public static final int authsdk_title_view = 0x7F090087;
   public static final int authsdk_webview = 0x7F090088;
   public static final int auto = 0x7F090089;
   public static final int back = 0x7F09008A;
   public static final int barrage_view_holder = 0x7F09008C;
   public static final int beginning = 0x7F09008E;
   public static final int bevel = 0x7F09008F;
   public static final int bg_root = 0x7F090090;
   public static final int big_video_view_container = 0x7F090091;
   public static final int bl_tr = 0x7F090092;
   public static final int blocking = 0x7F090093;
   /**
    * Lowercase bottom is 0x7F090094, while bottomLine (0x95) and bottom_line (0x96) are two more
    * separate fields whose names differ only by case and an underscore.
    */
   public static final int bottom = 0x7F090094;
   public static final int bottomLine = 0x7F090095;
   public static final int bottom_line = 0x7F090096;
   public static final int bottom_top = 0x7F090098;
   public static final int br_tl = 0x7F090099;
   /**
    * btnCheck (0x7F09009A) and btn_cancel (0x7F0900A0) use two spelling styles for the same
    * prefix; both are plain int constants with no grouping beyond their names.
    */
   public static final int btnCheck = 0x7F09009A;
   public static final int btnOk = 0x7F09009B;
   public static final int btn_camera_pop_album = 0x7F09009C;
   public static final int btn_camera_pop_camera = 0x7F09009D;
   public static final int btn_camera_pop_cancel = 0x7F09009E;
   public static final int btn_camera_pop_normal = 0x7F09009F;
   public static final int btn_cancel = 0x7F0900A0;
   public static final int btn_close = 0x7F0900A1;
   public static final int btn_commit = 0x7F0900A2;
   public static final int btn_finish = 0x7F0900A3;
   public static final int btn_network_error = 0x7F0900A4;
   /**
    * btn_top_left is 0x7F0900A7, three above btn_network_error's 0x7F0900A4, so 0xA5 and 0xA6
    * appear nowhere in the table.
    */
   public static final int btn_top_left = 0x7F0900A7;
   public static final int btn_top_right = 0x7F0900A8;
   public static final int btn_update_down_install = 0x7F0900A9;
   public static final int btn_update_tip_ignore = 0x7F0900AA;
   public static final int btn_update_tip_update = 0x7F0900AB;
   public static final int btn_voice = 0x7F0900AC;
   public static final int buttonPanel = 0x7F0900AD;
   public static final int cameraView = 0x7F0900AF;
   public static final int cancel_action = 0x7F0900B1;
   public static final int cancel_bg = 0x7F0900B2;
   public static final int cancel_imageview = 0x7F0900B3;
   public static final int capture_layout = 0x7F0900B4;
   public static final int category_header = 0x7F0900B5;
   public static final int category_main_container = 0x7F0900B6;
   public static final int cb_original = 0x7F0900B7;
   /**
    * center at 0x7F0900B8 is followed by centerCrop (0xB9), centerInside (0xBA) and center_follow
    * (0xBB), four adjacent values for four names sharing a prefix.
    */
   public static final int center = 0x7F0900B8;
   public static final int centerCrop = 0x7F0900B9;
   public static final int centerInside = 0x7F0900BA;
   public static final int center_follow = 0x7F0900BB;
   public static final int charm = 0x7F0900BF;
   public static final int chat = 0x7F0900C0;
   public static final int chat_input = 0x7F0900C1;
   public static final int check = 0x7F0900C2;
   public static final int checkbox = 0x7F0900C3;
   public static final int checked = 0x7F0900C4;
   public static final int chronometer = 0x7F0900C5;
   public static final int circularProgressBar = 0x7F0900C6;
   public static final int circular_bubble = 0x7F0900C7;
   public static final int cl_avatar = 0x7F0900C8;
   public static final int cl_gift = 0x7F0900CA;
   public static final int cl_guard = 0x7F0900CB;
   public static final int clamp = 0x7F0900D0;
   public static final int classicsfooter = 0x7F0900D1;
   /**
    * clipview is 0x7F0900D4, three above classicsfooter's 0x7F0900D1.
    */
   public static final int clipview = 0x7F0900D4;
   public static final int collapseActionView = 0x7F0900D5;
   public static final int container = 0x7F0900D7;
   public static final int content = 0x7F0900D8;
   public static final int contentPanel = 0x7F0900D9;
   public static final int content_layout = 0x7F0900DA;
   public static final int content_textview = 0x7F0900DB;
   public static final int controls_shadow = 0x7F0900DD;
   public static final int controls_wrapper = 0x7F0900DE;
   public static final int coordinator = 0x7F0900DF;
   public static final int cpb_countdown = 0x7F0900E1;
   public static final int cpi = 0x7F0900E2;
   public static final int custom = 0x7F0900E5;
   public static final int customPanel = 0x7F0900E6;
   public static final int cwebview_main = 0x7F0900E7;
   public static final int daimajia_slider_image = 0x7F0900E8;
   public static final int daimajia_slider_viewpager = 0x7F0900E9;
   public static final int decelerate = 0x7F0900EA;
   public static final int decor_content_parent = 0x7F0900EB;
   public static final int default_activity_button = 0x7F0900EC;
   /**
    * The six default_*_indicator fields take 0x7F0900ED through 0x7F0900F2 consecutively.
    */
   public static final int default_bottom_left_indicator = 0x7F0900ED;
   public static final int default_bottom_right_indicator = 0x7F0900EE;
   public static final int default_center_bottom_indicator = 0x7F0900EF;
   public static final int default_center_top_indicator = 0x7F0900F0;
   public static final int default_center_top_left_indicator = 0x7F0900F1;
   public static final int default_center_top_right_indicator = 0x7F0900F2;
   public static final int default_fortune = 0x7F0900F3;
   public static final int description = 0x7F0900F4;
   public static final int description_layout = 0x7F0900F5;
   public static final int design_bottom_sheet = 0x7F0900F6;
   public static final int design_menu_item_action_area = 0x7F0900F7;
   public static final int design_menu_item_action_area_stub = 0x7F0900F8;
   public static final int design_menu_item_text = 0x7F0900F9;
   public static final int design_navigation_view = 0x7F0900FA;
   public static final int dialog_button = 0x7F0900FB;
   public static final int dialog_view_bg = 0x7F0900FC;
   public static final int dialog_window_background = 0x7F0900FD;
   /**
    * disable at 0x7F090100 follows dialog_window_background at 0x7F0900FD; the low half crosses
    * 0xFF here, so comparing only the last two hex digits would misorder these ids.
    */
   public static final int disable = 0x7F090100;
   public static final int disableHome = 0x7F090101;
   public static final int disposable = 0x7F090102;
   public static final int divider = 0x7F090103;
   public static final int download_info_progress = 0x7F090104;
   public static final int dynamic = 0x7F090105;
   public static final int edit = 0x7F090106;
   public static final int edit_query = 0x7F090107;
   public static final int el_emoticon_panel = 0x7F090108;
   public static final int enable_service_text = 0x7F090109;
   public static final int end = 0x7F09010A;
   public static final int end_padder = 0x7F09010B;
   /**
    * et_content at 0x7F090110 follows end_padder at 0x7F09010B, a jump of five.
    */
   public static final int et_content = 0x7F090110;
   public static final int et_diamond = 0x7F090111;
   public static final int et_explain = 0x7F090112;
   public static final int et_invitation_code = 0x7F090115;
   public static final int et_monologue = 0x7F090116;
   public static final int et_nickname = 0x7F090118;
   public static final int et_number = 0x7F090119;
   /**
    * Blank final: its value 0x7F09011A comes from the static block, and it falls between et_number
    * (0x119) and expand_activities_button (0x11D), preserving the ascending order. Readers in
    * other classes fetch it at run time rather than having it copied in, and it cannot be a switch
    * case label.
    */
   public static final int et_phone;
   /**
    * Blank final, name kept as written; the static block gives it 0x7F09011B, one above et_phone,
    * leaving 0x11C unused before expand_activities_button.
    */
   public static final int et_verifiycode;
   public static final int expand_activities_button = 0x7F09011D;
   public static final int expanded_menu = 0x7F09011E;
   public static final int family = 0x7F09011F;
   public static final int fill = 0x7F090120;
   public static final int fillCenter = 0x7F090121;
   public static final int fillEnd = 0x7F090122;
   public static final int fillStart = 0x7F090123;
   public static final int filled = 0x7F090126;
   public static final int first_image = 0x7F090127;
   public static final int fitBottomStart = 0x7F090128;
   public static final int fitCenter = 0x7F090129;
   public static final int fitEnd = 0x7F09012A;
   public static final int fitStart = 0x7F09012B;
   public static final int fitXY = 0x7F09012C;
   public static final int fixed = 0x7F09012D;
   /**
    * fl_ad is 0x7F09012E and fl_ad_banner 0x7F09012F; the next fl_ field, fl_ring_gift, jumps to
    * 0x7F090136.
    */
   public static final int fl_ad = 0x7F09012E;
   public static final int fl_ad_banner = 0x7F09012F;
   public static final int fl_ring_gift = 0x7F090136;
   public static final int focusCrop = 0x7F090138;
   public static final int folder_list = 0x7F09013A;
   public static final int follow = 0x7F09013B;
   public static final int follow_center = 0x7F09013C;
   public static final int follow_placeholder = 0x7F09013D;
   public static final int forever = 0x7F09013E;
   public static final int front = 0x7F09013F;
   public static final int ghost_view = 0x7F090141;
   public static final int ghost_view_holder = 0x7F090142;
   public static final int gift_combo_view = 0x7F090143;
   public static final int giftview = 0x7F090144;
   public static final int glide_custom_view_target_tag = 0x7F090145;
   public static final int gone = 0x7F090146;
   public static final int group = 0x7F090147;
   public static final int group_divider = 0x7F090148;
   public static final int gv_more_panel = 0x7F09014A;
   public static final int hms_message_text = 0x7F09014C;
   public static final int hms_progress_bar = 0x7F09014D;
   public static final int hms_progress_text = 0x7F09014E;
   public static final int hollow = 0x7F09014F;
   /**
    * home (0x7F090150) and homeAsUp (0x7F090151) are adjacent values; the shared prefix implies no
    * relation between their ids.
    */
   public static final int home = 0x7F090150;
   public static final int homeAsUp = 0x7F090151;
   public static final int horizontalProgressBar = 0x7F090152;
   public static final int horizontal_view_age = 0x7F090153;
   public static final int html_content = 0x7F090155;
   public static final int html_title = 0x7F090156;
   public static final int htv_content = 0x7F090157;
   public static final int ib_delete = 0x7F090158;
   public static final int icon = 0x7F090159;
   public static final int icon_group = 0x7F09015A;
   public static final int id_recycler = 0x7F09015B;
   public static final int ifRoom = 0x7F09015C;
   /**
    * image is 0x7F09015D; the following image_* fields run consecutively through
    * image_view_state_scale at 0x7F090166.
    */
   public static final int image = 0x7F09015D;
   public static final int imageStatus = 0x7F09015E;
   public static final int image_flash = 0x7F09015F;
   public static final int image_preview = 0x7F090160;
   public static final int image_switch = 0x7F090161;
   public static final int image_view_crop = 0x7F090162;
   public static final int image_view_logo = 0x7F090163;
   public static final int image_view_state_aspect_ratio = 0x7F090164;
   public static final int image_view_state_rotate = 0x7F090165;
   public static final int image_view_state_scale = 0x7F090166;
   public static final int img_icon = 0x7F09016C;
   public static final int img_push_notify_avatar = 0x7F09016F;
   public static final int incompressible = 0x7F090172;
   public static final int indicator_arrow = 0x7F090173;
   public static final int indicator_container = 0x7F090174;
   public static final int info = 0x7F090175;
   public static final int invisible = 0x7F090176;
   public static final int isb_progress = 0x7F090177;
   public static final int italic = 0x7F090178;
   public static final int item_touch_helper_previous_elevation = 0x7F090179;
   public static final int item_view = 0x7F09017A;
   /**
    * iv at 0x7F09017B is the shortest name in the iv prefix group; camel-case entries such as
    * ivArrow (0x17C) come before the iv_ snake-case ones because of their values here, not their
    * spelling.
    */
   public static final int iv = 0x7F09017B;
   public static final int ivArrow = 0x7F09017C;
   public static final int ivImage = 0x7F09017D;
   public static final int ivLeftShow = 0x7F09017E;
   public static final int ivPicture = 0x7F09017F;
   public static final int ivPlay = 0x7F090180;
   public static final int iv_ad_close = 0x7F090182;
   public static final int iv_advertising = 0x7F090183;
   /**
    * Blank final, set to 0x7F090185 in the static block; iv_advertising above is 0x183 and
    * iv_all_avatar below is 0x186, so it slots into the sequence at its declared position.
    */
   public static final int iv_agreement;
   public static final int iv_all_avatar = 0x7F090186;
   public static final int iv_anchor_narrow = 0x7F090187;
   public static final int iv_audio = 0x7F09018C;
   public static final int iv_auth = 0x7F090192;
   public static final int iv_auth_novideo = 0x7F090193;
   public static final int iv_auth_video = 0x7F090197;
   /**
    * iv_avatar is 0x7F090198 and iv_avatar1 to iv_avatar5 follow at 0x199 to 0x19D. Their
    * single-digit suffixes happen to match value order, unlike the two-digit accessibility group.
    */
   public static final int iv_avatar = 0x7F090198;
   public static final int iv_avatar1 = 0x7F090199;
   public static final int iv_avatar2 = 0x7F09019A;
   public static final int iv_avatar3 = 0x7F09019B;
   public static final int iv_avatar4 = 0x7F09019C;
   public static final int iv_avatar5 = 0x7F09019D;
   public static final int iv_avatar_add = 0x7F09019E;
   public static final int iv_avatar_bg = 0x7F09019F;
   public static final int iv_avatar_bottom = 0x7F0901A0;
   public static final int iv_avatar_left = 0x7F0901A1;
   /**
    * iv_avatar_novideo is 0x7F0901A6, five above iv_avatar_left's 0x7F0901A1.
    */
   public static final int iv_avatar_novideo = 0x7F0901A6;
   public static final int iv_avatar_right = 0x7F0901A8;
   public static final int iv_avatar_video = 0x7F0901A9;
   public static final int iv_back = 0x7F0901AA;
   public static final int iv_bg = 0x7F0901AD;
   public static final int iv_bg_launcher = 0x7F0901AE;
   public static final int iv_big_avatar = 0x7F0901AF;
   public static final int iv_bt = 0x7F0901B2;
   public static final int iv_bt_img = 0x7F0901B3;
   public static final int iv_btn = 0x7F0901B4;
   public static final int iv_call = 0x7F0901B5;
   public static final int iv_call_audio = 0x7F0901B6;
   public static final int iv_call_video = 0x7F0901B7;
   public static final int iv_camera = 0x7F0901B8;
   public static final int iv_camera_localsetting = 0x7F0901B9;
   public static final int iv_center = 0x7F0901BA;
   public static final int iv_check = 0x7F0901C1;
   public static final int iv_choose = 0x7F0901C3;
   public static final int iv_close = 0x7F0901C5;
   public static final int iv_confirm = 0x7F0901C8;
   public static final int iv_container = 0x7F0901C9;
   public static final int iv_cover_small = 0x7F0901CA;
   public static final int iv_dating = 0x7F0901CE;
   public static final int iv_describe = 0x7F0901D1;
   public static final int iv_details = 0x7F0901D2;
   public static final int iv_dialog_close = 0x7F0901D3;
   public static final int iv_dialog_narrow = 0x7F0901D4;
   public static final int iv_dialog_narrow_video = 0x7F0901D5;
   public static final int iv_diamond_top = 0x7F0901D6;
   public static final int iv_diamonds = 0x7F0901D7;
   public static final int iv_dot = 0x7F0901D9;
   public static final int iv_emoticon = 0x7F0901DE;
   /**
    * iv_empty is 0x7F0901DF, one above iv_emoticon's 0x7F0901DE.
    */
   public static final int iv_empty = 0x7F0901DF;
   public static final int iv_exchange_location = 0x7F0901E2;
   public static final int iv_exchange_wechat = 0x7F0901E3;
   public static final int iv_expired = 0x7F0901E4;
   public static final int iv_five = 0x7F0901E5;
   public static final int iv_float_cover_small = 0x7F0901E6;
   public static final int iv_follow_left = 0x7F0901E8;
   public static final int iv_follow_right = 0x7F0901E9;
   public static final int iv_fortune = 0x7F0901EA;
   public static final int iv_four = 0x7F0901EB;
   public static final int iv_gift = 0x7F0901ED;
   public static final int iv_gold_medal_container = 0x7F0901F2;
   public static final int iv_guard_avatar = 0x7F0901F4;
   public static final int iv_hang_up = 0x7F0901F5;
   public static final int iv_hang_up_video = 0x7F0901F6;
   public static final int iv_head = 0x7F0901F7;
   public static final int iv_heart = 0x7F0901F8;
   public static final int iv_icon = 0x7F0901FB;
   public static final int iv_image = 0x7F0901FE;
   public static final int iv_img = 0x7F090200;
   public static final int iv_jiao = 0x7F090202;
   public static final int iv_laba = 0x7F090203;
   public static final int iv_left = 0x7F090206;
   public static final int iv_left_avatar = 0x7F090207;
   public static final int iv_left_one = 0x7F090208;
   public static final int iv_left_two = 0x7F090209;
   public static final int iv_level_background = 0x7F09020A;
   public static final int iv_level_icon = 0x7F09020B;
   /**
    * Blank final, set to 0x7F09020E in the static block; it lies between iv_level_icon (0x20B) and
    * iv_mark (0x210), keeping values ascending.
    */
   public static final int iv_login_bg;
   public static final int iv_mark = 0x7F090210;
   public static final int iv_mute_audio = 0x7F090215;
   public static final int iv_mute_video = 0x7F090216;
   public static final int iv_noble = 0x7F09021A;
   public static final int iv_noble_novideo = 0x7F09021B;
   public static final int iv_one = 0x7F09021F;
   public static final int iv_one_tip = 0x7F090221;
   public static final int iv_open = 0x7F090224;
   public static final int iv_open_bg = 0x7F090225;
   public static final int iv_person_auth = 0x7F09022C;
   public static final int iv_phone_login = 0x7F09022E;
   public static final int iv_photo = 0x7F090230;
   public static final int iv_play = 0x7F090232;
   public static final int iv_prompt = 0x7F090233;
   public static final int iv_readed = 0x7F090237;
   public static final int iv_realname = 0x7F09023A;
   public static final int iv_realname_left = 0x7F09023B;
   public static final int iv_realname_novideo = 0x7F09023C;
   public static final int iv_realname_right = 0x7F09023D;
   public static final int iv_record = 0x7F090240;
   public static final int iv_record_start_pause = 0x7F090241;
   public static final int iv_red_bao = 0x7F090242;
   public static final int iv_resend = 0x7F090245;
   public static final int iv_right_avatar = 0x7F090247;
   public static final int iv_right_one = 0x7F09024A;
   public static final int iv_right_two = 0x7F09024B;
   public static final int iv_ring = 0x7F09024C;
   public static final int iv_select = 0x7F09024E;
   public static final int iv_select_bg = 0x7F09024F;
   public static final int iv_shade = 0x7F090251;
   public static final int iv_show_bottom = 0x7F090253;
   public static final int iv_sign_in = 0x7F090254;
   public static final int iv_sign_overdue = 0x7F090255;
   public static final int iv_sign_tag = 0x7F090256;
   public static final int iv_silence_video = 0x7F090258;
   public static final int iv_small = 0x7F09025C;
   public static final int iv_small_avatar = 0x7F09025D;
   public static final int iv_small_close = 0x7F09025E;
   public static final int iv_speaker = 0x7F09025F;
   public static final int iv_speed_bg = 0x7F090260;
   public static final int iv_switch = 0x7F090265;
   public static final int iv_switch_camera = 0x7F090266;
   public static final int iv_tab_bottom_icon = 0x7F090267;
   public static final int iv_tab_icon = 0x7F090268;
   public static final int iv_tag = 0x7F090269;
   public static final int iv_three = 0x7F09026B;
   public static final int iv_thumb = 0x7F09026C;
   public static final int iv_tip = 0x7F09026D;
   public static final int iv_tippopu_close = 0x7F09026E;
   public static final int iv_title = 0x7F09026F;
   public static final int iv_to_left = 0x7F090273;
   public static final int iv_to_right = 0x7F090274;
   public static final int iv_top = 0x7F090275;
   public static final int iv_top_back = 0x7F090276;
   public static final int iv_top_center = 0x7F090279;
   public static final int iv_top_container = 0x7F09027A;
   public static final int iv_top_image = 0x7F09027B;
   public static final int iv_top_img = 0x7F09027C;
   public static final int iv_top_left = 0x7F09027D;
   public static final int iv_top_right = 0x7F09027E;
   public static final int iv_two = 0x7F090280;
   public static final int iv_two_tip = 0x7F090281;
   public static final int iv_user_avatar = 0x7F090286;
   public static final int iv_value = 0x7F090289;
   public static final int iv_video = 0x7F09028B;
   public static final int iv_voice = 0x7F090294;
   public static final int iv_voice_level = 0x7F090295;
   public static final int iv_warn = 0x7F090297;
   /**
    * Blank final, set to 0x7F090299 in the static block. The next field, iv_weixin_login, is the
    * literal 0x7F09029A; the two names are different identifiers with different values.
    */
   public static final int iv_wechat_login;
   public static final int iv_weixin_login = 0x7F09029A;
   public static final int iv_youhui = 0x7F09029D;
   public static final int iv_yuan = 0x7F09029E;
   public static final int keyboard_layout = 0x7F0902A0;
   public static final int labeled = 0x7F0902A1;
   public static final int largeLabel = 0x7F0902A2;
   public static final int layout_aspect_ratio = 0x7F0902A3;
   public static final int layout_audio_msg = 0x7F0902A4;
   public static final int layout_custom_toast = 0x7F0902A5;
   public static final int layout_rotate_wheel = 0x7F0902A6;
   public static final int layout_scale_wheel = 0x7F0902A7;
   public static final int layout_title = 0x7F0902A8;
   /**
    * Lowercase left is 0x7F0902AA; left_back (0x2AB) and left_right (0x2AC) follow without a gap.
    */
   public static final int left = 0x7F0902AA;
   public static final int left_back = 0x7F0902AB;
   public static final int left_right = 0x7F0902AC;
   public static final int line = 0x7F0902AE;
   public static final int line1 = 0x7F0902AF;
   public static final int line3 = 0x7F0902B0;
   public static final int listMode = 0x7F0902B1;
   public static final int list_item = 0x7F0902B2;
   public static final int live = 0x7F0902B3;
   public static final int ll_accost = 0x7F0902B4;
   public static final int ll_all = 0x7F0902B6;
   public static final int ll_answer = 0x7F0902B8;
   public static final int ll_avatar = 0x7F0902BB;
   public static final int ll_bottom = 0x7F0902BC;
   public static final int ll_bt = 0x7F0902C0;
   public static final int ll_btn = 0x7F0902C1;
   public static final int ll_call = 0x7F0902C2;
   /**
    * ll_jallalix is 0x7F0902C5, between ll_call (0x2C2) and ll_click_audio (0x2C6). Declaration
    * order tracks values even where the spelling would sort elsewhere, so a new field belongs
    * where its value fits.
    */
   public static final int ll_jallalix = 0x7F0902C5;
   public static final int ll_click_audio = 0x7F0902C6;
   public static final int ll_confirm = 0x7F0902C7;
   public static final int ll_content = 0x7F0902C8;
   public static final int ll_debug = 0x7F0902CE;
   public static final int ll_diamond = 0x7F0902CF;
   public static final int ll_diamond_top = 0x7F0902D0;
   public static final int ll_diamonds = 0x7F0902D1;
   public static final int ll_five = 0x7F0902D4;
   public static final int ll_four = 0x7F0902D5;
   public static final int ll_function = 0x7F0902D6;
   public static final int ll_gift_info = 0x7F0902D8;
   public static final int ll_gift_parent = 0x7F0902D9;
   public static final int ll_info = 0x7F0902DD;
   public static final int ll_info_right = 0x7F0902DE;
   public static final int ll_input = 0x7F0902DF;
   public static final int ll_item = 0x7F0902E0;
   public static final int ll_location = 0x7F0902E2;
   public static final int ll_msg_container = 0x7F0902E7;
   public static final int ll_nickname = 0x7F0902EC;
   public static final int ll_nickname_novideo = 0x7F0902ED;
   public static final int ll_nickname_video = 0x7F0902EE;
   public static final int ll_number = 0x7F0902F0;
   public static final int ll_one = 0x7F0902F1;
   public static final int ll_options = 0x7F0902F4;
   public static final int ll_phone_permission = 0x7F0902F7;
   public static final int ll_right = 0x7F0902FB;
   public static final int ll_root = 0x7F0902FC;
   public static final int ll_tap = 0x7F0902FF;
   public static final int ll_three = 0x7F090300;
   public static final int ll_time = 0x7F090301;
   public static final int ll_top = 0x7F090305;
   public static final int ll_top_menu = 0x7F090306;
   public static final int ll_two = 0x7F090308;
   public static final int ll_video_info = 0x7F09030B;
   public static final int ll_viewgroup = 0x7F09030C;
   public static final int ll_vip_top = 0x7F09030D;
   public static final int ll_voice = 0x7F09030E;
   public static final int ll_wait_info = 0x7F090310;
   public static final int ll_wait_info_novideo = 0x7F090311;
   public static final int loading = 0x7F090313;
   public static final int loading_bar = 0x7F090314;
   public static final int loading_view = 0x7F090315;
   public static final int lock = 0x7F090316;
   public static final int longImg = 0x7F090317;
   /**
    * lv_fortune is 0x7F09031A, three above longImg's 0x7F090317.
    */
   public static final int lv_fortune = 0x7F09031A;
   public static final int masked = 0x7F09031C;
   public static final int media_actions = 0x7F090322;
   public static final int menu_crop = 0x7F090323;
   public static final int menu_loader = 0x7F090325;
   public static final int message = 0x7F090327;
   public static final int middle = 0x7F090328;
   public static final int mini = 0x7F09032A;
   public static final int mini_content_protection = 0x7F09032B;
   public static final int mirror = 0x7F09032C;
   public static final int miter = 0x7F09032D;
   public static final int mixed = 0x7F09032E;
   public static final int monospace = 0x7F09032F;
   public static final int mtrl_child_content_container = 0x7F090330;
   public static final int mtrl_internal_children_alpha_tag = 0x7F090331;
   public static final int mtv_gift_num = 0x7F090332;
   public static final int multiply = 0x7F090333;
   public static final int musicSeekBar = 0x7F090334;
   public static final int name_layout = 0x7F090335;
   public static final int name_textview = 0x7F090336;
   public static final int navigation_header_container = 0x7F090337;
   public static final int net_warning_layout = 0x7F090338;
   public static final int network_error = 0x7F090339;
   public static final int never = 0x7F09033A;
   /**
    * Lowercase none is 0x7F09033B; the uppercase NONE is 0x7F090018, 803 lower.
    */
   public static final int none = 0x7F09033B;
   /**
    * Lowercase normal (0x7F09033C) is directly followed by normal_noble (0x7F09033D).
    */
   public static final int normal = 0x7F09033C;
   public static final int normal_noble = 0x7F09033D;
   public static final int notification_background = 0x7F09033E;
   public static final int notification_main_column = 0x7F09033F;
   public static final int notification_main_column_container = 0x7F090340;
   public static final int off = 0x7F090342;
   public static final int on = 0x7F090343;
   public static final int outline = 0x7F090344;
   public static final int oval = 0x7F090345;
   public static final int packed = 0x7F090346;
   public static final int parallax = 0x7F090347;
   public static final int parent = 0x7F090348;
   public static final int parentPanel = 0x7F090349;
   public static final int parent_matrix = 0x7F09034A;
   public static final int pb_loading = 0x7F09034C;
   public static final int percent = 0x7F09034F;
   public static final int pgb_update_down = 0x7F090350;
   public static final int pgb_update_notification = 0x7F090351;
   public static final int pgb_web_widget_load = 0x7F090352;
   public static final int pictureLeftBack = 0x7F090354;
   public static final int picture_id_preview = 0x7F090355;
   public static final int picture_recycler = 0x7F090356;
   public static final int picture_right = 0x7F090357;
   public static final int picture_send = 0x7F090358;
   public static final int picture_title = 0x7F090359;
   public static final int picture_tvMediaNum = 0x7F09035A;
   public static final int picture_tv_cancel = 0x7F09035B;
   public static final int picture_tv_ok = 0x7F09035C;
   public static final int picture_tv_photo = 0x7F09035D;
   public static final int picture_tv_video = 0x7F09035E;
   public static final int pin = 0x7F09035F;
   public static final int placeholder = 0x7F090361;
   public static final int placeholder_center = 0x7F090362;
   public static final int placeholder_follow = 0x7F090363;
   public static final int player_container = 0x7F090364;
   public static final int pns_nav_return = 0x7F090365;
   public static final int pns_nav_title = 0x7F090366;
   public static final int pns_optional_layer_container = 0x7F090367;
   public static final int pns_protocol_checkbox = 0x7F090368;
   public static final int pns_protocol_textview = 0x7F090369;
   public static final int popupw_webview = 0x7F09036A;
   public static final int preview_image = 0x7F09036C;
   public static final int preview_pager = 0x7F09036D;
   /**
    * progressBar (0x7F090371), progress_bar (0x7F090372) and progressbar (0x7F090377) are three
    * distinct fields. Choosing among them by name alone picks one of three different ints.
    */
   public static final int progressBar = 0x7F090371;
   public static final int progress_bar = 0x7F090372;
   public static final int progress_circular = 0x7F090373;
   public static final int progress_horizontal = 0x7F090374;
   public static final int progress_status = 0x7F090375;
   public static final int progress_wheel = 0x7F090376;
   public static final int progressbar = 0x7F090377;
   public static final int push_big_bigtext_defaultView = 0x7F090378;
   public static final int push_big_bigview_defaultView = 0x7F090379;
   public static final int push_big_defaultView = 0x7F09037A;
   public static final int push_big_notification = 0x7F09037B;
   public static final int push_big_notification_content = 0x7F09037C;
   public static final int push_big_notification_date = 0x7F09037D;
   public static final int push_big_notification_icon = 0x7F09037E;
   public static final int push_big_notification_icon2 = 0x7F09037F;
   public static final int push_big_notification_title = 0x7F090380;
   public static final int push_big_pic_default_Content = 0x7F090381;
   public static final int push_big_text_notification_area = 0x7F090382;
   public static final int push_pure_bigview_banner = 0x7F090383;
   public static final int push_pure_bigview_expanded = 0x7F090384;
   public static final int radio = 0x7F090386;
   public static final int rect = 0x7F090388;
   public static final int rectangle = 0x7F090389;
   public static final int recyclerview = 0x7F09038A;
   public static final int recycleview_tab = 0x7F090395;
   public static final int refreshLayout = 0x7F090396;
   public static final int repeat = 0x7F090398;
   /**
    * Lowercase right is 0x7F090399; uppercase RIGHT is 0x7F09001A.
    */
   public static final int right = 0x7F090399;
   public static final int right_icon = 0x7F09039A;
   public static final int right_left = 0x7F09039B;
   public static final int right_side = 0x7F09039C;
   public static final int ring = 0x7F09039E;
   public static final int rlAlbum = 0x7F09039F;
   public static final int rlSeekBar = 0x7F0903A0;
   public static final int rl_accost = 0x7F0903A3;
   /**
    * Blank final, set to 0x7F0903A5 by the static block, between rl_accost (0x3A3) and rl_all
    * (0x3A7).
    */
   public static final int rl_agreement;
   public static final int rl_all = 0x7F0903A7;
   public static final int rl_audio = 0x7F0903AB;
   public static final int rl_avatar = 0x7F0903AE;
   public static final int rl_bottom = 0x7F0903B1;
   public static final int rl_bottom_root = 0x7F0903B2;
   public static final int rl_center_content = 0x7F0903B3;
   public static final int rl_container = 0x7F0903B9;
   public static final int rl_diamonds = 0x7F0903C1;
   public static final int rl_floatvideo_container = 0x7F0903C7;
   public static final int rl_fortune = 0x7F0903C8;
   public static final int rl_function = 0x7F0903CA;
   public static final int rl_gift = 0x7F0903CB;
   public static final int rl_gift_container = 0x7F0903CC;
   public static final int rl_gifts = 0x7F0903CE;
   public static final int rl_gold_text = 0x7F0903CF;
   public static final int rl_group_gift_send = 0x7F0903D2;
   public static final int rl_head = 0x7F0903D5;
   public static final int rl_list = 0x7F0903E7;
   public static final int rl_location = 0x7F0903E8;
   public static final int rl_msg = 0x7F0903EE;
   public static final int rl_no_open = 0x7F0903F3;
   public static final int rl_number = 0x7F0903F4;
   public static final int rl_one_type = 0x7F0903F5;
   public static final int rl_open = 0x7F0903F6;
   /**
    * Blank final, set to 0x7F0903F9 by the static block; rl_open above is 0x3F6 and rl_prompt
    * below is 0x3FB.
    */
   public static final int rl_phone_login_view;
   public static final int rl_prompt = 0x7F0903FB;
   public static final int rl_root = 0x7F090407;
   public static final int rl_root_bottom = 0x7F090408;
   public static final int rl_speed = 0x7F09040E;
   public static final int rl_state = 0x7F09040F;
   public static final int rl_tip = 0x7F090411;
   public static final int rl_top = 0x7F090413;
   public static final int rl_top_title = 0x7F090416;
   public static final int rl_two_type = 0x7F090419;
   public static final int rl_useful_expressions_container = 0x7F09041A;
   public static final int rl_user = 0x7F09041B;
   public static final int rl_user_info = 0x7F09041E;
   public static final int rl_users_info = 0x7F09041F;
   public static final int rl_value = 0x7F090420;
   public static final int rl_video = 0x7F090422;
   /**
    * rootView (0x7F090429) and rootview (0x7F09042C) differ only in the case of one letter, yet
    * hold values three apart.
    */
   public static final int rootView = 0x7F090429;
   public static final int rootViewBg = 0x7F09042A;
   public static final int root_item = 0x7F09042B;
   public static final int rootview = 0x7F09042C;
   public static final int rotate_scroll_wheel = 0x7F09042D;
   public static final int round = 0x7F09042E;
   public static final int rounded_rectangle = 0x7F09042F;
   public static final int rtv_msg_tip = 0x7F090430;
   public static final int rv_bottom = 0x7F090432;
   public static final int rv_button = 0x7F090433;
   public static final int rv_gallery = 0x7F090434;
   public static final int rv_money = 0x7F09043A;
   public static final int rv_payment_channel = 0x7F09043B;
   public static final int rv_useful_expressions = 0x7F090442;
   public static final int sans = 0x7F090443;
   public static final int save_non_transition_alpha = 0x7F090444;
   public static final int save_overlay_view = 0x7F090445;
   /**
    * sb_barrage_switch is 0x7F090446, then sb_charm at 0x448 and sb_fortune at 0x44B; members of
    * one prefix group need not be adjacent.
    */
   public static final int sb_barrage_switch = 0x7F090446;
   public static final int sb_charm = 0x7F090448;
   public static final int sb_fortune = 0x7F09044B;
   /**
    * scale_scroll_wheel at 0x7F09045D follows sb_fortune at 0x7F09044B, a jump of 18, the widest
    * step in this part of the table.
    */
   public static final int scale_scroll_wheel = 0x7F09045D;
   public static final int screen = 0x7F09045E;
   public static final int scrollIndicatorDown = 0x7F090460;
   public static final int scrollIndicatorUp = 0x7F090461;
   public static final int scrollView = 0x7F090462;
   public static final int scroll_layout = 0x7F090463;
   public static final int scrollable = 0x7F090464;
   public static final int search_badge = 0x7F090465;
   public static final int search_bar = 0x7F090466;
   public static final int search_button = 0x7F090467;
   public static final int search_close_btn = 0x7F090468;
   public static final int search_edit_frame = 0x7F090469;
   public static final int search_go_btn = 0x7F09046A;
   public static final int search_mag_icon = 0x7F09046B;
   public static final int search_plate = 0x7F09046C;
   public static final int search_src_text = 0x7F09046D;
   public static final int search_voice_btn = 0x7F09046E;
   public static final int seekbar = 0x7F09046F;
   public static final int select_bar_layout = 0x7F090470;
   public static final int select_dialog_listview = 0x7F090471;
   public static final int selected = 0x7F090472;
   public static final int serif = 0x7F090473;
   public static final int service = 0x7F090474;
   public static final int shortcut = 0x7F090479;
   public static final int showCustom = 0x7F09047A;
   public static final int showHome = 0x7F09047B;
   public static final int showTitle = 0x7F09047C;
   public static final int simple_fortune = 0x7F09047D;
   public static final int size_layout = 0x7F09047E;
   public static final int slider = 0x7F09047F;
   public static final int smallLabel = 0x7F090481;
   public static final int small_video_view_container = 0x7F090482;
   public static final int snackbar_action = 0x7F090483;
   public static final int snackbar_text = 0x7F090484;
   public static final int spacer = 0x7F090488;
   public static final int spinnerImageView = 0x7F09048B;
   public static final int split_action_bar = 0x7F09048C;
   public static final int spread = 0x7F09048D;
   public static final int spread_inside = 0x7F09048E;
   public static final int square = 0x7F09048F;
   public static final int src_atop = 0x7F090490;
   public static final int src_in = 0x7F090491;
   public static final int src_over = 0x7F090492;
   public static final int src_pic = 0x7F090493;
   public static final int srl_classics_arrow = 0x7F090494;
   public static final int srl_classics_center = 0x7F090495;
   public static final int srl_classics_progress = 0x7F090496;
   public static final int srl_classics_title = 0x7F090497;
   public static final int srl_classics_update = 0x7F090498;
   public static final int srl_tag = 0x7F090499;
   public static final int start = 0x7F09049B;
   public static final int start_play = 0x7F09049C;
   public static final int state_aspect_ratio = 0x7F09049D;
   public static final int state_rotate = 0x7F09049E;
   public static final int state_scale = 0x7F09049F;
   public static final int status_bar_latest_event_content = 0x7F0904A0;
   public static final int status_bar_view = 0x7F0904A1;
   public static final int status_btn = 0x7F0904A2;
   public static final int statusbarutil_fake_status_bar_view = 0x7F0904A3;
   public static final int statusbarutil_translucent_view = 0x7F0904A4;
   public static final int stretch = 0x7F0904A7;
   public static final int submenuarrow = 0x7F0904A9;
   public static final int submit_area = 0x7F0904AA;
   public static final int surfaceView = 0x7F0904AB;
   /**
    * svga is 0x7F0904B2; the svga_* fields after it rise irregularly, for example svga_kai at
    * 0x4C6 then svga_pipei at 0x4C9.
    */
   public static final int svga = 0x7F0904B2;
   public static final int svga_accost = 0x7F0904B3;
   public static final int svga_ad_banner = 0x7F0904B4;
   public static final int svga_ad_float = 0x7F0904B5;
   public static final int svga_answer = 0x7F0904B6;
   public static final int svga_appearance = 0x7F0904B7;
   public static final int svga_audio_play = 0x7F0904BA;
   public static final int svga_bg = 0x7F0904BB;
   public static final int svga_change = 0x7F0904BE;
   public static final int svga_enter = 0x7F0904C0;
   public static final int svga_gift = 0x7F0904C1;
   public static final int svga_gift_send = 0x7F0904C2;
   public static final int svga_gift_send_video = 0x7F0904C3;
   public static final int svga_heart = 0x7F0904C4;
   public static final int svga_img = 0x7F0904C5;
   public static final int svga_kai = 0x7F0904C6;
   public static final int svga_pipei = 0x7F0904C9;
   public static final int svga_redpacket_guide = 0x7F0904CB;
   public static final int svga_speed = 0x7F0904CD;
   public static final int svga_vip_exit = 0x7F0904D2;
   public static final int svga_voice_one = 0x7F0904D3;
   public static final int swipe_content = 0x7F0904D5;
   public static final int swipe_left = 0x7F0904D6;
   public static final int swipe_right = 0x7F0904D7;
   public static final int tabMode = 0x7F0904D8;
   /**
    * The tag_* fields run from 0x7F0904D9, with a break after tag_accessibility_pane_title (0x4DC)
    * before tag_on_apply_window_listener (0x4DF).
    */
   public static final int tag_accessibility_actions = 0x7F0904D9;
   public static final int tag_accessibility_clickable_spans = 0x7F0904DA;
   public static final int tag_accessibility_heading = 0x7F0904DB;
   public static final int tag_accessibility_pane_title = 0x7F0904DC;
   public static final int tag_on_apply_window_listener = 0x7F0904DF;
   public static final int tag_on_receive_content_listener = 0x7F0904E0;
   public static final int tag_on_receive_content_mime_types = 0x7F0904E1;
   public static final int tag_screen_reader_focusable = 0x7F0904E2;
   public static final int tag_state_description = 0x7F0904E3;
   public static final int tag_transition_group = 0x7F0904E4;
   public static final int tag_unhandled_key_event_manager = 0x7F0904E5;
   public static final int tag_unhandled_key_listeners = 0x7F0904E6;
   public static final int tag_window_insets_animation_callback = 0x7F0904E8;
   /**
    * text is 0x7F0904EB and text2 0x7F0904EC; the trailing digit does not offset the value by two.
    */
   public static final int text = 0x7F0904EB;
   public static final int text2 = 0x7F0904EC;
   public static final int textSpacerNoButtons = 0x7F0904ED;
   public static final int textSpacerNoTitle = 0x7F0904EE;
   public static final int text_input_password_toggle = 0x7F0904F0;
   public static final int text_view_crop = 0x7F0904F1;
   public static final int text_view_rotate = 0x7F0904F2;
   public static final int text_view_scale = 0x7F0904F3;
   public static final int textinput_counter = 0x7F0904F4;
   public static final int textinput_error = 0x7F0904F5;
   public static final int textinput_helper_text = 0x7F0904F6;
   public static final int textureView = 0x7F0904F7;
   public static final int tfl_tag_view = 0x7F0904F9;
   public static final int third_app_dl_progress_text = 0x7F0904FA;
   public static final int third_app_dl_progressbar = 0x7F0904FB;
   public static final int third_app_warn_text = 0x7F0904FC;
   public static final int thumb = 0x7F0904FD;
   public static final int time = 0x7F0904FF;
   /**
    * title is 0x7F090501, two above time's 0x7F0904FF.
    */
   public static final int title = 0x7F090501;
   public static final int titleDividerNoCustom = 0x7F090502;
   public static final int titleViewBg = 0x7F090503;
   public static final int title_template = 0x7F090504;
   public static final int title_view = 0x7F090507;
   public static final int tl_br = 0x7F090508;
   public static final int tl_type = 0x7F090509;
   public static final int toastBackgroundView = 0x7F09050D;
   public static final int toolbar = 0x7F09050E;
   public static final int toolbar_title = 0x7F090510;
   /**
    * Lowercase top is 0x7F090511, far from TOP's 0x7F090022.
    */
   public static final int top = 0x7F090511;
   public static final int topPanel = 0x7F090512;
   public static final int top_bottom = 0x7F090513;
   public static final int top_line = 0x7F090514;
   public static final int touch_outside = 0x7F090519;
   public static final int tr_bl = 0x7F09051A;
   public static final int transition_current_scene = 0x7F09051B;
   public static final int transition_layout_save = 0x7F09051C;
   public static final int transition_position = 0x7F09051D;
   public static final int transition_scene_layoutid_cache = 0x7F09051E;
   public static final int transition_transform = 0x7F09051F;
   public static final int tvCamera = 0x7F090522;
   public static final int tvCheck = 0x7F090523;
   public static final int tvMediaNum = 0x7F090524;
   public static final int tvShow = 0x7F090525;
   public static final int tvShowToast = 0x7F090526;
   public static final int tvTitle = 0x7F090527;
   public static final int tv_PlayPause = 0x7F090529;
   public static final int tv_Quit = 0x7F09052A;
   public static final int tv_Stop = 0x7F09052B;
   public static final int tv_ad = 0x7F09052E;
   public static final int tv_add = 0x7F09052F;
   public static final int tv_age = 0x7F090531;
   public static final int tv_age_novideo = 0x7F090532;
   public static final int tv_agree = 0x7F090534;
   /**
    * Blank final, set to 0x7F090535 by the static block, one above tv_agree's literal 0x7F090534.
    */
   public static final int tv_agreement;
   public static final int tv_already_read = 0x7F09053B;
   public static final int tv_answer_content = 0x7F090540;
   /**
    * Blank final, set to 0x7F090541 by the static block, between tv_answer_content (0x540) and
    * tv_app_pakagename (0x542). That leaves no room beside it.
    */
   public static final int tv_app_name;
   public static final int tv_app_pakagename = 0x7F090542;
   public static final int tv_app_slogan = 0x7F090543;
   public static final int tv_app_xcode = 0x7F090544;
   public static final int tv_audio = 0x7F090547;
   public static final int tv_audio_content = 0x7F090549;
   public static final int tv_audio_state = 0x7F09054C;
   public static final int tv_audio_time = 0x7F09054E;
   public static final int tv_audit = 0x7F090550;
   public static final int tv_back = 0x7F090554;
   public static final int tv_backpack_item_num = 0x7F090556;
   public static final int tv_balance_insufficient = 0x7F090557;
   public static final int tv_big_close = 0x7F090558;
   public static final int tv_bottom_diamond = 0x7F09055A;
   public static final int tv_bottom_left_tip = 0x7F09055C;
   public static final int tv_bottom_tip = 0x7F09055E;
   public static final int tv_bt_content = 0x7F090562;
   public static final int tv_btn_content = 0x7F090563;
   public static final int tv_call_tip = 0x7F090567;
   public static final int tv_call_tip_novideo = 0x7F090568;
   public static final int tv_cancel = 0x7F09056A;
   public static final int tv_center = 0x7F09056C;
   public static final int tv_change_another_one = 0x7F09056F;
   public static final int tv_chat = 0x7F090571;
   public static final int tv_chat_content = 0x7F090572;
   public static final int tv_chat_speed = 0x7F090574;
   /**
    * tv_jallalix is 0x7F090575, between tv_chat_speed (0x574) and tv_choice_send_gift (0x577),
    * again placed by value rather than spelling.
    */
   public static final int tv_jallalix = 0x7F090575;
   public static final int tv_choice_send_gift = 0x7F090577;
   public static final int tv_close = 0x7F090578;
   public static final int tv_commit = 0x7F090579;
   public static final int tv_confirm = 0x7F09057D;
   public static final int tv_content = 0x7F09057F;
   public static final int tv_content1 = 0x7F090580;
   public static final int tv_content_feed = 0x7F090581;
   public static final int tv_content_location = 0x7F090582;
   public static final int tv_content_phone = 0x7F090585;
   public static final int tv_continue = 0x7F090587;
   public static final int tv_contribute = 0x7F090588;
   public static final int tv_count = 0x7F09058A;
   public static final int tv_daojishi = 0x7F090591;
   public static final int tv_default = 0x7F090592;
   public static final int tv_default_avatar = 0x7F090593;
   public static final int tv_desc = 0x7F090595;
   public static final int tv_describe = 0x7F090596;
   public static final int tv_dialog_tip = 0x7F090599;
   public static final int tv_diamond_annual = 0x7F09059B;
   public static final int tv_diamond_first = 0x7F09059C;
   public static final int tv_diamond_num = 0x7F09059D;
   public static final int tv_diamond_top = 0x7F09059E;
   public static final int tv_diamonds = 0x7F09059F;
   public static final int tv_diamonds_balance = 0x7F0905A0;
   public static final int tv_diamonds_number = 0x7F0905A1;
   public static final int tv_difference_value = 0x7F0905A2;
   public static final int tv_distance = 0x7F0905A3;
   public static final int tv_duration = 0x7F0905A5;
   public static final int tv_duration_video = 0x7F0905A6;
   public static final int tv_edit_accect = 0x7F0905B0;
   public static final int tv_empty = 0x7F0905B2;
   public static final int tv_end = 0x7F0905B3;
   public static final int tv_exchange = 0x7F0905B4;
   public static final int tv_exechatge_location = 0x7F0905B7;
   public static final int tv_exechatge_wechat = 0x7F0905B8;
   public static final int tv_five = 0x7F0905BA;
   public static final int tv_folder_name = 0x7F0905BC;
   public static final int tv_form = 0x7F0905BF;
   public static final int tv_fortune = 0x7F0905C0;
   public static final int tv_four = 0x7F0905C1;
   public static final int tv_fuhao = 0x7F0905C3;
   public static final int tv_gang = 0x7F0905C4;
   public static final int tv_gif = 0x7F0905C5;
   public static final int tv_gift_name = 0x7F0905C7;
   public static final int tv_gift_num = 0x7F0905C8;
   public static final int tv_gift_number = 0x7F0905C9;
   public static final int tv_give = 0x7F0905CC;
   public static final int tv_giveup = 0x7F0905CE;
   public static final int tv_goback = 0x7F0905D0;
   public static final int tv_gold_text = 0x7F0905D4;
   public static final int tv_golook = 0x7F0905D5;
   public static final int tv_goto_chat = 0x7F0905D7;
   /**
    * tv_id at 0x7F0905E8 follows tv_goto_chat at 0x7F0905D7, a step of 17.
    */
   public static final int tv_id = 0x7F0905E8;
   public static final int tv_ignore = 0x7F0905ED;
   public static final int tv_image = 0x7F0905EE;
   public static final int tv_info = 0x7F0905F0;
   public static final int tv_intimacy = 0x7F0905F3;
   public static final int tv_invite = 0x7F0905F7;
   public static final int tv_isGif = 0x7F0905F8;
   public static final int tv_item = 0x7F0905F9;
   public static final int tv_left = 0x7F0905FD;
   public static final int tv_left_bg = 0x7F0905FE;
   public static final int tv_left_nickname = 0x7F0905FF;
   public static final int tv_level = 0x7F090600;
   public static final int tv_level_num_value = 0x7F090603;
   public static final int tv_level_text_value = 0x7F090605;
   public static final int tv_ling_qu = 0x7F090608;
   public static final int tv_link_web = 0x7F090609;
   public static final int tv_load_more_message = 0x7F09060A;
   public static final int tv_location = 0x7F09060B;
   public static final int tv_long_chart = 0x7F09060D;
   public static final int tv_look = 0x7F09060E;
   public static final int tv_match = 0x7F090610;
   public static final int tv_money = 0x7F090613;
   public static final int tv_more_setseal = 0x7F090616;
   public static final int tv_msg = 0x7F090617;
   public static final int tv_musicStatus = 0x7F090618;
   public static final int tv_musicTime = 0x7F090619;
   public static final int tv_musicTotal = 0x7F09061A;
   public static final int tv_my_diamond_number = 0x7F09061B;
   public static final int tv_mylocation = 0x7F09061D;
   public static final int tv_name = 0x7F09061E;
   public static final int tv_net_info = 0x7F090620;
   public static final int tv_new_user = 0x7F090622;
   public static final int tv_nickname = 0x7F090624;
   public static final int tv_nickname_left = 0x7F090625;
   public static final int tv_nickname_novideo = 0x7F090626;
   public static final int tv_nickname_right = 0x7F090627;
   public static final int tv_nickname_video = 0x7F090629;
   public static final int tv_number = 0x7F09062D;
   public static final int tv_ok = 0x7F09062F;
   public static final int tv_one = 0x7F090630;
   public static final int tv_one_option = 0x7F090632;
   public static final int tv_one_type = 0x7F090633;
   public static final int tv_open_group = 0x7F090637;
   public static final int tv_open_sign = 0x7F090639;
   public static final int tv_open_start = 0x7F09063A;
   public static final int tv_original = 0x7F09063D;
   public static final int tv_out = 0x7F09063E;
   public static final int tv_package_size = 0x7F090640;
   /**
    * Blank final, set to 0x7F09064B by the static block; tv_package_size above is 0x640 and
    * tv_preview_anim below is 0x64D.
    */
   public static final int tv_phone_login;
   public static final int tv_preview_anim = 0x7F09064D;
   public static final int tv_price = 0x7F09064E;
   public static final int tv_profit_tip = 0x7F090651;
   public static final int tv_prompt = 0x7F090654;
   public static final int tv_purchase = 0x7F090656;
   public static final int tv_reason = 0x7F090662;
   public static final int tv_recharge = 0x7F090664;
   public static final int tv_recharge_bt = 0x7F090665;
   public static final int tv_red_packet_outside_status = 0x7F090669;
   public static final int tv_red_packet_outside_title = 0x7F09066A;
   public static final int tv_red_packet_status = 0x7F09066B;
   public static final int tv_red_packet_title = 0x7F09066C;
   public static final int tv_red_packet_unit = 0x7F09066D;
   public static final int tv_red_packet_value = 0x7F09066E;
   public static final int tv_redeemed = 0x7F090672;
   public static final int tv_remaining = 0x7F090674;
   public static final int tv_remark = 0x7F090675;
   public static final int tv_replacement = 0x7F090676;
   public static final int tv_report = 0x7F090679;
   public static final int tv_reset = 0x7F09067A;
   public static final int tv_right_bg = 0x7F09067B;
   public static final int tv_right_nickname = 0x7F09067C;
   public static final int tv_s = 0x7F09067D;
   public static final int tv_search = 0x7F090683;
   public static final int tv_selected = 0x7F090687;
   public static final int tv_send = 0x7F090688;
   public static final int tv_send_diamonds = 0x7F090689;
   public static final int tv_send_gift = 0x7F09068A;
   /**
    * Blank final, set to 0x7F09068B by the static block, one above tv_send_gift (0x68A); tv_show
    * jumps to 0x69B after it.
    */
   public static final int tv_send_verifycode;
   public static final int tv_show = 0x7F09069B;
   public static final int tv_sign = 0x7F09069C;
   public static final int tv_sign_reality = 0x7F09069D;
   public static final int tv_sign_state = 0x7F09069E;
   public static final int tv_sign_vip = 0x7F0906A0;
   public static final int tv_sign_yearvip = 0x7F0906A1;
   public static final int tv_simple_user_policy = 0x7F0906A5;
   public static final int tv_speed = 0x7F0906A7;
   public static final int tv_speed_dating = 0x7F0906A8;
   public static final int tv_speed_number = 0x7F0906A9;
   /**
    * tv_telrinex_tip is 0x7F0906AA and tv_telrinex_title 0x7F0906AB, between tv_speed_number
    * (0x6A9) and tv_start_record (0x6AE).
    */
   public static final int tv_telrinex_tip = 0x7F0906AA;
   public static final int tv_telrinex_title = 0x7F0906AB;
   public static final int tv_start_record = 0x7F0906AE;
   public static final int tv_state = 0x7F0906AF;
   public static final int tv_subtitle = 0x7F0906B4;
   public static final int tv_switch = 0x7F0906B7;
   public static final int tv_tab = 0x7F0906B8;
   public static final int tv_tab_title = 0x7F0906B9;
   public static final int tv_text = 0x7F0906BC;
   public static final int tv_three = 0x7F0906BD;
   public static final int tv_three_option = 0x7F0906BE;
   public static final int tv_time = 0x7F0906BF;
   public static final int tv_timeout = 0x7F0906C0;
   public static final int tv_timer = 0x7F0906C1;
   public static final int tv_tip = 0x7F0906C2;
   public static final int tv_tip_title = 0x7F0906C4;
   public static final int tv_title = 0x7F0906C5;
   public static final int tv_top = 0x7F0906CC;
   public static final int tv_top_content = 0x7F0906CF;
   public static final int tv_top_content_diamond = 0x7F0906D0;
   public static final int tv_top_tip = 0x7F0906D4;
   public static final int tv_top_title = 0x7F0906D5;
   public static final int tv_two = 0x7F0906D7;
   public static final int tv_two_option = 0x7F0906D8;
   public static final int tv_two_type = 0x7F0906D9;
   public static final int tv_update_time = 0x7F0906DD;
   public static final int tv_update_tip_head = 0x7F0906DE;
   public static final int tv_user_info = 0x7F0906E5;
   public static final int tv_user_name = 0x7F0906E6;
   public static final int tv_value = 0x7F0906E9;
   public static final int tv_version = 0x7F0906EA;
   public static final int tv_version_name = 0x7F0906EB;
   public static final int tv_video = 0x7F0906EC;
   public static final int tv_video_content = 0x7F0906ED;
   public static final int tv_vip = 0x7F0906F2;
   public static final int tv_voice_time = 0x7F0906F6;
   public static final int tv_warning_tip = 0x7F0906F8;
   public static final int tv_way = 0x7F0906FA;
   public static final int tv_weixin_login = 0x7F0906FD;
   public static final int tv_ws_tip = 0x7F090703;
   public static final int txt_download_name = 0x7F090708;
   public static final int txt_push_notify_desc = 0x7F09070F;
   public static final int txt_push_notify_title = 0x7F090710;
   public static final int txt_toast_message = 0x7F090711;
   public static final int txt_top_center = 0x7F090712;
   public static final int txt_update_down_speed = 0x7F090713;
   public static final int txt_update_down_time = 0x7F090714;
   public static final int txt_update_down_title = 0x7F090715;
   public static final int txt_update_notification_remaining_time = 0x7F090716;
   public static final int txt_update_notification_speed = 0x7F090717;
   public static final int txt_update_tip_feature = 0x7F090718;
   public static final int txt_update_tip_title = 0x7F090719;
   /**
    * type_16_9 (0x7F09071A) and type_4_3 (0x7F09071B) are adjacent; the digits in the names play
    * no part in the values.
    */
   public static final int type_16_9 = 0x7F09071A;
   public static final int type_4_3 = 0x7F09071B;
   public static final int type_center_crop = 0x7F09071C;
   public static final int type_default = 0x7F09071D;
   public static final int type_match_parent = 0x7F09071E;
   public static final int type_original = 0x7F09071F;
   public static final int ucrop = 0x7F090720;
   public static final int ucrop_frame = 0x7F090721;
   public static final int ucrop_photobox = 0x7F090722;
   public static final int uel_useful_expressions_panel = 0x7F090723;
   public static final int unchecked = 0x7F090724;
   public static final int uniform = 0x7F090725;
   public static final int unlabeled = 0x7F090726;
   public static final int up = 0x7F090727;
   public static final int upate_operator = 0x7F090728;
   public static final int upate_state = 0x7F090729;
   public static final int useLogo = 0x7F09072A;
   public static final int v_audio = 0x7F09072D;
   public static final int v_close = 0x7F090730;
   public static final int v_give = 0x7F090731;
   public static final int v_line = 0x7F090732;
   public static final int v_preview_gift = 0x7F090735;
   public static final int v_select = 0x7F090736;
   public static final int v_video = 0x7F090739;
   public static final int version_layout = 0x7F09073B;
   public static final int version_textview = 0x7F09073C;
   public static final int video = 0x7F09073D;
   public static final int video_line = 0x7F09073E;
   public static final int video_play_preview = 0x7F09073F;
   public static final int video_view = 0x7F090741;
   public static final int viewBorder = 0x7F090743;
   public static final int view_add = 0x7F090745;
   public static final int view_all = 0x7F090746;
   public static final int view_bg = 0x7F090749;
   public static final int view_call_answer = 0x7F09074C;
   public static final int view_center = 0x7F09074E;
   public static final int view_close = 0x7F090751;
   public static final int view_count_tag = 0x7F090752;
   public static final int view_holder_item_view_id = 0x7F090757;
   public static final int view_holder_view_id = 0x7F090758;
   public static final int view_index_tag = 0x7F090759;
   public static final int view_line = 0x7F09075E;
   public static final int view_line1 = 0x7F09075F;
   public static final int view_line2 = 0x7F090760;
   public static final int view_line_split = 0x7F090761;
   public static final int view_line_top = 0x7F090762;
   public static final int view_offset_helper = 0x7F090763;
   public static final int view_online = 0x7F090764;
   public static final int view_overlay = 0x7F090765;
   public static final int view_placeholder = 0x7F090767;
   public static final int view_recharge = 0x7F090769;
   public static final int view_speed_dating = 0x7F09076B;
   public static final int view_tag = 0x7F09076C;
   /**
    * Blank final, set to 0x7F09076F by the static block; view_top_right is the literal 0x7F090771,
    * so the two corner fields are two apart, not one.
    */
   public static final int view_top_left;
   public static final int view_top_right = 0x7F090771;
   public static final int view_topinfo = 0x7F090772;
   public static final int view_video_function = 0x7F090776;
   public static final int viewpager = 0x7F09077A;
   public static final int visible = 0x7F09077B;
   public static final int vp2 = 0x7F09077D;
   public static final int vp_banner = 0x7F09077E;
   public static final int vp_emoticon = 0x7F090780;
   public static final int vp_gifts = 0x7F090781;
   public static final int widget_photo_pager = 0x7F090784;
   public static final int widget_web = 0x7F090785;
   public static final int withText = 0x7F090786;
   public static final int wrap = 0x7F090788;
   public static final int wrap_content = 0x7F090789;
   public static final int wrapper_controls = 0x7F09078A;
   public static final int wrapper_reset_rotate = 0x7F09078B;
   public static final int wrapper_rotate_by_angle = 0x7F09078C;
   /**
    * Last and highest value: 0x7F09078D is 2131296256 + 1933 = 2131298189 in decimal. That is 1932
    * above Accordion's 0x7F090001.
    */
   public static final int wrapper_states = 0x7F09078D;

   // Assigned at class initialization, so these are not compile-time constants.
   static {
      // The block runs once, during class initialization, before any of the twelve blank fields
      // can be read from outside. Java requires each blank static final to be assigned exactly
      // once here, so deleting a line or adding a second assignment fails to compile. 0x7F09011A
      // is 2131296538 in decimal.
      et_phone = 0x7F09011A;
      // 0x7F09011B is one above et_phone; the order of these assignments is free, since none reads
      // another.
      et_verifiycode = 0x7F09011B;
      // 0x7F090185 fills the gap between the literals iv_advertising (0x183) and iv_all_avatar
      // (0x186).
      iv_agreement = 0x7F090185;
      // 0x7F09020E keeps the ascending run between iv_level_icon (0x20B) and iv_mark (0x210).
      iv_login_bg = 0x7F09020E;
      // 0x7F090299 sits one below iv_weixin_login's literal 0x7F09029A.
      iv_wechat_login = 0x7F090299;
      // 0x7F0903A5 sits between the literals rl_accost (0x3A3) and rl_all (0x3A7).
      rl_agreement = 0x7F0903A5;
      // 0x7F0903F9 lies between rl_open (0x3F6) and rl_prompt (0x3FB).
      rl_phone_login_view = 0x7F0903F9;
      // 0x7F090535 is one above tv_agree (0x534).
      tv_agreement = 0x7F090535;
      // 0x7F090541 is squeezed between 0x540 and 0x542.
      tv_app_name = 0x7F090541;
      // 0x7F09064B sits between tv_package_size (0x640) and tv_preview_anim (0x64D).
      tv_phone_login = 0x7F09064B;
      // 0x7F09068B follows tv_send_gift (0x68A).
      tv_send_verifycode = 0x7F09068B;
      // 0x7F09076F lies between view_tag (0x76C) and view_top_right (0x771), the last value set in
      // this block.
      view_top_left = 0x7F09076F;
   }

   /**
    * Private and empty, so the class cannot be instantiated from outside; all access goes through
    * the static fields, and no constructor code runs.
    */
   private R$id() {
   }
}
