/*
 * Describes one entry of a call history: the two users, the call type, a numeric status with its
 * display text, a description and a creation time, with isAudio as the only derived value.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;

/**
 * One call of the call history.
 */
public class CallRecord {

    private User sender;
    private User receiver;
    private String type;
    /**
     * status is the number and status_text its display form; they are set apart and nothing keeps
     * them matching.
     */
    private int status;
    private String status_text;
    private String description;
    /**
     * created_at is an int as sent; no unit or conversion is applied here.
     */
    private int created_at;

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public User getReceiver() {
        return receiver;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    @JsonField(serialize = false)
    public boolean isAudio() {
        // A null type gives false rather than an exception, since TextUtils.equals accepts nulls;
        // any type other than exactly audio is also false.
        return TextUtils.equals(type, "audio");
    }
}
