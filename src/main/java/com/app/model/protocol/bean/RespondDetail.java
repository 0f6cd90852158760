/*
 * Holds a content string, a size string and an audio length as an int, each stored and returned
 * unchanged.
 */
package com.app.model.protocol.bean;

/**
 * What was filled in for a reply.
 */
public class RespondDetail {

    private String content;
    private String size;
    /**
     * An int that reads 0 until set, whatever kind of reply it belongs to.
     */
    private int audio_duration;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getAudio_duration() {
        return audio_duration;
    }

    public void setAudio_duration(int audio_duration) {
        this.audio_duration = audio_duration;
    }
}
