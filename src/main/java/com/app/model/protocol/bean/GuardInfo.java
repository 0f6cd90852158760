/*
 * Holds the content of a guard popup: title text and title image address, a description, two
 * avatar addresses, an int field and a button list, all set and read as is. Nothing is derived or
 * checked.
 */
package com.app.model.protocol.bean;

import java.util.List;

/**
 * A guard popup: who guards whom, with its buttons.
 */
public class GuardInfo {

    private String title;
    private String title_url;
    private String description;
    private String avatar_url;
    /**
     * A second avatar address beside avatar_url; each may be null on its own.
     */
    private String other_avatar_url;
    /**
     * An int with no named values here; it reads 0 until set.
     */
    private int guardian;
    /**
     * Stored as passed in, so later changes to the caller's list show through getButtons.
     */
    private List<Button> buttons;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_url() {
        return title_url;
    }

    public void setTitle_url(String title_url) {
        this.title_url = title_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getOther_avatar_url() {
        return other_avatar_url;
    }

    public void setOther_avatar_url(String other_avatar_url) {
        this.other_avatar_url = other_avatar_url;
    }

    public int getGuardian() {
        return guardian;
    }

    public void setGuardian(int guardian) {
        this.guardian = guardian;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }
}
