package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.List;

/**
 * A gift as the protocol delivers it, with snake_case names that match the wire keys; typeId is
 * the only camelCase key.
 */
public class Gift extends BaseProtocol {

    private String id;// * Gift id.
    private String name;// * Gift name.
    private String tag_url;// * Gift tag.
    private String diamond;// * Gift diamond.
    private int max_amount;// * Gift max amount.
    private String desc;// * Gift description.
    private String content;
    /**
     * amount, diamond and surplus_num are strings, while price, num and diamond_amount are ints,
     * so mixing them in arithmetic needs parsing.
     */
    private String amount;// * Gift amount.
    private String push_type;// * Gift push type: all, private, room or group
    private String image_url;// * Gift image.
    private String top_border_url;// * Gift ranking top border.
    private String top_avatar_url;// * Gift ranking avatar.
    private String type;// * Gift type.
    private String svga_url;// * Gift svga.
    private String animation_url;// * Gift animation.
    /**
     * Nested gifts of the same type, so a gift can carry a recursive list.
     */
    private List<Gift> recommend_gifts;// * Gift related list.
    /**
     * Selection state used by the client through isSelect and setSelect.
     */
    private boolean select;
    private String receiver_avatar_url;
    private String receiver_nickname;
    private String tip;
    private String from;
    private String room_id;
    private int group_id;
    private int price;
    private String surplus_num;
    private String audio_url;// * Gift sound.
    private String title;
    private String description;
    private int num;
    private int diamond_amount;// * Gift diamond amount.
    /**
     * A long, unlike Dynamic's int created_at.
     */
    private long created_at;// * Gift created time.
    private int family_id;// * Gift family id.
    private int highlight;// * Gift highlight.
    private String typeId;// * Gift type id.
    private boolean lightup;// * Gift lightup.
    private int receiver_id;// * Gift  receiver_id.
    private User receiver;// * Gift  receiver.
    private User sender;// * Gift  sender.
    private String unit; //积分单位
    private String unit_text; //积分单位转换的文字

    /**
     * Get the gift amount.
     *
     * @return gift amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Get the gift animation.
     *
     * @return gift animation
     */
    public String getAnimation_url() {
        return animation_url;
    }

    /**
     * Get the gift sound.
     *
     * @return gift sound
     */
    public String getAudio_url() {
        return audio_url;
    }

    /**
     * Get gift content.
     *
     * @return gift content
     */
    public String getContent() {
        return content;
    }

    /**
     * Get the gift created time.
     *
     * @return gift created time
     */
    public long getCreated_at() {
        return created_at;
    }

    /**
     * 获取 title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取 description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 获取 礼物类型
     */
    public String getTypeId() {
        return typeId;
    }

    /**
     * 获取 礼物数量
     */
    public int getNum() {
        return num;
    }

    /**
     * Get the gift description.
     *
     * @return gift description
     */
    public String getDesc() {
        return desc;
    }

    /**
     * Get the gift diamond.
     *
     * @return gift diamond
     */
    public String getDiamond() {
        return diamond;
    }

    /**
     * Get the gift diamond amount.
     *
     * @return gift diamond amount
     */
    public int getDiamond_amount() {
        return diamond_amount;
    }

    /**
     * 获取家族ID
     */
    public int getFamily_id() {
        return family_id;
    }

    /**
     * 获取 来源
     */
    public String getFrom() {
        return from;
    }

    /**
     * 获取 群组的id
     */
    public int getGroup_id() {
        return group_id;
    }

    /**
     * Get the gift highlight.
     *
     * @return gift highlight
     */
    public int getHighlight() {
        return highlight;
    }

    /**
     * Get the gift id.
     *
     * @return gift id
     */
    public String getId() {
        return id;
    }

    /**
     * Get the gift image.
     *
     * @return gift image
     */
    public String getImage_url() {
        return image_url;
    }

    /**
     * Get the gift max amount.
     *
     * @return gift max amount
     */
    public int getMax_amount() {
        return max_amount;
    }

    /**
     * Get the gift name.
     *
     * @return gift name
     */
    public String getName() {
        return name;
    }

    /**
     * Get gift price.
     *
     * @return gift price
     */
    public int getPrice() {
        return price;
    }

    /**
     * Get gift push type.
     *
     * @return gift push type
     */
    public String getPush_type() {
        return push_type;
    }

    /**
     * Get gift receiver.
     *
     * @return gift receiver
     */
    public User getReceiver() {
        return receiver;
    }

    /**
     * Get gift receiver_avatar_url.
     *
     * @return gift receiver_avatar_url
     */
    public String getReceiver_avatar_url() {
        return receiver_avatar_url;
    }

    /**
     * Get gift receiver_id.
     *
     * @return gift receiver_id
     */
    public int getReceiver_id() {
        return receiver_id;
    }

