/*
 * Holds one comment on a feed item or one like or comment notice: the feed id, the author's
 * profile details, the message text and an image or video preview. Three derived checks read
 * real_person_status and type; they recompute on each call and carry serialize = false on their
 * annotation.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;
import com.app.model.protocol.BaseProtocol;

/**
 * A comment on a dynamic, or a like/comment notice (type) about one of the user's dynamics.
 */
public class DynamicComment extends BaseProtocol {

    private int id;
    private String feed_id;
    /**
     * An int, so an unset author reads as 0.
     */
    private int user_id;
    private String nickname;
    private String avatar_url;
    private String noble_icon_url;
    private int sex;
    /**
     * Age is kept as text, so nothing here parses or compares it as a number.
     */
    private String age;
    /**
     * Only the value 1 counts for isRealAuthPerson; 0 (unset) and any other code give false.
     */
    private int real_person_status;
    private boolean noble;
    /**
     * Because the field name already starts with is_, its getter is isIs_landlord and its setter
     * setIs_landlord.
     */
    private boolean is_landlord;
    private String message;
    private String show_at_text;
    private String image_url;
    private boolean video;
    /**
     * Read by isLike and isComment with exact, case-sensitive matching; a null or other value
     * makes both false, and no value makes both true.
     */
    private String type;
    /**
     * A string, not an int, so nothing here does arithmetic on it.
     */
    private String num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public int getReal_person_status() {
        return real_person_status;
    }

    public void setReal_person_status(int real_person_status) {
        this.real_person_status = real_person_status;
    }

    public boolean isNoble() {
        return noble;
    }

    public void setNoble(boolean noble) {
        this.noble = noble;
    }

    public boolean isIs_landlord() {
        return is_landlord;
    }

    public void setIs_landlord(boolean is_landlord) {
        this.is_landlord = is_landlord;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShow_at_text() {
        return show_at_text;
    }

    public void setShow_at_text(String show_at_text) {
        this.show_at_text = show_at_text;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @JsonField(serialize = false)
    public boolean isRealAuthPerson() {
        // Example: status 1 gives true; 2 or 0 give false.
        return real_person_status == 1;
    }

    @JsonField(serialize = false)
    public boolean isLike() {
        // Example: type "like" gives true; "Like" or null give false.
        return TextUtils.equals(type, "like");
    }

    @JsonField(serialize = false)
    public boolean isComment() {
        // Same rule as isLike with the word "comment".
        return TextUtils.equals(type, "comment");
    }
}
