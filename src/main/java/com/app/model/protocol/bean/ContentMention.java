package com.app.model.protocol.bean;

/**
 * Content of a message that mentions users.
 */
public class ContentMention {

    /**
     * The array may be null or empty. The ids are strings.
     */
    private String[] mention_ids;

    public String[] getMention_ids() {
        return mention_ids;
    }

    public void setMention_ids(String[] mention_ids) {
        this.mention_ids = mention_ids;
    }
}
