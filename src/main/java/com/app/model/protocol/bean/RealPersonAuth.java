/*
 * BaseProtocol response with two separate status groups: auth_status with its reason, and
 * real_person_status with its text, image and result url, plus an avatar url. The two int statuses
 * are independent fields; nothing here derives one from the other or maps their numbers.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * The user's real-person verification and its result.
 */
public class RealPersonAuth extends BaseProtocol {

    /**
     * auth_status defaults to 0 when absent, so a missing value cannot be told apart from a sent
     * 0.
     */
    private int auth_status;
    private String auth_reason;
    private String avatar;
    private String real_person_image;
    private int real_person_status;
    /**
     * The status text is stored separately from the number, so the two can disagree if set apart.
     */
    private String real_person_status_text;
    private String real_result_url;

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public String getAuth_reason() {
        return auth_reason;
    }

    public void setAuth_reason(String auth_reason) {
        this.auth_reason = auth_reason;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getReal_person_image() {
        return real_person_image;
    }

    public void setReal_person_image(String real_person_image) {
        this.real_person_image = real_person_image;
    }

    public int getReal_person_status() {
        return real_person_status;
    }

    public void setReal_person_status(int real_person_status) {
        this.real_person_status = real_person_status;
    }

    public String getReal_person_status_text() {
        return real_person_status_text;
    }

    public void setReal_person_status_text(String real_person_status_text) {
        this.real_person_status_text = real_person_status_text;
    }

    public String getReal_result_url() {
        return real_result_url;
    }

    public void setReal_result_url(String real_result_url) {
        this.real_result_url = real_result_url;
    }
}
