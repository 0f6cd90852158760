/*
 * List item holding a text, an avatar link and an int id. Through MultiTypeItem it reports view
 * type 0 for every instance.
 */
package com.app.model.protocol.bean;

import adapter.MultiTypeItem;

public class CallWindow implements MultiTypeItem {

    private String content;
    private String avatarUrl;
    private int id;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the constant 0 whatever the content, so all CallWindow items share one view type.
     */
    @Override
    public int getType() {
        return 0;
    }

    /**
     * Leaves id at 0 and avatarUrl null.
     */
    public CallWindow(String content) {
        this.content = content;
    }

    public CallWindow(int id, String content, String avatarUrl) {
        this.content = content;
        this.avatarUrl = avatarUrl;
        this.id = id;
    }
}
