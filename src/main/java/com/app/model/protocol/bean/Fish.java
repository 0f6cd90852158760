/*
 * Holds one ad's id, kind, content address, target address and source tag; two checks derive from
 * content_type. It implements Serializable, so it can be written with Java object serialization,
 * for example as an Android intent extra.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;
import java.io.Serializable;

/**
 * An ad (pop-up, float window or top banner): its content is an image or video url, action the url it opens.
 */
public class Fish implements Serializable {

    private int id;
    private String type;
    /**
     * Read by isImage and isVideo; any word other than "image" or "video", or null, leaves both
     * false.
     */
    private String content_type;
    private String content;
    private String action;
    private String click_from;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getClick_from() {
        return click_from;
    }

    public void setClick_from(String click_from) {
        this.click_from = click_from;
    }

    @JsonField(serialize = false)
    public boolean isImage() {
        // Exact, case-sensitive match: "image" gives true, "Image" or null give false.
        return TextUtils.equals(content_type, "image");
    }

    @JsonField(serialize = false)
    public boolean isVideo() {
        // Same rule with "video"; it can never be true together with isImage.
        return TextUtils.equals(content_type, "video");
    }
}
