/*
 * Gathers the program's shared constants into one class whose static nested classes act as
 * namespaces. It holds stored-setting keys at the top level and in User, OTHER and BEAUTY, in-app
 * routes in Scheme, server endpoint paths in API and web page routes in H5. It also holds integer
 * event and request codes, and plain tag values for sources, calls, scenes and message models. No
 * method is declared, so everything is reached by field access alone. AGORA_APP_ID is the one
 * field not declared final; every other field is a compile-time constant, which Java copies into
 * each class that reads it, so changing a value means recompiling its readers.
 */
package com.app.util;

/**
 * Members are reached through the class name, as in BaseConst.Scheme.APP_GIFTS; each nested class
 * is static, so using one needs no BaseConst instance.
 */
public class BaseConst {
    /**
     * 第一次启动app
     */
    public static final String FIRST_START = "first_start";

    public static final String AUTH_VERSION = "auth_version";

    /**
     * Kept as the String "2.0" rather than as a number, so any ordering done with String.compareTo
     * goes character by character: "10.0" compares as smaller than "2.0" because '1' precedes '2'.
     */
    public static final String API_VERSION = "2.0";

    /**
     * Not final, so unlike its neighbours it is not copied into reading classes at compile time;
     * each read fetches the field's current value at run time, and a read made before any
     * reassignment gets the initial literal.
     */
    public static String AGORA_APP_ID = "YOUR_AGORA_APP_ID";

    /**
     * The String keys from here down to SPEED_CHAT_CLOSE_ING each have their own text, so no two
     * of them address the same stored entry; PAY_DIAMONDS_NO_TIP_NEXT is shared with OTHER, as
     * noted there.
     */
    public static final String INTIMACY_TIME = "intimacy_time";
    public static final String SWITCH_LAUNCHER = "switch_launcher";
    public static final String HASAGREE_PRIVACY_POLICY = "hasagree_privacy_policy";//是否同意隐私政策弹窗
    /**
     * Declared long so it can be assigned to or compared with long time values without widening an
     * int; being -1, it is below every non-negative long and so never equals a time that counts up
     * from zero.
     */
    public static final long TIME_STAMP_SMALL = -1;
    /**
     * 声明客户端更新UI的时间为500毫秒
     */
    public static final int UPDATE_UI_TIME = 500;
    /**
     * Same text as OTHER.PAY_DIAMONDS_NO_TIP_NEXT, so reading or writing through either name
     * reaches one and the same stored entry, and the two compare equal.
     */
    public static final String PAY_DIAMONDS_NO_TIP_NEXT = "pay_diamonds_no_tip_next";
    public static final String JALLALIX_NEXT_SHOW_TIP = "jallalix_next_show_tip";
    public static final String USER_LOG_CAN_WRITE = "client_user_log_can_write";
    /**
     * The six SHOW_GUIDE_ keys share the prefix "show_guide_" but differ after it, so each guide's
     * shown state lives in its own entry and setting one never changes another.
     */
    public static final String SHOW_GUIDE_USERDETAIL = "show_guide_userdetail";
    public static final String SHOW_GUIDE_PERSON = "show_guide_person";
    public static final String SHOW_GUIDE_CHARGE_SETTING = "show_guide_charge_setting";
    public static final String SHOW_GUIDE_CHATLIST = "show_guide_chatlist";
    public static final String SHOW_GUIDE_RESPOND_CHAT = "show_guide_respond_chat";
    public static final String SHOW_GUIDE_YUANFEN = "show_guide_yuanfen";
    public static final String LIVE_LIST_FIRST = "live_list_first";
    public static final String MAIN_SHOW_FRAGMENT = "main_show_fragment";
    public static final String USER_VOICE_AUTO_PLAY = "user_voice_auto_play";
    public static final String TEENAGES_PWD_KEY = "teenages_pwd_key";
    public static final String TEENAGERS_TIME = "teenagers_time";//进入青少年模式的时间
    /**
     * The five call-device keys here have separate texts, so the camera, speaker, mute and
     * last-choice settings are kept independently of one another.
     */
    public static final String CAMERA_IS_USED = "camera_is_used";//记录摄像头被使用状态
    public static final String OPEN_AUDIO_SPEAKER = "open_audio_speaker";//打开音频扬声器
    public static final String OPEN_CAMERA = "open_camera";//打开摄像头
    public static final String MUTE_AUDIO = "mute_audio";//视频禁音
    public static final String LAST_TIME_SELECT_CHAT = "last_time_select_chat";//上次选择音视频聊天

    public static final String NX = "nixing";
    public static final String WYSHENG = "wangys";
    /**
     * 开启速配聊天设为true
     */
    public static final String SPEED_CHAT_CLOSE_ACTIVITY = "speed_chat_close_activity";

    /**
     * 播放视频首页第一次切到该页面时提示点击视频播放
     */
    public static final String FRIST_VIDEO_HOME_PLAY_TIP = "frist_video_home_play_tip";
    /**
     * 开启速配未收到结束回调,为true不可进入速配页面
     */
    public static final String SPEED_CHAT_CLOSE_ING = "speed_chat_close_ing";
    /**
     * RECOMMEND and NEAR have the same texts as RingFrom.RECOMMEND and RingFrom.NEAR, and VIDEO
     * equals CallType.VIDEO, so a value taken from one of these classes also passes an equals test
     * against its twin in the other.
     */
    public static class HomeMenuStyle {
        public static final String RECOMMEND = "recommend"; //火热
        public static final String NEAR = "near";//附近
        public static final String LIKE = "like";//喜欢
        public static final String VIDEO = "video";
    }

    /**
     * Tags telling a receiving screen or handler where a request came from or which action
     * happened. Every text in this class differs from the others, so a switch over them has no
     * case that duplicates another.
     */
    public static class FromType{

        /**
         * "friendship" is a separate tag from FRIENDS ("friends_fragment"); a handler testing one
         * will not match the other.
         */
        public static final String FRIENDSHIP = "friendship";


        /**
         * 资料显示页面 来源
         */
        public static final String LOOK_PERSON_INFO = "look_person_info";

        /**
         * 查看相册
         */
        public static final String FROM_ALBUM = "from_album";

        public static final String CANCEL = "cancle";
        /**
         * 朋友tab切换
         */
        public static final String FRIENDS = "friends_fragment";
        /**
         * 粉丝tab切换
         */
        public static final String FANS = "fans_fragment";
        /**
         * 亲密tab切换
         */
        public static final String DEARFRIENDS = "dear_friend_fragment";
        /**
         * 关注tab切换
         */
        public static final String FOLLOW = "follow_fragment";
        /**
         * 关注
         */
        public static final String FOLLOWME = "followme";
        /**
         * 上传语音描述
         */
        public static final String UPLOAT_VOICE = "upload_voice";

        /**
         * 上传功能文本描述
         */
        public static final String UPLOAT_TEXT = "upload_text";

        /**
         * 上传功能照片描述
         */
        public static final String UPLOAT_PHOTO = "upload_photo";
        /**
         * 编辑备注名
         */
        public static final String USER_NOTE_REMARK = "user_note_remark";
        /**
         * 加入家族
         */
        public static final String FAMILY_APPLY = "family_apply";
        /**
         * 退出家族
         */
        public static final String FAMILY_EXIT = "family_exit";
        /**
         * 解散家族
         */
        public static final String FAMILY_DISSOLVE = "family_dissolve";
        /**
         * Together with FAMILY_APPLY, FAMILY_EXIT and FAMILY_DISSOLVE, these two begin with
         * "family_", so a startsWith("family_") test picks out all five family actions at once,
         * while equality picks out exactly one.
         */
        public static final String FAMILY_UPDATE_AVATAR = "family_update_avatar";
        public static final String FAMILY_UPDATE_NICKNAME = "family_update_nickname";
        /**
         * 举报来源
         */
        public static final String REPORT = "report";
        /**
         * 用户来自附近
         */
        public static final String LOCATION_NEAR = "location_near";
        /**
         * 用户来自消息界面
         */
        public static final String LOCATION_CHAT = "location_chat";

