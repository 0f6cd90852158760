/*
 * Holds one dynamic entry: text, an image address, an address to open on click, a ready-made time
 * text and a video flag, each behind a plain getter and setter.
 */
package com.app.model.protocol.bean;

/**
 * The newest dynamic of a user, shown in a conversation.
 */
public class UserDynamic {

    /**
     * Unlike the other beans here, the id is a String, not an int.
     */
    private String id;
    private String content;
    private String image_url;
    private String click_url;
    /**
     * The creation time is kept only as display text, so no date arithmetic can be done on it
     * here.
     */
    private String created_at_text;
    /**
     * Defaults to false; its getter is isVideo, not getVideo.
     */
    private boolean video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }

    public void setCreated_at_text(String created_at_text) {
        this.created_at_text = created_at_text;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
