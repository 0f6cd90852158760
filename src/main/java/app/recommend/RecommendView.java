/*
 * Callbacks RecommendPresenter uses to update the list screen, beyond those that BaseView
 * declares.
 */
package app.recommend;

import com.app.model.protocol.bean.TabMenu;

import java.util.List;

import app.view2.BaseView;

public interface RecommendView extends BaseView {

    void showTabs(List<TabMenu> tabs);

    void showEmptyView(boolean empty);

    void selectPullWires(int uid);

    void playJallalixAnimation(boolean success, int uid);

}