        /**
         * 用户来自直播间
         */
        public static final String FROM_LIVE = "fromlive";


        /**
         * Its text is a prefix of FROM_DYNAMIC_DETAIL's:
         * "from_dynamic_detail".startsWith("from_dynamic") is true, so a prefix check on this
         * value also accepts the detail tag and only an exact comparison separates them.
         */
        public static final String FROM_DYNAMIC = "from_dynamic";

        public static final String FROM_DYNAMIC_DETAIL = "from_dynamic_detail";
        /**
         * 动态回复
         */
        public static final String DYNAMIC_REPLY = "dynamic_reply";
        /**
         * 删除动态
         */
        public static final String DYNAMIC_DELETE = "dynamic_delete";

        /**
         * CHANGE_BLACK and CHANGE_FOLLOW share "change_" and differ only after it, so a prefix
         * test on "change_" matches both.
         */
        public static final String CHANGE_BLACK = "change_black";

        public static final String CHANGE_FOLLOW = "change_follow";

        public static final String FROM_AUDIO = "from_audio";

        /**
         * The text begins with "setting_", not "change_" like the two tags above, so a "change_"
         * prefix test does not pick this one up.
         */
        public static final String CHANGE_TOP_STATE = "setting_top";
    }

    /**
     * Small fixed ids 1 to 5, one per field and none repeated, so a lookup keyed on them is
     * unambiguous; as int compile-time constants they can serve directly as switch case labels.
     */
    public static class SystemId {
        /**
         * 小助手
         */
        public static final int ASSISTANT_ID = 1;
        /**
         * 客服
         */
        public static final int SERVICE_ID = 2;
        /**
         * VIP
         */
        public static final int VIP_ID = 3;
        /**
         * 钻石
         */
        public static final int DIAMOND_ID = 4;
        /**
         * 贵族
         */
        public static final int NOBLE_ID = 5;
    }


    /**
     * Nineteen consecutive ints from 14 to 32, climbing by one per field in declaration order with
     * no gaps or repeats, so a result handler that switches on them can never confuse two
     * requests.
     */
    public static class RequestCode {
        public static final int SELECT_VIDEO = 14;
        // 图片形象封面
        public static final int SELECT_IMAGE = 15;
        // 座右铭
        public static final int EDIT_MONOLOGUE = 16;
        // 修改昵称
        public static final int EDIT_NICKNAME= 17;
        // 添加标签
        public static final int EDIT_TAGS = 18;
        // 修改职业
        public static final int EDIT_OCCUPATION = 19;
        // 编辑语音标签
        public static final int EDIT_AUDIO_TAG = 20;
        // 生活照
        public static final int LIVING_PHOTO = 21;
        //更换形象照
        public static final int CHANGE_IMAGE = 22;


        //实名认证
        public static final int HOLD_IDENTITY_AUTHENTICATION=23;
        //头像实名认证
        public static final int IDENTITY_AUTHENTICATION_AVATAR=24;

        /**
         * 25 follows the two identity codes 23 and 24 in the same one-step sequence.
         */
        public static final int PREVIEW_IMAGE=25;//预览生活照

        public static final int EDIT_INFO = 26;

        public static final int EDIT_ALBUM = 27;

        /**
         * 28 to 31 continue the run unbroken; each value is a plain literal, so inserting a field
         * here leaves the others' values untouched.
         */
        public static final int SELECT_COMMONWORDS = 28;

        public static final int GROUPCHATMEMBERS = 29;

        public static final int ADD_COMMOND_WORD = 30;

        public static final int CAMERA_EDITINGO=31;

        /**
         * 32 is the top of the range, so a new code appended after it keeps the sequence unbroken
         * only if it takes 33.
         */
        public static final int EDIT_VIDEO_TAG=32;//编辑视频个性标签


    }

    /**
     * VIDEO equals HomeMenuStyle.VIDEO and AUDIO equals RingFrom.AUDIO, so string comparison alone
     * cannot tell which class a value came from.
     */
    public static class CallType {
        public static final String VIDEO = "video";
        public static final String AUDIO = "audio";
    }

    /**
     * Integer codes that tag event kinds. No two share a value, so a handler comparing a code with
     * == matches exactly one constant; declaration order does not follow numeric order, so the
     * highest value is not the last one listed.
     */
    public static class EventBus {
        public static final int UPDATE_UN_READ_COUNT = 10;
        /**
         * 15 to 19 run consecutively across these five codes and continue at 20 and 21 below.
         */
        public static final int SHOW_DELAY_TOAST = 15;
        public static final int SHOW_DYNAMIC_NOTICE_COUNT = 16;
        public static final int HIDE_DYNAMIC_NOTICE_COUNT = 17;
        public static final int REFRESH_DYNAMIC_DATA = 18;
        public static final int REFRESH_FAMILY_SING_IN = 19;
        // 动态更新
        public static final int DYNAMIC_UPDATE = 20;
        // 更新聊天列表
        public static final int UPDATE_CHAT_LIST = 21;

        /**
         * The lowest codes in use are 6 to 8; 9 and 11 to 14 and 22 are free.
         */
        public static final int CLOSE_SPEED_DATING = 6;
        /**
         * With CLOSE_SPEED_DATING these form the block 6, 7, 8, declared after the higher codes
         * above.
         */
        public static final int APP_RECEPTION = 7;
        public static final int BACKEND_SPEED_DATING = 8;
        // 主页礼物播放
        public static final int MAIN_GIFT_VIEW_SHOW = 23;
        /**
         * Uses the value 24, distinct from UPDATE_CHAT_LIST, so a handler testing one does not
         * match the other.
         */
        public static final int MAIN_GIFT_VIEW_HIDE = 24;
        /**
         * Ends the run 23, 24, 25 of main gift view codes.
         */
        public static final int MAIN_GIFT_VIEW_TAB_CHANGE = 25;

        //交换微信
        public static final int EXCHANGE_WECHAT = 26;
        //交换定位
        public static final int EXCHANGE_LOCAION = 27;
        //交换微信关闭
        public static final int EXCHANGE_WECHAT_CLOSE=28;
        //交换位置关闭
        public static final int EXCHANGE_LOCAION_CLOSE = 29;
        //群聊点赞内容
        public static final int COMMENDWORDCONTENT = 30;
        //关闭速配接受
        public static final int CLOSE_SUPEI = 31;
        //关闭速配祖回复
        public static final int CLOSE_SUPEI_CHAT = 32;

        /**
         * 33 completes the run 26 to 33; the next field jumps to 37, and 34 to 36 are declared
         * after it.
         */
        public static final int RADIOHEADLINE = 33;

        /**
         * 37 is the highest event code here yet sits before 34, 35 and 36, so a new code must be
         * checked against the whole list, not only against the last field.
         */
        public static final int CHAT_AVATAR = 37;

        //被动接受交换微信
        public static final int EXCHANGE_WECHAT_MAN = 34;
        // 接受视频或语音速配
        public static final int VIDEO_SPEED_WAIT = 35;
        // 视频或语音速配拨打前方等待
        public static final int VIDEO_SPEED_CLOSE_WAIT = 36;
    }

