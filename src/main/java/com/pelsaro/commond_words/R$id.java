/*
 * Holds a flat table of named int constants so that other code can refer to each identifier by a
 * readable name instead of a raw number. The class is final and its constructor private, so it
 * only ever carries constants and never has instances or subclasses. Each field is a public static
 * final int set from a literal, which makes it a compile-time constant. The Java compiler
 * therefore copies the value into every class that reads it, so changing a number here reaches
 * those classes only after they are recompiled too.
 */
package com.pelsaro.commond_words;

/**
 * The class has no instance fields and no methods, only static constants and one private
 * constructor. Reading any member needs no setup and no call order, and there is no shared mutable
 * state to guard.
 */
public final class R$id {
  /**
   * Fields are listed largely in code-point order of their names. Uppercase letters sort before
   * lowercase, so names such as Accordion, BLOCK and BOTTOM come before Background2Foreground and
   * every all-lowercase name. Keeping new entries in this order keeps the list easy to scan.
   */
  public static final int Accordion = 0x7f080001;
  
  public static final int BLOCK = 0x7f080002;
  
  public static final int BOTH = 0x7f080003;
  
  /**
   * Java names are case-sensitive, so BOTTOM and the lowercase bottom further down are two
   * separate constants with different values: 0x7f080004 here against 0x7f080094 there. Code that
   * picks the wrong spelling still compiles and silently gets the other number.
   */
  public static final int BOTTOM = 0x7f080004;
  
  public static final int Background2Foreground = 0x7f080005;
  
  public static final int Backward = 0x7f080006;
  
  /**
   * Values here step by one from name to name, but not without breaks. Backward is 0x7f080006 and
   * CubeIn is 0x7f080008, so no field in this class holds 0x7f080007. Code should compare against
   * the named constant and never assume the next name is the previous value plus one.
   */
  public static final int CubeIn = 0x7f080008;
  
  public static final int Default = 0x7f080009;
  
  public static final int DepthPage = 0x7f08000a;
  
  public static final int Fade = 0x7f08000c;
  
  public static final int FixedBehind = 0x7f08000d;
  
  public static final int FixedFront = 0x7f08000e;
  
  public static final int FlipHorizontal = 0x7f08000f;
  
  public static final int FlipPage = 0x7f080010;
  
  public static final int Foreground2Background = 0x7f080011;
  
  public static final int Forward = 0x7f080012;
  
  public static final int Full = 0x7f080013;
  
  public static final int Half = 0x7f080014;
  
  /**
   * LEFT (0x7f080015) and the lowercase left (0x7f0802aa) are distinct constants, like the other
   * uppercase and lowercase pairs in this class. An equality test against one never matches the
   * other.
   */
  public static final int LEFT = 0x7f080015;
  
  public static final int MatchLayout = 0x7f080017;
  
  /**
   * NONE is 0x7f080018, while the lowercase none is 0x7f08033b. The two are not interchangeable,
   * even though the names differ only in case.
   */
  public static final int NONE = 0x7f080018;
  
  /**
   * NORMAL (0x7f080019) and normal (0x7f08033c) likewise hold different numbers. Any lookup has to
   * use the exact spelling the caller was built against.
   */
  public static final int NORMAL = 0x7f080019;
  
  /**
   * RIGHT is 0x7f08001a and right is 0x7f080399, another pair that differs only by case.
   */
  public static final int RIGHT = 0x7f08001a;
  
  public static final int RotateDown = 0x7f08001b;
  
  public static final int RotateUp = 0x7f08001c;
  
  public static final int SELECT = 0x7f08001d;
  
  public static final int Scale = 0x7f080020;
  
  public static final int Stack = 0x7f080021;
  
  /**
   * TOP (0x7f080022) and top (0x7f080511) form the last of the uppercase and lowercase pairs for
   * the four edges. The gap between their values is 0x4ef, which shows that the order of
   * declaration decides the number, not the word itself.
   */
  public static final int TOP = 0x7f080022;
  
  public static final int TRIANGLE = 0x7f080023;
  
  public static final int Tablet = 0x7f080024;
  
  public static final int Translate = 0x7f080025;
  
  public static final int ZoomIn = 0x7f080026;
  
  public static final int ZoomOut = 0x7f080027;
  
  public static final int ZoomOutSlide = 0x7f080028;
  
  /**
   * This entry opens a run of accessibility-named constants. Its value, 0x7f080029, sits just
   * below the numbered series that follows.
   */
  public static final int accessibility_action_clickable_span = 0x7f080029;
  
  /**
   * The numbered series runs from 0 to 31, which makes 32 constants. Their values run without a
   * break from 0x7f08002a for _0 to 0x7f080049 for _9, and 0x49 - 0x2a + 1 = 32 confirms there is
   * no gap.
   */
  public static final int accessibility_custom_action_0 = 0x7f08002a;
  
  /**
   * The series is sorted as text, not as numbers, so _10 to _19 sit between _1 and _2. For
   * example, _1 is 0x7f08002b and _10 is 0x7f08002c, right after it. Code that builds one of these
   * values with arithmetic such as base + n would get the wrong constant, so each one must be
   * named.
   */
  public static final int accessibility_custom_action_1 = 0x7f08002b;
  
  public static final int accessibility_custom_action_10 = 0x7f08002c;
  
  public static final int accessibility_custom_action_11 = 0x7f08002d;
  
  public static final int accessibility_custom_action_12 = 0x7f08002e;
  
  public static final int accessibility_custom_action_13 = 0x7f08002f;
  
  public static final int accessibility_custom_action_14 = 0x7f080030;
  
  public static final int accessibility_custom_action_15 = 0x7f080031;
  
  public static final int accessibility_custom_action_16 = 0x7f080032;
  
  public static final int accessibility_custom_action_17 = 0x7f080033;
  
  public static final int accessibility_custom_action_18 = 0x7f080034;
  
  public static final int accessibility_custom_action_19 = 0x7f080035;
  
  /**
   * _2 is 0x7f080036. It lands 11 above _1 (0x7f08002b) because _1 and the ten entries _10 to _19
   * take the values in between.
   */
  public static final int accessibility_custom_action_2 = 0x7f080036;
  
  public static final int accessibility_custom_action_20 = 0x7f080037;
  
  public static final int accessibility_custom_action_21 = 0x7f080038;
  
  public static final int accessibility_custom_action_22 = 0x7f080039;
  
  public static final int accessibility_custom_action_23 = 0x7f08003a;
  
  public static final int accessibility_custom_action_24 = 0x7f08003b;
  
  public static final int accessibility_custom_action_25 = 0x7f08003c;
  
  public static final int accessibility_custom_action_26 = 0x7f08003d;
  
  public static final int accessibility_custom_action_27 = 0x7f08003e;
  
  public static final int accessibility_custom_action_28 = 0x7f08003f;
  
  public static final int accessibility_custom_action_29 = 0x7f080040;
  
  /**
   * _3 is followed by _30 and _31 before _4, so _3 is 0x7f080041, _30 is 0x7f080042 and _4 is
   * 0x7f080044.
   */
  public static final int accessibility_custom_action_3 = 0x7f080041;
  
  public static final int accessibility_custom_action_30 = 0x7f080042;
  
  public static final int accessibility_custom_action_31 = 0x7f080043;
  
  public static final int accessibility_custom_action_4 = 0x7f080044;
  
  public static final int accessibility_custom_action_5 = 0x7f080045;
  
  public static final int accessibility_custom_action_6 = 0x7f080046;
  
  public static final int accessibility_custom_action_7 = 0x7f080047;
  
  public static final int accessibility_custom_action_8 = 0x7f080048;
  
  /**
   * _9 closes the series at 0x7f080049. The next name, acl_container, takes 0x7f08004a without a
   * gap.
   */
  public static final int accessibility_custom_action_9 = 0x7f080049;
  
  public static final int acl_container = 0x7f08004a;
  
  /**
   * action comes before action0 because a name that is a prefix of another sorts first. Their
   * values are 0x7f08004b and 0x7f08004c.
   */
  public static final int action = 0x7f08004b;
  
  public static final int action0 = 0x7f08004c;
  
  /**
   * The action_bar family runs in sequence from 0x7f08004d for action_bar to 0x7f080053 for
   * action_bar_title. This is seven consecutive values, in the same order as the names.
   */
  public static final int action_bar = 0x7f08004d;
  
  public static final int action_bar_activity_content = 0x7f08004e;
  
  public static final int action_bar_container = 0x7f08004f;
  
  public static final int action_bar_root = 0x7f080050;
  
  public static final int action_bar_spinner = 0x7f080051;
  
  public static final int action_bar_subtitle = 0x7f080052;
  
  public static final int action_bar_title = 0x7f080053;
  
  public static final int action_container = 0x7f080054;
  
  public static final int action_context_bar = 0x7f080055;
  
  public static final int action_divider = 0x7f080056;
  
  public static final int action_image = 0x7f080057;
  
  public static final int action_menu_divider = 0x7f080058;
  
  public static final int action_menu_presenter = 0x7f080059;
  
  public static final int action_mode_bar = 0x7f08005a;
  
  public static final int action_mode_bar_stub = 0x7f08005b;
  
  public static final int action_mode_close_button = 0x7f08005c;
  
  public static final int action_text = 0x7f08005d;
  
  public static final int actions = 0x7f08005e;
  
  public static final int activity_chooser_view_content = 0x7f08005f;
  
  public static final int add = 0x7f080060;
  
  public static final int aiv_avatar = 0x7f080061;
  
