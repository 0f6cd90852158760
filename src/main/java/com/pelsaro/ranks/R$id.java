/*
 * Defines one non-instantiable class that holds nothing but named int identifiers, so other code
 * can refer to each id by name instead of by a raw number. Most fields get their value right in
 * the declaration. The rest are declared blank and assigned in the static initializer at the end,
 * which runs once when the class is first initialized. There is no method logic and no mutable
 * state. The one ordering rule is that every blank final must be assigned exactly once before that
 * initializer finishes.
 */
package com.pelsaro.ranks;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated, and every member is reached statically as R$id.NAME. The dollar sign is a legal
 * Java identifier character, so R$id is an ordinary top-level class name and must be spelled
 * exactly that way by callers.
 */
public final class R$id {
  /**
   * Every value in the table shares the high half 0x7f09 and differs only in the low 16 bits.
   * Accordion = 0x7f090001 is the smallest and wrapper_states = 0x7f09078d the largest, so all ids
   * are positive ints far below Integer.MAX_VALUE. A field initialized with a literal like this is
   * a constant variable: a class that reads Accordion gets 0x7f090001 copied into its own bytecode
   * when it is compiled. Editing the literal here therefore changes nothing in a caller until that
   * caller is recompiled too.
   */
  public static final int Accordion = 0x7f090001;

  /**
   * The capitalized names from Accordion to ZoomOutSlide come first because declarations follow
   * character-code order, where 'A'–'Z' sort ahead of 'a'–'z'. Their values climb with that order
   * from 0x7f090001 to 0x7f090028, and accessibility_action_clickable_span continues at
   * 0x7f090029.
   */
  public static final int BLOCK = 0x7f090002;

  public static final int BOTH = 0x7f090003;

  /**
   * BOTTOM (0x7f090004) and the lowercase bottom further down (0x7f090094) are separate fields
   * with separate values, because Java names are case-sensitive. The same holds for LEFT/left,
   * NONE/none, NORMAL/normal, RIGHT/right and TOP/top. Picking the wrong case still compiles and
   * quietly yields a different id.
   */
  public static final int BOTTOM = 0x7f090004;

  public static final int Background2Foreground = 0x7f090005;

  public static final int Backward = 0x7f090006;

  /**
   * Values are not one apart everywhere. Backward is 0x7f090006 and CubeIn is 0x7f090008, and no
   * field here holds 0x7f090007. DepthPage (0x7f09000a) and Fade (0x7f09000c) skip a value the
   * same way. An id must therefore never be computed by adding an offset to a neighbour's value.
   */
  public static final int CubeIn = 0x7f090008;

  public static final int Default = 0x7f090009;

  public static final int DepthPage = 0x7f09000a;

  public static final int Fade = 0x7f09000c;

  public static final int FixedBehind = 0x7f09000d;

  public static final int FixedFront = 0x7f09000e;

  public static final int FlipHorizontal = 0x7f09000f;

  public static final int FlipPage = 0x7f090010;

  public static final int Foreground2Background = 0x7f090011;

  public static final int Forward = 0x7f090012;

  public static final int Full = 0x7f090013;

  public static final int Half = 0x7f090014;

  public static final int LEFT = 0x7f090015;

  public static final int MatchLayout = 0x7f090017;

  /**
   * NONE, NORMAL and RIGHT take three consecutive values (0x7f090018–0x7f09001a). After RotateUp
   * (0x7f09001c) and SELECT (0x7f09001d), the next value is Scale at 0x7f090020.
   */
  public static final int NONE = 0x7f090018;

  public static final int NORMAL = 0x7f090019;

  public static final int RIGHT = 0x7f09001a;

  public static final int RotateDown = 0x7f09001b;

  public static final int RotateUp = 0x7f09001c;

  public static final int SELECT = 0x7f09001d;

  public static final int Scale = 0x7f090020;

  public static final int Stack = 0x7f090021;

  public static final int TOP = 0x7f090022;

  public static final int TRIANGLE = 0x7f090023;

  public static final int Tablet = 0x7f090024;

  public static final int Translate = 0x7f090025;

  public static final int ZoomIn = 0x7f090026;

  public static final int ZoomOut = 0x7f090027;

  public static final int ZoomOutSlide = 0x7f090028;

  /**
   * accessibility_action_clickable_span sits just after the last capitalized name, ZoomOutSlide
   * (0x7f090028), because lowercase names sort after uppercase ones.
   */
  public static final int accessibility_action_clickable_span = 0x7f090029;

  /**
   * The thirty-two accessibility_custom_action_N fields cover N = 0 to 31, but they are ordered by
   * name, not by N. _0 is 0x7f09002a and _1 is 0x7f09002b. Then _10 through _19 take
   * 0x7f09002c–0x7f090035, before _2 lands at 0x7f090036. Looking one up as a base plus N would,
   * for N = 2, give 0x7f09002a + 2 = 0x7f09002c, which is _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 0x7f09002a;

  public static final int accessibility_custom_action_1 = 0x7f09002b;

  public static final int accessibility_custom_action_10 = 0x7f09002c;

  public static final int accessibility_custom_action_11 = 0x7f09002d;

  public static final int accessibility_custom_action_12 = 0x7f09002e;

  public static final int accessibility_custom_action_13 = 0x7f09002f;

  public static final int accessibility_custom_action_14 = 0x7f090030;

  public static final int accessibility_custom_action_15 = 0x7f090031;

  public static final int accessibility_custom_action_16 = 0x7f090032;

  public static final int accessibility_custom_action_17 = 0x7f090033;

  public static final int accessibility_custom_action_18 = 0x7f090034;

  public static final int accessibility_custom_action_19 = 0x7f090035;

  /**
   * _2 comes after _19 because the string "2" sorts after "19" character by character. Its value
   * 0x7f090036 therefore exceeds the value of _19 (0x7f090035).
   */
  public static final int accessibility_custom_action_2 = 0x7f090036;

  public static final int accessibility_custom_action_20 = 0x7f090037;

  public static final int accessibility_custom_action_21 = 0x7f090038;

  public static final int accessibility_custom_action_22 = 0x7f090039;

  public static final int accessibility_custom_action_23 = 0x7f09003a;

  public static final int accessibility_custom_action_24 = 0x7f09003b;

  public static final int accessibility_custom_action_25 = 0x7f09003c;

  public static final int accessibility_custom_action_26 = 0x7f09003d;

  public static final int accessibility_custom_action_27 = 0x7f09003e;

  public static final int accessibility_custom_action_28 = 0x7f09003f;

  public static final int accessibility_custom_action_29 = 0x7f090040;

  public static final int accessibility_custom_action_3 = 0x7f090041;

  public static final int accessibility_custom_action_30 = 0x7f090042;

  public static final int accessibility_custom_action_31 = 0x7f090043;

  public static final int accessibility_custom_action_4 = 0x7f090044;

  public static final int accessibility_custom_action_5 = 0x7f090045;

  public static final int accessibility_custom_action_6 = 0x7f090046;

  public static final int accessibility_custom_action_7 = 0x7f090047;

  public static final int accessibility_custom_action_8 = 0x7f090048;

  /**
   * _9 ends the run with the largest value of the group, 0x7f090049, even though _31 (0x7f090043)
   * has the highest suffix. Code that needs the action for a given N must select the field by
   * name, for example through an explicit array of the thirty-two fields in numeric order.
   */
  public static final int accessibility_custom_action_9 = 0x7f090049;

  public static final int acl_container = 0x7f09004a;

  public static final int action = 0x7f09004b;

  /**
   * action0 (0x7f09004c) falls between action (0x7f09004b) and action_bar (0x7f09004d) because the
   * digit '0' has a lower character code than '_'. Names that differ only in a trailing digit or
   * underscore are distinct ids.
   */
  public static final int action0 = 0x7f09004c;

  public static final int action_bar = 0x7f09004d;

  public static final int action_bar_activity_content = 0x7f09004e;

  public static final int action_bar_container = 0x7f09004f;

  public static final int action_bar_root = 0x7f090050;

  public static final int action_bar_spinner = 0x7f090051;

  public static final int action_bar_subtitle = 0x7f090052;

  public static final int action_bar_title = 0x7f090053;

  public static final int action_container = 0x7f090054;

  public static final int action_context_bar = 0x7f090055;

  public static final int action_divider = 0x7f090056;

  public static final int action_image = 0x7f090057;

  public static final int action_menu_divider = 0x7f090058;

  public static final int action_menu_presenter = 0x7f090059;

  public static final int action_mode_bar = 0x7f09005a;

  public static final int action_mode_bar_stub = 0x7f09005b;

  public static final int action_mode_close_button = 0x7f09005c;

  public static final int action_text = 0x7f09005d;

  public static final int actions = 0x7f09005e;

  public static final int activity_chooser_view_content = 0x7f09005f;

  public static final int add = 0x7f090060;

  public static final int aiv_avatar = 0x7f090061;

  public static final int alertTitle = 0x7f090062;

  /**
   * all_container is 0x7f090064, two above alertTitle (0x7f090062). This is another spot where
   * adjacent fields are not consecutive.
   */
  public static final int all_container = 0x7f090064;

  public static final int all_et_content_container = 0x7f090065;

  public static final int allsize_textview = 0x7f090067;

  public static final int always = 0x7f090068;

  public static final int ansenLinearLayout_container = 0x7f090069;

  public static final int appsize_textview = 0x7f09006b;

  public static final int arl_svga_container = 0x7f09006c;

  public static final int async = 0x7f09006d;

  public static final int atv_age = 0x7f09006f;

  public static final int atv_center = 0x7f090070;

  public static final int atv_common_words = 0x7f090071;

  public static final int atv_contribute = 0x7f090072;

  public static final int atv_left = 0x7f090073;

  public static final int atv_name = 0x7f090074;

  public static final int atv_right = 0x7f090075;

  public static final int atv_time = 0x7f090076;

  public static final int atv_useful_expressions = 0x7f090077;

  public static final int atv_useful_expressions_more = 0x7f090078;

  public static final int atv_vip = 0x7f090079;

  /**
   * auto follows atv_vip with a jump from 0x7f090079 to 0x7f090089. Fields declared next to each
   * other can be sixteen or more values apart.
   */
  public static final int auto = 0x7f090089;

