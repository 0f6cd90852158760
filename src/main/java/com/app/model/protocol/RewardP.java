package com.app.model.protocol;

import com.app.model.protocol.bean.Perfect;
import java.util.List;

/**
 * The steps of completing the profile and their rewards.
 */
public class RewardP extends BaseProtocol {

    private String title;
    private String sub_title;
    /**
     * Named result, but it holds one Perfect per profile step. Null until set.
     */
    private List<Perfect> result;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public List<Perfect> getResult() {
        return result;
    }

    public void setResult(List<Perfect> result) {
        this.result = result;
    }
}