    /**
     * Option keys; AUDIO_PRICE and AUDIO_TAG share their texts with the last segments of
     * Scheme.APP_USERS_AUDIO_PRICE and Scheme.APP_USERS_AUDIO_TAG, and the three price keys differ
     * only before "_price".
     */
    public static class UserOption {
        public static final String CHAT_PRICE = "chat_price";
        public static final String VIDEO_PRICE = "video_price";
        public static final String AUDIO_PRICE = "audio_price";
        public static final String AUDIO_TAG = "audio_tag";
    }

    /**
     * Two verification modes compared as strings; any other text matches neither constant.
     */
    public static class RealnameAuthType {
        public static final String ALI_FACE_VERIFY = "ali_face_verify";
        public static final String NORMAL_VERIFY = "normal_verify";
    }


    /**
     * RECOMMEND, NEAR and AUDIO repeat texts used in HomeMenuStyle and CallType, and GROUP equals
     * Model.GROUP, so these values carry no marker of which class produced them.
     */
    public static class RingFrom {
        public static final String RECOMMEND = "recommend";
        public static final String NEAR = "near";
        public static final String GOLDEN = "golden";
        public static final String AUDIO = "audio";
        public static final String ALBUM = "album";
        public static final String PROFILE = "profile";
        public static final String FEED = "feed";
        public static final String GROUP = "group";
    }

    /**
     * These texts lack the "beauty_" prefix that BEAUTY's keys carry, so SMOOTHNESS here
     * ("smoothness") and BEAUTY.SMOOTHNESS ("beauty_smoothness") name different entries and never
     * overwrite each other.
     */
    public static class BeautyOption {
        public static final String SMOOTHNESS = "smoothness";
        public static final String REDNESS = "redness";
        public static final String LIGHTENING = "lightening";
        /**
         * VIDEONUMBER and AUDIONUMBER have no counterpart in BEAUTY, which holds only the three
         * level keys.
         */
        public static final String VIDEONUMBER = "videonumber";
        public static final String AUDIONUMBER = "audionumber";
    }

    public static class Scheme {
        // 美颜
        public static final String APP_USERS_BEAUTY_PROPERTIES = "app://users/beauty_properties";
        //  /////////////////////////////////////////////////////////////////////////
        // 个人中心模块
        //  /////////////////////////////////////////////////////////////////////////
        /**
         * 用户设置
         */
        public static final String APP_USERS_SETTING = "app://users/setting";
        /**
         * 用户登录
         */
        public static final String APP_USERS_LOGIN = "app://users/login";
        /**
         * 用户完善资料
         */
        public static final String APP_USER_COMPLETE_PROFILE = "app://users/complete_profile";
        /**
         * 完善资料奖励
         */
        public static final String APP_USERS_COMPLETE_REWARD = "app://users/complete_reward";
        /**
         * 用户详情页
         */
        public static final String APP_USERS_PROFILE = "app://users/profile";
        public static final String APP_TOAST = "app://toast";
        /**
         * 用户隐私设置
         */
        public static final String APP_USERS_PRIVACY_SETTINGS = "app://users/privacy_settings";

        /**
         * 实名认证
         */
        public static final String APP_USERS_REAL_PERSON_AUTH = "app://users/real_person_auth";
        /**
         * 身份认证
         */
        public static final String APP_USERS_IDCARD_AUTH = "app://users/idcard_auth";
        /**
         * 认证信息
         */
        public static final String APP_USERS_AUTH_INFO = "app://users/auth_info";
        /**
         * 支付宝实名认证
         */
        public static final String APP_ALIPAY_APPROVE = "app://users/alipay_auth";
        /**
         * 用户编辑资料
         */
        public static final String APP_USERS_EDIT_PROFILE = "app://users/edit_profile";

        public static final String APP_INVITE = "app://invite";

        /**
         * 任务中心页面
         */
        public static final String APP_USERS_TASK_CENTER = "app://users/task_center";
        //  /////////////////////////////////////////////////////////////////////////
        // 聊天模块
        //  /////////////////////////////////////////////////////////////////////////
        /**
         * 聊天列表
         */
        public static final String APP_CHATS_LIST = "app://chats/list";
        public static final String APP_FAST_MESSAGES = "app://fast_messages";
        public static final String APP_FAST_MESSAGES_TEXT = "app://fast_messages/text";
        public static final String APP_FAST_MESSAGES_IMAGE = "app://fast_messages/image";
        public static final String APP_FAST_MESSAGES_TRANSFER = "app://fast_messages/transfer";
        public static final String APP_FAST_MESSAGES_AUDIO = "app://fast_messages/audio";

        /**
         * 开始聊天
         */
        public static final String APP_CHATS_SEND = "app://chats/send";
        /**
         * 聊天匹配
         */
        public static final String APP_CHATS_MATCH = "app://chats/match";

        public static final String APP_GROUPS_LIST = "app://groups/list";
        /**
         * 加入群聊
         */
        public static final String APP_GROUP_AT = "app://groups/enter";

        //  /////////////////////////////////////////////////////////////////////////
        // 服务模块
        //  /////////////////////////////////////////////////////////////////////////
        /**
         * 获取话费（跳转H5）
         */
        public static final String APP_GET_PHONECHARGE = "url://m/bills";

        public static final String APP_FIRENDS = "app://friends";

        public static final String APP_FANS = "app://fans";

        public static final String APP_FIRENDS_FOLLOW = "app://firends/follow";

        public static final String APP_FIRENDS_FANS = "app://firends/fans";

        public static final String APP_FIRENDS_BLACKS = "app://firends/blacks";

        public static final String APP_FIRENDS_INTIMATE = "app://firends/intimate";


        /**
         * 关注
         */
        public static final String APP_FIRENDS_FOLLOWINGS = "app://followings";

        /**
         * 主页
         */
        public static final String APP_MAIN_HOME = "app://main/home";

        /**
         * 私信详情页面
         */
        public static final String APP_DIALOGS_DETAIL = "app://dialogs/detail";
        /**
         * 私信召唤页面
         */
        public static final String APP_DIALOGS_CALL = "app://dialogs/call";

        /**
         * 私信速配页面
         */
        public static final String APP_DIALOGS_FAST = "app://dialogs/fast";

        /**
         * 私信消息中心
         */
        public static final String APP_MESSAGE_MANAGER = "app://ring_messages";

        /**
         * 在线客服
         */
        public static final String APP_ONLINE_SERVICE = "app://online_service";

        /**
         * 关于我们
         */
        public static final String APP_ABOUT_US = "app://about_us";
        /**
         * 反馈
         */
        public static final String APP_ADVISES = "app://advises";
        /**
         * 推荐
         */
        public static final String APP_USERS_RECOMMEND = "app://users/recommend";
        public static final String APP_USERS_GOLDEN = "app://users/golden";
        /**
         * 个人相册
         */
        public static final String APP_ALBUMS = "app://albums";

        /**
         * 附近的人
         */
        public static final String APP_USERS_NEAR = "app://users/near";
        /**
         * 退出登录
         */
        public static final String APP_USERS_LOGOUT = "app://users/logout";
        /**
         * 注销账号
         */
        public static final String APP_USER_CANCELLATION = "app://users/cancellation";
        /**
         * 触发动作：打开确认弹窗
         */
        public static final String APP_OPEN_NOTICE = "app://open_notice";
        //   /////////////////////////////////////////////////////////////////////////
        //   app模块
        //   /////////////////////////////////////////////////////////////////////////
        /**
         * 黑名单
         */
        public static final String APP_BLACKLIST = "app://blacks";
        /**
         * 每日奖励
         */
        public static final String APP_DAILY_BONUS = "app://daily_bonus";

