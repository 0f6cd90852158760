/*
 * Plain holder for one banner's title, description and image address; each setter stores its
 * argument as given and each getter hands it back, null until set.
 */
package com.app.model.protocol.bean;

/**
 * A banner of the recharge dialog.
 */
public class RechargeBanner {

    private String title;
    private String description;
    private String image_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
