/*
 * Carries the arguments for opening a page: which user, the action and source, an optional dynamic
 * id with the isNeedStartShowSofterInput flag, and group-chat and gift ids. The three constructors
 * each fill a different subset and leave the rest at their defaults.
 */
package com.app.model.protocol.bean;

import com.app.model.form.Form;

/**
 * What is handed to a user, chat, report or dynamic page.
 */
public class UserForm extends Form {

    /**
     * These five fields are public, so they can be set directly; dynamicid and
     * isNeedStartShowSofterInput have no accessors at all.
     */
    public int userid;
    public String from;
    public String action;
    public String dynamicid;
    public boolean isNeedStartShowSofterInput;
    /**
     * The group-chat and gift fields are set only through setters; no constructor touches them.
     */
    private String groupChatId;
    private String giftId;
    private String giftType;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getGroupChatId() {
        return groupChatId;
    }

    public void setGroupChatId(String groupChatId) {
        this.groupChatId = groupChatId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public UserForm() {
    }

    /**
     * Fills only userid, action and from; dynamicid stays null and the flag false.
     */
    public UserForm(int userid, String action, String from) {
        this.userid = userid;
        this.action = action;
        this.from = from;
    }

    /**
     * Fills only the dynamic fields; userid stays 0 and action and from stay null.
     */
    public UserForm(String dynamicid, boolean isNeedStartShowSofterInput) {
        this.dynamicid = dynamicid;
        this.isNeedStartShowSofterInput = isNeedStartShowSofterInput;
    }
}
