/*
 * Holds named int constants that the rest of the program reads as identifiers; it has no behaviour
 * and no state that can change. Each initializer is an int literal, so each field is a
 * compile-time constant that the Java compiler copies into any class that reads it, and such a
 * read does not trigger initialization of this class. Because of that copying, a changed value
 * here only reaches other classes once they are recompiled against it. The values climb from
 * 2131296257 on the first constant to 2131298189 on the last, with gaps that no constant here
 * fills, and several names differ only in letter case or word order yet carry different values.
 */
package com.cyretor.ranking;

/**
 * Declared final, with a private constructor as its only constructor, so code outside it can
 * neither subclass nor instantiate it; its fields are reached through the class name alone.
 */
public final class R$id {
	// IDs

	private R$id() {
	}

	/**
	 * A literal initializer makes this a constant expression, so it can serve as a case label in a
	 * switch over an int; the compiler rejects a switch whose labels repeat a value, which cannot
	 * happen between distinct constants here.
	 */
	public static final int Accordion = 2131296257;

	/**
	 * Being static final, this cannot be reassigned; an assignment to it anywhere is a compile
	 * error, not a runtime change.
	 */
	public static final int BLOCK = 2131296258;

	/**
	 * Reading this from another class copies 2131296259 into that class, so renaming the field
	 * later breaks the source there but leaves already compiled code holding the old number.
	 */
	public static final int BOTH = 2131296259;

	/**
	 * Java names are case sensitive, so this and the lowercase bottom further down are separate
	 * fields with separate values, 2131296260 here and 2131296404 there; a switch may list both as
	 * cases.
	 */
	public static final int BOTTOM = 2131296260;

	/**
	 * Reversing the words gives Foreground2Background at 2131296273, a different constant;
	 * matching on one of them does not match the other.
	 */
	public static final int Background2Foreground = 2131296261;

	/**
	 * Backward (2131296262) and Forward (2131296274) are unrelated values, so one cannot be turned
	 * into the other by negation or any fixed offset.
	 */
	public static final int Backward = 2131296262;

	/**
	 * Follows Backward at 2131296262 with 2131296264, so no constant in this class holds
	 * 2131296263 and neighbouring entries are not necessarily one apart.
	 */
	public static final int CubeIn = 2131296264;

	/**
	 * Only the all-lowercase default is a Java keyword, so this capitalised name compiles as an
	 * ordinary field.
	 */
	public static final int Default = 2131296265;

	public static final int DepthPage = 2131296266;

	public static final int Fade = 2131296268;

	/**
	 * FixedBehind (2131296269) and FixedFront (2131296270) sit apart from the lowercase fixed at
	 * 2131296557; the shared word does not make them related values.
	 */
	public static final int FixedBehind = 2131296269;

	public static final int FixedFront = 2131296270;

	public static final int FlipHorizontal = 2131296271;

	public static final int FlipPage = 2131296272;

	public static final int Foreground2Background = 2131296273;

	public static final int Forward = 2131296274;

	/**
	 * Full (2131296275) and Half (2131296276) happen to be adjacent, but nothing here makes Half a
	 * fraction of Full; they are plain distinct numbers.
	 */
	public static final int Full = 2131296275;

	public static final int Half = 2131296276;

	/**
	 * Separate from the lowercase left at 2131296938; choosing the wrong case when typing the name
	 * silently picks a different value rather than failing.
	 */
	public static final int LEFT = 2131296277;

	public static final int MatchLayout = 2131296279;

	/**
	 * NONE here (2131296280) and none further down (2131297083) are two distinct constants despite
	 * spelling the same word.
	 */
	public static final int NONE = 2131296280;

	/**
	 * NORMAL (2131296281) differs from normal (2131297084) and from normal_noble (2131297085), so
	 * a comparison against one rejects the other two.
	 */
	public static final int NORMAL = 2131296281;

	/**
	 * RIGHT holds 2131296282 while the lowercase right holds 2131297177; code comparing against
	 * one will not match the other.
	 */
	public static final int RIGHT = 2131296282;

	public static final int RotateDown = 2131296283;

	public static final int RotateUp = 2131296284;

	/**
	 * Unrelated to the lowercase selected at 2131297394, even though both names carry the same
	 * idea.
	 */
	public static final int SELECT = 2131296285;

	/**
	 * Scale takes 2131296288 right after SELECT at 2131296285, so the two values in between belong
	 * to no constant declared here.
	 */
	public static final int Scale = 2131296288;

	public static final int Stack = 2131296289;

	/**
	 * TOP at 2131296290 and the lowercase top at 2131297553 are different ints; mixing them up in
	 * a switch compiles without complaint.
	 */
	public static final int TOP = 2131296290;

	public static final int TRIANGLE = 2131296291;

	public static final int Tablet = 2131296292;

	public static final int Translate = 2131296293;

	/**
	 * ZoomIn, ZoomOut and ZoomOutSlide run 2131296294, 2131296295, 2131296296 in the order their
	 * names sort, not by any zoom amount.
	 */
	public static final int ZoomIn = 2131296294;

	public static final int ZoomOut = 2131296295;

	/**
	 * ZoomOutSlide extends the ZoomOut name but is its own value, 2131296296 against 2131296295.
	 */
	public static final int ZoomOutSlide = 2131296296;

	/**
	 * Close in wording to tag_accessibility_clickable_spans at 2131297498, yet a separate value,
	 * 2131296297 here.
	 */
	public static final int accessibility_action_clickable_span = 2131296297;

	/**
	 * The numbered accessibility_custom_action constants are ordered by the text of their names,
	 * so _0 is 2131296298, _1 is 2131296299 and _10 comes next at 2131296300, ahead of _2.
	 */
	public static final int accessibility_custom_action_0 = 2131296298;

	public static final int accessibility_custom_action_1 = 2131296299;

	/**
	 * Sits straight after _1, one above 2131296299, because 10 sorts as text before 2; the suffix
	 * is not a position in the value sequence.
	 */
	public static final int accessibility_custom_action_10 = 2131296300;

	public static final int accessibility_custom_action_11 = 2131296301;

	public static final int accessibility_custom_action_12 = 2131296302;

	public static final int accessibility_custom_action_13 = 2131296303;

	public static final int accessibility_custom_action_14 = 2131296304;

	public static final int accessibility_custom_action_15 = 2131296305;

	public static final int accessibility_custom_action_16 = 2131296306;

	public static final int accessibility_custom_action_17 = 2131296307;

	public static final int accessibility_custom_action_18 = 2131296308;

	/**
	 * _19 at 2131296309 closes the run of ten-something names that starts at _10 with 2131296300.
	 */
	public static final int accessibility_custom_action_19 = 2131296309;

	/**
	 * Do not derive one of these IDs by adding the suffix to _0: _0 is 2131296298 plus 2 would be
	 * 2131296300, which is _10, while _2 itself holds 2131296310.
	 */
	public static final int accessibility_custom_action_2 = 2131296310;

	/**
	 * _20 (2131296311) immediately follows _2 (2131296310) for the same text-order reason.
	 */
	public static final int accessibility_custom_action_20 = 2131296311;

	public static final int accessibility_custom_action_21 = 2131296312;

	public static final int accessibility_custom_action_22 = 2131296313;

	public static final int accessibility_custom_action_23 = 2131296314;

	public static final int accessibility_custom_action_24 = 2131296315;

	public static final int accessibility_custom_action_25 = 2131296316;

	public static final int accessibility_custom_action_26 = 2131296317;

	public static final int accessibility_custom_action_27 = 2131296318;

	public static final int accessibility_custom_action_28 = 2131296319;

	public static final int accessibility_custom_action_29 = 2131296320;

	/**
	 * _3 lands at 2131296321, after all ten of _20 to _29, so the gap from _2 to _3 is eleven.
	 */
	public static final int accessibility_custom_action_3 = 2131296321;

	public static final int accessibility_custom_action_30 = 2131296322;

	/**
	 * _31 (2131296323) is followed by _4 at 2131296324, then the single-digit names _5 to _9 run
	 * on one apart.
	 */
	public static final int accessibility_custom_action_31 = 2131296323;

	public static final int accessibility_custom_action_4 = 2131296324;

	public static final int accessibility_custom_action_5 = 2131296325;

	public static final int accessibility_custom_action_6 = 2131296326;

	public static final int accessibility_custom_action_7 = 2131296327;

	public static final int accessibility_custom_action_8 = 2131296328;

	/**
	 * _9 holds 2131296329, the highest of the numbered accessibility_custom_action group, even
	 * though _31 has the largest suffix.
	 */
	public static final int accessibility_custom_action_9 = 2131296329;

	public static final int acl_container = 2131296330;

	/**
	 * action (2131296331) and action0 (2131296332) are distinct; the trailing digit makes a
	 * different name and a different value.
	 */
	public static final int action = 2131296331;

	public static final int action0 = 2131296332;

	/**
	 * action_bar, action_bar_container and action_bar_root share a prefix but hold 2131296333,
	 * 2131296335 and 2131296336; a prefix match on names has no meaning for the values.
	 */
	public static final int action_bar = 2131296333;

