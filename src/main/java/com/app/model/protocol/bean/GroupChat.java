/*
 * Holds a group room's id, name, poster, notice and price text, the user's role and two featured
 * users, next to the BaseProtocol fields. Only one value is derived: isManager, which tests role
 * and recomputes on each call.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;
import com.app.model.protocol.BaseProtocol;

/**
 * A group chat room and the user's role in it.
 */
public class GroupChat extends BaseProtocol {

    private int id;
    private String name;
    private String poster_url;
    private String system_notice;
    private String top_price_text;
    /**
     * Compared only with "manager" in this class; any other value, including null, gets no special
     * handling here.
     */
    private String role;
    private User charm_user;
    /**
     * A second User next to charm_user; either may be null until set.
     */
    private User fortune_user;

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

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public String getSystem_notice() {
        return system_notice;
    }

    public void setSystem_notice(String system_notice) {
        this.system_notice = system_notice;
    }

    public String getTop_price_text() {
        return top_price_text;
    }

    public void setTop_price_text(String top_price_text) {
        this.top_price_text = top_price_text;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public User getCharm_user() {
        return charm_user;
    }

    public void setCharm_user(User charm_user) {
        this.charm_user = charm_user;
    }

    public User getFortune_user() {
        return fortune_user;
    }

    public void setFortune_user(User fortune_user) {
        this.fortune_user = fortune_user;
    }

    @JsonField(serialize = false)
    public boolean isManager() {
        // Example: role "manager" gives true; "Manager", "owner" or null give false.
        return TextUtils.equals(role, "manager");
    }
}
