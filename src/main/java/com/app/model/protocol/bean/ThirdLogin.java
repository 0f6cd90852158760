/*
 * Groups four strings for one third-party sign-in, a provider name, an app id, an open id and an
 * access token, with no checks on any of them.
 */
package com.app.model.protocol.bean;

/**
 * A third-party sign-in to pass to the server.
 */
public class ThirdLogin {

    private String third_type_name;
    /**
     * Spelled appid here but app_id in ThirdAuth, so copying one into the other takes an explicit
     * getter and setter call.
     */
    private String appid;
    private String openid;
    private String access_token;

    public String getThird_type_name() {
        return third_type_name;
    }

    public void setThird_type_name(String third_type_name) {
        this.third_type_name = third_type_name;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
