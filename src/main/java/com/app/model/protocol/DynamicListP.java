package com.app.model.protocol;

import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.TabMenu;
import java.util.List;

/**
 * A page of dynamics, or of a dynamic's comments, likes or notices.
 */
public class DynamicListP extends BaseProtocol {

    /**
     * Only the lists for the kind of page asked for are set; the others stay null.
     */
    private List<Dynamic> feeds;
    /**
     * feed_comments, feed_likes and notices all hold DynamicComment, so one item view can show any
     * of them.
     */
    private List<DynamicComment> feed_comments;
    private List<DynamicComment> feed_likes;
    private List<DynamicComment> notices;
    private List<TabMenu> tabs;
    /**
     * num and userId read 0 if never set. userId is camel case, unlike the snake_case fields
     * beside it.
     */
    private int num;
    private int userId;

    public List<Dynamic> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<Dynamic> feeds) {
        this.feeds = feeds;
    }

    public List<DynamicComment> getFeed_comments() {
        return feed_comments;
    }

    public void setFeed_comments(List<DynamicComment> feed_comments) {
        this.feed_comments = feed_comments;
    }

    public List<DynamicComment> getFeed_likes() {
        return feed_likes;
    }

    public void setFeed_likes(List<DynamicComment> feed_likes) {
        this.feed_likes = feed_likes;
    }

    public List<DynamicComment> getNotices() {
        return notices;
    }

    public void setNotices(List<DynamicComment> notices) {
        this.notices = notices;
    }

    public List<TabMenu> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabMenu> tabs) {
        this.tabs = tabs;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
