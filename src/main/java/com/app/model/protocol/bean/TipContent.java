/*
 * Holds a tip's title, content, icon address, an icon_line flag and one nested Button, each stored
 * and returned unchanged by its accessors.
 */
package com.app.model.protocol.bean;

/**
 * A tip message in a conversation.
 */
public class TipContent {

    private String title;
    private String content;
    private String icon_url;
    /**
     * A boolean that reads false until set.
     */
    private boolean icon_line;
    /**
     * A single Button, where TipPopup and SignIn each hold a list; it stays null until setBtn is
     * called.
     */
    private Button btn;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public boolean isIcon_line() {
        return icon_line;
    }

    public void setIcon_line(boolean icon_line) {
        this.icon_line = icon_line;
    }

    public Button getBtn() {
        return btn;
    }

    public void setBtn(Button btn) {
        this.btn = btn;
    }
}