  public static final int back = 0x7f09008a;

  public static final int barrage_view_holder = 0x7f09008c;

  public static final int beginning = 0x7f09008e;

  public static final int bevel = 0x7f09008f;

  public static final int bg_root = 0x7f090090;

  public static final int big_video_view_container = 0x7f090091;

  public static final int bl_tr = 0x7f090092;

  public static final int blocking = 0x7f090093;

  public static final int bottom = 0x7f090094;

  public static final int bottomLine = 0x7f090095;

  public static final int bottom_line = 0x7f090096;

  public static final int bottom_top = 0x7f090098;

  public static final int br_tl = 0x7f090099;

  public static final int btnCheck = 0x7f09009a;

  public static final int btnOk = 0x7f09009b;

  public static final int btn_camera_pop_album = 0x7f09009c;

  public static final int btn_camera_pop_camera = 0x7f09009d;

  public static final int btn_camera_pop_cancel = 0x7f09009e;

  public static final int btn_camera_pop_normal = 0x7f09009f;

  public static final int btn_cancel = 0x7f0900a0;

  public static final int btn_commit = 0x7f0900a2;

  public static final int btn_finish = 0x7f0900a3;

  public static final int btn_network_error = 0x7f0900a4;

  public static final int btn_top_left = 0x7f0900a7;

  public static final int btn_top_right = 0x7f0900a8;

  public static final int btn_update_down_install = 0x7f0900a9;

  public static final int btn_update_tip_ignore = 0x7f0900aa;

  public static final int btn_update_tip_update = 0x7f0900ab;

  public static final int btn_voice = 0x7f0900ac;

  public static final int buttonPanel = 0x7f0900ad;

  public static final int cameraView = 0x7f0900af;

  public static final int cancel_action = 0x7f0900b1;

  public static final int cancel_bg = 0x7f0900b2;

  public static final int cancel_imageview = 0x7f0900b3;

  public static final int capture_layout = 0x7f0900b4;

  public static final int category_header = 0x7f0900b5;

  public static final int category_main_container = 0x7f0900b6;

  public static final int cb_original = 0x7f0900b7;

  public static final int center = 0x7f0900b8;

  public static final int centerCrop = 0x7f0900b9;

  public static final int centerInside = 0x7f0900ba;

  public static final int center_follow = 0x7f0900bb;

  public static final int charm = 0x7f0900bf;

  public static final int chat = 0x7f0900c0;

  /**
   * This field is declared without a value, and the static block below gives it 0x7f0900c1,
   * between chat (0x7f0900c0) and check (0x7f0900c2). Because a blank final is not a constant
   * expression, chat_input cannot be used as a case label in a switch, while chat and check can.
   * Reading it from another class also forces R$id to be initialized if it has not been already.
   */
  public static final int chat_input;

  public static final int check = 0x7f0900c2;

  public static final int checkbox = 0x7f0900c3;

  public static final int checked = 0x7f0900c4;

  public static final int chronometer = 0x7f0900c5;

  public static final int circularProgressBar = 0x7f0900c6;

  public static final int circular_bubble = 0x7f0900c7;

  public static final int cl_avatar = 0x7f0900c8;

  public static final int cl_gift = 0x7f0900ca;

  public static final int cl_guard = 0x7f0900cb;

  public static final int clamp = 0x7f0900d0;

  public static final int classicsfooter = 0x7f0900d1;

  public static final int clipview = 0x7f0900d4;

  public static final int collapseActionView = 0x7f0900d5;

  public static final int container = 0x7f0900d7;

  public static final int content = 0x7f0900d8;

  public static final int contentPanel = 0x7f0900d9;

  public static final int content_layout = 0x7f0900da;

  public static final int content_textview = 0x7f0900db;

  public static final int controls_shadow = 0x7f0900dd;

  public static final int controls_wrapper = 0x7f0900de;

  public static final int coordinator = 0x7f0900df;

  public static final int cpb_countdown = 0x7f0900e1;

  public static final int cpi = 0x7f0900e2;

  public static final int custom = 0x7f0900e5;

  public static final int customPanel = 0x7f0900e6;

  public static final int cwebview_main = 0x7f0900e7;

  public static final int daimajia_slider_image = 0x7f0900e8;

  public static final int daimajia_slider_viewpager = 0x7f0900e9;

  public static final int decelerate = 0x7f0900ea;

  public static final int decor_content_parent = 0x7f0900eb;

  public static final int default_activity_button = 0x7f0900ec;

  public static final int default_bottom_left_indicator = 0x7f0900ed;

  public static final int default_bottom_right_indicator = 0x7f0900ee;

  public static final int default_center_bottom_indicator = 0x7f0900ef;

  public static final int default_center_top_indicator = 0x7f0900f0;

  public static final int default_center_top_left_indicator = 0x7f0900f1;

  public static final int default_center_top_right_indicator = 0x7f0900f2;

  public static final int default_fortune = 0x7f0900f3;

  public static final int description = 0x7f0900f4;

  public static final int description_layout = 0x7f0900f5;

  public static final int design_bottom_sheet = 0x7f0900f6;

  public static final int design_menu_item_action_area = 0x7f0900f7;

  public static final int design_menu_item_action_area_stub = 0x7f0900f8;

  public static final int design_menu_item_text = 0x7f0900f9;

  public static final int design_navigation_view = 0x7f0900fa;

  public static final int dialog_button = 0x7f0900fb;

  public static final int dialog_view_bg = 0x7f0900fc;

  public static final int dialog_window_background = 0x7f0900fd;

  public static final int disable = 0x7f090100;

  public static final int disableHome = 0x7f090101;

  public static final int disposable = 0x7f090102;

  public static final int divider = 0x7f090103;

  public static final int download_info_progress = 0x7f090104;

  public static final int dynamic = 0x7f090105;

  public static final int edit = 0x7f090106;

  public static final int edit_query = 0x7f090107;

  /**
   * Like chat_input, this field is blank. The static block assigns it 0x7f090108, one past
   * edit_query (0x7f090107) and one before enable_service_text (0x7f090109).
   */
  public static final int el_emoticon_panel;

  public static final int enable_service_text = 0x7f090109;

  public static final int end = 0x7f09010a;

  public static final int end_padder = 0x7f09010b;

  public static final int et_content = 0x7f090110;

  public static final int et_diamond = 0x7f090111;

  public static final int et_explain = 0x7f090112;

  public static final int et_invitation_code = 0x7f090115;

  public static final int et_monologue = 0x7f090116;

  public static final int et_nickname = 0x7f090118;

  public static final int et_number = 0x7f090119;

  public static final int expand_activities_button = 0x7f09011d;

  public static final int expanded_menu = 0x7f09011e;

  public static final int family = 0x7f09011f;

  public static final int fill = 0x7f090120;

  public static final int fillCenter = 0x7f090121;

  public static final int fillEnd = 0x7f090122;

  public static final int fillStart = 0x7f090123;

  public static final int filled = 0x7f090126;

  public static final int first_image = 0x7f090127;

  public static final int fitBottomStart = 0x7f090128;

  public static final int fitCenter = 0x7f090129;

  public static final int fitEnd = 0x7f09012a;

  public static final int fitStart = 0x7f09012b;

  public static final int fitXY = 0x7f09012c;

  public static final int fixed = 0x7f09012d;

  public static final int fl_ad = 0x7f09012e;

  public static final int fl_ad_banner = 0x7f09012f;

  public static final int fl_game = 0x7f090134;

  /**
   * This field is set to 0x7f090135 in the static block, between fl_game (0x7f090134) and
   * fl_ring_gift (0x7f090136). A switch over ids may list fl_game or fl_ring_gift as cases but not
   * fl_image.
   */
  public static final int fl_image;

  public static final int fl_ring_gift = 0x7f090136;

  public static final int focusCrop = 0x7f090138;

  public static final int folder_list = 0x7f09013a;

  public static final int follow = 0x7f09013b;

  public static final int follow_center = 0x7f09013c;

  public static final int follow_placeholder = 0x7f09013d;

  public static final int forever = 0x7f09013e;

  public static final int front = 0x7f09013f;

  public static final int g_empty = 0x7f090140;

  public static final int ghost_view = 0x7f090141;

  public static final int ghost_view_holder = 0x7f090142;

  /**
   * gift_combo_view and giftview are both blank. The static block gives them 0x7f090143 and
   * 0x7f090144, filling the values between ghost_view_holder (0x7f090142) and
   * glide_custom_view_target_tag (0x7f090145).
   */
  public static final int gift_combo_view;

  public static final int giftview;

  public static final int glide_custom_view_target_tag = 0x7f090145;

  public static final int gone = 0x7f090146;

  public static final int group = 0x7f090147;

  public static final int group_divider = 0x7f090148;

  public static final int gv_more_panel = 0x7f09014a;

  public static final int hms_message_text = 0x7f09014c;

  public static final int hms_progress_bar = 0x7f09014d;

  public static final int hms_progress_text = 0x7f09014e;

  public static final int hollow = 0x7f09014f;

  public static final int home = 0x7f090150;

  public static final int homeAsUp = 0x7f090151;

  public static final int horizontalProgressBar = 0x7f090152;

  public static final int horizontal_view_age = 0x7f090153;

  public static final int html_content = 0x7f090155;

  public static final int html_title = 0x7f090156;

  public static final int htv_content = 0x7f090157;

  public static final int ib_delete = 0x7f090158;

  public static final int icon = 0x7f090159;

  public static final int icon_group = 0x7f09015a;

  public static final int id_recycler = 0x7f09015b;

  public static final int ifRoom = 0x7f09015c;

  /**
   * image (0x7f09015d) is a different field from imageview, which is declared further down and
   * assigned 0x7f090167 in the static block. The two names must not be swapped.
   */
  public static final int image = 0x7f09015d;

  public static final int imageStatus = 0x7f09015e;

  public static final int image_flash = 0x7f09015f;

  public static final int image_preview = 0x7f090160;

  public static final int image_switch = 0x7f090161;

  public static final int image_view_crop = 0x7f090162;

  public static final int image_view_logo = 0x7f090163;

  public static final int image_view_state_aspect_ratio = 0x7f090164;

