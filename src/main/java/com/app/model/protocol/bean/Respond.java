/*
 * Describes one prepared reply with its type, texts, url, numeric flags and a nested
 * RespondDetail, and adds two more flags, select and resultUpload. The getters of those two flags
 * are annotated serialize = false, while every other field uses plain accessors.
 */
package com.app.model.protocol.bean;

import annotation.JsonField;

/**
 * A reply the user prepared for a kind of message (text, audio, image...), with what was filled in (detail).
 */
public class Respond {

    private String type;
    private String content;
    private String edit_content;
    private String url;
    private int status;
    /**
     * An int, unlike the boolean fixed_type, so it defaults to 0 rather than false and any number
     * can be stored.
     */
    private int can_click;
    private boolean fixed_type;
    /**
     * Stored by reference; the getter returns the same RespondDetail the setter got, or null if
     * none was set.
     */
    private RespondDetail detail;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEdit_content() {
        return edit_content;
    }

    public void setEdit_content(String edit_content) {
        this.edit_content = edit_content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCan_click() {
        return can_click;
    }

    public void setCan_click(int can_click) {
        this.can_click = can_click;
    }

    public boolean isFixed_type() {
        return fixed_type;
    }

    public void setFixed_type(boolean fixed_type) {
        this.fixed_type = fixed_type;
    }

    public RespondDetail getDetail() {
        return detail;
    }

    public void setDetail(RespondDetail detail) {
        this.detail = detail;
    }

    /**
     * Declared after the other fields and read through a getter annotated serialize = false; it
     * defaults to false.
     */
    private boolean select;
    private boolean resultUpload;

    @JsonField(serialize = false)
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** 本地已上传结果 */
    @JsonField(serialize = false)
    public boolean isResultUpload() {
        return resultUpload;
    }

    public void setResultUpload(boolean resultUpload) {
        this.resultUpload = resultUpload;
    }
}
