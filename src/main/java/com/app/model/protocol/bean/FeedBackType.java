/*
 * Pairs a category key with its display text.
 */
package com.app.model.protocol.bean;

/**
 * A feedback category.
 */
public class FeedBackType {

    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Leaves both strings null, for setter-based filling.
     */
    public FeedBackType() {
    }

    /**
     * Sets both values at once, with no check on either.
     */
    public FeedBackType(String type, String content) {
        this.type = type;
        this.content = content;
    }
}
