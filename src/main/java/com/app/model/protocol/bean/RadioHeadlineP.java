/*
 * BaseProtocol response wrapping one list of Headline items, which getHeadlines returns as the
 * stored reference, null if never set.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.List;

/**
 * The headlines of the scrolling banner.
 */
public class RadioHeadlineP extends BaseProtocol {

    private List<Headline> headlines;

    public List<Headline> getHeadlines() {
        return headlines;
    }

    public void setHeadlines(List<Headline> headlines) {
        this.headlines = headlines;
    }
}
