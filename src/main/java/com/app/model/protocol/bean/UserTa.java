/*
 * Pairs a page title with the User whose content it shows, as a Form subtype with plain accessors;
 * both stay null until set.
 */
package com.app.model.protocol.bean;

import com.app.model.form.Form;

/**
 * Whose dynamics a page shows, and its title.
 */
public class UserTa extends Form {

    private String title;
    private User user;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