	public static final int action_bar_activity_content = 2131296334;

	public static final int action_bar_container = 2131296335;

	public static final int action_bar_root = 2131296336;

	public static final int action_bar_spinner = 2131296337;

	public static final int action_bar_subtitle = 2131296338;

	public static final int action_bar_title = 2131296339;

	public static final int action_container = 2131296340;

	public static final int action_context_bar = 2131296341;

	public static final int action_divider = 2131296342;

	public static final int action_image = 2131296343;

	public static final int action_menu_divider = 2131296344;

	public static final int action_menu_presenter = 2131296345;

	public static final int action_mode_bar = 2131296346;

	/**
	 * One above action_mode_bar (2131296346); the two are separate identifiers, so code that
	 * checks for one does not accept the other.
	 */
	public static final int action_mode_bar_stub = 2131296347;

	public static final int action_mode_close_button = 2131296348;

	public static final int action_text = 2131296349;

	public static final int actions = 2131296350;

	public static final int activity_chooser_view_content = 2131296351;

	/**
	 * add (2131296352), tv_add (2131297583) and view_add (2131298117) are three separate constants
	 * sharing a word.
	 */
	public static final int add = 2131296352;

	public static final int aiv_avatar = 2131296353;

	/**
	 * alertTitle takes 2131296354 and all_container 2131296356, so 2131296355 is held by no
	 * constant in this class.
	 */
	public static final int alertTitle = 2131296354;

	public static final int all_container = 2131296356;

	public static final int all_et_content_container = 2131296357;

	public static final int allsize_textview = 2131296359;

	/**
	 * always (2131296360), ifRoom (2131296604) and never (2131297082) are unrelated numbers; their
	 * order carries no meaning beyond how the names sort.
	 */
	public static final int always = 2131296360;

	public static final int ansenLinearLayout_container = 2131296361;

	public static final int appsize_textview = 2131296363;

	public static final int arl_svga_container = 2131296364;

	/**
	 * async (2131296365) and blocking (2131296403) share no numeric relation that could be tested
	 * with arithmetic.
	 */
	public static final int async = 2131296365;

	public static final int atv_age = 2131296367;

	public static final int atv_center = 2131296368;

	public static final int atv_common_words = 2131296369;

	public static final int atv_contribute = 2131296370;

	public static final int atv_left = 2131296371;

	public static final int atv_name = 2131296372;

	public static final int atv_right = 2131296373;

	public static final int atv_time = 2131296374;

	public static final int atv_useful_expressions = 2131296375;

	public static final int atv_useful_expressions_more = 2131296376;

	public static final int atv_vip = 2131296377;

	/**
	 * atv_vip ends its group at 2131296377 and auto starts at 2131296393, skipping fifteen values,
	 * 2131296378 through 2131296392.
	 */
	public static final int auto = 2131296393;

	/**
	 * back (2131296394), iv_back (2131296682) and tv_back (2131297620) are three separate
	 * constants; picking by the shared word alone would be ambiguous.
	 */
	public static final int back = 2131296394;

	public static final int barrage_view_holder = 2131296396;

	public static final int beginning = 2131296398;

	public static final int bevel = 2131296399;

	public static final int bg_root = 2131296400;

	public static final int big_video_view_container = 2131296401;

	/**
	 * bl_tr here is 2131296402 and the reversed tr_bl is 2131297562, two distinct values.
	 */
	public static final int bl_tr = 2131296402;

	public static final int blocking = 2131296403;

	/**
	 * The lowercase twin of BOTTOM: 2131296404 here against 2131296260 there.
	 */
	public static final int bottom = 2131296404;

	/**
	 * bottomLine (2131296405) and bottom_line (2131296406) differ only by an underscore and
	 * capital, yet are separate constants.
	 */
	public static final int bottomLine = 2131296405;

	public static final int bottom_line = 2131296406;

	/**
	 * bottom_top at 2131296408 is not the same as top_bottom at 2131297555.
	 */
	public static final int bottom_top = 2131296408;

	/**
	 * br_tl at 2131296409 differs from the reversed tl_br at 2131297544.
	 */
	public static final int br_tl = 2131296409;

	public static final int btnCheck = 2131296410;

	public static final int btnOk = 2131296411;

	/**
	 * The four btn_camera_pop_ constants hold consecutive values 2131296412 to 2131296415 only
	 * because their names sort together; code should name each one rather than add an offset.
	 */
	public static final int btn_camera_pop_album = 2131296412;

	public static final int btn_camera_pop_camera = 2131296413;

	public static final int btn_camera_pop_cancel = 2131296414;

	public static final int btn_camera_pop_normal = 2131296415;

	public static final int btn_cancel = 2131296416;

	/**
	 * btn_commit is 2131296418 after btn_cancel at 2131296416, so 2131296417 belongs to no
	 * constant here.
	 */
	public static final int btn_commit = 2131296418;

	public static final int btn_finish = 2131296419;

	public static final int btn_network_error = 2131296420;

	/**
	 * btn_top_left starts at 2131296423 after btn_network_error at 2131296420, skipping two
	 * values.
	 */
	public static final int btn_top_left = 2131296423;

	public static final int btn_top_right = 2131296424;

	public static final int btn_update_down_install = 2131296425;

	public static final int btn_update_tip_ignore = 2131296426;

	public static final int btn_update_tip_update = 2131296427;

	public static final int btn_voice = 2131296428;

	public static final int buttonPanel = 2131296429;

	public static final int cameraView = 2131296431;

	/**
	 * cancel_action (2131296433), btn_cancel (2131296416) and tv_cancel (2131297642) all differ; a
	 * check for one cancel name does not cover the others.
	 */
	public static final int cancel_action = 2131296433;

	public static final int cancel_bg = 2131296434;

	public static final int cancel_imageview = 2131296435;

	public static final int capture_layout = 2131296436;

	public static final int category_header = 2131296437;

	public static final int category_main_container = 2131296438;

	public static final int cb_original = 2131296439;

	/**
	 * center, centerCrop and centerInside take 2131296440, 2131296441 and 2131296442, neighbours
	 * by name sort only.
	 */
	public static final int center = 2131296440;

	public static final int centerCrop = 2131296441;

	public static final int centerInside = 2131296442;

	/**
	 * center_follow (2131296443) and follow_center (2131296572) use the same words in swapped
	 * order and hold different values.
	 */
	public static final int center_follow = 2131296443;

	public static final int charm = 2131296447;

	public static final int chat = 2131296448;

	public static final int chat_input = 2131296449;

	/**
	 * check (2131296450), checkbox (2131296451) and checked (2131296452) line up this way because
	 * b sorts before e, not because of any link between them.
	 */
	public static final int check = 2131296450;

	public static final int checkbox = 2131296451;

	/**
	 * checked (2131296452) and unchecked (2131298084) are not complements; one cannot be computed
	 * from the other.
	 */
	public static final int checked = 2131296452;

	public static final int chronometer = 2131296453;

	public static final int circularProgressBar = 2131296454;

	public static final int circular_bubble = 2131296455;

	public static final int cl_avatar = 2131296456;

	public static final int cl_gift = 2131296458;

	public static final int cl_guard = 2131296459;

	/**
	 * clamp (2131296464), mirror (2131297068) and repeat (2131297176) are unrelated numbers
	 * despite the shared theme of the names.
	 */
	public static final int clamp = 2131296464;

	public static final int classicsfooter = 2131296465;

	public static final int clipview = 2131296468;

	public static final int collapseActionView = 2131296469;

	/**
	 * container (2131296471) and content (2131296472) are adjacent values for different names; a
	 * typo between them compiles and picks the wrong one.
	 */
	public static final int container = 2131296471;

	public static final int content = 2131296472;

	/**
	 * contentPanel (2131296473) and content_layout (2131296474) both extend content (2131296472)
	 * but each is its own constant.
	 */
	public static final int contentPanel = 2131296473;

	public static final int content_layout = 2131296474;

	public static final int content_textview = 2131296475;

	public static final int controls_shadow = 2131296477;

	public static final int controls_wrapper = 2131296478;

	public static final int coordinator = 2131296479;

	public static final int cpb_countdown = 2131296481;

	public static final int cpi = 2131296482;

	public static final int custom = 2131296485;

	public static final int customPanel = 2131296486;

	public static final int cwebview_main = 2131296487;

	public static final int daimajia_slider_image = 2131296488;

	public static final int daimajia_slider_viewpager = 2131296489;

	public static final int decelerate = 2131296490;

	public static final int decor_content_parent = 2131296491;

	public static final int default_activity_button = 2131296492;

	/**
	 * The six default_*_indicator constants run from 2131296493 to 2131296498 in name order, with
	 * center_top_left and center_top_right after center_top.
	 */
	public static final int default_bottom_left_indicator = 2131296493;

	public static final int default_bottom_right_indicator = 2131296494;

	public static final int default_center_bottom_indicator = 2131296495;

	public static final int default_center_top_indicator = 2131296496;

	public static final int default_center_top_left_indicator = 2131296497;

	public static final int default_center_top_right_indicator = 2131296498;

