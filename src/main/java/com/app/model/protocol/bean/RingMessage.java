/*
 * Pairs the greeting text with an hour_text string; both are plain strings with no parsing or
 * checks on either.
 */
package com.app.model.protocol.bean;

/**
 * A greeting message the user set.
 */
public class RingMessage {

    private String content;
    private String hour_text;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHour_text() {
        return hour_text;
    }

    public void setHour_text(String hour_text) {
        this.hour_text = hour_text;
    }
}