        /**
         * VIP每日奖励
         */
        public static final String APP_DAILY_BONUS_VIP_BONUS = "app://daily_bonus/vip";

        /**
         * 贵族开通页面
         */
        public static final String APP_USERS_NOBLE_SETTING = "app://users/noble_setting";
        /**
         * 访客
         */
        public static final String APP_USERS_VISITORS = "app://users/visitors";
        /**
         * 动态
         */
        public static final String APP_FEEDS = "app://feeds";
        public static final String APP_USERS_FEEDS = "app://users/feeds";
        public static final String APP_USERS_SEND_FEED = "app://users/send/feed";
        public static final String APP_USERS_ROOM = "app://users/room";
        /**
         *视频首页
         */
        public static final String APP_VIDEO_HOME = "app://video/home";
        /**
         * 个人魅力
         */
        public static final String APP_USERS_CHARM = "app://users/charm";
        /**
         * 个人财富
         */
        public static final String APP_USERS_FORTUNE = "app://users/fortune";
        /**
         * 私聊设置
         */
        public static final String APP_USERS_CHAT_SETTINGS = "app://users/chat_settings";

        /**
         * 语音价格
         */
        public static final String APP_USERS_AUDIO_PRICE = "app://users/audio_price";

        /**
         * 语音标签
         */
        public static final String APP_USERS_AUDIO_TAG = "app://users/audio_tag";

        // 青少年模式
        public static final String APP_ADOLESCENT_MODEL = "app://adolescent_model";


        /**
         * The route ends in "upgrades" while API.API_SOFT_VERSIONS ends in "upgrade", so neither
         * string can be made from the other by swapping the prefix.
         */
        public static final String APP_SOFT_VERSIONS_UPGRADES = "app://soft_versions/upgrades";

        /**
         * The route ends in "mobile_auth", the same last segment as API.API_USERS_MOBILE_AUTH, not
         * "bind_mobile" as in API.API_USER_BIND_MOBILE.
         */
        public static final String USERS_BIND_MOBILE = "app://users/mobile_auth";

        public static final String APP_GO_BACK = "app://go_back";
        /**
         * 家族聊天
         */
        public static final String APP_FAMILY_CHATS = "app://family/chats";

        /**
         * 创建家族
         */
        public static final String APP_FAMILY_CREATE = "app://family/create";

        /**
         * 家族详情
         */
        public static final String APP_FAMILY_DETAIL = "app://family/detail";

        /**
         * 家族审核
         */
        public static final String APP_FAMILY_AUTH_LIST = "app://family/auth_list";

        /**
         * 家族tab跳转
         */
        public static final String APP_FAMILY_TAB = "app://family/tab";

        /**
         * 礼物列表
         */
        public static final String APP_GIFTS = "app://gifts";

        /**
         * Lies under APP_GIFTS, as does APP_GIFTS_HISTORIES, so a prefix test on APP_GIFTS matches
         * both; APP_GUARDS likewise prefixes APP_GUARDS_RANKING.
         */
        public static final String APP_GIFT_LIST = "app://gifts/list";
        /**
         * 守护列表
         */
        public static final String APP_GUARDS = "app://guards";

        /**
         * 守护排行榜
         */
        public static final String APP_GUARDS_RANKING = "app://guards/ranking";

        /**
         * 礼物记录
         */
        public static final String APP_GIFTS_HISTORIES = "app://gifts/histories";
    }

    /**
     * Server endpoint paths. Most sit under /api/ and the room endpoints under /live/; the leading
     * segment of the path, not the field's name prefix, shows which tree an endpoint belongs to.
     */
    public static class API {

        /**
         * 注册
         */
        public static final String API_USER_REGISTER = "/api/users/register";
        /**
         * 客户端配置
         */
        public static final String API_CLIENT_CONFIG = "api/client/config";

        public static final String API_DEVICES_ACTIVE = "/api/devices/active";

        public static final String API_DEVICES_REPORT = "/api/devices/report";
        // /////////////////////////////////////////////////////////////////////////
        // 接口
        // /////////////////////////////////////////////////////////////////////////
        public static final String API_FISHES_REPORT = "/api/fishes/report";

        public static final String API_SOFT_VERSIONS = "/api/soft_versions/upgrade";

        // 消息相关
        public static final String API_CHATS_MATCH = "/api/chats/match";

        /**
         * once_login and one_click_login (API_USER_ONE_CLICK_LOGIN) are separate endpoints under
         * /api/users/.
         */
        public static final String API_USERS_ONCE_LOGIN = "/api/users/once_login";

        public static final String API_PRODUCT_CHANNELS_SHARE_INFO = "/api/product_channels/share_info";
        public static final String API_PRODUCT_CHANNELS_ABOUT = "/api/product_channels/about";
        /**
         * The only path here rooted at /upload/ rather than /api/ or /live/.
         */
        public static final String UPLOAD_PREPARE = "/upload/prepare";
        public static final String API_USERS_RANDOM_NICKNAME = "/api/users/random_nickname";
        public static final String API_USERS_CLICK = "/api/users/click";
        public static final String API_BANNERS = "/api/banners";
        /**
         * API_ALBUMS ("/api/albums") is a prefix of these four album paths.
         */
        public static final String API_ALBUMS_LIKE = "/api/albums/like";
        public static final String API_ALBUMS_RANK = "/api/albums/rank";
        public static final String API_ALBUMS_DELETE = "/api/albums/delete";
        public static final String API_ALBUMS_CREATE = "/api/albums/create";

        public static final String API_ID_CARDS_CREATE = "/api/id_cards/create";
        public static final String API_USER_ONE_CLICK_LOGIN = "/api/users/one_click_login";
        public static final String API_USERS_SETTING = "/api/users/setting";
        public static final String API_FAST_MESSAGES = "/api/fast_messages";

        public static final String API_USERS_ABILITIES = "/api/users/abilities";
        public static final String API_USERS_AVATARS = "/api/users/avatars";
        public static final String API_DIALOGS_CLOSE = "/api/dialogs/close";
        public static final String API_DIALOGS_PREPARE = "/api/dialogs/prepare";
        public static final String API_CHATS_ONCE_AND_AGAIN = "/api/chats/once_and_again";
        public static final String API_CHATS_ASK_CUPID = "/api/chats/ask_cupid";
        public static final String API_CHATS_NEXT_ASK_CUPID = "/api/chats/next_ask_cupid";
        public static final String API_ADVISES_CREATE = "/api/advises/create";

        /**
         * "/api/friends" is a prefix of every /api/friends/ path below, so a prefix test on it
         * also matches the black, remark, visitors and list endpoints.
         */
        public static final String API_FRIENDS = "/api/friends";


        /**
         * 用户相关
         */
        public static final String API_USER_BIND_PUSH_CID = "/api/users/push_token";

        /**
         * Three blacklist paths differ: this one, /api/friends/black_list (API_FRIENDS_BLACKS) and
         * /api/blacks (API_BLACKS); "/api/friends/black_list".startsWith(this) is true, so only
         * exact comparison separates the first two.
         */
        public static final String API_FRIENDS_BLACK = "/api/friends/black";

        public static final String API_DIALOGS_DETAIL = "/api/dialogs/detail";

        public static final String API_DIALOGS_HISTORIES = "/api/dialogs/histories";

        public static final String API_DIALOGS_COMMENT = "/api/dialogs/comment";