	/**
	 * default_fortune (2131296499) and simple_fortune (2131297405) are unrelated values.
	 */
	public static final int default_fortune = 2131296499;

	public static final int description = 2131296500;

	public static final int description_layout = 2131296501;

	public static final int design_bottom_sheet = 2131296502;

	public static final int design_menu_item_action_area = 2131296503;

	public static final int design_menu_item_action_area_stub = 2131296504;

	public static final int design_menu_item_text = 2131296505;

	public static final int design_navigation_view = 2131296506;

	public static final int dialog_button = 2131296507;

	public static final int dialog_view_bg = 2131296508;

	public static final int dialog_window_background = 2131296509;

	/**
	 * disable is 2131296512 and disableHome 2131296513; the longer name is not a variant of the
	 * shorter value.
	 */
	public static final int disable = 2131296512;

	public static final int disableHome = 2131296513;

	public static final int disposable = 2131296514;

	/**
	 * divider (2131296515) differs from group_divider (2131296584).
	 */
	public static final int divider = 2131296515;

	public static final int download_info_progress = 2131296516;

	public static final int dynamic = 2131296517;

	public static final int edit = 2131296518;

	public static final int edit_query = 2131296519;

	public static final int el_emoticon_panel = 2131296520;

	public static final int enable_service_text = 2131296521;

	/**
	 * end (2131296522) and start (2131297435) are distinct and not ordered as a range; start is
	 * the larger number.
	 */
	public static final int end = 2131296522;

	public static final int end_padder = 2131296523;

	/**
	 * et_content (2131296528), all_et_content_container (2131296357) and tv_content (2131297663)
	 * are separate constants.
	 */
	public static final int et_content = 2131296528;

	public static final int et_diamond = 2131296529;

	public static final int et_explain = 2131296530;

	public static final int et_invitation_code = 2131296533;

	public static final int et_monologue = 2131296534;

	public static final int et_nickname = 2131296536;

	public static final int et_number = 2131296537;

	public static final int expand_activities_button = 2131296541;

	public static final int expanded_menu = 2131296542;

	public static final int family = 2131296543;

	/**
	 * fill, fillCenter, fillEnd and fillStart take 2131296544 to 2131296547, and filled comes
	 * later at 2131296550.
	 */
	public static final int fill = 2131296544;

	public static final int fillCenter = 2131296545;

	public static final int fillEnd = 2131296546;

	public static final int fillStart = 2131296547;

	public static final int filled = 2131296550;

	public static final int first_image = 2131296551;

	/**
	 * The fit names run 2131296552 for fitBottomStart up to 2131296556 for fitXY, ordered by their
	 * text.
	 */
	public static final int fitBottomStart = 2131296552;

	public static final int fitCenter = 2131296553;

	public static final int fitEnd = 2131296554;

	public static final int fitStart = 2131296555;

	public static final int fitXY = 2131296556;

	/**
	 * fixed (2131296557) is separate from FixedBehind (2131296269) and FixedFront (2131296270).
	 */
	public static final int fixed = 2131296557;

	public static final int fl_ad = 2131296558;

	public static final int fl_ad_banner = 2131296559;

	public static final int fl_ring_gift = 2131296566;

	public static final int focusCrop = 2131296568;

	public static final int folder_list = 2131296570;

	/**
	 * follow (2131296571), follow_center (2131296572) and follow_placeholder (2131296573) are
	 * consecutive but distinct; placeholder_follow elsewhere holds 2131297123.
	 */
	public static final int follow = 2131296571;

	public static final int follow_center = 2131296572;

	public static final int follow_placeholder = 2131296573;

	public static final int forever = 2131296574;

	public static final int front = 2131296575;

	/**
	 * g_empty (2131296576), iv_empty (2131296735) and tv_empty (2131297714) are three separate
	 * constants.
	 */
	public static final int g_empty = 2131296576;

	/**
	 * ghost_view (2131296577) and ghost_view_holder (2131296578) differ by one, yet name different
	 * things.
	 */
	public static final int ghost_view = 2131296577;

	public static final int ghost_view_holder = 2131296578;

	public static final int gift_combo_view = 2131296579;

	public static final int giftview = 2131296580;

	public static final int glide_custom_view_target_tag = 2131296581;

	/**
	 * gone (2131296582), invisible (2131296630) and visible (2131298171) share no pattern that
	 * arithmetic could exploit.
	 */
	public static final int gone = 2131296582;

	public static final int group = 2131296583;

	public static final int group_divider = 2131296584;

	public static final int gv_more_panel = 2131296586;

	/**
	 * The three hms_ constants occupy 2131296588 to 2131296590 in name order.
	 */
	public static final int hms_message_text = 2131296588;

	public static final int hms_progress_bar = 2131296589;

	public static final int hms_progress_text = 2131296590;

	public static final int hollow = 2131296591;

	public static final int home = 2131296592;

	/**
	 * home (2131296592) and homeAsUp (2131296593) are separate values.
	 */
	public static final int homeAsUp = 2131296593;

	public static final int horizontalProgressBar = 2131296594;

	public static final int horizontal_view_age = 2131296595;

	public static final int html_content = 2131296597;

	public static final int html_title = 2131296598;

	public static final int htv_content = 2131296599;

	public static final int ib_delete = 2131296600;

	public static final int icon = 2131296601;

	public static final int icon_group = 2131296602;

	public static final int id_recycler = 2131296603;

	public static final int ifRoom = 2131296604;

	/**
	 * image (2131296605), iv_image (2131296766) and tv_image (2131297774) differ, as does iv_img
	 * at 2131296768.
	 */
	public static final int image = 2131296605;

	public static final int imageStatus = 2131296606;

	public static final int image_flash = 2131296607;

	public static final int image_preview = 2131296608;

	public static final int image_switch = 2131296609;

	public static final int image_view_crop = 2131296610;

	public static final int image_view_logo = 2131296611;

	public static final int image_view_state_aspect_ratio = 2131296612;

	public static final int image_view_state_rotate = 2131296613;

	public static final int image_view_state_scale = 2131296614;

	public static final int img_icon = 2131296620;

	public static final int img_push_notify_avatar = 2131296623;

	public static final int incompressible = 2131296626;

	public static final int indicator_arrow = 2131296627;

	public static final int indicator_container = 2131296628;

	public static final int info = 2131296629;

	public static final int invisible = 2131296630;

	public static final int isb_progress = 2131296631;

	public static final int italic = 2131296632;

	/**
	 * Stored as a plain int like the rest; nothing here ties it to a type, so the compiler cannot
	 * catch it being passed where a different constant was meant.
	 */
	public static final int item_touch_helper_previous_elevation = 2131296633;

	public static final int item_view = 2131296634;

	public static final int iv = 2131296635;

	public static final int ivArrow = 2131296636;

	public static final int ivImage = 2131296637;

	public static final int ivLeftShow = 2131296638;

	public static final int ivPicture = 2131296639;

	public static final int ivPlay = 2131296640;

	public static final int iv_ad_close = 2131296642;

	public static final int iv_advertising = 2131296643;

	/**
	 * iv_all_avatar (2131296646) is a different constant from iv_avatar (2131296664).
	 */
	public static final int iv_all_avatar = 2131296646;

	public static final int iv_anchor_narrow = 2131296647;

	public static final int iv_audio = 2131296652;

	public static final int iv_auth = 2131296658;

	public static final int iv_auth_novideo = 2131296659;

	public static final int iv_auth_video = 2131296663;

	public static final int iv_avatar = 2131296664;

	/**
	 * iv_avatar1 to iv_avatar5 hold 2131296665 to 2131296669, directly after iv_avatar at
	 * 2131296664; even so, naming each is safer than adding the digit.
	 */
	public static final int iv_avatar1 = 2131296665;

	public static final int iv_avatar2 = 2131296666;

	public static final int iv_avatar3 = 2131296667;

	public static final int iv_avatar4 = 2131296668;

	public static final int iv_avatar5 = 2131296669;

	/**
	 * iv_avatar_add (2131296670) sorts right after iv_avatar5, one above 2131296669.
	 */
	public static final int iv_avatar_add = 2131296670;

	public static final int iv_avatar_bg = 2131296671;

	public static final int iv_avatar_bottom = 2131296672;

	public static final int iv_avatar_left = 2131296673;

	/**
	 * iv_avatar_novideo (2131296678) sorts ahead of iv_avatar_video (2131296681) because n comes
	 * before v.
	 */
	public static final int iv_avatar_novideo = 2131296678;

	public static final int iv_avatar_right = 2131296680;

	public static final int iv_avatar_video = 2131296681;

	public static final int iv_back = 2131296682;

	public static final int iv_bg = 2131296685;

	public static final int iv_bg_launcher = 2131296686;

	public static final int iv_big_avatar = 2131296687;

	/**
	 * The medal constants follow name order, not rank: bronze 2131296688, gold 2131296753, silver
	 * 2131296857.
	 */
	public static final int iv_bronze_medal = 2131296688;

	public static final int iv_bronze_medal_container = 2131296689;

	public static final int iv_bt = 2131296690;

	public static final int iv_bt_img = 2131296691;

