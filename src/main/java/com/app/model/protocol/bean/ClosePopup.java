/*
 * Plain holder for the popup's text, two image addresses and one flag, each with its own getter
 * and setter; nothing is checked, so unset strings stay null.
 */
package com.app.model.protocol.bean;

/**
 * The popup shown when a recharge dialog is closed.
 */
public class ClosePopup {

    private String content;
    private String icon_url;
    private String top_icon_url;
    /**
     * A primitive, so isSvga returns false until setSvga is called.
     */
    private boolean svga;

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

    public String getTop_icon_url() {
        return top_icon_url;
    }

    public void setTop_icon_url(String top_icon_url) {
        this.top_icon_url = top_icon_url;
    }

    public boolean isSvga() {
        return svga;
    }

    public void setSvga(boolean svga) {
        this.svga = svga;
    }
}
