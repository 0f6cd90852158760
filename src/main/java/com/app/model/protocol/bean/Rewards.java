/*
 * Two strings, a name and an icon address, for one reward, each null until its setter runs.
 */
package com.app.model.protocol.bean;

/**
 * A reward of the new user popup.
 */
public class Rewards {

    private String name;
    private String icon_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
