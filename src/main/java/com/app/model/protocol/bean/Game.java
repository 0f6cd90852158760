/*
 * Holds a game message's text, a drawn result and a status code; six checks each test result
 * against one value from 1 to 6.
 */
package com.app.model.protocol.bean;

import annotation.JsonField;

/**
 * A finger-guessing or dice game message; result is the face drawn (1-6).
 */
public class Game {

    private String content;
    private int result;
    /**
     * An int with no named codes here; it reads 0 until set.
     */
    private int status;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @JsonField(serialize = false)
    public boolean isOenResult() {
        // Example: result 1 gives true here and false from the other five; result 0 (unset) or 7
        // make all six false.
        return result == 1;
    }

    @JsonField(serialize = false)
    public boolean isTwoResult() {
        return result == 2;
    }

    @JsonField(serialize = false)
    public boolean isThreeResult() {
        return result == 3;
    }

    @JsonField(serialize = false)
    public boolean isFourResult() {
        return result == 4;
    }

    @JsonField(serialize = false)
    public boolean isFiveResult() {
        return result == 5;
    }

    @JsonField(serialize = false)
    public boolean isSixResult() {
        return result == 6;
    }
}
