/*
 * Holds a provider name and two keys; the name is private, while app_id and app_secret are public
 * fields that also have accessors.
 */
package com.app.model.protocol.bean;

/**
 * Keys of a third-party sign-in (third_name is "weixin" for WeChat).
 */
public class ThirdAuth {

    private String third_name;
    /**
     * Being public, this field can be written directly, and getApp_id returns that value just the
     * same.
     */
    public String app_id;
    public String app_secret;

    public String getThird_name() {
        return third_name;
    }

    public void setThird_name(String third_name) {
        this.third_name = third_name;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_secret() {
        return app_secret;
    }

    public void setApp_secret(String app_secret) {
        this.app_secret = app_secret;
    }
}
