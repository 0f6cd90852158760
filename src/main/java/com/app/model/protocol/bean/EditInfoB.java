/*
 * Describes one row of the profile editor and remembers the content it was built with. Every
 * constructor chains down to the three-argument one, which records that content as
 * originalContent; later setContent calls change only content, so hasChnaged can report an edit,
 * and the key checks tell which profile field the row is.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

/**
 * A row of the profile editor: type is its layout (1 header, 2 audio, 3 text, 4 tags, 5 avatar, 7 video, 8 album), key the field it edits.
 */
public class EditInfoB {

    private int type;
    private int icon;
    private String title;
    private String key;
    private String content;
    /** 行创建时的内容，用于判断是否修改过 */
    private String originalContent;
    private String sub_title;
    private String defaultValue;
    private UserTag tagData;
    /** 标签页的标题 */
    private String tag_title;
    /**
     * Defaults are true, false, true; only the seven- and eight-argument constructors override all
     * three, and the tag constructor overrides bottomLine alone.
     */
    private boolean enableEdit = true;
    private boolean topTap = false;
    private boolean bottomLine = true;

    /** 分组标题行 */
    public EditInfoB(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
        // Snapshot taken once, at build time; without it hasChnaged would compare against null and
        // report any non-null content as changed.
        this.originalContent = content;
    }

    public EditInfoB(int type, String title, String key, String content) {
        // Delegating first keeps the originalContent snapshot in one place; key is left null by
        // the three-argument form.
        this(type, title, content);
        this.key = key;
    }

    /** defaultValue: 没有内容时的默认值/提示 */
    public EditInfoB(int type, String title, String key, String content, String defaultValue) {
        this(type, title, key, content);
        this.defaultValue = defaultValue;
    }

    public EditInfoB(int type, String title, String key, String content, boolean enableEdit, boolean topTap, boolean bottomLine) {
        this(type, title, key, content);
        this.enableEdit = enableEdit;
        this.topTap = topTap;
        this.bottomLine = bottomLine;
    }

    public EditInfoB(int type, String title, String key, String content, String sub_title, boolean enableEdit, boolean topTap, boolean bottomLine) {
        this(type, title, key, content, enableEdit, topTap, bottomLine);
        this.sub_title = sub_title;
    }

    /** 标签行 */
    public EditInfoB(int type, int icon, String key, String title, String content, UserTag tagData, boolean bottomLine) {
        // Its arguments run icon, key, title, content, unlike the other constructors, so it
        // reorders them into (type, title, key, content) when delegating.
        this(type, title, key, content);
        this.icon = icon;
        this.tagData = tagData;
        // Copies content at build time, so a later setContent changes the shown content but not
        // tag_title.
        this.tag_title = content;
        this.bottomLine = bottomLine;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public UserTag getTagData() {
        return tagData;
    }

    public String getTag_title() {
        return tag_title;
    }

    public boolean isEnableEdit() {
        return enableEdit;
    }

    public boolean isTopTap() {
        return topTap;
    }

    public boolean isBottomLine() {
        return bottomLine;
    }

    public boolean isHasValue() {
        // Example: null or "" give false, while " " (one space) gives true.
        return !TextUtils.isEmpty(content);
    }

    /** 可以弹出选择 */
    public boolean canSelect() {
        return enableEdit;
    }

    /** 内容与创建时不同 */
    public boolean hasChnaged() {
        // Example: built with "a", then setContent("b") gives true and setContent("a") gives false
        // again; null against null gives false.
        return !TextUtils.equals(content, originalContent);
    }

    /**
     * Rows from the three-argument constructor have a null key, so this and the three checks below
     * are false for them.
     */
    public boolean isNickName() {
        return TextUtils.equals(key, "nickname");
    }

    public boolean isMonologue() {
        return TextUtils.equals(key, "monologue");
    }

    public boolean isOccupation() {
        return TextUtils.equals(key, "occupation");
    }

    public boolean isHomeTown() {
        return TextUtils.equals(key, "hometown");
    }
}