        public static final String API_DIALOGS_COMMENT_OPTIONS = "/api/dialogs/comment_options";

        public static final String API_DIALOGS_REPORT = "/api/dialogs/report";

        public static final String API_DIALOGS_ONCE_AND_AGAIN_CALL = "api/dialogs/once_and_again_call";

        public static final String API_CHATS_CREATE = "/api/chats/create";

        public static final String API_CHATS_BACTH_CREATE = "/api/chats/batch_create";

        /**
         * Prefix of API_RING_MESSAGES_UPDATE ("/api/ring_messages/update").
         */
        public static final String API_RING_MESSAGES = "/api/ring_messages";

        public static final String API_CHATS_DELETE = "/api/chats/delete";

        public static final String API_CHATS_RING = "/api/chats/ring";

        public static final String API_CHATS_BATCH_RING = "/api/chats/batch_ring";

        /**
         * Prefix of the reply message image, update, delete and create paths that follow.
         */
        public static final String API_REPLY_MESSAGES = "/api/reply_messages";

        public static final String API_HEADLINES = "/api/headlines";

        public static final String API_CHATS_MENU = "/api/chats/menu";

        public static final String API_INTIMACIES = "/api/intimacies";

        public static final String API_INTIMACIES_USERS = "/api/intimacies/users";

        public static final String API_USERS_FINISH_NOVICE_GUIDE = "/api/users/finish_novice_guide";

        /**
         * Ends in "images" under /api/reply_messages/.
         */
        public static final String API_REPLY_PHOTO_GET = "/api/reply_messages/images";

        public static final String API_REPLY_MESSAGES_UPDATE = "/api/reply_messages/update";

        public static final String API_REPLY_MESSAGES_DELETE = "/api/reply_messages/delete";

        public static final String API_REPLY_MESSAGES_CREATE = "/api/reply_messages/create";

        public static final String API_RING_MESSAGES_UPDATE = "/api/ring_messages/update";

        public static final String API_ALBUMS = "/api/albums";

        public static final String API_BLACKS = "/api/blacks";

        public static final String API_PERFORMS_INDEX = "/api/performs/index";

        public static final String API_PERFORMS_SEND = "/api/performs/send";

        public static final String API_PERFORMS_SET = "/api/performs/set";

        public static final String API_PERFORMS_SET_LIST = "/api/performs/set_list";

        /**
         * "/api/friends/unblack" does not start with "/api/friends/black", so prefix tests on the
         * black path never match it.
         */
        public static final String API_FRIENDS_UNBLACK = "/api/friends/unblack";

        /**
         * Carries a LIVE_ name prefix, but the path is under /api/client/, alongside
         * API_CLIENT_PUSH_REPORT, not under /live/.
         */
        public static final String LIVE_CLIENT_USER_LOG = "/api/client/user_log";

        // 关闭直播间
        public static final String LIVE_ROOMS_CLOSE = "/live/rooms/close";

        public static final String LIVE_ROOMS_DETAIL = "/live/rooms/detail";

        // 进入直播间
        public static final String LIVE_ROOMS_ENTER = "/live/rooms/enter";

        // 退出直播间
        public static final String LIVE_ROOMS_EXIT = "/live/rooms/exit";

        // 直播间在线人员列表
        public static final String LIVE_ROOMS_ONLINE_USER = "/live/rooms/online_user";

        /**
         * LIVE_ROOMS_SET_OPERATOR and LIVE_ROOMS_CANCEL_OPERATOR point under /live/users/, while
         * LIVE_ROOMS_OPERATOR_LIST below is under /live/rooms/.
         */
        public static final String LIVE_ROOMS_SET_OPERATOR = "/live/users/set_operator";

        public static final String LIVE_ROOMS_CANCEL_OPERATOR = "/live/users/cancel_operator";

        public static final String LIVE_ROOMS_OPERATOR_LIST = "/live/rooms/operator_list";

        public static final String LIVE_ROOMS_FANS_RANKING = "/live/rooms/fans_ranking";

        // 举报
        public static final String LIVE_ROOMS_REPORT = "/live/rooms/report";

        // 点赞
        public static final String LIVE_ROOMS_PRAISE = "/live/rooms/praise";

        // 赠送礼物
        public static final String LIVE_GIFTS_SEND = "/live/gifts/send";

        // 礼物列表
        public static final String LIVE_GIFTS = "/live/gifts";

        // 创建直播间
        public static final String LIVE_ROOMS_CREATE = "/live/rooms/create";

        /**
         * Its second segment "room_chats" matches Model.ROOM_CHATS.
         */
        public static final String LIVE_ROOM_CHATS_CREATE = "/live/room_chats/create";

        public static final String LIVE_ROOMS_PREPARE = "/live/rooms/prepare";

        // 投诉
        public static final String LIVE_USERS_COMPLAIN = "/live/users/complain";
        // 封禁
        public static final String LIVE_USERS_FORBIDDEN = "/live/users/forbidden";
        // 恢复封禁
        public static final String LIVE_USERS_RECOVERY = "/live/users/recovery";

        // 直播间被封列表
        public static final String LIVE_ROOMS_FORBIDDEN_LIST = "/live/rooms/forbidden_list";

        /**
         * Despite its API_ name prefix, the path lives under /live/rooms/.
         */
        public static final String API_ROOMS_SHARE = "/live/rooms/share";

        public static final String LIVE_USERS_PROFILE = "/live/users/profile";

        /**
         * "/live/room_search" is a prefix of the recommend path held by
         * LIVE_ROOM_RECOMMEND_RECOMEND and LIVE_ROOM_RECOMMEND.
         */
        public static final String LIVE_ROOM_SEARCH = "/live/room_search";

        /**
         * Same text as LIVE_ROOM_RECOMMEND below, so both names reach one endpoint and compare
         * equal.
         */
        public static final String LIVE_ROOM_RECOMMEND_RECOMEND = "/live/room_search/recommend";

        // 提交日志相关的
        public static final String LIVE_ROOMS_REPORT_LOG = "/live/rooms/report_log";

        public static final String LIVE_ROOM_RECOMMEND = "/live/room_search/recommend";
        /**
         * Kick-out is under /live/users/, next to forbidden and recovery.
         */
        public static final String LIVE_ROOMS_KICK_OUT = "/live/users/kick_out";
        //家族相关
        public static final String API_FAMILIES_AUTH = "/api/families/auth";
        /**
         * "/api/families/user" is a prefix of "/api/families/user_profile"
         * (API_FAMILIES_USER_PROFILE), so only an exact comparison tells the two apart.
         */
        public static final String API_USER_FAMILIES = "/api/families/user";
        public static final String API_FAMILIES_CREATE = "/api/families/create";
        public static final String API_FAMILIES_SEARCH = "/api/families/search";
        public static final String API_FAMILIES_ENTER = "/api/families/enter";
        public static final String API_FAMILIES_USER_PROFILE = "/api/families/user_profile";
        public static final String API_FAMILIES_DAILY_BONUS = "/api/families/daily_bonus";
        public static final String API_FAMILIES_EXIT = "/api/families/exit";
        public static final String API_FAMILIES_PROFILE = "/api/families/profile";
        public static final String API_FAMILIES_UPDATE = "/api/families/update";
        public static final String API_FAMILIES_DISBAND = "/api/families/disband";
        public static final String API_FAMILIES_MEMBERS = "/api/families/members";
        public static final String API_FAMILIES_JOIN = "/api/families/join";
        /**
         * Its text starts with API_FAMILIES_AUTH's "/api/families/auth", so a prefix test on the
         * shorter path matches both.
         */
        public static final String API_FAMILIES_AUTH_LIST = "/api/families/auth_list";
        public static final String API_FAMILIES_PERMIT = "/api/families/permit";
        /**
         * API_FAMILY_CHATS ("/api/family_chats") is a prefix of this path and of
         * API_FAMILY_CHATS_RECALL.
         */
        public static final String API_FAMILY_CHATS_CREATE = "/api/family_chats/create";
        public static final String API_FAMILIES_FORBIDDEN = "/api/families/forbidden";
        public static final String API_FAMILIES_KICK = "/api/families/kick";
        public static final String API_FAMILIES_RANKING = "/api/families/ranking";
        public static final String API_FAMILIES_GIFTS = "/api/families/gifts";
        public static final String API_FAMILIES_NEAR = "/api/families/near";
        public static final String API_FAMILIES_RECOMMEND = "/api/families/recommend";
        public static final String API_FAMILIES_SEND_GIFT = "/api/families/send_gift";
        /**
         * "/api/gifts" prefixes the recommend, detail, options, send, histories and list paths,
         * but not the family, feed or group gift paths, which sit under their own roots.
         */
        public static final String API_GIFTS = "/api/gifts";