  public static final int alertTitle = 0x7f080062;
  
  public static final int all_et_content_container = 0x7f080065;
  
  public static final int allsize_textview = 0x7f080067;
  
  public static final int always = 0x7f080068;
  
  public static final int ansenLinearLayout_container = 0x7f080069;
  
  public static final int appsize_textview = 0x7f08006b;
  
  public static final int arl_svga_container = 0x7f08006c;
  
  public static final int async = 0x7f08006d;
  
  public static final int atv_age = 0x7f08006f;
  
  public static final int atv_center = 0x7f080070;
  
  /**
   * atv_common_words is one of the few names built on the words this package's own name uses, and
   * other layouts can use it as the key for that text view. Its value, 0x7f080071, lies inside the
   * atv_ run from 0x7f08006f to 0x7f080079.
   */
  public static final int atv_common_words = 0x7f080071;
  
  public static final int atv_contribute = 0x7f080072;
  
  public static final int atv_left = 0x7f080073;
  
  public static final int atv_name = 0x7f080074;
  
  public static final int atv_right = 0x7f080075;
  
  public static final int atv_time = 0x7f080076;
  
  /**
   * atv_useful_expressions (0x7f080077) sorts before atv_useful_expressions_more (0x7f080078)
   * because it is a prefix of that name. The two stay separate ids, so code that finds one view
   * does not find the other.
   */
  public static final int atv_useful_expressions = 0x7f080077;
  
  public static final int atv_useful_expressions_more = 0x7f080078;
  
  public static final int atv_vip = 0x7f080079;
  
  public static final int auto = 0x7f080089;
  
  public static final int back = 0x7f08008a;
  
  public static final int barrage_view_holder = 0x7f08008c;
  
  public static final int beginning = 0x7f08008e;
  
  public static final int bevel = 0x7f08008f;
  
  public static final int bg_root = 0x7f080090;
  
  public static final int big_video_view_container = 0x7f080091;
  
  public static final int bl_tr = 0x7f080092;
  
  public static final int blocking = 0x7f080093;
  
  /**
   * This lowercase bottom is a separate constant from the uppercase BOTTOM near the top of the
   * class. Confusing the two gives a valid but different int.
   */
  public static final int bottom = 0x7f080094;
  
  /**
   * bottomLine (0x7f080095) sorts before bottom_line (0x7f080096) because 'L' has a lower code
   * point than '_'. These are two unrelated constants whose names only look alike.
   */
  public static final int bottomLine = 0x7f080095;
  
  public static final int bottom_line = 0x7f080096;
  
  public static final int bottom_top = 0x7f080098;
  
  public static final int br_tl = 0x7f080099;
  
  public static final int btnCheck = 0x7f08009a;
  
  public static final int btnOk = 0x7f08009b;
  
  public static final int btn_camera_pop_album = 0x7f08009c;
  
  public static final int btn_camera_pop_camera = 0x7f08009d;
  
  public static final int btn_camera_pop_cancel = 0x7f08009e;
  
  public static final int btn_camera_pop_normal = 0x7f08009f;
  
  public static final int btn_cancel = 0x7f0800a0;
  
  public static final int btn_commit = 0x7f0800a2;
  
  public static final int btn_finish = 0x7f0800a3;
  
  public static final int btn_network_error = 0x7f0800a4;
  
  public static final int btn_top_left = 0x7f0800a7;
  
  public static final int btn_top_right = 2131296424;
  
  public static final int btn_update_down_install = 0x7f0800a9;
  
  public static final int btn_update_tip_ignore = 0x7f0800aa;
  
  public static final int btn_update_tip_update = 0x7f0800ab;
  
  public static final int btn_voice = 0x7f0800ac;
  
  public static final int buttonPanel = 0x7f0800ad;
  
  public static final int cameraView = 0x7f0800af;
  
  public static final int cancel_action = 0x7f0800b1;
  
  public static final int cancel_bg = 0x7f0800b2;
  
  public static final int cancel_imageview = 0x7f0800b3;
  
  public static final int capture_layout = 0x7f0800b4;
  
  public static final int category_header = 0x7f0800b5;
  
  public static final int category_main_container = 0x7f0800b6;
  
  public static final int cb_original = 0x7f0800b7;
  
  /**
   * center, centerCrop, centerInside and center_follow hold consecutive values from 0x7f0800b8 to
   * 0x7f0800bb. camelCase suffixes sort before the underscore suffix for the same reason as with
   * bottomLine.
   */
  public static final int center = 0x7f0800b8;
  
  public static final int centerCrop = 0x7f0800b9;
  
  public static final int centerInside = 0x7f0800ba;
  
  public static final int center_follow = 0x7f0800bb;
  
  public static final int charm = 0x7f0800bf;
  
  public static final int chat = 0x7f0800c0;
  
  public static final int chat_input = 0x7f0800c1;
  
  public static final int check = 0x7f0800c2;
  
  public static final int checkbox = 0x7f0800c3;
  
  public static final int checked = 0x7f0800c4;
  
  public static final int chronometer = 0x7f0800c5;
  
  public static final int circularProgressBar = 0x7f0800c6;
  
  public static final int circular_bubble = 0x7f0800c7;
  
  public static final int cl_avatar = 0x7f0800c8;
  
  public static final int cl_gift = 0x7f0800ca;
  
  public static final int cl_guard = 0x7f0800cb;
  
  public static final int clamp = 0x7f0800d0;
  
  public static final int classicsfooter = 0x7f0800d1;
  
  public static final int clipview = 0x7f0800d4;
  
  public static final int collapseActionView = 0x7f0800d5;
  
  /**
   * container, content, contentPanel and content_layout hold close values: 0x7f0800d7, 0x7f0800d8,
   * 0x7f0800d9 and 0x7f0800da. A typo between these names still compiles, so an id mix-up shows
   * only at run time.
   */
  public static final int container = 0x7f0800d7;
  
  public static final int content = 0x7f0800d8;
  
  public static final int contentPanel = 0x7f0800d9;
  
  public static final int content_layout = 0x7f0800da;
  
  public static final int content_textview = 0x7f0800db;
  
  public static final int controls_shadow = 0x7f0800dd;
  
  public static final int controls_wrapper = 0x7f0800de;
  
  public static final int coordinator = 0x7f0800df;
  
  public static final int cpb_countdown = 0x7f0800e1;
  
  public static final int cpi = 0x7f0800e2;
  
  public static final int custom = 0x7f0800e5;
  
  public static final int customPanel = 0x7f0800e6;
  
  public static final int cwebview_main = 0x7f0800e7;
  
  public static final int daimajia_slider_image = 0x7f0800e8;
  
  public static final int daimajia_slider_viewpager = 0x7f0800e9;
  
  public static final int decelerate = 0x7f0800ea;
  
  public static final int decor_content_parent = 0x7f0800eb;
  
  public static final int default_activity_button = 0x7f0800ec;
  
  public static final int default_bottom_left_indicator = 0x7f0800ed;
  
  public static final int default_bottom_right_indicator = 0x7f0800ee;
  
  public static final int default_center_bottom_indicator = 0x7f0800ef;
  
  public static final int default_center_top_indicator = 0x7f0800f0;
  
  public static final int default_center_top_left_indicator = 0x7f0800f1;
  
  public static final int default_center_top_right_indicator = 0x7f0800f2;
  
  public static final int default_fortune = 0x7f0800f3;
  
  public static final int description = 0x7f0800f4;
  
  public static final int description_layout = 0x7f0800f5;
  
  public static final int design_bottom_sheet = 0x7f0800f6;
  
  public static final int design_menu_item_action_area = 0x7f0800f7;
  
  public static final int design_menu_item_action_area_stub = 0x7f0800f8;
  
  public static final int design_menu_item_text = 0x7f0800f9;
  
  public static final int design_navigation_view = 0x7f0800fa;
  
  public static final int dialog_button = 0x7f0800fb;
  
  public static final int dialog_view_bg = 0x7f0800fc;
  
  public static final int dialog_window_background = 0x7f0800fd;
  
  public static final int disable = 0x7f080100;
  
  public static final int disableHome = 0x7f080101;
  
  public static final int disposable = 0x7f080102;
  
  public static final int divider = 0x7f080103;
  
  public static final int download_info_progress = 0x7f080104;
  
  public static final int dynamic = 0x7f080105;
  
  public static final int edit = 0x7f080106;
  
  public static final int edit_query = 0x7f080107;
  
  public static final int el_emoticon_panel = 0x7f080108;
  
  public static final int enable_service_text = 0x7f080109;
  
  /**
   * end (0x7f08010a) and end_padder (0x7f08010b) follow the rule that a name sorts directly before
   * any longer name it is a prefix of.
   */
  public static final int end = 0x7f08010a;
  
  public static final int end_padder = 0x7f08010b;
  
  public static final int et_content = 0x7f080110;
  
  public static final int et_diamond = 0x7f080111;
  
  public static final int et_explain = 0x7f080112;
  
  public static final int et_invitation_code = 0x7f080115;
  
  public static final int et_monologue = 0x7f080116;
  
  public static final int et_nickname = 0x7f080118;
  
  public static final int et_number = 0x7f080119;
  
  public static final int expand_activities_button = 0x7f08011d;
  
  public static final int expanded_menu = 0x7f08011e;
  
  /**
   * family, fill, fillCenter, fillEnd and fillStart run from 0x7f08011f to 0x7f080123, again in
   * name order.
   */
  public static final int family = 0x7f08011f;
  
  public static final int fill = 0x7f080120;
  
