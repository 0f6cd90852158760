package com.app.model.protocol.bean;

/**
 * An entry of the sign-in page menus.
 */
public class AppMenu {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