        public static final String API_FRIENDS_BLACKS = "/api/friends/black_list";

        /**
         * API_SIGN_IN_LIST is the bare "/api/daily_bonus", so it is a prefix of this create path.
         */
        public static final String API_SIGN_IN = "/api/daily_bonus/create";

        public static final String API_SIGN_IN_LIST = "/api/daily_bonus";

        /**
         * Prefix of every /api/user_search/ path below, such as near, visitors and video_dating.
         */
        public static final String API_USER_SEARCH = "/api/user_search";

        public static final String API_FRIENDS_INDEX = "/api/friends/index";

        /**
         * Separate from API_INTIMACIES ("/api/intimacies"), which lives in its own tree.
         */
        public static final String API_FRIENDS_INTIMACY = "/api/friends/intimacy";

        public static final String API_CLIENT_PUSH_REPORT = "/api/client/push_report";//存储push获取的用户信息

        public static final String API_RANKINGS_CHARM = "/api/rankings/charm";//魅力榜单

        public static final String API_RANKINGS_FORTUNE = "/api/rankings/fortune";//财富榜单

        public static final String API_NOTICES_CLOSE = "/api/notices/close";

        public static final String API_LEVEL_OPTIONS = "/api/users/level_options";


        public static final String API_USER_CONTACT_AUTH = "/api/users/contact_auth";

        /**
         * These paths share the /api/feeds/ tree with the API_DYNAMIC fields below, whose root
         * "/api/feeds" is a prefix of them all.
         */
        public static final String API_FEEDS_CREATE = "/api/feeds/create";
        public static final String API_FEEDS_DETAIL = "/api/feeds/detail";
        public static final String API_FEEDS_LIKE = "/api/feeds/like";
        public static final String API_FEEDS_UNLIKE = "/api/feeds/unlike";
        public static final String API_FEEDS_GIFT_POPUP = "/api/feeds/gift_popup";
        public static final String API_FEEDS_SEND_GIFT = "/api/feeds/send_gift";
        /**
         * 获取动态列表
         */
        public static final String API_DYNAMIC = "/api/feeds";

        public static final String API_DYNAMIC_USER = "/api/feeds/user";

        public static final String API_DYNAMIC_FOLLOW = "/api/feeds/follow_list";

        public static final String API_DYNAMIC_COMMENT = "/api/feeds/comment";

        public static final String API_DYNAMIC_COMMENT_LIST = "/api/feeds/comment_list";

        public static final String API_DYNAMIC_DELETE = "/api/feeds/delete";

        public static final String API_DYNAMIC_SEE = "/api/feeds/see";

        public static final String API_DYNAMIC_LIKE_LIST = "/api/feeds/like_list";
        /**
         * 获取附近
         */
        public static final String API_USER_SEARCH_NEAR = "/api/user_search/near";

        public static final String API_USER_SEARCH_VISITORS = "/api/user_search/visitors";

        public static final String API_USER_SEARCH_DIALOG = "/api/user_search/dialog";

        public static final String API_PROPS_SEND = "/api/props/send";

        public static final String API_USER_SEARCH_LIKE = "/api/user_search/like";

        public static final String API_USER_SEARCH_GOLDEN = "/api/user_search/golden";

        public static final String API_USER_SEARCH_RECOMMEND = "/api/user_search/recommend";

        /**
         * The path ends in "config" under /api/feeds/.
         */
        public static final String API_FEEDS_CONFIGURATION = "/api/feeds/config";
        /**
         * 喜欢
         */
        public static final String API_USERS_LIKE = "/api/users/like";

        public static final String API_FEEDS_NOTICES = "/api/feeds/notices";

        public static final String API_FEEDS_DELETE_COMMENT = "/api/feeds/delete_comment";
        /**
         * 上传视频
         */
        public static final String API_CREATE_COVER_VIDEO = "/api/users/upload_video";
        /**
         * 删除视频
         */
        public static final String API_DELETE_COVER_VIDEO = "/api/users/deleted_video";

        /**
         * 拨打语音或视频
         */
        public static final String API_DIALOGS_CALL = "/api/dialogs/call";
        /**
         * 拨打语音或视频回调状态
         */
        public static final String API_DIALOGS_CHANNEL_STATUS = "/api/dialogs/channel_status";
        /**
         * 回复电话
         */
        public static final String API_DIALOGS_RESPONSE = "/api/dialogs/response";

        /**
         * Same last segment as API_DIALOGS_RESPONSE but under /api/chats/, so the two are distinct
         * endpoints.
         */
        public static final String API_CHATS_RESPONSE = "/api/chats/response";
        /**
         * 微信交换
         */
        public static final String API_CHATS_EXCHANGE = "/api/chats/exchange";
        /**
         * 微信交换
         */
        public static final String API_CHATS_REVERSE_EXCHANGE = "/api/chats/reverse_exchange";

        /**
         * Chat, group chat and family chat recall each have their own path, under /api/chats/,
         * /api/group_chats/ and /api/family_chats/.
         */
        public static final String API_CHATS_RECALL = "/api/chats/recall";

        public static final String API_CHATS_REPORT = "/api/chats/report";

        /**
         * The path is /api/users/complain, not under /api/friends/.
         */
        public static final String API_FRIENDS_COMPLAIN = "/api/users/complain";

        public static final String API_GIFTS_RECOMMEND = "/api/gifts/recommend";

        public static final String API_GIFTS_DETAIL_POPUP = "/api/gifts/detail_popup";

        public static final String API_GIFTS_DETAIL = "/api/gifts/detail";

        public static final String API_GIFTS_OPTIONS = "/api/gifts/options";

        /**
         * Separate from the family, feed and group send_gift paths, which use "send_gift" under
         * their own roots.
         */
        public static final String API_GIFTS_SEND = "/api/gifts/send";

        public static final String API_GIFTS_HISTORIES = "/api/gifts/histories";

        public static final String API_PAYMENTS_REPORT = "/api/payments/report";

        public static final String API_TASKS_POPUP = "/api/tasks/popup";

        public static final String API_ORDERS_CREATE = "/api/orders/create";

        /**
         * The five red packet paths share /api/red_packets/ and differ only in the last segment.
         */
        public static final String API_RED_PACKETS_PREPARE = "/api/red_packets/prepare";

        public static final String API_RED_PACKETS_OPEN = "/api/red_packets/open";

