package com.app.model.protocol.bean;

import com.app.model.form.VideoForm;
import com.app.model.protocol.BaseProtocol;

import java.util.List;

/**
 * A feed entry as the protocol delivers it, with snake_case names that match the wire keys, so
 * renaming a field changes what gets mapped.
 */
public class Dynamic extends BaseProtocol {

    /**
     * 动态ID
     */
    private String id;

    /**
     * 动态类型 image video
     */
    private String type;

    /**
     * 动态文件链接地址 数组
     */
    private String[] file_urls;

    /**
     * 动态预览图链接地址 数组
     */
    private String[] preview_urls;

    /**
     * 动态正文
     */
    private String content;

    /**
     * 查看次数
     */
    private int see_num;

    /**
     * 音频url
     */
    private String audio_url;

    /**
     * 音频时长
     */
    private String duration;

    /**
     * 城市名称
     */
    private String city_name;

    /**
     * 点赞数量
     */
    private String like_num;

    /**
     * 评论数量
     */
    private String comment_num;

    /**
     * 是否喜欢
     */
    private boolean is_like;

    /**
     * 权限 0 所有人 1 仅好友 2 我自己
     */
    private int feed_auth;

    /**
     * 权限 0 所有人 1 仅好友 2 我自己
     */
    private String feed_auth_text;

    /**
     * 发布时间
     */
    private int created_at;

    /**
     * 发布时间转换的文字
     */
    private String created_at_text;

    /**
     * 发布用户
     */
    private User user;

    /**
     * 置顶用户
     */
    private FeedGiftTopInfo top_info;

    /**
     * 点赞用户
     */
    private List<User> users;

    /**
     * 权限 铃声状态 narrow=窄，normal=标准，wide=宽
     */
    private String ring_status;
    /**
     * 是否佩戴过用户铃声
     */
    private boolean is_ringed;

    /**
     * 内容长度
     */
    private int comment_length;
    /**
     * 回复时间文本
     */
    private String show_at_text;

    /**
     * 标记是否改变
     */
    private boolean changed;

    /**
     * 获取音频url
     */
    public String getAudio_url() {
        return audio_url;
    }

    /**
     * 获取城市名称
     */
    public String getCity_name() {
        return city_name;
    }

    /**
     * 获取评论数量
     */
    public String getComment_num() {
        return comment_num;
    }

    /**
     * 获取内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取创建时间
     */
    public int getCreated_at() {
        // Held as an int, unlike Gift's long created_at, and shown to users through
        // created_at_text.
        return created_at;
    }

    /**
     * 获取创建时间转换的文字
     */
    public String getCreated_at_text() {
        return created_at_text;
    }

    /**
     * 获取动态ID
     */
    public String getId() {
        return id;
    }

    /**
     * 获取点赞数量
     */
    public String getLike_num() {
        // Like and comment counts are strings, so any arithmetic on them needs parsing first.
        return like_num;
    }

    /**
     * 获取查看次数
     */
    public int getSee_num() {
        return see_num;
    }

    /**
     * 获取显示在评论列表或者转发消息中的时间文字
     */
    public String getShow_at_text() {
        return show_at_text;
    }

    /**
     * 获取动态类型 image video
     */
    public String getType() {
        return type;
    }

    /**
     * 获取发布用户
     */
    public User getUser() {
        return user;
    }

    /**
     * 获取置顶用户
     */
    public FeedGiftTopInfo getTop_info() {
        return top_info;
    }

    /**
     * 获取权限 0 所有人 1 仅好友 2
     */
    public int getFeed_auth() {
        // The 0, 1 and 2 codes are not checked here, so any int from the protocol is stored as it
        // is.
        return feed_auth;
    }

    /**
     * 获取权限 0 所有人 1 仅好友 2
     */
    public String getFeed_auth_text() {
        return feed_auth_text;
    }

    /**
     * 获取是否喜欢
     */
    public boolean isIs_like() {
        return is_like;
    }

    /**
     * 获取持续时间
     */
    public String getDuration() {
        return duration;
    }

    /**
     * 获取权限 铃声状态 narrow=窄，normal=标准，wide=宽
     */
    public String getRing_status() {
        return ring_status;
    }

    /**
     * 获取是否佩戴过用户铃声
     */
    public boolean isIs_ringed() {
        return is_ringed;
    }

    /**
     * 获取 点赞用户
     */
    public List<User> getUsers() {
        return users;
    }

    /**
     * 获取 文件地址 数组
     */
    public String[] getFile_urls() {
        return file_urls;
    }

