/*
 * Carries one pushed interaction on top of the TipPopup fields: an action word plus payload
 * fields, of which a given push may fill only some. The many checks below each compare action with
 * one fixed word through TextUtils.equals; the words are all distinct and matching is exact, so at
 * most one check is true and a null action makes every check false. The checks recompute on each
 * call, are not backed by fields, and carry serialize = false on their annotation.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;
import java.util.List;

/**
 * A pushed interaction (popup, reward, notice...); action tells which, the other fields carry its data.
 */
public class InterAction extends TipPopup {

    /**
     * The one field every check reads; changing it through setAction changes which check is true
     * at once, with no other state to update.
     */
    private String action;
    private String sub_title;
    private String title_iamge_url;
    private String image_url;
    private String avatar_url;
    private String nickname;
    private String distance;
    private String click_url;
    /**
     * The int payload fields read 0 until set, so 0 here cannot tell an unset value from a real
     * zero.
     */
    private int chat_id;
    private int user_id;
    private int num;
    private int status;
    /**
     * No unit is fixed in this class for duration.
     */
    private int duration;
    private User user;
    /**
     * Lists are stored as passed in by their setters, so later changes to the caller's list show
     * through the getters; user and users are separate and nothing keeps them in step.
     */
    private List<User> users;
    private List<String> avatars;
    private List<Rewards> rewards;
    /**
     * Three DialogPopup slots share one type; their names match the words tested by isDialogPopup,
     * isRewardPopup and isGrowthLevelPopup, but nothing here links a check to its slot, so a
     * handler must read the slot and allow for null.
     */
    private DialogPopup dialog_popup;
    private DialogPopup reward_popup;
    private DialogPopup growth_level_popup;
    /**
     * Holds a GuardInfo directly, not the GuardPopup wrapper; null until set.
     */
    private GuardInfo guard_popup;
    /**
     * Null until set; isRedPacket tests only action, not whether this field is filled.
     */
    private RedBaoInfo red_packet;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getTitle_iamge_url() {
        return title_iamge_url;
    }