	public static final int iv_btn = 2131296692;

	public static final int iv_call = 2131296693;

	public static final int iv_call_audio = 2131296694;

	public static final int iv_call_video = 2131296695;

	public static final int iv_camera = 2131296696;

	public static final int iv_camera_localsetting = 2131296697;

	public static final int iv_center = 2131296698;

	public static final int iv_check = 2131296705;

	public static final int iv_choose = 2131296707;

	public static final int iv_close = 2131296709;

	public static final int iv_confirm = 2131296712;

	public static final int iv_container = 2131296713;

	public static final int iv_cover_small = 2131296714;

	/**
	 * iv_dating (2131296718), tv_speed_dating (2131297960) and view_speed_dating (2131298155) are
	 * unrelated values.
	 */
	public static final int iv_dating = 2131296718;

	public static final int iv_describe = 2131296721;

	public static final int iv_details = 2131296722;

	public static final int iv_dialog_close = 2131296723;

	public static final int iv_dialog_narrow = 2131296724;

	public static final int iv_dialog_narrow_video = 2131296725;

	public static final int iv_diamond_top = 2131296726;

	public static final int iv_diamonds = 2131296727;

	public static final int iv_dot = 2131296729;

	public static final int iv_emoticon = 2131296734;

	public static final int iv_empty = 2131296735;

	public static final int iv_exchange_location = 2131296738;

	public static final int iv_exchange_wechat = 2131296739;

	public static final int iv_expired = 2131296740;

	/**
	 * iv_five holds 2131296741, below iv_four (2131296747), iv_one (2131296799), iv_three
	 * (2131296875) and iv_two (2131296896); the values follow spelling, not counting.
	 */
	public static final int iv_five = 2131296741;

	public static final int iv_float_cover_small = 2131296742;

	public static final int iv_follow_left = 2131296744;

	public static final int iv_follow_right = 2131296745;

	public static final int iv_fortune = 2131296746;

	public static final int iv_four = 2131296747;

	public static final int iv_gift = 2131296749;

	/**
	 * Gold here is 2131296753, above bronze and below silver, purely from letter order.
	 */
	public static final int iv_gold_medal = 2131296753;

	public static final int iv_gold_medal_container = 2131296754;

	public static final int iv_guard_avatar = 2131296756;

	public static final int iv_hang_up = 2131296757;

	public static final int iv_hang_up_video = 2131296758;

	public static final int iv_head = 2131296759;

	public static final int iv_heart = 2131296760;

	public static final int iv_icon = 2131296763;

	public static final int iv_image = 2131296766;

	/**
	 * iv_img (2131296768) and iv_image (2131296766) are different constants; mixing them up
	 * compiles cleanly.
	 */
	public static final int iv_img = 2131296768;

	public static final int iv_jiao = 2131296770;

	public static final int iv_laba = 2131296771;

	public static final int iv_left = 2131296774;

	public static final int iv_left_avatar = 2131296775;

	public static final int iv_left_one = 2131296776;

	public static final int iv_left_two = 2131296777;

	public static final int iv_level_background = 2131296778;

	public static final int iv_level_icon = 2131296779;

	public static final int iv_mark = 2131296784;

	public static final int iv_mute_audio = 2131296789;

	public static final int iv_mute_video = 2131296790;

	public static final int iv_noble = 2131296794;

	public static final int iv_noble_novideo = 2131296795;

	/**
	 * iv_one at 2131296799 is higher than iv_five and iv_four, so sorting these IDs does not give
	 * one to five.
	 */
	public static final int iv_one = 2131296799;

	public static final int iv_one_tip = 2131296801;

	public static final int iv_open = 2131296804;

	public static final int iv_open_bg = 2131296805;

	public static final int iv_person_auth = 2131296812;

	public static final int iv_photo = 2131296816;

	public static final int iv_play = 2131296818;

	public static final int iv_prompt = 2131296819;

	public static final int iv_readed = 2131296823;

	public static final int iv_realname = 2131296826;

	public static final int iv_realname_left = 2131296827;

	public static final int iv_realname_novideo = 2131296828;

	public static final int iv_realname_right = 2131296829;

	public static final int iv_record = 2131296832;

	public static final int iv_record_start_pause = 2131296833;

	public static final int iv_red_bao = 2131296834;

	public static final int iv_resend = 2131296837;

	public static final int iv_right_avatar = 2131296839;

	public static final int iv_right_one = 2131296842;

	public static final int iv_right_two = 2131296843;

	public static final int iv_ring = 2131296844;

	public static final int iv_select = 2131296846;

	public static final int iv_select_bg = 2131296847;

	public static final int iv_shade = 2131296849;

	public static final int iv_show_bottom = 2131296851;

	public static final int iv_sign_in = 2131296852;

	public static final int iv_sign_overdue = 2131296853;

	public static final int iv_sign_tag = 2131296854;

	public static final int iv_silence_video = 2131296856;

	/**
	 * Silver at 2131296857 is the largest of the three iv medal values, though the names suggest
	 * second place.
	 */
	public static final int iv_silver_medal = 2131296857;

	public static final int iv_silver_medal_container = 2131296858;

	public static final int iv_small = 2131296860;

	public static final int iv_small_avatar = 2131296861;

	public static final int iv_small_close = 2131296862;

	public static final int iv_speaker = 2131296863;

	public static final int iv_speed_bg = 2131296864;

	public static final int iv_switch_camera = 2131296870;

	public static final int iv_tab_bottom_icon = 2131296871;

	public static final int iv_tab_icon = 2131296872;

	public static final int iv_tag = 2131296873;

	/**
	 * iv_three (2131296875) falls below iv_two (2131296896) because th sorts before tw.
	 */
	public static final int iv_three = 2131296875;

	public static final int iv_thumb = 2131296876;

	public static final int iv_tip = 2131296877;

	public static final int iv_tippopu_close = 2131296878;

	public static final int iv_title = 2131296879;

	public static final int iv_to_left = 2131296883;

	public static final int iv_to_right = 2131296884;

	public static final int iv_top = 2131296885;

	public static final int iv_top_back = 2131296886;

	public static final int iv_top_center = 2131296889;

	public static final int iv_top_container = 2131296890;

	public static final int iv_top_image = 2131296891;

	public static final int iv_top_img = 2131296892;

	public static final int iv_top_left = 2131296893;

	public static final int iv_top_right = 2131296894;

	/**
	 * iv_two closes the iv number words at 2131296896.
	 */
	public static final int iv_two = 2131296896;

	public static final int iv_two_tip = 2131296897;

	public static final int iv_user_avatar = 2131296902;

	public static final int iv_value = 2131296905;

	public static final int iv_video = 2131296907;

	public static final int iv_voice = 2131296916;

	public static final int iv_voice_level = 2131296917;

	public static final int iv_warn = 2131296919;

	public static final int iv_youhui = 2131296925;

	public static final int iv_yuan = 2131296926;

	/**
	 * iv_yuan ends at 2131296926 and keyboard_layout takes 2131296928, leaving 2131296927 unused
	 * by this class.
	 */
	public static final int keyboard_layout = 2131296928;

	/**
	 * labeled (2131296929) and unlabeled (2131298086) are not derived from each other.
	 */
	public static final int labeled = 2131296929;

	public static final int largeLabel = 2131296930;

	public static final int layout_aspect_ratio = 2131296931;

	public static final int layout_audio_msg = 2131296932;

	public static final int layout_custom_toast = 2131296933;

	public static final int layout_rotate_wheel = 2131296934;

	public static final int layout_scale_wheel = 2131296935;

	public static final int layout_title = 2131296936;

	/**
	 * Lowercase left, 2131296938, distinct from LEFT at 2131296277.
	 */
	public static final int left = 2131296938;

	public static final int left_back = 2131296939;

	/**
	 * left_right (2131296940) differs from right_left (2131297179).
	 */
	public static final int left_right = 2131296940;

	/**
	 * line (2131296942), line1 (2131296943) and line3 (2131296944) are consecutive; the digit in a
	 * name does not match its offset.
	 */
	public static final int line = 2131296942;

	public static final int line1 = 2131296943;

	public static final int line3 = 2131296944;

	public static final int listMode = 2131296945;

	public static final int list_item = 2131296946;

	public static final int live = 2131296947;

	/**
	 * ll_accost (2131296948), rl_accost (2131297187) and svga_accost (2131297459) share a word but
	 * are three separate values.
	 */
	public static final int ll_accost = 2131296948;

	public static final int ll_all = 2131296950;

	public static final int ll_answer = 2131296952;

	public static final int ll_avatar = 2131296955;

	public static final int ll_bottom = 2131296956;

	public static final int ll_bronze = 2131296959;

	public static final int ll_bt = 2131296960;

	public static final int ll_btn = 2131296961;

	public static final int ll_call = 2131296962;

	public static final int ll_jallalix = 2131296965;

	public static final int ll_click_audio = 2131296966;

	public static final int ll_confirm = 2131296967;

	public static final int ll_content = 2131296968;

	public static final int ll_debug = 2131296974;

	public static final int ll_diamond = 2131296975;

	public static final int ll_diamond_top = 2131296976;