  public static final int fillCenter = 0x7f080121;
  
  public static final int fillEnd = 0x7f080122;
  
  public static final int fillStart = 0x7f080123;
  
  public static final int filled = 0x7f080126;
  
  public static final int first_image = 0x7f080127;
  
  public static final int fitBottomStart = 0x7f080128;
  
  /**
   * The fit family runs fitBottomStart, fitCenter, fitEnd, fitStart and fitXY, from 0x7f080128 to
   * 0x7f08012c. fitXY comes last because 'X' sorts after 'S'.
   */
  public static final int fitCenter = 0x7f080129;
  
  public static final int fitEnd = 0x7f08012a;
  
  public static final int fitStart = 0x7f08012b;
  
  public static final int fitXY = 0x7f08012c;
  
  public static final int fixed = 0x7f08012d;
  
  public static final int fl_ad = 0x7f08012e;
  
  public static final int fl_ad_banner = 0x7f08012f;
  
  public static final int fl_ring_gift = 0x7f080136;
  
  public static final int focusCrop = 0x7f080138;
  
  public static final int folder_list = 0x7f08013a;
  
  public static final int follow = 0x7f08013b;
  
  public static final int follow_center = 0x7f08013c;
  
  public static final int follow_placeholder = 0x7f08013d;
  
  public static final int forever = 0x7f08013e;
  
  public static final int front = 0x7f08013f;
  
  public static final int ghost_view = 0x7f080141;
  
  public static final int ghost_view_holder = 0x7f080142;
  
  public static final int gift_combo_view = 0x7f080143;
  
  public static final int giftview = 0x7f080144;
  
  public static final int glide_custom_view_target_tag = 0x7f080145;
  
  public static final int gone = 0x7f080146;
  
  public static final int group = 0x7f080147;
  
  public static final int group_divider = 0x7f080148;
  
  public static final int gv_more_panel = 0x7f08014a;
  
  public static final int hms_message_text = 0x7f08014c;
  
  public static final int hms_progress_bar = 0x7f08014d;
  
  public static final int hms_progress_text = 0x7f08014e;
  
  public static final int hollow = 0x7f08014f;
  
  public static final int home = 0x7f080150;
  
  public static final int homeAsUp = 0x7f080151;
  
  public static final int horizontalProgressBar = 0x7f080152;
  
  public static final int horizontal_view_age = 0x7f080153;
  
  public static final int html_content = 0x7f080155;
  
  public static final int html_title = 0x7f080156;
  
  public static final int htv_content = 0x7f080157;
  
  public static final int ib_delete = 0x7f080158;
  
  public static final int icon = 0x7f080159;
  
  public static final int icon_group = 0x7f08015a;
  
  public static final int id_recycler = 0x7f08015b;
  
  public static final int ifRoom = 0x7f08015c;
  
  /**
   * image (0x7f08015d) is separate from imageStatus (0x7f08015e) and from the image_ names after
   * it. Each of these is its own key.
   */
  public static final int image = 0x7f08015d;
  
  public static final int imageStatus = 0x7f08015e;
  
  public static final int image_flash = 0x7f08015f;
  
  public static final int image_preview = 0x7f080160;
  
  public static final int image_switch = 0x7f080161;
  
  public static final int image_view_crop = 0x7f080162;
  
  public static final int image_view_logo = 0x7f080163;
  
  public static final int image_view_state_aspect_ratio = 0x7f080164;
  
  public static final int image_view_state_rotate = 0x7f080165;
  
  public static final int image_view_state_scale = 0x7f080166;
  
  public static final int img_icon = 0x7f08016c;
  
  public static final int img_push_notify_avatar = 0x7f08016f;
  
  public static final int incompressible = 0x7f080172;
  
  public static final int indicator_arrow = 0x7f080173;
  
  public static final int indicator_container = 0x7f080174;
  
  public static final int info = 0x7f080175;
  
  public static final int invisible = 0x7f080176;
  
  public static final int isb_progress = 0x7f080177;
  
  public static final int italic = 0x7f080178;
  
  public static final int item_touch_helper_previous_elevation = 0x7f080179;
  
  public static final int item_view = 0x7f08017a;
  
  public static final int iv = 0x7f08017b;
  
  public static final int ivArrow = 0x7f08017c;
  
  public static final int ivImage = 0x7f08017d;
  
  public static final int ivLeftShow = 0x7f08017e;
  
  public static final int ivPicture = 0x7f08017f;
  
  public static final int ivPlay = 0x7f080180;
  
  public static final int iv_ad_close = 0x7f080182;
  
  public static final int iv_advertising = 0x7f080183;
  
  public static final int iv_all_avatar = 0x7f080186;
  
  public static final int iv_anchor_narrow = 0x7f080187;
  
  public static final int iv_audio = 0x7f08018c;
  
  public static final int iv_auth = 0x7f080192;
  
  public static final int iv_auth_novideo = 0x7f080193;
  
  public static final int iv_auth_video = 0x7f080197;
  
  /**
   * iv_avatar is 0x7f080198, and iv_avatar1 to iv_avatar5 take the next five values in order,
   * 0x7f080199 to 0x7f08019d. iv_avatar_add then follows at 0x7f08019e, because '_' sorts after
   * every digit.
   */
  public static final int iv_avatar = 0x7f080198;
  
  public static final int iv_avatar1 = 0x7f080199;
  
  public static final int iv_avatar2 = 0x7f08019a;
  
  public static final int iv_avatar3 = 0x7f08019b;
  
  public static final int iv_avatar4 = 0x7f08019c;
  
  public static final int iv_avatar5 = 0x7f08019d;
  
  public static final int iv_avatar_add = 0x7f08019e;
  
  public static final int iv_avatar_bg = 0x7f08019f;
  
  public static final int iv_avatar_bottom = 0x7f0801a0;
  
  public static final int iv_avatar_left = 0x7f0801a1;
  
  public static final int iv_avatar_novideo = 0x7f0801a6;
  
  public static final int iv_avatar_right = 0x7f0801a8;
  
  public static final int iv_avatar_video = 0x7f0801a9;
  
  public static final int iv_back = 0x7f0801aa;
  
  public static final int iv_bg = 0x7f0801ad;
  
  public static final int iv_bg_launcher = 0x7f0801ae;
  
  public static final int iv_big_avatar = 0x7f0801af;
  
  public static final int iv_bt = 0x7f0801b2;
  
  public static final int iv_bt_img = 0x7f0801b3;
  
  public static final int iv_btn = 0x7f0801b4;
  
  /**
   * iv_call (0x7f0801b5) comes before iv_call_audio (0x7f0801b6) and iv_call_video (0x7f0801b7),
   * so the base name takes the lowest of the three values.
   */
  public static final int iv_call = 0x7f0801b5;
  
  public static final int iv_call_audio = 0x7f0801b6;
  
  public static final int iv_call_video = 0x7f0801b7;
  
  public static final int iv_camera = 0x7f0801b8;
  
  public static final int iv_camera_localsetting = 0x7f0801b9;
  
  public static final int iv_center = 0x7f0801ba;
  
  public static final int iv_check = 0x7f0801c1;
  
  public static final int iv_choose = 0x7f0801c3;
  
  public static final int iv_close = 0x7f0801c5;
  
  public static final int iv_confirm = 0x7f0801c8;
  
  public static final int iv_container = 0x7f0801c9;
  
  public static final int iv_cover_small = 0x7f0801ca;
  
  public static final int iv_dating = 0x7f0801ce;
  
  public static final int iv_describe = 0x7f0801d1;
  
  public static final int iv_details = 0x7f0801d2;
  
  public static final int iv_dialog_close = 0x7f0801d3;
  
  public static final int iv_dialog_narrow = 0x7f0801d4;
  
  public static final int iv_dialog_narrow_video = 0x7f0801d5;
  
  public static final int iv_diamond_top = 0x7f0801d6;
  
  public static final int iv_diamonds = 0x7f0801d7;
  
  public static final int iv_dot = 0x7f0801d9;
  
  public static final int iv_emoticon = 0x7f0801de;
  
  public static final int iv_empty = 0x7f0801df;
  
  public static final int iv_exchange_location = 0x7f0801e2;
  
  public static final int iv_exchange_wechat = 0x7f0801e3;
  
  public static final int iv_expired = 0x7f0801e4;
  
  public static final int iv_five = 0x7f0801e5;
  
  public static final int iv_float_cover_small = 0x7f0801e6;
  
  public static final int iv_follow_left = 0x7f0801e8;
  
  public static final int iv_follow_right = 0x7f0801e9;
  
  public static final int iv_fortune = 0x7f0801ea;
  
  public static final int iv_four = 0x7f0801eb;
  
  public static final int iv_gift = 0x7f0801ed;
  
  public static final int iv_gold_medal_container = 0x7f0801f2;
  
  public static final int iv_guard_avatar = 0x7f0801f4;
  
  public static final int iv_hang_up = 0x7f0801f5;
  
  public static final int iv_hang_up_video = 0x7f0801f6;
  
  public static final int iv_head = 0x7f0801f7;
  
  public static final int iv_heart = 0x7f0801f8;
  
  public static final int iv_icon = 0x7f0801fb;
  
  public static final int iv_image = 0x7f0801fe;
  
  public static final int iv_img = 0x7f080200;
  
  public static final int iv_jiao = 0x7f080202;
  
  public static final int iv_laba = 0x7f080203;
  
  public static final int iv_left = 0x7f080206;
  
  public static final int iv_left_avatar = 0x7f080207;
  
