/*
 * Holds one user's data as plain fields: profile texts, numeric status and switch values, boolean
 * flags, counts, prices, and nested lists and objects such as levels, tags and menus. Accessors
 * store and return values as given, with no checks and no copying, so lists, arrays and nested
 * objects are shared with whoever set them. Three read-only helpers, isMan, isRealAuthPerson and
 * isAuthIdCard, derive a boolean by comparing an int field with 1. Those helpers and the getters
 * of two further fields, select and planetBitmap, are annotated serialize = false.
 */
package com.app.model.protocol.bean;

import android.graphics.Bitmap;
import annotation.JsonField;
import com.app.model.protocol.BaseProtocol;
import java.util.List;

/**
 * A user as the server sends it: profile, settings, prices, levels and the current relation to the signed-in user.
 */
public class User extends BaseProtocol {

    /**
     * An int that reads 0 until setId runs, so a User built without an id looks the same as one
     * whose id really is 0; callers that must tell these apart have to track it themselves.
     */
    private int id;
    /**
     * Stored as given; nickname_color below is a separate string, and nothing in this class
     * applies it to the nickname.
     */
    private String nickname;
    /**
     * A color kept as a string; nothing here parses it or checks its format.
     */
    private String nickname_color;
    /**
     * Read by isMan, which tests for exactly 1; with the default 0, or a value such as 2, isMan
     * returns false, so read the int itself whenever more than two cases matter.
     */
    private int sex;
    /**
     * Age is held as a String, and age_text as a second string set on its own; for example
     * setAge("25") leaves age_text unchanged, and comparing two ages needs Integer.parseInt first.
     */
    private String age;
    private String age_text;
    private String avatar_url;
    private String noble_icon_url;
    /**
     * monologue, remark and tag are free text with no length or content checks here.
     */
    private String monologue;
    private String remark;
    private String tag;
    /**
     * Stored and returned exactly as given; nothing here formats it or masks it.
     */
    private String mobile;
    /**
     * Kept as a String, so its characters come back exactly as they were set.
     */
    private String invitation_code;
    /**
     * The profile strings from occupation down to dating are independent free text; none is
     * validated, and none is derived from another.
     */
    private String occupation;
    private String education;
    private String income;
    private String marriage;
    private String constellation;
    private String height_text;
    private String weight_text;
    private String car;
    private String house;
    private String living;
    private String cohabitation;
    private String dating;
    /**
     * city_name, province_name and location_text are set one by one, and location_text is not
     * built from the other two, so after only the city changes it can still show the old place.
     */
    private String city_name;
    private String province_name;
    private String location_text;
    /**
     * distance and distance_text are both strings set separately, so one can change while the
     * other keeps an old value.
     */
    private String distance;
    private String distance_text;
    private String info_text;
    /**
     * A String rather than a count, so any arithmetic on it needs parsing first.
     */
    private String days;
    /**
     * A single prepared string; nothing here splits or parses it.
     */
    private String visit_at_and_from;
    private String visit_num_text;
    private String select_tab;
    private String show_today_fate_content;
    private String child_fr;
    private String intercept;
    /**
     * Strings only; no numeric chat price sits beside chat_price_text the way audio_price sits
     * beside audio_price_text.
     */
    private String chat_notice;
    private String chat_price_text;
    /**
     * The ints from online_status onward hold status codes and switches, each 0 by default; of
     * these the class itself reads only real_person_status and idcard_auth, in the helpers below.
     */
    private int online_status;
    private int ring_status;
    /**
     * Read by isRealAuthPerson, which returns true only for exactly 1; real_person_status_text is
     * stored beside it and is not derived from it.
     */
    private int real_person_status;
    private String real_person_status_text;
    /**
     * Read by isAuthIdCard with the same exact test against 1; mobile_auth and alipay_auth sit
     * beside it, but no helper reads them.
     */
    private int idcard_auth;
    private int mobile_auth;
    private int alipay_auth;
    /**
     * These switch values are ints rather than booleans, so a fresh User reads 0 for each and any
     * number can be stored; no setter limits them to 0 and 1.
     */
    private int recommend_status;
    private int backend_notify_status;
    private int notify_sound_status;
    private int notify_vibration_status;
    /**
     * hidden_location to hidden_enter are ints, while hidden_card and the other hidden_ flags
     * further down are booleans, so code that handles both kinds must read them differently.
     */
    private int hidden_location;
    private int hidden_visit;
    private int hidden_guard;
    private int hidden_enter;
    /**
     * close_chat_matching, close_receive_ball, chat_ask and chat_assistant are ints as well, each
     * 0 on a fresh instance.
     */
    private int close_chat_matching;
    private int close_receive_ball;
    private int chat_ask;
    private int chat_assistant;
    /**
     * A plain count kept apart from diamond_info below; setting one does not update the other.
     */
    private int diamond;
    /**
     * intimacy and surpassed_intimacy are separate ints, and intimacy_info below is a third value,
     * independent of both.
     */
    private int intimacy;
    private int surpassed_intimacy;
    /**
     * guard_status and guard_days sit beside the nested guard_info, and hidden_guard sits beside
     * hidden_my_guard; none of these is derived from another.
     */
    private int guard_status;
    private int guard_days;
    /**
     * Counts held as ints, each 0 until set; for example a User whose fan_num was never set and
     * one with no fans both return 0 from getFan_num.
     */
    private int fan_num;
    private int following_num;
    private int friend_num;
    private int feeds_num;
    /**
     * gift_total_num and user_gift_num are counts kept apart from the user_gifts list; neither is
     * updated when that list changes, so either can differ from its size.
     */
    private int gift_total_num;
    private int user_gift_num;
    /**
     * Read through getAudio_confirm rather than an is- getter, as video_confirm is through
     * getVideo_confirm; a caller looking for isAudio_confirm will not find it.
     */
    private boolean audio_confirm;
    /**
     * Numeric price with a separate display text; the two are set independently, and nothing here
     * formats one from the other.
     */
    private int audio_price;
    private String audio_price_text;
    /**
     * An int stored beside audio_url and audio_status; they are set one by one, so a reader can
     * see a new url next to an old duration.
     */
    private int audio_duration;
    private int audio_status;
    private String audio_status_text;
    private String audio_url;
    private boolean video_confirm;
    /**
     * Same layout as the audio price: an int and a text set independently, with no formatting
     * between them.
     */
    private int video_price;
    private String video_price_text;
    /**
     * The cover video has an address, a preview image address, a numeric status and a status text,
     * each set on its own.
     */
    private String cover_video_url;
    private String cover_video_image_url;
    private int cover_video_status;
    private String cover_video_status_text;
    /**
     * Numeric avatar status with its text, kept apart from avatar_url; changing the url leaves
     * both as they were.
     */
    private int avatar_status;
    private String avatar_status_text;
    /**
     * Six strings ending in _red_title, each with its own accessor pair and none computed here.
     */
    private String avatar_red_title;
    private String albums_red_title;
    private String audio_red_title;
    private String video_red_title;
    private String profile_red_title;
    private String personal_tags_red_title;
    /**
     * Two addresses stored as strings and not checked as urls.
     */
    private String complete_client_url;
    private String complete_image_url;
    /**
     * annual_vip_text and annual_vip_desc sit beside the boolean annual_vip, which is independent
     * of vip, so a user can have either flag without the other.
     */
    private String annual_vip_text;
    private String annual_vip_desc;
    private boolean annual_vip;
    private boolean vip;
    /**
     * noble sits apart from noble_icon_url above; the icon address is kept even when noble is
     * false, since nothing here clears one from the other.
     */
    private boolean noble;
    private boolean anchor;
    /**
     * forbidden and sealAccount are separate booleans; sealAccount uses camelCase while its
     * neighbours use snake_case, and its accessors follow the field spelling.
     */
    private boolean forbidden;
    private boolean sealAccount;
    /**
     * following and blacking default to false, so a User never given them reads false for both.
     */
    private boolean following;
    private boolean blacking;
    /**
     * A boolean, unlike the int hidden_location group; its accessors keep the snake_case form
     * isHidden_card.
     */
    private boolean hidden_card;
    /**
     * hidden_fraction through hide_ranking are read through camelCase accessors such as
     * isHiddenFraction, unlike the snake_case accessors used for the other fields.
     */
    private boolean hidden_fraction;
    private boolean hidden_gift;
    private boolean hidden_my_guard;
    /**
     * show_cupid_eve and show_cupid_pull are read through isShowCupidEve and isShowCupidPull;
     * RedBaoInfo has its own isCupid check on its type string, which does not read these.
     */
    private boolean show_cupid_eve;
    private boolean show_cupid_pull;
    private boolean anonymous_ranking;
    private boolean hide_ranking;
    /**
     * Fields starting with is_ get doubled accessor names, such as isIs_blur and setIs_blur.
     */
    private boolean is_blur;
    private boolean is_new;
    /**
     * new_user and is_new are two separate booleans; setting one leaves the other unchanged.
     */
    private boolean new_user;
    /**
     * is_profile_complete and show_progress_bar are independent booleans; neither is derived from
     * the _red_title strings or the complete_ addresses.
     */
    private boolean is_profile_complete;
    private boolean show_progress_bar;
    /**
     * An array rather than a List; the getter returns the same array, so writing an element
     * through it changes this User's data.
     */
    private String[] feed_images;
    /**
     * Stored by reference; an unset list is null rather than empty.
     */
    private List<String> greet;
    /**
     * albums, banners and headlines are lists of their own types, each stored by reference and
     * null until set.
     */
    private List<Album> albums;
    private List<Banner> banners;
    private List<Headline> headlines;
    /**
     * Three separate AppMenu lists, menus, top_menus and setting_menus, each with its own
     * accessors and not merged anywhere here.
     */
    private List<AppMenu> menus;
    private List<AppMenu> top_menus;
    private List<Gift> user_gifts;
    /**
     * A list of Respond objects, each carrying its own select and resultUpload flags, which travel
     * with the shared list.
     */
    private List<Respond> respond_message;
    /**
     * Two fields of the same UserTag type; neither is built from the other.
     */
    private UserTag personal_tags;
    private UserTag info_list_new;
    /**
     * Three Level objects held separately for charm, fortune and live; each is null until its
     * setter runs.
     */
    private Level charm_level_info;
    private Level fortune_level_info;
    private Level live_level_info;
    /**
     * A User can hold other User objects here and in videoList, so users can nest inside users;
     * the class itself never walks these lists.
     */
    private List<User> fast_users;
    private List<AppMenu> setting_menus;
    /**
     * A boolean declared among the nested objects and read through isDetails_guide.
     */
    private boolean details_guide;
    /**
     * A display string kept apart from idcard_auth; isAuthIdCard reads only the int.
     */
    private String id_card_status_text;
    /**
     * Uses camelCase, like sealAccount, unlike the snake_case lists around it.
     */
    private List<User> videoList;
    /**
     * diamond_info, guard_info, intimacy_info and newest_feed are single nested objects, null
     * until set and returned as the same instance.
     */
    private UserItem diamond_info;
    private GuardInfo guard_info;
    private IntimacyInfo intimacy_info;
    private UserDynamic newest_feed;
    /**
     * An int that reads 0 until set; status_text is kept separately and not derived from it.
     */
    private int status;
    private String status_text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname_color() {
        return nickname_color;
    }