    /**
     * Get gift receiver_nickname.
     *
     * @return gift receiver_nickname
     */
    public String getReceiver_nickname() {
        return receiver_nickname;
    }

    /**
     * Get gift recommend.
     *
     * @return gift recommend
     */
    public List<Gift> getRecommend_gifts() {
        return recommend_gifts;
    }

    /**
     * Get the gift room_id.
     *
     * @return gift room_id
     */
    public String getRoom_id() {
        return room_id;
    }

    /**
     * Get gift sender.
     *
     * @return gift sender
     */
    public User getSender() {
        return sender;
    }

    /**
     * 获取 剩余次数
     */
    public String getSurplus_num() {
        return surplus_num;
    }

    /**
     * Get gift svga.
     *
     * @return gift svga
     */
    public String getSvga_url() {
        return svga_url;
    }

    /**
     * Get gift tag.
     *
     * @return gift tag
     */
    public String getTag_url() {
        return tag_url;
    }

    /**
     * Get gift tip.
     *
     * @return gift tip
     */
    public String getTip() {
        return tip;
    }

    /**
     * Get gift ranking top avatar.
     *
     * @return gift ranking top avatar
     */
    public String getTop_avatar_url() {
        return top_avatar_url;
    }

    /**
     * Get gift ranking top border.
     *
     * @return gift ranking top border
     */
    public String getTop_border_url() {
        return top_border_url;
    }

    /**
     * Get the gift type.
     *
     * @return gift type
     */
    public String getType() {
        return type;
    }

    /**
     * isBagGift.
     *
     * @return boolean
     */
    public boolean isBagGift() {
        // type and push_type are separate axes: type is compared with "bag", "vip" and "normal",
        // push_type with "private", "group", "room" and "all".
        return "bag".equals(type);
    }

    /**
     * isPrivateGift.
     *
     * @return boolean
     */
    public boolean isPrivateGift() {
        // A null push_type makes every push_type check return false.
        return "private".equals(push_type);
    }

    /**
     * isVipGift.
     *
     * @return boolean
     */
    public boolean isVipGift() {
        return "vip".equals(type);
    }

    /**
     * isSelect.
     *
     * @return boolean
     */
    public boolean isSelect() {
        return select;
    }

    /**
     * isLightup.
     *
     * @return boolean
     */
    public boolean isLightup() {
        return lightup;
    }

    /**
     * isNomalGift.
     *
     * @return boolean
     */
    public boolean isNomalGift() {
        return "normal".equals(type);
    }

    /**
     * isSpeciallyGift.
     *
     * @return boolean
     */
    public boolean isSpeciallyGift() {
        // True for either "group" or "room" push_type, and the match is case-sensitive.
        return "group".equals(push_type) || "room".equals(push_type);
    }

    /**
     * 来源家族
     *
     * @return boolean
     */
    public boolean isFamilyGift() {
        // The from checks ignore case, unlike the type and push_type checks, so "Family" also
        // matches.
        return "family".equalsIgnoreCase(from);
    }

    /**
     * 来源群组
     *
     * @return boolean
     */
    public boolean isGroupGift() {
        return "group".equalsIgnoreCase(from);
    }

    /**
     * 来源房间
     *
     * @return boolean
     */
    public boolean isRoomGift() {
        return "room".equalsIgnoreCase(from);
    }

    /**
     * 全服
     *
     * @return boolean
     */
    public boolean isAllGift() {
        return "all".equals(push_type);
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_text() {
        return unit_text;
    }

    public void setUnit_text(String unit_text) {
        this.unit_text = unit_text;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setDiamond_amount(int diamond_amount) {
        this.diamond_amount = diamond_amount;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }

    /**
     * Set the gift id.
     *
     * @param id gift id
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLightup(boolean lightup) {
        this.lightup = lightup;
    }

    public void setMax_amount(int max_amount) {
        this.max_amount = max_amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public void setReceiver_avatar_url(String receiver_avatar_url) {
        this.receiver_avatar_url = receiver_avatar_url;
    }

    public void setReceiver_id(int receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setReceiver_nickname(String receiver_nickname) {
        this.receiver_nickname = receiver_nickname;
    }

    public void setRecommend_gifts(List<Gift> recommend_gifts) {
        this.recommend_gifts = recommend_gifts;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public void setSurplus_num(String surplus_num) {
        this.surplus_num = surplus_num;
    }

    public void setSvga_url(String svga_url) {
        this.svga_url = svga_url;
    }

    public void setTag_url(String tag_url) {
        this.tag_url = tag_url;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_avatar_url(String top_avatar_url) {
        this.top_avatar_url = top_avatar_url;
    }

    public void setTop_border_url(String top_border_url) {
        this.top_border_url = top_border_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
