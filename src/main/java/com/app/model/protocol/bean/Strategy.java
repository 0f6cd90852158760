package com.app.model.protocol.bean;

/**
 * Whether ads are shown.
 */
public class Strategy {

    /**
     * A public field with no accessors. It is false unless set, so ads are off by default.
     */
    public boolean showAd;
}