  public static final int image_view_state_rotate = 0x7f090165;

  public static final int image_view_state_scale = 0x7f090166;

  /**
   * This field is blank and receives 0x7f090167, right after image_view_state_scale (0x7f090166).
   * The image_view_* fields between image and imageview are ordinary constants.
   */
  public static final int imageview;

  public static final int img_guest_avatar = 0x7f09016a;

  public static final int img_guest_sex = 0x7f09016b;

  public static final int img_icon = 0x7f09016c;

  public static final int img_more = 0x7f09016e;

  public static final int img_push_notify_avatar = 0x7f09016f;

  public static final int in_info = 0x7f090171;

  public static final int incompressible = 0x7f090172;

  public static final int indicator_arrow = 0x7f090173;

  public static final int indicator_container = 0x7f090174;

  public static final int info = 0x7f090175;

  public static final int invisible = 0x7f090176;

  public static final int isb_progress = 0x7f090177;

  public static final int italic = 0x7f090178;

  public static final int item_touch_helper_previous_elevation = 0x7f090179;

  public static final int item_view = 0x7f09017a;

  public static final int iv = 0x7f09017b;

  /**
   * iv_advertising is declared above ivArrow but holds the larger value, 0x7f090183 against
   * 0x7f09017c. Declaration order in this file does not always match value order, so no code
   * should rely on a later field having a larger id.
   */
  public static final int iv_advertising = 0x7f090183;

  /**
   * The camel-case names ivArrow through ivPlay take 0x7f09017c–0x7f090180. iv_ad_close continues
   * at 0x7f090182, and iv_advertising's 0x7f090183 comes right after it.
   */
  public static final int ivArrow = 0x7f09017c;

  public static final int ivImage = 0x7f09017d;

  public static final int ivLeftShow = 0x7f09017e;

  public static final int ivPicture = 0x7f09017f;

  public static final int ivPlay = 0x7f090180;

  public static final int iv_ad_close = 0x7f090182;

  public static final int iv_all_avatar = 0x7f090186;

  public static final int iv_anchor_narrow = 0x7f090187;

  public static final int iv_audio = 0x7f09018c;

  /**
   * This field is blank and is assigned 0x7f090190 below. That value lies between iv_audio
   * (0x7f09018c) and iv_auth (0x7f090192).
   */
  public static final int iv_audio_sound;

  public static final int iv_auth = 0x7f090192;

  public static final int iv_auth_novideo = 0x7f090193;

  public static final int iv_auth_person = 0x7f090195;

  public static final int iv_auth_video = 0x7f090197;

  /**
   * This field is blank and receives 0x7f090198, directly below iv_avatar1 (0x7f090199).
   * iv_avatar1 to iv_avatar5 happen to hold consecutive values (0x7f090199–0x7f09019d), but
   * nothing in the code enforces that, so the five should be referenced by name rather than as
   * iv_avatar1 plus an index.
   */
  public static final int iv_avatar;

  public static final int iv_avatar1 = 0x7f090199;

  public static final int iv_avatar2 = 0x7f09019a;

  public static final int iv_avatar3 = 0x7f09019b;

  public static final int iv_avatar4 = 0x7f09019c;

  public static final int iv_avatar5 = 0x7f09019d;

  public static final int iv_avatar_add = 0x7f09019e;

  public static final int iv_avatar_bg = 0x7f09019f;

  public static final int iv_avatar_bottom = 0x7f0901a0;

  public static final int iv_avatar_left = 0x7f0901a1;

  public static final int iv_avatar_novideo = 0x7f0901a6;

  public static final int iv_avatar_right = 0x7f0901a8;

  public static final int iv_avatar_video = 0x7f0901a9;

  public static final int iv_back = 0x7f0901aa;

  /**
   * This field is blank and assigned 0x7f0901ad. iv_back (0x7f0901aa) and iv_bg_launcher
   * (0x7f0901ae) are its constant neighbours.
   */
  public static final int iv_bg;

  public static final int iv_bg_launcher = 0x7f0901ae;

  public static final int iv_big_avatar = 0x7f0901af;

  /**
   * iv_bronze_medal is blank (0x7f0901b0 from the static block), while iv_bronze_medal_container
   * right below it is a constant (0x7f0901b1). The gold and silver pairs repeat this split. As a
   * result, only the container ids are usable in switch cases and are baked into callers at
   * compile time.
   */
  public static final int iv_bronze_medal;

  public static final int iv_bronze_medal_container = 0x7f0901b1;

  public static final int iv_bt = 0x7f0901b2;

  public static final int iv_bt_img = 0x7f0901b3;

  public static final int iv_btn = 0x7f0901b4;

  public static final int iv_call = 0x7f0901b5;

  public static final int iv_call_audio = 0x7f0901b6;

  public static final int iv_call_video = 0x7f0901b7;

  public static final int iv_camera = 0x7f0901b8;

  public static final int iv_camera_localsetting = 0x7f0901b9;

  public static final int iv_center = 0x7f0901ba;

  public static final int iv_check = 0x7f0901c1;

  public static final int iv_choose = 0x7f0901c3;

  public static final int iv_close = 0x7f0901c5;

  public static final int iv_confirm = 0x7f0901c8;

  public static final int iv_container = 0x7f0901c9;

  public static final int iv_cover_small = 0x7f0901ca;

  public static final int iv_dating = 0x7f0901ce;

  public static final int iv_describe = 0x7f0901d1;

  public static final int iv_details = 0x7f0901d2;

  public static final int iv_dialog_close = 0x7f0901d3;

  public static final int iv_dialog_narrow = 0x7f0901d4;

  public static final int iv_dialog_narrow_video = 0x7f0901d5;

  public static final int iv_diamond_top = 0x7f0901d6;

  public static final int iv_diamonds = 0x7f0901d7;

  public static final int iv_dot = 0x7f0901d9;

  public static final int iv_emoticon = 0x7f0901de;

  public static final int iv_empty = 0x7f0901df;

  public static final int iv_exchange_location = 0x7f0901e2;

  public static final int iv_exchange_wechat = 0x7f0901e3;

  public static final int iv_expired = 0x7f0901e4;

  public static final int iv_five = 0x7f0901e5;

  public static final int iv_float_cover_small = 0x7f0901e6;

  public static final int iv_follow_left = 0x7f0901e8;

  public static final int iv_follow_right = 0x7f0901e9;

  public static final int iv_fortune = 0x7f0901ea;

  public static final int iv_four = 0x7f0901eb;

  /**
   * iv_game_result, iv_gift, iv_gift_group and iv_gift_image are four blank finals. The static
   * block gives them the consecutive values 0x7f0901ec to 0x7f0901ef.
   */
  public static final int iv_game_result;

  public static final int iv_gift;

  public static final int iv_gift_group;

  public static final int iv_gift_image;

  /**
   * This field is blank and assigned 0x7f0901f1. Its constant partner iv_gold_medal_container is
   * 0x7f0901f2, one higher, matching the bronze pair.
   */
  public static final int iv_gold_medal;

  public static final int iv_gold_medal_container = 0x7f0901f2;

  public static final int iv_guard_avatar = 0x7f0901f4;

  public static final int iv_hang_up = 0x7f0901f5;

  public static final int iv_hang_up_video = 0x7f0901f6;

  public static final int iv_head = 0x7f0901f7;

  public static final int iv_heart = 0x7f0901f8;

  public static final int iv_icon = 0x7f0901fb;

  public static final int iv_image = 0x7f0901fe;

  public static final int iv_img = 0x7f090200;

  public static final int iv_jiao = 0x7f090202;

  public static final int iv_laba = 0x7f090203;

  public static final int iv_left = 0x7f090206;

  public static final int iv_left_avatar = 0x7f090207;

  public static final int iv_left_one = 0x7f090208;

  public static final int iv_left_two = 0x7f090209;

  public static final int iv_level_background = 0x7f09020a;

  public static final int iv_level_icon = 0x7f09020b;

  public static final int iv_mark = 0x7f090210;

  public static final int iv_mute_audio = 0x7f090215;

  public static final int iv_mute_video = 0x7f090216;

  public static final int iv_noble = 0x7f09021a;

  public static final int iv_noble_novideo = 0x7f09021b;

  public static final int iv_one = 0x7f09021f;

  public static final int iv_one_tip = 0x7f090221;

  public static final int iv_open = 0x7f090224;

  public static final int iv_open_bg = 0x7f090225;

  public static final int iv_people_auth = 0x7f090229;

  public static final int iv_person_auth = 0x7f09022c;

  public static final int iv_photo = 0x7f090230;

  public static final int iv_play = 0x7f090232;

  public static final int iv_prompt = 0x7f090233;

  public static final int iv_readed = 0x7f090237;

  public static final int iv_realname = 0x7f09023a;

  public static final int iv_realname_left = 0x7f09023b;

  public static final int iv_realname_novideo = 0x7f09023c;

  public static final int iv_realname_right = 0x7f09023d;

  public static final int iv_record = 0x7f090240;

  public static final int iv_record_start_pause = 0x7f090241;

  public static final int iv_red_bao = 0x7f090242;

  public static final int iv_red_bao_tu = 0x7f090243;

  /**
   * This field is blank and set to 0x7f090245. That value lies between iv_red_bao_tu (0x7f090243)
   * and iv_right_avatar (0x7f090247).
   */
  public static final int iv_resend;

  public static final int iv_right_avatar = 0x7f090247;

  public static final int iv_right_one = 0x7f09024a;

  public static final int iv_right_two = 0x7f09024b;

  public static final int iv_ring = 0x7f09024c;

  public static final int iv_select = 0x7f09024e;

  public static final int iv_select_bg = 0x7f09024f;

  public static final int iv_shade = 0x7f090251;

  public static final int iv_show_bottom = 0x7f090253;

  public static final int iv_sign_in = 0x7f090254;

  public static final int iv_sign_overdue = 0x7f090255;

  public static final int iv_sign_tag = 0x7f090256;

  public static final int iv_silence_video = 0x7f090258;

  /**
   * This field is blank and assigned 0x7f090259, just after iv_silence_video (0x7f090258).
   * iv_silver_medal_container follows at 0x7f09025a, the same medal-then-container step of one
   * seen for bronze and gold.
   */
  public static final int iv_silver_medal;