        public static final String API_RED_PACKETS_DETAIL = "/api/red_packets/detail";

        public static final String API_RED_PACKETS_CLOSE = "/api/red_packets/close";

        public static final String API_RED_PACKETS_SEND = "/api/red_packets/send";

        public static final String API_WS_CREATE = "/api/ws/create";

        public static final String API_USER_PROFILE = "/api/users/profile";
        /**
         * 关注列表
         */
        public static final String API_FOLLOWINGS = "/api/followings";
        /**
         * 粉丝列表
         */
        public static final String API_FANS = "/api/fans";
        /**
         * 一键跟随
         */
        public static final String API_FOLLOWINGS_BATCH_FOLLOW = "/api/followings/batch_follow";

        /**
         * /api/friends/fans_list and /api/friends/follow_list are separate from API_FANS
         * ("/api/fans") and API_FOLLOWINGS ("/api/followings").
         */
        public static final String API_FRIENDS_FANS_LIST = "/api/friends/fans_list";

        public static final String API_FRIENDS_FOLLOW_LIST = "/api/friends/follow_list";

        public static final String API_USER_OPTIONS = "/api/users/options";

        public static final String API_FRIENDS_REMARK = "/api/friends/remark";

        public static final String API_FRIENDS_VISITORS = "/api/friends/visitors";

        public static final String API_USER_UPDATE = "/api/users/update";

        public static final String API_FRIENDS_MINE_VISITORS = "/api/friends/my_visitors";

        public static final String API_USERS_INFO_REWARD = "/api/users/info_reward";

        public static final String API_USER_ID_CARD = "/api/users/id_card";

        /**
         * "/api/dialogs/fast" (API_DIALOGS_FAST) is a prefix of this path and of
         * API_DIALOGS_FAST_MATCH's.
         */
        public static final String API_DIALOGS_FAST_CLOSE = "/api/dialogs/fast_close";

        public static final String API_DIALOGS_FAST = "/api/dialogs/fast";

        public static final String API_USERS_COMPLETE_INFO = "/api/users/complete_info";

        /**
         * Its last segment matches Scheme.APP_USER_COMPLETE_PROFILE's and the
         * User.COMPLETE_PROFILE key.
         */
        public static final String API_USERS_COMPLETE_PROFILE = "/api/users/complete_profile";

        public static final String API_USERS_CONSTELLATION_MATCHED_DEGREE = "/api/users/constellation_matched_degree";

        public static final String API_USERS_FISHES = "/api/users/fishes";

        /**
         * mobile_auth and bind_mobile (API_USER_BIND_MOBILE) are separate endpoints under
         * /api/users/.
         */
        public static final String API_USERS_MOBILE_AUTH = "/api/users/mobile_auth";

        public static final String API_USERS_REAL_PERSON_AUTH = "/api/users/real_person_auth";

        public static final String API_USER_BIND_MOBILE = "/api/users/bind_mobile";

        public static final String API_FOLLOWINGS_RECOMMEND = "/api/followings/recommend";
        /**
         * 用户登录
         */
        public static final String API_USER_LOGIN = "/api/users/login";
        /**
         * 验证码获取
         */
        public static final String API_USER_SEND_AUTH_CODE = "/api/users/send_auth_code";
        /**
         * 用户退出
         */
        public static final String API_USER_LOGOUT = "/api/users/logout";
        /**
         * 第三方登陆
         */
        public static final String API_USER_THIRD_AUTH = "/api/users/third_auth";

        /**
         * "/api/guards" is a prefix of the ranking, remove, anonymous and guard_popup paths below.
         */
        public static final String API_GUARDS = "/api/guards";

        public static final String API_GUARDS_RANKING = "/api/guards/ranking";

        public static final String API_GIFTS_LIST = "/api/gifts/list";

        public static final String API_GUARDS_REMOVE = "/api/guards/remove";
        public static final String API_GUARDS_ANONYMOUS = "/api/guards/anonymous";
        public static final String API_GUARDS_GUARD_POPUP = "/api/guards/guard_popup";
        /**
         * 注销账号
         */
        public static final String API_USERS_CANCELLATION = "/api/users/cancellation";

        public static final String API_CHATS_READ_RECEIPT = "/api/chats/read_receipt";
        /**
         * 家族聊天
         */
        public static final String API_FAMILY_CHATS = "/api/family_chats";

        /**
         * 分享家族信息
         */
        public static final String API_FAMILIES_SHARE = "/api/families/share";
        /**
         * 发送闲聊群礼物
         */
        public static final String API_GROUPS_SEND_GIFT = "/api/groups/send_gift";
        /**
         * 闲聊群聊天
         */
        public static final String API_GROUPS_CHATS = "/api/group_chats";
        /**
         * 人气榜
         **/
        public static final String API_GROUPS_TOTALLIST = "/api/groups/ranks";
        /**
         * 礼物列表
         **/
        public static final String API_GROUPS_GIFTS = "/api/groups/gifts";
        /**
         * 查询闲聊群类型信息
         **/
        public static final String API_GROUPS = "/api/groups";
        /**
         * 发送闲聊群消息
         */
        public static final String API_GROUPS_CHATS_CREATE = "/api/group_chats/create";
        /**
         * "/api/groups" (API_GROUPS) prefixes this path but not "/api/group_chats", since the
         * characters differ at "_" versus "s".
         */
        public static final String API_GROUPS_PERMIT = "/api/groups/permit";
        /**
         * Prefix of the create, update and delete user audio paths that follow.
         */
        public static final String API_USER_AUDIOS = "/api/user_audios";
        public static final String API_USER_AUDIOS_CREATE = "/api/user_audios/create";
        public static final String API_USER_AUDIOS_UPDATE = "/api/user_audios/update";

        public static final String API_USER_AUDIOS_DELETE = "/api/user_audios/delete";
        /**
         * 闲聊群user_profile
         */
        public static final String API_GROUPS_USER_PROFILE = "/api/groups/user_profile";
        /**
         * 群聊撤回
         */
        public static final String API_GROUP_CHATS_RECALL = "/api/group_chats/recall";
        public static final String API_GROUPS_USERS = "/api/groups/users";
        /**
         * 家族chat的recall
         */
        public static final String API_FAMILY_CHATS_RECALL = "/api/family_chats/recall";
        public static final String API_FAMILIES_SET_ELDER = "/api/families/set_elder";

        /**
         * 结束闲聊群聊
         */
        public static final String API_GROUPS_EXIT = "/api/groups/exit";
        public static final String API_CHATS_PAYMENT = "/api/chats/payment";
        /**
         * 闲聊群禁言
         */
        public static final String API_GROUPS_FORBIDDEN = "/api/groups/forbidden";
        public static final String API_USERS_INTERACTION_REPORT = "/api/users/interaction_report";
        /**
         * API_FAST_MESSAGES ("/api/fast_messages") is a prefix of this update path.
         */
        public static final String API_FAST_MESSAGES_UPDATE = "/api/fast_messages/update";
        public static final String API_DIALOGS_FAST_MATCH = "/api/dialogs/fast_match";

        public static final String API_CHATS_INPUT_STATUS = "/api/chats/input_status";
        /**
         * 进入闲聊群
         */
        public static final String API_GROUPS_ENTER = "/api/groups/enter";
        /**
         * Prefix of API_FAST_WORDS_CREATE and API_FAST_WORDS_DELETE.
         */
        public static final String API_FAST_WORDS = "/api/fast_words";
        public static final String API_FAST_WORDS_CREATE = "/api/fast_words/create";

