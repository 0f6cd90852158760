/*
 * Holds the giver's id, sex code, avatar address and a line of text, each set and read as is with
 * no derived values.
 */
package com.app.model.protocol.bean;

/**
 * The top gift giver shown on a dynamic.
 */
public class FeedGiftTopInfo {

    private int user_id;
    /**
     * An int code whose values are not named in this class; it reads 0 until set.
     */
    private int sex;
    private String avatar_url;
    private String text;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