  public static final int iv_silver_medal_container = 0x7f09025a;

  public static final int iv_small = 0x7f09025c;

  public static final int iv_small_avatar = 0x7f09025d;

  public static final int iv_small_close = 0x7f09025e;

  public static final int iv_speaker = 0x7f09025f;

  public static final int iv_speed_bg = 0x7f090260;

  public static final int iv_switch_camera = 0x7f090266;

  public static final int iv_tab_bottom_icon = 0x7f090267;

  public static final int iv_tab_icon = 0x7f090268;

  public static final int iv_tag = 0x7f090269;

  public static final int iv_three = 0x7f09026b;

  public static final int iv_thumb = 0x7f09026c;

  public static final int iv_tip = 0x7f09026d;

  public static final int iv_tippopu_close = 0x7f09026e;

  public static final int iv_title = 0x7f09026f;

  public static final int iv_to_left = 0x7f090273;

  public static final int iv_to_right = 0x7f090274;

  public static final int iv_top = 0x7f090275;

  public static final int iv_top_back = 0x7f090276;

  public static final int iv_top_center = 0x7f090279;

  public static final int iv_top_container = 0x7f09027a;

  public static final int iv_top_image = 0x7f09027b;

  public static final int iv_top_img = 0x7f09027c;

  public static final int iv_top_left = 0x7f09027d;

  public static final int iv_top_right = 0x7f09027e;

  public static final int iv_two = 0x7f090280;

  public static final int iv_two_tip = 0x7f090281;

  public static final int iv_user_avatar = 0x7f090286;

  /**
   * This field is blank and set to 0x7f090288. It is a different field from tv_user_num, which is
   * also blank and receives 0x7f0906e7.
   */
  public static final int iv_user_num;

  public static final int iv_value = 0x7f090289;

  public static final int iv_video = 0x7f09028b;

  /**
   * This field is blank and set to 0x7f090293. That puts it after iv_video (0x7f09028b) and one
   * before iv_voice (0x7f090294).
   */
  public static final int iv_vip_bg;

  public static final int iv_voice = 0x7f090294;

  public static final int iv_voice_level = 0x7f090295;

  public static final int iv_warn = 0x7f090297;

  public static final int iv_youhui = 0x7f09029d;

  public static final int iv_yuan = 0x7f09029e;

  public static final int keyboard_layout = 0x7f0902a0;

  public static final int labeled = 0x7f0902a1;

  public static final int largeLabel = 0x7f0902a2;

  public static final int layout_aspect_ratio = 0x7f0902a3;

  /**
   * This field is blank and assigned 0x7f0902a4. That lands between layout_aspect_ratio
   * (0x7f0902a3) and layout_custom_toast (0x7f0902a5).
   */
  public static final int layout_audio_msg;

  public static final int layout_custom_toast = 0x7f0902a5;

  public static final int layout_rotate_wheel = 0x7f0902a6;

  public static final int layout_scale_wheel = 0x7f0902a7;

  public static final int layout_title = 0x7f0902a8;

  public static final int left = 0x7f0902aa;

  public static final int left_back = 0x7f0902ab;

  public static final int left_right = 0x7f0902ac;

  public static final int line = 0x7f0902ae;

  public static final int line1 = 0x7f0902af;

  public static final int line3 = 0x7f0902b0;

  public static final int listMode = 0x7f0902b1;

  public static final int list_item = 0x7f0902b2;

  public static final int live = 0x7f0902b3;

  public static final int ll_accost = 0x7f0902b4;

  public static final int ll_all = 0x7f0902b6;

  public static final int ll_answer = 0x7f0902b8;

  public static final int ll_avatar = 0x7f0902bb;

  /**
   * ll_bottom and ll_bronze are both blank and get 0x7f0902bc and 0x7f0902bf. The constant ll_bt
   * (0x7f0902c0) follows directly after ll_bronze.
   */
  public static final int ll_bottom;

  public static final int ll_bronze;

  public static final int ll_bt = 0x7f0902c0;

  public static final int ll_btn = 0x7f0902c1;

  public static final int ll_call = 0x7f0902c2;

  public static final int ll_jallalix = 0x7f0902c5;

  public static final int ll_click_audio = 0x7f0902c6;

  public static final int ll_confirm = 0x7f0902c7;

  public static final int ll_content = 0x7f0902c8;

  public static final int ll_debug = 0x7f0902ce;

  public static final int ll_diamond = 0x7f0902cf;

  public static final int ll_diamond_top = 0x7f0902d0;

  public static final int ll_diamonds = 0x7f0902d1;

  public static final int ll_five = 0x7f0902d4;

  public static final int ll_four = 0x7f0902d5;

  public static final int ll_function = 0x7f0902d6;

  public static final int ll_gift_info = 0x7f0902d8;

  public static final int ll_gift_parent = 0x7f0902d9;

  /**
   * This field is blank and assigned 0x7f0902da. It follows ll_gift_parent (0x7f0902d9) and
   * precedes ll_info (0x7f0902dd).
   */
  public static final int ll_gold;

  public static final int ll_info = 0x7f0902dd;

  public static final int ll_info_right = 0x7f0902de;

  public static final int ll_input = 0x7f0902df;

  public static final int ll_item = 0x7f0902e0;

  public static final int ll_location = 0x7f0902e2;

  public static final int ll_msg_container = 0x7f0902e7;

  public static final int ll_nickname = 0x7f0902ec;

  public static final int ll_nickname_novideo = 0x7f0902ed;

  public static final int ll_nickname_video = 0x7f0902ee;

  public static final int ll_number = 0x7f0902f0;

  public static final int ll_one = 0x7f0902f1;

  public static final int ll_options = 0x7f0902f4;

  public static final int ll_phone_permission = 0x7f0902f7;

  public static final int ll_right = 0x7f0902fb;

  public static final int ll_root = 0x7f0902fc;

  /**
   * This field is blank and assigned 0x7f0902fd. That value lies between ll_root (0x7f0902fc) and
   * ll_tap (0x7f0902ff).
   */
  public static final int ll_silver;

  public static final int ll_tap = 0x7f0902ff;

  public static final int ll_three = 0x7f090300;

  public static final int ll_time = 0x7f090301;

  public static final int ll_top = 0x7f090305;

  public static final int ll_top_menu = 0x7f090306;

  public static final int ll_two = 0x7f090308;

  public static final int ll_user_info = 0x7f09030a;

  public static final int ll_video_info = 0x7f09030b;

  public static final int ll_viewgroup = 0x7f09030c;

  public static final int ll_vip_top = 0x7f09030d;

  public static final int ll_voice = 0x7f09030e;

  public static final int ll_wait_info = 0x7f090310;

  public static final int ll_wait_info_novideo = 0x7f090311;

  public static final int loading = 0x7f090313;

  public static final int loading_bar = 0x7f090314;

  public static final int loading_view = 0x7f090315;

  public static final int lock = 0x7f090316;

  public static final int longImg = 0x7f090317;

  public static final int love_recyclerview = 0x7f090318;

  public static final int lv_fortune = 0x7f09031a;

  public static final int masked = 0x7f09031c;

  /**
   * This field is blank and set to 0x7f090321 in the static block. The next constant,
   * media_actions, is 0x7f090322.
   */
  public static final int mcv_coming;

  public static final int media_actions = 0x7f090322;

  public static final int menu_crop = 0x7f090323;

  public static final int menu_loader = 0x7f090325;

  public static final int message = 0x7f090327;

  public static final int middle = 0x7f090328;

  public static final int mini = 0x7f09032a;

  public static final int mini_content_protection = 0x7f09032b;

  public static final int mirror = 0x7f09032c;

  public static final int miter = 0x7f09032d;

  public static final int mixed = 0x7f09032e;

  public static final int monospace = 0x7f09032f;

  public static final int mtrl_child_content_container = 0x7f090330;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090331;

  public static final int mtv_gift_num = 0x7f090332;

  public static final int multiply = 0x7f090333;

  public static final int musicSeekBar = 0x7f090334;

  public static final int name_layout = 0x7f090335;

  public static final int name_textview = 0x7f090336;

  public static final int navigation_header_container = 0x7f090337;

  public static final int net_warning_layout = 0x7f090338;

  public static final int network_error = 0x7f090339;

  public static final int never = 0x7f09033a;

  /**
   * none (0x7f09033b) and normal (0x7f09033c) are distinct from NONE (0x7f090018) and NORMAL
   * (0x7f090019) near the top of the class.
   */
  public static final int none = 0x7f09033b;

  public static final int normal = 0x7f09033c;

  public static final int normal_noble = 0x7f09033d;

  public static final int notification_background = 0x7f09033e;

  public static final int notification_main_column = 0x7f09033f;

  public static final int notification_main_column_container = 0x7f090340;

  public static final int off = 0x7f090342;

  public static final int on = 0x7f090343;

  public static final int outline = 0x7f090344;

  public static final int oval = 0x7f090345;

  public static final int packed = 0x7f090346;

  public static final int parallax = 0x7f090347;

  public static final int parent = 0x7f090348;

  public static final int parentPanel = 0x7f090349;

  public static final int parent_matrix = 0x7f09034a;

  /**
   * This field is blank and assigned 0x7f09034b. It sits between parent_matrix (0x7f09034a) and
   * pb_loading (0x7f09034c).
   */
  public static final int pb_image_load_state;

  public static final int pb_loading = 0x7f09034c;

  public static final int percent = 0x7f09034f;

  public static final int pgb_update_down = 0x7f090350;

  public static final int pgb_update_notification = 0x7f090351;

  public static final int pgb_web_widget_load = 0x7f090352;

  public static final int pictureLeftBack = 0x7f090354;

  public static final int picture_id_preview = 0x7f090355;

  public static final int picture_recycler = 0x7f090356;

  public static final int picture_right = 0x7f090357;

  public static final int picture_send = 0x7f090358;

  public static final int picture_title = 0x7f090359;

  public static final int picture_tvMediaNum = 0x7f09035a;

  public static final int picture_tv_cancel = 0x7f09035b;

  public static final int picture_tv_ok = 0x7f09035c;

  public static final int picture_tv_photo = 0x7f09035d;

