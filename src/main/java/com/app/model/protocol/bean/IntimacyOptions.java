/*
 * Plain holder pairing a level number with its text, read and written only through the getters and
 * setters below.
 */
package com.app.model.protocol.bean;

/**
 * A permission unlocked at an intimacy level.
 */
public class IntimacyOptions {

    private int level;
    private String text;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
