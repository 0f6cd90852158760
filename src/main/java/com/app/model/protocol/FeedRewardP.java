/*
 * Response wrapper that adds one Dynamic named feed to the error and popup fields of BaseProtocol.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.Dynamic;

public class FeedRewardP extends BaseProtocol{
    private Dynamic feed;

    public Dynamic getFeed() {
        return feed;
    }

    public void setFeed(Dynamic feed) {
        this.feed = feed;
    }
}
