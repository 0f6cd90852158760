/*
 * Holds one slide as an image url, an svga url and a redirect url, all strings set and read as
 * given.
 */
package com.app.model.protocol.bean;

/**
 * A banner of a slider.
 */
public class Banner {

    private String image_url;
    /**
     * svga_url sits beside image_url; nothing here chooses between them, so the caller decides
     * which to show.
     */
    private String svga_url;
    private String redirect_url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getSvga_url() {
        return svga_url;
    }

    public void setSvga_url(String svga_url) {
        this.svga_url = svga_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}