	public static final int ll_diamonds = 2131296977;

	/**
	 * ll_five (2131296980) and ll_four (2131296981) precede ll_one (2131297009), ll_three
	 * (2131297024) and ll_two (2131297032).
	 */
	public static final int ll_five = 2131296980;

	public static final int ll_four = 2131296981;

	public static final int ll_function = 2131296982;

	public static final int ll_gift_info = 2131296984;

	public static final int ll_gift_parent = 2131296985;

	public static final int ll_gold = 2131296986;

	public static final int ll_info = 2131296989;

	public static final int ll_info_right = 2131296990;

	public static final int ll_input = 2131296991;

	public static final int ll_item = 2131296992;

	public static final int ll_location = 2131296994;

	public static final int ll_msg_container = 2131296999;

	public static final int ll_nickname = 2131297004;

	public static final int ll_nickname_novideo = 2131297005;

	public static final int ll_nickname_video = 2131297006;

	public static final int ll_number = 2131297008;

	/**
	 * ll_one is 2131297009, so treating ll_ number names as a counted sequence gives the wrong
	 * ordering.
	 */
	public static final int ll_one = 2131297009;

	public static final int ll_options = 2131297012;

	public static final int ll_phone_permission = 2131297015;

	public static final int ll_right = 2131297019;

	public static final int ll_root = 2131297020;

	public static final int ll_silver = 2131297021;

	public static final int ll_tap = 2131297023;

	public static final int ll_three = 2131297024;

	public static final int ll_time = 2131297025;

	public static final int ll_top = 2131297029;

	public static final int ll_top_menu = 2131297030;

	public static final int ll_two = 2131297032;

	public static final int ll_video_info = 2131297035;

	public static final int ll_viewgroup = 2131297036;

	public static final int ll_vip_top = 2131297037;

	public static final int ll_voice = 2131297038;

	/**
	 * ll_wait_info (2131297040) and ll_wait_info_novideo (2131297041) are adjacent but unrelated
	 * in meaning.
	 */
	public static final int ll_wait_info = 2131297040;

	public static final int ll_wait_info_novideo = 2131297041;

	/**
	 * loading, loading_bar and loading_view hold 2131297043, 2131297044 and 2131297045; the shared
	 * prefix only puts them side by side.
	 */
	public static final int loading = 2131297043;

	public static final int loading_bar = 2131297044;

	public static final int loading_view = 2131297045;

	public static final int lock = 2131297046;

	public static final int longImg = 2131297047;

	public static final int love_recyclerview = 2131297048;

	public static final int lv_fortune = 2131297050;

	public static final int masked = 2131297052;

	public static final int media_actions = 2131297058;

	public static final int menu_crop = 2131297059;

	public static final int menu_loader = 2131297061;

	public static final int message = 2131297063;

	public static final int middle = 2131297064;

	public static final int mini = 2131297066;

	public static final int mini_content_protection = 2131297067;

	public static final int mirror = 2131297068;

	public static final int miter = 2131297069;

	public static final int mixed = 2131297070;

	public static final int monospace = 2131297071;

	public static final int mtrl_child_content_container = 2131297072;

	public static final int mtrl_internal_children_alpha_tag = 2131297073;

	public static final int mtv_gift_num = 2131297074;

	public static final int multiply = 2131297075;

	public static final int musicSeekBar = 2131297076;

	public static final int name_layout = 2131297077;

	public static final int name_textview = 2131297078;

	public static final int navigation_header_container = 2131297079;

	public static final int net_warning_layout = 2131297080;

	public static final int network_error = 2131297081;

	/**
	 * never (2131297082) is one below none (2131297083); a slip between the two names compiles and
	 * yields a different value.
	 */
	public static final int never = 2131297082;

	/**
	 * Lowercase none, 2131297083, distinct from NONE at 2131296280.
	 */
	public static final int none = 2131297083;

	/**
	 * normal is 2131297084 and normal_noble 2131297085; NORMAL further up holds 2131296281.
	 */
	public static final int normal = 2131297084;

	public static final int normal_noble = 2131297085;

	public static final int notification_background = 2131297086;

	public static final int notification_main_column = 2131297087;

	public static final int notification_main_column_container = 2131297088;

	/**
	 * off (2131297090) and on (2131297091) are adjacent ints, not a boolean pair; code cannot flip
	 * one into the other.
	 */
	public static final int off = 2131297090;

	public static final int on = 2131297091;

	public static final int outline = 2131297092;

	public static final int oval = 2131297093;

	public static final int packed = 2131297094;

	public static final int parallax = 2131297095;

	/**
	 * parent, parentPanel and parent_matrix take 2131297096, 2131297097 and 2131297098 as separate
	 * constants.
	 */
	public static final int parent = 2131297096;

	public static final int parentPanel = 2131297097;

	public static final int parent_matrix = 2131297098;

	public static final int pb_loading = 2131297100;

	public static final int percent = 2131297103;

	public static final int pgb_update_down = 2131297104;

	public static final int pgb_update_notification = 2131297105;

	public static final int pgb_web_widget_load = 2131297106;

	public static final int pictureLeftBack = 2131297108;

	public static final int picture_id_preview = 2131297109;

	public static final int picture_recycler = 2131297110;

	public static final int picture_right = 2131297111;

	public static final int picture_send = 2131297112;

	public static final int picture_title = 2131297113;

	public static final int picture_tvMediaNum = 2131297114;

	public static final int picture_tv_cancel = 2131297115;

	public static final int picture_tv_ok = 2131297116;

	public static final int picture_tv_photo = 2131297117;

	public static final int picture_tv_video = 2131297118;

	public static final int pin = 2131297119;

	public static final int placeholder = 2131297121;

	public static final int placeholder_center = 2131297122;

	public static final int placeholder_follow = 2131297123;

	public static final int player_container = 2131297124;

	public static final int popupw_webview = 2131297130;

	public static final int preview_image = 2131297132;

	public static final int preview_pager = 2131297133;

	/**
	 * progressBar (2131297137), progress_bar (2131297138) and progressbar (2131297143) are three
	 * distinct values that differ only in case and underscore.
	 */
	public static final int progressBar = 2131297137;

	public static final int progress_bar = 2131297138;

	public static final int progress_circular = 2131297139;

	public static final int progress_horizontal = 2131297140;

	public static final int progress_status = 2131297141;

	public static final int progress_wheel = 2131297142;

	/**
	 * The all-lowercase progressbar, 2131297143, comes after the other progress_ names because _
	 * sorts before b.
	 */
	public static final int progressbar = 2131297143;

	public static final int push_big_bigtext_defaultView = 2131297144;

	public static final int push_big_bigview_defaultView = 2131297145;

	public static final int push_big_defaultView = 2131297146;

	public static final int push_big_notification = 2131297147;

	public static final int push_big_notification_content = 2131297148;

	public static final int push_big_notification_date = 2131297149;

	public static final int push_big_notification_icon = 2131297150;

	public static final int push_big_notification_icon2 = 2131297151;

	public static final int push_big_notification_title = 2131297152;

	public static final int push_big_pic_default_Content = 2131297153;

	public static final int push_big_text_notification_area = 2131297154;

	public static final int push_pure_bigview_banner = 2131297155;

	public static final int push_pure_bigview_expanded = 2131297156;

	public static final int radio = 2131297158;

	public static final int rect = 2131297160;

	public static final int rectangle = 2131297161;

	/**
	 * recyclerview (2131297162) differs from id_recycler, love_recyclerview and user_recyclerview,
	 * each with its own value.
	 */
	public static final int recyclerview = 2131297162;

	public static final int recycleview_tab = 2131297173;

	public static final int refreshLayout = 2131297174;

	public static final int repeat = 2131297176;

	/**
	 * Lowercase right, 2131297177, distinct from RIGHT at 2131296282.
	 */
	public static final int right = 2131297177;

	public static final int right_icon = 2131297178;

	public static final int right_left = 2131297179;

	public static final int right_side = 2131297180;

	public static final int ring = 2131297182;

	public static final int rlAlbum = 2131297183;

	public static final int rlSeekBar = 2131297184;

	public static final int rl_accost = 2131297187;

	public static final int rl_all = 2131297191;

	public static final int rl_audio = 2131297195;

	public static final int rl_avatar = 2131297198;

	public static final int rl_body = 2131297200;

	public static final int rl_bottom = 2131297201;

	public static final int rl_bottom_root = 2131297202;

	public static final int rl_center_content = 2131297203;

	public static final int rl_container = 2131297209;

	public static final int rl_diamonds = 2131297217;

	public static final int rl_floatvideo_container = 2131297223;

	public static final int rl_fortune = 2131297224;

	public static final int rl_function = 2131297226;

	public static final int rl_gift = 2131297227;

	public static final int rl_gift_container = 2131297228;

	public static final int rl_gifts = 2131297230;

	public static final int rl_gold_text = 2131297231;

	public static final int rl_group_gift_send = 2131297234;

	public static final int rl_head = 2131297237;

	public static final int rl_list = 2131297255;

	public static final int rl_location = 2131297256;

	public static final int rl_msg = 2131297262;

