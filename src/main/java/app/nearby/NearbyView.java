/*
 * Callbacks a nearby-list presenter uses to drive its screen: tab menus, the empty state, marking
 * a greeted row and the greeting animation.
 */
package app.nearby;

import com.app.model.protocol.bean.TabMenu;

import java.util.List;

import app.view2.BaseView;

public interface NearbyView extends BaseView {


    public void setTabMenus(List<TabMenu> tabMenus);
    public void showEmpty(boolean isEmpty);
    /**
     * item被选中
     */
    public void markItemSelected(int position);

    /**
     * 播放打招呼的动画
     */
    public void playJallaLixAnimation(boolean isFemale, int position);

}