  public static final int iv_left_one = 0x7f080208;
  
  public static final int iv_left_two = 0x7f080209;
  
  public static final int iv_level_background = 0x7f08020a;
  
  public static final int iv_level_icon = 0x7f08020b;
  
  public static final int iv_mark = 0x7f080210;
  
  public static final int iv_mute_audio = 0x7f080215;
  
  public static final int iv_mute_video = 0x7f080216;
  
  public static final int iv_noble = 0x7f08021a;
  
  public static final int iv_noble_novideo = 0x7f08021b;
  
  public static final int iv_one = 0x7f08021f;
  
  public static final int iv_one_tip = 0x7f080221;
  
  public static final int iv_open = 0x7f080224;
  
  public static final int iv_open_bg = 0x7f080225;
  
  public static final int iv_person_auth = 0x7f08022c;
  
  public static final int iv_photo = 0x7f080230;
  
  public static final int iv_play = 0x7f080232;
  
  public static final int iv_prompt = 0x7f080233;
  
  public static final int iv_readed = 0x7f080237;
  
  public static final int iv_realname = 0x7f08023a;
  
  public static final int iv_realname_left = 0x7f08023b;
  
  public static final int iv_realname_novideo = 0x7f08023c;
  
  public static final int iv_realname_right = 0x7f08023d;
  
  public static final int iv_record = 0x7f080240;
  
  public static final int iv_record_start_pause = 0x7f080241;
  
  public static final int iv_red_bao = 0x7f080242;
  
  public static final int iv_resend = 0x7f080245;
  
  public static final int iv_right_avatar = 0x7f080247;
  
  public static final int iv_right_one = 0x7f08024a;
  
  public static final int iv_right_two = 0x7f08024b;
  
  public static final int iv_ring = 0x7f08024c;
  
  public static final int iv_select = 0x7f08024e;
  
  public static final int iv_select_bg = 0x7f08024f;
  
  public static final int iv_shade = 0x7f080251;
  
  public static final int iv_show_bottom = 0x7f080253;
  
  public static final int iv_sign_in = 0x7f080254;
  
  public static final int iv_sign_overdue = 0x7f080255;
  
  public static final int iv_sign_tag = 0x7f080256;
  
  public static final int iv_silence_video = 0x7f080258;
  
  public static final int iv_small = 0x7f08025c;
  
  public static final int iv_small_avatar = 0x7f08025d;
  
  public static final int iv_small_close = 0x7f08025e;
  
  public static final int iv_speaker = 0x7f08025f;
  
  public static final int iv_speed_bg = 0x7f080260;
  
  public static final int iv_switch_camera = 0x7f080266;
  
  public static final int iv_tab_bottom_icon = 0x7f080267;
  
  public static final int iv_tab_icon = 0x7f080268;
  
  public static final int iv_tag = 0x7f080269;
  
  public static final int iv_three = 0x7f08026b;
  
  public static final int iv_thumb = 0x7f08026c;
  
  public static final int iv_tip = 0x7f08026d;
  
  public static final int iv_tippopu_close = 0x7f08026e;
  
  public static final int iv_title = 0x7f08026f;
  
  public static final int iv_to_left = 0x7f080273;
  
  public static final int iv_to_right = 0x7f080274;
  
  public static final int iv_top = 0x7f080275;
  
  public static final int iv_top_back = 0x7f080276;
  
  public static final int iv_top_center = 0x7f080279;
  
  public static final int iv_top_container = 0x7f08027a;
  
  public static final int iv_top_image = 0x7f08027b;
  
  public static final int iv_top_img = 0x7f08027c;
  
  public static final int iv_top_left = 2131296893;
  
  public static final int iv_top_right = 0x7f08027e;
  
  public static final int iv_two = 0x7f080280;
  
  public static final int iv_two_tip = 0x7f080281;
  
  public static final int iv_user_avatar = 0x7f080286;
  
  public static final int iv_value = 0x7f080289;
  
  public static final int iv_video = 0x7f08028b;
  
  public static final int iv_voice = 0x7f080294;
  
  public static final int iv_voice_level = 0x7f080295;
  
  public static final int iv_warn = 0x7f080297;
  
  public static final int iv_youhui = 0x7f08029d;
  
  public static final int iv_yuan = 0x7f08029e;
  
  public static final int keyboard_layout = 0x7f0802a0;
  
  public static final int labeled = 0x7f0802a1;
  
  public static final int largeLabel = 0x7f0802a2;
  
  public static final int layout_aspect_ratio = 0x7f0802a3;
  
  public static final int layout_audio_msg = 0x7f0802a4;
  
  public static final int layout_custom_toast = 0x7f0802a5;
  
  public static final int layout_rotate_wheel = 0x7f0802a6;
  
  public static final int layout_scale_wheel = 0x7f0802a7;
  
  public static final int layout_title = 0x7f0802a8;
  
  public static final int left = 0x7f0802aa;
  
  public static final int left_back = 0x7f0802ab;
  
  public static final int left_right = 0x7f0802ac;
  
  public static final int line = 0x7f0802ae;
  
  /**
   * line1 is 0x7f0802af and line3 is 0x7f0802b0. No constant named line2 appears between them.
   */
  public static final int line1 = 0x7f0802af;
  
  public static final int line3 = 0x7f0802b0;
  
  public static final int listMode = 0x7f0802b1;
  
  public static final int list_item = 0x7f0802b2;
  
  public static final int live = 0x7f0802b3;
  
  public static final int ll_accost = 0x7f0802b4;
  
  public static final int ll_all = 0x7f0802b6;
  
  public static final int ll_answer = 0x7f0802b8;
  
  public static final int ll_avatar = 0x7f0802bb;
  
  public static final int ll_bottom = 0x7f0802bc;
  
  public static final int ll_bt = 0x7f0802c0;
  
  public static final int ll_btn = 0x7f0802c1;
  
  public static final int ll_call = 0x7f0802c2;
  
  public static final int ll_jallalix = 0x7f0802c5;
  
  public static final int ll_click_audio = 0x7f0802c6;
  
  public static final int ll_confirm = 0x7f0802c7;
  
  public static final int ll_content = 0x7f0802c8;
  
  public static final int ll_debug = 0x7f0802ce;
  
  public static final int ll_diamond = 0x7f0802cf;
  
  public static final int ll_diamond_top = 0x7f0802d0;
  
  public static final int ll_diamonds = 0x7f0802d1;
  
  public static final int ll_five = 0x7f0802d4;
  
  public static final int ll_four = 0x7f0802d5;
  
  public static final int ll_function = 0x7f0802d6;
  
  public static final int ll_gift_info = 0x7f0802d8;
  
  public static final int ll_gift_parent = 0x7f0802d9;
  
  public static final int ll_info = 0x7f0802dd;
  
  public static final int ll_info_right = 0x7f0802de;
  
  public static final int ll_input = 0x7f0802df;
  
  public static final int ll_item = 0x7f0802e0;
  
  public static final int ll_location = 0x7f0802e2;
  
  public static final int ll_msg_container = 0x7f0802e7;
  
  public static final int ll_nickname = 0x7f0802ec;
  
  public static final int ll_nickname_novideo = 0x7f0802ed;
  
  public static final int ll_nickname_video = 0x7f0802ee;
  
  public static final int ll_number = 0x7f0802f0;
  
  public static final int ll_one = 0x7f0802f1;
  
  public static final int ll_options = 0x7f0802f4;
  
  public static final int ll_phone_permission = 0x7f0802f7;
  
  public static final int ll_right = 0x7f0802fb;
  
  public static final int ll_root = 0x7f0802fc;
  
  public static final int ll_tap = 0x7f0802ff;
  
  public static final int ll_three = 0x7f080300;
  
  public static final int ll_time = 0x7f080301;
  
  public static final int ll_top = 0x7f080305;
  
  public static final int ll_top_menu = 0x7f080306;
  
  public static final int ll_two = 0x7f080308;
  
  public static final int ll_video_info = 0x7f08030b;
  
  public static final int ll_viewgroup = 0x7f08030c;
  
  public static final int ll_vip_top = 0x7f08030d;
  
  public static final int ll_voice = 0x7f08030e;
  
  public static final int ll_wait_info = 0x7f080310;
  
  public static final int ll_wait_info_novideo = 0x7f080311;
  
  public static final int loading = 0x7f080313;
  
  public static final int loading_bar = 0x7f080314;
  
  public static final int loading_view = 0x7f080315;
  
  public static final int lock = 0x7f080316;
  
  public static final int longImg = 0x7f080317;
  
  public static final int lv_fortune = 0x7f08031a;
  
  public static final int masked = 0x7f08031c;
  
  public static final int media_actions = 0x7f080322;
  
  public static final int menu_crop = 0x7f080323;
  
  public static final int menu_loader = 0x7f080325;
  
  public static final int message = 0x7f080327;
  
  public static final int middle = 0x7f080328;
  
  public static final int mini = 0x7f08032a;
  
  public static final int mini_content_protection = 0x7f08032b;
  
  public static final int mirror = 0x7f08032c;
  
  public static final int miter = 0x7f08032d;
  
  public static final int mixed = 0x7f08032e;
  
  public static final int monospace = 0x7f08032f;
  
  public static final int mtrl_child_content_container = 0x7f080330;
  
  public static final int mtrl_internal_children_alpha_tag = 0x7f080331;
  
  public static final int mtv_gift_num = 0x7f080332;
  
  public static final int multiply = 0x7f080333;
  
  public static final int musicSeekBar = 0x7f080334;
  
