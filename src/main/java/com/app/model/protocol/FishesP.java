package com.app.model.protocol;

import com.app.model.protocol.bean.Fish;
import java.util.List;

/**
 * The ads for a page by place.
 */
public class FishesP extends BaseProtocol {

    /**
     * One list per place on the page (pop, float_window and top). Each stays null unless set.
     */
    private List<Fish> pop;
    private List<Fish> float_window;
    private List<Fish> top;

    public List<Fish> getPop() {
        return pop;
    }

    public void setPop(List<Fish> pop) {
        this.pop = pop;
    }

    public List<Fish> getFloat_window() {
        return float_window;
    }

    public void setFloat_window(List<Fish> float_window) {
        this.float_window = float_window;
    }

    public List<Fish> getTop() {
        return top;
    }

    public void setTop(List<Fish> top) {
        this.top = top;
    }
}
