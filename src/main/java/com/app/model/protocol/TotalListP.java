/*
 * Carries one page of ranking entries as a list of UserTotal, set and read as a whole.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.UserTotal;
import java.util.List;

/**
 * A page of the ranking.
 */
public class TotalListP extends BaseProtocol {

    private List<UserTotal> ranks;

    public List<UserTotal> getRanks() {
        return ranks;
    }

    public void setRanks(List<UserTotal> ranks) {
        this.ranks = ranks;
    }
}