  public static final int name_layout = 0x7f080335;
  
  public static final int name_textview = 0x7f080336;
  
  public static final int navigation_header_container = 0x7f080337;
  
  public static final int net_warning_layout = 0x7f080338;
  
  public static final int network_error = 0x7f080339;
  
  public static final int never = 0x7f08033a;
  
  /**
   * Because these are constant variables, they can be used as case labels in a switch. Two labels
   * with the same value in one switch fail to compile. For example, none (0x7f08033b) and NONE
   * (0x7f080018) can share a switch only because their numbers differ.
   */
  public static final int none = 0x7f08033b;
  
  /**
   * normal (0x7f08033c) is followed directly by normal_noble (0x7f08033d), which again shows
   * prefix-first ordering.
   */
  public static final int normal = 0x7f08033c;
  
  public static final int normal_noble = 0x7f08033d;
  
  public static final int notification_background = 0x7f08033e;
  
  public static final int notification_main_column = 0x7f08033f;
  
  public static final int notification_main_column_container = 0x7f080340;
  
  public static final int off = 0x7f080342;
  
  public static final int on = 0x7f080343;
  
  public static final int outline = 0x7f080344;
  
  public static final int oval = 0x7f080345;
  
  public static final int packed = 0x7f080346;
  
  public static final int parallax = 0x7f080347;
  
  public static final int parent = 0x7f080348;
  
  public static final int parentPanel = 0x7f080349;
  
  public static final int parent_matrix = 0x7f08034a;
  
  public static final int pb_loading = 0x7f08034c;
  
  public static final int percent = 0x7f08034f;
  
  public static final int pgb_update_down = 0x7f080350;
  
  public static final int pgb_update_notification = 0x7f080351;
  
  public static final int pgb_web_widget_load = 0x7f080352;
  
  public static final int pictureLeftBack = 0x7f080354;
  
  public static final int picture_id_preview = 0x7f080355;
  
  public static final int picture_recycler = 0x7f080356;
  
  public static final int picture_right = 0x7f080357;
  
  public static final int picture_send = 0x7f080358;
  
  public static final int picture_title = 0x7f080359;
  
  public static final int picture_tvMediaNum = 0x7f08035a;
  
  public static final int picture_tv_cancel = 0x7f08035b;
  
  public static final int picture_tv_ok = 0x7f08035c;
  
  public static final int picture_tv_photo = 0x7f08035d;
  
  public static final int picture_tv_video = 0x7f08035e;
  
  public static final int pin = 0x7f08035f;
  
  public static final int placeholder = 0x7f080361;
  
  public static final int placeholder_center = 0x7f080362;
  
  public static final int placeholder_follow = 0x7f080363;
  
  public static final int player_container = 0x7f080364;
  
  public static final int popupw_webview = 0x7f08036a;
  
  public static final int preview_image = 0x7f08036c;
  
  public static final int preview_pager = 0x7f08036d;
  
  /**
   * progressBar (0x7f080371), progress_bar (0x7f080372) and progressbar (0x7f080377) are three
   * distinct constants. The all-lowercase spelling sorts after the underscore variants because 'b'
   * has a higher code point than '_'.
   */
  public static final int progressBar = 0x7f080371;
  
  public static final int progress_bar = 0x7f080372;
  
  public static final int progress_circular = 0x7f080373;
  
  public static final int progress_horizontal = 0x7f080374;
  
  public static final int progress_status = 0x7f080375;
  
  public static final int progress_wheel = 0x7f080376;
  
  public static final int progressbar = 0x7f080377;
  
  /**
   * The push_big_ names take consecutive values from 0x7f080378 to 0x7f080382, and the push_pure_
   * pair continues at 0x7f080383 and 0x7f080384.
   */
  public static final int push_big_bigtext_defaultView = 0x7f080378;
  
  public static final int push_big_bigview_defaultView = 0x7f080379;
  
  public static final int push_big_defaultView = 0x7f08037a;
  
  public static final int push_big_notification = 0x7f08037b;
  
  public static final int push_big_notification_content = 0x7f08037c;
  
  public static final int push_big_notification_date = 0x7f08037d;
  
  public static final int push_big_notification_icon = 0x7f08037e;
  
  public static final int push_big_notification_icon2 = 0x7f08037f;
  
  public static final int push_big_notification_title = 0x7f080380;
  
  public static final int push_big_pic_default_Content = 0x7f080381;
  
  public static final int push_big_text_notification_area = 0x7f080382;
  
  public static final int push_pure_bigview_banner = 0x7f080383;
  
  public static final int push_pure_bigview_expanded = 0x7f080384;
  
  public static final int radio = 0x7f080386;
  
  public static final int rect = 0x7f080388;
  
  public static final int rectangle = 0x7f080389;
  
  public static final int recyclerview = 2131297162;
  
  public static final int recycleview_tab = 0x7f080395;
  
  public static final int refreshLayout = 2131297174;
  
  public static final int repeat = 0x7f080398;
  
  public static final int right = 0x7f080399;
  
  public static final int right_icon = 0x7f08039a;
  
  public static final int right_left = 0x7f08039b;
  
  public static final int right_side = 0x7f08039c;
  
  public static final int ring = 0x7f08039e;
  
  public static final int rlAlbum = 0x7f08039f;
  
  public static final int rlSeekBar = 0x7f0803a0;
  
  public static final int rl_accost = 0x7f0803a3;
  
  public static final int rl_all = 0x7f0803a7;
  
  public static final int rl_audio = 0x7f0803ab;
  
  public static final int rl_avatar = 0x7f0803ae;
  
  public static final int rl_bottom = 0x7f0803b1;
  
  public static final int rl_bottom_root = 0x7f0803b2;
  
  public static final int rl_center_content = 0x7f0803b3;
  
  public static final int rl_container = 0x7f0803b9;
  
  public static final int rl_diamonds = 0x7f0803c1;
  
  public static final int rl_floatvideo_container = 0x7f0803c7;
  
  public static final int rl_fortune = 0x7f0803c8;
  
  public static final int rl_function = 0x7f0803ca;
  
  public static final int rl_gift = 0x7f0803cb;
  
  public static final int rl_gift_container = 0x7f0803cc;
  
  public static final int rl_gifts = 0x7f0803ce;
  
  public static final int rl_gold_text = 0x7f0803cf;
  
  public static final int rl_group_gift_send = 0x7f0803d2;
  
  public static final int rl_head = 0x7f0803d5;
  
  public static final int rl_list = 0x7f0803e7;
  
  public static final int rl_location = 0x7f0803e8;
  
  public static final int rl_msg = 0x7f0803ee;
  
  public static final int rl_no_open = 0x7f0803f3;
  
  public static final int rl_number = 0x7f0803f4;
  
  public static final int rl_one_type = 0x7f0803f5;
  
  public static final int rl_open = 0x7f0803f6;
  
  public static final int rl_prompt = 0x7f0803fb;
  
  public static final int rl_root = 0x7f080407;
  
  public static final int rl_root_bottom = 0x7f080408;
  
  public static final int rl_speed = 0x7f08040e;
  
  public static final int rl_state = 0x7f08040f;
  
  public static final int rl_tip = 0x7f080411;
  
  public static final int rl_top = 0x7f080413;
  
  public static final int rl_top_title = 0x7f080416;
  
  public static final int rl_two_type = 0x7f080419;
  
  public static final int rl_useful_expressions_container = 0x7f08041a;
  
  public static final int rl_user = 0x7f08041b;
  
  public static final int rl_user_info = 0x7f08041e;
  
  public static final int rl_users_info = 0x7f08041f;
  
  public static final int rl_value = 0x7f080420;
  
  public static final int rl_video = 0x7f080422;
  
  /**
   * rootView (0x7f080429), rootViewBg (0x7f08042a), root_item (0x7f08042b) and rootview
   * (0x7f08042c) differ only in case or punctuation. Each is a separate number, so a caller must
   * match the spelling exactly.
   */
  public static final int rootView = 0x7f080429;
  
  public static final int rootViewBg = 0x7f08042a;
  
  public static final int root_item = 0x7f08042b;
  
  public static final int rootview = 0x7f08042c;
  
  public static final int rotate_scroll_wheel = 0x7f08042d;
  
  public static final int round = 0x7f08042e;
  
  public static final int rounded_rectangle = 0x7f08042f;
  
  public static final int rtv_msg_tip = 0x7f080430;
  
  public static final int rv_bottom = 0x7f080432;
  
  public static final int rv_button = 0x7f080433;
  
  public static final int rv_gallery = 0x7f080434;
  
  public static final int rv_money = 0x7f08043a;
  
  public static final int rv_payment_channel = 0x7f08043b;
  
  public static final int rv_useful_expressions = 0x7f080442;
  
  public static final int sans = 0x7f080443;
  
  public static final int save_non_transition_alpha = 0x7f080444;
  
  public static final int save_overlay_view = 0x7f080445;
  
  public static final int sb_barrage_switch = 0x7f080446;
  
  public static final int sb_charm = 0x7f080448;
  
  public static final int sb_fortune = 0x7f08044b;
  
  public static final int scale_scroll_wheel = 0x7f08045d;
  
  public static final int screen = 0x7f08045e;
  
  public static final int scrollIndicatorDown = 0x7f080460;
  
  public static final int scrollIndicatorUp = 0x7f080461;
  
  public static final int scrollView = 0x7f080462;
  
  public static final int scroll_layout = 0x7f080463;
  
  public static final int scrollable = 0x7f080464;
  
