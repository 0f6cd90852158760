/*
 * Carries the cover video's address, its preview image address, a numeric review state and that
 * state's display text next to the BaseProtocol fields; nothing here links the number to the text.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * The user's cover video and its review state.
 */
public class CoverVideo extends BaseProtocol {

    private String cover_video_url;
    private String cover_video_image_url;
    /**
     * A raw int with no named codes in this class, so 0 is both the unset value and whatever code
     * 0 means to callers.
     */
    private int cover_video_status;
    /**
     * Kept separately from cover_video_status, so setting one does not update the other.
     */
    private String cover_video_status_text;

    public String getCover_video_url() {
        return cover_video_url;
    }

    public void setCover_video_url(String cover_video_url) {
        this.cover_video_url = cover_video_url;
    }

    public String getCover_video_image_url() {
        return cover_video_image_url;
    }

    public void setCover_video_image_url(String cover_video_image_url) {
        this.cover_video_image_url = cover_video_image_url;
    }

    public int getCover_video_status() {
        return cover_video_status;
    }

    public void setCover_video_status(int cover_video_status) {
        this.cover_video_status = cover_video_status;
    }

    public String getCover_video_status_text() {
        return cover_video_status_text;
    }

    public void setCover_video_status_text(String cover_video_status_text) {
        this.cover_video_status_text = cover_video_status_text;
    }
}
