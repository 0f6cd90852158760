/*
 * Describes one album item, an image or a video, with its server links, a local video path,
 * permission and status codes, like state and a selection flag. It implements Serializable, so
 * items can go through Java serialization. Its only logic is two string tests, isAvatar on type
 * and isVideo on imageType. Both use TextUtils.equals, so a null field gives false rather than an
 * exception.
 */
package com.app.model.protocol.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class Album implements Serializable {

    private String id;
    private String type;
    private String image_url;/**服务端返回的图片 */

    /**
     * Starts at -1, so an item never given a permission differs from one given 0.
     */
    private int file_auth=-1;/**当前图片权限 */
    private String imageType;/**类型，video为视频*/
    private String small_url;/**小图url */
    private String dynamic_image_url;/**大图url */
    private boolean selected;/**相册是否选中 */
    private boolean is_like;/** 视频是否点过赞 */
    /**
     * The like count is kept as a String, so any arithmetic on it needs parsing first.
     */
    private String like_num;/** 视频 点赞数 */

    private String file_url;/**播放地址 */
    private String preview_url;/**图片预览地址 */

    //本地
    private String album_video_url;/**本地视频地址 */

    /**
     * Like file_auth, the -1 start value stays until setStatus is called.
     */
    private int status =-1;//-1表示未初始化

    public Album() {
    }

    /**
     * Sets only image_url; file_auth and status keep -1, and every other field stays null or
     * false.
     */
    public Album(String image_url) {
        this.image_url = image_url;
    }

    public String getAlbum_video_url() {
        return album_video_url;
    }

    public String getDynamic_image_url() {
        return dynamic_image_url;
    }

    public int getFile_auth() {
        return file_auth;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getId() {
        return id;
    }

    public String getImageType() {
        return imageType;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public String getSmall_url() {
        return small_url;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    /**
     * Matches type against the literal "avatar"; a null type gives false.
     */
    public boolean isAvatar() {
        return TextUtils.equals("avatar", type);
    }

    public boolean isIs_like() {
        return is_like;
    }

    /**
     * Client-side flag changed only through setSelected; nothing in this class resets it.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Reads imageType, not type, so an item whose type is avatar can still report itself as a
     * video.
     */
    public boolean isVideo() {
        return TextUtils.equals(imageType, "video");
    }

    public void setAlbum_video_url(String album_video_url) {
        this.album_video_url = album_video_url;
    }

    public void setDynamic_image_url(String dynamic_image_url) {
        this.dynamic_image_url = dynamic_image_url;
    }

    public void setFile_auth(int file_auth) {
        this.file_auth = file_auth;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSmall_url(String small_url) {
        this.small_url = small_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Includes every field except album_video_url.
     */
    @Override
    public String toString() {
        return "Album{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", image_url='" + image_url + '\'' +
                ", file_auth=" + file_auth +
                ", imageType='" + imageType + '\'' +
                ", small_url='" + small_url + '\'' +
                ", dynamic_image_url='" + dynamic_image_url + '\'' +
                ", selected=" + selected +
                ", is_like=" + is_like +
                ", like_num='" + like_num + '\'' +
                ", file_url='" + file_url + '\'' +
                ", preview_url='" + preview_url + '\'' +
                ", status=" + status +
                '}';
    }
}
