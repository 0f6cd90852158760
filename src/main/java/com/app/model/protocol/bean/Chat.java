/*
 * Models one chat message as a server response: ids, sender and receiver, group and family ids, an
 * action, a content type, a raw content string, and payment, lock, noble and pin data. Its is...
 * predicates classify the message by comparing content_type or action with fixed strings. Its
 * typed getters parse the content string as JSON into the matching payload class on each call.
 * Test the type before calling the matching getter, because each getter parses content as whatever
 * class it is asked for.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.protocol.BaseProtocol;

import json.JsonUtil;

public class Chat extends BaseProtocol {

    private String id; /**服务端消息 id */
    private String client_seq; /**客户端消息Sequence */
    private String description; /**消息描述 */
    private User sender; /**发送方用户信息 */
    private User receiver; /**目标方用户信息 */
    private int group_id; /**所属会话组id */
    private int family_id; /**群聊 id */
    private String action; /**动作标识 */
    private String action_chat_id; /**对所对相应消息的id */
    private String content_type; /**内容格式 */
    private String content; /**消息内容 */
    private int status; /**消息状态 */
    private String mention_ids; /**发送at消息时，需要at的人员id */
    private String size; /**消息大小，例如图片大小*/
    private long created_at; /**消息发送时间 （毫秒）*/
    /**
     * Defaults to false, so a new message reads as locked through isIs_lock until setUnlock(true)
     * is called.
     */
    private boolean unlock;
    private String noble_icon_url; /**贵族图标 url */
    private String noble_text;

    private boolean noble;
    private boolean is_guide; /** 是否是一条新手引导消息 */
    private int is_payment; /** 是否已经付费 */
    private long top_expired_at; /**置顶过期时间 */
    private int top = 0; /**默认为0 */
    private Family family;
    private int diamond; /** 钻石 */

    /**
     * 消息是否可撤回
     */
    public boolean canRecall() {
        // The recall window is 2 * 60 * 1000 = 120000 ms. Example: a message created 90000 ms ago
        // gives true, one created 130000 ms ago gives false. created_at must be in milliseconds on
        // the same scale as the device clock.
        return System.currentTimeMillis() - created_at < 2 * 60 * 1000;
    }

    public String getAction() {
        return action;
    }

    public String getAction_chat_id() {
        return action_chat_id;
    }

    public Audio getAudio() {
        // Empty or null content returns null without parsing. Every call parses content again; the
        // result is not cached, and edits to it never reach the content string.
        if (TextUtils.isEmpty(content)) return null;
        return JsonUtil.parseObject(content, Audio.class);
    }

    public String getClient_seq() {
        return client_seq;
    }

    public String getContent() {
        return content;
    }

    public ContentMention getContentMention() {
        if (TextUtils.isEmpty(content)) return null;
        return JsonUtil.parseObject(content, ContentMention.class);
    }

    public Content getContentObject() {
        if (TextUtils.isEmpty(content)) return null;
        return JsonUtil.parseObject(content, Content.class);
    }

    public String getContent_type() {
        return content_type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public int getDiamond() {
        return diamond;
    }

    public Family getFamily() {
        return family;
    }

    public int getFamily_id() {
        return family_id;
    }

    public Game getGame() {
        if (TextUtils.isEmpty(content)) return null;
        return JsonUtil.parseObject(content, Game.class);
    }

    public Gift getGift() {
        if (TextUtils.isEmpty(content)) return null;
        // After parsing, this message's sender is attached to the gift, so the gift knows who sent
        // it without any sender data inside the JSON.
        Gift gift = JsonUtil.parseObject(content, Gift.class);
        gift.setSender(getSender());
        return gift;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        if (TextUtils.isEmpty(content)) return null;
        return JsonUtil.parseObject(content, Image.class);
    }

    public int getIs_payment() {
        return is_payment;
    }

    public String getMention_ids() {
        return mention_ids;
    }

    public String getNoble_icon_url() {
        return noble_icon_url;
    }

    public String getNoble_text() {
        return noble_text;
    }

    /**
     * Reads content as a Recall payload. It pairs with isRecall, which checks action rather than
     * content_type.
     */
    public Recall getRecall() {
        return JsonUtil.parseObject(content, Recall.class);
    }

    /**
     * Builds a recall payload with the raw content as old_content, escaped by the JSON writer.
     */
    public String getRecallJson() {
        // The Recall is built from a fixed notice text, the current content and 0, then
        // serialized. The content field itself stays unchanged.
        return JsonUtil.toJSONString(new Recall("您撤回了一条消息", content, 0));
    }

    public User getReceiver() {
        return receiver;
    }

    public RedBao getRedBao() {
        if (TextUtils.isEmpty(content)) return null;
        return JsonUtil.parseObject(content, RedBao.class);
    }

    public User getSender() {
        return sender;
    }

    public String getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTop() {
        return top;
    }

    public long getTop_expired_at() {
        return top_expired_at;
    }

    public UserOnline getUserOnline() {
        if (TextUtils.isEmpty(content)) return null;
        return JsonUtil.parseObject(content, UserOnline.class);
    }

    /**
     * Follows the same rule as the other typed getters: null for empty content, otherwise a fresh
     * parse of content into the requested class.
     */
    public Video getVideo() {
        if (TextUtils.isEmpty(content)) return null;
        return JsonUtil.parseObject(content, Video.class);
    }

    /**
     * 是否at到自己
     *
     * @param selfId 自己的id
     * @return boo
     */
    public boolean isAtOwn(int selfId) {
        // Uses the mention ids inside the parsed content, not the mention_ids field. selfId is
        // turned into its decimal string, so selfId 42 matches an entry "42" but not "042". Empty
        // content, or a null or empty id array, gives false.
        ContentMention c = getContentMention();
        if (c != null && c.getMention_ids() != null && c.getMention_ids().length > 0) {
            for (String userId : c.getMention_ids()) {
                if (TextUtils.equals(userId, selfId + ""))
                    return true;
            }
        }
        return false;
    }

    public boolean isAudio() {
        // Content type predicates compare exact strings such as audio/normal; TextUtils.equals
        // gives false when content_type is null.
        return TextUtils.equals(content_type, "audio/normal");
    }

    /**
     * 是否是游戏骰子类型
     */
    public boolean isGameDice() {
        return TextUtils.equals(content_type, "game/dice");
    }

    /**
     * 是否是游戏猜拳类型
     */
    public boolean isGameFinger() {
        return TextUtils.equals(content_type, "game/finger");
    }

    /**
     * 是否是礼物消息
     */
    public boolean isGift() {
        return TextUtils.equals(content_type, "gift/normal");
    }

    public boolean isImage() {
        return TextUtils.equals(content_type, "image/normal");
    }

    public boolean isIs_guide() {
        return is_guide;
    }

    /**
     * Returns the opposite of unlock: true while the message is still locked.
     */
    public boolean isIs_lock() {
        return !unlock;
    }

    public boolean isNoble() {
        return noble;
    }

    public boolean isOpenVip() {
        return TextUtils.equals(action, "open_vip");
    }

    public boolean isRecall() {
        // Action predicates read action, not content_type, so one message can pass both a content
        // type test and an action test.
        return TextUtils.equals(action, "recall");
    }

    /**
     * 是否是红包消息
     */
    public boolean isRedBao() {
        return TextUtils.equals(content_type, "red/normal");
    }

    /**
     * 是否是房间通知消息
     */
    public boolean isRoomNotify() {
        return TextUtils.equals(action, "room_notify");
    }

    /**
     * 是否是自己发送的消息
     *
     * @return boo
     */
    public boolean isSelfSend() {
        // Needs a non-null sender and a decimal user id string in RuntimeData. Integer.valueOf
        // throws NumberFormatException for a non-numeric id, and the resulting Integer is unboxed
        // for the == comparison.
        return getSender().getId() == Integer.valueOf(RuntimeData.getInstance().getUserId());
    }

    /**
     * 是否是文字消息类型
     *
     * @return boolean
     */
    public boolean isText() {
        return TextUtils.equals(content_type, "text/normal");
    }

    public boolean isTextMention() {
        return TextUtils.equals(action, "mention");
    }

    public boolean isTip() {
        return TextUtils.equals(content_type, "tip/normal");
    }

    public boolean isTop() {
        // isTop and isTopPast test only the action strings top and remove_top; the top and
        // top_expired_at fields play no part in them.
        return TextUtils.equals(action, "top");
    }

    public boolean isTopPast() {
        return TextUtils.equals(action, "remove_top");
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAction_chat_id(String action_chat_id) {
        this.action_chat_id = action_chat_id;
    }

    public void setClient_seq(String client_seq) {
        this.client_seq = client_seq;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_guide(boolean is_guide) {
        this.is_guide = is_guide;
    }

    public void setIs_payment(int is_payment) {
        this.is_payment = is_payment;
    }

    public void setMention_ids(String mention_ids) {
        this.mention_ids = mention_ids;
    }

    public void setNoble(boolean noble) {
        this.noble = noble;
    }

    public void setNoble_icon_url(String noble_icon_url) {
        this.noble_icon_url = noble_icon_url;
    }

    public void setNoble_text(String noble_text) {
        this.noble_text = noble_text;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setTop_expired_at(long top_expired_at) {
        this.top_expired_at = top_expired_at;
    }

    /**
     * Changes both isUnlock and isIs_lock, which always return opposite values.
     */
    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }
}
