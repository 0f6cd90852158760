/*
 * Holds one tab's code, title, style, url and selection flag, plus two further values: its
 * position and the Fragment shown for it. The getters of those two are annotated serialize =
 * false, and they read 0 and null until their setters are called.
 */
package com.app.model.protocol.bean;

import androidx.fragment.app.Fragment;
import annotation.JsonField;

/**
 * A tab of a page: its title, code, style and url; fragment and index are set by the pager.
 */
public class TabMenu {

    private String code;
    private String title;
    private String style;
    private String url;
    private boolean is_select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    private int index;
    /**
     * Keeps a strong reference to the Fragment, so the Fragment stays reachable for as long as
     * this TabMenu is.
     */
    private Fragment fragment;

    @JsonField(serialize = false)
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @JsonField(serialize = false)
    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