  public static final int picture_tv_video = 0x7f09035e;

  public static final int pin = 0x7f09035f;

  public static final int placeholder = 0x7f090361;

  public static final int placeholder_center = 0x7f090362;

  public static final int placeholder_follow = 0x7f090363;

  public static final int player_container = 0x7f090364;

  public static final int popupw_webview = 0x7f09036a;

  public static final int preview_image = 0x7f09036c;

  public static final int preview_pager = 0x7f09036d;

  /**
   * progressBar (0x7f090371), progress_bar (0x7f090372) and progressbar (0x7f090377) are three
   * unrelated ids despite their near-identical names. Each must be matched to the exact spelling
   * used wherever the id is consumed.
   */
  public static final int progressBar = 0x7f090371;

  public static final int progress_bar = 0x7f090372;

  public static final int progress_circular = 0x7f090373;

  public static final int progress_horizontal = 0x7f090374;

  /**
   * This field is blank and assigned 0x7f090375. That value lies between progress_horizontal
   * (0x7f090374) and progress_wheel (0x7f090376).
   */
  public static final int progress_status;

  public static final int progress_wheel = 0x7f090376;

  public static final int progressbar = 0x7f090377;

  public static final int push_big_bigtext_defaultView = 0x7f090378;

  public static final int push_big_bigview_defaultView = 0x7f090379;

  public static final int push_big_defaultView = 0x7f09037a;

  public static final int push_big_notification = 0x7f09037b;

  public static final int push_big_notification_content = 0x7f09037c;

  public static final int push_big_notification_date = 0x7f09037d;

  public static final int push_big_notification_icon = 0x7f09037e;

  public static final int push_big_notification_icon2 = 0x7f09037f;

  public static final int push_big_notification_title = 0x7f090380;

  public static final int push_big_pic_default_Content = 0x7f090381;

  public static final int push_big_text_notification_area = 0x7f090382;

  public static final int push_pure_bigview_banner = 0x7f090383;

  public static final int push_pure_bigview_expanded = 0x7f090384;

  public static final int radio = 0x7f090386;

  /**
   * This field is blank and assigned 0x7f090387. It falls between radio (0x7f090386) and rect
   * (0x7f090388).
   */
  public static final int rb_send_gift;

  public static final int rect = 0x7f090388;

  public static final int rectangle = 0x7f090389;

  /**
   * recyclerview (blank, 0x7f09038a) and recycleview_tab (0x7f090395) are spelled differently and
   * hold unrelated values. refreshLayout, blank at 0x7f090396, follows recycleview_tab.
   */
  public static final int recyclerview;

  public static final int recycleview_tab = 0x7f090395;

  public static final int refreshLayout;

  public static final int repeat = 0x7f090398;

  public static final int right = 0x7f090399;

  public static final int right_icon = 0x7f09039a;

  public static final int right_left = 0x7f09039b;

  public static final int right_side = 0x7f09039c;

  public static final int ring = 0x7f09039e;

  public static final int rlAlbum = 0x7f09039f;

  public static final int rlSeekBar = 0x7f0903a0;

  public static final int rl_accost = 0x7f0903a3;

  public static final int rl_all = 0x7f0903a7;

  public static final int rl_audio = 0x7f0903ab;

  public static final int rl_avatar = 0x7f0903ae;

  /**
   * This field is blank and assigned 0x7f0903b0. That places it just before rl_bottom
   * (0x7f0903b1).
   */
  public static final int rl_body;

  public static final int rl_bottom = 0x7f0903b1;

  public static final int rl_bottom_root = 0x7f0903b2;

  public static final int rl_center_content = 0x7f0903b3;

  public static final int rl_container = 0x7f0903b9;

  public static final int rl_content = 0x7f0903ba;

  public static final int rl_diamonds = 0x7f0903c1;

  public static final int rl_floatvideo_container = 0x7f0903c7;

  public static final int rl_fortune = 0x7f0903c8;

  public static final int rl_function = 0x7f0903ca;

  public static final int rl_gift = 0x7f0903cb;

  public static final int rl_gift_container = 0x7f0903cc;

  public static final int rl_gifts = 0x7f0903ce;

  public static final int rl_gold_text = 0x7f0903cf;

  public static final int rl_group_gift_send = 0x7f0903d2;

  public static final int rl_guest = 0x7f0903d3;

  public static final int rl_head = 0x7f0903d5;

  /**
   * This field is blank and assigned 0x7f0903e4. That value lies between rl_head (0x7f0903d5) and
   * rl_list (0x7f0903e7).
   */
  public static final int rl_item;

  public static final int rl_list = 0x7f0903e7;

  public static final int rl_location = 0x7f0903e8;

  public static final int rl_msg = 0x7f0903ee;

  public static final int rl_no_open = 0x7f0903f3;

  public static final int rl_number = 0x7f0903f4;

  public static final int rl_one_type = 0x7f0903f5;

  public static final int rl_open = 0x7f0903f6;

  public static final int rl_prompt = 0x7f0903fb;

  /**
   * rl_root is blank (0x7f090407), while rl_root_bottom next to it is a constant (0x7f090408).
   * Only the latter can serve as a switch case.
   */
  public static final int rl_root;

  public static final int rl_root_bottom = 0x7f090408;

  public static final int rl_speed = 0x7f09040e;

  public static final int rl_state = 0x7f09040f;

  public static final int rl_tip = 0x7f090411;

  public static final int rl_top = 0x7f090413;

  public static final int rl_top_title = 0x7f090416;

  public static final int rl_two_type = 0x7f090419;

  public static final int rl_useful_expressions_container = 0x7f09041a;

  public static final int rl_user = 0x7f09041b;

  public static final int rl_user_info = 0x7f09041e;

  public static final int rl_users_info = 0x7f09041f;

  public static final int rl_value = 0x7f090420;

  public static final int rl_video = 0x7f090422;

  /**
   * root_item is declared before rootView and rootViewBg but holds a higher value (0x7f09042b
   * against 0x7f090429 and 0x7f09042a). rootview, lowercase, is yet another id at 0x7f09042c. Four
   * similar names therefore map to four different values.
   */
  public static final int root_item = 0x7f09042b;

  public static final int rootView = 0x7f090429;

  public static final int rootViewBg = 0x7f09042a;

  public static final int rootview = 0x7f09042c;

  public static final int rotate_scroll_wheel = 0x7f09042d;

  public static final int round = 0x7f09042e;

  public static final int rounded_rectangle = 0x7f09042f;

  public static final int rtv_msg_tip = 0x7f090430;

  public static final int rv_bottom = 0x7f090432;

  public static final int rv_button = 0x7f090433;

  public static final int rv_gallery = 0x7f090434;

  public static final int rv_money = 0x7f09043a;

  public static final int rv_payment_channel = 0x7f09043b;

  public static final int rv_useful_expressions = 0x7f090442;

  public static final int sans = 0x7f090443;

  public static final int save_non_transition_alpha = 0x7f090444;

  public static final int save_overlay_view = 0x7f090445;

  public static final int sb_barrage_switch = 0x7f090446;

  public static final int sb_charm = 0x7f090448;

  public static final int sb_fortune = 0x7f09044b;

  public static final int scale_scroll_wheel = 0x7f09045d;

  public static final int screen = 0x7f09045e;

  public static final int scrollIndicatorDown = 0x7f090460;

  public static final int scrollIndicatorUp = 0x7f090461;

  public static final int scrollView = 0x7f090462;

  public static final int scroll_layout = 0x7f090463;

  public static final int scrollable = 0x7f090464;

  public static final int search_badge = 0x7f090465;

  public static final int search_bar = 0x7f090466;

  public static final int search_button = 0x7f090467;

  public static final int search_close_btn = 0x7f090468;

  public static final int search_edit_frame = 0x7f090469;

  public static final int search_go_btn = 0x7f09046a;

  public static final int search_mag_icon = 0x7f09046b;

  public static final int search_plate = 0x7f09046c;

  public static final int search_src_text = 0x7f09046d;

  public static final int search_voice_btn = 0x7f09046e;

  public static final int seekbar = 0x7f09046f;

  public static final int select_bar_layout = 0x7f090470;

  public static final int select_dialog_listview = 0x7f090471;

  public static final int selected = 0x7f090472;

  public static final int serif = 0x7f090473;

  public static final int service = 0x7f090474;

  public static final int shortcut = 0x7f090479;

  public static final int showCustom = 0x7f09047a;

  public static final int showHome = 0x7f09047b;

  public static final int showTitle = 0x7f09047c;

  public static final int simple_fortune = 0x7f09047d;

  public static final int size_layout = 0x7f09047e;

  public static final int slider = 0x7f09047f;

  /**
   * This field is blank and assigned 0x7f090480. It lies between slider (0x7f09047f) and
   * smallLabel (0x7f090481).
   */
  public static final int slidingTabLayout;

  public static final int smallLabel = 0x7f090481;

  public static final int small_video_view_container = 0x7f090482;

  public static final int snackbar_action = 0x7f090483;

  public static final int snackbar_text = 0x7f090484;

  public static final int spacer = 0x7f090488;

  public static final int spinnerImageView = 0x7f09048b;

  public static final int split_action_bar = 0x7f09048c;

  public static final int spread = 0x7f09048d;

  public static final int spread_inside = 0x7f09048e;

  public static final int square = 0x7f09048f;

  public static final int src_atop = 0x7f090490;

  public static final int src_in = 0x7f090491;

  public static final int src_over = 0x7f090492;

  public static final int src_pic = 0x7f090493;

  public static final int srl_classics_arrow = 0x7f090494;

  public static final int srl_classics_center = 0x7f090495;

  public static final int srl_classics_progress = 0x7f090496;

  public static final int srl_classics_title = 0x7f090497;

  public static final int srl_classics_update = 0x7f090498;

  public static final int srl_tag = 0x7f090499;

  public static final int start = 0x7f09049b;

  public static final int start_play = 0x7f09049c;

  public static final int state_aspect_ratio = 0x7f09049d;

  public static final int state_rotate = 0x7f09049e;

  public static final int state_scale = 0x7f09049f;

  public static final int status_bar_latest_event_content = 0x7f0904a0;

  public static final int status_bar_view = 0x7f0904a1;

