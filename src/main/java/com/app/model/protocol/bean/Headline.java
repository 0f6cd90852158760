/*
 * Holds an avatar address, two texts for the two viewer groups and a duration; picking the text to
 * show is left to callers, since nothing here reads the viewer's sex.
 */
package com.app.model.protocol.bean;

/**
 * A headline of the scrolling banner; the text differs by the viewer's sex.
 */
public class Headline {

    private String avatar_url;
    private String content_man;
    private String content_girl;
    /**
     * An int with no unit fixed here; it reads 0 until set.
     */
    private int duration;

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getContent_man() {
        return content_man;
    }

    public void setContent_man(String content_man) {
        this.content_man = content_man;
    }

    public String getContent_girl() {
        return content_girl;
    }

    public void setContent_girl(String content_girl) {
        this.content_girl = content_girl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
