/*
 * Holds three values, two strings and an int type, set field by field or all at once through the
 * three-argument constructor.
 */
package com.app.model.protocol.bean;

/**
 * Content of a recalled message.
 */
public class Recall {

    private String content;
    private String old_content;
    /**
     * old_type is a raw int; no constants here name its values.
     */
    private int old_type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOld_content() {
        return old_content;
    }

    public void setOld_content(String old_content) {
        this.old_content = old_content;
    }

    public int getOld_type() {
        return old_type;
    }

    public void setOld_type(int old_type) {
        this.old_type = old_type;
    }

    /**
     * The no-arg constructor leaves both strings null and old_type 0, for filling in through
     * setters.
     */
    public Recall() {
    }

    /** content: 提示文字；old_content、old_type: 被撤回消息的内容和类型 */
    public Recall(String content, String old_content, int old_type) {
        this.content = content;
        this.old_content = old_content;
        this.old_type = old_type;
    }
}
