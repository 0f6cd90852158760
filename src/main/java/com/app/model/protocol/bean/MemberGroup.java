/*
 * Holds a group event's action string, family id, text and sending User. The four predicates each
 * compare action with one fixed word and carry JsonField(serialize = false), unlike the accessors
 * of the stored fields.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;

/**
 * A group chat event (a member came in, joined, was kicked, the group was disbanded); action tells which.
 */
public class MemberGroup {

    private String action;
    private int family_id;
    private String content;
    private User sender;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getFamily_id() {
        return family_id;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    @JsonField(serialize = false)
    public boolean isEnter() {
        // TextUtils.equals is null-safe, so a null action makes every predicate return false
        // rather than throw.
        return TextUtils.equals(action, "enter");
    }

    @JsonField(serialize = false)
    public boolean isJoin() {
        return TextUtils.equals(action, "join");
    }

    @JsonField(serialize = false)
    public boolean isKick() {
        return TextUtils.equals(action, "kick");
    }

    @JsonField(serialize = false)
    public boolean isDisband() {
        // An action matching none of the four words, such as "leave", also makes all four return
        // false.
        return TextUtils.equals(action, "disband");
    }
}