    /**
     * 获取 预览图地址 数组
     */
    public String[] getPreview_urls() {
        return preview_urls;
    }

    /**
     * 获取 内容回复长度
     */
    public int getComment_length() {
        return comment_length;
    }

    /**
     * 获取 标记是否改变
     */
    public boolean isChanged() {
        // Client-side flag with no wire meaning of its own, read and written only through these
        // accessors.
        return changed;
    }

    /**
     * 设置 音频url
     */
    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    /**
     * 设置 标记是否改变
     */
    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * 设置 城市名称
     */
    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * 设置 内容回复长度
     */
    public void setComment_length(int comment_length) {
        this.comment_length = comment_length;
    }

    /**
     * 设置 评论数量
     */
    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    /**
     * 设置 内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置 创建时间
     */
    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    /**
     * 设置 创建时间转换的文字
     */
    public void setCreated_at_text(String created_at_text) {
        this.created_at_text = created_at_text;
    }

    /**
     * 设置 动态时长
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * 设置 权限 0 所有人 1 仅好友 2
     */
    public void setFeed_auth(int feed_auth) {
        this.feed_auth = feed_auth;
    }

    /**
     * 设置 权限 0 所有人 1 仅好友 2
     */
    public void setFeed_auth_text(String feed_auth_text) {
        this.feed_auth_text = feed_auth_text;
    }

    /**
     * 设置 动态ID
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 设置 是否喜欢
     */
    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    /**
     * 设置 是否佩戴过铃声
     */
    public void setIs_ringed(boolean is_ringed) {
        this.is_ringed = is_ringed;
    }

    /**
     * 设置 点赞数量
     */
    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    /**
     * 设置 铃声状态
     */
    public void setRing_status(String ring_status) {
        this.ring_status = ring_status;
    }

    /**
     * 设置 浏览次数
     */
    public void setSee_num(int see_num) {
        this.see_num = see_num;
    }

    /**
     * 设置 评论列表或者转发消息中的时间文字
     */
    public void setShow_at_text(String show_at_text) {
        this.show_at_text = show_at_text;
    }

    /**
     * 设置 动态类型 image|video
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 设置 发布用户
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * 设置 置顶用户
     */
    public void setTop_info(FeedGiftTopInfo top_info) {
        this.top_info = top_info;
    }

    /**
     * 设置 点赞用户
     */
    public void setUsers(List<User> users) {
        this.users = users;
    }

    /**
     * 设置 文件链接地址 数组
     */
    public void setFile_urls(String[] file_urls) {
        this.file_urls = file_urls;
    }

    /**
     * 设置 预览图链接地址 数组
     */
    public void setPreview_urls(String[] preview_urls) {
        this.preview_urls = preview_urls;
    }

    /**
     * 是否为视频类型
     */
    public boolean isVideo() {
        // Case-sensitive and null-tolerant because the literal is the receiver: "Video" or null
        // both give false.
        return "video".equals(type);
    }

    /**
     * 是否为图片类型
     */
    public boolean isImage() {
        // Same rule as isVideo, so a type that is neither "image" nor "video" makes both checks
        // false.
        return "image".equals(type);
    }

    /**
     * 针对视频类型的动态生成视频Form
     *
     * @return 如果为视频类型动态，则返回该视频Form，否则返回null
     */
    public VideoForm getVideoForm() {
        // Any type other than exactly "video", including null, returns null, so callers must check
        // the result before use.
        if (!isVideo()) {
            return null;
        }
        // Only the first entry of each array is used: file_urls = {"a", "b"} gives url "a", and
        // the rest are ignored.
        VideoForm videoForm = new VideoForm();
        // An empty or null file_urls leaves url unset, matching how getVideoPreviewUrl treats a
        // null array.
        int length = file_urls == null ? 0 : file_urls.length;
        if (length > 0) {
            videoForm.url = file_urls[0];
        }
        // The same length variable is reused for the preview array, and a null or empty
        // preview_urls leaves thumbUrl unset.
        length = preview_urls == null ? 0 : preview_urls.length;
        if (length > 0) {
            videoForm.thumbUrl = preview_urls[0];
        }
        return videoForm;
    }

    /**
     * 获取视频预览图地址。
     * <br>
     * 如果没有预览图，则返回空字符串，否则返回第一个预览图
     */
    public String getVideoPreviewUrl() {
        // Returns "" rather than null for a null or empty array, so callers can pass the result
        // straight to string consumers.
        if (null != preview_urls && preview_urls.length > 0) {
            return preview_urls[0];
        }
        return "";
    }
}