	public static final int rl_no_open = 2131297267;

	public static final int rl_number = 2131297268;

	public static final int rl_one_type = 2131297269;

	public static final int rl_open = 2131297270;

	public static final int rl_prompt = 2131297275;

	public static final int rl_root = 2131297287;

	public static final int rl_root_bottom = 2131297288;

	public static final int rl_speed = 2131297294;

	public static final int rl_state = 2131297295;

	public static final int rl_tip = 2131297297;

	public static final int rl_top = 2131297299;

	public static final int rl_top_title = 2131297302;

	public static final int rl_two_type = 2131297305;

	public static final int rl_useful_expressions_container = 2131297306;

	public static final int rl_user = 2131297307;

	public static final int rl_user_info = 2131297310;

	public static final int rl_users_info = 2131297311;

	public static final int rl_value = 2131297312;

	public static final int rl_video = 2131297314;

	/**
	 * rootView (2131297321) and rootview (2131297324) differ only in case, and rootViewBg and
	 * root_item sit between them at 2131297322 and 2131297323.
	 */
	public static final int rootView = 2131297321;

	public static final int rootViewBg = 2131297322;

	public static final int root_item = 2131297323;

	public static final int rootview = 2131297324;

	public static final int rotate_scroll_wheel = 2131297325;

	public static final int round = 2131297326;

	public static final int rounded_rectangle = 2131297327;

	public static final int rtv_msg_tip = 2131297328;

	public static final int rv_bottom = 2131297330;

	public static final int rv_button = 2131297331;

	public static final int rv_gallery = 2131297332;

	/**
	 * rv_money at 2131297338 follows rv_gallery at 2131297332, skipping five values no constant
	 * here holds.
	 */
	public static final int rv_money = 2131297338;

	public static final int rv_payment_channel = 2131297339;

	public static final int rv_useful_expressions = 2131297346;

	public static final int sans = 2131297347;

	public static final int save_non_transition_alpha = 2131297348;

	public static final int save_overlay_view = 2131297349;

	public static final int sb_barrage_switch = 2131297350;

	public static final int sb_charm = 2131297352;

	public static final int sb_fortune = 2131297355;

	/**
	 * scale_scroll_wheel takes 2131297373 after sb_fortune at 2131297355, a gap of seventeen
	 * values.
	 */
	public static final int scale_scroll_wheel = 2131297373;

	public static final int screen = 2131297374;

	public static final int scrollIndicatorDown = 2131297376;

	public static final int scrollIndicatorUp = 2131297377;

	public static final int scrollView = 2131297378;

	public static final int scroll_layout = 2131297379;

	public static final int scrollable = 2131297380;

	public static final int search_badge = 2131297381;

	public static final int search_bar = 2131297382;

	public static final int search_button = 2131297383;

	public static final int search_close_btn = 2131297384;

	public static final int search_edit_frame = 2131297385;

	public static final int search_go_btn = 2131297386;

	public static final int search_mag_icon = 2131297387;

	public static final int search_plate = 2131297388;

	public static final int search_src_text = 2131297389;

	public static final int search_voice_btn = 2131297390;

	public static final int seekbar = 2131297391;

	public static final int select_bar_layout = 2131297392;

	public static final int select_dialog_listview = 2131297393;

	/**
	 * Lowercase selected, 2131297394, is unrelated to SELECT at 2131296285.
	 */
	public static final int selected = 2131297394;

	public static final int serif = 2131297395;

	public static final int service = 2131297396;

	public static final int shortcut = 2131297401;

	public static final int showCustom = 2131297402;

	public static final int showHome = 2131297403;

	public static final int showTitle = 2131297404;

	public static final int simple_fortune = 2131297405;

	public static final int size_layout = 2131297406;

	public static final int slider = 2131297407;

	public static final int slidingTabLayout = 2131297408;

	public static final int smallLabel = 2131297409;

	public static final int small_video_view_container = 2131297410;

	public static final int snackbar_action = 2131297411;

	public static final int snackbar_text = 2131297412;

	public static final int spacer = 2131297416;

	public static final int spinnerImageView = 2131297419;

	public static final int split_action_bar = 2131297420;

	public static final int spread = 2131297421;

	public static final int spread_inside = 2131297422;

	public static final int square = 2131297423;

	public static final int src_atop = 2131297424;

	public static final int src_in = 2131297425;

	public static final int src_over = 2131297426;

	public static final int src_pic = 2131297427;

	public static final int srl_classics_arrow = 2131297428;

	public static final int srl_classics_center = 2131297429;

	public static final int srl_classics_progress = 2131297430;

	public static final int srl_classics_title = 2131297431;

	public static final int srl_classics_update = 2131297432;

	public static final int srl_tag = 2131297433;

	/**
	 * start holds 2131297435, larger than end at 2131296522; the two are not bounds of a range.
	 */
	public static final int start = 2131297435;

	public static final int start_play = 2131297436;

	public static final int state_aspect_ratio = 2131297437;

	public static final int state_rotate = 2131297438;

	public static final int state_scale = 2131297439;

	public static final int status_bar_latest_event_content = 2131297440;

	public static final int status_bar_view = 2131297441;

	public static final int status_btn = 2131297442;

	public static final int statusbarutil_fake_status_bar_view = 2131297443;

	public static final int statusbarutil_translucent_view = 2131297444;

	public static final int stretch = 2131297447;

	public static final int submenuarrow = 2131297449;

	public static final int submit_area = 2131297450;

	public static final int surfaceView = 2131297451;

	/**
	 * The svga_ constants are spread from 2131297458 to 2131297491 with gaps, so they cannot be
	 * enumerated by stepping one at a time.
	 */
	public static final int svga = 2131297458;

	public static final int svga_accost = 2131297459;

	public static final int svga_ad_banner = 2131297460;

	public static final int svga_ad_float = 2131297461;

	public static final int svga_answer = 2131297462;

	public static final int svga_appearance = 2131297463;

	public static final int svga_audio_play = 2131297466;

	public static final int svga_bg = 2131297467;

	public static final int svga_change = 2131297470;

	public static final int svga_enter = 2131297472;

	public static final int svga_gift = 2131297473;

	public static final int svga_gift_send = 2131297474;

	public static final int svga_gift_send_video = 2131297475;

	public static final int svga_heart = 2131297476;

	public static final int svga_img = 2131297477;

	public static final int svga_kai = 2131297478;

	public static final int svga_pipei = 2131297481;

	public static final int svga_redpacket_guide = 2131297483;

	public static final int svga_speed = 2131297485;

	public static final int svga_vip_exit = 2131297490;

	public static final int svga_voice_one = 2131297491;

	public static final int swipe_content = 2131297493;

	public static final int swipe_left = 2131297494;

	public static final int swipe_right = 2131297495;

	public static final int tabMode = 2131297496;

	public static final int tag_accessibility_actions = 2131297497;

	public static final int tag_accessibility_clickable_spans = 2131297498;

	public static final int tag_accessibility_heading = 2131297499;

	public static final int tag_accessibility_pane_title = 2131297500;

	public static final int tag_on_apply_window_listener = 2131297503;

	public static final int tag_on_receive_content_listener = 2131297504;

	public static final int tag_on_receive_content_mime_types = 2131297505;

	public static final int tag_screen_reader_focusable = 2131297506;

	public static final int tag_state_description = 2131297507;

	public static final int tag_transition_group = 2131297508;

	public static final int tag_unhandled_key_event_manager = 2131297509;

	public static final int tag_unhandled_key_listeners = 2131297510;

	public static final int tag_window_insets_animation_callback = 2131297512;

	/**
	 * text (2131297515) and text2 (2131297516) are neighbours; the 2 is part of the name, not an
	 * index.
	 */
	public static final int text = 2131297515;

	public static final int text2 = 2131297516;

	public static final int textSpacerNoButtons = 2131297517;

	public static final int textSpacerNoTitle = 2131297518;

	public static final int text_input_password_toggle = 2131297520;

	public static final int text_view_crop = 2131297521;

	public static final int text_view_rotate = 2131297522;

	public static final int text_view_scale = 2131297523;

	public static final int textinput_counter = 2131297524;

	public static final int textinput_error = 2131297525;

	public static final int textinput_helper_text = 2131297526;

	public static final int textureView = 2131297527;

	public static final int tfl_tag_view = 2131297529;

	public static final int third_app_dl_progress_text = 2131297530;

	public static final int third_app_dl_progressbar = 2131297531;

	public static final int third_app_warn_text = 2131297532;

	public static final int thumb = 2131297533;

	public static final int time = 2131297535;

	public static final int title = 2131297537;

	public static final int titleDividerNoCustom = 2131297538;

	public static final int titleViewBg = 2131297539;

	public static final int title_template = 2131297540;

	public static final int title_top_members = 2131297542;

	public static final int title_view = 2131297543;

	public static final int tl_br = 2131297544;

	public static final int tl_type = 2131297545;

	public static final int toastBackgroundView = 2131297549;

	public static final int toolbar = 2131297550;

	public static final int toolbar_title = 2131297552;

