/*
 * Holds one notification's data: an id, push id, title, text, link and image URL, plus sound and
 * auto-cancel flags. Only id, pushId, title, content and client_url have setters here. pushId has
 * no getter, and imageUrl, hasSound and autoCancel have no setter, so they keep their field
 * values.
 */
package com.app.model.form;

import java.io.Serializable;

/**
 * A notification to show in the status bar; it travels in intents ("param"), so it is Serializable.
 */
public class NotificationForm extends Form implements Serializable {
    private int id;
    private String pushId;
    private String title;
    private String content;
    private String client_url;
    private String imageUrl;
    /**
     * Starts at 0, so a form is silent unless this value changes.
     */
    private int hasSound = 0;
    /**
     * Starts as true.
     */
    private boolean autoCancel = true;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** 1: play a sound. */
    public int getHasSound() {
        return hasSound;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }
}
