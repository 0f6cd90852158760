package com.app.model.protocol;

import com.app.model.protocol.bean.GiftP;
import com.app.model.protocol.bean.SelectNumber;
import java.util.List;

/**
 * The gift panel: gift tabs, send-count options and the user's diamonds.
 */
public class GiftListP extends BaseProtocol {

    /**
     * A plain int, so it reads 0 if never set, the same as an empty balance.
     */
    private int diamond_amount;
    /**
     * Named ranks, but it holds the GiftP tabs of the panel, not a ranking.
     */
    private List<GiftP> ranks;
    private List<SelectNumber> num_options;

    public int getDiamond_amount() {
        return diamond_amount;
    }

    public void setDiamond_amount(int diamond_amount) {
        this.diamond_amount = diamond_amount;
    }

    public List<GiftP> getRanks() {
        return ranks;
    }

    public void setRanks(List<GiftP> ranks) {
        this.ranks = ranks;
    }

    public List<SelectNumber> getNum_options() {
        return num_options;
    }

    public void setNum_options(List<SelectNumber> num_options) {
        this.num_options = num_options;
    }
}
