package com.app.model.protocol.bean;

/**
 * A popup pushed by the server: the url it opens.
 */
public class Popup {

    /**
     * The url the popup opens; null if the server sends none.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
