/*
 * Describes one popup button by its text, style, type, icon and target url, plus a select flag,
 * all through plain accessors.
 */
package com.app.model.protocol.bean;

/**
 * A button of a popup: its text, style and the url it opens.
 */
public class Button {

    private String content;
    /**
     * style and type are free strings here; no predicate in this class compares them to fixed
     * values.
     */
    private String style;
    private String type;
    private String icon;
    private String client_url;
    /**
     * select defaults to false and, unlike the flag in MainJob, carries no JsonField annotation.
     */
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