        public static final String API_USER_CLIENT_STATUS = "/api/users/client_status";
        public static final String API_FAST_WORDS_DELETE = "/api/fast_words/delete";
        /**
         * API_CHATS_MATCH ("/api/chats/match") is a prefix of this path, so only exact comparison
         * separates them.
         */
        public static final String API_CHATS_MATCH_POPUP = "/api/chats/match_popup";
        public static final String API_USER_SEARCH_DATING = "/api/user_search/video_dating";

        /**
         * Follow and unfollow are separate paths; "/api/users/unfollow" does not start with
         * "/api/users/follow".
         */
        public static final String API_USERS_FOLLOW = "/api/users/follow";

        public static final String API_USERS_UNFOLLOW = "/api/users/unfollow";
    }

    public static class OTHER {
        public static final String VIDEO_IMG_PREFIX = "file://video";
        public static final String CLOSE_CHAT_TIP = "close_chat_tip";
        public static final String LAST_CLOSE_OPEN_NOTICE_TIME = "last_close_open_notice_time";
        public static final String LOOK_ME_NUMBER = "look_me_number";
        /**
         * The four private-media PAY_ keys differ in "img", "video" and "image", so each no-tip
         * choice is stored separately.
         */
        public static final String PAY_SEE_PRIVATE_IMG_DIAMONDS_NO_TIP_NEXT = "pay_see_pri_img_diamonds_no_tip_next";
        public static final String PAY_SEE_PRIVATE_VIDEO_DIAMONDS_NO_TIP_NEXT = "pay_see_pri_video_diamonds_no_tip_next";
        public static final String PAY_SEND_PRIVATE_IMAGE_DIAMONDS_NO_TIP_NEXT = "pay_send_pri_image_diamonds_no_tip_next";
        public static final String PAY_SEND_PRIVATE_VIDEO_DIAMONDS_NO_TIP_NEXT = "pay_send_pri_video_diamonds_no_tip_next";
        public static final String PAY_SEND_IMAGE_DIAMONDS_NO_TIP_NEXT = "pay_send_image_diamonds_no_tip_next";
        /**
         * Same text as the top-level PAY_DIAMONDS_NO_TIP_NEXT, so both names reach one stored
         * entry.
         */
        public static final String PAY_DIAMONDS_NO_TIP_NEXT = "pay_diamonds_no_tip_next";
        /**
         * The stored text is "look_new_user_avatar".
         */
        public static final String LOOK_USER_AVATAR = "look_new_user_avatar";
        public static final String FLOATWINDOW_CALL_DIALOG = "floatwindow_call_dialog_tag";
    }

    /**
     * Message model names; each text differs from the others, but "chat_dialog", "family_chats"
     * and "group_chats" start with "chat", "family" and "group", so prefix tests on the short
     * values match the longer ones.
     */
    public static class Model {
        public static final String FAST_MATCH = "fast_match";
        public static final String SYSTEM_NOTIFY = "system_notify";
        public static final String POPUP = "popup";
        public static final String REVERSE_DIALOG = "reverse_dialog";
        public static final String CHAT = "chat";
        public static final String DIALOG = "dialog";
        /**
         * "chat_dialog".startsWith(CHAT) is true, so only equals distinguishes CHAT_DIALOG from
         * CHAT.
         */
        public static final String CHAT_DIALOG = "chat_dialog";
        public static final String FAMILY = "family";
        public static final String GROUP = "group";
        public static final String ORDER = "order";
        public static final String INTERACTION = "interaction";
        public static final String RED = "red";
        public static final String HEADLINES = "headlines";
        public static final String ROOM_RANK = "room_rank";
        public static final String GIFT = "gift";
        public static final String OPERATION = "operation";
        public static final String FAMILY_CHATS = "family_chats";
        public static final String GROUP_CHATS = "group_chats";
        public static final String ROOM_CHATS = "room_chats";
        public static final String ROOM= "room";
    }

    /*上传的场景*/
    public static class SCENE {
        /**
         * Upload scenes; each text is distinct, and CHAT and FAMILY equal Model.CHAT and
         * Model.FAMILY.
         */
        public static final String AGORA = "agora";
        public static final String COMPLAIN = "complain";
        public static final String PHOTO = "photo";
        public static final String LOG = "log";
        public static final String USER = "user";

        public static final String ADVISES = "advises";

        public static final String CHAT = "chat";
        public static final String ALBUM = "album";
        public static final String FAMILY = "family";
        public static final String FEED = "feed";
    }


    public static class H5 {
        public static final String M_PRODUCT_CHANNELS_FAMILY_MEMBER_EXPLAIN = "url://m/product_channels/family_member_explain";
        public static final String M_PRODUCT_CHANNELS_USE_SKILLS = "url://m/product_channels/use_skills";
        public static final String M_USERS_CANCEL = "url:///m/users/cancellation";
        public static final String M_PRODUCTS_VIP = "url://m/products/vip";
        public static final String M_ARTICLES_HELP = "url://m/articles/help";
        public static final String M_GUARDS_RULE = "url://m/guards/rule";
        public static final String M_INTIMACY_RULE = "url://m/intimacy/rule";
        public static final String M_PRODUCT_CHANNELS_PRIVACY = "url://m/agreements/privacy";
        public static final String M_PRODUCT_CHANNELS_AGREE = "url://m/agreements";
        public static final String M_PRODUCTS_DIAMOND = "url://m/products/diamond";
        public static final String M_REPORT = "url://m/complain_histories?user_id=";
        /**
         * Carries a fixed query "refresh=1" already, so any further parameter must be joined with
         * "&", not "?".
         */
        public static final String M_TASKS = "url://m/tasks?refresh=1";
        public static final String M_USERS_LEVEL = "url://m/users/level";
        public static final String M_USERS_WALLET = "url://m/users/wallet";
        public static final String M_USERS_CHARM_LEVEL = "url://m/users/level?type=charm";
        public static final String M_USERS_MY_NOBLE = "url://m/users/my_noble";
        public static final String M_INVITATION = "url://m/invitation";
    }

    /**
     * user使用
     */
    public static class User{
        /**
         * USER_ID ("user_id") and UID ("uid") are separate keys, so values stored under one are
         * not visible under the other.
         */
        public static final String USER_ID = "user_id";
        public static final String UID = "uid";
        public static final String LOGIN_USER_NAME = "login_user_name";//最后一个登录的手机号/邮箱
        public static final String LOGIN_PASSWORD  = "login_password"; //最后一个登录的手机号对应的密码
        public static final String LOGIN_ACCOUNT_TYPE = "login_account_type";//帐号类型 支持：mobile，email，user_name

        public static final String USER_JSON = "user_json";//当前用户信息
        public static final String NOBLE     = "noble";//当前用户贵族
        public static final String AVATAR_URL = "avatar_url";//当前用户头像url
        public static final String AGE = "age";//当前用户年龄
        public static final String SEX = "sex";//当前用户性别
        public static final String NICKNAME = "nickname";//当前用户昵称
        public static final String MONOLOGUE = "monologue";//当前用户说道
        public static final String VIP_EXPIRE_AT = "vip_expire_at";//当前用户VIP过期时间
        public static final String COMPLETE_PROFILE = "complete_profile";//当前用户是否完善资料
    }

    /**
     * The "beauty_" prefix keeps these keys distinct from BeautyOption's unprefixed texts.
     */
    public static class BEAUTY {
        public static final String LIGHTENING = "beauty_lightening";
        public static final String REDNESS = "beauty_redness";
        public static final String SMOOTHNESS = "beauty_smoothness";
    }
}
