/*
 * Holds a task's name, its reward text and a finished flag; the flag stays false until
 * setIs_finished(true) is called.
 */
package com.app.model.protocol.bean;

/**
 * A task and its reward.
 */
public class Tasks {

    private String name;
    private String amount_text;
    /**
     * Read through isIs_finished, a doubled name because the field itself starts with is_.
     */
    private boolean is_finished;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount_text() {
        return amount_text;
    }

    public void setAmount_text(String amount_text) {
        this.amount_text = amount_text;
    }

    public boolean isIs_finished() {
        return is_finished;
    }

    public void setIs_finished(boolean is_finished) {
        this.is_finished = is_finished;
    }
}
