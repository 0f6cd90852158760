/*
 * Like message payload that pairs the liked Dynamic feed item with like counts for audio, avatar
 * and overall, all plain fields behind getters and setters.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * 点赞消息
 */
public class Like extends BaseProtocol {
    /**
     * Counts are strings, not numbers, so callers must parse them before any arithmetic; nothing
     * here keeps them in step with one another.
     */
    private String audio_like_num;
    private String avatar_like_num;
    private Dynamic feed;
    private String like_num;

    public String getAudio_like_num() {
        return audio_like_num;
    }

    public String getAvatar_like_num() {
        return avatar_like_num;
    }

    public Dynamic getFeed() {
        return feed;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setAudio_like_num(String audio_like_num) {
        this.audio_like_num = audio_like_num;
    }

    public void setAvatar_like_num(String avatar_like_num) {
        this.avatar_like_num = avatar_like_num;
    }

    public void setFeed(Dynamic feed) {
        this.feed = feed;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }
}
