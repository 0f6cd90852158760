package com.app.model.protocol;

import com.app.model.protocol.bean.Banner;
import com.app.model.protocol.bean.Menu;
import java.util.List;

/**
 * The entries at the top of the conversation list and its banners.
 */
public class MenuListP extends BaseProtocol {

    /**
     * Entries at the top of the conversation list. Banners are a separate list, and both stay null
     * unless set.
     */
    private List<Menu> list;
    private List<Banner> banners;

    public List<Menu> getList() {
        return list;
    }

    public void setList(List<Menu> list) {
        this.list = list;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }
}
