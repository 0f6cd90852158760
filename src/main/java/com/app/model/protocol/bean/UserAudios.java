/*
 * Holds an int id and a text content behind plain getters and setters, as a BaseProtocol subtype.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * A text of the voice signature to read.
 */
public class UserAudios extends BaseProtocol {

    /**
     * The id is 0 until setId is called.
     */
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
