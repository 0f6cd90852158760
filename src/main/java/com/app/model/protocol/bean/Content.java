/*
 * Holds a message's text with a few display extras; values come in through the setters or the
 * one-argument constructor and are never checked or derived.
 */
package com.app.model.protocol.bean;

/**
 * Text message content.
 */
public class Content {

    private String content;
    private String fr;
    private String progress_bar_content;
    private String sub_title_prefix;
    /**
     * A primitive long, so it reads 0 until set; this class gives it no unit and never compares it
     * with a clock.
     */
    private long double_profit_expired_at;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public String getProgress_bar_content() {
        return progress_bar_content;
    }

    public void setProgress_bar_content(String progress_bar_content) {
        this.progress_bar_content = progress_bar_content;
    }

    public String getSub_title_prefix() {
        return sub_title_prefix;
    }

    public void setSub_title_prefix(String sub_title_prefix) {
        this.sub_title_prefix = sub_title_prefix;
    }

    public long getDouble_profit_expired_at() {
        return double_profit_expired_at;
    }

    public void setDouble_profit_expired_at(long double_profit_expired_at) {
        this.double_profit_expired_at = double_profit_expired_at;
    }

    /**
     * Leaves every string null and the expiry 0.
     */
    public Content() {
    }

    /**
     * Fills only content; fr, progress_bar_content and sub_title_prefix stay null.
     */
    public Content(String content) {
        this.content = content;
    }
}