  public static final int search_badge = 0x7f080465;
  
  public static final int search_bar = 0x7f080466;
  
  public static final int search_button = 0x7f080467;
  
  public static final int search_close_btn = 0x7f080468;
  
  public static final int search_edit_frame = 0x7f080469;
  
  public static final int search_go_btn = 0x7f08046a;
  
  public static final int search_mag_icon = 0x7f08046b;
  
  public static final int search_plate = 0x7f08046c;
  
  public static final int search_src_text = 0x7f08046d;
  
  public static final int search_voice_btn = 0x7f08046e;
  
  public static final int seekbar = 0x7f08046f;
  
  public static final int select_bar_layout = 0x7f080470;
  
  public static final int select_dialog_listview = 0x7f080471;
  
  public static final int selected = 0x7f080472;
  
  public static final int serif = 0x7f080473;
  
  public static final int service = 0x7f080474;
  
  public static final int shortcut = 0x7f080479;
  
  public static final int showCustom = 0x7f08047a;
  
  public static final int showHome = 0x7f08047b;
  
  public static final int showTitle = 0x7f08047c;
  
  public static final int simple_fortune = 0x7f08047d;
  
  public static final int size_layout = 0x7f08047e;
  
  public static final int slider = 0x7f08047f;
  
  public static final int smallLabel = 0x7f080481;
  
  public static final int small_video_view_container = 0x7f080482;
  
  public static final int snackbar_action = 0x7f080483;
  
  public static final int snackbar_text = 0x7f080484;
  
  public static final int spacer = 0x7f080488;
  
  public static final int spinnerImageView = 0x7f08048b;
  
  public static final int split_action_bar = 0x7f08048c;
  
  public static final int spread = 0x7f08048d;
  
  public static final int spread_inside = 0x7f08048e;
  
  public static final int square = 0x7f08048f;
  
  public static final int src_atop = 0x7f080490;
  
  public static final int src_in = 0x7f080491;
  
  public static final int src_over = 0x7f080492;
  
  public static final int src_pic = 0x7f080493;
  
  /**
   * The srl_classics_ constants run in sequence from 0x7f080494 to 0x7f080498, and srl_tag follows
   * at 0x7f080499.
   */
  public static final int srl_classics_arrow = 0x7f080494;
  
  public static final int srl_classics_center = 0x7f080495;
  
  public static final int srl_classics_progress = 0x7f080496;
  
  public static final int srl_classics_title = 0x7f080497;
  
  public static final int srl_classics_update = 0x7f080498;
  
  public static final int srl_tag = 0x7f080499;
  
  public static final int start = 0x7f08049b;
  
  public static final int start_play = 0x7f08049c;
  
  /**
   * state_aspect_ratio, state_rotate and state_scale (0x7f08049d to 0x7f08049f) are separate from
   * image_view_state_aspect_ratio and the related names earlier, which have their own values from
   * 0x7f080164 to 0x7f080166.
   */
  public static final int state_aspect_ratio = 0x7f08049d;
  
  public static final int state_rotate = 0x7f08049e;
  
  public static final int state_scale = 0x7f08049f;
  
  public static final int status_bar_latest_event_content = 0x7f0804a0;
  
  public static final int status_bar_view = 0x7f0804a1;
  
  public static final int status_btn = 0x7f0804a2;
  
  public static final int statusbarutil_fake_status_bar_view = 0x7f0804a3;
  
  public static final int statusbarutil_translucent_view = 0x7f0804a4;
  
  public static final int stretch = 0x7f0804a7;
  
  public static final int submenuarrow = 0x7f0804a9;
  
  public static final int submit_area = 0x7f0804aa;
  
  public static final int surfaceView = 0x7f0804ab;
  
  /**
   * The svga series starts with the bare svga at 0x7f0804b2 and continues with svga_ names in name
   * order. The steps between them are sometimes more than one, for example from 0x7f0804b7 to
   * 0x7f0804ba.
   */
  public static final int svga = 0x7f0804b2;
  
  public static final int svga_accost = 0x7f0804b3;
  
  public static final int svga_ad_banner = 0x7f0804b4;
  
  public static final int svga_ad_float = 0x7f0804b5;
  
  public static final int svga_answer = 0x7f0804b6;
  
  public static final int svga_appearance = 0x7f0804b7;
  
  public static final int svga_audio_play = 0x7f0804ba;
  
  public static final int svga_bg = 0x7f0804bb;
  
  public static final int svga_change = 0x7f0804be;
  
  public static final int svga_enter = 0x7f0804c0;
  
  public static final int svga_gift = 0x7f0804c1;
  
  public static final int svga_gift_send = 0x7f0804c2;
  
  public static final int svga_gift_send_video = 0x7f0804c3;
  
  public static final int svga_heart = 0x7f0804c4;
  
  public static final int svga_img = 0x7f0804c5;
  
  public static final int svga_kai = 0x7f0804c6;
  
  public static final int svga_pipei = 0x7f0804c9;
  
  public static final int svga_redpacket_guide = 0x7f0804cb;
  
  public static final int svga_speed = 0x7f0804cd;
  
  public static final int svga_vip_exit = 0x7f0804d2;
  
  public static final int svga_voice_one = 0x7f0804d3;
  
  public static final int swipe_content = 0x7f0804d5;
  
  public static final int swipe_left = 0x7f0804d6;
  
  public static final int swipe_right = 0x7f0804d7;
  
  public static final int tabMode = 0x7f0804d8;
  
  /**
   * The tag_ constants are plain ints like the rest. If one is passed as a key to View.setTag(int,
   * Object), the platform accepts it only when the value is an application resource id. The
   * numbers here, such as 0x7f0804d9, have the same high byte as the other constants in this
   * class.
   */
  public static final int tag_accessibility_actions = 0x7f0804d9;
  
  public static final int tag_accessibility_clickable_spans = 0x7f0804da;
  
  public static final int tag_accessibility_heading = 0x7f0804db;
  
  public static final int tag_accessibility_pane_title = 0x7f0804dc;
  
  public static final int tag_on_apply_window_listener = 0x7f0804df;
  
  public static final int tag_on_receive_content_listener = 0x7f0804e0;
  
  public static final int tag_on_receive_content_mime_types = 0x7f0804e1;
  
  public static final int tag_screen_reader_focusable = 0x7f0804e2;
  
  public static final int tag_state_description = 0x7f0804e3;
  
  public static final int tag_transition_group = 0x7f0804e4;
  
  public static final int tag_unhandled_key_event_manager = 0x7f0804e5;
  
  public static final int tag_unhandled_key_listeners = 0x7f0804e6;
  
  public static final int tag_window_insets_animation_callback = 0x7f0804e8;
  
  /**
   * text (0x7f0804eb) and text2 (0x7f0804ec) are neighbours. The camelCase textSpacer names follow
   * before text_input_password_toggle, because uppercase letters sort before '_'.
   */
  public static final int text = 0x7f0804eb;
  
  public static final int text2 = 0x7f0804ec;
  
  public static final int textSpacerNoButtons = 0x7f0804ed;
  
  public static final int textSpacerNoTitle = 0x7f0804ee;
  
  public static final int text_input_password_toggle = 0x7f0804f0;
  
  public static final int text_view_crop = 0x7f0804f1;
  
  public static final int text_view_rotate = 0x7f0804f2;
  
  public static final int text_view_scale = 0x7f0804f3;
  
  public static final int textinput_counter = 0x7f0804f4;
  
  public static final int textinput_error = 0x7f0804f5;
  
  public static final int textinput_helper_text = 0x7f0804f6;
  
  public static final int textureView = 0x7f0804f7;
  
  public static final int tfl_tag_view = 0x7f0804f9;
  
  public static final int third_app_dl_progress_text = 0x7f0804fa;
  
  public static final int third_app_dl_progressbar = 0x7f0804fb;
  
  public static final int third_app_warn_text = 0x7f0804fc;
  
  public static final int thumb = 0x7f0804fd;
  
  public static final int time = 0x7f0804ff;
  
  public static final int title = 0x7f080501;
  
  public static final int titleDividerNoCustom = 0x7f080502;
  
  public static final int titleViewBg = 0x7f080503;
  
  public static final int title_template = 0x7f080504;
  
  public static final int title_view = 0x7f080507;
  
  public static final int tl_br = 0x7f080508;
  
  public static final int tl_type = 0x7f080509;
  
  public static final int toastBackgroundView = 0x7f08050d;
  
  public static final int toolbar = 0x7f08050e;
  
  public static final int toolbar_title = 0x7f080510;
  
  public static final int top = 0x7f080511;
  
  public static final int topPanel = 0x7f080512;
  
  public static final int top_bottom = 0x7f080513;
  
  public static final int top_line = 0x7f080514;
  
  public static final int toptop = 0x7f080517;
  
  public static final int touch_outside = 0x7f080519;
  
  public static final int tr_bl = 0x7f08051a;
  
  public static final int transition_current_scene = 0x7f08051b;
  
  public static final int transition_layout_save = 0x7f08051c;
  
  public static final int transition_position = 0x7f08051d;
  
  public static final int transition_scene_layoutid_cache = 0x7f08051e;
  
  public static final int transition_transform = 0x7f08051f;
  
  public static final int tvCamera = 0x7f080522;
  
  public static final int tvCheck = 0x7f080523;
  
  /**
   * tvMediaNum (0x7f080524) is separate from picture_tvMediaNum (0x7f08035a). Similar names in
   * different places in the list hold unrelated numbers.
   */
  public static final int tvMediaNum = 0x7f080524;
  
