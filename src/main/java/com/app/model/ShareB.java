/*
 * Holds one share request: the text, link, icon and image data to share, a callback, and a private
 * uri that picks the target. Four predicates each compare that uri against one fixed target
 * string, so callers set the uri first and then ask which target it names. Every field except the
 * bitmaps and isSelect starts as an empty string, false or null. Public fields and their setters
 * write the same storage.
 */
package com.app.model;

import android.graphics.Bitmap;

import callback.WeexCallback;

public class ShareB {
    /**
     * Result codes: 0 complete, -1 cancel, -2 error; ShareB itself never reads or assigns them.
     */
    public static final int COMPLETE = 0;
    public static final int ERROR = -2;
    public static final int CANCEL = -1;

    /**
     * Only setUri changes this, so all four target checks return false until it is called; passing
     * null makes them throw NullPointerException, since equals is called on uri.
     */
    private String uri="";
    public String title="";
    public String url="";
    public String content="";
    public String icon="";
    public WeexCallback callback=null;
    public String from= "";
    /**
     * Independent of isWXMoments: this flag is set only through the field or setMements, never
     * from the uri.
     */
    public boolean isMements =false;
    public boolean isShareImg =false;
    /**
     * Both bitmaps are stored as given; nothing here derives the compressed one from the original.
     */
    public Bitmap img_bitmap;
    public Bitmap compress_bitmap;
    private boolean isSelect;
    private String app_name="";
    private String file_path="";
    private String file_url="";
    private String type="";

    public boolean isQQFriend()
    {
        // Exact, case-sensitive match, so a trailing slash or query string makes this false.
        return uri.equals("app://share/qq/friend");
    }

    public boolean isQQZone()
    {
        return uri.equals("app://share/qq/zone");
    }

    public boolean isWXFriend(){
        return uri.equals("app://share/wx/friend");
    }

    public boolean isWXMoments(){
        return uri.equals("app://share/wx/moments");
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMements(boolean mements) {
        isMements = mements;
    }

    public boolean isMements() {
        return isMements;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isShareImg() {
        return isShareImg;
    }

    public void setShareImg(boolean shareImg) {
        isShareImg = shareImg;
    }

    public Bitmap getImg_bitmap() {
        return img_bitmap;
    }

    public void setImg_bitmap(Bitmap img_bitmap) {
        this.img_bitmap = img_bitmap;
    }

    public Bitmap getCompress_bitmap() {
        return compress_bitmap;
    }

    public void setCompress_bitmap(Bitmap compress_bitmap) {
        this.compress_bitmap = compress_bitmap;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getFile_url() {
        return file_url;
    }
}
