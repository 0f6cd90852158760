/*
 * Mutable holder for one level record: a numeric level, a user id, a value and the fields fraction
 * and molecule, plus a description and several image urls. Every field is reached through a getter
 * and setter with no checks and no derived values.
 */
package com.app.model.protocol.bean;

/**
 * A charm or fortune level with the progress towards the next one.
 */
public class Level {

    /**
     * Unlike the other fields, level is public, so it can be read or changed directly as well as
     * through getLevel and setLevel.
     */
    public int level;
    private int userid;
    private int value;
    /**
     * fraction and molecule are stored as given; nothing here relates them to value or to each
     * other, and both default to 0.
     */
    private int fraction;
    private int molecule;
    private String describe;
    private String avatar;
    /**
     * These url strings, like avatar, default to null when not set.
     */
    private String avatar_border_url;
    private String left_icon_url;
    private String right_icon_url;
    private String level_icon_url;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public int getMolecule() {
        return molecule;
    }

    public void setMolecule(int molecule) {
        this.molecule = molecule;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_border_url() {
        return avatar_border_url;
    }

    public void setAvatar_border_url(String avatar_border_url) {
        this.avatar_border_url = avatar_border_url;
    }

    public String getLeft_icon_url() {
        return left_icon_url;
    }

    public void setLeft_icon_url(String left_icon_url) {
        this.left_icon_url = left_icon_url;
    }

    public String getRight_icon_url() {
        return right_icon_url;
    }

    public void setRight_icon_url(String right_icon_url) {
        this.right_icon_url = right_icon_url;
    }

    public String getLevel_icon_url() {
        return level_icon_url;
    }

    public void setLevel_icon_url(String level_icon_url) {
        this.level_icon_url = level_icon_url;
    }
}
