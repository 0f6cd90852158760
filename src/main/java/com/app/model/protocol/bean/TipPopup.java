/*
 * Carries a popup's type, style, texts, image and icon addresses, a report url, a show_close flag
 * and a list of Button entries, and declares three public string constants. Among the fields only
 * report_url has an initial value, so it is the one reference that is not null on a fresh
 * instance.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
import java.util.List;

/**
 * A popup with a title, content and buttons.
 */
public class TipPopup extends BaseProtocol {

    /**
     * Public static final, so callers can compare against these values without an instance.
     */
    public static final String BUTTON_CLOSE = "close";
    public static final String BUTTON_NO_BACKGROUND = "no_background";
    public static final String BUTTON_BACKGROUND = "background";

    private String type;
    private String style;
    private String title;
    private String content;
    private String image;
    private String icon;
    private String middle_icon;
    /**
     * Starts as an empty string, so getReport_url returns a non-null value before any set;
     * setReport_url(null) still replaces it with null.
     */
    private String report_url = "";
    /**
     * False on a fresh instance until setShow_close(true) is called.
     */
    private boolean show_close;
    /**
     * Stored by reference; an unset list is null, not empty.
     */
    private List<Button> buttons;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMiddle_icon() {
        return middle_icon;
    }

    public void setMiddle_icon(String middle_icon) {
        this.middle_icon = middle_icon;
    }

    public String getReport_url() {
        return report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

    public boolean isShow_close() {
        return show_close;
    }

    public void setShow_close(boolean show_close) {
        this.show_close = show_close;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }
}
