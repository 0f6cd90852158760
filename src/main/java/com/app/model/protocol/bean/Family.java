/*
 * Holds a group's id, name, avatar address and level object, each set and read as is; nothing is
 * derived.
 */
package com.app.model.protocol.bean;

/**
 * The group a group message belongs to.
 */
public class Family {

    private int id;
    private String name;
    private String avatar_url;
    /**
     * A Level object, null until setLevel_info is called, so readers must allow for its absence.
     */
    private Level level_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public Level getLevel_info() {
        return level_info;
    }

    public void setLevel_info(Level level_info) {
        this.level_info = level_info;
    }
}