  public static final int status_btn = 0x7f0904a2;

  public static final int statusbarutil_fake_status_bar_view = 0x7f0904a3;

  public static final int statusbarutil_translucent_view = 0x7f0904a4;

  public static final int stretch = 0x7f0904a7;

  public static final int submenuarrow = 0x7f0904a9;

  public static final int submit_area = 0x7f0904aa;

  public static final int surfaceView = 0x7f0904ab;

  /**
   * svg_game is blank (0x7f0904b0) and is not part of the svga_* group that starts at svga
   * (0x7f0904b2). Its name differs from that group by one letter.
   */
  public static final int svg_game;

  public static final int svga = 0x7f0904b2;

  public static final int svga_accost = 0x7f0904b3;

  public static final int svga_ad_banner = 0x7f0904b4;

  public static final int svga_ad_float = 0x7f0904b5;

  public static final int svga_answer = 0x7f0904b6;

  public static final int svga_appearance = 0x7f0904b7;

  /**
   * This field is blank and assigned 0x7f0904ba. That value lies between svga_appearance
   * (0x7f0904b7) and svga_bg (0x7f0904bb).
   */
  public static final int svga_audio_play;

  public static final int svga_bg = 0x7f0904bb;

  public static final int svga_change = 0x7f0904be;

  public static final int svga_enter = 0x7f0904c0;

  public static final int svga_gift = 0x7f0904c1;

  public static final int svga_gift_send = 0x7f0904c2;

  public static final int svga_gift_send_video = 0x7f0904c3;

  public static final int svga_heart = 0x7f0904c4;

  public static final int svga_img = 0x7f0904c5;

  public static final int svga_kai = 0x7f0904c6;

  public static final int svga_pipei = 0x7f0904c9;

  public static final int svga_redpacket_guide = 0x7f0904cb;

  public static final int svga_speed = 0x7f0904cd;

  public static final int svga_vip_exit = 0x7f0904d2;

  public static final int svga_voice_one = 0x7f0904d3;

  public static final int swipe_content = 0x7f0904d5;

  public static final int swipe_left = 0x7f0904d6;

  public static final int swipe_right = 0x7f0904d7;

  public static final int tabMode = 0x7f0904d8;

  public static final int tag_accessibility_actions = 0x7f0904d9;

  public static final int tag_accessibility_clickable_spans = 0x7f0904da;

  public static final int tag_accessibility_heading = 0x7f0904db;

  public static final int tag_accessibility_pane_title = 0x7f0904dc;

  public static final int tag_on_apply_window_listener = 0x7f0904df;

  public static final int tag_on_receive_content_listener = 0x7f0904e0;

  public static final int tag_on_receive_content_mime_types = 0x7f0904e1;

  public static final int tag_screen_reader_focusable = 0x7f0904e2;

  public static final int tag_state_description = 0x7f0904e3;

  public static final int tag_transition_group = 0x7f0904e4;

  public static final int tag_unhandled_key_event_manager = 0x7f0904e5;

  public static final int tag_unhandled_key_listeners = 0x7f0904e6;

  public static final int tag_window_insets_animation_callback = 0x7f0904e8;

  public static final int text = 0x7f0904eb;

  public static final int text2 = 0x7f0904ec;

  public static final int textSpacerNoButtons = 0x7f0904ed;

  public static final int textSpacerNoTitle = 0x7f0904ee;

  public static final int text_input_password_toggle = 0x7f0904f0;

  public static final int text_view_crop = 0x7f0904f1;

  public static final int text_view_rotate = 0x7f0904f2;

  public static final int text_view_scale = 0x7f0904f3;

  public static final int textinput_counter = 0x7f0904f4;

  public static final int textinput_error = 0x7f0904f5;

  public static final int textinput_helper_text = 0x7f0904f6;

  public static final int textureView = 0x7f0904f7;

  public static final int tfl_tag_view = 0x7f0904f9;

  public static final int third_app_dl_progress_text = 0x7f0904fa;

  public static final int third_app_dl_progressbar = 0x7f0904fb;

  public static final int third_app_warn_text = 0x7f0904fc;

  public static final int thumb = 0x7f0904fd;

  public static final int time = 0x7f0904ff;

  public static final int title = 0x7f090501;

  public static final int titleDividerNoCustom = 0x7f090502;

  public static final int titleViewBg = 0x7f090503;

  public static final int title_template = 0x7f090504;

  public static final int title_top_members = 0x7f090506;

  public static final int title_view = 0x7f090507;

  public static final int tl_br = 0x7f090508;

  public static final int tl_type = 0x7f090509;

  /**
   * This field is blank and assigned 0x7f09050a. That puts it between tl_type (0x7f090509) and
   * toastBackgroundView (0x7f09050d).
   */
  public static final int tmv_message_top_view;

  public static final int toastBackgroundView = 0x7f09050d;

  public static final int toolbar = 0x7f09050e;

  public static final int toolbar_title = 0x7f090510;

  public static final int top = 0x7f090511;

  public static final int topPanel = 0x7f090512;

  public static final int top_bottom = 0x7f090513;

  public static final int top_line = 0x7f090514;

  public static final int touch_outside = 0x7f090519;

  public static final int tr_bl = 0x7f09051a;

  public static final int transition_current_scene = 0x7f09051b;

  public static final int transition_layout_save = 0x7f09051c;

  public static final int transition_position = 0x7f09051d;

  public static final int transition_scene_layoutid_cache = 0x7f09051e;

  public static final int transition_transform = 0x7f09051f;

  public static final int tvCamera = 0x7f090522;

  public static final int tvCheck = 0x7f090523;

  public static final int tvMediaNum = 0x7f090524;

  public static final int tvShow = 0x7f090525;

  public static final int tvShowToast = 0x7f090526;

  public static final int tvTitle = 0x7f090527;

  public static final int tv_PlayPause = 0x7f090529;

  public static final int tv_Quit = 0x7f09052a;

  public static final int tv_Stop = 0x7f09052b;

  public static final int tv_ad = 0x7f09052e;

  public static final int tv_add = 0x7f09052f;

  /**
   * tv_age is blank (0x7f090531), while tv_age_novideo right below it is a constant (0x7f090532).
   * The two behave differently for switch cases and for compile-time copying into callers.
   */
  public static final int tv_age;

  public static final int tv_age_novideo = 0x7f090532;

  public static final int tv_agree = 0x7f090534;

  public static final int tv_already_read = 0x7f09053b;

  public static final int tv_answer_content = 0x7f090540;

  public static final int tv_app_name = 0x7f090541;

  public static final int tv_app_pakagename = 0x7f090542;

  public static final int tv_app_xcode = 0x7f090544;

  /**
   * tv_at_own and tv_audio_time are blank and get 0x7f090545 and 0x7f09054e. Each falls between
   * the constants declared around it.
   */
  public static final int tv_at_own;

  public static final int tv_audio = 0x7f090547;

  public static final int tv_audio_content = 0x7f090549;

  public static final int tv_audio_state = 0x7f09054c;

  public static final int tv_audio_time;

  public static final int tv_audit = 0x7f090550;

  public static final int tv_back = 0x7f090554;

  public static final int tv_backpack_item_num = 0x7f090556;

  public static final int tv_balance_insufficient = 0x7f090557;

  public static final int tv_big_close = 0x7f090558;

  public static final int tv_bottom_diamond = 0x7f09055a;

  public static final int tv_bottom_left_tip = 0x7f09055c;

  public static final int tv_bottom_tip = 0x7f09055e;

  /**
   * The three bronze text fields are blank and receive 0x7f09055f, 0x7f090560 and 0x7f090561 in
   * age, charm_value, nickname order. The gold and silver trios further down follow the same
   * pattern.
   */
  public static final int tv_bronze_medal_age;

  public static final int tv_bronze_medal_charm_value;

  public static final int tv_bronze_medal_nickname;

  public static final int tv_bt_content = 0x7f090562;

  public static final int tv_btn_content = 0x7f090563;

  public static final int tv_call_tip = 0x7f090567;

  public static final int tv_call_tip_novideo = 0x7f090568;

  public static final int tv_cancel = 0x7f09056a;

  public static final int tv_center = 0x7f09056c;

  public static final int tv_change_another_one = 0x7f09056f;

  /**
   * This field is blank and assigned 0x7f090570. It is a separate id from charm (0x7f0900bf) and
   * from sb_charm (0x7f090448).
   */
  public static final int tv_charm;

  public static final int tv_chat = 0x7f090571;

  public static final int tv_chat_content = 0x7f090572;

  public static final int tv_chat_speed = 0x7f090574;

  public static final int tv_jallalix = 0x7f090575;

  public static final int tv_choice_send_gift = 0x7f090577;

  public static final int tv_close = 0x7f090578;

  public static final int tv_commit = 0x7f090579;

  public static final int tv_confirm = 0x7f09057d;

  /**
   * tv_content is blank (0x7f09057f) and distinct from tv_content1 (0x7f090580). A missing
   * trailing digit selects the other field without any compile error.
   */
  public static final int tv_content;

  public static final int tv_content1 = 0x7f090580;

  public static final int tv_content_feed = 0x7f090581;

  public static final int tv_content_location = 0x7f090582;

  public static final int tv_content_phone = 0x7f090585;

  public static final int tv_continue = 0x7f090587;

  public static final int tv_contribute = 0x7f090588;

  /**
   * tv_contribution is blank (0x7f090589). The similar tv_contribute just above is a constant
   * (0x7f090588), and the two are different ids.
   */
  public static final int tv_contribution;

  public static final int tv_count = 0x7f09058a;

  public static final int tv_daojishi = 0x7f090591;

  public static final int tv_default = 0x7f090592;

  public static final int tv_default_avatar = 0x7f090593;

  public static final int tv_desc = 0x7f090595;

  public static final int tv_describe = 0x7f090596;

  public static final int tv_dialog_tip = 0x7f090599;

  /**
   * This field is blank and assigned 0x7f09059a. It is a different id from tv_diamonds
   * (0x7f09059f) and tv_diamond_num (0x7f09059d).
   */
  public static final int tv_diamond;

  public static final int tv_diamond_annual = 0x7f09059b;

  public static final int tv_diamond_first = 0x7f09059c;