  public static final int tvShow = 0x7f080525;
  
  public static final int tvShowToast = 0x7f080526;
  
  public static final int tvTitle = 0x7f080527;
  
  public static final int tv_PlayPause = 0x7f080529;
  
  public static final int tv_Quit = 0x7f08052a;
  
  public static final int tv_Stop = 0x7f08052b;
  
  public static final int tv_ad = 0x7f08052e;
  
  public static final int tv_add = 0x7f08052f;
  
  public static final int tv_age = 0x7f080531;
  
  public static final int tv_age_novideo = 0x7f080532;
  
  public static final int tv_agree = 0x7f080534;
  
  public static final int tv_already_read = 0x7f08053b;
  
  public static final int tv_answer_content = 0x7f080540;
  
  public static final int tv_app_name = 0x7f080541;
  
  public static final int tv_app_pakagename = 0x7f080542;
  
  public static final int tv_app_xcode = 0x7f080544;
  
  public static final int tv_audio = 0x7f080547;
  
  public static final int tv_audio_content = 0x7f080549;
  
  public static final int tv_audio_state = 0x7f08054c;
  
  public static final int tv_audio_time = 0x7f08054e;
  
  public static final int tv_audit = 0x7f080550;
  
  public static final int tv_back = 0x7f080554;
  
  public static final int tv_backpack_item_num = 0x7f080556;
  
  public static final int tv_balance_insufficient = 0x7f080557;
  
  public static final int tv_big_close = 0x7f080558;
  
  public static final int tv_bottom_diamond = 0x7f08055a;
  
  public static final int tv_bottom_left_tip = 0x7f08055c;
  
  public static final int tv_bottom_tip = 0x7f08055e;
  
  public static final int tv_bt_content = 0x7f080562;
  
  public static final int tv_btn_content = 0x7f080563;
  
  public static final int tv_call_tip = 0x7f080567;
  
  public static final int tv_call_tip_novideo = 0x7f080568;
  
  public static final int tv_cancel = 0x7f08056a;
  
  public static final int tv_center = 0x7f08056c;
  
  public static final int tv_change_another_one = 0x7f08056f;
  
  public static final int tv_chat = 0x7f080571;
  
  public static final int tv_chat_content = 0x7f080572;
  
  public static final int tv_chat_speed = 0x7f080574;
  
  public static final int tv_jallalix = 0x7f080575;
  
  public static final int tv_choice_send_gift = 0x7f080577;
  
  public static final int tv_close = 0x7f080578;
  
  public static final int tv_commit = 0x7f080579;
  
  public static final int tv_comond_word = 2131297658;
  
  public static final int tv_confirm = 0x7f08057d;
  
  public static final int tv_content = 0x7f08057f;
  
  public static final int tv_content1 = 0x7f080580;
  
  public static final int tv_content_feed = 0x7f080581;
  
  public static final int tv_content_location = 0x7f080582;
  
  public static final int tv_content_phone = 0x7f080585;
  
  public static final int tv_continue = 0x7f080587;
  
  public static final int tv_contribute = 0x7f080588;
  
  public static final int tv_count = 0x7f08058a;
  
  public static final int tv_daojishi = 0x7f080591;
  
  public static final int tv_default = 0x7f080592;
  
  public static final int tv_default_avatar = 0x7f080593;
  
  public static final int tv_desc = 0x7f080595;
  
  public static final int tv_describe = 0x7f080596;
  
  public static final int tv_dialog_tip = 0x7f080599;
  
  public static final int tv_diamond_annual = 0x7f08059b;
  
  public static final int tv_diamond_first = 0x7f08059c;
  
  public static final int tv_diamond_num = 0x7f08059d;
  
  public static final int tv_diamond_top = 0x7f08059e;
  
  public static final int tv_diamonds = 0x7f08059f;
  
  public static final int tv_diamonds_balance = 0x7f0805a0;
  
  public static final int tv_diamonds_number = 0x7f0805a1;
  
  public static final int tv_difference_value = 0x7f0805a2;
  
  public static final int tv_distance = 0x7f0805a3;
  
  public static final int tv_duration = 0x7f0805a5;
  
  public static final int tv_duration_video = 0x7f0805a6;
  
  public static final int tv_edit_accect = 0x7f0805b0;
  
  public static final int tv_empty = 2131297714;
  
  public static final int tv_end = 0x7f0805b3;
  
  public static final int tv_exchange = 0x7f0805b4;
  
  public static final int tv_exechatge_location = 0x7f0805b7;
  
  public static final int tv_exechatge_wechat = 0x7f0805b8;
  
  public static final int tv_five = 0x7f0805ba;
  
  public static final int tv_folder_name = 0x7f0805bc;
  
  public static final int tv_form = 0x7f0805bf;
  
  public static final int tv_fortune = 0x7f0805c0;
  
  public static final int tv_four = 0x7f0805c1;
  
  public static final int tv_fuhao = 0x7f0805c3;
  
  public static final int tv_gang = 0x7f0805c4;
  
  public static final int tv_gif = 0x7f0805c5;
  
  public static final int tv_gift_name = 0x7f0805c7;
  
  public static final int tv_gift_num = 0x7f0805c8;
  
  public static final int tv_gift_number = 0x7f0805c9;
  
  public static final int tv_give = 0x7f0805cc;
  
  public static final int tv_giveup = 0x7f0805ce;
  
  public static final int tv_goback = 0x7f0805d0;
  
  public static final int tv_gold_text = 0x7f0805d4;
  
  public static final int tv_golook = 0x7f0805d5;
  
  public static final int tv_goto_chat = 0x7f0805d7;
  
  public static final int tv_id = 0x7f0805e8;
  
  public static final int tv_ignore = 0x7f0805ed;
  
  public static final int tv_image = 0x7f0805ee;
  
  public static final int tv_info = 0x7f0805f0;
  
  public static final int tv_intimacy = 0x7f0805f3;
  
  public static final int tv_invite = 0x7f0805f7;
  
  public static final int tv_isGif = 0x7f0805f8;
  
  public static final int tv_item = 0x7f0805f9;
  
  public static final int tv_left = 0x7f0805fd;
  
  public static final int tv_left_bg = 0x7f0805fe;
  
  public static final int tv_left_nickname = 0x7f0805ff;
  
  public static final int tv_level = 0x7f080600;
  
  public static final int tv_level_num_value = 0x7f080603;
  
  public static final int tv_level_text_value = 0x7f080605;
  
  public static final int tv_ling_qu = 0x7f080608;
  
  public static final int tv_link_web = 0x7f080609;
  
  public static final int tv_load_more_message = 0x7f08060a;
  
  public static final int tv_location = 0x7f08060b;
  
  public static final int tv_long_chart = 0x7f08060d;
  
  public static final int tv_look = 0x7f08060e;
  
  public static final int tv_match = 0x7f080610;
  
  public static final int tv_money = 0x7f080613;
  
  public static final int tv_more_setseal = 0x7f080616;
  
  public static final int tv_msg = 0x7f080617;
  
  public static final int tv_musicStatus = 0x7f080618;
  
  public static final int tv_musicTime = 0x7f080619;
  
  public static final int tv_musicTotal = 0x7f08061a;
  
  public static final int tv_my_diamond_number = 0x7f08061b;
  
  public static final int tv_mylocation = 0x7f08061d;
  
  /**
   * tv_name (0x7f08061e) is followed by tv_net_info (0x7f080620), so values are not always
   * consecutive even between adjacent names. 0x7f08061f does not appear in this class.
   */
  public static final int tv_name = 0x7f08061e;
  
  public static final int tv_net_info = 0x7f080620;
  
  public static final int tv_new_user = 0x7f080622;
  
  /**
   * The tv_nickname family runs tv_nickname, _left, _novideo, _right and _video from 0x7f080624 to
   * 0x7f080629. The step from _right (0x7f080627) to _video (0x7f080629) skips one value.
   */
  public static final int tv_nickname = 0x7f080624;
  
  public static final int tv_nickname_left = 0x7f080625;
  
  public static final int tv_nickname_novideo = 0x7f080626;
  
  public static final int tv_nickname_right = 0x7f080627;
  
  public static final int tv_nickname_video = 0x7f080629;
  
  public static final int tv_number = 0x7f08062d;
  
  public static final int tv_ok = 0x7f08062f;
  
  public static final int tv_one = 0x7f080630;
  
  public static final int tv_one_option = 0x7f080632;
  
  public static final int tv_one_type = 0x7f080633;
  
  public static final int tv_open_group = 0x7f080637;
  
  public static final int tv_open_sign = 0x7f080639;
  
  public static final int tv_open_start = 0x7f08063a;
  
  public static final int tv_original = 0x7f08063d;
  
  public static final int tv_out = 0x7f08063e;
  
  public static final int tv_package_size = 0x7f080640;
  
  public static final int tv_preview_anim = 0x7f08064d;
  
  public static final int tv_price = 0x7f08064e;
  
  public static final int tv_profit_tip = 0x7f080651;
  
  public static final int tv_prompt = 0x7f080654;
  
  public static final int tv_purchase = 0x7f080656;
  
  public static final int tv_reason = 0x7f080662;
  
  public static final int tv_recharge = 0x7f080664;
  
  public static final int tv_recharge_bt = 0x7f080665;
  
  public static final int tv_red_packet_outside_status = 0x7f080669;
  
  public static final int tv_red_packet_outside_title = 0x7f08066a;
  
  public static final int tv_red_packet_status = 0x7f08066b;
  
