/*
 * BaseProtocol response carrying one list of Gift items; getRecommend_gifts returns the stored
 * list itself, null if never set.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
import java.util.List;

/**
 * Gifts recommended to send to a chat partner.
 */
public class LoversGift extends BaseProtocol {

    private List<Gift> recommend_gifts;

    public List<Gift> getRecommend_gifts() {
        return recommend_gifts;
    }

    public void setRecommend_gifts(List<Gift> recommend_gifts) {
        this.recommend_gifts = recommend_gifts;
    }
}
