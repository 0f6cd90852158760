package com.app.model.protocol;

import com.app.model.form.Form;

/**
 * A reply message the user set for accosting; content is text or an audio url.
 */
public class ReplyMessage extends Form {

    /**
     * Review states 0, 1 and 2. An unset status also reads 0, the same as AUDIT.
     */
    public static final int AUDIT = 0;
    public static final int AUDIT_SUCCESS = 1;
    public static final int AUDIT_FAIL = 2;
    public static final int AUDIO = 10;
    public static final int AUDIO_LONG = 30;
    /**
     * Values for content_type. content holds the text for TYPE_TEXT and an audio url for
     * TYPE_AUDIO.
     */
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_DEFAULT = "default";

    private int id;
    private String content_type;
    private String content;
    /**
     * A string, not a number, so parse it before comparing or adding durations.
     */
    private String duration;
    private int status;
    private String status_text;
    private boolean show;
    private boolean enabledstatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isEnabledstatus() {
        return enabledstatus;
    }

    public void setEnabledstatus(boolean enabledstatus) {
        this.enabledstatus = enabledstatus;
    }
}
