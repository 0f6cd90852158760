/*
 * Holds one popup's kind, level, images, title, content and buttons, and derives kind checks from
 * the type string. Each check compares type with its own fixed word through TextUtils.equals,
 * which is case-sensitive and null-safe, so a null or unknown type makes every check false and no
 * type makes two true.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;
import annotation.JsonField;
import java.util.List;

/**
 * A level or growth popup; type tells which.
 */
public class DialogPopup {

    private String type;
    private int level;
    private String icon;
    private String icon_background;
    private String background;
    private String title;
    private String content;
    /**
     * Stored as passed in by setButtons, so later changes to that list show through getButtons; it
     * stays null until set.
     */
    private List<Button> buttons;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon_background() {
        return icon_background;
    }

    public void setIcon_background(String icon_background) {
        this.icon_background = icon_background;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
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

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    /**
     * Not a stored field: each call recomputes from type, and the annotation marks it with
     * serialize = false.
     */
    @JsonField(serialize = false)
    public boolean isGrowth() {
        return TextUtils.equals(type, "growth");
    }

    @JsonField(serialize = false)
    public boolean isCharm() {
        return TextUtils.equals(type, "charm");
    }

    /** 财富等级 */
    @JsonField(serialize = false)
    public boolean isGorTune() {
        // Example: type "fortune" gives true here and false from isGrowth and isCharm; "Fortune"
        // with a capital gives false everywhere.
        return TextUtils.equals(type, "fortune");
    }
}
