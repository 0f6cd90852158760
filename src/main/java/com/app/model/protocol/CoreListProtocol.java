package com.app.model.protocol;

import annotation.JsonField;

/**
 * Paged list response: the server reports the page it sent and how many there are.
 */
public class CoreListProtocol extends CoreProtocol {

    private int current_page;
    private int total_page;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * Not serialized. It is true once current_page reaches total_page; both at 0, as in an unpaged
     * reply, also gives true.
     */
    @JsonField(serialize = false)
    public boolean isLastPaged() {
        // Page 3 of 3 gives true, and so does page 4 of 3.
        return current_page >= total_page;
    }

    /** 第一页（不分页的回应也算第一页） */
    @JsonField(serialize = false)
    public boolean isFirstPage() {
        return current_page <= 1;
    }
}
