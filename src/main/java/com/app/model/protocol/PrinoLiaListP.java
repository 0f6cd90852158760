/*
 * Response with a gift list and two counters, gift_total_num and user_gift_num. They are stored as
 * given, with no check that either counter matches the list size.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.Gift;

import java.util.List;

public class PrinoLiaListP extends BaseProtocol{
    private int gift_total_num;
    private List<Gift> gifts;
    private int user_gift_num;

    public int getGift_total_num() {
        return gift_total_num;
    }

    /**
     * Returns the list instance itself, which is null when the field was never set.
     */
    public List<Gift> getGifts() {
        return gifts;
    }

    public int getUser_gift_num() {
        return user_gift_num;
    }

    public void setGift_total_num(int gift_total_num) {
        this.gift_total_num = gift_total_num;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public void setUser_gift_num(int user_gift_num) {
        this.user_gift_num = user_gift_num;
    }
}
