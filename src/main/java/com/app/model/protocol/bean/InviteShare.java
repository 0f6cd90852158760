/*
 * Mutable holder for one share entry: four strings and a select flag, each kept in a private field
 * behind a getter and setter with no checks.
 */
package com.app.model.protocol.bean;

/**
 * A share link of the invitation page.
 */
public class InviteShare {

    private String title;
    private String slogan;
    private String icon_url;
    private String download_url;
    /**
     * Defaults to false until setSelect is called; nothing here keeps only one entry of a list
     * selected.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
