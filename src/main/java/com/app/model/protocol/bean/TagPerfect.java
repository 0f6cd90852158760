/*
 * A content string with a select flag, built empty or with both values at once; the flag defaults
 * to false.
 */
package com.app.model.protocol.bean;

/**
 * A tag to choose.
 */
public class TagPerfect {

    private String content;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public TagPerfect() {
    }

    /**
     * Sets both fields in one step; content is taken as given, null included.
     */
    public TagPerfect(String content, boolean select) {
        this.content = content;
        this.select = select;
    }
}
