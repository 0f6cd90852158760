/*
 * Plain bean for extra user and message details, such as nickname, level, sex, city, online
 * status, intimacy, VIP and mention count. Each field has a getter and a setter, and one call
 * serializes the whole object to JSON through JsonUtil. Online status and intimacy start at 0; the
 * other fields keep Java defaults until set.
 */
package com.app.model.dao.bean;

import json.JsonUtil;

public class ExtInfo {
    private String sendNickname;
    private int diamond;
    private int level;
    private int sex;
    private String age;
    private String city_name;
    private String tag;
    /**
     * 在线状态
     */
    private int online_status = 0;
    /**
     * 亲密度
     */
    private int intimacy = 0;
    private boolean is_new;
    private boolean vip;

    private String levelUrl;
    private int atCount;

    public String getAge() {
        return age;
    }

    public int getAtCount() {
        return atCount;
    }

    public String getCity_name() {
        return city_name;
    }

    /**
     * The accessor pair is named Diamonds while the field is diamond; both read and write the same
     * value.
     */
    public int getDiamonds() {
        return diamond;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public int getOnline_status() {
        return online_status;
    }

    public String getSendNickname() {
        return sendNickname;
    }

    public int getSex() {
        return sex;
    }

    public String getTag() {
        return tag;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public boolean isVip() {
        return vip;
    }


    public void setAge(String age) {
        this.age = age;
    }

    public void setAtCount(int atCount) {
        this.atCount = atCount;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setDiamonds(int diamonds) {
        this.diamond = diamonds;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public void setSendNickname(String sendNickname) {
        this.sendNickname = sendNickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * Hands the whole bean to JsonUtil; which members reach the string depends on whether JsonUtil
     * reads fields or accessors.
     */
    public String toJsonString() {
        return JsonUtil.toJSONString(this);
    }
}
