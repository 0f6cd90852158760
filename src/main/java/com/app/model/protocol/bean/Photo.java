/*
 * Holds a photo's id, content, int status and a selected flag, each behind an unchecked getter and
 * setter.
 */
package com.app.model.protocol.bean;

/**
 * A reply photo and its review state.
 */
public class Photo {

    private String id;
    private String content;
    /**
     * status is a raw int defaulting to 0; no constants here name its values.
     */
    private int status;
    private boolean selected;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
