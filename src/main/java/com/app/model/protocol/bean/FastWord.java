/*
 * Wraps one reply string with a getter and setter; it stays null until set.
 */
package com.app.model.protocol.bean;

/**
 * A quick reply.
 */
public class FastWord {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