	/**
	 * Lowercase top, 2131297553, distinct from TOP at 2131296290.
	 */
	public static final int top = 2131297553;

	public static final int topPanel = 2131297554;

	/**
	 * top_bottom (2131297555) is not the value of bottom_top (2131296408).
	 */
	public static final int top_bottom = 2131297555;

	public static final int top_line = 2131297556;

	public static final int touch_outside = 2131297561;

	/**
	 * tr_bl at 2131297562 pairs in wording with bl_tr at 2131296402 but shares nothing
	 * numerically.
	 */
	public static final int tr_bl = 2131297562;

	public static final int transition_current_scene = 2131297563;

	public static final int transition_layout_save = 2131297564;

	public static final int transition_position = 2131297565;

	public static final int transition_scene_layoutid_cache = 2131297566;

	public static final int transition_transform = 2131297567;

	public static final int tvCamera = 2131297570;

	public static final int tvCheck = 2131297571;

	public static final int tvMediaNum = 2131297572;

	public static final int tvShow = 2131297573;

	public static final int tvShowToast = 2131297574;

	public static final int tvTitle = 2131297575;

	/**
	 * Capital letters sort before lowercase in this listing, so tv_PlayPause (2131297577), tv_Quit
	 * and tv_Stop come before tv_ad at 2131297582.
	 */
	public static final int tv_PlayPause = 2131297577;

	public static final int tv_Quit = 2131297578;

	public static final int tv_Stop = 2131297579;

	public static final int tv_ad = 2131297582;

	public static final int tv_add = 2131297583;

	public static final int tv_age = 2131297585;

	public static final int tv_age_novideo = 2131297586;

	public static final int tv_agree = 2131297588;

	public static final int tv_already_read = 2131297595;

	public static final int tv_answer_content = 2131297600;

	public static final int tv_app_name = 2131297601;

	public static final int tv_app_pakagename = 2131297602;

	public static final int tv_app_xcode = 2131297604;

	public static final int tv_audio = 2131297607;

	public static final int tv_audio_content = 2131297609;

	public static final int tv_audio_state = 2131297612;

	public static final int tv_audio_time = 2131297614;

	public static final int tv_audit = 2131297616;

	public static final int tv_back = 2131297620;

	public static final int tv_backpack_item_num = 2131297622;

	public static final int tv_balance_insufficient = 2131297623;

	public static final int tv_big_close = 2131297624;

	public static final int tv_bottom_diamond = 2131297626;

	public static final int tv_bottom_left_tip = 2131297628;

	public static final int tv_bottom_tip = 2131297630;

	/**
	 * The tv medal groups follow the same letter order: bronze age 2131297631, gold age
	 * 2131297745, silver age 2131297954.
	 */
	public static final int tv_bronze_medal_age = 2131297631;

	public static final int tv_bronze_medal_charm_value = 2131297632;

	public static final int tv_bronze_medal_nickname = 2131297633;

	public static final int tv_bt_content = 2131297634;

	public static final int tv_btn_content = 2131297635;

	public static final int tv_call_tip = 2131297639;

	public static final int tv_call_tip_novideo = 2131297640;

	public static final int tv_cancel = 2131297642;

	public static final int tv_center = 2131297644;

	public static final int tv_change_another_one = 2131297647;

	public static final int tv_charm = 2131297648;

	public static final int tv_chat = 2131297649;

	public static final int tv_chat_content = 2131297650;

	public static final int tv_chat_speed = 2131297652;

	public static final int tv_jallalix = 2131297653;

	public static final int tv_choice_send_gift = 2131297655;

	public static final int tv_close = 2131297656;

	public static final int tv_commit = 2131297657;

	public static final int tv_confirm = 2131297661;

	public static final int tv_content = 2131297663;

	public static final int tv_content1 = 2131297664;

	public static final int tv_content_feed = 2131297665;

	public static final int tv_content_location = 2131297666;

	public static final int tv_content_phone = 2131297669;

	public static final int tv_continue = 2131297671;

	public static final int tv_contribute = 2131297672;

	public static final int tv_count = 2131297674;

	public static final int tv_daojishi = 2131297681;

	public static final int tv_default = 2131297682;

	public static final int tv_default_avatar = 2131297683;

	public static final int tv_desc = 2131297685;

	public static final int tv_describe = 2131297686;

	public static final int tv_dialog_tip = 2131297689;

	public static final int tv_diamond_annual = 2131297691;

	public static final int tv_diamond_first = 2131297692;

	public static final int tv_diamond_num = 2131297693;

	public static final int tv_diamond_top = 2131297694;

	public static final int tv_diamonds = 2131297695;

	public static final int tv_diamonds_balance = 2131297696;

	public static final int tv_diamonds_number = 2131297697;

	public static final int tv_difference_value = 2131297698;

	public static final int tv_distance = 2131297699;

	public static final int tv_duration = 2131297701;

	public static final int tv_duration_video = 2131297702;

	public static final int tv_edit_accect = 2131297712;

	public static final int tv_empty = 2131297714;

	public static final int tv_end = 2131297715;

	public static final int tv_exchange = 2131297716;

	public static final int tv_exechatge_location = 2131297719;

	public static final int tv_exechatge_wechat = 2131297720;

	/**
	 * tv_five (2131297722) and tv_four (2131297729) come before tv_one (2131297840), tv_three
	 * (2131297981) and tv_two (2131298007).
	 */
	public static final int tv_five = 2131297722;

	public static final int tv_folder_name = 2131297724;

	public static final int tv_form = 2131297727;

	public static final int tv_fortune = 2131297728;

	public static final int tv_four = 2131297729;

	public static final int tv_fuhao = 2131297731;

	public static final int tv_gang = 2131297732;

	public static final int tv_gif = 2131297733;

	public static final int tv_gift_name = 2131297735;

	public static final int tv_gift_num = 2131297736;

	public static final int tv_gift_number = 2131297737;

	public static final int tv_give = 2131297740;

	public static final int tv_giveup = 2131297742;

	public static final int tv_goback = 2131297744;

	/**
	 * Gold age is 2131297745, between bronze and silver only because of spelling.
	 */
	public static final int tv_gold_medal_age = 2131297745;

	public static final int tv_gold_medal_charm_value = 2131297746;

	public static final int tv_gold_medal_nickname = 2131297747;

	public static final int tv_gold_text = 2131297748;

	public static final int tv_golook = 2131297749;

	public static final int tv_goto_chat = 2131297751;

	public static final int tv_id = 2131297768;

	public static final int tv_ignore = 2131297773;

	public static final int tv_image = 2131297774;

	public static final int tv_info = 2131297776;

	public static final int tv_intimacy = 2131297779;

	public static final int tv_invite = 2131297783;

	public static final int tv_isGif = 2131297784;

	public static final int tv_item = 2131297785;

	public static final int tv_left = 2131297789;

	public static final int tv_left_bg = 2131297790;

	public static final int tv_left_nickname = 2131297791;

	public static final int tv_level = 2131297792;

	public static final int tv_level_num_value = 2131297795;

	public static final int tv_level_text_value = 2131297797;

	public static final int tv_ling_qu = 2131297800;

	public static final int tv_link_web = 2131297801;

	public static final int tv_load_more_message = 2131297802;

	public static final int tv_location = 2131297803;

	public static final int tv_long_chart = 2131297805;

	public static final int tv_look = 2131297806;

	public static final int tv_love = 2131297807;

	public static final int tv_match = 2131297808;

	public static final int tv_money = 2131297811;

	public static final int tv_monologue = 2131297813;

	public static final int tv_more_setseal = 2131297814;

	public static final int tv_msg = 2131297815;

	public static final int tv_musicStatus = 2131297816;

	public static final int tv_musicTime = 2131297817;

	public static final int tv_musicTotal = 2131297818;

	public static final int tv_my_diamond_number = 2131297819;

	public static final int tv_mylocation = 2131297821;

	public static final int tv_name = 2131297822;

	public static final int tv_net_info = 2131297824;

	public static final int tv_new_notice = 2131297825;

	public static final int tv_new_user = 2131297826;

	public static final int tv_nickname = 2131297828;

	public static final int tv_nickname_left = 2131297829;

	public static final int tv_nickname_novideo = 2131297830;

	public static final int tv_nickname_right = 2131297831;

	public static final int tv_nickname_video = 2131297833;

	public static final int tv_num = 2131297835;

	public static final int tv_number = 2131297837;

	public static final int tv_ok = 2131297839;

	/**
	 * tv_one at 2131297840 is above tv_five, so these IDs cannot be used as a numeric ranking.
	 */
	public static final int tv_one = 2131297840;

	public static final int tv_one_option = 2131297842;

	public static final int tv_one_type = 2131297843;

	public static final int tv_open_group = 2131297847;

	public static final int tv_open_sign = 2131297849;

	public static final int tv_open_start = 2131297850;

	public static final int tv_original = 2131297853;

	public static final int tv_out = 2131297854;

	public static final int tv_package_size = 2131297856;

	public static final int tv_preview_anim = 2131297869;

	public static final int tv_price = 2131297870;

	public static final int tv_profit_tip = 2131297873;