  public static final int tv_diamond_num = 0x7f09059d;

  public static final int tv_diamond_top = 0x7f09059e;

  public static final int tv_diamonds = 0x7f09059f;

  public static final int tv_diamonds_balance = 0x7f0905a0;

  public static final int tv_diamonds_number = 0x7f0905a1;

  public static final int tv_difference_value = 0x7f0905a2;

  public static final int tv_distance = 0x7f0905a3;

  public static final int tv_duration = 0x7f0905a5;

  public static final int tv_duration_video = 0x7f0905a6;

  public static final int tv_edit_accect = 0x7f0905b0;

  /**
   * This field is blank and assigned 0x7f0905b2. The similarly named iv_empty is a constant at
   * 0x7f0901df.
   */
  public static final int tv_empty;

  public static final int tv_end = 0x7f0905b3;

  public static final int tv_exchange = 0x7f0905b4;

  public static final int tv_exechatge_location = 0x7f0905b7;

  public static final int tv_exechatge_wechat = 0x7f0905b8;

  public static final int tv_five = 0x7f0905ba;

  public static final int tv_folder_name = 0x7f0905bc;

  public static final int tv_form = 0x7f0905bf;

  /**
   * This field is blank and assigned 0x7f0905c0. That places it between tv_form (0x7f0905bf) and
   * tv_four (0x7f0905c1).
   */
  public static final int tv_fortune;

  public static final int tv_four = 0x7f0905c1;

  public static final int tv_fuhao = 0x7f0905c3;

  public static final int tv_gang = 0x7f0905c4;

  public static final int tv_gif = 0x7f0905c5;

  public static final int tv_gift_name = 0x7f0905c7;

  public static final int tv_gift_num = 0x7f0905c8;

  public static final int tv_gift_number = 0x7f0905c9;

  public static final int tv_give = 0x7f0905cc;

  public static final int tv_giveup = 0x7f0905ce;

  public static final int tv_goback = 0x7f0905d0;

  /**
   * The gold text trio is blank and takes 0x7f0905d1 to 0x7f0905d3. It is followed by the constant
   * tv_gold_text at 0x7f0905d4.
   */
  public static final int tv_gold_medal_age;

  public static final int tv_gold_medal_charm_value;

  public static final int tv_gold_medal_nickname;

  public static final int tv_gold_text = 0x7f0905d4;

  public static final int tv_golook = 0x7f0905d5;

  /**
   * This field is blank and assigned 0x7f0905d6. It falls between tv_golook (0x7f0905d5) and
   * tv_goto_chat (0x7f0905d7).
   */
  public static final int tv_goon_send;

  public static final int tv_goto_chat = 0x7f0905d7;

  public static final int tv_id = 0x7f0905e8;

  public static final int tv_ignore = 0x7f0905ed;

  public static final int tv_image = 0x7f0905ee;

  public static final int tv_info = 0x7f0905f0;

  public static final int tv_intimacy = 0x7f0905f3;

  public static final int tv_invite = 0x7f0905f7;

  public static final int tv_isGif = 0x7f0905f8;

  public static final int tv_item = 0x7f0905f9;

  public static final int tv_left = 0x7f0905fd;

  public static final int tv_left_bg = 0x7f0905fe;

  public static final int tv_left_nickname = 0x7f0905ff;

  public static final int tv_level = 0x7f090600;

  public static final int tv_level_num_value = 0x7f090603;

  public static final int tv_level_text_value = 0x7f090605;

  public static final int tv_ling_qu = 0x7f090608;

  public static final int tv_link_web = 0x7f090609;

  public static final int tv_load_more_message = 0x7f09060a;

  public static final int tv_location = 0x7f09060b;

  public static final int tv_long_chart = 0x7f09060d;

  public static final int tv_look = 0x7f09060e;

  public static final int tv_love = 0x7f09060f;

  public static final int tv_match = 0x7f090610;

  public static final int tv_money = 0x7f090613;

  public static final int tv_more_setseal = 0x7f090616;

  public static final int tv_msg = 0x7f090617;

  public static final int tv_musicStatus = 0x7f090618;

  public static final int tv_musicTime = 0x7f090619;

  public static final int tv_musicTotal = 0x7f09061a;

  public static final int tv_my_diamond_number = 0x7f09061b;

  public static final int tv_mylocation = 0x7f09061d;

  /**
   * This field is blank and assigned 0x7f09061e. It is unrelated to tv_user_name (0x7f0906e6) and
   * to the constant name_textview.
   */
  public static final int tv_name;

  public static final int tv_net_info = 0x7f090620;

  public static final int tv_new_user = 0x7f090622;

  /**
   * This field is blank and assigned 0x7f090624. The nickname variants after it (tv_nickname_left
   * 0x7f090625 onward) are constants.
   */
  public static final int tv_nickname;

  public static final int tv_nickname_left = 0x7f090625;

  public static final int tv_nickname_novideo = 0x7f090626;

  public static final int tv_nickname_right = 0x7f090627;

  public static final int tv_nickname_video = 0x7f090629;

  /**
   * tv_num is blank (0x7f09062b), and tv_number is a separate constant (0x7f09062d).
   */
  public static final int tv_num;

  public static final int tv_number = 0x7f09062d;

  public static final int tv_ok = 0x7f09062f;

  public static final int tv_one = 0x7f090630;

  public static final int tv_one_option = 0x7f090632;

  public static final int tv_one_type = 0x7f090633;

  public static final int tv_online = 0x7f090634;

  public static final int tv_open_group = 0x7f090637;

  public static final int tv_open_sign = 0x7f090639;

  public static final int tv_open_start = 0x7f09063a;

  public static final int tv_original = 0x7f09063d;

  public static final int tv_out = 0x7f09063e;

  public static final int tv_package_size = 0x7f090640;

  public static final int tv_preview_anim = 0x7f09064d;

  public static final int tv_price = 0x7f09064e;

  public static final int tv_profit_tip = 0x7f090651;

  public static final int tv_prompt = 0x7f090654;

  public static final int tv_purchase = 0x7f090656;

  public static final int tv_reason = 0x7f090662;

  public static final int tv_recharge = 0x7f090664;

  public static final int tv_recharge_bt = 0x7f090665;

  public static final int tv_red_packet_outside_status = 0x7f090669;

  public static final int tv_red_packet_outside_title = 0x7f09066a;

  public static final int tv_red_packet_status = 0x7f09066b;

  public static final int tv_red_packet_title = 0x7f09066c;

  public static final int tv_red_packet_unit = 0x7f09066d;

  public static final int tv_red_packet_value = 0x7f09066e;

  public static final int tv_red_type = 0x7f090670;

  public static final int tv_redeemed = 0x7f090672;

  public static final int tv_remaining = 0x7f090674;

  public static final int tv_remark = 0x7f090675;

  public static final int tv_replacement = 0x7f090676;

  public static final int tv_report = 0x7f090679;

  public static final int tv_reset = 0x7f09067a;

  public static final int tv_right_bg = 0x7f09067b;

  public static final int tv_right_nickname = 0x7f09067c;

  public static final int tv_s = 0x7f09067d;

  public static final int tv_search = 0x7f090683;

  public static final int tv_selected = 0x7f090687;

  public static final int tv_send = 0x7f090688;

  public static final int tv_send_diamonds = 0x7f090689;

  /**
   * This field is blank and assigned 0x7f09068a. It follows tv_send_diamonds (0x7f090689), but the
   * next declared field, tv_show, jumps to 0x7f09069b.
   */
  public static final int tv_send_gift;

  public static final int tv_show = 0x7f09069b;

  public static final int tv_sign = 0x7f09069c;

  public static final int tv_sign_reality = 0x7f09069d;

  public static final int tv_sign_state = 0x7f09069e;

  public static final int tv_sign_vip = 0x7f0906a0;

  public static final int tv_sign_yearvip = 0x7f0906a1;

  /**
   * The silver text trio is blank and receives 0x7f0906a2 to 0x7f0906a4, the same three-step
   * pattern as bronze and gold. tv_simple_user_policy follows at 0x7f0906a5.
   */
  public static final int tv_silver_medal_age;

  public static final int tv_silver_medal_charm_value;

  public static final int tv_silver_medal_nickname;

  public static final int tv_simple_user_policy = 0x7f0906a5;

  public static final int tv_speed = 0x7f0906a7;

  public static final int tv_speed_dating = 0x7f0906a8;

  public static final int tv_speed_number = 0x7f0906a9;

  public static final int tv_telrinex_tip = 0x7f0906aa;

  public static final int tv_telrinex_title = 0x7f0906ab;

  public static final int tv_start_record = 0x7f0906ae;

  public static final int tv_state = 0x7f0906af;

  public static final int tv_subtitle = 0x7f0906b4;

  public static final int tv_tab = 0x7f0906b8;

  public static final int tv_tab_title = 0x7f0906b9;

  public static final int tv_text = 0x7f0906bc;

  public static final int tv_three = 0x7f0906bd;

  public static final int tv_three_option = 0x7f0906be;

  /**
   * tv_time is blank (0x7f0906bf). time (0x7f0904ff) and atv_time (0x7f090076) are other,
   * unrelated ids.
   */
  public static final int tv_time;

  public static final int tv_timeout = 0x7f0906c0;

  public static final int tv_timer = 0x7f0906c1;

  /**
   * tv_tip (0x7f0906c2) and tv_title (0x7f0906c5) are both blank. tv_tip_title, a constant at
   * 0x7f0906c4, sits between them.
   */
  public static final int tv_tip;

  public static final int tv_tip_title = 0x7f0906c4;

  public static final int tv_title;

  public static final int tv_top = 0x7f0906cc;

  public static final int tv_top_content = 0x7f0906cf;

  public static final int tv_top_content_diamond = 0x7f0906d0;

  /**
   * This field is blank and assigned 0x7f0906d3. That places it between tv_top_content_diamond
   * (0x7f0906d0) and tv_top_tip (0x7f0906d4).
   */
  public static final int tv_top_send_gift;

  public static final int tv_top_tip = 0x7f0906d4;

  public static final int tv_top_title = 0x7f0906d5;

  public static final int tv_two = 0x7f0906d7;

  public static final int tv_two_option = 0x7f0906d8;

