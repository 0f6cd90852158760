package com.app.model.protocol.bean;

/**
 * A guide pushed during a call; action tells what to do.
 */
public class SystemGuide {

    /**
     * action is a free String with no fixed values listed in this class, and it is null if
     * omitted.
     */
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