    public void setNickname_color(String nickname_color) {
        this.nickname_color = nickname_color;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge_text() {
        return age_text;
    }

    public void setAge_text(String age_text) {
        this.age_text = age_text;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getNoble_icon_url() {
        return noble_icon_url;
    }

    public void setNoble_icon_url(String noble_icon_url) {
        this.noble_icon_url = noble_icon_url;
    }

    public String getMonologue() {
        return monologue;
    }

    public void setMonologue(String monologue) {
        this.monologue = monologue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getHeight_text() {
        return height_text;
    }

    public void setHeight_text(String height_text) {
        this.height_text = height_text;
    }

    public String getWeight_text() {
        return weight_text;
    }

    public void setWeight_text(String weight_text) {
        this.weight_text = weight_text;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getLiving() {
        return living;
    }

    public void setLiving(String living) {
        this.living = living;
    }

    public String getCohabitation() {
        return cohabitation;
    }

    public void setCohabitation(String cohabitation) {
        this.cohabitation = cohabitation;
    }

    public String getDating() {
        return dating;
    }

    public void setDating(String dating) {
        this.dating = dating;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getLocation_text() {
        return location_text;
    }

    public void setLocation_text(String location_text) {
        this.location_text = location_text;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance_text() {
        return distance_text;
    }

    public void setDistance_text(String distance_text) {
        this.distance_text = distance_text;
    }

    public String getInfo_text() {
        return info_text;
    }

    public void setInfo_text(String info_text) {
        this.info_text = info_text;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getVisit_at_and_from() {
        return visit_at_and_from;
    }

    public void setVisit_at_and_from(String visit_at_and_from) {
        this.visit_at_and_from = visit_at_and_from;
    }

    public String getVisit_num_text() {
        return visit_num_text;
    }

    public void setVisit_num_text(String visit_num_text) {
        this.visit_num_text = visit_num_text;
    }

    public String getSelect_tab() {
        return select_tab;
    }

    public void setSelect_tab(String select_tab) {
        this.select_tab = select_tab;
    }

    public String getShow_today_fate_content() {
        return show_today_fate_content;
    }

    public void setShow_today_fate_content(String show_today_fate_content) {
        this.show_today_fate_content = show_today_fate_content;
    }

    public String getChild_fr() {
        return child_fr;
    }

    public void setChild_fr(String child_fr) {
        this.child_fr = child_fr;
    }

    public String getIntercept() {
        return intercept;
    }

    public void setIntercept(String intercept) {
        this.intercept = intercept;
    }

    public String getChat_notice() {
        return chat_notice;
    }

    public void setChat_notice(String chat_notice) {
        this.chat_notice = chat_notice;
    }

    public String getChat_price_text() {
        return chat_price_text;
    }

    public void setChat_price_text(String chat_price_text) {
        this.chat_price_text = chat_price_text;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public int getRing_status() {
        return ring_status;
    }

    public void setRing_status(int ring_status) {
        this.ring_status = ring_status;
    }

    public int getReal_person_status() {
        return real_person_status;
    }

    public void setReal_person_status(int real_person_status) {
        this.real_person_status = real_person_status;
    }

    public String getReal_person_status_text() {
        return real_person_status_text;
    }

    public void setReal_person_status_text(String real_person_status_text) {
        this.real_person_status_text = real_person_status_text;
    }

    public int getIdcard_auth() {
        return idcard_auth;
    }

    public void setIdcard_auth(int idcard_auth) {
        this.idcard_auth = idcard_auth;
    }

    public int getMobile_auth() {
        return mobile_auth;
    }

    public void setMobile_auth(int mobile_auth) {
        this.mobile_auth = mobile_auth;
    }

    public int getAlipay_auth() {
        return alipay_auth;
    }

    public void setAlipay_auth(int alipay_auth) {
        this.alipay_auth = alipay_auth;
    }

    public int getRecommend_status() {
        return recommend_status;
    }

    public void setRecommend_status(int recommend_status) {
        this.recommend_status = recommend_status;
    }

    public int getBackend_notify_status() {
        return backend_notify_status;
    }

    public void setBackend_notify_status(int backend_notify_status) {
        this.backend_notify_status = backend_notify_status;
    }

    public int getNotify_sound_status() {
        return notify_sound_status;
    }

    public void setNotify_sound_status(int notify_sound_status) {
        this.notify_sound_status = notify_sound_status;
    }

    public int getNotify_vibration_status() {
        return notify_vibration_status;
    }

    public void setNotify_vibration_status(int notify_vibration_status) {
        this.notify_vibration_status = notify_vibration_status;
    }

    public int getHidden_location() {
        return hidden_location;
    }

    public void setHidden_location(int hidden_location) {
        this.hidden_location = hidden_location;
    }

    public int getHidden_visit() {
        return hidden_visit;
    }

    public void setHidden_visit(int hidden_visit) {
        this.hidden_visit = hidden_visit;
    }

    public int getHidden_guard() {
        return hidden_guard;
    }

    public void setHidden_guard(int hidden_guard) {
        this.hidden_guard = hidden_guard;
    }

    public int getHidden_enter() {
        return hidden_enter;
    }

    public void setHidden_enter(int hidden_enter) {
        this.hidden_enter = hidden_enter;
    }

    public int getClose_chat_matching() {
        return close_chat_matching;
    }

    public void setClose_chat_matching(int close_chat_matching) {
        this.close_chat_matching = close_chat_matching;
    }

    public int getClose_receive_ball() {
        return close_receive_ball;
    }

    public void setClose_receive_ball(int close_receive_ball) {
        this.close_receive_ball = close_receive_ball;
    }

    public int getChat_ask() {
        return chat_ask;
    }

    public void setChat_ask(int chat_ask) {
        this.chat_ask = chat_ask;
    }

    public int getChat_assistant() {
        return chat_assistant;
    }

    public void setChat_assistant(int chat_assistant) {
        this.chat_assistant = chat_assistant;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public int getSurpassed_intimacy() {
        return surpassed_intimacy;
    }

    public void setSurpassed_intimacy(int surpassed_intimacy) {
        this.surpassed_intimacy = surpassed_intimacy;
    }

    public int getGuard_status() {
        return guard_status;
    }

    public void setGuard_status(int guard_status) {
        this.guard_status = guard_status;
    }

    public int getGuard_days() {
        return guard_days;
    }

    public void setGuard_days(int guard_days) {
        this.guard_days = guard_days;
    }

    public int getFan_num() {
        return fan_num;
    }

    public void setFan_num(int fan_num) {
        this.fan_num = fan_num;
    }

    public int getFollowing_num() {
        return following_num;
    }

    public void setFollowing_num(int following_num) {
        this.following_num = following_num;
    }

    public int getFriend_num() {
        return friend_num;
    }

    public void setFriend_num(int friend_num) {
        this.friend_num = friend_num;
    }

    public int getFeeds_num() {
        return feeds_num;
    }

    public void setFeeds_num(int feeds_num) {
        this.feeds_num = feeds_num;
    }

    public int getGift_total_num() {
        return gift_total_num;
    }

    public void setGift_total_num(int gift_total_num) {
        this.gift_total_num = gift_total_num;
    }

    public int getUser_gift_num() {
        return user_gift_num;
    }

    public void setUser_gift_num(int user_gift_num) {
        this.user_gift_num = user_gift_num;
    }

    public boolean getAudio_confirm() {
        return audio_confirm;
    }

    public void setAudio_confirm(boolean audio_confirm) {
        this.audio_confirm = audio_confirm;
    }

    public int getAudio_price() {
        return audio_price;
    }

    public void setAudio_price(int audio_price) {
        this.audio_price = audio_price;
    }

    public String getAudio_price_text() {
        return audio_price_text;
    }

    public void setAudio_price_text(String audio_price_text) {
        this.audio_price_text = audio_price_text;
    }

    public int getAudio_duration() {
        return audio_duration;
    }

    public void setAudio_duration(int audio_duration) {
        this.audio_duration = audio_duration;
    }

    public int getAudio_status() {
        return audio_status;
    }

    public void setAudio_status(int audio_status) {
        this.audio_status = audio_status;
    }

    public String getAudio_status_text() {
        return audio_status_text;
    }

    public void setAudio_status_text(String audio_status_text) {
        this.audio_status_text = audio_status_text;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public boolean getVideo_confirm() {
        return video_confirm;
    }

    public void setVideo_confirm(boolean video_confirm) {
        this.video_confirm = video_confirm;
    }

    public int getVideo_price() {
        return video_price;
    }

    public void setVideo_price(int video_price) {
        this.video_price = video_price;
    }

    public String getVideo_price_text() {
        return video_price_text;
    }

    public void setVideo_price_text(String video_price_text) {
        this.video_price_text = video_price_text;
    }

    public String getCover_video_url() {
        return cover_video_url;
    }

    public void setCover_video_url(String cover_video_url) {
        this.cover_video_url = cover_video_url;
    }

    public String getCover_video_image_url() {
        return cover_video_image_url;
    }

    public void setCover_video_image_url(String cover_video_image_url) {
        this.cover_video_image_url = cover_video_image_url;
    }

    public int getCover_video_status() {
        return cover_video_status;
    }

    public void setCover_video_status(int cover_video_status) {
        this.cover_video_status = cover_video_status;
    }

    public String getCover_video_status_text() {
        return cover_video_status_text;
    }

    public void setCover_video_status_text(String cover_video_status_text) {
        this.cover_video_status_text = cover_video_status_text;
    }

    public int getAvatar_status() {
        return avatar_status;
    }

    public void setAvatar_status(int avatar_status) {
        this.avatar_status = avatar_status;
    }

    public String getAvatar_status_text() {
        return avatar_status_text;
    }

    public void setAvatar_status_text(String avatar_status_text) {
        this.avatar_status_text = avatar_status_text;
    }

    public String getAvatar_red_title() {
        return avatar_red_title;
    }

    public void setAvatar_red_title(String avatar_red_title) {
        this.avatar_red_title = avatar_red_title;
    }

    public String getAlbums_red_title() {
        return albums_red_title;
    }

    public void setAlbums_red_title(String albums_red_title) {
        this.albums_red_title = albums_red_title;
    }

    public String getAudio_red_title() {
        return audio_red_title;
    }

    public void setAudio_red_title(String audio_red_title) {
        this.audio_red_title = audio_red_title;
    }

    public String getVideo_red_title() {
        return video_red_title;
    }

    public void setVideo_red_title(String video_red_title) {
        this.video_red_title = video_red_title;
    }

    public String getProfile_red_title() {
        return profile_red_title;
    }

    public void setProfile_red_title(String profile_red_title) {
        this.profile_red_title = profile_red_title;
    }

    public String getPersonal_tags_red_title() {
        return personal_tags_red_title;
    }

    public void setPersonal_tags_red_title(String personal_tags_red_title) {
        this.personal_tags_red_title = personal_tags_red_title;
    }

    public String getComplete_client_url() {
        return complete_client_url;
    }

    public void setComplete_client_url(String complete_client_url) {
        this.complete_client_url = complete_client_url;
    }

    public String getComplete_image_url() {
        return complete_image_url;
    }

    public void setComplete_image_url(String complete_image_url) {
        this.complete_image_url = complete_image_url;
    }

    public String getAnnual_vip_text() {
        return annual_vip_text;
    }

    public void setAnnual_vip_text(String annual_vip_text) {
        this.annual_vip_text = annual_vip_text;
    }

    public String getAnnual_vip_desc() {
        return annual_vip_desc;
    }

    public void setAnnual_vip_desc(String annual_vip_desc) {
        this.annual_vip_desc = annual_vip_desc;
    }

    public boolean isAnnual_vip() {
        return annual_vip;
    }

    public void setAnnual_vip(boolean annual_vip) {
        this.annual_vip = annual_vip;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isNoble() {
        return noble;
    }

    public void setNoble(boolean noble) {
        this.noble = noble;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public boolean isForbidden() {
        return forbidden;
    }

    public void setForbidden(boolean forbidden) {
        this.forbidden = forbidden;
    }

    public boolean isSealAccount() {
        return sealAccount;
    }

    public void setSealAccount(boolean sealAccount) {
        this.sealAccount = sealAccount;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isBlacking() {
        return blacking;
    }

    public void setBlacking(boolean blacking) {
        this.blacking = blacking;
    }

    public boolean isHidden_card() {
        return hidden_card;
    }

    public void setHidden_card(boolean hidden_card) {
        this.hidden_card = hidden_card;
    }

    public boolean isIs_blur() {
        return is_blur;
    }

    public void setIs_blur(boolean is_blur) {
        this.is_blur = is_blur;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public boolean isNew_user() {
        return new_user;
    }

    public void setNew_user(boolean new_user) {
        this.new_user = new_user;
    }

    public boolean isIs_profile_complete() {
        return is_profile_complete;
    }

    public void setIs_profile_complete(boolean is_profile_complete) {
        this.is_profile_complete = is_profile_complete;
    }

    public boolean isShow_progress_bar() {
        return show_progress_bar;
    }

    public void setShow_progress_bar(boolean show_progress_bar) {
        this.show_progress_bar = show_progress_bar;
    }

    public String[] getFeed_images() {
        return feed_images;
    }

    public void setFeed_images(String[] feed_images) {
        this.feed_images = feed_images;
    }

    public List<String> getGreet() {
        return greet;
    }

    public void setGreet(List<String> greet) {
        this.greet = greet;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<Headline> getHeadlines() {
        return headlines;
    }

    public void setHeadlines(List<Headline> headlines) {
        this.headlines = headlines;
    }

    public List<AppMenu> getMenus() {
        return menus;
    }

    public void setMenus(List<AppMenu> menus) {
        this.menus = menus;
    }

    public List<AppMenu> getTop_menus() {
        return top_menus;
    }

    public void setTop_menus(List<AppMenu> top_menus) {
        this.top_menus = top_menus;
    }

    public List<Gift> getUser_gifts() {
        return user_gifts;
    }

    public void setUser_gifts(List<Gift> user_gifts) {
        this.user_gifts = user_gifts;
    }

    public List<Respond> getRespond_message() {
        return respond_message;
    }

    public void setRespond_message(List<Respond> respond_message) {
        this.respond_message = respond_message;
    }

    public UserTag getPersonal_tags() {
        return personal_tags;
    }

    public void setPersonal_tags(UserTag personal_tags) {
        this.personal_tags = personal_tags;
    }

    public UserTag getInfo_list_new() {
        return info_list_new;
    }

    public void setInfo_list_new(UserTag info_list_new) {
        this.info_list_new = info_list_new;
    }

    public Level getCharm_level_info() {
        return charm_level_info;
    }

    public void setCharm_level_info(Level charm_level_info) {
        this.charm_level_info = charm_level_info;
    }

    public Level getFortune_level_info() {
        return fortune_level_info;
    }

    public void setFortune_level_info(Level fortune_level_info) {
        this.fortune_level_info = fortune_level_info;
    }

    public Level getLive_level_info() {
        return live_level_info;
    }

    public void setLive_level_info(Level live_level_info) {
        this.live_level_info = live_level_info;
    }

    public List<User> getFast_users() {
        return fast_users;
    }

    public void setFast_users(List<User> fast_users) {
        this.fast_users = fast_users;
    }

    public List<AppMenu> getSetting_menus() {
        return setting_menus;
    }

    public void setSetting_menus(List<AppMenu> setting_menus) {
        this.setting_menus = setting_menus;
    }

    public boolean isDetails_guide() {
        return details_guide;
    }

    public void setDetails_guide(boolean details_guide) {
        this.details_guide = details_guide;
    }

    public String getId_card_status_text() {
        return id_card_status_text;
    }

    public void setId_card_status_text(String id_card_status_text) {
        this.id_card_status_text = id_card_status_text;
    }

    public List<User> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<User> videoList) {
        this.videoList = videoList;
    }

    public UserItem getDiamond_info() {
        return diamond_info;
    }

    public void setDiamond_info(UserItem diamond_info) {
        this.diamond_info = diamond_info;
    }

    public GuardInfo getGuard_info() {
        return guard_info;
    }

    public void setGuard_info(GuardInfo guard_info) {
        this.guard_info = guard_info;
    }

    public IntimacyInfo getIntimacy_info() {
        return intimacy_info;
    }

    public void setIntimacy_info(IntimacyInfo intimacy_info) {
        this.intimacy_info = intimacy_info;
    }

    public UserDynamic getNewest_feed() {
        return newest_feed;
    }

    public void setNewest_feed(UserDynamic newest_feed) {
        this.newest_feed = newest_feed;
    }

    /** 界面选中状态，不来自服务端 */
    private boolean select;
    /**
     * Holding a Bitmap keeps its pixel memory reachable for as long as this User is; setting it to
     * null drops that hold.
     */
    private Bitmap planetBitmap;

    /**
     * Annotated serialize = false, like getPlanetBitmap and the helpers below; the flag defaults
     * to false.
     */
    @JsonField(serialize = false)
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns the stored Bitmap itself, so a caller that recycles it affects every other holder of
     * this User.
     */
    @JsonField(serialize = false)
    public Bitmap getPlanetBitmap() {
        return planetBitmap;
    }

    public void setPlanetBitmap(Bitmap planetBitmap) {
        this.planetBitmap = planetBitmap;
    }

    /** 1 男 0 女 */
    @JsonField(serialize = false)
    public boolean isMan() {
        // Exact comparison: sex 1 gives true, while 0, 2 or any other value gives false, so a User
        // whose sex was never set reads as not a man.
        return sex == 1;
    }

    /** 真人认证通过 */
    @JsonField(serialize = false)
    public boolean isRealAuthPerson() {
        // Only exactly 1 passes; the 0 of a fresh User, or any other code, gives false.
        return real_person_status == 1;
    }

    /** 实名认证通过 */
    @JsonField(serialize = false)
    public boolean isAuthIdCard() {
        // Same shape as isRealAuthPerson but on idcard_auth; id_card_status_text is not consulted.
        return idcard_auth == 1;
    }

    /** 账号状态，5 为注销中 */
    public int getStatus() {
        // Returns the raw int; unlike sex, no helper here turns it into a boolean.
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public boolean isHiddenFraction() {
        return hidden_fraction;
    }

    /**
     * The parameter keeps the snake_case field name, even though the method name is camelCase.
     */
    public void setHiddenFraction(boolean hidden_fraction) {
        this.hidden_fraction = hidden_fraction;
    }

    public boolean isHiddenGift() {
        return hidden_gift;
    }

    public void setHiddenGift(boolean hidden_gift) {
        this.hidden_gift = hidden_gift;
    }

    public boolean isHiddenMyGuard() {
        return hidden_my_guard;
    }

    public void setHiddenMyGuard(boolean hidden_my_guard) {
        this.hidden_my_guard = hidden_my_guard;
    }

    public boolean isShowCupidEve() {
        return show_cupid_eve;
    }

    public void setShowCupidEve(boolean show_cupid_eve) {
        this.show_cupid_eve = show_cupid_eve;
    }

    public boolean isShowCupidPull() {
        return show_cupid_pull;
    }

    public void setShowCupidPull(boolean show_cupid_pull) {
        this.show_cupid_pull = show_cupid_pull;
    }

    public boolean isAnonymousRanking() {
        return anonymous_ranking;
    }

    public void setAnonymousRanking(boolean anonymous_ranking) {
        this.anonymous_ranking = anonymous_ranking;
    }

    /**
     * hide_ranking and anonymous_ranking are independent, so both can be true at once, and nothing
     * here gives one priority over the other.
     */
    public boolean isHideRanking() {
        return hide_ranking;
    }

    public void setHideRanking(boolean hide_ranking) {
        this.hide_ranking = hide_ranking;
    }
}