	public static final int tv_prompt = 2131297876;

	public static final int tv_purchase = 2131297878;

	public static final int tv_reason = 2131297890;

	public static final int tv_recharge = 2131297892;

	public static final int tv_recharge_bt = 2131297893;

	public static final int tv_red_packet_outside_status = 2131297897;

	public static final int tv_red_packet_outside_title = 2131297898;

	public static final int tv_red_packet_status = 2131297899;

	public static final int tv_red_packet_title = 2131297900;

	public static final int tv_red_packet_unit = 2131297901;

	public static final int tv_red_packet_value = 2131297902;

	public static final int tv_redeemed = 2131297906;

	public static final int tv_remaining = 2131297908;

	public static final int tv_remark = 2131297909;

	public static final int tv_replacement = 2131297910;

	public static final int tv_report = 2131297913;

	public static final int tv_reset = 2131297914;

	public static final int tv_right_bg = 2131297915;

	public static final int tv_right_nickname = 2131297916;

	public static final int tv_s = 2131297917;

	public static final int tv_score = 2131297921;

	public static final int tv_search = 2131297923;

	public static final int tv_selected = 2131297927;

	public static final int tv_send = 2131297928;

	public static final int tv_send_diamonds = 2131297929;

	public static final int tv_send_gift = 2131297930;

	public static final int tv_show = 2131297947;

	public static final int tv_sign = 2131297948;

	public static final int tv_sign_reality = 2131297949;

	public static final int tv_sign_state = 2131297950;

	public static final int tv_sign_vip = 2131297952;

	public static final int tv_sign_yearvip = 2131297953;

	/**
	 * Silver age at 2131297954 is the highest of the three tv medal age constants.
	 */
	public static final int tv_silver_medal_age = 2131297954;

	public static final int tv_silver_medal_charm_value = 2131297955;

	public static final int tv_silver_medal_nickname = 2131297956;

	public static final int tv_simple_user_policy = 2131297957;

	public static final int tv_speed = 2131297959;

	public static final int tv_speed_dating = 2131297960;

	public static final int tv_speed_number = 2131297961;

	public static final int tv_telrinex_tip = 2131297962;

	public static final int tv_telrinex_title = 2131297963;

	public static final int tv_start_record = 2131297966;

	public static final int tv_state = 2131297967;

	public static final int tv_subtitle = 2131297972;

	public static final int tv_tab = 2131297976;

	public static final int tv_tab_title = 2131297977;

	public static final int tv_text = 2131297980;

	/**
	 * tv_three (2131297981) sits below tv_two (2131298007).
	 */
	public static final int tv_three = 2131297981;

	public static final int tv_three_option = 2131297982;

	public static final int tv_time = 2131297983;

	public static final int tv_timeout = 2131297984;

	public static final int tv_timer = 2131297985;

	public static final int tv_tip = 2131297986;

	public static final int tv_tip_title = 2131297988;

	public static final int tv_title = 2131297989;

	public static final int tv_top = 2131297996;

	public static final int tv_top_content = 2131297999;

	public static final int tv_top_content_diamond = 2131298000;

	public static final int tv_top_tip = 2131298004;

	public static final int tv_top_title = 2131298005;

	public static final int tv_total_notice = 2131298006;

	/**
	 * tv_two at 2131298007 is the largest tv_ number word value.
	 */
	public static final int tv_two = 2131298007;

	public static final int tv_two_option = 2131298008;

	public static final int tv_two_type = 2131298009;

	public static final int tv_update_time = 2131298013;

	public static final int tv_update_tip_head = 2131298014;

	public static final int tv_user_info = 2131298021;

	public static final int tv_user_name = 2131298022;

	public static final int tv_value = 2131298025;

	public static final int tv_version = 2131298026;

	public static final int tv_version_name = 2131298027;

	public static final int tv_video = 2131298028;

	public static final int tv_video_content = 2131298029;

	public static final int tv_vip = 2131298034;

	public static final int tv_voice_time = 2131298038;

	public static final int tv_warning_tip = 2131298040;

	public static final int tv_way = 2131298042;

	public static final int tv_week_notice = 2131298044;

	public static final int tv_ws_tip = 2131298051;

	public static final int txt_download_name = 2131298056;

	public static final int txt_push_notify_desc = 2131298063;

	public static final int txt_push_notify_title = 2131298064;

	public static final int txt_toast_message = 2131298065;

	public static final int txt_top_center = 2131298066;

	public static final int txt_update_down_speed = 2131298067;

	public static final int txt_update_down_time = 2131298068;

	public static final int txt_update_down_title = 2131298069;

	public static final int txt_update_notification_remaining_time = 2131298070;

	public static final int txt_update_notification_speed = 2131298071;

	public static final int txt_update_tip_feature = 2131298072;

	public static final int txt_update_tip_title = 2131298073;

	/**
	 * type_16_9 (2131298074) precedes type_4_3 (2131298075) because the text 1 sorts before 4, not
	 * because of any ratio.
	 */
	public static final int type_16_9 = 2131298074;

	public static final int type_4_3 = 2131298075;

	public static final int type_center_crop = 2131298076;

	public static final int type_default = 2131298077;

	public static final int type_match_parent = 2131298078;

	public static final int type_original = 2131298079;

	public static final int ucrop = 2131298080;

	public static final int ucrop_frame = 2131298081;

	public static final int ucrop_photobox = 2131298082;

	public static final int uel_useful_expressions_panel = 2131298083;

	/**
	 * unchecked (2131298084) cannot be computed from checked (2131296452).
	 */
	public static final int unchecked = 2131298084;

	public static final int uniform = 2131298085;

	/**
	 * unlabeled (2131298086) is not derived from labeled (2131296929).
	 */
	public static final int unlabeled = 2131298086;

	public static final int up = 2131298087;

	public static final int upate_operator = 2131298088;

	public static final int upate_state = 2131298089;

	public static final int useLogo = 2131298090;

	public static final int user_recyclerview = 2131298091;

	public static final int v_audio = 2131298093;

	public static final int v_close = 2131298096;

	public static final int v_give = 2131298097;

	public static final int v_line = 2131298098;

	public static final int v_preview_gift = 2131298101;

	public static final int v_select = 2131298102;

	public static final int v_video = 2131298105;

	public static final int version_layout = 2131298107;

	public static final int version_textview = 2131298108;

	/**
	 * video (2131298109), video_line (2131298110), video_play_preview (2131298111) and video_view
	 * (2131298113) each hold their own value.
	 */
	public static final int video = 2131298109;

	public static final int video_line = 2131298110;

	public static final int video_play_preview = 2131298111;

	public static final int video_view = 2131298113;

	public static final int viewBorder = 2131298115;

	public static final int view_add = 2131298117;

	public static final int view_all = 2131298118;

	public static final int view_bg = 2131298121;

	public static final int view_call_answer = 2131298124;

	public static final int view_center = 2131298126;

	public static final int view_close = 2131298129;

	public static final int view_count_tag = 2131298130;

	/**
	 * view_holder_item_view_id (2131298135) and view_holder_view_id (2131298136) differ by one yet
	 * are separate constants.
	 */
	public static final int view_holder_item_view_id = 2131298135;

	public static final int view_holder_view_id = 2131298136;

	public static final int view_index_tag = 2131298137;

	public static final int view_line = 2131298142;

	public static final int view_line_split = 2131298145;

	public static final int view_line_top = 2131298146;

	public static final int view_offset_helper = 2131298147;

	public static final int view_online = 2131298148;

	public static final int view_overlay = 2131298149;

	public static final int view_placeholder = 2131298151;

	public static final int view_recharge = 2131298153;

	public static final int view_speed_dating = 2131298155;

	public static final int view_tag = 2131298156;

	public static final int view_top_left = 2131298159;

	public static final int view_top_right = 2131298161;

	public static final int view_topinfo = 2131298162;

	public static final int view_video_function = 2131298166;

	/**
	 * viewpager (2131298170) and vp2 (2131298173) are different values.
	 */
	public static final int viewpager = 2131298170;

	/**
	 * visible at 2131298171 is far from gone (2131296582) and invisible (2131296630); there is no
	 * visibility ordering in these numbers.
	 */
	public static final int visible = 2131298171;

	public static final int vp2 = 2131298173;

	public static final int vp_banner = 2131298174;

	public static final int vp_emoticon = 2131298176;

	public static final int vp_gifts = 2131298177;

	public static final int widget_photo_pager = 2131298180;

	public static final int widget_web = 2131298181;

	public static final int withText = 2131298182;

	/**
	 * wrap (2131298184) and wrap_content (2131298185) are neighbours by name only.
	 */
	public static final int wrap = 2131298184;

	public static final int wrap_content = 2131298185;

	public static final int wrapper_controls = 2131298186;

	public static final int wrapper_reset_rotate = 2131298187;

	public static final int wrapper_rotate_by_angle = 2131298188;

	/**
	 * The largest value here, 2131298189, sits 16185458 below Integer.MAX_VALUE, and every
	 * constant in this class is positive, so a sentinel of -1 cannot equal any of them.
	 */
	public static final int wrapper_states = 2131298189;
}