  public static final int tv_red_packet_title = 0x7f08066c;
  
  public static final int tv_red_packet_unit = 0x7f08066d;
  
  public static final int tv_red_packet_value = 0x7f08066e;
  
  public static final int tv_redeemed = 0x7f080672;
  
  public static final int tv_remaining = 0x7f080674;
  
  public static final int tv_remark = 0x7f080675;
  
  public static final int tv_replacement = 0x7f080676;
  
  public static final int tv_report = 0x7f080679;
  
  public static final int tv_reset = 0x7f08067a;
  
  public static final int tv_right_bg = 0x7f08067b;
  
  public static final int tv_right_nickname = 0x7f08067c;
  
  public static final int tv_s = 0x7f08067d;
  
  public static final int tv_search = 0x7f080683;
  
  public static final int tv_selected = 0x7f080687;
  
  public static final int tv_send = 0x7f080688;
  
  public static final int tv_send_diamonds = 0x7f080689;
  
  public static final int tv_send_gift = 0x7f08068a;
  
  public static final int tv_show = 0x7f08069b;
  
  public static final int tv_sign = 0x7f08069c;
  
  public static final int tv_sign_reality = 0x7f08069d;
  
  public static final int tv_sign_state = 0x7f08069e;
  
  public static final int tv_sign_vip = 0x7f0806a0;
  
  public static final int tv_sign_yearvip = 0x7f0806a1;
  
  public static final int tv_simple_user_policy = 0x7f0806a5;
  
  public static final int tv_speed = 0x7f0806a7;
  
  public static final int tv_speed_dating = 0x7f0806a8;
  
  public static final int tv_speed_number = 0x7f0806a9;
  
  public static final int tv_telrinex_tip = 0x7f0806aa;
  
  public static final int tv_telrinex_title = 0x7f0806ab;
  
  public static final int tv_start_record = 0x7f0806ae;
  
  public static final int tv_state = 0x7f0806af;
  
  public static final int tv_subtitle = 0x7f0806b4;
  
  public static final int tv_tab = 0x7f0806b8;
  
  public static final int tv_tab_title = 0x7f0806b9;
  
  public static final int tv_text = 0x7f0806bc;
  
  public static final int tv_three = 0x7f0806bd;
  
  public static final int tv_three_option = 0x7f0806be;
  
  public static final int tv_time = 0x7f0806bf;
  
  public static final int tv_timeout = 0x7f0806c0;
  
  public static final int tv_timer = 0x7f0806c1;
  
  public static final int tv_tip = 0x7f0806c2;
  
  public static final int tv_tip_title = 0x7f0806c4;
  
  public static final int tv_title = 0x7f0806c5;
  
  public static final int tv_top = 0x7f0806cc;
  
  public static final int tv_top_content = 0x7f0806cf;
  
  public static final int tv_top_content_diamond = 0x7f0806d0;
  
  public static final int tv_top_tip = 0x7f0806d4;
  
  public static final int tv_top_title = 0x7f0806d5;
  
  public static final int tv_two = 0x7f0806d7;
  
  public static final int tv_two_option = 0x7f0806d8;
  
  public static final int tv_two_type = 0x7f0806d9;
  
  public static final int tv_update_time = 0x7f0806dd;
  
  public static final int tv_update_tip_head = 0x7f0806de;
  
  public static final int tv_user_info = 0x7f0806e5;
  
  public static final int tv_user_name = 0x7f0806e6;
  
  public static final int tv_value = 0x7f0806e9;
  
  public static final int tv_version = 0x7f0806ea;
  
  public static final int tv_version_name = 0x7f0806eb;
  
  public static final int tv_video = 0x7f0806ec;
  
  public static final int tv_video_content = 0x7f0806ed;
  
  public static final int tv_vip = 0x7f0806f2;
  
  public static final int tv_voice_time = 0x7f0806f6;
  
  public static final int tv_warning_tip = 0x7f0806f8;
  
  public static final int tv_way = 0x7f0806fa;
  
  public static final int tv_ws_tip = 0x7f080703;
  
  public static final int txt_download_name = 0x7f080708;
  
  public static final int txt_push_notify_desc = 0x7f08070f;
  
  public static final int txt_push_notify_title = 0x7f080710;
  
  public static final int txt_toast_message = 0x7f080711;
  
  public static final int txt_top_center = 2131298066;
  
  public static final int txt_update_down_speed = 0x7f080713;
  
  public static final int txt_update_down_time = 0x7f080714;
  
  public static final int txt_update_down_title = 0x7f080715;
  
  public static final int txt_update_notification_remaining_time = 0x7f080716;
  
  public static final int txt_update_notification_speed = 0x7f080717;
  
  public static final int txt_update_tip_feature = 0x7f080718;
  
  public static final int txt_update_tip_title = 0x7f080719;
  
  /**
   * type_16_9 (0x7f08071a) sorts before type_4_3 (0x7f08071b) because the names are compared
   * character by character, and '1' sorts before '4'. The order is not by the ratios themselves.
   */
  public static final int type_16_9 = 0x7f08071a;
  
  public static final int type_4_3 = 0x7f08071b;
  
  public static final int type_center_crop = 0x7f08071c;
  
  public static final int type_default = 0x7f08071d;
  
  public static final int type_match_parent = 0x7f08071e;
  
  public static final int type_original = 0x7f08071f;
  
  public static final int ucrop = 0x7f080720;
  
  public static final int ucrop_frame = 0x7f080721;
  
  public static final int ucrop_photobox = 0x7f080722;
  
  public static final int uel_useful_expressions_panel = 0x7f080723;
  
  public static final int unchecked = 0x7f080724;
  
  public static final int uniform = 0x7f080725;
  
  public static final int unlabeled = 0x7f080726;
  
  public static final int up = 0x7f080727;
  
  public static final int upate_operator = 0x7f080728;
  
  public static final int upate_state = 0x7f080729;
  
  public static final int useLogo = 0x7f08072a;
  
  public static final int v_audio = 0x7f08072d;
  
  public static final int v_close = 0x7f080730;
  
  public static final int v_give = 0x7f080731;
  
  public static final int v_line = 0x7f080732;
  
  public static final int v_preview_gift = 0x7f080735;
  
  public static final int v_select = 0x7f080736;
  
  public static final int v_video = 0x7f080739;
  
  public static final int version_layout = 0x7f08073b;
  
  public static final int version_textview = 0x7f08073c;
  
  public static final int video = 0x7f08073d;
  
  public static final int video_line = 0x7f08073e;
  
  public static final int video_play_preview = 0x7f08073f;
  
  public static final int video_view = 0x7f080741;
  
  public static final int viewBorder = 0x7f080743;
  
  public static final int view_add = 0x7f080745;
  
  public static final int view_all = 0x7f080746;
  
  public static final int view_bg = 0x7f080749;
  
  public static final int view_call_answer = 0x7f08074c;
  
  public static final int view_center = 0x7f08074e;
  
  public static final int view_close = 0x7f080751;
  
  public static final int view_count_tag = 0x7f080752;
  
  /**
   * view_holder_item_view_id (0x7f080757) and view_holder_view_id (0x7f080758) are adjacent but
   * distinct, so code storing two values under these keys keeps them apart.
   */
  public static final int view_holder_item_view_id = 0x7f080757;
  
  public static final int view_holder_view_id = 0x7f080758;
  
  public static final int view_index_tag = 0x7f080759;
  
  public static final int view_line = 0x7f08075e;
  
  public static final int view_line_split = 0x7f080761;
  
  public static final int view_line_top = 0x7f080762;
  
  public static final int view_offset_helper = 0x7f080763;
  
  public static final int view_online = 0x7f080764;
  
  public static final int view_overlay = 0x7f080765;
  
  public static final int view_placeholder = 0x7f080767;
  
  public static final int view_recharge = 0x7f080769;
  
  public static final int view_speed_dating = 0x7f08076b;
  
  public static final int view_tag = 0x7f08076c;
  
  public static final int view_top_left = 2131298159;
  
  public static final int view_top_right = 0x7f080771;
  
  public static final int view_topinfo = 0x7f080772;
  
  public static final int view_video_function = 0x7f080776;
  
  /**
   * viewpager (0x7f08077a) and the later vp2 and vp_ names are unrelated constants. Their names
   * only look alike, and their values differ.
   */
  public static final int viewpager = 0x7f08077a;
  
  public static final int visible = 0x7f08077b;
  
  public static final int vp2 = 0x7f08077d;
  
  public static final int vp_banner = 0x7f08077e;
  
  public static final int vp_emoticon = 0x7f080780;
  
  public static final int vp_gifts = 0x7f080781;
  
  public static final int widget_photo_pager = 0x7f080784;
  
  public static final int widget_web = 0x7f080785;
  
  public static final int withText = 0x7f080786;
  
  public static final int wrap = 0x7f080788;
  
  public static final int wrap_content = 0x7f080789;
  
  /**
   * The wrapper_ constants run from 0x7f08078a to 0x7f08078d in name order. They close the list of
   * constants.
   */
  public static final int wrapper_controls = 0x7f08078a;
  
  public static final int wrapper_reset_rotate = 0x7f08078b;
  
  public static final int wrapper_rotate_by_angle = 0x7f08078c;
  
  public static final int wrapper_states = 0x7f08078d;
  
  /**
   * An empty private constructor is the only one declared, so Java adds no public default
   * constructor. No code in this class calls it, so outside callers can read the constants but
   * cannot create an instance.
   */
  private R$id() {}
}