  public static final int tv_two_type = 0x7f0906d9;

  public static final int tv_update_time = 0x7f0906dd;

  public static final int tv_update_tip_head = 0x7f0906de;

  public static final int tv_user_info = 0x7f0906e5;

  public static final int tv_user_name = 0x7f0906e6;

  /**
   * This field is blank and assigned 0x7f0906e7, between tv_user_name (0x7f0906e6) and tv_value
   * (0x7f0906e9). It is a different field from iv_user_num.
   */
  public static final int tv_user_num;

  public static final int tv_value = 0x7f0906e9;

  public static final int tv_version = 0x7f0906ea;

  public static final int tv_version_name = 0x7f0906eb;

  public static final int tv_video = 0x7f0906ec;

  public static final int tv_video_content = 0x7f0906ed;

  public static final int tv_vip = 0x7f0906f2;

  public static final int tv_voice_time = 0x7f0906f6;

  public static final int tv_warning_tip = 0x7f0906f8;

  public static final int tv_way = 0x7f0906fa;

  public static final int tv_ws_tip = 0x7f090703;

  public static final int txt_download_name = 0x7f090708;

  public static final int txt_push_notify_desc = 0x7f09070f;

  public static final int txt_push_notify_title = 0x7f090710;

  public static final int txt_toast_message = 0x7f090711;

  /**
   * This field is blank and assigned 0x7f090712. It falls between txt_toast_message (0x7f090711)
   * and txt_update_down_speed (0x7f090713).
   */
  public static final int txt_top_center;

  public static final int txt_update_down_speed = 0x7f090713;

  public static final int txt_update_down_time = 0x7f090714;

  public static final int txt_update_down_title = 0x7f090715;

  public static final int txt_update_notification_remaining_time = 0x7f090716;

  public static final int txt_update_notification_speed = 0x7f090717;

  public static final int txt_update_tip_feature = 0x7f090718;

  public static final int txt_update_tip_title = 0x7f090719;

  public static final int type_16_9 = 0x7f09071a;

  public static final int type_4_3 = 0x7f09071b;

  public static final int type_center_crop = 0x7f09071c;

  public static final int type_default = 0x7f09071d;

  public static final int type_match_parent = 0x7f09071e;

  public static final int type_original = 0x7f09071f;

  public static final int ucrop = 0x7f090720;

  public static final int ucrop_frame = 0x7f090721;

  public static final int ucrop_photobox = 0x7f090722;

  public static final int uel_useful_expressions_panel = 0x7f090723;

  public static final int unchecked = 0x7f090724;

  public static final int uniform = 0x7f090725;

  public static final int unlabeled = 0x7f090726;

  public static final int up = 0x7f090727;

  public static final int upate_operator = 0x7f090728;

  public static final int upate_state = 0x7f090729;

  public static final int useLogo = 0x7f09072a;

  public static final int user_recyclerview = 0x7f09072b;

  public static final int v_audio = 0x7f09072d;

  public static final int v_close = 0x7f090730;

  public static final int v_give = 0x7f090731;

  public static final int v_line = 0x7f090732;

  public static final int v_preview_gift = 0x7f090735;

  public static final int v_select = 0x7f090736;

  public static final int v_video = 0x7f090739;

  public static final int version_layout = 0x7f09073b;

  public static final int version_textview = 0x7f09073c;

  public static final int video = 0x7f09073d;

  public static final int video_line = 0x7f09073e;

  public static final int video_play_preview = 0x7f09073f;

  public static final int video_view = 0x7f090741;

  public static final int view = 0x7f090742;

  public static final int viewBorder = 0x7f090743;

  public static final int view_add = 0x7f090745;

  public static final int view_all = 0x7f090746;

  public static final int view_bg = 0x7f090749;

  public static final int view_call_answer = 0x7f09074c;

  public static final int view_center = 0x7f09074e;

  public static final int view_close = 0x7f090751;

  public static final int view_count_tag = 0x7f090752;

  public static final int view_holder_item_view_id = 0x7f090757;

  public static final int view_holder_view_id = 0x7f090758;

  public static final int view_index_tag = 0x7f090759;

  public static final int view_line = 0x7f09075e;

  public static final int view_line_split = 0x7f090761;

  public static final int view_line_top = 0x7f090762;

  public static final int view_offset_helper = 0x7f090763;

  public static final int view_online = 0x7f090764;

  public static final int view_overlay = 0x7f090765;

  public static final int view_placeholder = 0x7f090767;

  public static final int view_recharge = 0x7f090769;

  public static final int view_speed_dating = 0x7f09076b;

  public static final int view_tag = 0x7f09076c;

  /**
   * view_top_left and view_top_right are blank and get 0x7f09076f and 0x7f090771. view_topinfo, a
   * constant at 0x7f090772, follows them.
   */
  public static final int view_top_left;

  public static final int view_top_right;

  public static final int view_topinfo = 0x7f090772;

  public static final int view_video_function = 0x7f090776;

  /**
   * viewpager is blank (0x7f09077a) and is not the same id as vp2 (0x7f09077d) or vp_banner.
   */
  public static final int viewpager;

  public static final int visible = 0x7f09077b;

  public static final int vp2 = 0x7f09077d;

  public static final int vp_banner = 0x7f09077e;

  public static final int vp_emoticon = 0x7f090780;

  public static final int vp_gifts = 0x7f090781;

  public static final int widget_photo_pager = 0x7f090784;

  public static final int widget_web = 0x7f090785;

  public static final int withText = 0x7f090786;

  public static final int wrap = 0x7f090788;

  public static final int wrap_content = 0x7f090789;

  public static final int wrapper_controls = 0x7f09078a;

  public static final int wrapper_reset_rotate = 0x7f09078b;

  public static final int wrapper_rotate_by_angle = 0x7f09078c;

  /**
   * This field holds the largest value in the table, 0x7f09078d. Together with Accordion at the
   * other end, it bounds every id here to 0x7f090001–0x7f09078d.
   */
  public static final int wrapper_states = 0x7f09078d;

  // Assigned here rather than inline so that callers read them at run time instead of inlining them.
  static {
    // The static block runs once, during initialization of R$id. Each blank final declared above
    // must be assigned exactly once in it, and leaving one out or assigning one twice is a
    // compile-time error. Reading one of these fields from another class triggers that
    // initialization if it has not yet happened. Reading a literal-initialized field does not,
    // because its value is already copied into the caller. The assignments are independent
    // literals, so their order inside the block does not matter.
    chat_input = 0x7f0900c1;
    el_emoticon_panel = 0x7f090108;
    fl_image = 0x7f090135;
    gift_combo_view = 0x7f090143;
    giftview = 0x7f090144;
    imageview = 0x7f090167;
    iv_audio_sound = 0x7f090190;
    iv_avatar = 0x7f090198;
    iv_bg = 0x7f0901ad;
    // Each medal image id is exactly one below its container constant: bronze 0x7f0901b0 against
    // 0x7f0901b1, gold 0x7f0901f1 against 0x7f0901f2, and silver 0x7f090259 against 0x7f09025a.
    // Each value in this block fits between the values of the constant fields declared on either
    // side of its blank declaration.
    iv_bronze_medal = 0x7f0901b0;
    iv_game_result = 0x7f0901ec;
    iv_gift = 0x7f0901ed;
    iv_gift_group = 0x7f0901ee;
    iv_gift_image = 0x7f0901ef;
    iv_gold_medal = 0x7f0901f1;
    iv_resend = 0x7f090245;
    iv_silver_medal = 0x7f090259;
    iv_user_num = 0x7f090288;
    iv_vip_bg = 0x7f090293;
    layout_audio_msg = 0x7f0902a4;
    ll_bottom = 0x7f0902bc;
    ll_bronze = 0x7f0902bf;
    ll_gold = 0x7f0902da;
    ll_silver = 0x7f0902fd;
    mcv_coming = 0x7f090321;
    pb_image_load_state = 0x7f09034b;
    progress_status = 0x7f090375;
    rb_send_gift = 0x7f090387;
    recyclerview = 0x7f09038a;
    refreshLayout = 0x7f090396;
    rl_body = 0x7f0903b0;
    rl_item = 0x7f0903e4;
    rl_root = 0x7f090407;
    slidingTabLayout = 0x7f090480;
    svg_game = 0x7f0904b0;
    svga_audio_play = 0x7f0904ba;
    tmv_message_top_view = 0x7f09050a;
    tv_age = 0x7f090531;
    tv_at_own = 0x7f090545;
    tv_audio_time = 0x7f09054e;
    tv_bronze_medal_age = 0x7f09055f;
    tv_bronze_medal_charm_value = 0x7f090560;
    tv_bronze_medal_nickname = 0x7f090561;
    tv_charm = 0x7f090570;
    tv_content = 0x7f09057f;
    tv_contribution = 0x7f090589;
    tv_diamond = 0x7f09059a;
    tv_empty = 0x7f0905b2;
    tv_fortune = 0x7f0905c0;
    tv_gold_medal_age = 0x7f0905d1;
    tv_gold_medal_charm_value = 0x7f0905d2;
    tv_gold_medal_nickname = 0x7f0905d3;
    tv_goon_send = 0x7f0905d6;
    tv_name = 0x7f09061e;
    tv_nickname = 0x7f090624;
    tv_num = 0x7f09062b;
    tv_send_gift = 0x7f09068a;
    tv_silver_medal_age = 0x7f0906a2;
    tv_silver_medal_charm_value = 0x7f0906a3;
    tv_silver_medal_nickname = 0x7f0906a4;
    tv_time = 0x7f0906bf;
    tv_tip = 0x7f0906c2;
    tv_title = 0x7f0906c5;
    tv_top_send_gift = 0x7f0906d3;
    tv_user_num = 0x7f0906e7;
    txt_top_center = 0x7f090712;
    view_top_left = 0x7f09076f;
    view_top_right = 0x7f090771;
    // viewpager is the last assignment. Once it runs, every blank final in the class holds its
    // value.
    viewpager = 0x7f09077a;
  }

  /**
   * The empty private constructor blocks instantiation from outside, and because the class is
   * final no subclass can reach it. Nothing inside the class calls it either.
   */
  private R$id() {}
}