    public void setTitle_iamge_url(String title_iamge_url) {
        this.title_iamge_url = title_iamge_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public int getChat_id() {
        return chat_id;
    }

    public void setChat_id(int chat_id) {
        this.chat_id = chat_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public List<Rewards> getRewards() {
        return rewards;
    }

    public void setRewards(List<Rewards> rewards) {
        this.rewards = rewards;
    }

    public DialogPopup getDialog_popup() {
        return dialog_popup;
    }

    public void setDialog_popup(DialogPopup dialog_popup) {
        this.dialog_popup = dialog_popup;
    }

    public DialogPopup getReward_popup() {
        return reward_popup;
    }

    public void setReward_popup(DialogPopup reward_popup) {
        this.reward_popup = reward_popup;
    }

    public DialogPopup getGrowth_level_popup() {
        return growth_level_popup;
    }

    public void setGrowth_level_popup(DialogPopup growth_level_popup) {
        this.growth_level_popup = growth_level_popup;
    }

    public GuardInfo getGuard_popup() {
        return guard_popup;
    }

    public void setGuard_popup(GuardInfo guard_popup) {
        this.guard_popup = guard_popup;
    }

    public RedBaoInfo getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(RedBaoInfo red_packet) {
        this.red_packet = red_packet;
    }


    /** 每日奖励 */
    @JsonField(serialize = false)
    public boolean isDailyBonus() {
        // Example: action "daily_bonus" gives true here and false from isVipDailyBonus, because
        // matching is exact rather than by substring.
        return TextUtils.equals(action, "daily_bonus");
    }

    /** VIP每日领取 */
    @JsonField(serialize = false)
    public boolean isVipDailyBonus() {
        // True only for "vip_daily_bonus"; "daily_bonus" alone gives false.
        return TextUtils.equals(action, "vip_daily_bonus");
    }

    /** 每日推荐 */
    @JsonField(serialize = false)
    public boolean isTodayFate() {
        return TextUtils.equals(action, "today_fate");
    }

    /** 风控 */
    @JsonField(serialize = false)
    public boolean isBlockLogin() {
        return TextUtils.equals(action, "block_login");
    }

    /** 新用户奖励 */
    @JsonField(serialize = false)
    public boolean isNewUserReward() {
        // Exact match: "new_user_reward" makes this true and isNewUser false.
        return TextUtils.equals(action, "new_user_reward");
    }

    /** 聊天速配 */
    @JsonField(serialize = false)
    public boolean isChatMatch() {
        return TextUtils.equals(action, "chat_match");
    }

    /** 群聊 */
    @JsonField(serialize = false)
    public boolean isGroupChat() {
        // True for "group_chat"; "group_night" is a different word and leaves this false.
        return TextUtils.equals(action, "group_chat");
    }

    /** 语音速配 */
    @JsonField(serialize = false)
    public boolean isAudioSpeed() {
        return TextUtils.equals(action, "audio_speed");
    }

    /** 群组夜聊 */
    @JsonField(serialize = false)
    public boolean isGroupNight() {
        return TextUtils.equals(action, "group_night");
    }

    /** 交换微信 */
    @JsonField(serialize = false)
    public boolean isExchangeWx() {
        return TextUtils.equals(action, "exchange_wx");
    }

    /** 认证 */
    @JsonField(serialize = false)
    public boolean isCertification() {
        return TextUtils.equals(action, "certification");
    }

    /** 任务 */
    @JsonField(serialize = false)
    public boolean isTask() {
        return TextUtils.equals(action, "task");
    }

    /** 通用弹窗 */
    @JsonField(serialize = false)
    public boolean isDialogPopup() {
        // True for "dialog_popup"; it does not check that dialog_popup is non-null.
        return TextUtils.equals(action, "dialog_popup");
    }

    /** 奖励弹窗 */
    @JsonField(serialize = false)
    public boolean isRewardPopup() {
        // Same as isDialogPopup, for "reward_popup"; reward_popup may still be null.
        return TextUtils.equals(action, "reward_popup");
    }

    /** 成长值升级 */
    @JsonField(serialize = false)
    public boolean isGrowthLevelPopup() {
        // Tests action "growth_level_popup" only; growth_level_popup may still be null.
        return TextUtils.equals(action, "growth_level_popup");
    }

    /** 红包 */
    @JsonField(serialize = false)
    public boolean isRedPacket() {
        return TextUtils.equals(action, "red_packet");
    }

    /** 守护弹窗 */
    @JsonField(serialize = false)
    public boolean isGuardPopup() {
        // True for "guard_popup"; the payload sits in guard_popup as a GuardInfo and may be null.
        return TextUtils.equals(action, "guard_popup");
    }

    /** 充值弹窗 */
    @JsonField(serialize = false)
    public boolean isRechangePopup() {
        // Matches the word "recharge_popup" exactly.
        return TextUtils.equals(action, "recharge_popup");
    }

    /** 免费弹窗 */
    @JsonField(serialize = false)
    public boolean isFreePopup() {
        return TextUtils.equals(action, "free_popup");
    }

    /** 等级弹窗 */
    @JsonField(serialize = false)
    public boolean isLevelPopup() {
        // "level_popup" is a distinct word from "growth_level_popup", so the two checks never
        // agree.
        return TextUtils.equals(action, "level_popup");
    }

    /** 赚钱模式 */
    @JsonField(serialize = false)
    public boolean isMakeMoney() {
        return TextUtils.equals(action, "make_money");
    }

    /** 公共弹窗 */
    @JsonField(serialize = false)
    public boolean isCommonPopup() {
        return TextUtils.equals(action, "common_popup");
    }

    /** 语音下一位 */
    @JsonField(serialize = false)
    public boolean isAgain() {
        // Example: "again" gives true here, while "again_video" gives false here and true from
        // isAgainVideo.
        return TextUtils.equals(action, "again");
    }

    /** 视频下一位 */
    @JsonField(serialize = false)
    public boolean isAgainVideo() {
        return TextUtils.equals(action, "again_video");
    }

    /** 取消新用户标识 */
    @JsonField(serialize = false)
    public boolean isNewUser() {
        // Exact match on "new_user"; "new_user_reward" does not count.
        return TextUtils.equals(action, "new_user");
    }

    /** 弹窗+确定 */
    @JsonField(serialize = false)
    public boolean isNoticeConfrim() {
        return TextUtils.equals(action, "notice_confirm");
    }

    /** 动态通知 */
    @JsonField(serialize = false)
    public boolean isFeedNotice() {
        return TextUtils.equals(action, "feed_notice");
    }

    /** 访客 */
    @JsonField(serialize = false)
    public boolean isVisitor() {
        return TextUtils.equals(action, "visitor");
    }

    /** 对方正在输入 */
    @JsonField(serialize = false)
    public boolean isInputtStatus() {
        // Matches "input_status" exactly; as with every check, a null action gives false.
        return TextUtils.equals(action, "input_status");
    }
}
