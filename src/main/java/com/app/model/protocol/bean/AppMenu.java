/*
 * Describes one menu entry by its title, icon url and client url, plain strings set through
 * setters and read back unchanged; nothing here checks that any of them is present.
 */
package com.app.model.protocol.bean;

/**
 * An entry of the sign-in page menus.
 */
public class AppMenu {

    private String title;
    private String icon_url;
    private String client_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }
}
