/*
 * Holds one list entry: type, titles, icon and click urls, a tip count and a banner list, with
 * four predicates that each compare type against one fixed word.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;
import java.util.List;

/**
 * An entry at the top of the conversation list (visitors, fans, groups...); type tells which.
 */
public class Menu {

    private String type;
    private String title;
    private String sub_title;
    private String icon_url;
    private String click_url;
    /**
     * tip_num is a plain int defaulting to 0; nothing here keeps it non-negative.
     */
    private int tip_num;
    /**
     * banner stays null until set, and the getter returns the stored list, not a copy.
     */
    private List<Banner> banner;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public int getTip_num() {
        return tip_num;
    }

    public void setTip_num(int tip_num) {
        this.tip_num = tip_num;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    /** 入口图标即 icon_url */
    public void setIcon(String icon) {
        // Two setters share this field, so if input supplies both icon and icon_url, the one
        // applied last decides the stored url.
        this.icon_url = icon;
    }

    @JsonField(serialize = false)
    public boolean isVisitor() {
        // TextUtils.equals treats a null type as no match, so an entry without a type reports
        // false from all four predicates.
        return TextUtils.equals(type, "visitor");
    }

    @JsonField(serialize = false)
    public boolean isFans() {
        return TextUtils.equals(type, "fans");
    }

    @JsonField(serialize = false)
    public boolean isGroup() {
        return TextUtils.equals(type, "group");
    }

    @JsonField(serialize = false)
    public boolean isFamily() {
        return TextUtils.equals(type, "family");
    }
}
